package com.jd.framework.base.view.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog drawn over the activity's content: Alert is a box in the middle, ActionSheet a button
 * list at the bottom. Buttons report their position to the OnItemClickListener (-1 for cancel,
 * then the destructive buttons, then the others); after a click the view dismisses itself unless
 * setIsAutoDismissWhenItemClicked(false).
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCEL_POSITION = -1;

    private final ViewGroup mDecorView;
    private final FrameLayout mRootView;
    private final LinearLayout mContentContainer;
    private final LinearLayout mExtContainer;
    private final OnItemClickListener mOnItemClickListener;
    private OnDismissListener mOnDismissListener;

    private boolean mCancelable = true;
    private boolean mAutoDismiss = true;
    private boolean mDismissing;

    public AlertView(String title, CharSequence msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        mDecorView = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);

        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRootView.setBackgroundColor(context.getResources().getColor(R.color.framework_mask));
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable) {
                    dismiss();
                }
            }
        });

        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
        int padding = dp(context, 16);
        mContentContainer.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                style == Style.Alert ? dp(context, 280) : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        mRootView.addView(mContentContainer, contentParams);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(17);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setGravity(Gravity.CENTER);
            mContentContainer.addView(tvTitle);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            tvMsg.setTextColor(Color.DKGRAY);
            tvMsg.setGravity(Gravity.CENTER);
            tvMsg.setPadding(0, padding / 2, 0, padding / 2);
            mContentContainer.addView(tvMsg);
        }
        mExtContainer = new LinearLayout(context);
        mExtContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.addView(mExtContainer);

        List<String> items = new ArrayList<>();
        if (destructive != null) {
            for (String s : destructive) {
                items.add(s);
            }
        }
        if (others != null) {
            for (String s : others) {
                items.add(s);
            }
        }
        int destructiveCount = destructive == null ? 0 : destructive.length;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(style == Style.Alert && items.size() < 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        mContentContainer.addView(buttons);
        if (!TextUtils.isEmpty(cancel) && style == Style.Alert) {
            addButton(buttons, cancel, CANCEL_POSITION, Color.DKGRAY);
        }
        for (int i = 0; i < items.size(); i++) {
            addButton(buttons, items.get(i), i, i < destructiveCount ? Color.RED : context.getResources().getColor(R.color.blue_light));
        }
        if (!TextUtils.isEmpty(cancel) && style == Style.ActionSheet) {
            addButton(buttons, cancel, CANCEL_POSITION, Color.DKGRAY);
        }
    }

    private void addButton(LinearLayout parent, String text, final int position, int textColor) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        button.setTextColor(textColor);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(AlertView.this, position);
                }
                if (mAutoDismiss) {
                    dismiss();
                }
            }
        });
        parent.addView(button, new LinearLayout.LayoutParams(
                parent.getOrientation() == LinearLayout.HORIZONTAL ? 0 : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    private static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addExtView(View extView) {
        mExtContainer.addView(extView);
    }

    public void setCancelable(boolean isCancelable) {
        mCancelable = isCancelable;
    }

    public void setIsAutoDismissWhenItemClicked(boolean isAutoDismiss) {
        mAutoDismiss = isAutoDismiss;
    }

    public void setOverlayTransparent(boolean transparent) {
        mRootView.setBackgroundColor(transparent ? Color.TRANSPARENT
                : mRootView.getResources().getColor(R.color.framework_mask));
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        mDismissing = false;
        mDecorView.addView(mRootView);
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    /**
     * Removes the view and tells the OnDismissListener; a second call before the next show does
     * nothing.
     */
    public void dismiss() {
        if (mDismissing) {
            return;
        }
        mDismissing = true;
        dismissImmediately();
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(this);
        }
    }

    /**
     * Removes the view at once without telling the OnDismissListener.
     */
    public void dismissImmediately() {
        mDecorView.removeView(mRootView);
    }
}
