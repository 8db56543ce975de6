/*
 * Vendor invoice list screen built on the shared module list fragment. Before any list request it
 * adds three filters in a fixed order: invoice date at index 0, then invoice type at 1 and cancel
 * status at 2, the last two loaded from the server. getDataSource reads those filters back by
 * index to build request parameters, using either the main filter bar or the search page's filter
 * bar. The search button opens a search page that looks up an invoice number, and the total count
 * is shown in a banner.
 */
package com.jd.jdmerchants.ui.core.vendorinvoice;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendorinvoice.VendorInvoiceListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.model.VendorInvoiceModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.vendorinvoice.adapter.VendorInvoiceAdapter;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action1;

/**
 * 描述:供应商发票列表
 *
 */
public class VendorInvoiceListFragment extends BaseModuleListFragment<VendorInvoiceModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        // Records the click for statistics before opening the search page, whose title and hint
        // ask for an invoice number.
        StatisticsManager.sendClickStatistics(getContext(),"JDMInvoiceSearchViewController");
        showSearchPage("供应商发票搜索", "请输入发票单号查询……");
    }

    @Override
    protected void initView() {
        mFilterLayout.setBottomLineVisible(false);
    }

    @Override
    protected void loadFilterData() {

        // The date filter is added synchronously so it always occupies index 0, ahead of the two
        // server-loaded filters.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("开票时间", true, 0, 0));

        // concat subscribes to the type list only after it completes and then to the status list,
        // so the type filter lands at index 1 and status at 2, matching the indexes read in
        // getDataSource.
        Observable.concat(DataLayer.getInstance().getVendorInvoiceService().fetchInvoiceTypeList()
                ,DataLayer.getInstance().getVendorInvoiceService().fetchCancelStatusList())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetRequestTransformer(this))
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> baseListWrapper) {
                        // Each response wrapper is cast to FilterTabModelProvider; a wrapper not
                        // implementing it would throw ClassCastException here.
                        mFilterLayout.addFilter(((FilterTabModelProvider) baseListWrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure while loading either list makes the screen unusable, so an
                        // error dialog is shown and the activity is closed.
                        throwable.printStackTrace();
                        showInfoDialogAndCloseActivity("错误","获取供应商发票筛选条件失败");
                    }
                });

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new VendorInvoiceAdapter(R.layout.item_vendor_invoice);
    }

    /**
     * Returns no callback, so this screen supplies no item-click action.
     */
    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return null;
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String searchNo, int pageNo, OptionFilterLayout filterLayout, OptionFilterLayout filterLayout_search) {

        VendorInvoiceListParams params = new VendorInvoiceListParams();
        // A normal list load filters by date, type and status with an empty search number; a
        // search filters by the search page's date range and the typed number, with type and
        // status sent as empty strings.
        if(!isSearch){
            params.setStartDate(mFilterLayout.getFilterSelectedStartTime(0));
            params.setEndDate(mFilterLayout.getFilterSelectedEndTime(0));
            params.setInvoiceType(mFilterLayout.getFilterSelectedItemId(1));
            params.setStatus(mFilterLayout.getFilterSelectedItemId(2));
            params.setSearchNo("");
        }else {
            params.setStartDate(filterLayout_search.getFilterSelectedStartTime(0));
            params.setEndDate(filterLayout_search.getFilterSelectedEndTime(0));
            params.setSearchNo(searchNo);
            params.setInvoiceType("");
            params.setStatus("");
        }
        // The page number goes out as text, for example page 3 becomes "3".
        params.setPage(String.valueOf(pageNo));
        return DataLayer.getInstance().getVendorInvoiceService().fetchVendorInvoiceList(params);
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // A negative count is shown as 0; for example 12 renders as "共12条" with the number in
        // blue, and -1 renders with 0.
        if(totalNum>=0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totalNum + "</font>条"));
        }else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + 0 + "</font>条"));
        }
    }

}
