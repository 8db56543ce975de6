/*
 * Searches vendor orders by a typed or scanned number, under a search type picked from a drop-down
 * filter menu. initInternal reads the direction argument, sets the default search type, builds the
 * filter menu and the result list, and then routes the keyboard's editor action to goToSearch.
 * goToSearch checks the input against mSearchType and calls fetchVendorData, whose result
 * bindVendorData either shows in the result adapter or turns into the empty state. The filter menu
 * slides in and out by animating its top margin between zero and minus its full height, and
 * mIsMenuShow changes only when an animation ends; the menu toggle, the item clicks and the back
 * press all read that flag.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorSearchActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorSearchFilterAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorUnionAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.model.VendorSearchTypeModel;
import com.jd.jdmerchants.utils.ClipboardUtils;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.KeyboardUtils;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class VendorSearchFragment extends BaseVendorAsyncFragment
{

    /**
     * Opens the filter menu, or closes it if it is shown; reactFilterView picks the direction from
     * mIsMenuShow.
     */
    @OnClick(R.id.container_search_check_id)
    public void onCheckClick() {
        reactFilterView();
    }

    /**
     * Starts the QR scanner for a result. The scanned text is put into the input box and searched
     * at once, so it goes through the same checks as typed input: under type "0", a code
     * containing any non-digit is rejected with a toast.
     */
    @OnClick(R.id.iv_vendor_search_qr_scanner)
    public void onQRScannerClick()  {
        StatisticsManager.sendClickStatistics(getContext() , "JDMerchants_201602244|69");
        ActivityManager.getInstance().startActivityForResult(getContext(), QrCodeActivity.class, new Action1<String>() {
            @Override
            public void call(String s)
            {
                mEdOrderId.setText(s);
                goToSearch(s);
            }
        });
    }

    /**
     * Clears the input and passes null as the new data, which empties the result list without
     * starting a request.
     */
    @OnClick(R.id.img_search_close)
    public void onSearchClose() {
        mEdOrderId.setText("");
        getSearchResultAdapter().setNewData(null);
    }

    /**
     * Closes the hosting activity directly and does not go through onBackPressed, so an open
     * filter menu does not stop it.
     */
    @OnClick(R.id.tv_search_cancel)
    public void onSearchCancelClick() {
        getActivity().finish();
    }
    @BindView(R.id.container_app_search_bar)
    LinearLayout mContainerSearchBar;
    @BindView(R.id.container_search_check_id)
    LinearLayout mContainerCheckId;
    @BindView(R.id.tv_search_check_name)
    TextView mTvCheckName;
    @BindView(R.id.iv_vendor_search_qr_scanner)
    ImageView mIvQRScanner;
    @BindView(R.id.ed_search_order_id)
    EditText mEdOrderId;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.recycler_vendor_search)
    RecyclerView mRecycleViewSearch;
    @BindView(R.id.container_vendor_search_filter)
    LinearLayout mContainerFilterMenu;
    @BindView(R.id.recycler_vendor_search_filter)
    RecyclerView mRecyclerFilterMenu;

    private VendorSearchFilterAdapter mFilterAdapter;
    /**
     * Screen the search was opened from, read from the fragment arguments; it decides which filter
     * entries exist and which result adapter is built.
     */
    private VendorSearchActivity.VendorDirectionFrom mDirection;
    private BaseQuickAdapter mBaseQuickAdapter;
    /**
     * Id of the current search type, "0" or "1" for the entries generateFilterData creates. It
     * goes with every request, and goToSearch accepts only digits when it is "0".
     */
    private String mSearchType;

    /**
     * Becomes true only when an open animation finishes and false only when a close animation
     * finishes, so during an animation it still holds the previous state.
     */
    private boolean mIsMenuShow = false;

    private void reactFilterView() {
        if (mIsMenuShow) {
            closeMenuAnimation();
        } else {
            openMenuAnimation();
        }
    }

    /**
     * Order matters here: parseArguments must set mDirection first, because generateFilterData and
     * getSearchResultAdapter both switch on it. setupDefaultFilter runs inside
     * initFilterRecyclerView before the filter adapter is built.
     */
    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState)
    {
        StatisticsManager.sendPvStatistics(getContext(), "JDMDropShipSearchViewController");
        parseArguments();
        adaptStatusBar();
        initFilterRecyclerView();
        initSearchRecyclerView();
        // Every editor action, including the enter key, starts a search with the trimmed text;
        // returning true consumes the event so the default action does not also run.
        mEdOrderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                String orderId ="";
                orderId += v.getText().toString().trim();
                goToSearch(orderId);
                return true;
            }
        });
    }

    /**
     * Reads the direction enum stored under this key. If there is no bundle or no value, it asks
     * ActivityManager to finish the hosting activity.
     */
    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mDirection = (VendorSearchActivity.VendorDirectionFrom)bundle.getSerializable("key_intent_search_direction_from");
        }
        if (mDirection == null) {
            ActivityManager.getInstance().finishActivity(getActivity());
        }
    }

    /**
     * Stops with a toast on empty input. For type "0" the whole string must match one or more
     * digits: "12345" passes, while "12a45" or "-5" fails. Type "1" has no format check. The
     * request is always built with "0" as its first argument.
     */
    private void goToSearch(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            HintUtils.showShortToast(getContext(), "请输入查询内容");
            return;
        }
        if ("0".equals(mSearchType)) {
            if (!orderId.matches("[0-9]+")) {
                HintUtils.showShortToast(getContext(), "订单号必须是数字");
                return;
            }
        }
        // getActivity() returns null while the fragment is not attached, so the keyboard is closed
        // only when there is an activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            KeyboardUtils.closeKeyboard(activity);
        }
        fetchVendorData(new VendorListParams("0" , orderId, mSearchType));
    }

    /**
     * Builds the filter menu so that it starts hidden. Its top margin is minus the entry count
     * times the row height: two entries give -92dp, which moves the whole menu above its resting
     * place.
     */
    private void initFilterRecyclerView() {
        setupDefaultFilter();
        mRecyclerFilterMenu.setLayoutManager(new LinearLayoutManager(getContext() , OrientationHelper.VERTICAL , false));
        List<VendorSearchTypeModel> filter = generateFilterData(mDirection);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContainerFilterMenu.getLayoutParams();
        layoutParams.topMargin = - filter.size() * DisplayUtil.dip2px(FILTER_ITEM_DIP, getContext());
        mContainerFilterMenu.setLayoutParams(layoutParams);
        mFilterAdapter = new VendorSearchFilterAdapter(R.layout.item_vendor_filter_search, filter);
        // Item clicks take effect only while the menu is fully shown. The clicked entry becomes
        // the only selected one and its id becomes mSearchType. The hint, the label and a length
        // cap are then updated: 60 characters for "0" and 20 for "1". Length filters act only on
        // later edits, so text already typed is not cut short.
        mFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (mIsMenuShow) {
                    List<VendorSearchTypeModel> data = adapter.getData();
                    switch (view.getId()) {
                        case R.id.item_container_filter_search:
                            int size = data.size();
                            for (int i = 0;i < size; i++) {
                                VendorSearchTypeModel item = data.get(i);
                                if (i == position) {
                                    item.setSelected(true);
                                    mSearchType = item.getId();
                                } else {
                                    item.setSelected(false);
                                }
                            }
                            // Redraws every row so that the selected marks of the old entry and
                            // the new entry both update.
                            adapter.notifyDataSetChanged();
                            switch (mSearchType) {
                                case "0": //订单号
                                    mEdOrderId.setHint("请输入订单号");
                                    mTvCheckName.setText("订单号");
                                    mEdOrderId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
                                    break;
                                case "1": //运单号
                                    mEdOrderId.setHint("请输入运单号");
                                    mTvCheckName.setText("运单号");
                                    mEdOrderId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                                    break;
                            }
                            // Hides the menu after a choice; the position the user taps is not
                            // checked against the old selection, so choosing the current entry
                            // again also closes the menu.
                            closeMenuAnimation();
                            break;
                    }
                }
            }
        });
        mFilterAdapter.bindToRecyclerView(mRecyclerFilterMenu);
    }

    /**
     * Takes the first generated entry as the default label and search type, so the generated list
     * must not be empty or get(0) throws. This list is a separate instance from the one the
     * adapter later receives. The hints here end in "..." and differ from the ones the item click
     * sets.
     */
    private void setupDefaultFilter() {
        List<VendorSearchTypeModel> filter = generateFilterData(mDirection);
        String typeName = filter.get(0).getName();
        mTvCheckName.setText(typeName);
        mSearchType = filter.get(0).getId();
        switch (mSearchType) {
            case "0": //订单号
                mEdOrderId.setHint("请输入订单号...");
                break;
            case "1": //运单号
                mEdOrderId.setHint("请输入运单号...");
                break;
            default:
                mEdOrderId.setHint("请输入单号...");
                break;
        }
    }

    /**
     * Only VENDOR_MANAGE produces entries: "0", marked selected, then "1". Any other value gives
     * an empty list. fromPage must be non-null, because a switch on a null enum throws
     * NullPointerException.
     */
    private List<VendorSearchTypeModel> generateFilterData(VendorSearchActivity.VendorDirectionFrom fromPage)
    {
        List<VendorSearchTypeModel> filter = new ArrayList<>();
        switch (fromPage) {
            case VENDOR_MANAGE:
                filter.add(new VendorSearchTypeModel("订单号", "0" , true));
                filter.add(new VendorSearchTypeModel("运单号", "1" , false));
                break;
        }
        return filter;
    }

    /**
     * In each result row, the copy icon puts the order number on the clipboard and the order-id
     * area opens the detail screen.
     */
    private void initSearchRecyclerView() {
        mRecycleViewSearch.setLayoutManager(new LinearLayoutManager(getContext() , OrientationHelper.VERTICAL , false));
        getSearchResultAdapter().bindToRecyclerView(mRecycleViewSearch);
        getSearchResultAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // The adapter holds the VendorModel list that bindVendorData set, so the cast
                // matches the data at that position.
                VendorModel model = (VendorModel) adapter.getData().get(position);
                String orderId = model.getOrderNo();
                switch (view.getId()) {
                    case R.id.iv_item_vendor_union_copy:
                        addToClipboard(orderId);
                        break;
                    case R.id.container_item_vendor_union_order_id:
                        startDetailActivity(model);
                        break;
                }
            }
        });
    }

    /**
     * Picks the detail screen's mode. A refund flag of "1" or "2" takes priority over the status.
     * Otherwise status "7" gives stock, "10" gives delivery, "22" and "29" give refund, and
     * anything else gives union. For example, status "10" with flag "0" gives VENDOR_DELIVERY, but
     * status "10" with flag "2" gives the refund mode.
     */
    private void startDetailActivity(VendorModel model)
    {
        VendorOrderManageDetailActivity.VendorHomeDirectionFrom detailFrom;
        String vendorStatus = model.getOrderStatusId();
        String vendorRefundStatus = model.getRefundFlag();
        if ("2".equals(vendorRefundStatus) || "1".equals(vendorRefundStatus)) {
            detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_REFUND_FROM_SEARCH;
        } else {
            // The status must be non-null here, because a switch on a null String throws
            // NullPointerException.
            switch (vendorStatus) {
                case "7":
                    detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_STOCK;
                    break;
                case "10":
                    detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_DELIVERY;
                    break;
                case "22":
                    detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_REFUND_FROM_SEARCH;
                    break;
                case "29":
                    detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_REFUND_FROM_SEARCH;
                    break;
                default:
                    detailFrom = VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_UNION;
                    break;
            }
        }
        // The mode and the whole model are sent as Serializable extras under these two keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_intent_vendor_detail_direction_from", detailFrom);
        bundle.putSerializable("key_intent_vendor_model", model);
        ActivityManager.getInstance().startActivity(getContext(), VendorOrderManageDetailActivity.class, bundle);
    }

    private void addToClipboard(String orderId)
    {
        ClipboardUtils.add(getContext(), orderId);
    }

    /**
     * Sends the search through the data layer, with the RxJava transformer built from this
     * fragment. On failure it prints the stack trace and shows a toast, and the previous results
     * stay on screen.
     */
    private void fetchVendorData(VendorListParams params) {
        DataLayer.getInstance().getVendorManageService().fetchVendorList(params)
                .compose(RxJavaHelper.<VendorListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<VendorListWrapper>()
                {
                    @Override
                    public void call(VendorListWrapper vendorListWrapper)
                    {
                        bindVendorData(vendorListWrapper);
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "获取数据失败，请稍后再试");
                    }
                });
    }

    /**
     * A null wrapper, or a null or empty list, shows the empty state. Otherwise the empty state is
     * cancelled and the list replaces the adapter's data. The mBaseQuickAdapter field is already
     * set at this point, because initSearchRecyclerView created it through getSearchResultAdapter.
     */
    private void bindVendorData(VendorListWrapper vendorListWrapper)
    {
        if (vendorListWrapper == null) {
            showNoData(mBaseQuickAdapter);
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if(dataList == null || dataList.size() == 0) {
            showNoData(mBaseQuickAdapter);
            return ;
        }
        cancelNoData();
        getSearchResultAdapter().setNewData(dataList);
    }

    @Override
    protected void onLoading()
    {

    }

    /**
     * Creates the result adapter on the first call and returns the same instance afterwards. That
     * keeps the RecyclerView binding and click listener from initSearchRecyclerView attached to
     * the adapter later calls use.
     */
    private BaseQuickAdapter getSearchResultAdapter() {
        if (mBaseQuickAdapter == null) {
            switch (mDirection) {
                case VENDOR_MANAGE:
                    mBaseQuickAdapter = new VendorUnionAdapter(R.layout.item_vendor_union);
                    break;
            }
            mBaseQuickAdapter = new VendorUnionAdapter(R.layout.item_vendor_union);
        }
        return mBaseQuickAdapter;
    }

    /**
     * Height in dp assumed for each filter row; both the hidden offset and the animation range are
     * the entry count times this value.
     */
    public static final int FILTER_ITEM_DIP = 46;
    /**
     * Length of each open or close animation, in milliseconds.
     */
    public static final int FILTER_ANIMATION_DURATION = 220;

    /**
     * Does nothing if the menu is already shown. Otherwise it animates the top margin from minus
     * the menu height up to 0 with deceleration: with two entries at density 2 that is from -184px
     * to 0 over 220ms. The flag is set to true only at the end.
     */
    private void openMenuAnimation() {
        if (mIsMenuShow) return;
        ValueAnimator animator = ValueAnimator.ofInt(-mFilterAdapter.getItemCount() * DisplayUtil.dip2px(FILTER_ITEM_DIP, getContext()), 0);
        animator.setTarget(mContainerFilterMenu);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(FILTER_ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                // Writes each animated value back as the top margin; the layout params must be set
                // again for the new margin to take effect.
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContainerFilterMenu.getLayoutParams();
                layoutParams.topMargin = value;
                mContainerFilterMenu.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsMenuShow = true;
            }
        });
        animator.start();
    }
    /**
     * Mirror of openMenuAnimation: it slides from 0 to minus the menu height with acceleration and
     * sets the flag to false only when the animation ends.
     */
    private void closeMenuAnimation() {
        if (!mIsMenuShow) return;
        ValueAnimator animator = ValueAnimator.ofInt(0, -mFilterAdapter.getItemCount() * DisplayUtil.dip2px(FILTER_ITEM_DIP, getContext()));
        animator.setTarget(mContainerFilterMenu);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(FILTER_ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int value = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mContainerFilterMenu.getLayoutParams();
                layoutParams.topMargin = value;
                mContainerFilterMenu.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsMenuShow = false;
            }
        });
        animator.start();
    }

    /**
     * Back first closes an open menu and consumes the press; only when the menu is not shown does
     * the base class handle it.
     */
    @Override
    public boolean onBackPressed()
    {
        if (mIsMenuShow) {
            closeMenuAnimation();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Runs only on API 19 exactly. It sets the translucent-status flag on the window's attributes
     * object and gives the search bar a larger height and top padding from dimension resources.
     */
    private void adaptStatusBar() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && mContainerSearchBar != null) {
            final WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            int barHeight = (int) getResources().getDimension(R.dimen.tool_bar_height_adapt);
            mContainerSearchBar.getLayoutParams().height = barHeight;
            int padding = (int) getResources().getDimension(R.dimen.tool_bar_padding_top);
            mContainerSearchBar.setPadding(0, padding, 0, 0);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_vendor_search;
    }
}
