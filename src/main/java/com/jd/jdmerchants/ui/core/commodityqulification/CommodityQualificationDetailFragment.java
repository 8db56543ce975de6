/*
 * Lists the detail entries of one commodity qualification. getDataSource picks one of two service
 * calls using the host activity's entry flag: it queries by skuId on the own-commodity path and by
 * qualificationId otherwise, each time with the current page. For status ids 1, 404, 303 and 402,
 * getListAdapter adds a header for a reject reason, and onDataSourceSuccess fills that header's
 * text from each loaded wrapper. The filters, the total-count bar, item clicks and the title
 * button do nothing here.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.CommodityQualificationDetailRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationDetailParams;
import com.jd.jdmerchants.model.response.commodityqualification.listwrapper.CommodityQualificationDetailListWrapper;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.Observable;
import rx.functions.Action1;

public class CommodityQualificationDetailFragment
        extends BaseModuleListFragment<CommodityQualificationDetailModel> {

    /**
     * Stays null unless getListAdapter added the reject-reason header.
     */
    TextView mTvRejectReason;
    @Override
    protected void initView() {
        // Both bars are hidden because loadFilterData adds no filters and showTotalNum shows
        // nothing.
        mFilterLayout.setVisibility(View.GONE);
        llTotalNumBar.setVisibility(View.GONE);
    }

    @Override
    protected void loadFilterData() {

    }
    @Override
    protected BaseQuickAdapter getListAdapter() {
        CommodityQualificationDetailRecycleAdapter commodityQualificationDetailRecycleAdapter = new CommodityQualificationDetailRecycleAdapter(this, R.layout.item_commodityqualification_detail);
        if (getActivity() instanceof CommodityQualificationDetailActivity) {
            String statusId = ((CommodityQualificationDetailActivity) getActivity()).getStatusId();
            // On the own-commodity path getStatusId returns "", so no header is added there. For
            // example, "404" parses to 404 and adds the header, while "2" adds none.
            if (statusId != null && !statusId.equals("")
                    && (Integer.parseInt(statusId) == 1 || Integer.parseInt(statusId) == 404 || Integer.parseInt(statusId) == 303 || Integer.parseInt(statusId) == 402)) {
                View view = View.inflate(getBaseActivity(), R.layout.include_detail_reject_reason, null);
                commodityQualificationDetailRecycleAdapter.addHeaderView(view);
                mTvRejectReason = (TextView) view.findViewById(com.jd.jdmerchants.online.R.id.tvIncludeDetailRejectReason);
            }
        }
        return commodityQualificationDetailRecycleAdapter;
    }


    @Override
    protected Observable getDataSource(boolean isSearch, String searchContent, int currPage, OptionFilterLayout mFilterLayout, OptionFilterLayout mSecondFilterLayout) {
        // Stays null when the host is not CommodityQualificationDetailActivity.
        Observable observable = null;
        if (getActivity() instanceof CommodityQualificationDetailActivity) {
            CommodityQualificationDetailActivity activity = (CommodityQualificationDetailActivity) getActivity();
            if (activity.getIsFromOwnCommodity()) {
                String skuId = activity.getSkuId();
                // An empty string fills the id slot that the current path does not use: ("",
                // skuId) here and (qualificationId, "") in the other branch.
                CommodityQualificationDetailParams commodityQualificationDetailParams = new CommodityQualificationDetailParams("", skuId);
                commodityQualificationDetailParams.setPage(currPage);
                observable = DataLayer.getInstance().getCommodityQualificationService().fetchOwnCommodityQualificationDetailList(commodityQualificationDetailParams);
            } else {
                String qualificationId = activity.getQualificationId();
                CommodityQualificationDetailParams commodityQualificationDetailParams = new CommodityQualificationDetailParams(qualificationId, "");
                commodityQualificationDetailParams.setPage(currPage);
                observable = DataLayer.getInstance().getCommodityQualificationService().fetchCommodityQualificationDetailList(commodityQualificationDetailParams);
            }
        }
        return observable;
    }

    @Override
    protected void showTotalNum(int pageSize) {
    }

    @Override
    public void onRightTitleButtonClicked() {

    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
            }
        };
    }


    @Override
    protected <T extends BaseListWrapper> void onDataSourceSuccess(T result) {
        super.onDataSourceSuccess(result);
        // super runs first so the list is updated before the header. The cast assumes both detail
        // services emit CommodityQualificationDetailListWrapper.
        CommodityQualificationDetailListWrapper listWrapper = (CommodityQualificationDetailListWrapper) result;
        if (mTvRejectReason != null) {
            mTvRejectReason.setText(listWrapper.getRejectreason());
        }
    }

    @Override
    protected void sendPVStatistics() {
        super.sendPVStatistics();
        // Sends the page-view statistic under this page's own name in addition to whatever the
        // base class sends.
        StatisticsManager.sendPvStatistics(getContext(),"JDMCommodityQualificationDetailViewController");
    }
}
