/*
 * Routes a launch from the splash screen to privacy consent, the user guide, login, gesture
 * verification or the main screen, swapping fragments inside one activity. The chain runs
 * checkIfNeedPrivacy, then checkIfNeedGuide, then checkIfNeedLogin, then checkGesture; each step
 * either shows a fragment and stops or calls the next step. The fragments shown are expected to
 * call back into these public methods to resume the chain. The gesture step talks to other screens
 * over RxBus and keeps the resulting subscription in a field.
 */
package com.jd.jdmerchants.ui.splash;

import android.text.TextUtils;

import com.jd.framework.network.HeaderHelper;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.SystemUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.GestureOperateEvent;
import com.jd.jdmerchants.model.event.GestureOperatedCompleteEvent;
import com.jd.jdmerchants.ui.common.PrivacyFragment;
import com.jd.jdmerchants.ui.common.base.activity.BasicActivity;
import com.jd.jdmerchants.ui.common.push.AppPushHelper;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.weltetia.sdk.jdcrashreport.JDCrashReportConfig;
import com.weltetia.sdk.jdcrashreport.JdCrashReport;
import com.trello.rxlifecycle.ActivityEvent;

import jd.wjlogin_sdk.common.listener.OnCommonCallback;
import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BasicActivity {

    /**
     * Values for the "extra_fragment_index" intent extra; any value other than LOGIN_FRAGMENT,
     * including a missing extra, opens the splash fragment.
     */
    public static final int SPLASH_FRAGMENT = 1;
    public static final int LOGIN_FRAGMENT = 2;

    /**
     * Holds the listener for the gesture completion event; checkGesture replaces it on each call
     * so only one listener is kept in this field.
     */
    protected Subscription subscriber;

    @Override
    protected void init() {

        // Defaults to SPLASH_FRAGMENT when the extra is absent, so a plain launch starts the full
        // check chain.
        int index = getIntentExtraParam("extra_fragment_index", SPLASH_FRAGMENT);

        if (index == LOGIN_FRAGMENT) {
            showFragment(LoginFragment.class);
        } else {
            showFragment(SplashFragment.class);
        }
    }

    /**
     * Only reads the stored flag; it is written in checkIfNeedGuide, so any path that reaches that
     * method counts as consent.
     */
    public void checkIfNeedPrivacy() {
        if (!DataLayer.getInstance().getLauncherService().isPrivacyAgreed()) {
            showFragment(PrivacyFragment.class);
        } else {
            checkIfNeedGuide();
        }
    }

    public void checkIfNeedGuide() {

        // Marks privacy as agreed before any other check, so a later launch skips PrivacyFragment.
        DataLayer.getInstance().getLauncherService().setPrivacyAgreed();

        String appVersion = DataLayer.getInstance().getLauncherService().getCachedAppVersion();
        L.d("appVersion :" + appVersion);
        // An empty cached version means no version has been saved yet, so the guide is shown.
        if (TextUtils.isEmpty(appVersion)) {
            showFragment(UserGuideTabHostFragment.class);
        } else {
            // 主版本号升级时重新展示引导页
            String[] newVersionSections = appVersion.split("\\.");
            String[] currentVersionSections = SystemUtil.getVersionName(this).split("\\.");
            // Only the first dot-separated number is compared: cached "2.9.1" against installed
            // "3.0.0" gives 2 < 3, so the guide is shown, while "3.0.0" against "3.4.0" goes
            // straight to login. A first section that is not an integer makes parseInt throw
            // NumberFormatException.
            if (Integer.parseInt(newVersionSections[0]) < Integer.parseInt(currentVersionSections[0])) {
                showFragment(UserGuideTabHostFragment.class);
            } else {
                checkIfNeedLogin();
            }
        }
    }

    /**
     * Lets the guide screen continue the chain without repeating the version check.
     */
    public void skipUserGuide() {
        checkIfNeedLogin();
    }

    /**
     * Saves the installed version first, so the guide check in checkIfNeedGuide finds the same
     * major version on the next launch.
     */
    public void checkIfNeedLogin() {

        // 保存当前版本号
        DataLayer.getInstance().getLauncherService().cacheCurrentAppVersion(SystemUtil.getVersionName(this));

        // 验证登录状态
        if (!GlobalConfig.getInstance().getLoginHelper().isExistsUserInfo()) {
            L.d("check login status 1 : no user info exists!");
            showFragment(LoginFragment.class);
        } else {
            L.d("check login status 1 : user info exists!");

            // Stored user info without an A2 still needs a password login.
            if (!GlobalConfig.getInstance().getLoginHelper().isExistsA2()) {
                L.d("check login status 4 : need pwd input!");
                showFragment(LoginFragment.class);
            } else {
                L.d("check login status 2 : A2 exists!");

                // An expired A2 cannot be refreshed here and sends the user back to login.
                if (GlobalConfig.getInstance().getLoginHelper().checkA2TimeOut()) {
                    L.d("check login status 3 : A2 already timeout!");
                    L.d("check login status 4 : need pwd input!");
                    showFragment(LoginFragment.class);
                } else {
                    L.d("check login status 3 : A2 not timeout!");

                    // A valid A2 that does not need refreshing goes straight to the gesture check;
                    // otherwise the refresh result decides, through mRefreshA2Callback.
                    if (!GlobalConfig.getInstance().getLoginHelper().checkA2IsNeedRefresh()) {
                        L.d("check login status 5 : A2 not need fetchData!");
                        checkGesture(false);
                    } else {
                        L.d("check login status 5 : start fetchData A2!");
                        // Asynchronous; the chain continues in mRefreshA2Callback.
                        GlobalConfig.getInstance().getLoginHelper().refreshA2(mRefreshA2Callback);
                    }
                }
            }

        }

    }

    // 刷新A2的回调
    private OnCommonCallback mRefreshA2Callback = new OnCommonCallback() {
        // A refreshed A2 continues to the gesture check with no reset, the same as an A2 that
        // needed no refresh.
        @Override
        public void onSuccess() {
            L.d("check login status 5 : fetchData A2 success!");
            checkGesture(false);
        }

        @Override
        public void onError(String error) {
            L.d("check login status 5 : fetchData A2 error : " + error);
            MainThreadUtil.toast("登录失败，请检查网络！");
            // 返回登录界面
            showFragment(LoginFragment.class);
        }

        // Unlike onError, the toast carries the server's failure message.
        @Override
        public void onFail(FailResult failResult) {
            L.d("check login status 5 : fetchData A2 fail : " + failResult.getMessage());
            MainThreadUtil.toast("登录失败:" + failResult.getMessage());
            showFragment(LoginFragment.class);
        }
    };

    // 快捷登录login回调
    private OnLoginCallback mQucikLoginCallback = new OnLoginCallback() {
        // A successful quick login continues like a refreshed A2, with no gesture reset.
        @Override
        public void onSuccess() {
            L.d("check login status 6 : login success");
            checkGesture(false);
        }

        @Override
        public void onError(String error) {
            L.d("check login status 6 : login error : " + error);
            MainThreadUtil.toast("登录失败，请检查网络!!");
            // 返回登录界面
            showFragment(LoginFragment.class);

        }

        // The captcha data, if any, is only logged; the user is sent to the full login screen.
        @Override
        public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
            L.d("check login status 6 : login fail : " + failResult.getMessage() + (picDataInfo == null ? "" : " ; has  PicDataInfo !!"));
            MainThreadUtil.toast("登录失败！");
            showFragment(LoginFragment.class);

        }

        // The jump result is not used; the failure only returns to login.
        @Override
        public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
            L.d("check login status 6 : quick login fail,has jumpResult  : " + failResult.getMessage());
            showFragment(LoginFragment.class);
        }
    };


    /**
     * With reset true the gesture error count is cleared, and a missing gesture triggers event 258
     * instead of opening the main screen. With reset false the stored gesture switch decides
     * between event 257 and the main screen.
     */
    public void checkGesture(boolean reset) {

        //添加公共请求
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", GlobalConfig.getInstance().getLoginHelper().getPin());
        // Pin and A2 are written into the shared request headers before anything else, so requests
        // made afterwards carry the logged-in identity.
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("Wskey", GlobalConfig.getInstance().getLoginHelper().getA2());


        // 登录推送
        AppPushHelper.getInstance().onLogin();

        //初始化崩溃平台
        setupCrash(GlobalConfig.getInstance().getLoginHelper().getUserAccount());

        //检查手势密码
        if (reset) {
            // Clears earlier failed gesture attempts before the gesture is checked or set again.
            DataLayer.getInstance().getHomeService().setGestureErrorCount(0);
            if (TextUtils.isEmpty(DataLayer.getInstance().getHomeService().getGestureInfo())) {
                RxBus.getDefault().post(new GestureOperateEvent(258));
            } else {
                gotoMainActivity();
            }
        } else if (DataLayer.getInstance().getHomeService().getGestureSwitchStatus()) {
            RxBus.getDefault().post(new GestureOperateEvent(257));
        } else {
            gotoMainActivity();
        }

        // Drops any listener left by an earlier call so a single completion event does not trigger
        // two navigations.
        if (subscriber != null) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.unsubscribe();
                subscriber = null;
            }
        }
        // Bound to the activity's DESTROY event, so the listener also ends when the activity is
        // finished, including after gotoMainActivity.
        subscriber = RxBus.getDefault().toObservable(GestureOperatedCompleteEvent.class)
                .compose(this.<GestureOperatedCompleteEvent>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GestureOperatedCompleteEvent>() {
                    @Override
                    public void call(GestureOperatedCompleteEvent completeEvent) {

                        // 操作类型260时返回登录界面
                        if (completeEvent.getOperateType() != 260) {
                            gotoMainActivity();
                        } else {
                            showFragment(LoginFragment.class);
                        }

                        // Each listener handles a single completion event and then releases
                        // itself.
                        if (subscriber != null) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.unsubscribe();
                                subscriber = null;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Registers the crash reporter with the account name as its user id, so reports can be traced
     * to the logged-in user.
     */
    private void setupCrash(String pin) {

        JDCrashReportConfig config = new JDCrashReportConfig.Builder()
                .setContext(getApplication())
                .setAppId("YOUR_CRASH_REPORT_APP_ID")
                .setUserId(pin)
                .build();
        JdCrashReport.init(config);
    }

    private void gotoMainActivity() {
        ActivityManager.getInstance().startActivity(this, MainActivity.class);
        // Finishing this activity removes the splash screen from the back stack, so Back from the
        // main screen does not return here.
        ActivityManager.getInstance().finishActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
