/*
 * Bill management list with four filters: settlement time, confirm status, review status and
 * payment status. loadFilterData adds them in a fixed order, and getDataSource reads each one by
 * its position, so the two methods must stay in step. In search mode the keyword is sent as the
 * bill id, and the only filter is the confirm-status tab, which is copied into the search page.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterTabModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.BillRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillManageListParams;
import com.jd.jdmerchants.model.response.bill.model.BillModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;

/**
 * Description: 结算单管理列表
 */

public class BillManageFragment extends BaseModuleListFragment<BillModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        // Index 1 is the confirm-status filter: the time filter is index 0, and the concat adds
        // the confirm list first. This needs loadFilterData to have added at least two filters.
        ArrayList<FilterTabModel> models = new ArrayList<>();
        models.add(mFilterLayout.getFilterData().getFilterModelArray()[1]);
        // Inside the search page that single copied tab sits at index 0, which is why
        // getDataSource reads searchLayout at position 0.
        showSearchPage("结算单搜索", "请输入结算单号进行搜索", null, models);
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new BillRecycleAdapter(R.layout.item_bill_list, this);
    }

    @Override
    protected void loadFilterData() {

        // The time filter is added synchronously before any network call, so it is always at index
        // 0.
        mFilterLayout.addFilter(mFilterLayout.<FilterTabModel>createTimeSelectFilter(
                "结算时间", false, 0, 0));

        // concat subscribes to the three sources one after another, so the filters are added as
        // confirm (1), review (2) and payment (3), whatever order the responses would otherwise
        // arrive in.
        Observable.concat(
                DataLayer.getInstance().getBillService().fetchBillConfirmTypeList(),
                DataLayer.getInstance().getBillService().fetchBillReviewTypeList(),
                DataLayer.getInstance().getBillService().fetchBillPaymentTypeList())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetShortTransformer(BillManageFragment.this))
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> baseModelBaseListWrapper) {
                        // Each response is cast to FilterTabModelProvider, so all three services
                        // must return types that implement it.
                        mFilterLayout.addFilter(((FilterTabModelProvider) baseModelBaseListWrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // If any one of the three lists fails, the whole screen closes, because
                        // the position-based reads in getDataSource would not line up without all
                        // of them.
                        showInfoDialogAndCloseActivity("提示", "获取结算单筛选条件失败！请检查网络后再试！");
                    }
                });
    }

    @Override
    protected Observable getDataSource(boolean isSearching, String keyword, int currentPage, OptionFilterLayout filterLayout, OptionFilterLayout searchLayout) {
        FetchBillManageListParams params = new FetchBillManageListParams();
        params.setPage(currentPage);
        // Search mode ignores the time, review and payment filters and sends only the bill id and
        // the confirm status.
        if (isSearching) {
            params.setBillId(keyword);
            params.setConfirmStatusId(searchLayout.getFilterSelectedItemId(0, "4"));
        } else {
            // Normal mode reads mFilterLayout by position rather than the filterLayout parameter:
            // 0 gives the time range and 1 to 3 give the status ids.
            params.setStartTime(mFilterLayout.getFilterSelectedStartTime(0));
            params.setEndTime(mFilterLayout.getFilterSelectedEndTime(0));
            params.setConfirmStatusId(mFilterLayout.getFilterSelectedItemId(1, "4"));
            params.setReviewStatusId(mFilterLayout.getFilterSelectedItemId(2));
            params.setPaymentStatusId(mFilterLayout.getFilterSelectedItemId(3));
        }
        return DataLayer.getInstance().getBillService().fetchBillListForManage(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        // Tapping a bill does nothing on this screen.
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
            }
        };
    }

    @Override
    protected void showTotalNum(int num) {
        // A negative count is shown as zero, for example num = -1 displays "共0条".
        if (num >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml(String.format(
                    "共<font color='#1C8BEC'>%s</font>条", num)));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
        }
    }
}
