/*
 * Shows one question's details and lets the user reply to it. The question comes from the fragment
 * arguments, and onLoading fetches the detail by its questionid. bindData writes the result into
 * the layout, showing the reply area only for status id "1". The reply button opens
 * AnswerDetailReplyDialog and submits the text with the question and sku ids; on success it posts
 * UpdateAnswerManageHomeListEvent and closes the host activity. A copy icon puts the displayed
 * question id on the clipboard.
 */
package com.jd.jdmerchants.ui.core.answermanager.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerDetailParams
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerQuestionParams
import com.jd.jdmerchants.model.response.answermanage.AnswerDetailInfo
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeModel
import com.jd.jdmerchants.ui.common.dialog.interfaces.OnDialogConfirmListener
import com.jd.jdmerchants.ui.core.answermanager.dialog.AnswerDetailReplyDialog
import com.jd.jdmerchants.ui.core.answermanager.event.UpdateAnswerManageHomeListEvent
import com.jd.jdmerchants.utils.ClipboardUtils
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * 问答详情页fg
 */
class AnswerManageDetailFragment : BaseAsyncFragment() {

    /**
     * Read once on first use; if the argument is missing or is not an AnswerHomeModel, a
     * default-constructed model is used, so both requests below still run with its default ids.
     */
    private val mHomeModel by lazy {
        arguments?.getSerializable("KEY_INTENT_ANSWER_DETAIL_MODEL")
                as? AnswerHomeModel ?: AnswerHomeModel()
    }

    override fun getLayoutId() = R.layout.answer_manage_detail


    /**
     * Only wires the click listeners here; loading the detail happens separately in onLoading.
     */
    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onLoading() {
        fetchDetailData()
    }

    private fun initView() {
        // 回复
        view!!.findViewById<TextView>(R.id.tvAnswerDetailReply).setOnClickListener {
            StatisticsManager.sendClickStatistics(context, "JDMerchants_201602244|75")
            // A new dialog is made on each tap, and the listener captures it so toasts use the
            // dialog's context.
            val dialog = AnswerDetailReplyDialog.newInstance()
            dialog.setMOnDialogConfirmListener(object : OnDialogConfirmListener<String> {
                override fun onConfirmClick(item: String?): Boolean {
                    // TextUtils.isEmpty is true for null as well as "", so the item!! below cannot
                    // throw; empty input shows a hint and is the only path that returns false.
                    if (TextUtils.isEmpty(item)) {
                        HintUtils.showShortToast(dialog.context, "请输入回复内容")
                        return false
                    }
                    // The submit is asynchronous: true is returned straight away, before its
                    // result is known, and a failure only prints the error and shows a message.
                    DataLayer.getInstance().answerManagerService
                            .submitAnswerQuestion(AnswerQuestionParams(mHomeModel.questionid,
                                    mHomeModel.skuid, item!!))
                            .compose(RxJavaHelper.getNetRequestTransformer(
                                    this@AnswerManageDetailFragment))
                            .subscribe({
                                HintUtils.showShortToast(dialog.context, "回复成功")
                                // The refresh event is sent before the host activity is finished;
                                // its name ties it to updating the question list.
                                sendEvent(UpdateAnswerManageHomeListEvent())
                                ActivityManager.getInstance().finishActivity(baseActivity)
                            }, {
                                it?.printStackTrace()
                                HintUtils.showErrorMessage(dialog.context, it)
                            })
                    return true
                }
            })
            dialog.show(childFragmentManager, AnswerDetailReplyDialog::class.java.simpleName)
        }

        // 复制提问编号
        view!!.findViewById<ImageView>(R.id.ivAnswerDetailCopy).setOnClickListener {
            // Copies what the question-id TextView currently shows, trimmed, so before bindData
            // has run it copies the layout's initial text, not mHomeModel.questionid.
            ClipboardUtils.add(context,
                    view!!.findViewById<TextView>(R.id.tvAnswerDetailQuestionId).text
                            .toString().trim())
        }
    }

    /**
     * 获取详情数据
     */
    private fun fetchDetailData() {
        // Requests the detail for the questionid taken from the arguments; a successful response
        // goes to bindData, and an error is printed and shown as a message.
        DataLayer.getInstance().answerManagerService
                .fetchAnswerDetail(AnswerDetailParams(mHomeModel.questionid))
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    bindData(it)
                }, {
                    it?.printStackTrace()
                    HintUtils.showErrorMessage(context, it)
                })
    }

    /**
     * 绑定数据
     */
    private fun bindData(info: AnswerDetailInfo?) {
        // A null response leaves the layout untouched, including the reply area's initial
        // visibility.
        if (info == null) {
            return
        }

        view!!.findViewById<TextView>(R.id.tvAnswerDetailQuestionId).text = info.questionid
        view!!.findViewById<TextView>(R.id.tvAnswerDetailQuestionStatus).text = info
                .questionstatus
        view!!.findViewById<TextView>(R.id.tvAnswerDetailQuestionCreateTime).text = info
                .createdate
        view!!.findViewById<TextView>(R.id.tvAnswerDetailBrandName).text = info.brandname
        view!!.findViewById<TextView>(R.id.tvAnswerDetailFCategory).text = info.fname
        view!!.findViewById<TextView>(R.id.tvAnswerDetailSCategory).text = info.sname
        view!!.findViewById<TextView>(R.id.tvAnswerDetailTCategory).text = info.tname
        view!!.findViewById<TextView>(R.id.tvAnswerDetailSkuName).text = info.skuname
        view!!.findViewById<TextView>(R.id.tvAnswerDetailQuestionContent).text = info
                .questiondes
        // Only the exact string "1" shows the reply area; for example "2", an empty string or null
        // all fall to else and set it GONE, so replying is reachable only for that status.
        when (info.questionstatusid) {
        // 状态为"1"时显示回复按钮
            "1" -> view!!.findViewById<LinearLayout>(R.id.containerAnswerDetailReply)
                    .visibility = View.VISIBLE
        // 其余状态隐藏回复按钮
            else -> view!!.findViewById<LinearLayout>(R.id.containerAnswerDetailReply)
                    .visibility = View.GONE
        }

    }

}
