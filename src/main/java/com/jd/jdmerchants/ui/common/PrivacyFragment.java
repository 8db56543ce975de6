/*
 * Shows the privacy agreement text with agree and disagree actions. Part of the third paragraph is
 * underlined, coloured and clickable, and opens the policy page in WebActivity. Agree resumes the
 * splash flow when the host is SplashActivity and otherwise finishes the host. Disagree shows a
 * dialog that is built on first use; its confirm button only dismisses it, and onStop also
 * dismisses it.
 */
package com.jd.jdmerchants.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.splash.SplashActivity;

/**
 * description: 隐私协议弹窗
 */

public class PrivacyFragment extends BaseAsyncFragment {

    @BindView(R.id.tv_privacy_part3)
    TextView mTvPart3;

    @BindView(R.id.tv_privacy_disagree)
    TextView mTvDisagree;

    @BindView(R.id.tv_privacy_agree)
    TextView mTvAgree;

    /**
     * Filled from the string resource when the views are bound; it is the text that gets the link
     * span.
     */
    @BindString(R.string.splash_privacy_part3)
    String CONTENT_PRIVACY_PART3;

    private Dialog mDisagreeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy;
    }


    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        mTvPart3.setText(generatePrivacyPart3Content(CONTENT_PRIVACY_PART3));
    }

    @Override
    protected void onLoading() {

    }

    @Override
    public void onStop() {
        // Dismissing here stops the dialog from staying up after the fragment stops; the Dialog
        // object is kept and reused on the next disagree click.
        if (mDisagreeDialog != null && mDisagreeDialog.isShowing()) {
            mDisagreeDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * 第三段文字设置下划线、点击跳转和颜色
     */
    private SpannableString generatePrivacyPart3Content(String content) {
        SpannableString res = new SpannableString(content);

        UnderlineSpan underlineSpan = new UnderlineSpan();

        // Characters 4 to 11 (the end index 12 is exclusive) get the underline, click and colour
        // spans. The string must be at least 12 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        res.setSpan(underlineSpan, 4, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan's
        // onClick.
        mTvPart3.setMovementMethod(LinkMovementMethod.getInstance());

        res.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // Extras for WebActivity: the policy page address, the same title PrivacyActivity
                // uses, and a flag for showing a title bar.
                bundle.putString("extra_url", "https://privacy.example/help/app/private_policy.html");
                bundle.putString("extra_title", "示例隐私政策");
                bundle.putBoolean("extra_is_need_title", true);

                ActivityManager.getInstance().startActivity(getContext(), WebActivity.class, bundle);
            }
        }, 4, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        res.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.font_dark_red)), 4, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return res;
    }

    @OnClick(R.id.tv_privacy_disagree)
    void onDisagreeClick() {

        // Built on first use and kept in mDisagreeDialog, so later clicks reuse the same instance
        // and its listener.
        if (mDisagreeDialog == null) {
            mDisagreeDialog = new Dialog(getContext());
            Window window = mDisagreeDialog.getWindow();
            if (window != null) {
                // requestFeature must run before setContentView, which is why the no-title feature
                // is set here first.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }

            mDisagreeDialog.setTitle("");
            // Tapping outside the dialog does not close it.
            mDisagreeDialog.setCanceledOnTouchOutside(false);
            View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_disagree, null);
            mDisagreeDialog.setContentView(dialogView);
            initDisagreeDialog(dialogView);
        }

        mDisagreeDialog.show();
    }

    @OnClick(R.id.tv_privacy_agree)
    void onAgreeClick() {

        // Agreeing at the start hands control back to the splash activity; opened on its own
        // (PrivacyActivity), agreeing closes the screen.
        if (getActivity() instanceof SplashActivity) {
            getParentActivity(SplashActivity.class).checkIfNeedGuide();
        } else {
            ActivityManager.getInstance().finishActivity(getActivity());
        }
    }

    private void initDisagreeDialog(View view) {

        // With a null view the confirm button gets no listener.
        if (view == null) {
            return;
        }

        view.findViewById(R.id.tv_dialog_privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mDisagreeDialog != null && mDisagreeDialog.isShowing()) {
                    mDisagreeDialog.dismiss();
                }
            }
        });
    }

}
