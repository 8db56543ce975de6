package com.jd.jdmerchants.ui.main.fragment

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.jdmerchants.R
import com.jd.jdmerchants.utils.WebViewUtils

/**
 * @describe 反馈列表 Web 页面 Fragment
 */
class FeedbackListWebFragment : BaseAsyncFragment() {

    companion object {

        /**
         * WEB 反馈地址参数键
         */
        private const val KEY_INTENT_FEEDBACK_WEB_URL = "KEY_INTENT_FEEDBACK_WEB_URL"

        @JvmStatic
        fun newInstance(url: String) = FeedbackListWebFragment().apply {
            val bundle = Bundle().apply {
                putString(KEY_INTENT_FEEDBACK_WEB_URL, url)
            }
            arguments = bundle
        }
    }

    override fun getLayoutId() = R.layout.fragment_feedback_list_web

    override fun onLoading() {
    }

    private fun requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        // The client must be set before the first loadUrl so that navigation within the page goes
        // through it.
        initWebView()
    }

    private fun initWebView() {
        // requireView throws IllegalStateException if the view is not yet created or already
        // destroyed. This holds here and in refreshData, so refreshData must only be called while
        // the view exists.
        WebViewUtils.initSetting(requireView().findViewById(R.id.webFeedbackList))
        requireView().findViewById<WebView>(R.id.webFeedbackList).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return false
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val url = request?.url?.toString()
                    view?.loadUrl(url)
                }
                return false
            }
        }
        // 获取地址
        val feedbackUrl = getWebUrl()
        // 加载地址
        requireView().findViewById<WebView>(R.id.webFeedbackList).loadUrl(feedbackUrl)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // 获取地址
        val feedbackUrl = getWebUrl()
        // 加载地址
        requireView().findViewById<WebView>(R.id.webFeedbackList).loadUrl(feedbackUrl)
    }

    /**
     * 配置 WebView 信息
     *
     * @param settings 设置对象
     */
    private fun setupWebView(settings: WebSettings?) {
        settings ?: return
        // 开启应用缓存
        settings.setAppCacheEnabled(true)
        // 启用 JavaScript
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        // 加载 js，允许自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        // 是否支持缩放
        settings.setSupportZoom(true)
        // 是否需要缩放控制工具
        settings.builtInZoomControls = true
        // JS 安全策略适配, 限制 file 协议的 JS 通过 file URL 加载的 JS 读取其他的本地文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 禁止 file 协议加载 JavaScript
            settings.allowFileAccessFromFileURLs = false
            // 禁止通过 file url 加载的 Javascript 读取其他的本地文件
            settings.setAllowUniversalAccessFromFileURLs(false)
        }
        // 适配 http 和 https 混用问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 表示始终允许加载 http 和 https 混合内容
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // 不保存密码,防止弹出保存密码提示框
        settings.savePassword = false
    }

    /**
     * 获取 web 地址
     */
    private fun getWebUrl(): String {
        arguments?.let {
            // Returns an empty string when no URL was stored, and the elvis covers the
            // platform-typed result. Both initWebView and refreshData pass this value straight to
            // loadUrl.
            return it.getString(KEY_INTENT_FEEDBACK_WEB_URL, "") ?: ""
        }
        // Reached only when the fragment was created without arguments, for example without
        // newInstance.
        return ""
    }
}
