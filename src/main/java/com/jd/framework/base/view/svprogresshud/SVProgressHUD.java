package com.jd.framework.base.view.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jd.framework.R;

/**
 * Heads-up box over the activity's content: a spinner with a status, a progress bar, or an
 * info/success/error message that goes away by itself. Black masks dim the screen, Clear ones do
 * not; both block touches, and the *Cancel types let a tap dismiss the box.
 */
public class SVProgressHUD {

    public enum SVProgressHUDMaskType {
        Clear,
        ClearCancel,
        Black,
        BlackCancel
    }

    private static final long MESSAGE_DISMISS_DELAY = 1500;

    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final View mStateMark;
    private final ProgressBar mSpinner;
    private final ProgressBar mProgressBar;
    private final TextView mTvMsg;
    private boolean mCancelable;

    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SVProgressHUD(Context context) {
        mDecorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable) {
                    dismiss();
                }
            }
        });

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(context.getResources().getColor(R.color.framework_hud_background));
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        mRootView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mStateMark = new View(context);
        box.addView(mStateMark, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        mSpinner = new ProgressBar(context);
        box.addView(mSpinner);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        box.addView(mProgressBar, new LinearLayout.LayoutParams(padding * 8, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.WHITE);
        mTvMsg.setGravity(Gravity.CENTER);
        box.addView(mTvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void showView(SVProgressHUDMaskType maskType, View indicator, int markColor, String text) {
        mRootView.removeCallbacks(mDismissRunnable);
        mRootView.animate().cancel();
        mRootView.setAlpha(1f);
        mCancelable = maskType == SVProgressHUDMaskType.BlackCancel || maskType == SVProgressHUDMaskType.ClearCancel;
        boolean black = maskType == SVProgressHUDMaskType.Black || maskType == SVProgressHUDMaskType.BlackCancel;
        mRootView.setBackgroundColor(black ? mRootView.getResources().getColor(R.color.framework_mask) : Color.TRANSPARENT);
        mStateMark.setVisibility(indicator == mStateMark ? View.VISIBLE : View.GONE);
        mStateMark.setBackgroundColor(markColor);
        mSpinner.setVisibility(indicator == mSpinner ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(indicator == mProgressBar ? View.VISIBLE : View.GONE);
        mTvMsg.setText(text);
        mTvMsg.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (mRootView.getParent() == null) {
            mDecorView.addView(mRootView);
        }
    }

    private void showMessage(String status, SVProgressHUDMaskType maskType, int markColor) {
        showView(maskType, mStateMark, markColor, status);
        mRootView.postDelayed(mDismissRunnable, MESSAGE_DISMISS_DELAY);
    }

    public void show() {
        showView(SVProgressHUDMaskType.Black, mSpinner, 0, null);
    }

    public void showWithStatus(String status, SVProgressHUDMaskType maskType) {
        showView(maskType, mSpinner, 0, status);
    }

    public void showWithProgress(String status, SVProgressHUDMaskType maskType) {
        showView(maskType, mProgressBar, 0, status);
    }

    public void showInfoWithStatus(String status, SVProgressHUDMaskType maskType) {
        showMessage(status, maskType, mRootView.getResources().getColor(R.color.blue_light));
    }

    public void showSuccessWithStatus(String status, SVProgressHUDMaskType maskType) {
        showMessage(status, maskType, Color.GREEN);
    }

    public void showErrorWithStatus(String status, SVProgressHUDMaskType maskType) {
        showMessage(status, maskType, Color.RED);
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public void setText(String text) {
        mTvMsg.setText(text);
        mTvMsg.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /**
     * Fades the box out, then removes it.
     */
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        mRootView.removeCallbacks(mDismissRunnable);
        mRootView.animate().alpha(0f).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismissImmediately();
            }
        });
    }

    public void dismissImmediately() {
        mRootView.removeCallbacks(mDismissRunnable);
        mRootView.animate().cancel();
        mDecorView.removeView(mRootView);
    }
}
