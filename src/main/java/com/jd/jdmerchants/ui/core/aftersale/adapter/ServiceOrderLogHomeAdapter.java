/*
 * Lists after-sale service log entries, each shown as an icon and a title, and opens a detail
 * screen for the tapped row. The constructors keep the data list and the order identifiers; the
 * five-argument form leaves the application id and service state null. onCreateViewHolder records
 * the Context that every holder uses for image loading and navigation. The destination screen
 * depends only on the row's position, not on the model, so the list order must match the switch
 * cases 0 to 5.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogHomeModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.FollowOrderDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.RefundDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.ReviewMessageDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.TrackDeliveryDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.TrackOrderDetailActivity;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ServiceOrderLogHomeAdapter extends RecyclerView.Adapter<ServiceOrderLogHomeAdapter.HomeViewHolder> {

    /**
     * These identifiers are forwarded in a Bundle to the detail screens; the click handler
     * chooses, per position, which of them each screen receives.
     */
    private String mOrderId;

    private String mServiceId;

    private String mToken;

    private String mOriginOrderId;

    private String mApplicationId;

    private String mServiceState;

    /**
     * May be null, which gives zero rows.
     */
    private List<ServiceOrderLogHomeModel> mDataList;

    private Context mContext;

    public ServiceOrderLogHomeAdapter(List<ServiceOrderLogHomeModel> data, String serviceId,
                                      String orderId, String token,
                                      String originOrderId) {
        mDataList = data;
        mServiceId = serviceId;
        mOrderId = orderId;
        mToken = token;
        mOriginOrderId = originOrderId;
    }

    /**
     * Only this constructor sets mApplicationId and mServiceState, which only the position-2
     * screen receives.
     */
    public ServiceOrderLogHomeAdapter(List<ServiceOrderLogHomeModel> data, String serviceId,
                                      String orderId, String token,
                                      String originOrderId, String applicationId, String serviceState) {
        mDataList = data;
        mServiceId = serviceId;
        mOrderId = orderId;
        mToken = token;
        mOriginOrderId = originOrderId;
        mApplicationId = applicationId;
        mServiceState = serviceState;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shared by all holders for ImageLoader and ActivityManager calls; holders can navigate
        // only after at least one has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_order_log_home, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The adapter position passed here is captured by the click handler and decides the
        // destination screen.
        holder.onBindViewHolder(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container_item_daily_record_home)
        RelativeLayout mItemContainer;

        @BindView(R.id.img_item_service_log_home_icon)
        ImageView mImgIcon;

        @BindView(R.id.tv_item_service_order_log_title)
        TextView mTvTitle;

        HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null model returns early, so no icon, title or click listener is set for that row.
         */
        void onBindViewHolder(ServiceOrderLogHomeModel data, final int position) {
            if (data == null) {
                return;
            }
            String iconUrl = data.getIconUrl();
            String title = data.getLogName();
            ImageLoader.display(mContext, iconUrl, mImgIcon);
            mTvTitle.setText(title);

            // throttleFirst passes the first tap and drops the others that arrive within 1000 ms.
            // The empty error action ignores failures.
            RxView.clicks(mItemContainer)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Bundle bundle;
                            // Position 0 opens the log detail, 1 the follow-up detail, 2 the
                            // review message with token, application id and state, 3 the order
                            // tracking, 4 the delivery tracking, and 5 the refund detail with the
                            // origin order id.
                            switch (position) {
                                case 0:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                                    bundle.putString("intent_key_service_order_log_order_id", mOrderId);
                                    ActivityManager.getInstance().startActivity(mContext, ServiceOrderLogDetailActivity.class, bundle);
                                    break;
                                case 1:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                                    bundle.putString("intent_key_service_order_log_order_id", mOrderId);
                                    ActivityManager.getInstance().startActivity(mContext, FollowOrderDetailActivity.class, bundle);
                                    break;
                                case 2:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                                    bundle.putString("intent_key_service_order_log_token", mToken);
                                    bundle.putString("intent_key_service_order_log_application_id", mApplicationId);
                                    bundle.putString("intent_key_service_order_log_service_state", mServiceState);
                                    ActivityManager.getInstance().startActivity(mContext, ReviewMessageDetailActivity.class, bundle);
                                    break;
                                case 3:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_order_id", mOrderId);
                                    // Here mServiceId goes under the "..._server_id" key rather
                                    // than "..._service_id", so the value is available only under
                                    // that key.
                                    bundle.putString("intent_key_service_order_log_server_id", mServiceId);
                                    ActivityManager.getInstance().startActivity(mContext, TrackOrderDetailActivity.class, bundle);
                                    break;
                                case 4:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                                    // Only the service id is sent to this screen.
                                    ActivityManager.getInstance().startActivity(mContext, TrackDeliveryDetailActivity.class, bundle);
                                    break;
                                case 5:
                                    bundle = new Bundle();
                                    bundle.putString("intent_key_service_order_log_service_id", mServiceId);
                                    bundle.putString("intent_key_service_order_log_order_id", mOrderId);
                                    bundle.putString("intent_key_service_order_log_origin_order_id", mOriginOrderId);
                                    ActivityManager.getInstance().startActivity(mContext, RefundDetailActivity.class, bundle);
                                    break;
                                // Positions beyond 5 do nothing when tapped.
                                default:
                                    break;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }
}
