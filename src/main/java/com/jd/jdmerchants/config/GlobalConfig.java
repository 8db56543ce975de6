/*
 * Holds app-wide runtime settings in a lazily created singleton that implements Config.
 * setApplicationContext must run first: it stores the context statically and registers the
 * singleton with ConfigProvider. The debug flag, meta-data environment switches, app name and
 * storage paths all read that context. Network methods supply the base URL and the Gson request
 * and response converters for Retrofit. notifyInvalidLoginState posts a LogoutEvent on RxBus for
 * subscribers to act on.
 */
package com.jd.jdmerchants.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.google.gson.Gson;
import com.jd.framework.Config;
import com.jd.framework.ConfigProvider;
import com.jd.framework.utils.SystemUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.jdmerchants.BuildConfig;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.weltetia.jdma.minterface.MaInitCommonInfo;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import jd.wjlogin_sdk.common.WJLoginHelper;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 这个类是项目配置类，运行时参数配置信息均存储此类中，方便记录清单和更改配置信息
 *
 */

public class GlobalConfig implements Config {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static GlobalConfig mConfig;

    /**
     * Stays null until setApplicationContext runs; isDebug, getAppName and the meta-data getters
     * dereference it, so they need it set first.
     */
    private static Context mContext;

    private static final String APP_ID_FOR_API = "JDMerchants"; // app id

    private static final short APP_ID_FOR_LOGIN_SYSTEM = 203; // 业务系统标识（账号体系）

    private static final String APP_ID_FOR_STATISTICS_SYSTEM_ONLINE = "JA2016_313360"; // 数据统计系统标识，通用系统区分正式、测试

    private static final String APP_ID_FOR_STATISTICS_SYSTEM_DEBUG = "cs08"; // 数据统计系统标识

    private static final String CHANNEL_NAME = "JD_Android"; // 渠道标识 用于API

    private static final String JD_MERCHANTS = "JDMerchants";

    private static final String SP_KEY = "JDMerchantsCommon";

    /**
     * isRootActivity compares against this exact fully qualified class name, so a moved or renamed
     * main activity no longer matches.
     */
    private static final String ROOT_ACT = "com.jd.jdmerchants.ui.main.activity.MainActivity"; // 主页面路径

    private static MaInitCommonInfo maInitCommonInfo; // for JDMA

    private static WJLoginHelper mLoginHelper; // 登录工具类

    /** 是否调试版本 */
    @Override
    public boolean isDebug() {
        boolean debug;
        Context context = getApplicationContext();

        int flag = context.getApplicationInfo().flags;
        // Reads FLAG_DEBUGGABLE from the installed application info, so the result follows the
        // manifest's debuggable setting rather than BuildConfig.DEBUG.
        debug = (flag & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? true : false;

        return debug;
    }

    /**
     * api 服务器类型，读取 meta-data 中的 api_server_flag
     */
    @Override
    public int getApiEnvironmentFlag() {
        return SystemUtil.getApplicationMetaDataInt(getApplicationContext(), "api_server_flag");
    }

    /** 判断是否主页 */
    @Override
    public boolean isRootActivity(String name) {
        return ROOT_ACT.equals(name);
    }

    /**
     * 通行证是否调试环境 true : 测试 false : 线上
     *
     * @return
     */
    public boolean isPassportDebugEnvironment() {
        return SystemUtil.getApplicationMetaDataBoolean(getApplicationContext(), "dev_passport_server");
    }

    /**
     * 数据统计是否调试环境 true : 测试环境 false : 线上环境
     *
     * @return
     */
    public boolean isStatisticsDebugEnvironment() {
        return SystemUtil.getApplicationMetaDataBoolean(getApplicationContext(), "dev_statistics_server");
    }

    /**
     * 消息推送是否调试环境 true : 测试环境 false : 线上环境
     *
     * @return
     */
    public boolean isPushDebugEnvironment() {
        return SystemUtil.getApplicationMetaDataBoolean(getApplicationContext(), "dev_push_server");
    }

    /**
     * 是否正式线上环境
     *
     * @return
     */
    public boolean isOnlineEnvironment() {
        // Reads the "application_id" meta-data entry rather than the real package name; only an
        // exact match with the online id counts as online.
        String packageName = SystemUtil.getApplicationMetaDataString(getApplicationContext(), "application_id");
        boolean online = false;
        if ("com.jd.jdmerchants.online".equals(packageName)) {
            online = true;
        }
        return online;
    }

    /**
     * 获取通用统计系统需要的对象
     *
     * @return
     */
    public MaInitCommonInfo getMaInitCommonInfo() {
        // Built once on first use and shared by all later callers through the static field.
        if (maInitCommonInfo == null) {
            maInitCommonInfo = new MaInitCommonInfo();
        }
        return maInitCommonInfo;
    }

    /**
     * 应用程序名称
     *
     * @return
     */
    @Override
    public String getAppName() {
        Context context = getApplicationContext();

        String packageName = context.getPackageName(); // com.jd.jdmerchants.test
        String[] strs = packageName.split("\\."); // 得到数组结果为 com jd jdmerchants
        // test
        String appName = JD_MERCHANTS;
        // The last package segment picks the suffix: "com.jd.jdmerchants.test" gives
        // "JDMerchants_test", while "com.jd.jdmerchants.online" gives plain "JDMerchants".
        if ("test".equals(strs[strs.length - 1])) {
            appName += "_test";
        } else if ("debug".equals(strs[strs.length - 1])) {
            appName += "_debug";
        }
        return appName;
    }

    /** Retrofit2 get base server url */
    @Override
    public String getNetworkBaseServerUrl() {
        return NetConstants.getBaseServerUrl();
    }

    /** 自定义Retrofit2 RequestBody 请求数据转换 */
    @Override
    public Converter<?, RequestBody> getNetWorkRequestBodyConverter(Gson gson, Type type, Annotation[] parameterAnnotations) {
        return new GsonRequestBodyConverter<>(gson, type, parameterAnnotations);
    }

    /** 自定义Retrofit2 ResponseBody 响应数据转换，也可以自定义Retrofit2 GsonConverterFactory实现 */
    @Override
    public Converter<ResponseBody, ?> getNetWorkResponseBodyConverter(Gson gson, Type type, Annotation[] annotations) {
        return new GsonResponseBodyConverter<>(gson, type, annotations);
    }

    public void notifyInvalidLoginState() {
        // Only posts the event on the default RxBus; clearing the session is left to the
        // subscribers.
        RxBus.getDefault().post(new LogoutEvent(false));
    }

    /** 数据统计系统标识 */
    public String getAppIdForStatisticsSystem() {
        if (isStatisticsDebugEnvironment()) {
            return APP_ID_FOR_STATISTICS_SYSTEM_DEBUG;
        } else {
            return APP_ID_FOR_STATISTICS_SYSTEM_ONLINE;
        }
    }

    /** 获取app上下文，app应用的全生命周期 */
    @Override
    public Context getApplicationContext() {
        return mContext;
    }

    /** 设置app上下文，app应用的全生命周期 */
    public void setApplicationContext(Context context) {
        GlobalConfig.mContext = context;
        // Registering the singleton here ties ConfigProvider setup to the moment the context
        // becomes available.
        ConfigProvider.setConfigInstance(GlobalConfig.getInstance());
    }

    /** 设置登录工具类 */
    public void setLoginHelper(WJLoginHelper loginHelper) {
        // Writes the static field, so the helper is shared by every caller of getInstance.
        this.mLoginHelper = loginHelper;
    }

    /** 获取登录工具类 */
    public WJLoginHelper getLoginHelper() {
        return mLoginHelper;
    }

    /**
     * 应用存储缓存根目录
     *
     * @return
     */
    private String getAppCacheRootPath() {
        // Absolute root on external storage named after the app, for example
        // ".../JDMerchants_test"; the download and log directories sit under it.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getAppName();
    }

    /**
     * 下载目录
     *
     * @return
     */
    public String getDownloadDir() {
        return getAppCacheRootPath() + File.separator + "download";
    }

    /**
     * 获取下载内容 相对地址
     *
     * @param fileName
     * @return
     */
    public String getPDFSubPath(String fileName) {
        // Mirrors getDownloadDir without the storage root; with "/" as the separator, "a.pdf"
        // gives "/JDMerchants/download/a.pdf".
        return File.separator + getAppName() + File.separator + "download" + File.separator + fileName;
    }

    /**
     * 缓存日志
     *
     * @return
     */
    @Override
    public String getLogToFileCacheDir() {
        return getAppCacheRootPath() + File.separator + "log";
    }

    /**
     * The private constructor forces access through getInstance.
     */
    private GlobalConfig() {
    }

    public static GlobalConfig getInstance() {
        if (mConfig == null) {
            mConfig = new GlobalConfig();
        }
        return mConfig;
    }

    public String getAppIDForApi() {
        return APP_ID_FOR_API;
    }

    public short getAppIdForLoginSystem() {
        return APP_ID_FOR_LOGIN_SYSTEM;
    }

    public String getChannelName() {
        return CHANNEL_NAME;
    }

    /** 获取当前API版本号 */
    public String getCurrentApiVersion() {
        // The API version reported is the app's version name.
        return BuildConfig.VERSION_NAME;
    }

    /** sp key */
    @Override
    public String getSPID() {
        return SP_KEY;
    }
}
