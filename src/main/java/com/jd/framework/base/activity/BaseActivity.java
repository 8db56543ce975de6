/*
 * Base activity that sets a layout holding a fragment container, binds views with ButterKnife,
 * registers with ActivityManager and then calls the subclass's init. One current BaseFragment
 * lives in mFragment: showFragment swaps it in, and key, back and destroy events reach it. On a
 * root activity, as decided by the Config from ConfigProvider, back must be pressed twice within
 * two seconds to leave. It also keeps a single info dialog in mInfoDialog, hides the keyboard,
 * shows loading tips through TipsView and reads typed intent extras.
 */
package com.jd.framework.base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jd.framework.Config;
import com.jd.framework.ConfigProvider;
import com.jd.framework.R;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.view.TipsView;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.log.L;
import com.weltetia.jdma.JDMaInterface;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import rx.functions.Action0;

public abstract class BaseActivity extends RxFragmentActivity {

    private Unbinder unbinder;

    public TipsView mTips;

    protected BaseFragment mFragment;

    protected AlertView mInfoDialog;

    /**
     * Time in ms of the last back press that showed the exit toast; it starts at zero, so the
     * first press on a root activity always shows the toast.
     */
    private long mClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // Binding needs the content view set first, since ButterKnife looks views up in it.
        unbinder = ButterKnife.bind(this);
        // initInternal runs before init, so mTips and any views a subclass finds there exist when
        // init runs.
        initInternal();
        ActivityManager.getInstance().addActivity(this);
        init();
    }

    protected void initInternal() {
        mTips = new TipsView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JDMaInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JDMaInterface.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set only in onCreate; the current fragment then gets its onActivityDestroy
        // hook.
        unbinder.unbind();
        if (mFragment != null) {
            mFragment.onActivityDestroy();
        }
    }

    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any layout returned by getLayoutId must contain fragment_container for showFragment to
        // work.
        transaction.replace(R.id.fragment_container, fragment);
        // commitAllowingStateLoss lets the swap go through even after state was saved, at the cost
        // of the change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void removeFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    protected int getLayoutId() {
        return R.layout.jdframework_base_activity;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current fragment sees the key first; returning true there skips the default
        // handling.
        if (mFragment != null && mFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract void init();

    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    private <T extends BaseFragment> T instantiateFragment(Class<T> tClass) {
        return (T) Fragment.instantiate(this, tClass.getName(), null);
    }

    /**
     * Fragment.instantiate builds the class by name through its no-arg constructor and sets bundle
     * as its arguments; the cast is unchecked.
     */
    private <T extends BaseFragment> T instantiateFragment(Class<T> tClass, Bundle bundle) {
        return (T) Fragment.instantiate(this, tClass.getName(), bundle);
    }

    public void showFragment(BaseFragment fragment) {
        // The old fragment is removed in its own transaction, queued before the replace.
        if (mFragment != null) {
            removeFragment(mFragment);
            mFragment = null;
        }
        mFragment = fragment;
        replaceFragment(mFragment);
    }

    /**
     * 动态在此布局加载Fragment, 使用参数为空
     */
    public void showFragment(Class tClass) {
        showFragment(tClass, null);
    }

    /**
     * 动态在此布局加载Fragment, 可传递参数
     */
    public void showFragment(Class tClass, Bundle args) {
        if (mFragment != null) {
            removeFragment(mFragment);
            mFragment = null;
        }
        // tClass must name a BaseFragment subclass with a public no-arg constructor; args may be
        // null.
        mFragment = instantiateFragment(tClass, args);
        replaceFragment(mFragment);
    }

    @Override
    public void onBackPressed() {
        Config config = ConfigProvider.getConfigInstance();
        // Example: a press at 10000 ms with mClickTime 0 shows the toast and stores 10000; a
        // second press at 11500 is within 2000 ms, so it falls through to the fragment and normal
        // back handling. The root check runs before the fragment sees the press.
        if (config.isRootActivity(getClass().getName())) {
            if (System.currentTimeMillis() - mClickTime > 2000) {
                MainThreadUtil.toast("再次点击返回键退出应用");
                mClickTime = System.currentTimeMillis();
                return;
            }
        }
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
        // After the default handling, the activity is also finished through ActivityManager.
        ActivityManager.getInstance().finishActivity(this);
    }

    /**
     * Returns the extra for key, cast to the type of r, or r when there is no intent, no extras or
     * no value, or when the lookup throws. The cast is unchecked, so a wrong type shows up where
     * the caller uses the result. Example: extras {"id"=5} with r=0 returns 5.
     */
    public <T> T getIntentExtraParam(String key, T r) {
        try {
            if (this.getIntent() != null
                    && this.getIntent().getExtras() != null
                    && this.getIntent().getExtras().get(key) != null) {
                L.d("intent extra param : key(" + key + ") =====> value(" + this.getIntent().getExtras().get(key).toString() + ");");
                return (T) this.getIntent().getExtras().get(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return r;
    }

    public TipsView getTipsManager() {
        return mTips;
    }

    public BaseFragment getCurrentFragment() {
        return mFragment;
    }

    public void showInfoDialog(String appName, CharSequence message) {
        showInfoDialog(appName, message, null, "确定", null, null);
    }

    /**
     * The only button is the 确定 cancel button, so action runs as the cancel action when it is
     * tapped.
     */
    public void showInfoDialog(final String appName, final CharSequence message, final Action0 action) {
        showInfoDialog(appName, message, null, "确定", null, action);
    }

    public void showInfoDialog(final String appName, final CharSequence message,
                           final String destructiveTitle, final String cancelTitle,
                           final Action0 destructiveAction,
                           final Action0 cancelAction) {
        // Any dialog still shown is dropped at once, so only one info dialog is held at a time.
        if (mInfoDialog != null) {
            mInfoDialog.dismissImmediately();
            mInfoDialog = null;
        }
        mInfoDialog = new AlertView(appName, message, cancelTitle,
                TextUtils.isEmpty(destructiveTitle) ? null : new String[]{destructiveTitle},
                null, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // The dialog is dismissed first; then the cancel position runs cancelAction and
                // any other position runs destructiveAction.
                mInfoDialog.dismiss();
                if (position == AlertView.CANCEL_POSITION) {// 取消
                    if (cancelAction != null)
                        cancelAction.call();
                } else {// 点击确定
                    if (destructiveAction != null)
                        destructiveAction.call();
                }
            }
        });
        mInfoDialog.show();
    }

    public void hideImm() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // isActive() without a view only says some view is served; the keyboard is hidden for
        // this window's token, so it is never shown here.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void hideImm(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when view is the one the input method serves, and then takes
        // focus away from it.
        if (imm.isActive(view)) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }

    /**
     * 显示加载dialog
     */
    public void showLoadingView(String message, boolean cancel) {
        // Does nothing when no TipsView is set.
        if (getTipsManager() == null) {
            return;
        }
        getTipsManager().showLoadingView(message, cancel);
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

}
