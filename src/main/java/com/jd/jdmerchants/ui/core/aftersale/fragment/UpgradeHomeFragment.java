/*
 * Lists upgrade service orders for the service state taken from the host UpgradeHomeActivity,
 * filtered by a date range and by a state list loaded from the server. The base list fragment
 * calls getDataSource with a page number, and this class turns the current filter selections into
 * request parameters. Before opening the search, detail or checkout screen, it registers for the
 * event that screen posts on success and calls loadListData(false) when the event arrives. Giving
 * up asks for confirmation in a dialog, then calls the server and reloads. The host must be an
 * UpgradeHomeActivity, because getServiceState and the item click handler cast to it.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.UpgradeHomeRecycleAdapter;
import com.jd.jdmerchants.model.event.AfterSaleOrderSubmitEvent;
import com.jd.jdmerchants.model.event.UpgradeCheckoutSubmitSuccessEvent;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UpgradeGiveUpParams;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleSearchActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeCheckoutActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeHomeActivity;
import com.jd.jdmerchants.utils.HintUtils;

import rx.Observable;
import rx.functions.Action1;

public class UpgradeHomeFragment extends BaseModuleListFragment<SaleServiceOrderModel> {
    /**
     * Last total passed to showTotalNum, kept so refreshTaskNum can redraw the count bar.
     */
    private int totalOrderNum=0;
    /**
     * The confirmation dialog most recently built; showDialog replaces it on each call.
     */
    private Dialog mDialog;
    @Override
    public void onRightTitleButtonClicked() {
        // Subscribes before starting the search screen, so a submit made from there reloads this
        // list.
        registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
            @Override
            public void call(AfterSaleOrderSubmitEvent evt) {
                loadListData(false);
            }
        });
        Bundle bundle=new Bundle();
        // Passes the current service state so the search stays within the same state.
        bundle.putString("intent_key_search_service_state",getServiceState());
        ActivityManager.getInstance().startActivity(getActivity(), AfterSaleSearchActivity.class,bundle);
    }

    @Override
    protected void loadFilterData() {
        // Added synchronously, so the date filter is at index 0. The state filter is added later,
        // in the network callback, so it lands at index 1. getDataSource reads the filters by
        // exactly these indices.
        mFilterLayout.addFilter(mFilterLayout.createTimeSelectFilter("升级日期", false, 0, 0));
        DataLayer.getInstance().getAfterSaleService().fetchUpgradeStateList()
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetRequestTransformer(this))
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                    @Override
                    public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                        // The response must implement FilterTabModelProvider, otherwise this cast
                        // throws.
                        mFilterLayout.addFilter(((FilterTabModelProvider) wrapper).convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A failure to load the state filter is fatal: a dialog is shown and the
                        // activity is closed.
                        showInfoDialogAndCloseActivity("提示", "获取条件失败！");
                    }
                });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new UpgradeHomeRecycleAdapter(R.layout.item_upgrade_home,this);
    }

    @Override
    protected Observable getDataSource(boolean isRefresh, String keyword, int page, OptionFilterLayout filterLayout, OptionFilterLayout extraFilterLayout) {
        // Requests 10 orders per page for the host's service state. The time range comes from
        // filter 0, and the state from filter 1, with "31" given as the second argument.
        SaleServiceOrderParams params=new SaleServiceOrderParams(10,page,getServiceState());
        params.setStartTime(mFilterLayout.getFilterSelectedStartTime(0));
        params.setEndTime(mFilterLayout.getFilterSelectedEndTime(0));
        params.setUpdate(mFilterLayout.getFilterSelectedItemId(1,"31"));
        return DataLayer.getInstance().getAfterSaleService().fetchSaleServiceOrderList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel baseModel) {
                // The list is typed on SaleServiceOrderModel, so clicked items are cast back to
                // it.
                final SaleServiceOrderModel model=(SaleServiceOrderModel)baseModel;
                registerEventSubscriber(AfterSaleOrderSubmitEvent.class, new Action1<AfterSaleOrderSubmitEvent>() {
                    @Override
                    public void call(AfterSaleOrderSubmitEvent evt) {
                        loadListData(false);
                    }
                });
                Bundle bundle=new Bundle();
                // Stamps the host's current service state onto the list item itself before
                // serializing it, so the detail screen receives the state together with the order.
                model.setServiceState(((UpgradeHomeActivity)getActivity()).getServiceState());
                bundle.putSerializable("intent_key_upgrade_home_model",model);
                ActivityManager.getInstance().startActivity(getActivity(), UpgradeDetailActivity.class,bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(final int totalNum) {
        // Stored so that refreshTaskNum can render it.
        totalOrderNum=totalNum;
        refreshTaskNum();
    }

    private void refreshTaskNum(){
        llTotalNumBar.setVisibility(View.VISIBLE);
        // Renders the count in blue between two words; for example, 25 shows as 共, a blue 25, then
        // 条.
        tvTotalNum.setText(Html.fromHtml("共<font color='blue'>" + totalOrderNum + "</font>条"));
    }

    private String getServiceState(){
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        return ((UpgradeHomeActivity)getActivity()).getServiceState();
    }

    public void checkoutServiceClicked(SaleServiceOrderModel model){
        // Registers for checkout success before opening checkout. The whole model is passed, plus
        // its upgrade id and token as separate extras.
        registerEventSubscriber(UpgradeCheckoutSubmitSuccessEvent.class, new Action1<UpgradeCheckoutSubmitSuccessEvent>() {
            @Override
            public void call(UpgradeCheckoutSubmitSuccessEvent evt) {
                loadListData(false);
            }
        });
        Bundle bundle=new Bundle();
        bundle.putSerializable("extra_after_sale_model",model);
        bundle.putSerializable("intent_key_upgrade_id",model.getUpgradeId());
        bundle.putSerializable("intent_key_upgrade_token",model.getUpgradeToken());
        ActivityManager.getInstance().startActivity(getActivity(), UpgradeCheckoutActivity.class,bundle);
    }

    public void giveupServiceClicked(final SaleServiceOrderModel model){
        // Nothing is sent to the server until the user confirms in the dialog.
        showDialog("是否确定放弃？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giveupOrder(model);
            }
        });

    }

    /**
     * Builds a new dialog on each call. Cancel only closes it; confirm runs listener and then
     * closes it. Tapping outside does not close it.
     */
    private void showDialog(String title, final View.OnClickListener listener) {
        mDialog = new Dialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wait_to_receive_part1, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_wait_to_receive_content);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_dialog_wait_to_receive_cancel);
        TextView tvComfirm = (TextView) view.findViewById(R.id.tv_dialog_wait_to_receive_confirm);
        mDialog.setContentView(view);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // giveupOrder only starts an asynchronous request, so the dialog closes right away
                // without waiting for the network.
                listener.onClick(view);
                mDialog.dismiss();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private void giveupOrder(SaleServiceOrderModel model){
        // The give-up request needs both the service's id and token and the upgrade's id and
        // token.
        UpgradeGiveUpParams params=new UpgradeGiveUpParams(model.getServiceId(),
                model.getToken(),model.getUpgradeId(),model.getUpgradeToken());
        DataLayer.getInstance().getAfterSaleService().giveUpUpgradeService(params)
                .compose(RxJavaHelper.<Void>getNetRequestTransformer(UpgradeHomeFragment.this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        HintUtils.showShortToast(getContext(), "操作成功");
                        // Reloads the list so the order shows its state after being given up.
                        loadListData(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // The toast appends the exception message to the failure text.
                        HintUtils.showShortToast(getContext(), "操作失败, "+throwable.getMessage());
                    }
                });
    }
}
