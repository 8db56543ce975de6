/*
 * Classifies the device by a lower-cased substring match on Build.MANUFACTURER.
 */
package com.weltetia.jdpush_new.util;

import android.os.Build;

import com.weltetia.jdpush_new.constant.Constants;

public class RomUtil {

    /**
     * The device family as one of Constants.DeviceModel, from the maker's name.
     */
    public static int getDevice() {
        // A null maker name becomes an empty string and falls through to DEVICE_OTHER. The checks
        // run in order, so the first matching name decides.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("xiaomi")) {
            return Constants.DeviceModel.DEVICE_MIUI;
        }
        if (manufacturer.contains("huawei")) {
            return Constants.DeviceModel.DEVICE_EMUI;
        }
        if (manufacturer.contains("meizu")) {
            return Constants.DeviceModel.DEVICE_FLYME;
        }
        if (manufacturer.contains("oppo")) {
            return Constants.DeviceModel.DEVICE_OPPO;
        }
        return Constants.DeviceModel.DEVICE_OTHER;
    }
}
