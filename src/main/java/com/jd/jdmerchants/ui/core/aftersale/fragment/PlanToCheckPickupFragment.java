/*
 * Drives the pickup form of an after-sale check operation: it fills name, phone, customer address,
 * service address, pickup date/time and three toggles either from API data or from a previously
 * cached submit model. Choosing a customer district triggers a pickup-date fetch whose response
 * decides which of two buttons is shown; the left button offers exactPickList (exact flag "1") and
 * the right button offers pickList (flag "0"). A button tap opens a date action sheet and then, if
 * the date has slots, a time action sheet, and both write into pickDateModel and the pickup-time
 * text. On save, fields are validated in a fixed order, a delivery check runs, and
 * continueCacheData turns the views plus pickDateModel, isExact and bigpackage into the cached
 * model.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.view.ToggleButton;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnDismissListener;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchPickupDateListParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ASPickupDateListWrapperV2;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitPickUpModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The type argument is the model this form saves through the after-sale service's cache and reads
 * back in fillFormWithCachedData.
 */
public class PlanToCheckPickupFragment extends BasePlanToCheckOperationFragment<ASOperationForSubmitPickUpModel> {
    @BindView(R.id.tv_city_value)
    TextView tvCityValue;

    @BindView(R.id.tv_street_value)
    TextView tvStreetValue;

    @BindView(R.id.tv_aftersale_address_value)
    TextView tvAftersaleAddressValue;

    @BindView(R.id.tBtn_package_switch)
    ToggleButton tBtnPackageSwitch;

    @BindView(R.id.tBtn_invoice_switch)
    ToggleButton tBtnInvoiceSwitch;

    @BindView(R.id.tBtn_report_switch)
    ToggleButton tBtnReportSwitch;

    @BindView(R.id.et_customer_name_value)
    EditText etCustomerNameValue;

    @BindView(R.id.et_customer_phone_value)
    EditText etCustomerPhoneValue;

    @BindView(R.id.rl_city)
    RelativeLayout rlCity;

    @BindView(R.id.rl_street)
    RelativeLayout rlStreet;

    @BindView(R.id.rl_aftersale_address)
    RelativeLayout rlAftersaleAddress;

    @BindView(R.id.et_address_value)
    EditText etAddressValue;

    @BindView(R.id.rl_pickup_time)
    RelativeLayout rlPickupTime;

    @BindView(R.id.tv_pickup_time_value)
    TextView tvPickupTimeValue;

    @BindView(R.id.tv_pickup_error)
    TextView tvPickupTErrorValue;

    @BindView(R.id.et_remark_value)
    EditText etRemarkValue;

    @BindView(R.id.et_memo_value)
    EditText etMemoValue;

    @BindView(R.id.tv_invoice_no_value)
    TextView tvInvoiceNoValue;

    @BindView(R.id.btn_pickup_left)
    Button mBtnLeft;

    @BindView(R.id.btn_pickup_right)
    Button mBtnRight;

    /**
     * Slots for the left button, replaced by each fetch response whose timecount is "2" or "3";
     * null until such a response arrives, which selectPickBtn reports as no time to choose.
     */
    List<ASOperationExistsInfoModel.PickUpDateV2> exactPickList;

    /**
     * Slots for the right button, replaced by each fetch response whose timecount is "1" or "3".
     */
    List<ASOperationExistsInfoModel.PickUpDateV2> pickList;

    /**
     * "1" means the left (exact) list supplied the pickup time, any other value the right list;
     * comes from API or cache and is overwritten only when a date is actually picked in
     * selectPickBtn. It must be non-null when a timecount "3" response arrives with needFill true.
     */
    String isExact;

    /**
     * Timecount of the most recent pickup-date response.
     */
    String timeCount;

    /**
     * Taken from the most recent pickup-date response and copied unchanged into the cached model.
     */
    String bigpackage;

    /**
     * Holds the chosen date and time apart from the displayed text; validation checks its date and
     * continueCacheData sends its two values as the pickday and picktime entries.
     */
    PickDateAndTimeModel pickDateModel = new PickDateAndTimeModel();

    /**
     * Which button's list last supplied a choice or was preselected; selectPickBtn keeps at most
     * one true, and pickUpTimeSelect reopens that button's list.
     */
    boolean isSelectedLBtn, isSelectedRBtn;

    /**
     * Button labels from the server: index 0 labels the right button, index 1 the left; a list
     * shorter than two leaves the missing labels as they are.
     */
    List<String> pickTimeDesc;

    @Override
    protected void init() {
        // Both buttons start unselected until a fetch response with needFill or a date pick sets
        // one.
        isSelectedLBtn = false;
        isSelectedRBtn = false;
    }

    @Override
    protected void fillFormWithApiData(ASOperationExistsInfoModel apiModel, boolean needFill) {
        // The first service address in the API list is shown as the default; continueCacheData
        // later maps this name back to an id.
        if (!CollectionUtil.isEmpty(apiModel.getServiceAddressList())) {
            tvAftersaleAddressValue.setText(apiModel.getServiceAddressList().get(0).getServiceAddressName());
        }
        prepareProvinceSelectDialog(false, tvCityValue, tvStreetValue, tvPickupTimeValue);
        prepareServiceAddressDialog(tvAftersaleAddressValue);
        if (needFill) {
            // Address levels 0 to 3 (province, city, district, street) are copied only when the
            // API gives a default address. If level 3 is missing but a district exists, a street
            // with id "0" and an empty name is stored, so the save check that the street is
            // non-null passes.
            if (!CollectionUtil.isEmpty(apiModel.getDefaultSelectedCustomerAddressList())) {
                mCustomerAddressModel.setProvinceAddress(apiModel.getCustomerAddressWithLevel(0));
                mCustomerAddressModel.setCityAddress(apiModel.getCustomerAddressWithLevel(1));
                mCustomerAddressModel.setDistrictAddress(apiModel.getCustomerAddressWithLevel(2));
                if (apiModel.getCustomerAddressWithLevel(3) != null) {
                    mCustomerAddressModel.setStreetAddress(apiModel.getCustomerAddressWithLevel(3));
                } else if (mCustomerAddressModel.getDistrictAddress() != null) {
                    mCustomerAddressModel.setStreetAddress(new ASOperationExistsInfoModel.BaseCustomerAddress("0", "", 0));
                }

            }
            // Example: three space-separated tokens take the date from the first and the time from
            // the third; two tokens take the time from the second; one token sets only the date.
            if (!apiModel.getDefaultDateAndTime().equals("")) {
                String dayAndTime[] = apiModel.getDefaultDateAndTime().split(" ");
                if (dayAndTime.length > 0 ) {pickDateModel.setPickDate(dayAndTime[0]);}
                if (dayAndTime.length > 2 ) {pickDateModel.setPickTime(dayAndTime[2]);}
                else if(dayAndTime.length > 1){pickDateModel.setPickTime(dayAndTime[1]);}
            }
            // The size checks keep an empty or one-item list from failing; with one item only the
            // right button gets a label.
            pickTimeDesc= apiModel.getPickDescList();
            if(pickTimeDesc.size()>0){mBtnRight.setText(pickTimeDesc.get(0));}
            if(pickTimeDesc.size()>1){mBtnLeft.setText(pickTimeDesc.get(1));}
            etCustomerNameValue.setText(apiModel.getName());
            etCustomerPhoneValue.setText(apiModel.getPhone());
            etAddressValue.setText(apiModel.getAddressDetail());
            tvPickupTimeValue.setText(apiModel.getDefaultDateAndTime());
            tBtnInvoiceSwitch.switchToggle(apiModel.isNeedInvoice());
            tBtnPackageSwitch.switchToggle(apiModel.isNeedPackage());
            tBtnReportSwitch.switchToggle(apiModel.isNeedCheckReport());
            tvCityValue.setText(mCustomerAddressModel.getCustomerAddressNamePRD());
            tvStreetValue.setText(mCustomerAddressModel.getCustomerAddressNameStreet());
            tvPickupTimeValue.setText(apiModel.getDefaultDateAndTime());
            // An empty memo from the API is replaced by a fixed default text.
            if (TextUtils.isEmpty(apiModel.getMemo())) {
                etMemoValue.setText("如无包装，找其他包装代替，可以取件，谢谢！");
            }else{
                etMemoValue.setText(apiModel.getMemo());
            }
            // Needed before the fetch below, whose timecount "3" branch reads isExact to decide
            // which button to preselect.
            isExact= apiModel.getIsExactPick();
        }
        // The pickup-date fetch needs a district, so without one the time text is cleared;
        // otherwise it runs with needFill true, which keeps the default date and highlights the
        // matching button.
        if(mCustomerAddressModel.getDistrictAddress()==null){
            tvPickupTimeValue.setText("");
        }else {
            showPickupDateSelectDialog(true);
        }

        // Invoice number and pickup error text are set whether or not needFill is true.
        tvInvoiceNoValue.setText(apiModel.getInvoiceNum());
        tvPickupTErrorValue.setText(apiModel.getPickError());
    }

    @Override
    protected void fillFormWithCachedData(ASOperationForSubmitPickUpModel cachedModel) {
        // All four address levels are restored as cached, so a null street stays null and the
        // street check on save fails until a street is chosen.
        mCustomerAddressModel.setProvinceAddress(cachedModel.getCustomerAddressWithLevel(0));
        mCustomerAddressModel.setCityAddress(cachedModel.getCustomerAddressWithLevel(1));
        mCustomerAddressModel.setDistrictAddress(cachedModel.getCustomerAddressWithLevel(2));
        mCustomerAddressModel.setStreetAddress(cachedModel.getCustomerAddressWithLevel(3));
        etCustomerNameValue.setText(cachedModel.getName());
        etCustomerPhoneValue.setText(cachedModel.getPhone());
        tvCityValue.setText(cachedModel.getAddressName());
        tvStreetValue.setText(cachedModel.getStreet());
        etAddressValue.setText(cachedModel.getAddressDetail());
        tvAftersaleAddressValue.setText(cachedModel.getServiceAddressName());
        tvPickupTimeValue.setText(cachedModel.getPickTimesName());
        tBtnInvoiceSwitch.switchToggle(cachedModel.isNeedInvoince());
        tBtnPackageSwitch.switchToggle(cachedModel.isNeedPack());
        tBtnReportSwitch.switchToggle(cachedModel.isNeedCheckReport());
        etRemarkValue.setText(cachedModel.getRemark());
        etMemoValue.setText(cachedModel.getMemo());
        // Same label rule as in the API path: index 0 for the right button, index 1 for the left.
        pickTimeDesc= cachedModel.getPickDescList();
        if(pickTimeDesc.size()>0){mBtnRight.setText(pickTimeDesc.get(0));}
        if(pickTimeDesc.size()>1){mBtnLeft.setText(pickTimeDesc.get(1));}
        isExact = cachedModel.getIsExactPick();
        // The cached pickup text was written by selectPickBtn as date, a space, then time, so the
        // first token is the date and the second the time; a third token is ignored here.
        String dayAndTime[]=cachedModel.getPickTimesName().split(" ");
        if(dayAndTime.length>0){pickDateModel.setPickDate(dayAndTime[0]);}
        if(dayAndTime.length>1){pickDateModel.setPickTime(dayAndTime[1]);}
    }

    /**
     * Reuses the prepared province dialog; when none exists it is built, passing true where
     * fillFormWithApiData passes false.
     */
    @OnClick(R.id.rl_city)
    public void citySelect() {
        if (provinceSelectDialog != null) {
            provinceSelectDialog.show();
        } else {
            prepareProvinceSelectDialog(true, tvCityValue, tvStreetValue, tvPickupTimeValue);
        }
    }

    /**
     * The prompt appears only when no street dialog exists and no street is set; with a street set
     * and no dialog, the tap does nothing.
     */
    @OnClick(R.id.rl_street)
    public void streetSelect() {
        if (streetSelectDialog != null) {
            streetSelectDialog.show();
        } else {
            if (mCustomerAddressModel.getStreetAddress() == null) {
                showInfoViewWithMask("请先选择省市区地址！");
            }
        }
    }

    @OnClick(R.id.rl_aftersale_address)
    public void serviceAddressSelect() {
        if (serviceAddressDialog != null) {
            serviceAddressDialog.show();
        }
    }

    /**
     * The highlight moves to the left button before the date sheet opens; if the user cancels,
     * selectPickBtn restores the highlight from the selection flags.
     */
    @OnClick(R.id.btn_pickup_left)
    public void pickUpTimeLeftSelect() {
        mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
        mBtnLeft.setTextColor(getResources().getColor(R.color.pickup_blue_border));
        mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
        mBtnRight.setTextColor(getResources().getColor(R.color.font_gray));
        selectPickBtn(exactPickList, "1");

    }

    /**
     * Mirror of the left button: right list, exact flag "0".
     */
    @OnClick(R.id.btn_pickup_right)
    public void pickUpTimeRightSelect() {
        mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
        mBtnRight.setTextColor(getResources().getColor(R.color.pickup_blue_border));
        mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
        mBtnLeft.setTextColor(getResources().getColor(R.color.font_gray));
        selectPickBtn(pickList, "0");

    }

    /**
     * Reopens the list of whichever button last supplied a time; with neither flag set, the tap
     * does nothing.
     */
    @OnClick(R.id.rl_pickup_time)
    public void pickUpTimeSelect() {
        if(isSelectedLBtn){selectPickBtn(exactPickList, "1");}
        else if(isSelectedRBtn){selectPickBtn(pickList, "0");}
    }


    /**
     * Checks run in order and only the first failure is shown. The pickup time must both differ
     * from the placeholder and have a parsed date in pickDateModel. Example: a 12-digit phone
     * fails the length check, an 11-digit one passes, and an empty one is caught by the check
     * before it.
     */
    @Override
    public void onCacheDataBtnClicked() {
        if (tvCityValue.getText().equals("请选择") || mCustomerAddressModel.getDistrictAddress() == null) {
            showErrorViewWithMask("客户省市区地址未选择！");
        } else if (tvStreetValue.getText().equals("请选择") || mCustomerAddressModel.getStreetAddress() == null) {
            showErrorViewWithMask("客户街道地址未选择！");
        } else if (tvAftersaleAddressValue.getText().equals("请选择")) {
            showErrorViewWithMask("售后地址未选择！");
        } else {
        if (tvPickupTimeValue.getText().equals("请选择") || TextUtils.isEmpty(pickDateModel.getPickDate())) {
            showErrorViewWithMask("取件时间未选择！");
        } else if (TextUtils.isEmpty(etAddressValue.getText())) {
            showErrorViewWithMask("请填写客户详细地址！");
        } else if (etAddressValue.getText().length() > 250) {
            showErrorViewWithMask("客户详细地址长度不能超过250个汉字！");
        }else if (TextUtils.isEmpty(etCustomerPhoneValue.getText())) {
            showErrorViewWithMask("请填写客户手机！");
        } else if (etCustomerPhoneValue.getText().length() > 11) {
            showErrorViewWithMask("客户手机号码长度不合法！");
        } else if (etRemarkValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("审核意见不能超过500个字符");
        } else if (etMemoValue.getText().toString().trim().length() > 500) {
            showErrorViewWithMask("备注信息不能超过500个字符");
        } else {
            // Saving goes on only when checkJdDelivery calls this action.
            checkJdDelivery(new Action0() {
                @Override
                public void call() {
                    continueCacheData();
                }
            });

        }}
    }
    /**
     * Builds a fresh model from the current view contents and selection state each time.
     */
    private void continueCacheData() {
        ASOperationForSubmitPickUpModel model = new ASOperationForSubmitPickUpModel();
        model.setName(etCustomerNameValue.getText().toString());
        model.setPhone(etCustomerPhoneValue.getText().toString());
        model.setAddressName(tvCityValue.getText().toString());
        model.setCustomerAddress(mCustomerAddressModel.toAddressList());
        model.setStreet(tvStreetValue.getText().toString());
        model.setAddressDetail(etAddressValue.getText().toString());
        model.setServiceAddressName(tvAftersaleAddressValue.getText().toString());
        // The service address id is found by matching the displayed name against the API list. The
        // first entry with an equal name wins; a name that matches none is refused.
        final ASOperationExistsInfoModel.ServiceAddress selectedAddress = CollectionUtil.findMemberFromList(
                getApiData().getServiceAddressList(),
                new Func1<ASOperationExistsInfoModel.ServiceAddress, Boolean>() {
                    @Override
                    public Boolean call(ASOperationExistsInfoModel.ServiceAddress serviceAddress) {
                        return (serviceAddress.getServiceAddressName().equals(model.getServiceAddressName()));
                    }
                });
        // Returning here leaves the cache untouched and shows no success dialog.
        if (selectedAddress == null) {
            showErrorViewWithMask("售后地址未选择！");
            return;
        }
        model.setServiceAddressId(selectedAddress.getServiceAddressId());
        model.setPickTimesName(tvPickupTimeValue.getText().toString());
        // The pickup time is sent as a two-entry list in fixed order, the date map first and the
        // time map second; a null time becomes "" so the picktime key is always present.
        HashMap<String, String> dateToMap = new HashMap<>();
        HashMap<String, String> timeToMap = new HashMap<>();

        dateToMap.put("pickday",pickDateModel.getPickDate());
        if(pickDateModel.getPickTime() != null) { timeToMap.put("picktime",pickDateModel.getPickTime());}
        else{ timeToMap.put("picktime","");}
        List<HashMap<String, String> > pickDayAndTimes = new ArrayList<HashMap<String, String> >();
        pickDayAndTimes.add(dateToMap);
        pickDayAndTimes.add(timeToMap);
        model.setPickTimes(pickDayAndTimes);
        // Toggle states are read at save time, so changes made after filling are kept.
        model.setIsNeedPack(tBtnPackageSwitch.getToggleStatus());
        model.setIsNeedInvoice(tBtnInvoiceSwitch.getToggleStatus());
        model.setIsNeedCheckReport(tBtnReportSwitch.getToggleStatus());
        model.setRemark(etRemarkValue.getText().toString().trim());
        model.setMemo(etMemoValue.getText().toString());
        model.setIsExactPick(isExact);
        model.setPickDescList(pickTimeDesc);
        model.setBigpackage(bigpackage);
        // Stored under the same params the base class returns from getParams(); the success dialog
        // appears only after this call.
        DataLayer.getInstance().getAfterSaleService().cacheAfterSaleExistsOperationInfo(getParams(), model);
        showSaveSuccessDialog();
    }

    /**
     * Opens the product list with the API commodity list and this operation's id.
     */
    @OnClick(R.id.tv_check_product_list)
    public void showProductList() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent_plan_check_product_list", getApiData().getCommodityList());
        bundle.putSerializable("extra_module_operation_id", getOperationId());
        ActivityManager.getInstance().startActivity(getActivity(), PlanToCheckProductListActivity.class, bundle);

    }

    /**
     * Hides both buttons and the error text and clears both flags before the request, so a choice
     * from an earlier response can't be reopened while the new one loads. With needFill false, the
     * shown time and pickDateModel are also cleared, so an earlier date can't be saved with a new
     * address.
     */
    @Override
    protected void showPickupDateSelectDialog(final boolean needFill) {
        mBtnLeft.setVisibility(View.INVISIBLE);
        mBtnRight.setVisibility(View.INVISIBLE);
        tvPickupTErrorValue.setVisibility(View.GONE);
        isSelectedLBtn=false;
        isSelectedRBtn=false;
        if(!needFill){tvPickupTimeValue.setText("");pickDateModel.setPickDate(null);pickDateModel.setPickTime(null);}
        FetchPickupDateListParams params = new FetchPickupDateListParams();
        params.setOrderId(getModel().getOrderId());
        params.setProductId(getModel().getSkuId());
        // Province and city are read whenever a district is set, so all three are expected to be
        // set together; the street id is sent only when a street exists.
        if (mCustomerAddressModel.getDistrictAddress() != null) {
            params.setPCDAddressId(
                    mCustomerAddressModel.getProvinceAddress().getAddressId(),
                    mCustomerAddressModel.getCityAddress().getAddressId(),
                    mCustomerAddressModel.getDistrictAddress().getAddressId());
            if (mCustomerAddressModel.getStreetAddress() != null) {
                params.setStreetId(mCustomerAddressModel.getStreetAddress().getAddressId());
            }
            DataLayer.getInstance()
                    .getAfterSaleService()
                    .fetchPickupDateListV2(params)
                    .compose(RxJavaHelper.<ASPickupDateListWrapperV2>getNetRequestTransformer(this))
                    .subscribe(new Action1<ASPickupDateListWrapperV2>() {
                        @Override
                        public void call(ASPickupDateListWrapperV2 astPickupDateListWrapperV2) {
                            // Both buttons go back to the unselected style first; only a needFill
                            // branch below highlights one.
                            mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnLeft.setTextColor(getResources().getColor(R.color.font_gray));
                            mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnRight.setTextColor(getResources().getColor(R.color.font_gray));
                            timeCount= astPickupDateListWrapperV2.getTimecount();
                            bigpackage= astPickupDateListWrapperV2.getBigpackage();
                            // "0": no pickup time, "1": right button (pickList) only,
                            // "2": left button (exactPickList) only, "3": both
                            if (astPickupDateListWrapperV2.getTimecount().equals("0")) {
                                tvPickupTimeValue.setText("");
                                tvPickupTErrorValue.setVisibility(View.VISIBLE);
                            } else if (astPickupDateListWrapperV2.getTimecount().equals("1")) {
                                mBtnLeft.setVisibility(View.INVISIBLE);
                                mBtnRight.setVisibility(View.VISIBLE);
                                // Preselects only when filling from saved data; a fresh fetch
                                // leaves the choice to the user.
                                if(needFill){
                                    isSelectedRBtn=true;
                                    mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                                    mBtnRight.setTextColor(getResources().getColor(R.color.pickup_blue_border));}
                                pickList = astPickupDateListWrapperV2.getPickList();
                            } else if (astPickupDateListWrapperV2.getTimecount().equals("2")) {
                                mBtnLeft.setVisibility(View.VISIBLE);
                                mBtnRight.setVisibility(View.GONE);
                                if(needFill){
                                    isSelectedLBtn=true;
                                    mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                                    mBtnLeft.setTextColor(getResources().getColor(R.color.pickup_blue_border));
                                }
                                exactPickList = astPickupDateListWrapperV2.getExactPickList();
                            } else if (astPickupDateListWrapperV2.getTimecount().equals("3")) {

                                // With both lists available, the saved isExact picks the
                                // highlighted button: "1" selects left, anything else right.
                                if(needFill){
                                    if(isExact.equals("1")){
                                        isSelectedLBtn=true;
                                        mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                                        mBtnLeft.setTextColor(getResources().getColor(R.color.pickup_blue_border));
                                    }else{
                                        isSelectedRBtn=true;
                                        mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                                        mBtnRight.setTextColor(getResources().getColor(R.color.pickup_blue_border));
                                    }
                                }
                                // Both lists are replaced so either button opens current slots.
                                mBtnLeft.setVisibility(View.VISIBLE);
                                mBtnRight.setVisibility(View.VISIBLE);
                                pickList = astPickupDateListWrapperV2.getPickList();
                                exactPickList = astPickupDateListWrapperV2.getExactPickList();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the buttons stay hidden and the lists keep their earlier
                            // contents.
                            throwable.printStackTrace();
                            PlanToCheckPickupFragment.this.showErrorViewWithMask("获取取件时间异常，请稍后再试！");
                        }
                    });
        } else {
            showInfoViewWithMask("请先选择客户省市区地址！");
        }
    }

    /**
     * Shows an action sheet of the list's days. Picking a day builds the time sheet for that day,
     * and the date sheet's dismiss listener shows it. A day with no times is stored at once with a
     * null time. isExactPick is kept so the chosen list's flag is recorded only when a day is
     * picked.
     */
    private void selectPickBtn(final List<ASOperationExistsInfoModel.PickUpDateV2> pickList, String isExactPick) {
        if (!CollectionUtil.isEmpty(pickList)) {
            final String exactStatus=isExactPick;
            pickupDateDialog = new AlertView("取件日期", null, "取消",
                    null,
                    CollectionUtil.getAttributeArrayFromList(pickList, new
                            Func1<ASOperationExistsInfoModel.PickUpDateV2, String>() {
                                @Override
                                public String call(ASOperationExistsInfoModel.PickUpDateV2 pickUpDateV2) {
                                    return pickUpDateV2.getPickDay();
                                }
                            }),
                    getActivity(),
                    AlertView.Style.ActionSheet, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, final int positionDate) {
                    // The date sheet is dismissed first, and its listener shows the time sheet
                    // only when it exists, isn't showing, the position is valid and the day has
                    // times.
                    PlanToCheckPickupFragment.this.pickupDateDialog.dismissImmediately();
                    pickupDateDialog.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(Object o) {
                            // open the time dialog once the date dialog is gone
                            if (pickupTimeDialog != null && !pickupTimeDialog.isShowing()
                                    && positionDate != -1
                                    && !CollectionUtil.isEmpty(pickList.get(positionDate).getPickTimes())) {
                                pickupTimeDialog.show();
                            }
                        }
                    });
                    // Position -1 is handled as no day chosen; the else branch restores button
                    // styles from the flags, undoing the highlight change made by the button tap.
                    if (positionDate != -1) {
                        if (!CollectionUtil.isEmpty(pickList.get(positionDate).getPickTimes())) {
                            pickupTimeDialog = new AlertView("取件时间", null, null,
                                    null,
                                    CollectionUtil.getAttributeArrayFromList(
                                            pickList.get(positionDate).getPickTimes(),
                                            new Func1<ASOperationExistsInfoModel.PickUpTime, String>() {
                                                @Override
                                                public String call(ASOperationExistsInfoModel.PickUpTime pickUpTime) {
                                                    return pickUpTime.getPickTime();
                                                }
                                            }),
                                    getActivity(), AlertView.Style.ActionSheet,
                                    new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int i) {
                                            // Example: day D with slot T at index i stores D and T
                                            // separately and shows "D T", the form
                                            // fillFormWithCachedData later splits on the space.
                                            pickDateModel.setPickDate(pickList.get(positionDate).getPickDay());
                                            tvPickupTimeValue.setText(pickDateModel.getPickDate());
                                            pickDateModel.setPickTime(pickList.get(positionDate).getPickTimes().get(i).getPickTime());
                                            tvPickupTimeValue.setText(pickDateModel.getPickDate() + " " + pickDateModel.getPickTime());
                                            pickupTimeDialog.dismiss();
                                        }
                                    });

                        } else {
                            // A day without slots leaves the time null; continueCacheData then
                            // sends picktime as "".
                            pickDateModel.setPickDate(pickList.get(positionDate).getPickDay());
                            pickDateModel.setPickTime(null);
                            tvPickupTimeValue.setText(pickDateModel.getPickDate());
                        }
                        // Records which list supplied the day so saving and pickUpTimeSelect
                        // follow that button; exactly one flag ends up true.
                        isExact = exactStatus;
                        if(isExact.equals("1")){
                            isSelectedLBtn=true;
                            isSelectedRBtn=false;
                        }else{
                            isSelectedRBtn=true;
                            isSelectedLBtn=false;
                        }
                    }else{
                        if(isSelectedLBtn){
                            mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                            mBtnLeft.setTextColor(getResources().getColor(R.color.pickup_blue_border));
                            mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnRight.setTextColor(getResources().getColor(R.color.font_gray));
                        }
                        else if(isSelectedRBtn){
                            mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn_sel);
                            mBtnRight.setTextColor(getResources().getColor(R.color.pickup_blue_border));
                            mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnLeft.setTextColor(getResources().getColor(R.color.font_gray));
                        }else{
                            mBtnLeft.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnLeft.setTextColor(getResources().getColor(R.color.font_gray));
                            mBtnRight.setBackgroundResource(R.drawable.bg_aftersale_pickup_btn);
                            mBtnRight.setTextColor(getResources().getColor(R.color.font_gray));
                        }
                    }
                }
            });
            pickupDateDialog.show();

        } else {
            // Also shown for a null list, as when the button is tapped before a fetch has filled
            // that list.
            showErrorViewWithMask("您选择的地址没有取件时间可选择！");
        }
    }


    @Override
    protected void loadingData() {
    }

    /**
     * Layout holding every view bound above; a missing id there fails the bindings.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_pickup;
    }

}
