/*
 * Lets the React side submit a reply to a comment. submitReply wraps the comment id and text in
 * JudgeReplyParams, sends them through the data layer's judge manage service, and switches to the
 * main thread. For each result emitted, it then posts a JudgeManageHomeUpdateEvent on the RxBus.
 */
package com.jd.jdmerchants.ui.core.judgemanage.reactnative

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.jd.framework.utils.RxBus
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeReplyParams
import com.jd.jdmerchants.ui.core.judgemanage.events.JudgeManageHomeUpdateEvent
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * 评价详情的原生模块: 提交对评价的回复，成功后通知评价列表刷新
 */
class JudgeManageDetailModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String = "JudgeManageDetailModule"

    /**
     * The refresh event carries 1 and is sent only from doOnNext. A failed submission therefore
     * reaches the subscriber as an error, and no refresh event is posted.
     */
    fun submitReply(commentid: String, content: String): Observable<String> =
            DataLayer.getInstance().judgeManageService
                    .submitJudgeReply(JudgeReplyParams(commentid, content))
                    // the list reloads on the main thread, where its views are
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { RxBus.getInstance().send(JudgeManageHomeUpdateEvent(1)) }
}
