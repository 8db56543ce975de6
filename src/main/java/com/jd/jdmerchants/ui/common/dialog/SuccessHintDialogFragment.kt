/*
 * Success hint dialog: newInstance stores the message in the arguments bundle, onCreate reads it
 * back into mMessage, and onViewCreated shows it in tvDialogHintMessage. Passing the text through
 * arguments rather than a constructor lets it survive when the platform re-creates the fragment.
 */
package com.jd.jdmerchants.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jd.jdmerchants.R
import com.jd.jdmerchants.utils.getBasicDialog
import kotlinx.android.synthetic.main.dialog_hint_on_success.*

/**
 * 成功提示dialog
 * */
class SuccessHintDialogFragment : DialogFragment() {

    var mMessage:String = ""
    companion object {
        fun newInstance(message:String) =
                SuccessHintDialogFragment().apply {
                    arguments = Bundle().apply {
                        // This key must match the one read in parseArguments.
                        putString("key_argument_dialog_hint_message",message)
                    }
                }
    }

    fun parseArguments(){
        // Missing arguments or a missing key both give an empty message.
        mMessage = arguments?.getString("key_argument_dialog_hint_message") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return getBasicDialog(context!!, R.layout.dialog_hint_on_success)
    }

    override fun setupDialog(dialog: Dialog?, style: Int) {
        // Lets a touch outside the dialog close it.
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_hint_on_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvDialogHintMessage.text = mMessage
    }
}
