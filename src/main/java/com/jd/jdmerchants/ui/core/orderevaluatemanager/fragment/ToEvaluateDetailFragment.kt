/*
 * Shows a detail screen where the user rates a service, picks whether it was resolved, selects
 * labels and writes a comment, then submits them in one request. onLoading fetches the label sets
 * into mEvaluateLabelInfo, and initView wires listeners that each write into the shared
 * mSubmitEvaluateParams. Choosing a star fills the label grid from one of two label lists and
 * resets mSelectedLabelList, which label clicks then grow or shrink. Tapping the title bar's right
 * text copies labels and comment into the params and runs validator; only if that passes does
 * submitEvaluate send them, notify the list and close the activity.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.text.Editable
import android.text.TextWatcher
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.CollectionUtil
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.SubmitEvaluateParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelModel
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateDetailActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.ToEvaluateDetailLabelAdapter
import com.jd.jdmerchants.ui.core.orderevaluatemanager.event.UpdateToEvaluateListEvent
import com.jd.jdmerchants.ui.widgets.CheckBoxLayout
import com.jd.jdmerchants.utils.HintUtils
import com.jd.jdmerchants.utils.StatisticsManager

/**
 * Desc    : 待评价详情
 */
class ToEvaluateDetailFragment : BaseAsyncFragment() {

    /**
     * Created on first use; initRecyclerView binds it to the grid and the star listener replaces
     * its data.
     */
    private val mLabelAdapter: ToEvaluateDetailLabelAdapter by lazy {
        ToEvaluateDetailLabelAdapter(R.layout.item_to_evaluate_detail_label)
    }

    /**
     * Names (cname) of the currently checked labels; the submit click assigns this same list to
     * serviceitemlist, and a star change that switches the label set clears it.
     */
    private val mSelectedLabelList: MutableList<String> = mutableListOf()

    /**
     * Label sets from fetchLabelData; stays null until that request succeeds, and while null a
     * star choice shows an empty grid.
     */
    private var mEvaluateLabelInfo: EvaluateLabelInfo? = null

    /**
     * Last star position seen; -1 means none yet, so the first selection always loads labels.
     */
    private var mLastPosition: Int = -1

    private val mSubmitEvaluateParams : SubmitEvaluateParams = SubmitEvaluateParams()

    override fun getLayoutId(): Int = R.layout.fragment_to_evaluate_detail

    /**
     * Read from the fragment arguments on first access, which happens in initView.
     */
    private val mEvaluateDetailModel: EvaluateDetailModel by lazy {
        arguments?.getSerializable("KEY_INTENT_TO_EVALUATE_DETAIL_MODEL") as EvaluateDetailModel
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {
        initView()
    }

    override fun onLoading() {
        fetchLabelData()
    }

    /**
     * 校验参数
     */
    private fun validator()  : Boolean {
        // Checks run in this order and stop at the first missing value, showing one snackbar:
        // resolved status, rating, labels, then comment text.
        if (TextUtils.isEmpty(mSubmitEvaluateParams.operatestatus)) {
            HintUtils.showShortSnackBar(view, "请选择是否已解决")
            return false
        }

        if (TextUtils.isEmpty(mSubmitEvaluateParams.commentrank)) {
            HintUtils.showShortSnackBar(view, "请评分")
            return false
        }

        if (CollectionUtil.isEmpty(mSubmitEvaluateParams.serviceitemlist)) {
            HintUtils.showShortSnackBar(view, "请选择评价标签")
            return false
        }

        if (TextUtils.isEmpty(mSubmitEvaluateParams.comment)) {
            HintUtils.showShortSnackBar(view, "请填写评价内容")
            return false
        }

        return true
    }

    /**
     * desc : 初始化
     */
    private fun initView() {
        // init params
        mSubmitEvaluateParams.serviceid = mEvaluateDetailModel.serviceid
        // The two IDs from the passed detail model are set once here; every other field is filled
        // by the listeners below.
        mSubmitEvaluateParams.upgradeid = mEvaluateDetailModel.upgradeid

        // init submit commit
        (activity as? ToEvaluateDetailActivity)?.defaultTitle?.setRightTextClickListener(View.OnClickListener {
            // On each tap, labels and the trimmed comment are copied into the params just before
            // validation, so later edits are picked up.
            StatisticsManager.sendClickStatistics(context, "JDMerchants_201602244|77")
            mSubmitEvaluateParams.serviceitemlist = mSelectedLabelList
            mSubmitEvaluateParams.comment = (view!!.findViewById(R.id.edToEvaluateDetail) as EditText).text.toString().trim()
            if (validator()) {
                submitEvaluate(mSubmitEvaluateParams)
            }
        })

        // init status
        (view!!.findViewById(R.id.radioGroupToEvaluateDetail) as RadioGroup).setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                // The status is kept as a string: "1" for the solved radio, "0" for unsolved; any
                // other id leaves it unchanged.
                R.id.radioToEvaluateSolved -> {
                    Log.d(TAG, "已解决")
                    mSubmitEvaluateParams.operatestatus = "1"
                }
                R.id.radioToEvaluateUnSolved -> {
                    Log.d(TAG, "未解决")
                    mSubmitEvaluateParams.operatestatus = "0"
                }
            }
        }
        // init star
        (view!!.findViewById(R.id.starToEvaluateDetail) as CheckBoxLayout).setOnSelectedListener(object : CheckBoxLayout.onSelectedListener {
            // position is the zero-based star index.
            override fun onSelected(view: View?, position: Int) {
                Log.d(TAG, "position = $position")
                // Re-selecting the same star keeps the current labels and selections.
                if (position != mLastPosition) {
                    // Positions 2 and up (three stars or more) use serviceitemlist, lower ones
                    // serviceitemlowlist; for example position 1 shows the low list and sends rank
                    // "2".
                    if (position >= 2) {
                        val list = mutableListOf<EvaluateLabelModel>()
                        for (model in mEvaluateLabelInfo?.serviceitemlist ?: listOf()) {
                            // Each label is copied into a new model, so toggling in the grid does
                            // not change the objects in mEvaluateLabelInfo.
                            list.add(EvaluateLabelModel(model.cid, model.cname, model.isChecked))
                        }
                        mLabelAdapter.setNewData(list)
                    } else {
                        val list = mutableListOf<EvaluateLabelModel>()
                        for (model in mEvaluateLabelInfo?.serviceitemlowlist ?: listOf()) {
                            list.add(EvaluateLabelModel(model.cid, model.cname, model.isChecked))
                        }
                        mLabelAdapter.setNewData(list)
                    }
                    // Names chosen from the previous set no longer match the shown labels, so they
                    // are dropped.
                    mSelectedLabelList.clear()
                }
                mLastPosition = position
                // Rank is position + 1 as a string, e.g. position 4 gives "5".
                mSubmitEvaluateParams.commentrank = "${position + 1}"
            }
        })

        // init recycler view
        initRecyclerView()

        // init EditText
        (view!!.findViewById(R.id.edToEvaluateDetail) as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows typed length and what remains of 500, e.g. 120 characters
                // gives "120/380"; past 500 the counter keeps its last text.
                val length = if (s != null) s.toString().length else 0
                if (length <= 500) {
                    val view = view!!.findViewById(R.id.tvToEvaluateDetailCounter) as TextView
                    view.text = "$length" + "/" + "${500 - length}"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun initRecyclerView() {
        // Two labels per row, scrolling vertically.
        val manager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        (view!!.findViewById(R.id.toEvaluateDetailRecycler) as RecyclerView).layoutManager = manager
        val adapter = mLabelAdapter
        adapter.bindToRecyclerView(view!!.findViewById(R.id.toEvaluateDetailRecycler) as RecyclerView)
        // Tapping a child view of a label toggles its check and mirrors it in mSelectedLabelList
        // by cname; the contains checks keep names unique.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val model = adapter!!.data[position] as EvaluateLabelModel
            model.isChecked = !model.isChecked
            if (model.isChecked) {
                if (mSelectedLabelList.contains(model.cname) == false) {
                    mSelectedLabelList.add(model.cname)
                }
            } else {
                if (mSelectedLabelList.contains(model.cname)) {
                    mSelectedLabelList.remove(model.cname)
                }
            }

            // Redraws the whole grid so the toggled check state shows.
            mLabelAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val TAG = "ToEvaluateDetail"
    }

    /**
     * fetch label data
     */
    private fun fetchLabelData() {
        // The result only fills mEvaluateLabelInfo; the grid is filled later, when a star is
        // chosen.
        DataLayer.getInstance()
                .orderEvaluateService
                .fetchToEvaluateLabel()
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({ result ->
                    mEvaluateLabelInfo = result
                }, { throwable ->
                    throwable?.printStackTrace()
                    // On failure mEvaluateLabelInfo is left as it was and the error is shown.
                    HintUtils.showErrorMessage(context, throwable)
                })
    }

    private fun submitEvaluate(params : SubmitEvaluateParams) {
        // Sends the params filled by the listeners; called only after validator passes.
        DataLayer.getInstance()
                .orderEvaluateService
                .submitEvaluateComment(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe({
                    // send event to update toEvaluateList
                    sendEvent(UpdateToEvaluateListEvent())
                    HintUtils.showShortToast(context, "提交成功")
                    // Closes the hosting activity after the list-update event and the toast.
                    ActivityManager.getInstance().finishActivity(activity)
                }, { throwable ->
                    throwable?.printStackTrace()
                    // On failure the screen stays open with the entered values kept, so the user
                    // can tap submit again.
                    HintUtils.showErrorMessage(context, throwable)
                })
    }
}
