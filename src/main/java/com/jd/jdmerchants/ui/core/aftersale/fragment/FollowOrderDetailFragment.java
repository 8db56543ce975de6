/*
 * Shows the follow-up records of one after-sale order in a pull-to-refresh list. initInternal
 * creates the adapter and list listeners. onLoading and a pull-down both call fetchDetailList,
 * which requests records for the order and service ids taken from the host activity and replaces
 * the adapter's data with the result. The fragment must be hosted by FollowOrderDetailActivity,
 * because both id getters cast the activity to that type.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshBase;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.FollowOrderDetailAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FollowOrderDetailParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.FollowOrderDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.FollowOrderDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.FollowOrderDetailActivity;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class FollowOrderDetailFragment extends BaseAsyncFragment {


  @BindView(R.id.lv_follow_order_list)
  PullToRefreshListView mLvFollowOrderListView;
  /**
   * Declared as the base adapter type; created in initListView, so it stays null until
   * initInternal has run.
   */
  private BaseAdapter<FollowOrderDetailModel> mAdapter;


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_follow_order_detail;
  }

  @Override
  protected void onLoading() {
    fetchDetailList();
  }


  @Override
  protected void initInternal(View view, Bundle savedInstanceState) {
    initListView();

  }

  private void initListView() {
    mAdapter = new FollowOrderDetailAdapter();
    mAdapter.setFragment(this);
    mLvFollowOrderListView.setAdapter(mAdapter);
    // BOTH allows pull-up, but the load-more callback below only ends the refresh state, so only
    // pull-down triggers a reload.
    mLvFollowOrderListView.setMode(PullToRefreshBase.Mode.BOTH);
    mLvFollowOrderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fetchDetailList();
      }

      @Override
      public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
        refreshView.onRefreshComplete();
      }
    });
  }

  private void fetchDetailList() {
    // Both ids are read from the activity on every fetch, not cached, so each refresh uses
    // whatever the activity returns at that moment.
    FollowOrderDetailParams params = new FollowOrderDetailParams(getOrderId(), getServiceId());
    DataLayer.getInstance().getAfterSaleService().fetchFollowOrderDetailList(params)
        .compose(RxJavaHelper.getNetRequestTransformer(this))
        .doOnTerminate(new Action0() {
          @Override
          public void call() {
            mLvFollowOrderListView.onRefreshComplete();
          }
        })
        .subscribe(new Action1<FollowOrderDetailListWrapper>() {
          @Override
          public void call(FollowOrderDetailListWrapper followOrderDetailListWrapper) {
            // A null wrapper or a null list leaves the previous rows on screen. An empty but
            // non-null list does replace them, leaving the list empty.
            if (followOrderDetailListWrapper == null) {
              return;
            }
            List<FollowOrderDetailModel> dataList = followOrderDetailListWrapper.getDataList();


            if (dataList == null) {
              return;
            }
            mAdapter.setData(dataList);


          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Errors are only printed; the list keeps its previous rows and the spinner is still
            // stopped by doOnTerminate.
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Throws ClassCastException under any other host activity, and fails if called while detached,
   * when getActivity returns null.
   */
  private String getServiceId() {
    return ((FollowOrderDetailActivity) getActivity()).getServiceId();
  }

  private String getOrderId() {
    return ((FollowOrderDetailActivity) getActivity()).getOrderId();
  }


}
