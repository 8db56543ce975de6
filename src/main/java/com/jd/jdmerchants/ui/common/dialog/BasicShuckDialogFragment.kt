/*
 * Generic dialog shell that builds a shared frame with a title, a confirm button and a cancel
 * button, then inflates a subclass body into scheduleFrameLayout. Subclasses supply the body
 * layout and may override the title and confirm text. They call updateResultOnConfirm before the
 * user confirms, so the confirm click can hand result to the listener, whose answer decides
 * whether the dialog closes.
 */
package com.jd.jdmerchants.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jd.jdmerchants.R
import com.jd.jdmerchants.ui.common.dialog.interfaces.OnDialogConfirmListener
import com.jd.jdmerchants.utils.getBasicDialog
import kotlinx.android.synthetic.main.dialog_basic_shuck.*

abstract class BasicShuckDialogFragment<T> : DialogFragment() {

    // The listener's return value on confirm decides dismissal; with no listener set, the
    // comparison with true fails, so confirm never closes the dialog.
    var mOnDialogConfirmListener: OnDialogConfirmListener<T>? = null
    //用于返回的对象
    var result: T ? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return getBasicDialog(context!!,R.layout.dialog_basic_shuck)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return View.inflate(context,R.layout.dialog_basic_shuck,container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //添加子类Body部分布局资源
        View.inflate(context,getTheRestOfLayoutId(),scheduleFrameLayout)

        init()
        onBodyViewCreated()
    }

    /**
     * 在子类布局初始化完毕后执行
     * */
    abstract fun onBodyViewCreated()

    protected open fun getDialogTitle():String{
        return ""
    }

    protected open fun getConfirmText():String{
        return ""
    }

    abstract fun getTheRestOfLayoutId():Int

    /**
     * 子类执行确定指令时需要调用此方法更新此dialog返回的对象
     * */
    fun updateResultOnConfirm(t:T){
        result = t
    }

    private fun init(){
        tvDialogShuckTitle.text = getDialogTitle()
        tvDialogShuckConfirm.text = getConfirmText()
        tvDialogShuckConfirm.setOnClickListener {
            // result stays null until updateResultOnConfirm is called, in which case the listener
            // receives null.
            if(mOnDialogConfirmListener?.onConfirmClick(result) == true)
                this.dismiss()
        }
        // Cancel always dismisses and never consults the listener.
        tvDialogShuckCancel.setOnClickListener {
            this.dismiss()
        }
    }
}
