/*
 * Shows one review passed in the intent and lets the merchant reply to it. init reads the
 * JudgeHomeModel from the extras, puts the detail layout into the fragment container and fills in
 * the product name and review text. The submit button sends a non-empty reply through
 * JudgeManageDetailModule, then toasts and finishes the page on success, or shows the error.
 */
package com.jd.jdmerchants.ui.core.judgemanage.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.facebook.react.bridge.ReactApplicationContext
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeModel
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity
import com.jd.jdmerchants.ui.core.judgemanage.reactnative.JudgeManageDetailModule
import com.jd.jdmerchants.utils.HintUtils
import rx.functions.Action1

/**
 * 评价详情: 展示一条评价，并通过 JudgeManageDetailModule 提交回复
 */
class JudgeManageDetailActivity : BasicTitleActivity() {

    override fun init() {
        // The caller must put a JudgeHomeModel under this key; a missing extra makes this non-null
        // cast throw.
        val model = intent?.extras?.getSerializable("KEY_ARGUMENT_JUDGE_MANAGE_DETAIL_MODEL") as JudgeHomeModel
        val container = findViewById(R.id.fragment_container) as ViewGroup
        // With attachToRoot true the layout is added to the container and the container itself is
        // returned, so the lookups below search inside it.
        val content = LayoutInflater.from(this).inflate(R.layout.activity_judge_manage_detail, container, true)
        (content.findViewById(R.id.tvJudgeDetailSkuName) as TextView).text = model.skuname
        (content.findViewById(R.id.tvJudgeDetailContent) as TextView).text = model.commentcontent
        val edReply = content.findViewById(R.id.edJudgeDetailReply) as EditText
        val module = JudgeManageDetailModule(ReactApplicationContext(applicationContext))
        content.findViewById<View>(R.id.btnJudgeDetailSubmit).setOnClickListener {
            // Trimming first makes a reply of only spaces count as empty.
            val reply = edReply.text.toString().trim()
            if (TextUtils.isEmpty(reply)) {
                HintUtils.showShortToast(this, "请输入回复内容")
            } else {
                // The module sends the list refresh event before this subscriber's success
                // callback runs.
                module.submitReply(model.commentid, reply)
                        .compose(RxJavaHelper.getNetRequestTransformer<String>(this))
                        .subscribe(Action1 {
                            HintUtils.showShortToast(this, "回复成功")
                            ActivityManager.getInstance().finishActivity(this)
                        }, Action1 { t -> HintUtils.showErrorMessage(this, t) })
            }
        }
    }

    override fun getDefaultTitleText(): String = "评价详情"
}
