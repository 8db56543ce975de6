/*
 * Lets the user write a handling remark for an after-sale service and view the remarks already
 * recorded. A two-tab segment control switches between an input panel and a list panel.
 * curPageIndex holds the selected tab, and refreshLayout shows exactly one panel to match it.
 * onLoading fetches up to 100 remarks into the adapter. submitRemark validates the text and posts
 * it; on success it refetches the list and switches to the viewing tab. Service and application
 * ids come from the host PendingDetailAdviceActivity.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.base.view.tablayout.SegmentTabLayout;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.PengingDetailAdviceListAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleRemarkSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleRemarkListParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PendingDetailAdviceListWrapper;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailAdviceActivity;

import rx.functions.Action0;
import rx.functions.Action1;

public class PendingDetailAdviceFragment extends BaseAsyncFragment {
  /**
   * Tab positions, which must match the order of the labels passed to setTabData: 0 is the input
   * panel and 1 is the remark list.
   */
  public static final int PAGE_INDEX_INPUT = 0;
  public static final int PAGE_INDEX_SHOW = 1;

  @BindView(R.id.tabhost_remark)
  SegmentTabLayout mTab;


  @BindView(R.id.ll_remark_input)
  LinearLayout llRemarkInput;

  @BindView(R.id.ll_remark_show)
  LinearLayout llRemarkShow;

  @BindView(R.id.et_remark_content)
  EditText etRemarkCOntent;

  @BindView(R.id.lv_remark_show)
  PullToRefreshListView lvRemarkShow;

  int curPageIndex = PAGE_INDEX_INPUT;
  /**
   * Selecting a tab only updates curPageIndex and panel visibility; reselecting does nothing. In
   * refreshLayout any index other than 0, not just 1, shows the list panel.
   */
  OnTabSelectListener listener = new OnTabSelectListener() {
    @Override
    public void onTabSelect(int position) {
      curPageIndex = position;
      refreshLayout();
    }

    @Override
    public void onTabReselect(int position) {

    }
  };
  private PengingDetailAdviceListAdapter mAdapter;

  private void refreshLayout(){
    if(curPageIndex==PAGE_INDEX_INPUT){
      llRemarkInput.setVisibility(View.VISIBLE);
      llRemarkShow.setVisibility(View.GONE);
    }else{
      llRemarkInput.setVisibility(View.GONE);
      llRemarkShow.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onLoading() {
    fetchRemarkList();
  }

  private void fetchRemarkList() {
    // No pull listener is set on lvRemarkShow in this class, so this single request of at most 100
    // rows is what fills the list.
    FetchAfterSaleRemarkListParams params = new FetchAfterSaleRemarkListParams(getServiceId(),getApplicationId());
    params.setLimit(100);
    DataLayer.getInstance().getAfterSaleService().fetchPendingDetailAdviceList(params)
        .compose(RxJavaHelper.<PendingDetailAdviceListWrapper>getNetRequestTransformer(this))
        .subscribe(new Action1<PendingDetailAdviceListWrapper>() {
          @Override
          public void call(PendingDetailAdviceListWrapper pendingDetailAdviceListWrapper) {
            // A null wrapper or an empty list leaves existing rows in place. After a successful
            // submit, a refetch that returns nothing therefore keeps the old rows.
            if (pendingDetailAdviceListWrapper != null && !CollectionUtil.isEmpty(pendingDetailAdviceListWrapper.getDataList())) {
              mAdapter.setData(pendingDetailAdviceListWrapper.getDataList());
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            throwable.printStackTrace();
            // A failed fetch calls showInfoDialogAndCloseActivity, whereas a failed submit only
            // shows an error view.
            showInfoDialogAndCloseActivity("错误","获取处理意见出现异常！");
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_pending_detail_advice;
  }


  @Override
  protected void initInternal(View rootView, Bundle savedInstanceState) {
    mTab.setTabData(new String[]{"   填写处理意见   ", "   处理意见查看   "});
    mTab.setOnTabSelectListener(listener);
    mAdapter = new PengingDetailAdviceListAdapter();
    mAdapter.setFragment(this);
    lvRemarkShow.setAdapter(mAdapter);
    // Both panels start hidden. The direct listener call below, rather than setCurrentTab, is what
    // sets curPageIndex to 0 and shows the input panel.
    llRemarkInput.setVisibility(View.GONE);
    llRemarkShow.setVisibility(View.GONE);
    mTab.setCurrentTab(0);
    listener.onTabSelect(0);
  }

  public String getServiceId() {
    return ((PendingDetailAdviceActivity) getActivity()).getServiceId();
  }
  public String getApplicationId(){
    return ((PendingDetailAdviceActivity) getActivity()).getApplicationId();
  }


  @OnClick(R.id.btn_remark_submit)
  public void submitRemark() {
    // TextUtils.isEmpty catches null or zero-length text, so input made only of spaces passes. The
    // length check counts chars: 1024 is accepted and 1025 is rejected.
    if(TextUtils.isEmpty(etRemarkCOntent.getText())) {
      showErrorViewWithMask("请填写处理意见！");
      return;
    }else if(etRemarkCOntent.getText().length()>1024){
      showErrorViewWithMask("处理意见长度不能超过1024个汉字！");
      return;
    }
    // The remark text and both ids are read at the moment of submission.
    DataLayer.getInstance().getAfterSaleService()
        .submitPendingDetailAdvice(new AfterSaleRemarkSubmitParams(etRemarkCOntent.getText().toString(), getServiceId(),getApplicationId()))
        .compose(RxJavaHelper.<Object>getNetRequestTransformer(this))
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object o) {
              // The refetch and tab switch run only in the dialog's callback. setCurrentTab moves
              // the control, and the direct onTabSelect call updates curPageIndex and the visible
              // panel.
              showInfoDialog("成功", "处理意见提交成功！", new Action0() {
                @Override
                public void call() {
                  fetchRemarkList();
                  mTab.setCurrentTab(1);
                  listener.onTabSelect(1);
                }
              });
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            throwable.printStackTrace();
            // Neither branch clears the input field, so the typed remark is still there to retry
            // after a failure.
            showErrorViewWithMask("处理意见提交失败！请稍后再试！");
          }
        });
  }


}
