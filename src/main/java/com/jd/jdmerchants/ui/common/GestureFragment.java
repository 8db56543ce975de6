/*
 * Runs a nine-dot lock pattern screen in one of three modes taken from the host activity's intent:
 * verify the stored pattern, set a new one, or modify, which verifies the old pattern before
 * setting a new one. The pattern view reports each finished pattern to whichever callback is
 * installed at that moment. verifyCallback compares the MD5 of the input with the stored hash and
 * counts failures, while settingCallback needs the same pattern twice before caching its MD5.
 * Results leave as RxBus events, and success finishes the host activity. The forget button
 * requests account password verification over the bus and switches to setting mode when a success
 * result comes back.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.Lock9View;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MD5Util;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.GestureOperatedCompleteEvent;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.jd.jdmerchants.model.event.PasswordVerifiedCompleteEvent;
import com.jd.jdmerchants.model.event.PasswordVerifyEvent;
import com.trello.rxlifecycle.FragmentEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class GestureFragment extends BaseAsyncFragment{

    @BindView(R.id.rv_store_gesture)
    TextView tvStore;

    @BindView(R.id.lockView)
    Lock9View lockView;
    @BindView(R.id.btn_forget_gesture)
    Button btnForgetGesture;

    /**
     * Failure limit; the failure counter lives in the home service rather than here, so it carries
     * across instances of this fragment until something sets it back to 0.
     */
    private int maxTryTimes = 5;
    // 257: verify, 258: set, 259: modify
    private int operateType = 257;
    /**
     * First entry of a new pattern while setting; empty means no first entry yet. It is not
     * cleared on a mismatch, so each retry is compared against the same first entry.
     */
    private String firstTimeGesture = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gesture;
    }

    @Override
    protected void onLoading() {

    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        boolean isOpenLine = DataLayer.getInstance().getHomeService().isGestureShowLine();
        lockView.setShowLine(isOpenLine);

        // operateType is replaced only when the extra is present, otherwise it stays 257; the -1
        // is just the second lookup's fallback.
        if (((BaseActivity) getActivity()).getIntentExtraParam("gesture_operate_type", Integer.class) != null){
            operateType = ((BaseActivity) getActivity()).getIntentExtraParam("gesture_operate_type", -1);
        }

        // Shows the current vendor's info when one exists, otherwise the logged-in account name.
        tvStore.setText(DataLayer.getInstance().getHomeService().getCurrentVendorInfo() == null ? DataLayer.getInstance().getHomeService().getLoginedUserAccount() :
                DataLayer.getInstance().getHomeService().getCurrentVendorInfo().getVendorInfo());

        // Any value other than 258 or 259, including -1, falls through to plain verification.
        switch (operateType){
            case 258:
                MainThreadUtil.toast("设置手势");
                showInfoViewWithMask("请设置您的手势密码！");
                lockView.setCallBack(settingCallback);
                btnForgetGesture.setVisibility(View.GONE);
                break;
            case 259:
                MainThreadUtil.toast("修改手势");
                // With no stored hash there is nothing to verify or recover, so modify goes
                // straight to setting and hides the forget button.
                if (TextUtils.isEmpty(DataLayer.getInstance().getHomeService().getGestureInfo())){
                    showInfoViewWithMask("请设置您的手势密码！");
                    lockView.setCallBack(settingCallback);
                    btnForgetGesture.setVisibility(View.GONE);
                }else {
                    showInfoViewWithMask("请先输入您原有的手势密码！");
                    lockView.setCallBack(verifyCallback);
                }
                break;
            default:
                MainThreadUtil.toast("验证手势");
                lockView.setCallBack(verifyCallback);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // 260 reports the gesture operation as not completed
        RxBus.getDefault().post(new GestureOperatedCompleteEvent(260));
        return super.onBackPressed();
    }

    Lock9View.CallBack verifyCallback = new Lock9View.CallBack() {

        @Override
        public void onFinish(String password) {
            // The stored value is an MD5 hash, so the raw pattern string is hashed before the
            // comparison.
            if (!DataLayer.getInstance().getHomeService().getGestureInfo().equals(MD5Util.getMD5(password))){
                int errorCount = DataLayer.getInstance().getHomeService().getGestureErrorCount();
                errorCount++;
                DataLayer.getInstance().getHomeService().setGestureErrorCount(errorCount);
                // Example: with maxTryTimes 5 and a stored count of 3, a wrong pattern makes 4 and
                // shows 1 remaining chance; the next wrong pattern reaches 5 and posts LogoutEvent
                // instead of a message.
                if (errorCount >= maxTryTimes){
                    RxBus.getDefault().post(new LogoutEvent(false));
                }else {
                    showErrorViewNoMask("密码输入错误，您还有" + (maxTryTimes - errorCount) + "次尝试机会！");
                }
            }else {
                // In modify mode a correct old pattern only swaps to settingCallback; the return
                // keeps the completion event and finish from firing until the new pattern is
                // saved.
                if (operateType == 259){
                    DataLayer.getInstance().getHomeService().setGestureErrorCount(0);
                    showInfoViewWithMask("请设置您的新手势密码！");
                    lockView.setCallBack(settingCallback);
                    btnForgetGesture.setVisibility(View.GONE);
                    return;
                }
                RxBus.getDefault().post(new GestureOperatedCompleteEvent(operateType));
                ActivityManager.getInstance().finishActivity(getActivity());
            }
        }
    };

    Lock9View.CallBack settingCallback = new Lock9View.CallBack() {
        @Override
        public void onFinish(String password) {
            // First call stores the raw pattern and asks for a repeat; the second call must match
            // it exactly.
            if (TextUtils.isEmpty(firstTimeGesture)){
                firstTimeGesture = password;
                showInfoViewWithMask("请再输入一遍！");
            }else {
                if (password.equals(firstTimeGesture)){
                    // The hash is cached in the same form that verifyCallback compares against.
                    DataLayer.getInstance().getHomeService().cacheGestureInfo(MD5Util.getMD5(password));
                    if (DataLayer.getInstance().getHomeService().getGestureSwitchStatus()){
                        DataLayer.getInstance().getHomeService().openGestureVerify();
                    }
                    // In modify mode the error count was already reset when the old pattern was
                    // verified, and no success message is shown.
                    if (operateType != 259){
                        showInfoViewWithMask("手势密码设置成功！");
                        DataLayer.getInstance().getHomeService().setGestureErrorCount(0);
                    }
                    RxBus.getDefault().post(new GestureOperatedCompleteEvent(operateType));
                    ActivityManager.getInstance().finishActivity(getActivity());
                }else {
                    showErrorViewNoMask("输出内容与上次不符，请重新输入!");
                }
            }
        }
    };

    @OnClick(R.id.btn_forget_gesture)
    public void showForgetGestureDialog(){
        // The result arrives as a separate bus event, bound until the fragment's DESTROY event and
        // observed on the main thread because the handler changes views.
        RxBus.getDefault().post(new PasswordVerifyEvent());
        resetEventSubscriber();
        subscriber = RxBus.getDefault().toObservable(PasswordVerifiedCompleteEvent.class)
                .compose(this.<PasswordVerifiedCompleteEvent>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PasswordVerifiedCompleteEvent>() {
                    @Override
                    public void call(PasswordVerifiedCompleteEvent e) {
                        // Only a success result switches the pattern view to setting mode; any
                        // other result changes nothing here.
                        if (e.getOperateType() == PasswordVerifyActivity.PASSWORD_VERIFY_TYPE_SUCCESS){
                            MainThreadUtil.toast("开始设置手势");
                            showInfoViewWithMask("请设置您的手势密码！");
                            lockView.setCallBack(settingCallback);
                        }
                        resetEventSubscriber();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("Function: showForgetGestureDialog ====> onError()");
                    }

                });
    }
}
