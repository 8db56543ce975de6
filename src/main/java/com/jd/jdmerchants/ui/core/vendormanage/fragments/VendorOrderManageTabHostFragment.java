/*
 * Hosts four order-list tabs in a CommonTabLayout, each backed by its own fragment in a shared
 * frame, and shows numeric badges on tabs 1–3 from a server count request. initInternal reads the
 * starting tab from the arguments, builds the tabs and fragments, then loads the counts. The
 * counts are reloaded on every tab select or reselect, and updateCommonTab is also the callback
 * handed to three of the child fragments. Tab labels, fragments and badge indices are matched by
 * list position, so all three must keep the same order.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.fragment.tabhost.VendorTabEntity;
import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorUpdateCountParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorCountListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorCountModel;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.OnUpdateCommonTabListener;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.Refreshable;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class VendorOrderManageTabHostFragment extends BaseAsyncFragment implements OnUpdateCommonTabListener {

    private static final String TAG = "VendorOrderManageTabHost";

    @BindView(R.id.sliding_vendor_manage_tab_host)
    CommonTabLayout mCommonTabLayout;

    /**
     * Index of the tab selected at start; stays 0 unless the arguments supply another value.
     */
    private int mSelectedIndex = 0;

    /**
     * Missing arguments and a missing key both leave the start index at 0.
     */
    private void parseArguments () {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSelectedIndex = arguments.getInt("key_argument_vendor_home_index_tab", 0);
        }
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        // Must run before initCommonTabLayout, which selects mSelectedIndex.
        parseArguments();

        initCommonTabLayout();

        // Loads the badge counts once at start; later loads come from tab events or child
        // callbacks.
        updateCommonTab();

    }

    private void initCommonTabLayout () {
        // Labels are added in the same order as tabFragmentList below, so position i in one list
        // pairs with position i in the other.
        ArrayList<CustomTabEntity> vendorTabEntityList = new ArrayList<>();
        vendorTabEntityList.add(new VendorTabEntity("全部"));
        vendorTabEntityList.add(new VendorTabEntity("待出库"));
        vendorTabEntityList.add(new VendorTabEntity("待发货"));
        vendorTabEntityList.add(new VendorTabEntity("退款审核"));

        final VendorUnionFragment vendorUnionFragment = VendorUnionFragment.newInstance();
        final VendorStockFragment vendorStockFragment = VendorStockFragment.newInstance();
        final VendorDeliveryFragment vendorDeliveryFragment = VendorDeliveryFragment.newInstance();
        final VendorRefundFragment vendorRefundFragment = VendorRefundFragment.newInstance();

        // Only these three get the host as listener; the union fragment on tab 0 gets none, which
        // matches badges being set only on tabs 1–3.
        vendorStockFragment.setOnUpdateCommonTabListener(this);
        vendorDeliveryFragment.setOnUpdateCommonTabListener(this);
        vendorRefundFragment.setOnUpdateCommonTabListener(this);

        final ArrayList<Fragment> tabFragmentList = new ArrayList<>();
        tabFragmentList.add(vendorUnionFragment);
        tabFragmentList.add(vendorStockFragment);
        tabFragmentList.add(vendorDeliveryFragment);
        tabFragmentList.add(vendorRefundFragment);

        // setTabData places the fragments in the frame with this id; it has to come before
        // getMsgView and setCurrentTab, which address tabs by index.
        mCommonTabLayout.setTabData(vendorTabEntityList, getActivity(), R.id.frame_vendor_manage_tab_host, tabFragmentList);

        // All four badge views get an 8-unit text size and the font_orange background; indices 0–3
        // match the four tabs added above.
        mCommonTabLayout.getMsgView(0).setTextSize(8.0f);
        mCommonTabLayout.getMsgView(1).setTextSize(8.0f);
        mCommonTabLayout.getMsgView(2).setTextSize(8.0f);
        mCommonTabLayout.getMsgView(3).setTextSize(8.0f);

        mCommonTabLayout.getMsgView(0).setBackgroundColor(getResources().getColor(R.color.font_orange));
        mCommonTabLayout.getMsgView(1).setBackgroundColor(getResources().getColor(R.color.font_orange));
        mCommonTabLayout.getMsgView(2).setBackgroundColor(getResources().getColor(R.color.font_orange));
        mCommonTabLayout.getMsgView(3).setBackgroundColor(getResources().getColor(R.color.font_orange));


        // The tab is selected before the select listener is attached, so this initial selection
        // cannot reach the listener below.
        mCommonTabLayout.setCurrentTab(mSelectedIndex);

        // Selecting a tab asks a Refreshable fragment to fetch its data, and reselecting asks it
        // to refresh; both then reload the badge counts. A fragment that is not Refreshable only
        // triggers the badge reload.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Fragment fragment = tabFragmentList.get(position);
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).fetchData();
                }
                updateCommonTab();
            }
            @Override
            public void onTabReselect(int position) {
                Fragment fragment = tabFragmentList.get(position);
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refresh();
                }
                updateCommonTab();
            }
        });

    }

    @Override
    public void updateCommonTab() {
        // Requests counts for every status in VendorUpdateCountParams.sStatusList; each returned
        // model pairs a count string with a dropShipId.
        VendorUpdateCountParams vendorUpdateCountParams = new VendorUpdateCountParams(VendorUpdateCountParams.sStatusList);
        DataLayer.getInstance().getVendorManageService().fetchVendorCount(vendorUpdateCountParams)
                .compose(RxJavaHelper.<VendorCountListWrapper>getNetShortTransformer(this))
                .subscribe(new Action1<VendorCountListWrapper>() {
                    @Override
                    public void call(VendorCountListWrapper vendorCountListWrapper) {
                        List<VendorCountModel> vendorCountModelList = vendorCountListWrapper.getVendorCountModelList();
                        int size = vendorCountModelList.size();
                        for (int i = 0; i < size; i++) {
                            VendorCountModel vendorCountModel = vendorCountModelList.get(i);
                            String count = vendorCountModel.getCount();
                            String dropShipId = vendorCountModel.getDropShipId();
                            // The null check covers a response that arrives after unbind() has
                            // cleared the bound view; an entry with an empty count is skipped, so
                            // its badge keeps its last value.
                            if (mCommonTabLayout == null || TextUtils.isEmpty(count)) {
                                continue;
                            }
                            int countNum;
                            // A count ending in "+" becomes 100, and any other count is parsed as
                            // a decimal integer. Example: "99+" gives 100 and "12" gives 12.
                            if (count.endsWith("+")) {
                                countNum = 100;
                            } else {
                                countNum = Integer.parseInt(count);
                            }
                            // dropShipId "1", "2" and "3" set the badges on tabs 1, 2 and 3; any
                            // other id is ignored, so tab 0 never gets a badge here.
                            switch (dropShipId) {
                                case "1":
                                    mCommonTabLayout.showMsg(1, countNum);
                                    break;
                                case "2":
                                    mCommonTabLayout.showMsg(2, countNum);
                                    break;
                                case "3":
                                    mCommonTabLayout.showMsg(3, countNum);
                                    break;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; the badges keep their previous values.
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_order_manage_tab_host;
    }

    @Override
    protected void onLoading() {

    }

}
