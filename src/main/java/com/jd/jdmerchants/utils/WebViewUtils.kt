/*
 * Applies one fixed set of WebSettings to a WebView: JavaScript, zoom controls and DOM storage on,
 * file access and saved passwords off.
 */
package com.jd.jdmerchants.utils

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewUtils {
    @JvmStatic
    fun initSetting(webView: WebView) = with(webView) {
    settings.javaScriptEnabled = true
    settings.builtInZoomControls = true// 显示放大缩小控制器
    settings.domStorageEnabled = true
    settings.allowFileAccess = false
    // The file-URL settings exist from API 16 and mixed-content mode from API 21, so each is gated
    // by SDK level.
    if (Build.VERSION.SDK_INT >= 16) {
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }
    if (Build.VERSION.SDK_INT >= 21) {
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    settings.savePassword = false
}
}
