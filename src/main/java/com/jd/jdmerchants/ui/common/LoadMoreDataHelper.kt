/*
 * Drives paged loading for a quick adapter inside a fragment: a refresh replaces the adapter data
 * with the first page, and load more appends the next page. The refresh result sets
 * mGlobalEnableLoadMore, which gates every later load-more call, while each load-more result
 * updates mEnableLoadMore. A refresh should come before any load-more, because
 * mGlobalEnableLoadMore starts false. Refresh requests go through the fragment's network
 * transformer, and load-more requests go through its short transformer. RefreshingCallback lets
 * the caller see each refresh outcome.
 */
package com.jd.jdmerchants.ui.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.base.fragment.BaseFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.config.GlobalConfig
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper
import com.jd.jdmerchants.utils.HintUtils
import rx.Observable
import rx.functions.Action1

/**
 * @description 上拉加载更多helper
 */
class LoadMoreDataHelper<T>(val baseFragment: BaseFragment, val baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>) {
    /**
     * Set only by a refresh. When false, loadMoreData ends the list at once without a request.
     * Turning it on also turns mEnableLoadMore back on, also for screens that refresh on their own.
     */
    var mGlobalEnableLoadMore: Boolean = false
        set(value) {
            field = value
            if (value) mEnableLoadMore = true
        }
    /**
     * Turned off by an empty, short, null or failed result. A full load-more page or a full
     * refresh page sets it back to true.
     */
    var mEnableLoadMore: Boolean = true

    /**
     * The callback runs first, even with a null wrapper, before the adapter changes. For example,
     * a page of 7 items sets mGlobalEnableLoadMore to false, so every later loadMoreData call ends
     * at once.
     */
    fun<R : BaseListWrapper<T>> fetchRefreshData(observable: Observable<R>, refreshingCallback: RefreshingCallback<T>?) {
        observable.compose(RxJavaHelper.getNetRequestTransformer(baseFragment))
                .subscribe(object : Action1<R> {
                    override fun call(baseListWrapper: R?) {
                        refreshingCallback?.onSuccess(baseListWrapper)
                        if (baseListWrapper != null && baseListWrapper.dataList != null) {
                            // The cutoff here is fixed at 10, while loadMoreData compares against
                            // params.limit.
                            if (baseListWrapper.dataList.size < 10) {
                                mGlobalEnableLoadMore = false
                                baseQuickAdapter.loadMoreEnd()
                            } else {
                                mGlobalEnableLoadMore = true
                                baseQuickAdapter.loadMoreComplete()
                            }
                            baseQuickAdapter.setNewData(baseListWrapper.dataList)
                        } else {
                            // This leaves mGlobalEnableLoadMore and the adapter data as they were.
                            // If mGlobalEnableLoadMore was true, a later loadMoreData shows the
                            // last-page snackbar instead of ending silently.
                            mEnableLoadMore = false
                            baseQuickAdapter.loadMoreEnd()
                        }
                    }
                }, object : Action1<Throwable> {
                    override fun call(throwable: Throwable) {
                        throwable.printStackTrace()
                        refreshingCallback?.onError()
                        HintUtils.showErrorMessage(GlobalConfig.getInstance().applicationContext, throwable)
                        mEnableLoadMore = false
                        baseQuickAdapter.loadMoreEnd()
                        // This clears any earlier rows, so a failed refresh shows an empty list.
                        baseQuickAdapter.setNewData(ArrayList<T>())
                    }
                })
    }

    fun<R : BaseListWrapper<T>> fetchRefreshData(observable: Observable<R>) {
        fetchRefreshData(observable, null)
    }

    /**
     * params.page should hold the last page loaded. It is raised before subscribing and lowered
     * again whenever the result ends the list or the request fails.
     */
    fun<R : BaseListWrapper<T>> loadMoreData(params: BasePageDataParams, observable: Observable<R>) {
        if (!mGlobalEnableLoadMore) {
            baseQuickAdapter.loadMoreEnd()
            return
        }
        if (mEnableLoadMore) {
            params.page += 1
            observable.compose(RxJavaHelper.getNetShortTransformer(baseFragment)).subscribe(object : Action1<R> {
                override fun call(baseListWrapper: R?) {
                    if (baseListWrapper == null) {
                        params.page -= 1
                        mEnableLoadMore = false
                        baseQuickAdapter.loadMoreEnd()
                        return
                    }
                    val dataList: List<T>? = baseListWrapper.dataList
                    if (dataList == null) {
                        params.page -= 1
                        mEnableLoadMore = false
                        baseQuickAdapter.loadMoreEnd()
                        return
                    }
                    val length: Int = dataList.size
                    if (length == 0) {
                        params.page -= 1
                        mEnableLoadMore = false
                        baseQuickAdapter.loadMoreEnd()
                        return
                    }
                    // For example, with limit 10 and page 2 raised to 3, a reply of 4 items lowers
                    // page back to 2. The 4 items are still appended and loading ends.
                    if (length < params.limit) {
                        params.page -= 1
                        mEnableLoadMore = false
                        baseQuickAdapter.loadMoreEnd()
                    } else {
                        mEnableLoadMore = true
                        baseQuickAdapter.loadMoreComplete()
                    }
                    baseQuickAdapter.addData(dataList)
                }
            }, object : Action1<Throwable> {
                // This leaves mEnableLoadMore unchanged and keeps page at its old value, so a
                // retry from the adapter asks for the same page again.
                override fun call(throwable: Throwable) {
                    throwable.printStackTrace()
                    params.page -= 1
                    baseQuickAdapter.loadMoreFail()
                }
            })
        } else {
            HintUtils.showShortSnackBar(baseFragment.view, "最后一页了")
            baseQuickAdapter.loadMoreEnd()
        }
    }

    /**
     * Subclasses must handle onSuccess, which may receive null. onError is optional and does
     * nothing by default.
     */
    abstract class RefreshingCallback<T> {
        abstract fun onSuccess(baseListWrapper: BaseListWrapper<T>?)
        open fun onError() {
        }
    }
}
