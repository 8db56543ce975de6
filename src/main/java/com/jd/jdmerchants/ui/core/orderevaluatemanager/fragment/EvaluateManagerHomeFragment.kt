/*
 * Shows the evaluation-management home list: each row is one evaluation category, and tapping a
 * child view in a row opens the matching detail screen. Setup happens in initInternal, which
 * configures the list and click handling, while onLoading triggers the single network request that
 * fills it. The lazily built adapter is the only state shared between the setup path and the data
 * path: fetchData hands its result to bindData, which replaces the adapter's contents.
 */
package com.jd.jdmerchants.ui.core.orderevaluatemanager.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.jd.framework.base.fragment.BaseAsyncFragment
import com.jd.framework.utils.ActivityManager
import com.jd.framework.utils.rxjava.RxJavaHelper
import com.jd.jdmerchants.R
import com.jd.jdmerchants.data.DataLayer
import com.jd.jdmerchants.model.response.orderevaluatemanager.OrderEvaluateHomeInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.OrderEvaluateHomeModel
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ExpiredEvaluateActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.HaveEvaluatedActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.ToEvaluateActivity
import com.jd.jdmerchants.ui.core.orderevaluatemanager.adapter.EvaluateManagerHomeAdapter
import com.jd.jdmerchants.utils.HintUtils

/*
    评价管理主页fragment
 */
class EvaluateManagerHomeFragment : BaseAsyncFragment() {

    /**
     * Built lazily on first use, so the same instance is configured in initRecyclerView and later
     * refilled by bindData.
     */
    private val mEvaluateManagerHomeAdapter by lazy { EvaluateManagerHomeAdapter(R.layout.item_order_evaluate_home) }

    override fun initInternal(view: View?, savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun onLoading() {
        fetchData()
    }


    /**
     * Uses view!!, so it must only run once the fragment's view exists; otherwise it throws.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.homeEvaluateRecycler).layoutManager = layoutManager

        mEvaluateManagerHomeAdapter.apply {
            bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.homeEvaluateRecycler))  //绑定recyclerview
            setEmptyView(View.inflate(context, R.layout.status_no_data, null)) //空布局显示

            //条目点击事件
            setOnItemChildClickListener { adapter, view, position ->
                val orderEvaluateHomeModel = adapter.data[position] as OrderEvaluateHomeModel

                //传值bundle包
                val bundle = Bundle()
                // The title and the whole serializable row model are sent under these exact key
                // strings, and the opened screen receives them through the bundle.
                bundle.putString(
                    "key_intent_order_evaluate_title",
                    orderEvaluateHomeModel.commenttitle
                )
                bundle.putSerializable(
                    "KEY_INTENT_ORDER_EVALUATE_HOME",
                    orderEvaluateHomeModel
                )

                // Only "0", "1" and "2" open a screen (to evaluate, evaluated and expired); any
                // other state id makes the tap do nothing.
                when (orderEvaluateHomeModel.commentstateid) {
                    "0" -> {
                        //待评价
                        ActivityManager.getInstance().startActivity(context, ToEvaluateActivity::class.java, bundle)
                    }
                    "1" -> {
                        //已评价
                        ActivityManager.getInstance().startActivity(context, HaveEvaluatedActivity::class.java, bundle)
                    }
                    "2" -> {
                        //已过期
                        ActivityManager.getInstance().startActivity(context, ExpiredEvaluateActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun fetchData() {
        DataLayer.getInstance().orderEvaluateService.fetchOrderEvaluateHomeData()
            .compose(RxJavaHelper.getNetRequestTransformer(this))
            .subscribe(
                { orderEvaluateHomeInfo ->
                    bindData(orderEvaluateHomeInfo)
                },
                { error ->
                    error?.let {
                        // Errors go to the log and to a user hint, and the list keeps whatever it
                        // showed before.
                        error.printStackTrace()
                        HintUtils.showErrorMessage(context, error)
                    }
                }
            )
    }

    /**
     * A null response leaves the adapter untouched; otherwise servicelist replaces all rows at
     * once.
     */
    private fun bindData(orderEvaluateHomeInfo: OrderEvaluateHomeInfo?) {
        orderEvaluateHomeInfo?.let {
            mEvaluateManagerHomeAdapter.setNewData(orderEvaluateHomeInfo.servicelist)
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_evaluate_manager_home
}
