/*
 * Reports page views and click events to the JDMa analytics SDK, passing the shared common info
 * from GlobalConfig with every send. Page views take the user pin from the login helper, while
 * clicks take it from the current vendor info held by DataLayer's home service. Each send is
 * wrapped so any exception is printed and dropped, leaving the caller unaffected. The three click
 * overloads fill progressively more fields: event id, then event parameter, then page name.
 */
package com.jd.jdmerchants.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.weltetia.jdma.JDMaInterface;
import com.weltetia.jdma.minterface.ClickInterfaceParam;
import com.weltetia.jdma.minterface.PvInterfaceParam;

/**
 * 埋点统计
 */
public class StatisticsManager {

    public static void sendPvStatistics(Context context, String pageName) {
        try {
            // A page view is sent only with a non-empty page name and a context; the pin stays
            // unset when there is no login helper or its pin is empty, and page_param is always
            // empty.
            if (!TextUtils.isEmpty(pageName) && context != null) {
                PvInterfaceParam pvInterfaceParam = new PvInterfaceParam();
                if (GlobalConfig.getInstance().getLoginHelper() != null && !TextUtils.isEmpty(GlobalConfig.getInstance().getLoginHelper().getPin())) {
                    pvInterfaceParam.pin = GlobalConfig.getInstance().getLoginHelper().getPin();
                }
                pvInterfaceParam.page_name = pageName;
                pvInterfaceParam.page_param = "";
                JDMaInterface.sendPvData(context, GlobalConfig.getInstance().getMaInitCommonInfo(), pvInterfaceParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Reports a click event with the current vendor's pin.
     * @param context context
     */
    public static void sendClickStatistics(Context context, String eventId) {
        if (context == null) {
            return;
        }
        try {
            ClickInterfaceParam clickInterfaceParam = new ClickInterfaceParam();
            // Vendor info is looked up twice; when it is null the pin becomes an empty string
            // rather than being left unset as in page views.
            clickInterfaceParam.pin = DataLayer.getInstance().getHomeService().getCurrentVendorInfo() == null ? "" : DataLayer.getInstance().getHomeService().getCurrentVendorInfo().getUserPin();
            clickInterfaceParam.event_id = eventId;
            JDMaInterface.sendClickData(context, GlobalConfig.getInstance().getMaInitCommonInfo(), clickInterfaceParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Reports a click event with an event parameter.
     * @param context context
     */
    public static void sendClickStatistics(Context context, String eventId, String eventParam) {
        if (context == null) {
            return;
        }
        try {
            ClickInterfaceParam clickInterfaceParam = new ClickInterfaceParam();
            clickInterfaceParam.pin = DataLayer.getInstance().getHomeService().getCurrentVendorInfo() == null ? "" : DataLayer.getInstance().getHomeService().getCurrentVendorInfo().getUserPin();
            clickInterfaceParam.event_id = eventId;
            // Same as the two-argument form plus event_param; page_name is left unset.
            clickInterfaceParam.event_param = eventParam;
            JDMaInterface.sendClickData(context, GlobalConfig.getInstance().getMaInitCommonInfo(), clickInterfaceParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Reports a click event with an event parameter and the page name.
     * @param context context
     */
    public static void sendClickStatistics(Context context, String eventId, String eventParam, String pageName) {
        if (context == null) {
            return;
        }
        try {
            ClickInterfaceParam clickInterfaceParam = new ClickInterfaceParam();
            clickInterfaceParam.pin = DataLayer.getInstance().getHomeService().getCurrentVendorInfo() == null ? "" : DataLayer.getInstance().getHomeService().getCurrentVendorInfo().getUserPin();
            clickInterfaceParam.event_id = eventId;
            clickInterfaceParam.event_param = eventParam;
            // All four fields are filled; a null eventParam or pageName is handed to the SDK as it
            // is.
            clickInterfaceParam.page_name = pageName;
            JDMaInterface.sendClickData(context, GlobalConfig.getInstance().getMaInitCommonInfo(), clickInterfaceParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
