/*
 * Wraps three SVProgressHUD instances built on one Activity: a loading spinner, an
 * info/success/error message, and a progress display. The show methods set a priority. Any loading
 * variant returns without showing if the info or progress HUD is visible. Every message call and
 * every progress call first immediately dismisses whichever of the other two is showing. Callers
 * start progress with showProgressView and then push values through setProgress.
 */
package com.jd.framework.base.view;

import android.app.Activity;

import com.jd.framework.base.view.svprogresshud.SVProgressHUD;
import com.jd.framework.base.view.svprogresshud.SVProgressHUD.SVProgressHUDMaskType;

/**
 * 提示View，内部有三个SVProgressHUD：
 * 
 * <pre>
 * 	(1)加载中View：showLoadingView...开头的函数；
 * 	(2)信息View：显示信息、成功、错误提示；
 * 	(3)进度View：showProgressView()，setProgress(int progress)；
 * </pre>
 * 
 */
public class TipsView {

    /**
     * Loading spinner; it is never shown while mInfoView or mProgressView is showing.
     */
    private SVProgressHUD mLoadingView;
    /**
     * Info, success and error messages all go through this single HUD.
     */
    private SVProgressHUD mInfoView;
    /**
     * Progress HUD whose ProgressBar is reset by showProgressView and advanced by setProgress.
     */
    private SVProgressHUD mProgressView;


    public TipsView(Activity act) {
        mLoadingView = new SVProgressHUD(act);
        mInfoView = new SVProgressHUD(act);
        mProgressView = new SVProgressHUD(act);
    }

    /**
     * 关闭 Loading View
     */
    public void dismissLoadingView() {
        mLoadingView.dismiss();
    }

    /**
     * 关闭 Info View
     */
    public void dismissInfoView() {
        mInfoView.dismiss();
    }

    /**
     * 关闭 Progress View
     */
    public void dismissProgressView() {
        mProgressView.dismiss();
    }

    /**
     * 立即取消Loading View
     */
    public void dismissLoadingViewImmediately() {
        mLoadingView.dismissImmediately();
    }

    /**
     * 立即取消Info View
     */
    public void dismissInfoViewImmediately() {
        mInfoView.dismissImmediately();
    }

    /**
     * 立即取消Progress View
     */
    public void dismissProgressViewImmediately() {
        mProgressView.dismissImmediately();
    }

    /**
     * 多个View显示时，该方法会将Loading和Progress窗口隐藏掉
     */
    private void closeLoadingAndProgressView() {
        // Only HUDs that are currently showing are closed, and they are closed with
        // dismissImmediately rather than dismiss.
        if (mLoadingView.isShowing()) {
            dismissLoadingViewImmediately();
        }
        if (mProgressView.isShowing()) {
            dismissProgressViewImmediately();
        }
    }

    /**
     * 多个View显示时，该方法会将Loading和Info窗口隐藏掉
     */
    private void closeLoadingAndInfoView() {
        if (mLoadingView.isShowing()) {
            dismissLoadingViewImmediately();
        }
        if (mInfoView.isShowing()) {
            dismissInfoViewImmediately();
        }
    }

    /**
     * 显示加载中View，带遮罩
     * 
     * @param isCancelable 加载中View是否可以被触发后关闭
     */
    public void showLoadingView(boolean isCancelable) {
        showLoadingView("加载中...", isCancelable);
    }

    /**
     * 显示加载中View，带遮罩
     * 
     * @param displayMsg 显示的消息内容
     * @param isCancelable 加载中View是否可以被触发后关闭
     */
    public void showLoadingView(String displayMsg, boolean isCancelable) {
        // Loading has the lowest priority: while a message or progress HUD is up, the call is
        // ignored and no spinner appears.
        if (mInfoView.isShowing()) {
            return;
        }
        if (mProgressView.isShowing()) {
            return;
        }

        // The isCancelable flag picks BlackCancel over Black; the NoMask variants use ClearCancel
        // and Clear instead.
        if (isCancelable) {
            mLoadingView.showWithStatus(displayMsg, SVProgressHUDMaskType.BlackCancel);
        } else {
            mLoadingView.showWithStatus(displayMsg, SVProgressHUDMaskType.Black);
        }
    }

    /**
     * 显示加载中View，不带遮罩
     * 
     * @param isCancelable 加载中View是否可以被触发后关闭
     */
    public void showLoadingViewNoMask(boolean isCancelable) {
        showLoadingViewNoMask("加载中...", isCancelable);
    }

    /**
     * 显示加载中View，不带遮罩
     * 
     * @param displayMsg 显示的消息内容
     * @param isCancelable 加载中View是否可以被触发后关闭
     */
    public void showLoadingViewNoMask(String displayMsg, boolean isCancelable) {
        if (mInfoView.isShowing()) {
            return;
        }
        if (mProgressView.isShowing()) {
            return;
        }

        if (isCancelable) {
            mLoadingView.showWithStatus(displayMsg, SVProgressHUDMaskType.ClearCancel);
        } else {
            mLoadingView.showWithStatus(displayMsg, SVProgressHUDMaskType.Clear);
        }
    }

    /**
     * 显示简单的加载中View，不带文字
     */
    public void showLoadingViewNoMessage() {
        if (mInfoView.isShowing()) {
            return;
        }
        if (mProgressView.isShowing()) {
            return;
        }

        // Uses the HUD's plain show, with no status text and no mask type argument.
        mLoadingView.show();
    }

    /**
     * 显示信息View，带遮罩
     */
    public void showInfoViewWithMask(String displayMsg) {
        // Loading and progress are closed first, so a message always wins over them. Any later
        // showLoadingView call is then ignored until this HUD is dismissed.
        closeLoadingAndProgressView();

        mInfoView.showInfoWithStatus(displayMsg, SVProgressHUDMaskType.Black);
    }

    /**
     * 显示信息View，不带遮罩
     */
    public void showInfoViewNoMask(String displayMsg) {
        closeLoadingAndProgressView();

        mInfoView.showInfoWithStatus(displayMsg, SVProgressHUDMaskType.Clear);
    }

    /**
     * 显示成功View，带遮罩
     */
    public void showSuccessViewWithMask(String displayMsg) {
        closeLoadingAndProgressView();

        mInfoView.showSuccessWithStatus(displayMsg, SVProgressHUDMaskType.Black);
    }

    /**
     * 显示成功View，不带遮罩
     */
    public void showSuccessViewNoMask(String displayMsg) {
        closeLoadingAndProgressView();

        mInfoView.showSuccessWithStatus(displayMsg, SVProgressHUDMaskType.Clear);
    }

    /**
     * 显示错误View，带遮罩
     */
    public void showErrorViewWithMask(String displayMsg) {
        closeLoadingAndProgressView();

        mInfoView.showErrorWithStatus(displayMsg, SVProgressHUDMaskType.Black);
    }

    /**
     * 显示错误View，不带遮罩
     * 
     * @param displayMsg 显示的消息
     */
    public void showErrorViewNoMask(String displayMsg) {
        closeLoadingAndProgressView();

        mInfoView.showErrorWithStatus(displayMsg, SVProgressHUDMaskType.Clear);
    }

    /*************************
     * 进度条 相关函数
     *****************************/

    public void showProgressView() {
        // Loading and info are closed first. The bar is reset to 0 before showing, so it matches
        // the "0 %" label instead of keeping the last run's value.
        closeLoadingAndInfoView();

        mProgressView.getProgressBar().setProgress(0);
        mProgressView.showWithProgress("0 %", SVProgressHUDMaskType.Black);

    }

    public void setProgress(int progress) {
        // Each update also closes loading and info, so a message shown during progress is removed
        // by the next update.
        closeLoadingAndInfoView();

        // Once the bar's progress equals its max, later calls change nothing. With max 100, after
        // setProgress(100) a call to setProgress(40) leaves the bar and the text at 100 %; only
        // showProgressView resets it.
        if (mProgressView.getProgressBar().getMax() != mProgressView.getProgressBar().getProgress()) {
            mProgressView.getProgressBar().setProgress(progress);
            mProgressView.setText(progress + " %");
        }
    }
}
