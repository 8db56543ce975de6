/*
 * Fragment base that inflates getLayoutId into mContainer, binds it with ButterKnife, calls
 * initInternal once the view exists and then sets mIsInflated. Events arrive two ways: one
 * replaceable subscriber bound until DESTROY, and a CompositeSubscription cleared with the view.
 * Dialogs and tips such as loading, info, success, error and progress are forwarded to the host
 * BaseActivity and its TipsView, and most helpers do nothing when there is no activity or tips.
 * onBackPressed, onKeyDown and onActivityDestroy are hooks BaseActivity calls on its current
 * fragment, and permission results go to MPermissions.
 */
package com.jd.framework.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.base.view.TipsView;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.zhy.m.permission.MPermissions;

import java.lang.reflect.Field;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public abstract class BaseFragment extends RxFragment {
    private final static String TAG = "BaseFragment";
    /**
     * 绑定事件
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void setTitleText(String title) {
        // Must be called while attached: the else branch reads the activity's class.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseTitleActivity) {
            ((BaseTitleActivity) activity).setTitleText(title);
        } else {
            L.e(activity.getClass().getSimpleName() + "is not instanceof BaseTitleActivity");
        }
    }

    public <T extends BaseActivity> T getParentActivity(Class<T> clazz) {
        // clazz only guides type inference; nothing is checked, so a wrong class shows up where
        // the caller uses the result.
        return (T) getActivity();
    }

    protected View mContainer;

    /**
     * The view of this fragment's layout with the given id, typed as the caller expects.
     */
    public <T extends View> T findView(int id) {
        // mContainer is null before onCreateView runs.
        return (T) mContainer.findViewById(id);
    }

    /**
     * This fragment's view; throws when there is none yet (or any more).
     */
    public View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }

    /**
     * Set after initInternal in onViewCreated and never reset here; BaseAsyncFragment's
     * needToLoadData reads it.
     */
    protected boolean mIsInflated;

    private Unbinder unbinder;

    /**
     * 事件订阅者
     */
    protected Subscription subscriber;

    public void sendEvent(Object event) {
        // Posts to the utils.RxBus instance, the same one toSubscription listens on, not the
        // eventbus.RxBus read by registerEventSubscriber.
        com.jd.framework.utils.RxBus.getInstance().send(event);
    }

    /**
     * 取消当前事件订阅
     */
    protected void resetEventSubscriber() {
        // Only a live subscriber is unsubscribed and cleared; an already-unsubscribed one stays in
        // the field.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
            subscriber = null;
        }
    }

    /**
     * 注册某事件类型的订阅者
     */
    protected <T> void registerEventSubscriber(Class<T> type, Action1<T> action) {
        // Any earlier subscriber is dropped first, so only one type is followed this way at a
        // time. The stream ends at the fragment's DESTROY event, which resets the field on
        // completion; errors are only printed.
        resetEventSubscriber();
        subscriber = RxBus.getDefault().toObservable(type)
                .compose(BaseFragment.this.<T>bindUntilEvent(FragmentEvent.DESTROY))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        resetEventSubscriber();
                    }
                })
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    protected abstract int getLayoutId();

    /**
     * Subscriptions added here end together in onDestroyView; the CompositeSubscription is
     * cleared there, so it accepts new additions when the view is created again.
     */
    protected <T> void toSubscription(Class<T> type, Action1<T> action, Action1<Throwable> error) {
        Subscription subscription = com.jd.framework.utils.RxBus.getInstance().toSubscription(type, action, error);
        mCompositeSubscription.add(subscription);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // onCreateView is final, so every subclass goes through getLayoutId; attachToRoot is false
        // because the fragment manager adds the view itself.
        super.onCreateView(inflater, container, savedInstanceState);
        mContainer = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mContainer);
        return mContainer;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initInternal runs only for a non-null view, and mIsInflated is set afterwards, so it is
        // still false inside initInternal.
        if (view != null) {
            initInternal(view, savedInstanceState);
            mIsInflated = true;
        }
    }

    protected abstract void initInternal(View view, @Nullable Bundle savedInstanceState);

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private mChildFragmentManager to null by reflection; the
            // field is looked up by name, and a missing field or denied access is rethrown as a
            // RuntimeException from onDetach.
            Field childMFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childMFragmentManager.setAccessible(true);
            childMFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
        mCompositeSubscription.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hook that BaseActivity.onDestroy calls on its current fragment; empty by default.
     */
    public void onActivityDestroy() {
    }

    /**
     * Return true to consume the back press, and BaseActivity then skips its own back handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Return true to consume the key, and BaseActivity then skips its default key handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    private BaseActivity getBaseActivity() {
        // The cast is unchecked, so hosting in an activity that is not a BaseActivity throws
        // ClassCastException from the helpers that use this.
        return getActivity() == null ? null : (BaseActivity) getActivity();
    }

    private TipsView getTipsManager() {
        return getBaseActivity() == null ? null : getBaseActivity().getTipsManager();
    }

    public void showInfoDialog(final String appName, final CharSequence message) {
        if (getBaseActivity() == null) {
            return;
        }

        // The info tip and loading view are cleared at once before the activity shows its dialog.
        dismissInfoViewImmediately();
        dismissLoadingViewImmediately();
        getBaseActivity().showInfoDialog(appName, message);
    }

    public void showInfoDialog(final String appName, final CharSequence message, final Action0 destructiveAction) {
        if (getBaseActivity() == null) {
            return;
        }

        dismissInfoViewImmediately();
        dismissLoadingViewImmediately();
        // In the activity's three-argument overload, destructiveAction runs as the action of the
        // single 确定 cancel button.
        getBaseActivity().showInfoDialog(appName, message, destructiveAction);
    }

    public void showInfoDialog(final String appName, final CharSequence message,
                               final String destructiveTitle, final String cancelTitle,
                               final Action0 destructiveAction,
                               final Action0 cancelAction) {
        if (getBaseActivity() == null) {
            return;
        }

        dismissInfoViewImmediately();
        dismissLoadingViewImmediately();
        getBaseActivity().showInfoDialog(appName, message, destructiveTitle, cancelTitle, destructiveAction, cancelAction);
    }

    public void showInfoDialogAndCloseActivity(final String appName, final CharSequence message) {
        // Tapping the button finishes the host activity through ActivityManager; getActivity is
        // read at tap time, not now.
        showInfoDialog(appName, message, new Action0() {
            @Override
            public void call() {
                ActivityManager.getInstance().finishActivity(getActivity());
            }
        });
    }

    protected void hideImm(View view) {
        // Has no null check, so it must be called while attached.
        getBaseActivity().hideImm(view);
    }

    /**
     * 关闭加载dialog
     */
    public void dismissLoadingView() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissLoadingView();
    }

    /**
     * 关闭信息Dialog
     */
    public void dismissInfoView() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissInfoView();
    }

    /**
     * 关闭进度dialog
     */
    public void dismissProgressView() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissProgressView();
    }

    public void dismissLoadingViewImmediately() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissLoadingViewImmediately();
    }

    /**
     * 关闭信息Dialog
     */
    public void dismissInfoViewImmediately() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissInfoViewImmediately();
    }

    /**
     * 关闭进度dialog
     */
    public void dismissProgressViewImmediately() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().dismissProgressViewImmediately();
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingView(boolean cancel) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingView(cancel);
    }

    public void showLoadingView(String message, boolean cancel) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingView(message, cancel);
    }

    public void showLoadingViewNoMask(boolean cancel) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingViewNoMask(cancel);
    }

    public void showLoadingViewNoMask(String message, boolean cancel) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingViewNoMask(message, cancel);
    }
    public void showLoadingViewNoMessage() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingViewNoMessage();
    }

    /**
     * 带黑色遮罩的信息提示框
     *
     * @param message
     */
    public void showInfoViewWithMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showInfoViewWithMask(message);
    }

    /**
     * 不带遮罩的信息提示框
     *
     * @param message
     */
    public void showInfoViewNoMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showInfoViewNoMask(message);
    }

    /**
     * 带黑色遮罩的成功提示框
     *
     * @param message
     */
    public void showSuccessViewWithMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showSuccessViewWithMask(message);
    }

    /**
     * 不带遮罩的成功提示框
     *
     * @param message
     */
    public void showSuccessViewNoMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showSuccessViewNoMask(message);
    }

    /**
     * 带黑色遮罩的错误提示框
     *
     * @param message
     */
    public void showErrorViewWithMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showErrorViewWithMask(message);
    }

    /**
     * 不带遮罩的错误提示框
     *
     * @param message
     */
    public void showErrorViewNoMask(String message) {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showErrorViewNoMask(message);
    }

    /**
     * 显示进度条
     */
    public void showProgressView() {
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showProgressView();
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        if (getTipsManager() == null) {
            return;
        }
        // progress is passed to TipsView unchanged, with no range check here.
        getTipsManager().setProgress(progress);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions receives the result before the normal fragment handling in super.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void showPermissionDeniedDialog(String deniedMessage) {
        // Needs an attached context. The positive button opens the system application settings
        // screen in a new task, and the negative button only closes the dialog.
        new AlertDialog.Builder(getContext()).setTitle("权限申请").setMessage(deniedMessage)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_SETTINGS");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();
    }


}
