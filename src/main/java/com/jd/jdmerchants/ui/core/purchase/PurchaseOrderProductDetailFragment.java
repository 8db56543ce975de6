/*
 * Shows the detail of one product line of a purchase order. initInternal reads a direction
 * argument that decides whether the extra info block is shown; onLoading takes the order id and
 * SKU id from the item held by the hosting ModuleItemDetailActivity, requests the detail, stores
 * it in model and fills the views through refreshView. The host must be a ModuleItemDetailActivity
 * holding a POCommodityModel before onLoading runs.
 */
package com.jd.jdmerchants.ui.core.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityOperateParams;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityDetailModel;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.utils.FormatUtil;

import rx.functions.Action1;

public class PurchaseOrderProductDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.tv_no)
    TextView tvNo;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_orinum)
    TextView tvOrinum;

    @BindView(R.id.tv_acunum)
    TextView tvAcunum;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Shown or hidden only by setupVisibility, from the direction argument.
     */
    @BindView(R.id.container_item_extra_info)
    LinearLayout mContainerExtraInfo;

    @BindView(R.id.tv_item_extra_info)
    TextView tvExtraInfo;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_isbn)
    TextView tvISBN;

    @BindView(R.id.tv_marketprice)
    TextView tvMarketprice;

    @BindView(R.id.tv_memo)
    TextView tvMemo;


    /**
     * This row and the ISBN and discount rows below are filled and made visible only when the
     * loaded detail has provider type 0.
     */
    @BindView(R.id.layout_marketprice)
    RelativeLayout layoutMarketprice;

    @BindView(R.id.layout_isbn)
    RelativeLayout layoutISBN;

    @BindView(R.id.layout_discount)
    RelativeLayout layoutDiscount;

    /**
     * Null until the first successful load; refreshView reads it unguarded, so it is called only
     * after this is assigned.
     */
    private POCommodityDetailModel model;

    /**
     * Stays 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing key; 0
     * matches no case in setupVisibility.
     */
    private int mDirectionFrom;

    /**
     * Returns null when the host's item is of any other model type.
     */
    private POCommodityModel getModel() {
        BaseModel model = ((ModuleItemDetailActivity) getActivity()).getItemModel();
        if (model instanceof POCommodityModel) {
            return (POCommodityModel) model;
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_product_detail;
    }

    @Override
    protected void onLoading() {
        // Both the order id and the SKU id come from the same host item, so getModel is read twice
        // per request.
        DataLayer.getInstance().getPurchaseOrderService().fetchPoCommodityDetail(
                new POCommodityOperateParams(getModel().getPoId(), getModel().getSkuId()))
                .compose(RxJavaHelper.<POCommodityDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<POCommodityDetailModel>() {
                    @Override
                    public void call(POCommodityDetailModel commodityDetailModel) {
                        // A null result is handled the same way as a request error.
                        if (null != commodityDetailModel) {
                            model = commodityDetailModel;
                            refreshView();
                        } else {
                            showErrorViewWithMask("获取商品详情失败！请稍后再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取商品详情失败！请稍后再试！");
                    }
                });
    }

    @Override
    protected void initInternal(View parentView, Bundle savedInstanceState) {
        // Arguments are parsed first because setupVisibility reads mDirectionFrom.
        parseArguments();
        setupVisibility();
    }

    private void parseArguments() {
        Bundle args = getArguments();
        if (null != args) {
            mDirectionFrom = args.getInt("KEY_ARGUMENT_PURCHASE_PRODUCT_DETAIL_DIRECTION");
        }
    }

    /**
     * Any other value, including the default 0, leaves the container's visibility unchanged.
     */
    private void setupVisibility() {
        // The extra info block is hidden for direction 1 and shown for direction 2
        switch (mDirectionFrom) {
            case 1: {
                mContainerExtraInfo.setVisibility(View.GONE);
                break;
            }
            case 2: {
                mContainerExtraInfo.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    private void refreshView() {
        tvNo.setText(model.getSkuId());
        tvName.setText(model.getSkuName());
        tvCompany.setText(model.getDispatchCo());
        tvWarehouse.setText(model.getWarehouse());
        tvNum.setText(model.getPurCount());
        tvOrinum.setText(model.getOriginCount());
        tvAcunum.setText(model.getFinalCount());
        // Price and total get a yen sign prefix and are formatted with separators by FormatUtil.
        tvPrice.setText("¥" + FormatUtil.formatNumValueWithSeparator(model.getPrice()));
        tvTotal.setText("¥" + FormatUtil.formatNumValueWithSeparator(model.getTotal()));
        String memo = model.getMemo();
        // A null or empty memo is shown as "无".
        tvMemo.setText(TextUtils.isEmpty(memo) ? "无" : memo);
        String extraInfo = model.getExtraInfo();
        // Null or empty extra info sets empty text on the view.
        if (!TextUtils.isEmpty(extraInfo)) {
            tvExtraInfo.setText(extraInfo);
        } else {
            tvExtraInfo.setText("");
        }
        // For other provider types these three rows are neither filled nor touched here.
        if (model.getProviderType() == 0) {
            tvDiscount.setText(model.getDiscount());
            tvISBN.setText(model.getIsbn());
            tvMarketprice.setText(model.getMarketPrice());
            layoutMarketprice.setVisibility(View.VISIBLE);
            layoutISBN.setVisibility(View.VISIBLE);
            layoutDiscount.setVisibility(View.VISIBLE);
        }
    }
}
