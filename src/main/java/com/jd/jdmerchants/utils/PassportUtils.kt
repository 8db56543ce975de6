/*
 * Turns a target URL into a jump link that carries a token from GlobalConfig's login helper.
 * transfer builds a JSON request and gets its answer asynchronously through one of three
 * callbacks. On success it builds the link and passes it to onSuccessAction. On error it shows the
 * errMsg field of the error JSON as a toast. On fail it shows a fixed toast and logs the failure.
 * onSuccessAction runs only on the success path.
 */
package com.jd.jdmerchants.utils

import android.content.Context

import com.jd.jdmerchants.config.GlobalConfig

import jd.wjlogin_sdk.common.listener.OnReqJumpTokenCallback
import jd.wjlogin_sdk.model.FailResult

import com.jd.framework.utils.log.L

import kotlin.jvm.JvmStatic

import org.json.JSONException
import org.json.JSONObject

import java.net.URLEncoder

class PassportUtils {

    companion object {

        //申请跳转token，成功后拼接出带token的跳转链接
        @JvmStatic
        fun transfer(context: Context, originUrl: String, onSuccessAction: (String) -> Unit) {
            val jsonObject = JSONObject()
            try {
                // Request body: {"action":"to","app":"jdmerchants","to":originUrl}.
                jsonObject.put("action", "to")
                jsonObject.put("app", "jdmerchants")
                jsonObject.put("to", originUrl)
                GlobalConfig.getInstance().loginHelper.reqJumpToken(jsonObject.toString(), object : OnReqJumpTokenCallback {
                    override fun onSuccess(url: String, wjmpKey: String) {
                        // The result has the form url?wjmpkey=<key>&to=<originUrl>, with originUrl
                        // URL-encoded as a single query value.
                        val newUrl = (url
                                + "?" + "wjmpkey" + "=" + wjmpKey
                                + "&" + "to" + "=" + URLEncoder.encode(originUrl, "UTF-8"))

                        // Example: an originUrl of a/b?c=1 is appended as to=a%2Fb%3Fc%3D1.
                        onSuccessAction(newUrl)
                    }

                    override fun onError(s: String) {
                        try {
                            // If s is not JSON or has no errMsg, the exception is only printed and
                            // no toast appears.
                            val errMsg = JSONObject(s).getString("errMsg")

                            HintUtils.showShortToast(context, errMsg)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                    // Unlike onError, this shows a fixed message and logs failResult.message.
                    override fun onFail(failResult: FailResult) {
                        HintUtils.showShortToast(context, "\u8df3\u8f6c\u9875\u9762\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                        L.e(failResult.message)
                    }
                })
            } catch (e: JSONException) {
                // Reached if building the request throws, and the user then sees a fixed toast.
                e.printStackTrace()
                HintUtils.showShortToast(context, "\u8df3\u8f6c\u9875\u9762\u51fa\u73b0\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
            }

        }
    }
}
