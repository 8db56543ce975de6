/*
 * Shows an after-sale replacement request, collects the user's edits and submits them. onLoading
 * starts three independent loads: the top level of address options, the two filter-footer views,
 * and the request detail. Binding the detail fills the text fields and seeds the shared
 * mSubmitSolvingReplaceParams, and when the pick-freight flag is "1" it also loads deduction
 * options. Address choice is a cascade of up to four levels kept in mAddressMap, where each
 * confirmed level fetches the next; deduction choices arrive as bus events and are stored back
 * into mDeductionContainerList. Confirming copies the memo, deductions and address into the
 * params, then runs replaceability, delivery and stock checks before the submit; a success
 * finishes the info and process-detail activities.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.SolvingRefundDeductionAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchCustomerAddressParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchJDDeliveryParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchJDStockParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchSolvingReplaceParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchSolvingReplaceableInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitCustomerAddressModel;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitSolvingReplaceParams;
import com.jd.jdmerchants.model.response.aftersale.model.CheckJDStockInfo;
import com.jd.jdmerchants.model.response.aftersale.model.CustomerAddressInfo;
import com.jd.jdmerchants.model.response.aftersale.model.CustomerAddressModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionContainerModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionResponse;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionTitleModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionValueModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeliveryStatusModel;
import com.jd.jdmerchants.model.response.aftersale.model.ReplaceDeductionModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceAddressModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceDetailInfo;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableInfo;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceInfoActivity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.SolvingReplaceableAdapter;
import com.jd.jdmerchants.ui.core.aftersale.adapter.WaitToReceiveOptionsAdapter;
import com.jd.jdmerchants.ui.core.aftersale.dailog.GiftGoodsDialogFragment;
import com.jd.jdmerchants.ui.core.aftersale.event.RefundDeductionItemClickEvent;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderDetailFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.filterfooter.ServiceOrderMemoFilterFooter;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.IOption;
import com.jd.jdmerchants.ui.core.aftersale.interfaces.OnIphoneClickListener;
import com.jd.jdmerchants.ui.widgets.NestedListView;
import com.jd.jdmerchants.ui.widgets.spinner.SpinnerLayout;
import com.jd.jdmerchants.ui.widgets.spinner.spinnerfooter.interfaces.FooterMode;
import com.jd.jdmerchants.utils.HintUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class SolvingReplaceInfoFragment extends BaseAsyncFragment {


    @BindView(R.id.tv_solving_replace_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_solving_replace_customer_account)
    TextView mTvCustomerAccount;
    @BindView(R.id.tv_solving_replace_receiver_name)
    TextView mTvReceiverName;
    @BindView(R.id.tv_solving_replace_applicant)
    TextView mTvApplicant;
    @BindView(R.id.tv_solving_replace_phone)
    TextView mTvPhone;
    @BindView(R.id.rl_solving_refund_part1_order)
    RelativeLayout mRlOrderId;

    /**
     * 客户地址包装信息
     */
    @BindView(R.id.container_solving_replace_customer_address)
    LinearLayout mContainerCustomerAddress;
    @BindView(R.id.tv_solving_replace_customer_address)
    TextView mTvCustomerAddress;
    @BindView(R.id.img_solving_replace_customer_address_icon)
    ImageView mCustomerAddressIcon;

    @BindView(R.id.ed_solving_replace_address_detail)
    EditText mEdAddressDetail;

    @BindView(R.id.ed_solving_replace_remark)
    EditText mEdRemark;

    /**
     * 扣款列表信息
     */
    @BindView(R.id.container_solving_replace_deduction)
    LinearLayout mContainerDeduction;
    @BindView(R.id.lv_solving_refund_part1_deduction)
    NestedListView mLvDeduction;

    /**
     * These three ids come from the online module's R class, not from this package's R.
     */
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_bar)
    SpinnerLayout mSpinnerLayout;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_detail)
    ServiceOrderDetailFilterFooter mServiceOrderDetailFilterFooter;
    @BindView(com.jd.jdmerchants.online.R.id.include_filter_footer_service_order_memo)
    ServiceOrderMemoFilterFooter mServiceOrderMemoFilterFooter;
    @BindView(R.id.btn_solving_replace_confirm)
    Button mBtnConfirm;

    /**
     * Bus subscription for deduction-row clicks. It is created in initRxBus and released in
     * onDestroyView.
     */
    private Subscription mSubscription;

    /**
     * One entry per deduction title, built in bindDeductionData. It stays null until deduction
     * data loads, and setupReplaceDeduction treats null as no deductions to send. Popup picks
     * write selectedAmount back into these same objects.
     */
    private List<DeductionContainerModel> mDeductionContainerList;

    /**
     * Dialog listing replaceable SKUs. It is rebuilt on every replaceable response and dismissed
     * by the cancel and confirm views built in getReplaceableDialogContentView.
     */
    private Dialog mReplaceableDialog;

    /**
     * Single request object shared by the whole screen. bindDetailData seeds it, the pickers and
     * onConfirmClick overwrite parts of it, and the replaceable dialog may swap the ware fields.
     * Every check and the final submit read from it.
     */
    private SubmitSolvingReplaceParams mSubmitSolvingReplaceParams = new SubmitSolvingReplaceParams();

    private static final String TAG = "SolvingReplaceInfo";

    /**
     * Number from the last footer phone click. The permission-granted callback reads it later to
     * build the dial URI.
     */
    private String mTelephoneNumber;

    /**
     * 地址管理
     */
    private HashMap<String, AddressItemBean> mAddressMap = new LinkedHashMap<>();
    /**
     * Lazily built by getAddressPopupWindow and reused for every address level.
     * mAddressPopupContentView is its content and stays null until that first call.
     */
    private PopupWindow mAddressPopupWindow;
    private View mAddressPopupContentView;
    /**
     * Set only once the picker has reached its last level. Until then, setupAddressToParams keeps
     * the address list already in the params rather than the partial picker selection.
     */
    private boolean mHasSelectAddressInfo = false;
    /**
     * Shared deduction picker, built once in getDeductionPopupWindow together with
     * mOptionsAdapter. The adapter is refilled with the clicked row's options before each show.
     */
    private PopupWindow mDeductionPopupWindow;
    private WaitToReceiveOptionsAdapter mOptionsAdapter;
    /**
     * Last bound detail. onConfirmClick returns early while it is null, and onOrderIdClick hands
     * it to the detail activity as is, even when still null.
     */
    private SolvingReplaceDetailInfo mSolvingReplaceDetailInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_replace_info;
    }

    /**
     * The three loads run independently of each other. The level "0" address fetch only stores
     * options for the picker, because fetchCustomerAddressInfo opens no popup for that level.
     */
    @Override
    protected void onLoading() {

        fetchCustomerAddressInfo("0", "");

        fetchFooterViewData();

        fetchDetailData();

    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {

        // The bus subscription is made here so deduction-row clicks have a receiver before any
        // deduction data can be bound.
        initRxBus();

        initFilterBarLayout();

        // The number is stored before the permission request because the result arrives later,
        // through request code 41, and requestCallIphonePermissionOnSuccess reads
        // mTelephoneNumber.
        mServiceOrderDetailFilterFooter.setOnIphoneClickListener(new OnIphoneClickListener() {
            @Override
            public void onClick(@NotNull String iphone) {
                mServiceOrderDetailFilterFooter.submitPhoneNumber(SolvingReplaceInfoFragment.this, iphone);
                mTelephoneNumber = iphone;
                // 41 must match the @PermissionGrant and @PermissionDenied values below and the
                // code the permission proxy checks; otherwise the callbacks never run.
                MPermissions.requestPermissions(SolvingReplaceInfoFragment.this, 41, Manifest.permission.CALL_PHONE);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing stops bus events from reaching showDeductionPopupWindow after the views it
        // anchors popups to are gone.
        if (null != mSubscription) {
            mSubscription.unsubscribe();
        }
    }

    private void initRxBus() {
        // Each RefundDeductionItemClickEvent carries the clicked row's model and its value
        // TextView. showDeductionPopupWindow receives both and later writes the chosen option back
        // to both.
        mSubscription = RxBus.getInstance().toSubscription(RefundDeductionItemClickEvent.class, new Action1<RefundDeductionItemClickEvent>() {
            @Override
            public void call(RefundDeductionItemClickEvent refundDeductionItemClickEvent) {
                DeductionContainerModel selectedModel = refundDeductionItemClickEvent.getSelectedModel();
                TextView tvDeduction = refundDeductionItemClickEvent.getTvDeduction();

                showDeductionPopupWindow(tvDeduction, selectedModel);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void initFilterBarLayout() {
        // Footer 0 is the service-order detail view and footer 1 the memo view; the indexes set
        // their positions in the spinner layout.
        mSpinnerLayout.addFooterView(0, mServiceOrderDetailFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.addFooterView(1, mServiceOrderMemoFilterFooter, FooterMode.MODE_TRANSLATE);
        mSpinnerLayout.setCanceledOnTouchOutside(true);
    }

    private void fetchFooterViewData() {
        // Both footers load using ids from the host activity. When the host is not
        // SolvingReplaceInfoActivity, every id getter returns an empty string.
        mServiceOrderDetailFilterFooter.work(this, getServiceId(), getApplicationId(), getServiceState(), getToken(), getProductName());
        mServiceOrderMemoFilterFooter.work(getServiceId(), getApplicationId());
    }

    @PermissionGrant(41)
    public void requestCallIphonePermissionOnSuccess() {
        // ACTION_DIAL only opens the dialer with the number filled in. The resolveActivity check
        // skips the launch when no app handles tel: URIs or when the fragment is detached.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + mTelephoneNumber));
        if (null != getActivity() && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @PermissionDenied(41)
    public void requestCameraPermissionOnFailure() {
        // Runs when the code-41 CALL_PHONE request is denied, and passes the call-phone message to
        // showPermissionDeniedDialog.
        showPermissionDeniedDialog(getString(R.string.call_phone_permission_dialog_message));
    }


    private void fetchDetailData() {
        // Service id and token come from the host activity. Errors are only logged, so the form
        // stays empty and confirm stays inert.
        FetchSolvingReplaceParams solvingReplaceParams = new FetchSolvingReplaceParams(getServiceId(), getToken());
        DataLayer.getInstance().getAfterSaleService().fetchSolvingReplaceInfo(solvingReplaceParams).compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(new Action1<SolvingReplaceDetailInfo>() {
                    @Override
                    public void call(SolvingReplaceDetailInfo replaceDetailInfo) {
                        bindDetailData(replaceDetailInfo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindDetailData(SolvingReplaceDetailInfo detailInfo) {
        // A null response leaves mSolvingReplaceDetailInfo as before, so confirm keeps doing
        // nothing until a detail arrives.
        if (null == detailInfo) {
            return;
        }

        mSolvingReplaceDetailInfo = detailInfo;

        mTvServiceId.setText(detailInfo.getServiceId());
        mTvCustomerAccount.setText(detailInfo.getCustomerPin());
        mTvReceiverName.setText(detailInfo.getName());
        mTvApplicant.setText(detailInfo.getApplicant());
        mTvPhone.setText(detailInfo.getPhone());
        mEdAddressDetail.setText(detailInfo.getAddressDetail());
        // Address names are joined with no separator; for example, names A, B and C give "ABC".
        // The same loop builds the matching level/id pairs for the submit params.
        StringBuilder stringBuilder = new StringBuilder();

        List<SolvingReplaceAddressModel> replaceAddressModelList = detailInfo.getReplaceAddressModelList();
        if (null != replaceAddressModelList) {
            String addressText;

            List<SubmitCustomerAddressModel> submitCustomerAddressModels = new ArrayList<>();
            for (SolvingReplaceAddressModel item : replaceAddressModelList) {
                stringBuilder.append(item.getAddressName());

                String addressId = item.getAddressId();
                String addressLevel = item.getAddressLevel();
                SubmitCustomerAddressModel customerAddressModel = new SubmitCustomerAddressModel(addressLevel, addressId);
                submitCustomerAddressModels.add(customerAddressModel);
            }

            addressText = stringBuilder.toString();
            mTvCustomerAddress.setText(addressText);

            // An empty list leaves whatever address list the params already held rather than
            // clearing it.
            if (submitCustomerAddressModels.size() > 0) {
                mSubmitSolvingReplaceParams.setAddressList(submitCustomerAddressModels);
            }

        }

        // initSubmitSolvingReplaceParams does not touch the address list set just above, so that
        // list survives until a finished address pick replaces it.
        setupDeductionBarShow(detailInfo.getShowPickFreight());

        initSubmitSolvingReplaceParams(detailInfo);

    }

    /**
     * Copies the detail's fields into the shared submit params. Ware id, ware name and related
     * ware id come from the host activity instead, and the replaceable dialog may later overwrite
     * ware id, name and service total.
     */
    private void initSubmitSolvingReplaceParams(SolvingReplaceDetailInfo detailInfo) {
        // Seeded from the detail; setupAddressToParams replaces it with the edit text's trimmed
        // contents at confirm time.
        mSubmitSolvingReplaceParams.setAddressDetail(detailInfo.getAddressDetail());
        mSubmitSolvingReplaceParams.setApplicationId(detailInfo.getApplicationId());
        mSubmitSolvingReplaceParams.setCustomerPin(detailInfo.getCustomerPin());
        mSubmitSolvingReplaceParams.setName(detailInfo.getName());
        mSubmitSolvingReplaceParams.setOrderId(detailInfo.getOrderId());
        mSubmitSolvingReplaceParams.setPhone(detailInfo.getPhone());
        mSubmitSolvingReplaceParams.setPickFreight(detailInfo.getShowPickFreight());
        mSubmitSolvingReplaceParams.setServiceId(detailInfo.getServiceId());
        mSubmitSolvingReplaceParams.setSrcOrderId(detailInfo.getSrcOrderId());

        mSubmitSolvingReplaceParams.setWareId(getWareId());
        mSubmitSolvingReplaceParams.setWareName(getWareName());

        // serviceTotal starts as the default replace count, and this is the value the stock check
        // sends.
        mSubmitSolvingReplaceParams.setServiceTotal(detailInfo.getDefaultReplaceNum());

        mSubmitSolvingReplaceParams.setRelationWareId(getSrcWareId());

    }


    /**
     * 设置 扣款 栏目显示
     *
     * @param showPickFreight 1-显示 其他-不显示
     */
    private void setupDeductionBarShow(String showPickFreight) {
        // Only the exact string "1" shows the bar. Null or any other value hides it and skips the
        // deduction fetch, which leaves mDeductionContainerList null.
        if ("1".equals(showPickFreight)) {
            mContainerDeduction.setVisibility(View.VISIBLE);
            fetchDeductionData();
        } else {
            mContainerDeduction.setVisibility(View.GONE);
        }
    }


    private void fetchDeductionData() {
        // Errors are only logged, so the bar stays visible with no rows and no deductions are
        // sent.
        DataLayer.getInstance().getAfterSaleService().fetchRefundDeductionInfo()
                .compose(RxJavaHelper.getNetShortTransformer(this))
                .subscribe(new Action1<DeductionResponse>() {
                    @Override
                    public void call(DeductionResponse deductionResponse) {
                        bindDeductionData(deductionResponse);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void bindDeductionData(DeductionResponse deductionResponse) {
        if (null == deductionResponse) {
            return;
        }

        List<DeductionTitleModel> deductionTitleList = deductionResponse.getDeductionTitleList();
        List<List<DeductionValueModel>> deductionValueList = deductionResponse.getDeductionValueList();
        // No titles means no rows. The method returns before mDeductionContainerList is created,
        // so it stays null.
        if (null == deductionTitleList || deductionTitleList.size() == 0) {
            return;
        }

        mDeductionContainerList = new ArrayList<>();


        // Titles and value lists are paired by index. A title past the end of the value lists gets
        // a container with no values and no selected amount; for example, 3 titles and 2 value
        // lists give 3 rows, and the third is empty.
        int titleListSize = deductionTitleList.size();
        int deductionListSize = deductionValueList.size();
        for (int i = 0; i < titleListSize; i++) {
            DeductionContainerModel deductionContainerModel = new DeductionContainerModel();
            DeductionTitleModel deductionTitleModel = deductionTitleList.get(i);

            if (i < deductionListSize) {
                List<DeductionValueModel> deductionValueModels = deductionValueList.get(i);
                // The first option whose isDefault is "1" becomes the preselected amount. With
                // none, selectedAmount stays unset until the user picks.
                for (DeductionValueModel item : deductionValueModels) {
                    if ("1".equals(item.getIsDefault())) {
                        deductionContainerModel.setSelectedAmount(item.getFeeName());
                        break;
                    }
                }
                deductionContainerModel.setDeductionValueList(deductionValueModels);
            }

            deductionContainerModel.setTitleModel(deductionTitleModel);

            mDeductionContainerList.add(deductionContainerModel);
        }

        initDeductionList(mDeductionContainerList);

    }

    /**
     * Hides the whole bar for an empty list. Otherwise the adapter is given the same container
     * list the bus handler and setupReplaceDeduction use.
     */
    private void initDeductionList(List<DeductionContainerModel> deductionTitleList) {
        if (null == deductionTitleList || deductionTitleList.size() == 0) {
            mContainerDeduction.setVisibility(View.GONE);
            return;
        }

        mContainerDeduction.setVisibility(View.VISIBLE);


        SolvingRefundDeductionAdapter adapter = new SolvingRefundDeductionAdapter();
        adapter.setFragment(this);
        adapter.setData(deductionTitleList);

        mLvDeduction.setAdapter(adapter);
    }



    @OnClick(R.id.rl_solving_refund_part1_order)
    public void onOrderIdClick() {
        // Opens the replace detail screen with the loaded detail; before the fetch completes, the
        // bundle carries null.
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_key_intent_replace_detail", mSolvingReplaceDetailInfo);
        ActivityManager.getInstance().startActivity(getContext(), SolvingReplaceDetailActivity.class, bundle);
    }


    @OnClick(R.id.btn_solving_replace_confirm)
    public void onConfirmClick() {

        // Params are filled before validation, so the memo, deductions and address are copied even
        // when validation then stops the confirm.
        setupSubmitSolvingReplaceParams();

        // Only the memo is required. An empty or whitespace-only memo shows a toast and stops
        // here.
        boolean validity = checkParamsValidity();
        if (!validity) {
            return;
        }


        // This dereferences the detail loaded in onLoading, so confirm does nothing until that
        // fetch has succeeded.
        if (null == mSolvingReplaceDetailInfo) {
            return;
        }
        List<SolvingRefundGoodsDetailModel> solvingRefundGoodsDetailModelList = mSolvingReplaceDetailInfo.getSolvingRefundGoodsDetailModelList();
        // More than one goods row opens the gift dialog, and its listener submits with the chosen
        // numbers. Zero rows, one row or a null list submit straight away with an empty gift list;
        // for example, one row gives no dialog and giftNoList = [].
        if (null != solvingRefundGoodsDetailModelList && solvingRefundGoodsDetailModelList.size() > 1) {
            showGiftDialog(solvingRefundGoodsDetailModelList);
        } else {
            mSubmitSolvingReplaceParams.setGiftNoList(new ArrayList<String>());
            submitSolvingReplace();
        }

    }

    @OnClick(R.id.container_solving_replace_customer_address)
    public void onCustomerAddressClick(View view) {
        // The picker always restarts at level "0", using options fetched in onLoading. If that
        // fetch failed or came back empty, nothing is shown.
        showAddressOptionsPopupWindow("0");
    }

    private void showGiftDialog(List<SolvingRefundGoodsDetailModel> solvingRefundGoodsDetailModelList) {
        // The dialog is shown on the child fragment manager. Submit happens only through its
        // listener, which stores the selected list as giftNoList first.
        GiftGoodsDialogFragment goodsDialogFragment = GiftGoodsDialogFragment.newInstance(new GiftGoodsDialogFragment.ArgumentContainer(solvingRefundGoodsDetailModelList));
        goodsDialogFragment.setOnSubmitListener(new GiftGoodsDialogFragment.OnSubmitListener() {
            @Override
            public void onSubmit(List<String> arraySet) {
                mSubmitSolvingReplaceParams.setGiftNoList(arraySet);

                submitSolvingReplace();
            }
        });
        goodsDialogFragment.show(getChildFragmentManager(), GiftGoodsDialogFragment.class.getSimpleName());
    }


    /**
     * 响应地址 多级联动
     */
    private void showAddressOptionsPopupWindow(final String addressLevel) {
        // getAddressPopupWindow must run first, because it creates mAddressPopupContentView, which
        // the lookups below need.
        final PopupWindow popupWindow = getAddressPopupWindow();

        final WheelPicker wheelPicker = mAddressPopupContentView.findViewById(R.id.wheel_popup_options_picker);

        // Options for this level were stored by fetchCustomerAddressInfo. With none, the method
        // returns before rebinding the confirm view or showing anything.
        List<String> titleList = getAddressTitleList(addressLevel);
        if (null == titleList || titleList.isEmpty()) {
            return;
        }

        wheelPicker.setData(titleList);

        TextView optionsPickerTitle = mAddressPopupContentView.findViewById(R.id.tv_popup_options_picker_confirm);
        // The confirm listener is replaced on every show, so it always acts on the level this call
        // was made for.
        optionsPickerTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItemPosition = wheelPicker.getCurrentItemPosition();
                AddressItemBean itemBean = mAddressMap.get(addressLevel);
                if (null != itemBean) {
                    List<CustomerAddressModel> addressModelList = itemBean.getCustomerAddressInfo().getAddressModelList();
                    // The wheel position is bounds-checked against the stored list. An
                    // out-of-range position stores nothing but still dismisses the popup.
                    if (null != addressModelList && addressModelList.size() > currentItemPosition && currentItemPosition >= 0) {
                        CustomerAddressModel customerAddressModel = addressModelList.get(currentItemPosition);
                        itemBean.setSelectedCustomerAddressModel(customerAddressModel);
                        // Clearing deeper levels first means that re-picking level 1, for example,
                        // drops the old levels 2 and 3, so the address text and params never mix
                        // two passes. It also resets mHasSelectAddressInfo.
                        clearDeeperAddressLevels(addressLevel);

                        String addressId = customerAddressModel.getAddressId();


                        // Levels 0 to 2 fetch the next level's options using the chosen id, and
                        // that fetch reopens the popup. Level 3 is last and writes the full
                        // address text and params.
                        switch (addressLevel) {
                            case "0":
                                fetchCustomerAddressInfo("1", addressId);
                                break;
                            case "1":
                                fetchCustomerAddressInfo("2", addressId);
                                break;
                            case "2":
                                fetchCustomerAddressInfo("3", addressId);
                                break;
                            case "3":
                                updateCustomerAddress(mTvCustomerAddress);
                                break;
                            default:
                                break;
                        }
                    }
                }

                // Dismissing runs the dismiss listener, which restores full window alpha. The next
                // level's popup appears later, when its fetch returns.
                if (null != popupWindow && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

        // The popup is shared across levels, so an open one is closed before it is shown again
        // with the new data.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Dims the host window to half alpha while the popup is up; the dismiss listener sets it
        // back to 1.
        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(mBtnConfirm, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Ends the cascade. It runs after level 3 is confirmed, or when level 3 returns no options. It
     * marks the address complete and pushes the selected ids into the submit params.
     */
    private void updateCustomerAddress(TextView textView) {
        StringBuilder stringBuilder = new StringBuilder();
        Set<String> keySet = mAddressMap.keySet();
        // Concatenates the selected names in level order, skipping levels with no selection or an
        // empty name. Deeper levels are cleared when a level is confirmed, so only the current
        // pass is included.
        for (String key : keySet) {
            AddressItemBean addressItemBean = mAddressMap.get(key);
            if (null == addressItemBean) {
                continue;
            }

            CustomerAddressModel customerAddressModel = addressItemBean.getSelectedCustomerAddressModel();
            if (null == customerAddressModel) {
                continue;
            }

            String addressName = customerAddressModel.getAddressName();
            if (TextUtils.isEmpty(addressName)) {
                continue;
            }
            stringBuilder.append(addressName);
        }
        textView.setText(stringBuilder.toString());
        // The flag must be set before setupAddressToParams, because only then does that method
        // replace the params' address list with the picked ids.
        mHasSelectAddressInfo = true;
        setupAddressToParams();
    }

    /**
     * Removes every level after addressLevel up to 3; for example, "1" removes "2" and "3", and
     * "3" removes nothing but still clears the flag.
     */
    private void clearDeeperAddressLevels(String addressLevel) {
        mHasSelectAddressInfo = false;
        for (int i = Integer.parseInt(addressLevel) + 1; i <= 3; i++) {
            mAddressMap.remove(String.valueOf(i));
        }
    }

    /**
     * Returns the option names for a level in list order, so wheel position i maps to
     * addressModelList[i] in the confirm handler. An unknown level gives an empty list.
     */
    private List<String> getAddressTitleList(String addressLevel) {
        List<String> titleList = new ArrayList<>();
        AddressItemBean addressItemBean = mAddressMap.get(addressLevel);
        if (null != addressItemBean) {
            List<CustomerAddressModel> addressModelList = addressItemBean.getCustomerAddressInfo().getAddressModelList();
            if (null != addressModelList) {
                for (CustomerAddressModel item : addressModelList) {
                    titleList.add(item.getAddressName());
                }
            }
        }
        return titleList;
    }

    /**
     * 获取选择地址的底部弹出框
     *
     * @return PopupWindow 实例
     */
    private PopupWindow getAddressPopupWindow() {
        // Built once and reused. Outside touches don't dismiss it, unlike the deduction popup. The
        // content view is inflated here, and its cancel area dismisses the popup, which restores
        // window alpha through the dismiss listener.
        if (null == mAddressPopupWindow) {
            mAddressPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mAddressPopupWindow.setOutsideTouchable(false);
            mAddressPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mAddressPopupWindow.setFocusable(true);
            mAddressPopupWindow.setTouchable(true);
            mAddressPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mAddressPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });

            mAddressPopupContentView = LayoutInflater.from(getContext()).inflate(R.layout.item_popup_options_picker, null);
            FrameLayout flCancel = mAddressPopupContentView.findViewById(R.id.container_popup_options_picker_cancel);
            flCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mAddressPopupWindow && mAddressPopupWindow.isShowing()) {
                        mAddressPopupWindow.dismiss();
                    }
                }
            });
            mAddressPopupWindow.setContentView(mAddressPopupContentView);
        }

        return mAddressPopupWindow;
    }


    /**
     * 提交换新信息查看配送和库存情况
     **/
    private void submitSolvingReplace() {
        // The submit flow is one chain, so each step runs only if the previous filter passed:
        // replaceability check, delivery check, stock check, then submit.
        FetchSolvingReplaceableInfoParams params = new FetchSolvingReplaceableInfoParams(getWareId());
        DataLayer.getInstance().getAfterSaleService().fetchSolvingReplaceableInfo(params)
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .filter(new Func1<SolvingReplaceableInfo, Boolean>() {
                    @Override
                    public Boolean call(final SolvingReplaceableInfo replaceableInfo) {
                        // An isreplace of "1" shows the replaceable-SKU dialog and ends this
                        // chain; any other value, including null, passes on. A pick in that dialog
                        // restarts the checks through the delivery fetch wired in
                        // getReplaceableDialogContentView.
                        if ("1".equals(replaceableInfo.getIsreplace())) {
                            FragmentActivity activity = getActivity();
                            if (null == activity) {
                                return false;
                            }

                            // The dialog work is posted through the activity's runOnUiThread.
                            // Returning false ends this chain, so nothing later runs for this
                            // response.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mReplaceableDialog = new Dialog(getContext());
                                    List<SolvingReplaceableModel> solvingReplaceableModelList = replaceableInfo.getSolvingReplaceableModelList();
                                    View view = getReplaceableDialogContentView(solvingReplaceableModelList);
                                    mReplaceableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    mReplaceableDialog.setContentView(view);
                                    mReplaceableDialog.setTitle("");
                                    mReplaceableDialog.setCanceledOnTouchOutside(false);

                                    dismissInfoView();

                                    mReplaceableDialog.show();
                                }
                            });

                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Func1<SolvingReplaceableInfo, Observable<DeliveryStatusModel>>() {
                    @Override
                    public Observable<DeliveryStatusModel> call(SolvingReplaceableInfo solvingReplaceableInfo) {
                        // Uses the address list currently in the params and the ware id from the
                        // host activity.
                        List<SubmitCustomerAddressModel> addressList = mSubmitSolvingReplaceParams.getAddressList();
                        FetchJDDeliveryParams deliveryParams = new FetchJDDeliveryParams(addressList, getWareId(), getOrderId());
                        return DataLayer.getInstance().getAfterSaleService()
                                .fetchJDDeliveryInfo(deliveryParams)
                                .compose(RxJavaHelper.<DeliveryStatusModel>getNetRequestTransformer(SolvingReplaceInfoFragment.this));
                    }
                })
                .filter(new Func1<DeliveryStatusModel, Boolean>() {
                    @Override
                    public Boolean call(DeliveryStatusModel deliveryStatusModel) {
                        // A null or undeliverable result ends the chain, and the undeliverable
                        // case also shows an info dialog.
                        if (null == deliveryStatusModel) {
                            return false;
                        }
                        boolean hasDelivery = deliveryStatusModel.hasDelivery();
                        if (!hasDelivery) {
                            showInfoDialog("提示", "该SKU不支持京配，无法换新");
                        }

                        return hasDelivery;
                    }
                })
                .flatMap(new Func1<DeliveryStatusModel, Observable<CheckJDStockInfo>>() {
                    @Override
                    public Observable<CheckJDStockInfo> call(DeliveryStatusModel deliveryStatusModel) {
                        String wareId = mSubmitSolvingReplaceParams.getWareId();
                        String serviceTotal = mSubmitSolvingReplaceParams.getServiceTotal();
                        List<SubmitCustomerAddressModel> addressList = mSubmitSolvingReplaceParams.getAddressList();
                        FetchJDStockParams stockParams = new FetchJDStockParams(wareId, getOrderId(), serviceTotal, addressList);
                        return DataLayer.getInstance().getAfterSaleService()
                                .fetchJDStockInfo(stockParams)
                                .compose(RxJavaHelper.<CheckJDStockInfo>getNetRequestTransformer(SolvingReplaceInfoFragment.this));
                    }
                })
                .filter(new Func1<CheckJDStockInfo, Boolean>() {
                    @Override
                    public Boolean call(CheckJDStockInfo checkJDStockInfo) {
                        // Out of stock ends the chain with a message. In stock but not optimal
                        // asks the user: yes submits directly through submitSolvingReplace(true),
                        // outside this chain, and no dismisses the prompt. Only in-stock and
                        // optimal results pass on.
                        boolean hasStock = checkJDStockInfo.getHasStock();
                        boolean isOptimal = checkJDStockInfo.getIsOptimal();

                        if (!hasStock) {
                            FragmentActivity activity = getActivity();
                            if (null == activity) {
                                return false;
                            }
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showInfoDialog("提示", "该SKU可用库存不足，无法换新");
                                }
                            });
                            return false;
                        }


                        if (!isOptimal) {
                            FragmentActivity activity = getActivity();
                            if (null == activity) {
                                return false;
                            }

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showInfoDialog("提示", "该SKU需要异地调拨，请注意配送周期，是否继续？", "是", "否", new Action0() {
                                        @Override
                                        public void call() {
                                            submitSolvingReplace(true);
                                        }
                                    }, new Action0() {
                                        @Override
                                        public void call() {
                                            dismissInfoViewImmediately();
                                        }
                                    });
                                }
                            });


                            return false;
                        }

                        return true;
                    }
                })
                .flatMap(new Func1<CheckJDStockInfo, Observable<String>>() {
                    @Override
                    public Observable<String> call(CheckJDStockInfo checkJDStockInfo) {
                        // Submits the params as they stand now, including the gift numbers,
                        // deductions, memo and address set during confirm.
                        return DataLayer.getInstance().getAfterSaleService()
                                .submitSolvingReplaceInfo(mSubmitSolvingReplaceParams)
                                .compose(RxJavaHelper.<String>getNetRequestTransformer(SolvingReplaceInfoFragment.this));
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // On success, both the info activity and the process-detail activity are
                        // finished.
                        HintUtils.showShortToast(getContext(), "换新成功");
                        ActivityManager.getInstance().finishActivity(SolvingReplaceInfoActivity.class);
                        ActivityManager.getInstance().finishActivity(SolvingProcessDetailActivity.class);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error from any step lands here and is shown. Filters that returned
                        // false end the chain without reaching either callback.
                        throwable.printStackTrace();
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });

    }

    /**
     * Builds the replaceable-SKU list. Tapping a row only records it as the confirm view's tag,
     * and confirm acts only when a tag is set, so pressing confirm with no row picked does nothing
     * and leaves the dialog open.
     */
    private View getReplaceableDialogContentView(List<SolvingReplaceableModel> solvingReplaceableModelList) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_solving_replaceable, null);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_dialog_solving_replaceable);

        final TextView cancelView = view.findViewById(R.id.iv_dialog_solving_replaceable_cancel);
        final TextView tvConfirm = view.findViewById(R.id.iv_dialog_solving_replaceable_confirm);


        SolvingReplaceableAdapter adapter = new SolvingReplaceableAdapter(solvingReplaceableModelList);
        adapter.setOnItemClickListener(new SolvingReplaceableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SolvingReplaceableModel replaceableModel) {
                if (null == replaceableModel) {
                    return;
                }

                tvConfirm.setTag(replaceableModel);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);


        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mReplaceableDialog) {
                    mReplaceableDialog.dismiss();
                }
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof SolvingReplaceableModel) {
                    SolvingReplaceableModel replaceableModel = (SolvingReplaceableModel) tag;
                    String skuName = replaceableModel.getSkuName();
                    String skuId = replaceableModel.getSkuId();
                    String skuNum = replaceableModel.getSkuNum();

                    // The chosen SKU replaces ware name, ware id and service total in the shared
                    // params, so the checks that follow and the submit use the new SKU.
                    mSubmitSolvingReplaceParams.setWareName(skuName);
                    mSubmitSolvingReplaceParams.setWareId(skuId);
                    mSubmitSolvingReplaceParams.setServiceTotal(skuNum);

                    if (null != mReplaceableDialog) {
                        mReplaceableDialog.dismiss();
                    }

                    // Rechecks delivery for the chosen SKU, which the delivery params read from
                    // the submit params.
                    fetchJDDeliveryInfo(true);
                }
            }
        });

        return view;
    }






    /**
     * Delivery check for the replaceable-dialog path. It uses the params' ware id, which may be
     * the chosen SKU, rather than the host's. True picks getNetRequestTransformer and false
     * getNetShortTransformer; the only caller shown passes true.
     */
    private void fetchJDDeliveryInfo(boolean hideFailMsg) {


        FetchJDDeliveryParams deliveryParams = new FetchJDDeliveryParams(mSubmitSolvingReplaceParams.getAddressList(), mSubmitSolvingReplaceParams.getWareId(), getOrderId());

        Observable<DeliveryStatusModel> observable;
        if (hideFailMsg) {
            observable = DataLayer.getInstance().getAfterSaleService().fetchJDDeliveryInfo(deliveryParams).compose(RxJavaHelper.<DeliveryStatusModel>getNetRequestTransformer(this));
        } else {
            observable = DataLayer.getInstance().getAfterSaleService().fetchJDDeliveryInfo(deliveryParams).compose(RxJavaHelper.<DeliveryStatusModel>getNetShortTransformer(this));
        }

        observable.subscribe(new Action1<DeliveryStatusModel>() {
            @Override
            public void call(DeliveryStatusModel deliveryStatusModel) {
                if (null == deliveryStatusModel) {
                    return;
                }
                // An undeliverable result shows a message and stops; a deliverable one continues
                // to the stock check.
                boolean hasDelivery = deliveryStatusModel.hasDelivery();
                Log.d(TAG, "call: hasDelivery = " + hasDelivery);
                if (!hasDelivery) {
                    showInfoDialog("提示", "该SKU不支持京配，无法换新");
                    return;
                }

                fetchJDStockInfo();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Stock check for the dialog path, with the same outcomes as the stock filter in
     * submitSolvingReplace, but it calls the submit itself. Optimal stock submits with false;
     * non-optimal stock asks and submits with true on yes.
     */
    private void fetchJDStockInfo() {
        String wareId = mSubmitSolvingReplaceParams.getWareId();
        String serviceTotal = mSubmitSolvingReplaceParams.getServiceTotal();
        List<SubmitCustomerAddressModel> addressList = mSubmitSolvingReplaceParams.getAddressList();
        FetchJDStockParams stockParams = new FetchJDStockParams(wareId, getOrderId(), serviceTotal, addressList);
        DataLayer.getInstance().getAfterSaleService().fetchJDStockInfo(stockParams)
                .compose(RxJavaHelper.<CheckJDStockInfo>getNetRequestTransformer(this))
                .subscribe(new Action1<CheckJDStockInfo>() {
                    @Override
                    public void call(CheckJDStockInfo checkJDStockInfo) {
                        if (null == checkJDStockInfo) {
                            return;
                        }
                        boolean hasStock = checkJDStockInfo.getHasStock();
                        boolean optimal = checkJDStockInfo.getIsOptimal();

                        if (!hasStock) {
                            showInfoDialog("提示", "该SKU可用库存不足，无法换新");
                            return;
                        }


                        if (!optimal) {
                            showInfoDialog("提示", "该SKU需要异地调拨，请注意配送周期，是否继续？", "是", "否", new Action0() {
                                @Override
                                public void call() {
                                    submitSolvingReplace(true);
                                }
                            }, new Action0() {
                                @Override
                                public void call() {
                                    dismissInfoViewImmediately();
                                }
                            });
                            return;
                        }

                        submitSolvingReplace(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Sends the params and, on success, finishes the same two activities as the chained flow. The
     * flag only picks which transformer wraps the request; errors are shown in both cases.
     */
    private void submitSolvingReplace(boolean hideFailMsg) {
        Observable<String> observable;
        if (hideFailMsg) {
            observable = DataLayer.getInstance().getAfterSaleService().submitSolvingReplaceInfo(mSubmitSolvingReplaceParams)
                    .compose(RxJavaHelper.<String>getNetRequestTransformer(this));
        } else {
            observable = DataLayer.getInstance().getAfterSaleService().submitSolvingReplaceInfo(mSubmitSolvingReplaceParams)
                    .compose(RxJavaHelper.<String>getNetShortTransformer(this));
        }

        observable.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                HintUtils.showShortToast(getContext(), "换新成功");
                ActivityManager.getInstance().finishActivity(SolvingReplaceInfoActivity.class);
                ActivityManager.getInstance().finishActivity(SolvingProcessDetailActivity.class);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                HintUtils.showErrorMessage(getContext(), throwable);
            }
        });
    }

    private boolean checkParamsValidity() {
        // Reads the memo from the field rather than from the params, so it matches what
        // setupSubmitSolvingReplaceParams just copied.
        if (TextUtils.isEmpty(mEdRemark.getText().toString().trim())) {
            HintUtils.showShortToast(getContext(), "请输入申请说明");
            return false;
        }
        return true;
    }


    /**
     * Runs deductions, memo, then address, and each step overwrites the matching params fields on
     * every confirm.
     */
    private void setupSubmitSolvingReplaceParams() {
        /**
         * 换新扣款项
         */
        setupReplaceDeduction();

        /**
         * 申请说明
         */
        String memo = mEdRemark.getText().toString().trim();
        mSubmitSolvingReplaceParams.setMemo(memo);

        /**
         * 地址
         */
        setupAddressToParams();
    }

    /**
     * Builds one ReplaceDeductionModel per container in row order, passing selectedAmount as both
     * constructor arguments. A row with nothing selected contributes null. When no deductions
     * loaded, the params' list is left untouched.
     */
    private void setupReplaceDeduction() {
        List<ReplaceDeductionModel> deductionModelList = new ArrayList<>();
        if (null != mDeductionContainerList) {
            for (DeductionContainerModel item : mDeductionContainerList) {
                String selectedAmount = item.getSelectedAmount();
                ReplaceDeductionModel deductionModel = new ReplaceDeductionModel(selectedAmount, selectedAmount);
                deductionModelList.add(deductionModel);
            }
            mSubmitSolvingReplaceParams.setReplaceDeductionModelList(deductionModelList);
        }

    }

    private void setupAddressToParams() {
        // Only a finished cascade replaces the address list; otherwise the list seeded from the
        // detail, or from the last finished pick, is kept. Each level is stored only after the one
        // above it is confirmed, so the loop over "0" to size-1 visits the stored levels; for
        // example, levels 0-2 stored and level 3 empty give three entries.
        if (mHasSelectAddressInfo) {
            int size = mAddressMap.keySet().size();
            List<SubmitCustomerAddressModel> submitCustomerAddressModelList = new ArrayList<>();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    String addressLevel = String.valueOf(i);
                    AddressItemBean addressItemBean = mAddressMap.get(addressLevel);
                    if (null == addressItemBean) {
                        continue;
                    }

                    CustomerAddressModel selectedCustomerAddressModel = addressItemBean.getSelectedCustomerAddressModel();
                    if (null == selectedCustomerAddressModel) {
                        continue;
                    }
                    SubmitCustomerAddressModel submitCustomerAddressModel = new SubmitCustomerAddressModel(addressLevel, selectedCustomerAddressModel.getAddressId());
                    submitCustomerAddressModelList.add(submitCustomerAddressModel);
                }
            }
            mSubmitSolvingReplaceParams.setAddressList(submitCustomerAddressModelList);
        }

        // The detail field is read on every confirm, whether or not the address cascade finished.
        String addressDetail = mEdAddressDetail.getText().toString().trim();
        mSubmitSolvingReplaceParams.setAddressDetail(addressDetail);
    }


    private void showDeductionPopupWindow(final TextView tvDeductionValue, final DeductionContainerModel selectedModel) {
        if (null == selectedModel) {
            return;
        }

        // Building or refreshing the popup here also sets mOptionsAdapter, which the listener
        // below needs. The listener is replaced on each show so it captures this row's TextView
        // and model.
        final PopupWindow popupWindow = getDeductionPopupWindow(selectedModel.getDeductionValueList());

        mOptionsAdapter.setOnItemClickListener(new WaitToReceiveOptionsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String optionValue, String optionTitle) {
                tvDeductionValue.setText(optionTitle);

                // Finds the row by equals in mDeductionContainerList and writes the picked title
                // there, which is the value setupReplaceDeduction reads. If the model isn't in the
                // list, only the shown text changes.
                if (mDeductionContainerList.contains(selectedModel)) {
                    int index = mDeductionContainerList.indexOf(selectedModel);
                    DeductionContainerModel deductionContainerModel = mDeductionContainerList.get(index);
                    if (null != deductionContainerModel) {
                        deductionContainerModel.setSelectedAmount(optionTitle);
                    }
                }

                popupWindow.dismiss();
            }
        });

        setBackgroundAlpha(0.5f);
        popupWindow.showAtLocation(tvDeductionValue, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Built once, and outside touches do dismiss this one. The adapter is created with the first
     * call's options and refilled through notifyOptionsData on every call; an open popup is closed
     * so the caller can show it again.
     */
    private PopupWindow getDeductionPopupWindow(List<? extends IOption> options) {
        if (null == mDeductionPopupWindow) {
            mDeductionPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDeductionPopupWindow.setOutsideTouchable(true);
            mDeductionPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mDeductionPopupWindow.setFocusable(true);
            mDeductionPopupWindow.setTouchable(true);
            mDeductionPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mDeductionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1f);
                }
            });

            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setBackgroundResource(android.R.color.white);
            recyclerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);

            mOptionsAdapter = new WaitToReceiveOptionsAdapter(options);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mOptionsAdapter);
            mDeductionPopupWindow.setContentView(recyclerView);
        }


        mOptionsAdapter.notifyOptionsData(options);

        if (mDeductionPopupWindow.isShowing()) {
            mDeductionPopupWindow.dismiss();
        }

        return mDeductionPopupWindow;
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param preAlpha 透明度，从 0-1，0为完全透明，1为完全不透明；
     */
    private void setBackgroundAlpha(float preAlpha) {
        // Changes the alpha of the whole host window, not just this fragment. When the fragment is
        // detached, it does nothing.
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = preAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }






    /**
     * Loads one level's options; level "0" is requested with an empty parent id. A non-empty
     * result replaces the stored level and, for levels 1 to 3, opens the picker for it. An empty
     * result at level 3 finalizes the address with levels 0-2, while at levels 1 and 2 the cascade
     * just stops incomplete. Errors are only logged.
     */
    private void fetchCustomerAddressInfo(final String addressLevel, String addressId) {
        FetchCustomerAddressParams fetchCustomerAddressParams = new FetchCustomerAddressParams(addressLevel, addressId);

        DataLayer.getInstance().getAfterSaleService().fetchCustomerAddressInfo(fetchCustomerAddressParams).compose(RxJavaHelper.<CustomerAddressInfo>getNetShortTransformer(this)).subscribe(new Action1<CustomerAddressInfo>() {
            @Override
            public void call(CustomerAddressInfo customerAddressInfo) {
                if (null == customerAddressInfo) {
                    return;
                }

                List<CustomerAddressModel> addressModelList = customerAddressInfo.getAddressModelList();

                if (null == addressModelList || addressModelList.isEmpty()) {
                    if ("3".equals(addressLevel)) {
                        updateCustomerAddress(mTvCustomerAddress);
                    }
                    return;
                }
                // Replaces any earlier options for this level. Deeper levels from a previous pass
                // were cleared when the level above was confirmed.
                mAddressMap.put(addressLevel, new AddressItemBean(customerAddressInfo));

                switch (addressLevel) {
                    case "1":
                        showAddressOptionsPopupWindow(addressLevel);
                        break;
                    case "2":
                        showAddressOptionsPopupWindow(addressLevel);
                        break;
                    case "3":
                        showAddressOptionsPopupWindow(addressLevel);
                        break;
                    default:
                        break;
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }







    /**
     * Each getter below reads from the host activity and returns an empty string when the fragment
     * is detached or hosted elsewhere, since instanceof is false for null.
     */
    private String getToken() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getToken();
        }

        return "";
    }


    private String getServiceId() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getSolvingProcessDetailModel().getServiceId();
        }

        return "";
    }

    private String getApplicationId() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getSolvingProcessDetailModel().getApplicationId();
        }

        return "";
    }

    private String getServiceState() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getServiceState();
        }

        return "";
    }


    private String getProductName() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getProductName();
        }

        return "";
    }

    private String getWareId() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getWareId();
        }

        return "";
    }


    private String getWareName() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getWareName();
        }

        return "";
    }

    private String getSrcWareId() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getSrcWareId();
        }

        return "";
    }

    private String getOrderId() {
        if (getActivity() instanceof SolvingReplaceInfoActivity) {
            return ((SolvingReplaceInfoActivity) getActivity()).getOrderId();
        }

        return "";
    }






    /**
     * One address level: the options fetched for it and the option confirmed in the picker, which
     * is null until confirmed. As a non-static inner class, each instance keeps a reference to the
     * fragment.
     */
    class AddressItemBean {
        private CustomerAddressInfo mCustomerAddressInfo;
        private CustomerAddressModel selectedCustomerAddressModel;

        public AddressItemBean() {
        }

        public AddressItemBean(CustomerAddressInfo customerAddressInfo) {
            mCustomerAddressInfo = customerAddressInfo;
        }

        public AddressItemBean(CustomerAddressInfo customerAddressInfo, CustomerAddressModel addressModel) {
            mCustomerAddressInfo = customerAddressInfo;
            selectedCustomerAddressModel = addressModel;
        }

        public CustomerAddressInfo getCustomerAddressInfo() {
            return mCustomerAddressInfo;
        }

        public void setCustomerAddressInfo(CustomerAddressInfo customerAddressInfo) {
            mCustomerAddressInfo = customerAddressInfo;
        }

        public CustomerAddressModel getSelectedCustomerAddressModel() {
            return selectedCustomerAddressModel;
        }

        public void setSelectedCustomerAddressModel(CustomerAddressModel selectedCustomerAddressModel) {
            this.selectedCustomerAddressModel = selectedCustomerAddressModel;
        }
    }
}
