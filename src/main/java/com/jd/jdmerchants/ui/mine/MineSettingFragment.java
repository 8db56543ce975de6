/*
 * Drives the gesture-password settings screen through the home service from DataLayer. Turning the
 * lock on or off and running gesture setup are handed off over RxBus: each posts a request event,
 * then subscribes for the matching completion event and keeps that pending subscription in the
 * inherited subscriber field. The completion decides whether the stored setting changes or the
 * switch snaps back. resetEventSubscriber is called before each new subscription and again once a
 * completion has been handled. Logging out needs two taps within two seconds.
 */
package com.jd.jdmerchants.ui.mine;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.GestureOperateEvent;
import com.jd.jdmerchants.model.event.GestureOperatedCompleteEvent;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.jd.jdmerchants.model.event.PasswordVerifiedCompleteEvent;
import com.jd.jdmerchants.model.event.PasswordVerifyEvent;
import com.jd.jdmerchants.ui.common.PasswordVerifyActivity;
import com.trello.rxlifecycle.FragmentEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MineSettingFragment extends BaseAsyncFragment {

    /**
     * Master gesture-lock switch. Its starting state comes from getGestureSwitchStatus, and its
     * listener is set in initInternal, not by the binder.
     */
    @BindView(R.id.tbtn_use_switch)
    ToggleButton tbtnGestureSwitch;
    @BindView(R.id.tbtn_display_switch_trace)
    ToggleButton mToggleDisplayTrace;
    /**
     * Panel holding the gesture setup and trace options. It is shown only while the lock is on,
     * and setVisibility animates its height.
     */
    @BindView(R.id.container_display_setup_switch)
    LinearLayout rlModifyGesture;
    @BindView(R.id.container_setup_switch)
    RelativeLayout mContainerSetup;
    @BindView(R.id.tv_log_out)
    TextView mTvLogOut;
    /**
     * Time of the last logout tap that showed the confirmation toast. It starts at 0, so the first
     * tap always shows the toast.
     */
    private long mClickTime;

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        // The stored state is applied before any listener is attached, so these initial
        // switchToggle calls cannot start the on or off flow.
        boolean gestureSwitchStatus = DataLayer.getInstance().getHomeService().getGestureSwitchStatus();
        if (gestureSwitchStatus) {
            tbtnGestureSwitch.switchToggle(true, false);
            rlModifyGesture.setVisibility(View.VISIBLE);
        } else {
            tbtnGestureSwitch.switchToggle(false, false);
            rlModifyGesture.setVisibility(View.GONE);
        }
        boolean isLineShow = DataLayer.getInstance().getHomeService().isGestureShowLine();
        mToggleDisplayTrace.switchToggle(isLineShow, false);
        tbtnGestureSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Called before subscriber is replaced below; each completion handler calls it
                // again after acting.
                resetEventSubscriber();
                if (on) {
                    // Turning on posts a gesture request with code 258 and waits for
                    // GestureOperatedCompleteEvent. bindUntilEvent ends the wait when the fragment
                    // is destroyed, and observeOn keeps the handler on the main thread for view
                    // updates.
                    RxBus.getDefault().post(
                            new GestureOperateEvent(258));
                    subscriber = RxBus.getDefault().toObservable(GestureOperatedCompleteEvent.class)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<GestureOperatedCompleteEvent>() {
                                @Override
                                public void call(GestureOperatedCompleteEvent event) {
                                    // Operation type 260 snaps the switch back to off and stores
                                    // nothing. Any other type enables gesture verification,
                                    // confirms it and expands the panel.
                                    if (event.getOperateType() == 260) {
                                        tbtnGestureSwitch.switchToggle(false, false);
                                    } else {
                                        DataLayer.getInstance().getHomeService().openGestureVerify();
                                        showSuccessViewWithMask("手势密码功能已开启");
                                        setVisibility(true);
                                    }
                                    resetEventSubscriber();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
                } else {
                    // Turning off first asks for password verification and waits for its result.
                    RxBus.getDefault().post(new PasswordVerifyEvent(true));
                    subscriber = RxBus.getDefault().toObservable(PasswordVerifiedCompleteEvent.class)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PasswordVerifiedCompleteEvent>() {
                                @Override
                                public void call(PasswordVerifiedCompleteEvent event) {
                                    // A cancelled verification puts the switch back on and leaves
                                    // verification enabled; any other result disables it and
                                    // collapses the panel.
                                    if (event.getOperateType() == PasswordVerifyActivity.PASSWORD_VERIFY_TYPE_CANCEL) {
                                        tbtnGestureSwitch.switchToggle(true, false);
                                    } else {
                                        DataLayer.getInstance().getHomeService().closeGestureVerify();
                                        showSuccessViewWithMask("手势密码功能已关闭");
                                        setVisibility(false);
                                    }
                                    resetEventSubscriber();
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                }
                            });
                }
            }
        });
        // The trace toggle writes straight to the home service, with no event round trip.
        mToggleDisplayTrace.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                DataLayer.getInstance().getHomeService().setGestureShowLine(on);
            }
        });
    }

    @OnClick(R.id.container_setup_switch)
    public void onSetupSwitch(View view) {
        // Posts code 259 and then subscribes. The handler shows success only when the completion
        // also reports 259; any other type just ends the wait.
        RxBus.getDefault().post(
                new GestureOperateEvent(259));
        resetEventSubscriber();
        subscriber = RxBus.getDefault().toObservable(GestureOperatedCompleteEvent.class)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GestureOperatedCompleteEvent>() {
                    @Override
                    public void call(GestureOperatedCompleteEvent event) {
                        if (event.getOperateType() == 259) {
                            showSuccessViewWithMask("设置手势密码成功");
                        }
                        resetEventSubscriber();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @OnClick(R.id.tv_log_out)
    public void onLogOutClick(View v) {
        // The check is strictly greater-than. Example: a first tap at 10000 ms (mClickTime 0)
        // toasts and records 10000, and a tap at 11500 (gap 1500) posts LogoutEvent. A tap at
        // 12500 instead (gap 2500) would toast again and restart the window, while a gap of
        // exactly 2000 counts as the second tap.
        if (System.currentTimeMillis() - mClickTime > 2000) {
            MainThreadUtil.toast("再次点击注销当前用户");
            mClickTime = System.currentTimeMillis();
        } else {
            RxBus.getDefault().post(
                    new LogoutEvent(true));
        }
    }

    /**
     * Animates the panel height between 0 and the pixel size of 98dp over 300 ms; true expands
     * from 0 and false collapses to 0. The panel is made VISIBLE before it expands, and collapsing
     * leaves it VISIBLE at height 0. Each frame writes the animated int into the layout params and
     * reapplies them so the layout updates.
     */
    private void setVisibility(boolean changeFlag) {
        int startNum = 0;
        int endNum = 0;
        if (changeFlag) {
            rlModifyGesture.setVisibility(View.VISIBLE);
            endNum = DisplayUtil.dip2px(98f, getContext());
        } else {
            startNum = DisplayUtil.dip2px(98f, getContext());
        }
        ValueAnimator animator = ValueAnimator.ofInt(startNum, endNum);
        animator.setTarget(rlModifyGesture);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Object value = animation.getAnimatedValue();
                ViewGroup.LayoutParams params = rlModifyGesture
                        .getLayoutParams();
                params.height = (int) value;
                rlModifyGesture.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * Nothing to load here, since initInternal reads all state directly from the home service.
     */
    @Override
    protected void onLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_setting;
    }
}
