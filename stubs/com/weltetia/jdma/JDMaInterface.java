/*
 * Stand-in for the JDMA statistics SDK's entry (com.weltetia.jdma), whose collection server can't
 * be had. It uploads nothing: the page views and clicks it is sent are kept in memory, in order,
 * where a run reads them (getSentPvData, getSentClickData).
 */
package com.weltetia.jdma;

import android.content.Context;

import com.weltetia.jdma.minterface.ClickInterfaceParam;
import com.weltetia.jdma.minterface.MaInitCommonInfo;
import com.weltetia.jdma.minterface.PvInterfaceParam;

import java.util.ArrayList;
import java.util.List;

public class JDMaInterface {

    private static final List<PvInterfaceParam> sentPvData = new ArrayList<>();
    private static final List<ClickInterfaceParam> sentClickData = new ArrayList<>();

    public static void init(Context context, MaInitCommonInfo commonInfo) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setShowLog(boolean showLog) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause() {
    }

    public static synchronized void sendPvData(Context context, MaInitCommonInfo commonInfo, PvInterfaceParam param) {
        sentPvData.add(param);
    }

    public static synchronized void sendClickData(Context context, MaInitCommonInfo commonInfo, ClickInterfaceParam param) {
        sentClickData.add(param);
    }

    public static synchronized List<PvInterfaceParam> getSentPvData() {
        return new ArrayList<>(sentPvData);
    }

    public static synchronized List<ClickInterfaceParam> getSentClickData() {
        return new ArrayList<>(sentClickData);
    }
}
