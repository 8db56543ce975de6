/*
 * Searches after-sale service orders by one kind of identifier and shows the matches in a
 * swipe-to-refresh list. The host activity supplies a service-state code; that code picks both the
 * list adapter and the detail screen opened when a row is tapped. A slide-down menu chooses the
 * identifier kind (service, order, SKU or delivery). Its open and close animations share the
 * mIsMenuShow flag with the back-press handler. Pressing the keyboard action builds fresh request
 * parameters and fetches page one, and a swipe refresh re-sends the parameters stored by the last
 * search.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.DisplayUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.PlanToCheckOrderRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.PendingHomeRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.SolvingProcessHomeRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.UpgradeHomeRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.WaitToReceiveHomeRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SaleServiceOrderListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.AfterSaleSearchActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceivePart1Activity;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class AfterSaleSearchFragment extends BaseAsyncFragment {

    private static final String TAG = "TAG";

    @BindView(R.id.sr_after_sale_search_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_after_sale_search_list)
    RecyclerView mRecycleView;
    @BindView(R.id.container_app_search_bar)
    LinearLayout mContainerSearchBar;
    @BindView(R.id.ed_search_order_id)
    EditText mEdOrderId;
    @BindView(R.id.img_search_close)
    ImageView mImgSearchClose;
    @BindView(R.id.container_search_check_id)
    LinearLayout mContainerCheckId;
    @BindView(R.id.tv_search_check_name)
    TextView mTvCheckName;
    @BindView(R.id.container_service_menu)
    LinearLayout mContainerServiceMenu;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.img_search_service_icon)
    ImageView mImgServiceIcon;
    @BindView(R.id.img_search_order_icon)
    ImageView mImgOrderIcon;
    @BindView(R.id.img_search_sku_id_icon)
    ImageView mImgSkuIcon;
    @BindView(R.id.img_search_delivery_id_icon)
    ImageView mImgDeliveryIcon;
    @BindView(R.id.container_search_service_order)
    RelativeLayout mContainerServiceOrder;
    @BindView(R.id.container_search_order_id)
    RelativeLayout mContainerOrderId;
    @BindView(R.id.container_search_sku_id)
    RelativeLayout mContainerSkuId;
    @BindView(R.id.container_search_delivery_id)
    RelativeLayout mContainerDeliveryId;
    @BindView(R.id.tv_search_service_indicator)
    TextView mTvServiceIndicator;
    @BindView(R.id.tv_search_order_indicator)
    TextView mTvOrderIndicator;
    @BindView(R.id.tv_search_sku_id_indicator)
    TextView mTvSKUIndicator;
    @BindView(R.id.tv_search_delivery_id_indicator)
    TextView mTvDeliveryIndicator;


    /**
     * Created on first use by getAdapter, with a concrete type chosen from the service state, and
     * kept for the rest of the fragment's life.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Becomes true only when the open animation ends and false only when the close animation ends,
     * so while a slide is running it still holds the previous state.
     */
    private boolean mIsMenuShow = false;
    /**
     * Replaced on every keyboard search; swipe refresh and the initial state setup both work on
     * whatever instance is stored here at the time.
     */
    private SaleServiceOrderParams mOrderParams = new SaleServiceOrderParams();

    /**
     * Decides which identifier field the typed keyword fills; it stays SERVICE until a menu entry
     * is tapped, and changing it affects only the next search.
     */
    private OrderTypeEnum mOrderTypeEnum = OrderTypeEnum.SERVICE;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_search;
    }

    @Override
    protected void onLoading() {

    }

    /**
     * The adapter is bound to the list before the search listener is registered, so results from a
     * search always have a bound RecyclerView to land in.
     */
    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        adaptStatusBar();

        initListView();

        initData();
    }

    private void initData() {
        // Fires on any editor action and sends the text exactly as typed; unlike the refresh path,
        // it does not trim the text or reject an empty value.
        mEdOrderId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = v.getText().toString();
                // A fresh parameter object is built so that an identifier set by an earlier search
                // of another kind is not sent along with the new one.
                mOrderParams = new SaleServiceOrderParams(10, 1, getServiceState());
                // Exactly one identifier field receives the keyword. For example, after the SKU
                // entry is chosen, typing 123 sets only the SKU id.
                switch (mOrderTypeEnum) {
                    case SERVICE:
                        mOrderParams.setServiceId(keyword);
                        break;
                    case ORDER:
                        mOrderParams.setOrderId(keyword);
                        break;
                    case SKU:
                        mOrderParams.setSkuId(keyword);
                        break;
                    case DELIVERY:
                        mOrderParams.setDeliveryId(keyword);
                        break;
                    default:
                        break;
                }
                fetchHomeListData(mOrderParams);
                // Returning true consumes the action so the keyboard's default handling for it
                // does not run.
                return true;
            }
        });


        // Gives the initial parameter object the service state, so that a refresh before any
        // keyboard search still sends it.
        mOrderParams.setServicesSate(getServiceState());
    }

    private void initListView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Attaches the lazily built adapter to the list; calling getAdapter here is what first
        // creates it.
        getAdapter().bindToRecyclerView(mRecycleView);

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The current text is only checked for emptiness here; the request itself uses the
                // keyword stored in mOrderParams by the last keyboard search, not this text.
                String keyword = mEdOrderId.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    HintUtils.showShortToast(getContext(), "请输入单号");
                    return;
                }
                fetchHomeListData(mOrderParams);
            }
        });

    }


    /**
     * Lazily builds the adapter on first call. Each service-state code maps to one adapter type
     * and row layout, and codes 10001 and 10005 share the same one. The upgrade adapter is also
     * handed this fragment. The item-click listener is attached and an empty list is set only
     * once, at creation; later calls return the same instance.
     */
    private synchronized BaseQuickAdapter getAdapter() {
        if (mAdapter == null) {
            switch (getServiceState()) {
                case "2":
                    mAdapter = new PendingHomeRecycleAdapter(R.layout.item_pending_home);
                    break;
                case "3":
                    mAdapter = new UpgradeHomeRecycleAdapter(R.layout.item_upgrade_home, this);
                    break;
                case "10003":
                    mAdapter = new SolvingProcessHomeRecycleAdapter(R.layout.item_solving_process_home);
                    break;
                case "10001":
                case "10005":
                    mAdapter = new PlanToCheckOrderRecycleAdapter(R.layout.item_plan_to_check_order_list);
                    break;
                case "10002":
                    mAdapter = new WaitToReceiveHomeRecycleAdapter(R.layout.item_wait_to_receive_home);
                    break;
                default:
                    break;
            }
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every row is assumed to be a SaleServiceOrderModel, since the cast is
                    // unchecked; the model is passed on to onItemClicked.
                    onItemClicked((SaleServiceOrderModel) adapter.getData().get(position));
                }
            });
            mAdapter.setNewData(new ArrayList<SaleServiceOrderModel>());
        }
        return mAdapter;
    }


    /**
     * Stamps the tapped model with the current service state, then opens the detail screen for
     * that state using the same code-to-case mapping as getAdapter. Each screen gets the model as
     * a Serializable under its own bundle key. A code with no case opens nothing.
     */
    public void onItemClicked(SaleServiceOrderModel model) {
        Bundle bundle = new Bundle();
        model.setServiceState(getServiceState());
        switch (getServiceState()) {
            case "2":
                bundle.putSerializable("intent_key_pending_home_model", model);
                ActivityManager.getInstance().startActivity(getActivity(), PendingDetailActivity.class, bundle);
                break;
            case "3":
                bundle.putSerializable("intent_key_upgrade_home_model", model);
                ActivityManager.getInstance().startActivity(getActivity(), UpgradeDetailActivity.class, bundle);
                break;
            case "10003":
                bundle.putSerializable("intent_key_solving_process_home_model", model);
                ActivityManager.getInstance().startActivity(getContext(), SolvingProcessDetailActivity.class, bundle);
                break;
            case "10001":
            case "10005":
                bundle.putSerializable("extra_module_item", model);
                ActivityManager.getInstance().startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
                break;
            case "10002":
                bundle.putSerializable("intent_key_wait_to_receive_home_model", model);
                ActivityManager.getInstance().startActivity(getContext(), WaitToReceivePart1Activity.class, bundle);
                break;
            default:
                break;
        }

    }


    /**
     * Always asks for the first page and resets the update and message flags to "0". It changes
     * the passed object in place, which is mOrderParams, so a later load-more starts counting
     * pages from 1. The transformer ties the request to this fragment; on success the result is
     * bound, and on error the refresh spinner stops and a failure toast appears.
     */
    private void fetchHomeListData(SaleServiceOrderParams params) {
        params.setPage(1);
        params.setUpdate("0");
        params.setMessage("0");
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchSaleServiceOrderList(params)
                .compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<SaleServiceOrderListWrapper>() {
                    @Override
                    public void call(SaleServiceOrderListWrapper saleServiceOrderListWrapper) {
                        bindHomeData(saleServiceOrderListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mRefreshLayout.setRefreshing(false);
                        HintUtils.showShortToast(getContext(), "获取数据失败，请稍后再试");
                    }
                });

    }


    /**
     * A null wrapper and an empty or null list are handled the same way: stop the spinner, show
     * the no-data mask and clear the list so rows from an earlier search do not remain. Otherwise
     * the rows are replaced with the new page.
     */
    private void bindHomeData(SaleServiceOrderListWrapper saleServiceOrderListWrapper) {
        if (saleServiceOrderListWrapper == null) {
            mRefreshLayout.setRefreshing(false);
            showErrorViewWithMask("暂无数据，请稍后再试");
            getAdapter().setNewData(new ArrayList<SaleServiceOrderModel>());
            return;
        }

        List<SaleServiceOrderModel> dataList = saleServiceOrderListWrapper.getDataList();
        if (dataList == null || dataList.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            showErrorViewWithMask("暂无数据，请稍后再试");
            getAdapter().setNewData(new ArrayList<SaleServiceOrderModel>());
            return;
        }

        mRefreshLayout.setRefreshing(false);
        getAdapter().setNewData(dataList);
    }


    /**
     * Moves the page forward before the request and moves it back on error, so the next attempt
     * asks for the same page again. For example, page 1 becomes 2 for the request and returns to 1
     * if the request fails.
     */
    private void loadMoreDataHomeListData(final SaleServiceOrderParams saleServiceOrderParams) {
        handleLoadMoreOrderParamsInTheBeginning(saleServiceOrderParams);
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchSaleServiceOrderList(saleServiceOrderParams)
                .compose(RxJavaHelper.<SaleServiceOrderListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<SaleServiceOrderListWrapper>() {
                    @Override
                    public void call(SaleServiceOrderListWrapper saleServiceOrderListWrapper) {
                        bindLoadMoreData(saleServiceOrderListWrapper, saleServiceOrderParams);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mRefreshLayout.setRefreshing(false);
                        handleLoadMoreOrderParamsOnFailure(saleServiceOrderParams);
                        HintUtils.showShortToast(getContext(), "获取数据失败，请稍后再试");
                    }
                });

    }

    /**
     * Changes the caller's parameter object in place; it is always paired with
     * handleLoadMoreOrderParamsOnFailure on every unsuccessful path.
     */
    private void handleLoadMoreOrderParamsInTheBeginning(SaleServiceOrderParams saleServiceOrderParams) {
        saleServiceOrderParams.setPage(saleServiceOrderParams.getPage() + 1);
    }

    private void handleLoadMoreOrderParamsOnFailure(SaleServiceOrderParams saleServiceOrderParams) {
        saleServiceOrderParams.setPage(saleServiceOrderParams.getPage() - 1);
    }

    /**
     * A null wrapper or an empty page undoes the page step and shows the no-data mask but leaves
     * the current rows in place. A non-empty page is passed to setNewData, which replaces the list
     * with that page.
     */
    private void bindLoadMoreData(SaleServiceOrderListWrapper saleServiceOrderListWrapper, SaleServiceOrderParams orderParams) {
        if (saleServiceOrderListWrapper == null) {
            mRefreshLayout.setRefreshing(false);
            handleLoadMoreOrderParamsOnFailure(orderParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }

        List<SaleServiceOrderModel> dataList = saleServiceOrderListWrapper.getDataList();
        if (dataList == null || dataList.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            handleLoadMoreOrderParamsOnFailure(orderParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }
        mRefreshLayout.setRefreshing(false);
        getAdapter().setNewData(dataList);
    }


    /**
     * Toggles the identifier menu according to mIsMenuShow.
     */
    @OnClick(R.id.container_search_check_id)
    public void onContainerCheckIdClick() {
        if (mIsMenuShow) {
            closeMenuAnimation();
        } else {
            openMenuAnimation();
        }
    }

    /**
     * Each of the four menu handlers shows only its own check icon, copies that entry's label into
     * the selector text, records the identifier kind and slides the menu closed.
     */
    @OnClick(R.id.container_search_service_order)
    public void onSearchServiceOrderClick() {
        mImgServiceIcon.setVisibility(View.VISIBLE);
        mImgOrderIcon.setVisibility(View.INVISIBLE);
        mImgSkuIcon.setVisibility(View.INVISIBLE);
        mImgDeliveryIcon.setVisibility(View.INVISIBLE);

        mTvCheckName.setText(mTvServiceIndicator.getText().toString());
        mOrderTypeEnum = OrderTypeEnum.SERVICE;
        closeMenuAnimation();
    }

    @OnClick(R.id.container_search_order_id)
    public void onSearchOrderIdClick() {
        mImgServiceIcon.setVisibility(View.INVISIBLE);
        mImgOrderIcon.setVisibility(View.VISIBLE);
        mImgSkuIcon.setVisibility(View.INVISIBLE);
        mImgDeliveryIcon.setVisibility(View.INVISIBLE);

        mTvCheckName.setText(mTvOrderIndicator.getText().toString());
        mOrderTypeEnum = OrderTypeEnum.ORDER;
        closeMenuAnimation();
    }

    @OnClick(R.id.container_search_sku_id)
    public void onSearchSkuClick() {
        mImgOrderIcon.setVisibility(View.INVISIBLE);
        mImgServiceIcon.setVisibility(View.INVISIBLE);
        mImgSkuIcon.setVisibility(View.VISIBLE);
        mImgDeliveryIcon.setVisibility(View.INVISIBLE);

        mTvCheckName.setText(mTvSKUIndicator.getText().toString());
        mOrderTypeEnum = OrderTypeEnum.SKU;
        closeMenuAnimation();
    }

    @OnClick(R.id.container_search_delivery_id)
    public void onSearchDeliveryClick() {
        mImgOrderIcon.setVisibility(View.INVISIBLE);
        mImgServiceIcon.setVisibility(View.INVISIBLE);
        mImgSkuIcon.setVisibility(View.INVISIBLE);
        mImgDeliveryIcon.setVisibility(View.VISIBLE);

        mTvCheckName.setText(mTvDeliveryIndicator.getText().toString());
        mOrderTypeEnum = OrderTypeEnum.DELIVERY;
        closeMenuAnimation();
    }

    /**
     * Clears the typed text and the shown rows; mOrderParams keeps its last identifier.
     */
    @OnClick(R.id.img_search_close)
    public void onSearchClose() {
        // 点击关闭时清除掉内容

        mEdOrderId.setText("");
        getAdapter().setNewData(new ArrayList<SaleServiceOrderModel>());
    }

    @OnClick(R.id.tv_search_cancel)
    public void onSearchCancelClick() {
        // Cancel finishes the host activity rather than popping only this fragment.
        getActivity().finish();
    }

    /**
     * Slides the menu down by animating its top margin over 220 ms with deceleration. It returns
     * early if the flag already says the menu is shown.
     */
    private void openMenuAnimation() {
        if (mIsMenuShow) {
            return;
        }
        // The start value hides the menu above the bar: its top margin is minus 131 dp minus the
        // bar height. For example, at three pixels per dp and a 168 px bar, this runs from about
        // -561 to 168, so the menu ends just below the bar.
        ValueAnimator animator = ValueAnimator.ofInt((-DisplayUtil.dip2px(131, getContext())) - mContainerSearchBar.getHeight(), mContainerSearchBar.getHeight());
        animator.setTarget(mContainerServiceMenu);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(220);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                // The cast needs the menu's parent to be a RelativeLayout; setting the params
                // again is what triggers the re-layout on each frame.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContainerServiceMenu.getLayoutParams();
                params.topMargin = currentHeight;
                mContainerServiceMenu.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // The flag is set only once the slide has finished.
                mIsMenuShow = true;
            }
        });
        animator.start();
    }

    /**
     * 关闭菜单
     */
    private void closeMenuAnimation() {
        // Runs the opening range in reverse with acceleration, so the menu speeds up as it leaves.
        // It returns early if the flag says the menu is already hidden.
        if (!mIsMenuShow) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mContainerSearchBar.getHeight(), (-DisplayUtil.dip2px(131, getContext())) - mContainerSearchBar.getHeight());
        animator.setTarget(mContainerServiceMenu);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(220);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContainerServiceMenu.getLayoutParams();
                params.topMargin = currentHeight;
                mContainerServiceMenu.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleared only at the end of the slide, mirroring the open animation.
                mIsMenuShow = false;

            }
        });
        animator.start();
    }


    /**
     * Reads the code from the host activity when it is an AfterSaleSearchActivity; otherwise it
     * returns an empty string, which none of the code switches in this class match.
     */
    public String getServiceState() {
        if (getActivity() instanceof AfterSaleSearchActivity) {
            return ((AfterSaleSearchActivity) getActivity()).getServiceState();
        }
        return "";
    }

    /**
     * A back press while the menu is shown only starts closing the menu and reports the press as
     * handled; otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (mIsMenuShow) {
            closeMenuAnimation();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Applies only on API 19 exactly: the status bar is made translucent, and the search bar is
     * given a taller height and a top padding from dimension resources so its content sits below
     * the status bar. The null check guards against an unbound search bar.
     */
    private void adaptStatusBar() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && mContainerSearchBar != null) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            // The OR keeps every window flag that is already set and adds only the translucent
            // status flag.
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;

            int toolBarHeight = (int) getResources().getDimension(R.dimen.tool_bar_height_adapt);
            mContainerSearchBar.getLayoutParams().height = toolBarHeight;

            int toolBarPaddingTop = (int) getResources().getDimension(R.dimen.tool_bar_padding_top);
            mContainerSearchBar.setPadding(0, toolBarPaddingTop, 0, 0);
        }
    }


    /**
     * Identifier kinds the search keyword can be matched against, one per menu entry.
     */
    public enum OrderTypeEnum {
        //售后单、原单、SKU、运单
        SERVICE, ORDER, SKU, DELIVERY
    }
}
