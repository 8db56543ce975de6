/*
 * The listener lives only in a field set through setMOnDialogConfirmListener, so it must be set on
 * each instance before confirm is tapped.
 */
package com.jd.jdmerchants.ui.core.answermanager.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.dialog.interfaces.OnDialogConfirmListener

/**
 * 问答回复弹窗: 确定时把输入的回复交给监听者，监听者返回true时关闭
 */
class AnswerDetailReplyDialog : DialogFragment() {

    private var mOnDialogConfirmListener: OnDialogConfirmListener<String>? = null

    fun setMOnDialogConfirmListener(listener: OnDialogConfirmListener<String>) {
        mOnDialogConfirmListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_answer_detail_reply, container, false)
        val edReply = view.findViewById(R.id.edAnswerDetailReply) as EditText
        view.findViewById<View>(R.id.tvAnswerDetailReplyConfirm).setOnClickListener {
            // The text is trimmed first, so surrounding spaces never reach the listener. With no
            // listener the call yields null, which is not true, so the dialog stays open.
            if (mOnDialogConfirmListener?.onConfirmClick(edReply.text.toString().trim()) == true) {
                dismiss()
            }
        }
        // Cancel closes without calling the listener.
        view.findViewById<View>(R.id.tvAnswerDetailReplyCancel).setOnClickListener {
            dismiss()
        }
        return view
    }

    companion object {
        /**
         * JvmStatic lets Java callers write AnswerDetailReplyDialog.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): AnswerDetailReplyDialog = AnswerDetailReplyDialog()
    }
}
