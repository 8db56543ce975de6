/*
 * Keeps SDK runtime state, the Context and the current AppInfo, in one lazily created shared
 * instance. Whenever the held AppInfo counts as empty, getAppInfo reloads it from the app-info
 * database using the app id derived from the Context. setContext must therefore be called before
 * the first getAppInfo that needs that reload.
 */
package com.weltetia.jdpush_new.constant;

import android.content.Context;

import com.weltetia.jdpush_new.db.AppInfoDbUtil;
import com.weltetia.jdpush_new.entity.dbEntity.AppInfo;
import com.weltetia.jdpush_new.util.CommonUtil;

/**
 * SDK 运行时的数据 使用单例 认为其在内存常驻
 * */
public class RunningData {

    private Context context;

    private static RunningData runningData;

    /**
     * Creates the instance on the first call, without locking; every caller then shares it.
     */
    public static RunningData getInstance() {
        if (runningData == null) {
            runningData = new RunningData();
        }
        return runningData;
    }


    private AppInfo appInfo = new AppInfo();

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AppInfo getAppInfo() {
        // The loaded record replaces the field, so later calls skip the database while it stays
        // non-empty.
        if(AppInfo.isEmpty(appInfo)){
            appInfo = AppInfoDbUtil.getInstance(context).findAppByAppid(CommonUtil.getAppID(context));
        }
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
