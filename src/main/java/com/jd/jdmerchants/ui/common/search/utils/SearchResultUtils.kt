/*
 * Runs a list-returning Observable through the network transformer bound to a fragment and feeds
 * the result into a BaseQuickAdapter. Both overloads replace the adapter's data with the wrapper's
 * getDataList() and send any error to HintUtils with the fragment's context. The second overload
 * also hands the wrapper to a listener afterwards.
 */
package com.jd.jdmerchants.ui.common.search.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jd.framework.base.fragment.BaseFragment
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper
import com.jd.jdmerchants.utils.HintUtils

import rx.Observable
import rx.functions.Action1

/**
 * @desc 搜索工具类，统一处理返回结果数据和错误处理
 */
class SearchResultUtils {
    interface OnSubscribeListener<R> {
        fun onSuccess(incomeListWrapper: R)
    }

    companion object {
        /**
         * R ties the response wrapper to the adapter's item type T, so getDataList() can go
         * straight into setNewData.
         */
        fun <R : BaseListWrapper<T>, T> fetchData(fragment: BaseFragment, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>, observable: Observable<R>) {
            observable.compose(RxJavaHelper.getNetRequestTransformer(fragment))
                    .subscribe(
                            Action1 { incomeListWrapper ->
                                baseQuickAdapter.setNewData(incomeListWrapper.getDataList())
                            },
                            Action1 { throwable ->
                                val context = fragment.context
                                // fragment.context is null if the fragment is no longer attached
                                // when the error arrives.
                                HintUtils.showErrorMessage(context, throwable)
                            }
                    )

        }

        fun <R : BaseListWrapper<T>, T> fetchData(fragment: BaseFragment, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>, observable: Observable<R>, listener: OnSubscribeListener<R>) {
            observable.compose(RxJavaHelper.getNetRequestTransformer(fragment))
                    .subscribe(
                            Action1 { r ->
                                baseQuickAdapter.setNewData(r.getDataList())
                                // Called after setNewData, so the listener runs once the adapter
                                // already holds the new list.
                                listener.onSuccess(r)
                            },
                            Action1 { throwable ->
                                val context = fragment.context
                                HintUtils.showErrorMessage(context, throwable)
                            }
                    )
        }
    }
}
