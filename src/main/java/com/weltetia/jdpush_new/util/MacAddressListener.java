/*
 * Single-method callback: the implementer receives the address text through setMacAddress.
 */
package com.weltetia.jdpush_new.util;

/**
 * Receives the wifi MAC address looked up by TelephoneUtils.
 */
public interface MacAddressListener {
    void setMacAddress(String macAddress);
}
