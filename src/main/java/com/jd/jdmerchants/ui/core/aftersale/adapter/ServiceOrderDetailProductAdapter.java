/*
 * Shows an after-sale service order's products in a RecyclerView list: an optional return-product
 * row at position 0 followed by one row per service product. The constructor reads the order
 * detail's product list and two string flags. getReturnProductCount and getServiceProductCount
 * turn these into row counts, and getItemCount, getItemViewType and onBindViewHolder all derive
 * positions from them. onCreateViewHolder stores the parent's Context in mContext, which
 * startWebActivity later uses when a link in a row is tapped. Each holder fills its views, works
 * out the remaining-use count and opens a web page on click.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleReturnModel;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderDetailInfo;
import com.jd.jdmerchants.ui.common.WebActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ServiceOrderDetailProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the return-product row. It differs from the 0 that super.getItemViewType
     * returns, which onCreateViewHolder treats as a service-product row.
     */
    private static final int TYPE_RETURN_PRODUCT = 11;

    private boolean hasReturnProduct;

    private boolean hasServiceProduct;

    private AfterSaleReturnModel mAfterSaleReturnModel;

    private List<ServiceOrderDetailInfo.ProductInfoModel> mDataList;

    private Context mContext;

    /**
     * data must be non-null because it is dereferenced here. model may be null, and then no return
     * row appears even when the return flag is "1". Both flags count as true only for exactly "1",
     * so a null flag means false.
     */
    public ServiceOrderDetailProductAdapter(ServiceOrderDetailInfo data, AfterSaleReturnModel model) {
        mAfterSaleReturnModel = model;
        mDataList = data.getProductInfoModelList();
        hasServiceProduct = "1".equals(data.getHasProductInfo());
        hasReturnProduct = "1".equals(data.getHasReturnInfo());
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a return row and three service products, positions 0 to 3 give types 11,
        // 0, 0, 0; with no return row, position 0 is a service product.
        if (position == 0 && getReturnProductCount() > 0) {
            return TYPE_RETURN_PRODUCT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for startWebActivity, which has no other access to a Context.
        mContext = parent.getContext();
        if (viewType == TYPE_RETURN_PRODUCT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_order_detail_return_product, parent, false);
            return new ReturnProductViewHolder(view);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_order_detail_service_product, parent, false);
        return new ServiceProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatch is by holder class. The index into mDataList is shifted by the return-row
        // count: with a return row, position 2 reads index 1.
        if (holder instanceof ReturnProductViewHolder) {
            ((ReturnProductViewHolder) holder).onBindViewHolder(mAfterSaleReturnModel);
        } else if (holder instanceof ServiceProductViewHolder) {
            // service products follow the optional return item
            ((ServiceProductViewHolder) holder).onBindViewHolder(mDataList.get(position - getReturnProductCount()));
        }
    }

    @Override
    public int getItemCount() {
        // The count must agree with getItemViewType. Both rely on getReturnProductCount, so a null
        // model gives no return row at position 0.
        return getReturnProductCount() + getServiceProductCount();
    }

    /**
     * Yields 1 only when the model is non-null and the return flag was "1"; otherwise 0.
     */
    private int getReturnProductCount() {
        if (mAfterSaleReturnModel != null) {
            return hasReturnProduct ? 1 : 0;
        }
        return 0;
    }

    /**
     * A null list or a flag other than "1" gives 0 rows, so onBindViewHolder never indexes
     * mDataList in those cases.
     */
    private int getServiceProductCount() {
        return mDataList != null && hasServiceProduct ? mDataList.size() : 0;
    }

    /**
     * Row describing the return entitlement held in AfterSaleReturnModel.
     */
    class ReturnProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_service_order_log_product_desc)
        TextView mTvProductDesc;

        @BindView(R.id.tv_item_service_order_log_product_read)
        TextView mTvRead;

        @BindView(R.id.tv_item_service_order_log_product_validity_time)
        TextView mTvValidityTime;

        @BindView(R.id.tv_item_service_order_log_product_un_used_count)
        TextView mTvUnUseCount;

        @BindView(R.id.container_item_service_order_log_product_used_total_count)
        LinearLayout mContainerHasUseCount;

        @BindView(R.id.tv_item_service_order_log_product_has_used_count)
        TextView mTvHasUseCount;

        @BindView(R.id.tv_item_service_order_log_product_expired)
        TextView mTvExpired;

        ReturnProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null model returns before any view is touched.
         */
        void onBindViewHolder(AfterSaleReturnModel data) {
            if (data == null) {
                return;
            }
            String returnDesc = data.getReturnDesc();
            String validityTimeStart = data.getReturnStartTime();
            String validityTimeEnd = data.getReturnEndTime();
            String returnCount = data.getReturnCount();
            String hasUsedCount = data.getReturnHasUsedTime();
            String isExpired = data.getIsReturnExpire();
            final String returnInfoUrl = data.getReturnInfoUrl();

            mTvProductDesc.setText(returnDesc);
            mTvValidityTime.setText(validityTimeStart + " 至 " + validityTimeEnd);
            // A total of "-1" means unlimited: the used-count container is hidden and the
            // remaining label shows fixed text instead of a number.
            if ("-1".equals(returnCount)) {
                mContainerHasUseCount.setVisibility(View.GONE);
                mTvUnUseCount.setText("不限次");
            } else {
                mContainerHasUseCount.setVisibility(View.VISIBLE);
                mTvHasUseCount.setText(hasUsedCount);
                // Remaining is total minus used: "5" and "2" give 3. If either value fails to
                // parse, the count stays 0. A negative result, such as "2" minus "3", is shown as
                // "0".
                int unUsedCount = 0;
                try {
                    unUsedCount = Integer.parseInt(returnCount) - Integer.parseInt(hasUsedCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (unUsedCount > 0) {
                    mTvUnUseCount.setText(String.valueOf(unUsedCount));
                } else {
                    mTvUnUseCount.setText("0");
                }
            }

            // Only the exact value "1" shows the expired marker; anything else, including null,
            // hides it.
            if ("1".equals(isExpired)) {
                mTvExpired.setVisibility(View.VISIBLE);
            } else {
                mTvExpired.setVisibility(View.GONE);
            }

            // A tap opens returnInfoUrl in WebActivity. throttleFirst lets the first tap through
            // and drops further taps within 1000 ms. The error action ignores any Throwable.
            RxView.clicks(mTvRead)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            startWebActivity(returnInfoUrl);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }


    }

    /**
     * Row for one service product from the order detail's product list.
     */
    class ServiceProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_service_order_log_service_product_sku)
        TextView mTvProductId;

        @BindView(R.id.tv_item_service_order_log_service_product_name)
        TextView mTvProductName;

        @BindView(R.id.tv_item_service_order_log_service_product_validity_time)
        TextView mTvValidityTime;

        @BindView(R.id.container_item_service_order_log_service_product_has_used_count)
        LinearLayout mContainerHasUsedCount;

        @BindView(R.id.tv_item_service_order_log_service_product_un_user_count)
        TextView mTvUnUsedCount;

        @BindView(R.id.tv_item_service_order_log_service_product_has_used_count)
        TextView mTvHasUsedCount;

        @BindView(R.id.tv_item_service_order_log_service_product_expired)
        TextView mTvProductExpired;

        ServiceProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null product returns before any view is changed.
         */
        void onBindViewHolder(ServiceOrderDetailInfo.ProductInfoModel data) {
            if (data == null) {
                return;
            }
            String sku = data.getProductId();
            String productName = data.getProductName();
            String startTime = data.getStartTime();
            String endTime = data.getEndTime();
            String totalTime = data.getServicePrdTimes();
            String hasUsedTime = data.getServiceHasUsedTimes();
            String isExpired = data.getIsExpired();
            final String url = data.getProductUrl();

            // setFlags replaces the paint's whole flag set with the underline flag, so both labels
            // are drawn underlined as links.
            mTvProductId.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mTvProductName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            mTvProductId.setText(sku);
            mTvProductName.setText(productName);
            // Values longer than 10 characters keep only their first 10; for example, a
            // 19-character value becomes 10. Shorter or empty values are shown as they are.
            if (!TextUtils.isEmpty(startTime) && startTime.length() >= 10) {
                startTime = startTime.substring(0, 10);
            }
            if (!TextUtils.isEmpty(endTime) && endTime.length() >= 10) {
                endTime = endTime.substring(0, 10);
            }
            mTvValidityTime.setText(startTime + " 至 " + endTime);

            // Same rule as the return row: "-1" means unlimited, which hides the used count and
            // shows the fixed text.
            if ("-1".equals(totalTime)) {
                mContainerHasUsedCount.setVisibility(View.GONE);
                mTvUnUsedCount.setText("不限次");
            } else {
                mContainerHasUsedCount.setVisibility(View.VISIBLE);
                mTvHasUsedCount.setText(hasUsedTime);
                // Example: total "10" and used "4" give 6. A parse failure leaves 0, and zero or
                // negative results are shown as "0".
                int unUsedCount = 0;
                try {
                    unUsedCount = Integer.parseInt(totalTime) - Integer.parseInt(hasUsedTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (unUsedCount > 0) {
                    mTvUnUsedCount.setText(String.valueOf(unUsedCount));
                } else {
                    mTvUnUsedCount.setText("0");
                }
            }

            // The expired marker is visible only for exactly "1".
            if ("1".equals(isExpired)) {
                mTvProductExpired.setVisibility(View.VISIBLE);
            } else {
                mTvProductExpired.setVisibility(View.GONE);
            }

            // Both labels open the same product URL. Plain click listeners are used here without
            // throttling, and binding again replaces the previous listener.
            mTvProductId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebActivity(url);
                }
            });
            mTvProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startWebActivity(url);
                }
            });
        }
    }

    /**
     * Opens WebActivity through ActivityManager with the URL, an empty title and false under
     * "extra_is_need_title". It relies on mContext, which onCreateViewHolder set.
     */
    private void startWebActivity(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        bundle.putString("extra_title", "");
        bundle.putBoolean("extra_is_need_title", false);
        ActivityManager.getInstance().startActivity(mContext, WebActivity.class, bundle);
    }


}
