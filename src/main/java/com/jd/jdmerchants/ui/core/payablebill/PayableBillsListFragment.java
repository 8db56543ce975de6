/*
 * Lists payable bill documents page by page on top of BaseModuleListFragment. loadFilterData
 * builds the filter bar: first a date filter, then the document type and status filters fetched
 * from the service. getDataSource reads those filters by their index to build each page request,
 * or, when searching, takes the search page's date filter and the typed document number.
 * showTotalNum shows the count above the list.
 */
package com.jd.jdmerchants.ui.core.payablebill;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.payablebill.PayableBillListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.payablebill.model.PayableBillModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.payablebill.adapter.PayableBillAdapter;

import rx.Observable;
import rx.functions.Action1;

/**
 * 描述:应付账款单据查询
 *
 */
public class PayableBillsListFragment extends BaseModuleListFragment<PayableBillModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        showSearchPage("应付账款单据搜索", "请输入单据单号查询……");
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected void loadFilterData() {

        // 时间筛选在0，单据类型在1，单据状态在2
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("单据日期", true, 0, 0));

        // concat subscribes to the status request only after the type request completes, so the
        // filters are added as type then status, matching indices 1 and 2 used in getDataSource.
        Observable.concat(DataLayer.getInstance().getPayableBillService().fetchReceiptTypeList()
                , DataLayer.getInstance().getPayableBillService().fetchReceiptStatusList())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetRequestTransformer(this))
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> baseListWrapper) {
                        // Each response wrapper is cast to FilterTabModelProvider, so both must
                        // implement it or this cast throws.
                        mFilterLayout.addFilter(((FilterTabModelProvider) baseListWrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // An error from either request ends the concat, so the page closes after
                        // the dialog.
                        showInfoDialogAndCloseActivity("错误", "获取应付账款单据筛选条件失败");
                    }
                });

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new PayableBillAdapter(R.layout.item_payable_bill);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        // Null: bill rows supply no click handling here.
        return null;
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String searchNo, int pageNo, OptionFilterLayout filterLayout, OptionFilterLayout filterLayout_search) {

        PayableBillListParams params = new PayableBillListParams();
        // Normal list: date range, type and status come from the main filter bar by index, and the
        // search number is sent empty.
        if (!isSearch) {
            params.setStartdate(mFilterLayout.getFilterSelectedStartTime(0));
            params.setEnddate(mFilterLayout.getFilterSelectedEndTime(0));
            params.setReceipttype(mFilterLayout.getFilterSelectedItemId(1));
            params.setStatus(mFilterLayout.getFilterSelectedItemId(2));
            params.setSearchno("");
        } else {
            params.setStartdate(filterLayout_search.getFilterSelectedStartTime(0));
            params.setEnddate(filterLayout_search.getFilterSelectedEndTime(0));
            params.setSearchno(searchNo);
            params.setSearchtype(PayableBillListParams.TYPE_SEARCH_NO);
            params.setReceipttype("");
            params.setStatus("");
        }
        // The page number is sent as text, e.g. pageNo 2 becomes "2".
        params.setPage(String.valueOf(pageNo));
        return DataLayer.getInstance().getPayableBillService().fetchPayableBillList(params);
    }

    @Override
    protected void showTotalNum(int totalNum) {
        llTotalNumBar.setVisibility(View.VISIBLE);
        // Negative counts are shown as 0, e.g. -1 renders 共0条 with the number in blue.
        tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + Math.max(totalNum, 0) + "</font>条"));
    }

}
