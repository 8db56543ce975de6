/*
 * Shows a paged list of evaluations from orderEvaluateService, with a footer of service labels
 * used as a filter. onLoading requests the labels and the first page. Picking a label closes the
 * filter layout, records its id and reloads from page 1. A single mParams object is shared by the
 * first-page fetch, the filter click and load-more, so every request uses the current filter.
 * bindDetailInfo turns load-more on or off from the size of each first page.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailModel
import com.jd.jdmerchants.ui.common.CustomLoadMoreView
import com.jd.jdmerchants.ui.common.LoadMoreDataHelper
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.HaveEvaluateAdapter
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.IFooterItem
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.OnFooterItemClickListener
import com.jd.jdmerchants.utils.HintUtils
import kotlinx.android.synthetic.main.fragment_have_evaluated.*

import rx.functions.Action1

/**
 *@描述 已评价Fragment
 */
class HaveEvaluatedFragment : BaseAsyncFragment() {

    private val mHaveEvaluateAdapter = HaveEvaluateAdapter(R.layout.item_have_evaluate)

    /**
     * Lazy, so the helper is only built when load-more first fires, after the adapter exists as a
     * field.
     */
    private val mLoadMoreDataHelper: LoadMoreDataHelper<EvaluateDetailModel> by lazy { LoadMoreDataHelper(this, mHaveEvaluateAdapter) }

    /**
     * The one params object reused by every request and mutated in place, never copied, so the
     * filter chosen last also applies to later load-more calls.
     */
    private val mParams = EvaluateDetailParams(commentstateid = "1", searchtype = "1")

    override fun getLayoutId(): Int {
        return R.layout.fragment_have_evaluated
    }

    override fun initInternal(container: View?, savedInstanceState: Bundle?) {

        initFilterLayout()

        initRecyclerView()

    }

    override fun onLoading() {

        fetchServiceLabel()

        fetchData(mParams)

    }

    private fun initFilterLayout() {

        // Only a footer click changes serviceitemid, and the refetch that follows replaces the
        // current list.
        haveEvaluateGridFilterFooter.setMOnFooterItemClickListener(object : OnFooterItemClickListener {
            override fun onClick(iFooterItem: IFooterItem) {
                haveEvaluateFilterLayout.back()
                mParams.apply {
                    page = 1
                    serviceitemid = iFooterItem.getTitleId()
                }
                fetchData(mParams)
            }
        })

    }

    private fun initRecyclerView() {
        haveEvaluatedRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        mHaveEvaluateAdapter.apply {
            emptyView = View.inflate(context, R.layout.status_no_data, null)
            bindToRecyclerView(haveEvaluatedRecycler)
            setLoadMoreView(CustomLoadMoreView())
            // Each load-more builds a new request from mParams as they stand at that moment, and
            // hands both the params and the request to the helper.
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {

                mLoadMoreDataHelper.loadMoreData(mParams, DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(mParams))
            }, haveEvaluatedRecycler)
        }

    }

    /**
     * 请求评价列表
     */
    private fun fetchData(params: EvaluateDetailParams) {
        // Forced back to page 1 so that every call here replaces the list rather than adding to
        // it.
        params.page = 1
        DataLayer.getInstance().orderEvaluateService.fetchEvaluateDetailData(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(Action1 {
                    bindDetailInfo(it)
                }, Action1 {
                    // On failure the error is logged and shown to the user, and the list keeps its
                    // earlier data.
                    it?.apply {
                        printStackTrace()
                        HintUtils.showErrorMessage(context, this)
                    }
                })
    }

    /**
     * 请求评论列表的过滤标签服务列表
     */
    private fun fetchServiceLabel() {
        DataLayer.getInstance().orderEvaluateService.fetchEvaluateFilterLabel()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe(Action1 {
                    // A null label response is ignored, and the footer keeps whatever it showed
                    // before.
                    it?.apply {

                        // 只选中第一个 cid 为空的标签
                        for (model in serviceitemlist) {
                            // The break means at most one label is checked: if two labels have an
                            // empty cid, only the earlier one is selected.
                            if (model.cid == "") {
                                model.isChecked = true
                                break
                            }
                        }

                        // Set after the flag so the footer shows the selected label straight away.
                        haveEvaluateGridFilterFooter.setNewData(serviceitemlist)
                    }
                }, Action1 {
                    // Label errors are only logged, with no message to the user.
                    it?.printStackTrace()
                })
    }

    /**
     * 设置列表的评价数据
     */
    private fun bindDetailInfo(detailInfo: EvaluateDetailInfo?) {

        val listSize = detailInfo?.list?.size ?: 0

        // With 7 items, load-more is switched off and ended. With 10 or more, it stays on and is
        // marked complete so the next page can be requested.
        if (listSize < 10) {
            mLoadMoreDataHelper.mGlobalEnableLoadMore = false
            mHaveEvaluateAdapter.loadMoreEnd()
        } else {
            mLoadMoreDataHelper.mGlobalEnableLoadMore = true
            mHaveEvaluateAdapter.loadMoreComplete()
        }

        // A null or empty list leaves the adapter with no rows, so the status_no_data view set in
        // initRecyclerView applies.
        mHaveEvaluateAdapter.setNewData(detailInfo?.list)
    }
}
