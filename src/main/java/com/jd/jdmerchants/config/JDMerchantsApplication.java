/*
 * Prepares process-wide services at app start and hosts React Native. onCreate calls init, which
 * runs these steps in order: it stores the application context in GlobalConfig, turns on Stetho,
 * configures the statistics SDK, starts push, registers four RxBus subscribers and sets up crash
 * reporting. The subscribers react to logout, activity-removal, password-verify and gesture events
 * by clearing session state or opening screens. initLoginSDK and initApiRequestHeads are public
 * and are not run by onCreate. The logout subscriber reads the login helper that initLoginSDK
 * stores, and resets the UserPin and Wskey headers that initApiRequestHeads adds.
 */
package com.jd.jdmerchants.config;

import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.stetho.Stetho;
import com.jd.framework.ConfigProvider;
import com.jd.framework.model.event.ActivityRemovedEvent;
import com.jd.framework.network.HeaderHelper;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.NetworkStateUtil;
import com.jd.framework.utils.SystemUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.GestureOperateEvent;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.jd.jdmerchants.model.event.PasswordVerifyEvent;
import com.jd.jdmerchants.ui.common.CrashDialogActivity;
import com.jd.jdmerchants.ui.common.GestureActivity;
import com.jd.jdmerchants.ui.common.PasswordVerifyActivity;
import com.jd.jdmerchants.ui.common.push.AppPushHelper;
import com.jd.jdmerchants.ui.core.judgemanage.reactnative.JudgeManageDetailReactNativePackage;
import com.jd.jdmerchants.ui.splash.SplashActivity;
import com.jd.jdmerchants.utils.HintUtils;
import com.weltetia.jdma.JDMaInterface;
import com.weltetia.jdma.minterface.MaInitCommonInfo;
import com.weltetia.sdk.jdcrashreport.JDCrashReportConfig;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;

import java.util.Arrays;
import java.util.List;

import jd.wjlogin_sdk.common.WJLoginHelper;
import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.model.ClientInfo;
import jd.wjlogin_sdk.model.FailResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class JDMerchantsApplication extends MultiDexApplication implements ReactApplication {

    /**
     * 通知消息
     */
    public static String mNotificationInfo = "";

    /**
     * Developer support is off, so React Native runs the JavaScript bundle packaged with the app
     * instead of fetching one from a development server. getPackages decides which native modules
     * the JavaScript side can reach.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(
                    new MainReactPackage(),
                    new JudgeManageDetailReactNativePackage()
            );
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        init();
    }

    /**
     * The context goes into GlobalConfig first because later steps read it back from there, such
     * as the push logout call inside the logout subscriber.
     */
    private void init() {
        //配置全局参数
        GlobalConfig.getInstance().setApplicationContext(this);

        //初始化本地调试
        Stetho.initializeWithDefaults(this);

        //初始化统计SDK
        initStatisticsSDK();

        //初始化Push
        initPush();

        //初始化订阅者
        initEventSubscribers();

        //初始化JDCrash
        initJDCrash();
    }

    /**
     * Push starts in onCreate, so it is ready before any activity is created; the log line only
     * records whether the push debug environment is active.
     */
    private void initPush() {
        AppPushHelper.getInstance().init(this);
        L.d("Jpush init , debug status is " + GlobalConfig.getInstance().isPushDebugEnvironment());
    }

    private void initJDCrash() {
        /**
         * 初始化 JdCrashReport
         * context  Application的context参数
         * appId        JDCrashReport提供的appId
         */
        JDCrashReportConfig config = new JDCrashReportConfig.Builder()
                .setContext(getApplicationContext())
                .setAppId("YOUR_JDCRASH_APP_ID")
                .build();
        JdCrashReport.init(config);
    }

    /**
     * Each subscription is made once from onCreate and the returned Subscription objects are
     * discarded, so nothing in this class unsubscribes; the handlers stay active for the life of
     * the process.
     */
    private void initEventSubscribers() {
        initLogoutObserver();
        initActivityFinishedObserver();
        initVerifyGestureObserver();
        initVerifyPasswordObserver();
    }

    /**
     * Fills the MaInitCommonInfo object held by GlobalConfig before handing it to the statistics
     * SDK, so the SDK has site id, version and channel from its first call. The version code
     * becomes text by concatenation, e.g. 57 becomes "57".
     */
    private void initStatisticsSDK() {
        MaInitCommonInfo maInitCommonInfo = GlobalConfig.getInstance().getMaInitCommonInfo();
        maInitCommonInfo.site_id = GlobalConfig.getInstance().getAppIdForStatisticsSystem();
        maInitCommonInfo.app_device = "android";
        maInitCommonInfo.appv = SystemUtil.getVersionName(this);
        maInitCommonInfo.appc = SystemUtil.getVersionCode(this) + "";
        maInitCommonInfo.build = "0";
        maInitCommonInfo.channel = GlobalConfig.getInstance().getChannelName(); // 渠道

        // The device id is the IMEI and the MAC address joined with no separator, e.g. "123456"
        // and "aa:bb:cc:dd:ee:ff" give "123456aa:bb:cc:dd:ee:ff"; the log line below prints it.
        maInitCommonInfo.guid = SystemUtil.getImei(this) + NetworkStateUtil.getMacAddress();
        maInitCommonInfo.zipFlag = 1;

        JDMaInterface.init(this, maInitCommonInfo);

        /**
         * 设置调试模式和日志输出
         */
        boolean statisticsDebugEnvironment = GlobalConfig.getInstance().isStatisticsDebugEnvironment();
        L.d("JDMerchantsApplication", "当前设备埋点UUID： " + maInitCommonInfo.guid + " isDebug = " + statisticsDebugEnvironment);
        // One flag drives both debug mode and log output, so the statistics debug environment
        // setting switches them on or off together.
        JDMaInterface.setDebugMode(statisticsDebugEnvironment);
        JDMaInterface.setShowLog(statisticsDebugEnvironment);
    }

    /**
     * Not called from onCreate, so GlobalConfig may hold no login helper until some caller runs
     * this, which is why the logout subscriber checks for null. The helper is stored in
     * GlobalConfig before the develop flag, guid creation and status report, because those calls
     * read it back from there. The develop flag is 1 in the passport debug environment and 0
     * otherwise.
     */
    public void initLoginSDK() {
        ClientInfo mClientInfo = new ClientInfo();
        mClientInfo.setDwAppID(GlobalConfig.getInstance().getAppIdForLoginSystem());
        mClientInfo.setAppName(GlobalConfig.getInstance().getAppName());
        mClientInfo.setClientType("Android");
        mClientInfo.setOsVer(GlobalConfig.getInstance().getCurrentApiVersion());
        mClientInfo.setDwAppClientVer(SystemUtil.getVersionName(this));
        // Screen size is sent as width*height, e.g. 1080 and 1920 give "1080*1920"; the Resolution
        // header uses the same format.
        mClientInfo.setScreen(DisplayUtil.getScreenWidth(this) + "*" + DisplayUtil.getScreenHeight(this));
        mClientInfo.setArea("");
        mClientInfo.setDwGetSig(1);
        mClientInfo.setUuid(SystemUtil.getImei(this));

        GlobalConfig.getInstance().setLoginHelper(new WJLoginHelper(this, mClientInfo));
        GlobalConfig.getInstance().getLoginHelper().setDevelop(GlobalConfig.getInstance().isPassportDebugEnvironment() ? 1 : 0);

        //创建和登录统计
        GlobalConfig.getInstance().getLoginHelper().createGuid();
        GlobalConfig.getInstance().getLoginHelper().reportStatus();

        L.d("init Login Sdk complete");
    }

    /**
     * Adds fixed device and app values to the public headers kept by HeaderHelper; not called from
     * onCreate. UserPin and Wskey are set to empty strings here, and the logout subscriber sets
     * them back to empty.
     */
    public void initApiRequestHeads() {
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("IMEI", SystemUtil.getImei(this));
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("DeviceId", SystemUtil.getDeviceId(this));
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("APIVersion", GlobalConfig.getInstance().getCurrentApiVersion());
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Content-Type", "application/json");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Resolution", DisplayUtil.getScreenWidth(this) + "*" + DisplayUtil.getScreenHeight(this));
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("AppVersion", SystemUtil.getVersionName(this));
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("SystemName", "Android");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("DeviceModel", SystemUtil.getDeviceBrandAndModel());
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Channel", GlobalConfig.getInstance().getChannelName());
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("AppId", GlobalConfig.getInstance().getAppIDForApi());
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("PlatCode", "Android");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("SystemVersion", SystemUtil.getSystemSdkVersion());

        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Wskey", "");
    }

    /**
     * Handles each LogoutEvent on the main thread in three stages that run in order: session
     * cleanup, push logout, then navigation to SplashActivity. If any stage throws, the error
     * handler only prints the trace and, under RxJava 1 rules, the subscription ends, so later
     * LogoutEvents are not handled.
     */
    private void initLogoutObserver() {
        RxBus.getDefault().toObservable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<LogoutEvent>() {
                    // Clears the vendor cache, the two user headers and the login session. The
                    // login helper is only asked to log out when GlobalConfig holds one, and its
                    // callbacks do nothing, so the later stages go ahead whatever the logout
                    // outcome.
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        //清空当前厂商缓存
                        DataLayer.getInstance().getHomeService().setCurrentVendorInfo(null);

                        //清空请求header中的内容
                        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "");
                        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Wskey", "");

                        //登出登录系统
                        if (GlobalConfig.getInstance().getLoginHelper() != null) {
                            // 退出登录
                            GlobalConfig.getInstance().getLoginHelper().exitLogin(new OnCommonCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(String s) {

                                }

                                @Override
                                public void onFail(FailResult failResult) {

                                }
                            });
                        }

                    }
                })
                .doOnNext(new Action1<LogoutEvent>() {
                    // Runs after the first doOnNext for the same event; the context comes from
                    // GlobalConfig, where init stored it first.
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        //注销Push
                        AppPushHelper.getInstance().onLogout(GlobalConfig.getInstance().getApplicationContext());
                    }
                })
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        L.d("start splash activity");
                        //启动SplashActivity并在启动后关闭其他所有Activity
                        Bundle bundle = new Bundle();
                        // SplashActivity receives extra_fragment_index 2 in its bundle. The other
                        // activities are finished only in the callback, so SplashActivity already
                        // exists when the root activity is removed, and the activity-removed
                        // subscriber does not exit the app.
                        bundle.putInt("extra_fragment_index", 2);
                        ActivityManager.getInstance().startActivity(getApplicationContext(), SplashActivity.class,
                                bundle, new Action0() {
                                    @Override
                                    public void call() {
                                        L.d("finish other activities");
                                        //关闭除了最后一个App Activity的所有的Activity
                                        ActivityManager.getInstance().finishActivityExceptLast();
                                        HintUtils.showShortToast(getApplicationContext(), "注销成功");
                                    }
                                });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Exits the app when the last root activity is removed, unless splash or the crash dialog is still
     * present. Without those checks, a tapped push (a new root replacing the old one), a logout
     * restart or a crash report would kill the process.
     */
    private void initActivityFinishedObserver() {
        // Has no observeOn, so the check runs on whichever thread posts the event. The removed
        // class itself is checked again, so if another instance of the same root activity is still
        // open, the app keeps running.
        RxBus.getDefault().toObservable(ActivityRemovedEvent.class)
                .subscribe(new Action1<ActivityRemovedEvent>() {
                    @Override
                    public void call(ActivityRemovedEvent activityRemovedEvent) {
                        if (ConfigProvider.getConfigInstance().isRootActivity(activityRemovedEvent.getActClass().getName())
                                && !ActivityManager.getInstance().isActivityExists(activityRemovedEvent.getActClass())
                                && !ActivityManager.getInstance().isActivityExists(SplashActivity.class) &&
                                !ActivityManager.getInstance().isActivityExists(CrashDialogActivity.class)) {

                            ActivityManager.getInstance().exitApp();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void initVerifyPasswordObserver() {
        // Opens PasswordVerifyActivity on the main thread for each PasswordVerifyEvent, passing
        // the event's translucence flag under password_verify_is_translucence. An error prints and
        // logs the trace, and the subscription stops.
        RxBus.getDefault().toObservable(PasswordVerifyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PasswordVerifyEvent>() {
                    @Override
                    public void call(PasswordVerifyEvent passwordVerifyEvent) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("password_verify_is_translucence", passwordVerifyEvent.isTranslucence());
                        ActivityManager.getInstance().startActivity(JDMerchantsApplication.this, PasswordVerifyActivity.class,
                                bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("Function: initVerifyPasswordObserver ====> onError()");
                    }
                });
    }

    private void initVerifyGestureObserver() {
        // Follows the same pattern for GestureOperateEvent: the event's operate type goes to
        // GestureActivity as gesture_operate_type, and the activity starts from the application
        // context.
        RxBus.getDefault().toObservable(GestureOperateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GestureOperateEvent>() {
                    @Override
                    public void call(GestureOperateEvent gestureVerifyEvent) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("gesture_operate_type", gestureVerifyEvent.getOperateType());
                        ActivityManager.getInstance().startActivity(JDMerchantsApplication.this, GestureActivity.class, bundle);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("Function: initVerifyGestureObserver ====> onError()");
                    }
                });
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // Returns the one host created with this application, so every caller shares the same
        // React Native instance manager.
        return mReactNativeHost;
    }

    /**
     * The notification text lives in a static field shared by the whole process. It starts as an
     * empty string, holds whatever was last set and is lost when the process ends.
     */
    public static String getNotificationInfo() {
        return mNotificationInfo;
    }

    public static void setNotificationInfo(String mNotificationInfo) {
        JDMerchantsApplication.mNotificationInfo = mNotificationInfo;
    }
}
