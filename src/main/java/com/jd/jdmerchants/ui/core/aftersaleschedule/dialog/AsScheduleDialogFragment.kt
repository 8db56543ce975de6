/*
 * Shows a dialog that lists ScheduleModel entries in a vertical RecyclerView and lets the user
 * pick exactly one. newInstance wraps the list in a Serializable container and stores it in the
 * fragment arguments. onCreate reads the container back through parseArguments, and
 * onBodyViewCreated binds the adapter and loads the list. Tapping a child view in a row marks only
 * that item as selected and hands it to updateResultOnConfirm.
 */
package com.jd.jdmerchants.ui.core.aftersaleschedule.dialog

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.jdmerchants.R
import com.jd.jdmerchants.model.response.aftersaleschedule.model.ScheduleModel
import com.jd.jdmerchants.ui.common.dialog.BasicShuckDialogFragment
import com.jd.jdmerchants.ui.core.aftersaleschedule.adapter.ScheduleDialogListAdapter

import java.io.Serializable

class AsScheduleDialogFragment : BasicShuckDialogFragment<ScheduleModel>() {

    companion object {
        fun newInstance(mutableList: MutableList<ScheduleModel>): AsScheduleDialogFragment {
            val fragment = AsScheduleDialogFragment()
            val arguments = Bundle()
            arguments.putSerializable(
                    "key_argument_as_schedule_dialog_param",
                    ParamsContainer(mutableList)
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * This is null when the arguments lack the key or hold another type, so no list is loaded and
     * the empty view shows.
     */
    private var mParamsContainer: ParamsContainer? = null

    override fun getDialogTitle(): String {
        return "调度至"
    }

    override fun getConfirmText(): String {
        return "保存"
    }

    override fun getTheRestOfLayoutId(): Int {
        return R.layout.fragment_as_schedule_dialog
    }

    fun parseArguments() {
        // The as? cast yields null rather than throwing when the stored value is not a
        // ParamsContainer.
        mParamsContainer = arguments?.getSerializable(
                "key_argument_as_schedule_dialog_param"
        ) as? ParamsContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments survive fragment recreation, so the list is read again after a configuration
        // change.
        parseArguments()
    }

    override fun onBodyViewCreated() {
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.dialogScheduleRecycler)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = ScheduleDialogListAdapter(R.layout.item_dialog_schedule_list)
        // The adapter shows this view whenever its data is empty.
        adapter.emptyView = View.inflate(context, R.layout.dialog_status_no_data, null)
        adapter.bindToRecyclerView(view!!.findViewById(R.id.dialogScheduleRecycler))
        // Single selection: clear every item, then mark the tapped one
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val list = adapter.data
            list.forEach {
                it as ScheduleModel
                it.isSelected = false
            }
            val selectedModel = (list[position] as ScheduleModel)
            selectedModel.isSelected = true
            // Each tap replaces the pending result, so the last tapped item wins.
            updateResultOnConfirm(selectedModel)
            // A full refresh also redraws the row that was previously selected.
            adapter.notifyDataSetChanged()
        }
        mParamsContainer?.run {
            adapter.setNewData(this.sourceList)
        }
    }


    /**
     * This is Serializable so it can go through putSerializable, and its ScheduleModel elements
     * must also serialize when the Bundle is saved.
     */
    private data class ParamsContainer(
            val sourceList: MutableList<ScheduleModel>) : Serializable
}
