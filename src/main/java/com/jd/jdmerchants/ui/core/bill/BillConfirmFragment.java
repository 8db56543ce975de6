/*
 * List screen for bills that await confirmation, which can then confirm every loaded bill in one
 * request. getDataSource takes the FetchBillConfirmListParams held by the hosting
 * BillListActivity, sets the page on it and fetches the list that the base class puts into
 * mAdapter. confirmBillList then turns the rows in mAdapter, plus the supplier, department and
 * group from that same params object, into one BillConfirmParams request. The fragment must be
 * hosted by BillListActivity, because both methods cast getActivity() to it.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.text.Html;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.BillRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.bill.BillConfirmParams;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillConfirmListParams;
import com.jd.jdmerchants.model.response.bill.model.BillModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Description: 结算单批量确认
 */

public class BillConfirmFragment extends BaseModuleListFragment<BillModel> {


    @Override
    protected void initView() {
        // Refresh and load-more are both turned off, so paging never changes the list and the
        // confirm request sends exactly the rows the user is looking at.
        mRefreshLayout.setEnabled(false);
        mAdapter.setEnableLoadMore(false);

        btnBottom.setVisibility(View.VISIBLE);
        btnBottom.setText("批量确认结算单");

        mFilterLayout.setBottomLineVisible(false);

    }


    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new BillRecycleAdapter(R.layout.item_bill_list, this);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {

            }
        };
    }

    @Override
    protected Observable getDataSource(boolean isSearching, String keyword, int currentPage, OptionFilterLayout filterLayout, OptionFilterLayout searchLayout) {
        // The params object belongs to the activity, and setPage changes it in place;
        // confirmBillList later reads supplier, department and group from this same instance.
        final FetchBillConfirmListParams params = ((BillListActivity) getActivity()).getConfirmParams();
        params.setPage(currentPage);
        return DataLayer.getInstance().getBillService().fetchBillListForConfirm(params);
    }

    @Override
    protected void showTotalNum(int num) {
        // A negative count is shown as zero, so num = -1 displays "共0条".
        if (num >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml(String.format(
                    "共<font color='#1C8BEC'>%s</font>条", num)));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
        }
    }

    @Override
    protected void loadFilterData() {

    }

    @OnClick(R.id.btn_bottom)
    public void confirmBillList() {
        // Without this check, confirming before any data has loaded would send an empty bill list.
        if (CollectionUtil.isEmpty(mAdapter.getData())) {
            showErrorViewWithMask("尚未获取到结算单数据，请稍后再试！");
            return;
        }
        final FetchBillConfirmListParams params = ((BillListActivity) getActivity()).getConfirmParams();
        // Only the positive button runs the request; the null cancel action just closes the
        // prompt.
        showInfoDialog("提示", "批量确认完成后，结算单将无法修改且进入后续流程，是否确认操作？", "确定", "取消", new Action0() {
            @Override
            public void call() {
                BillConfirmParams confirmParams = new BillConfirmParams();
                List<BillModel.BillConfirmRequestModel> requestModelList = new ArrayList<BillModel.BillConfirmRequestModel>();
                // Every bill is converted with the same supplier id, department name and group
                // name, taken from the activity's params.
                for (BillModel billModel : (List<BillModel>) mAdapter.getData()) {
                    requestModelList.add(billModel.convertToRequestModel(params.getSupplierId(), params.getDepartmentName(), params.getGroupName()));
                }
                confirmParams.setBilllist(requestModelList);
                // On success the dialog closes the whole activity; on failure the user stays on
                // the list and can try again.
                DataLayer.getInstance().getBillService().confirmBill(confirmParams)
                        .compose(RxJavaHelper.<Object>getNetRequestTransformer(BillConfirmFragment.this))
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                showInfoDialogAndCloseActivity("成功", "结算单确认成功，点击确定返回！");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                showInfoDialog("失败", "结算单确认失败，请稍后再试！");
                            }
                        });
            }
        }, null);
    }

    /**
     * BillListActivity only wires the search icon in manage mode, so nothing here needs to
     * respond.
     */
    @Override
    public void onRightTitleButtonClicked() {
        //do nothing...
    }
}
