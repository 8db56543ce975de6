/*
 * Shows a URL in a WebView and turns links of the custom "andr" scheme into app actions instead of
 * navigation. Its arguments come from WebActivity's bundle helpers: extra_url picks the page, and
 * the source tag plus push content id decide whether a read report is sent. initInternal sends
 * that report, while onLoading rebinds the title's back arrow, installs the WebViewClient that
 * filters links and certificate errors, and finally loads the URL. The report's result is only
 * logged and changes no screen state.
 */
package com.jd.jdmerchants.ui.common;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.LogoutEvent;
import com.jd.jdmerchants.model.requestparams.main.UpdateReadingStatusParams;
import com.jd.jdmerchants.utils.WebViewUtils;

import rx.functions.Action1;

public class WebFragment extends BaseAsyncFragment {
    private static final String TAG = "WebFragment";
    /**
     * A link whose text before "://" equals this is handled as a command and never loaded.
     */
    private static final String SCHEME_ANDROID = "andr";
    private static final String COMMAND_BACK = "backToStartPage";
    private static final String COMMAND_LOGIN = "backToLoginPage";

    @BindView(R.id.wv_product_info)
    WebView wvProductInfo;

    @Override
    protected void onLoading() {
        // The back arrow is rebound only when the host is a WebActivity: it steps back through
        // WebView history first and leaves the screen only when history is empty.
        if (getBaseActivity() instanceof WebActivity) {
            ((WebActivity) getBaseActivity()).getDefaultTitle().setLeftViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (wvProductInfo.canGoBack()) {
                        wvProductInfo.goBack();
                    }else {
                        getBaseActivity().onBackPressed();
                    }
                }
            });
        }

        initWebSettings(wvProductInfo);

        wvProductInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
                // Turns off the WebView's password saving on each navigation it offers for
                // override.
                webView.getSettings().setSavePassword(false);
                L.d("current url is = " + urlString);
                if (!TextUtils.isEmpty(urlString)) {
                    String[] strings = urlString.split("://");
                    if (strings == null || strings.length < 2) {
                        return true;
                    }
                    String scheme = strings[0];
                    String param = strings[1];
                    // Returning false lets the WebView load any non-andr link itself.
                    if (!SCHEME_ANDROID.equals(scheme)) {
                        //需要跳转的外部链接
                        return false;
                    }
                    // The back command is tested first, so a link containing both commands only
                    // goes back.
                    if (param.contains(COMMAND_BACK)) {
                        getBaseActivity().onBackPressed();
                        return true;
                    }
                    if (param.contains(COMMAND_LOGIN)) {
                        // Logout is not performed here; a LogoutEvent(false) is posted on RxBus
                        // for its subscribers to handle.
                        RxBus.getDefault().post(new LogoutEvent(false));
                        return true;
                    }
                }
                // An empty URL or an andr link with no known command falls through here and is
                // swallowed.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                L.d("WebFragment : onReceivedSslError! " + error.getUrl());
                // Cancelling stops loading the page with the failed certificate, with no prompt to
                // the user.
                handler.cancel();
            }
        });
        String url = getUrl();
        // A missing or empty extra_url leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            wvProductInfo.loadUrl(url);
        }
    }

    private void initWebSettings(WebView wvProductInfo) {
        WebViewUtils.initSetting(wvProductInfo);
    }


    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        updateReadingStatusWhenFromPushNotification();
    }

    private void updateReadingStatusWhenFromPushNotification(){
        // Bundles without the source key default to FROM_ACTIVITY, and no arguments at all gives
        // 0, so only bundles from getPushBundle reach the request.
        if (getDirectionFrom() == WebActivity.FROM_PUSH){
            String pushContentId = getPushContentId();
            if (!TextUtils.isEmpty(pushContentId)){
                // The first argument is a fixed "3"; the device's JPush registration id is
                // attached as the pusher id.
                UpdateReadingStatusParams readingParams = new UpdateReadingStatusParams("3", pushContentId);
                readingParams.setPusherid(JPushInterface.getRegistrationID(GlobalConfig.getInstance().getApplicationContext()));
                // The transformer ties the request to this fragment; success is only logged and
                // failure only prints the stack trace, with no retry.
                DataLayer.getInstance().getHomeService().updateReadingStatus(readingParams)
                        .compose(RxJavaHelper.<Void>getNetRequestTransformer(WebFragment.this))
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void animos) {
                                Log.d(TAG, "call: updateReadingStatusWhenFromPushNotification success");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    private String getUrl() {
        if (getArguments() != null) {
            return getArguments().getString("extra_url", "");
        }
        return "";
    }

    private int getDirectionFrom() {
        if (getArguments() != null) {
            return getArguments().getInt("KEY_ARGUMENT_DIRECTION_FROM", WebActivity.FROM_ACTIVITY);
        }
        // Matches neither FROM_PUSH nor FROM_ACTIVITY.
        return 0;
    }

    private String getPushContentId(){
        if (getArguments() != null){
            return getArguments().getString("KEY_ARGUMENT_PUSH_CONTENT_ID", "");
        }
        return "";
    }
}
