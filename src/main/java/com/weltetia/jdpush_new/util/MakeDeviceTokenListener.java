/*
 * Callback that CommonUtil.getDeviceToken calls synchronously with the stored or newly made token.
 */
package com.weltetia.jdpush_new.util;

/**
 * Receives the device token once it is known.
 */
public interface MakeDeviceTokenListener {
    void getDeviceToken(String deviceToken);
}
