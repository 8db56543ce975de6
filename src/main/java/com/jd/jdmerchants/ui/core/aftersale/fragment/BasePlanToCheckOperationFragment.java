/*
 * Provides the shared base for the after-sale operation forms: it loads saved form data and server
 * pre-fill data, drives a chain of customer-address pickers, and runs checks that gate a submit.
 * Loading reads the local cache first. A hit fills the form from it and still fetches server data
 * without refilling; a miss lets the server data fill the form. Province, city, district and
 * street pickers each fetch the next level by the parent's id and store the choice in
 * mCustomerAddressModel. Gift, substitute-model, delivery and inventory checks each take an
 * Action0 continuation that runs only when that check passes. The host activity supplies the
 * order, operation id, reason ids and type id.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.ReplaceableProductListAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleExistsOperationInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchCustomerAddressListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchSolvingReplaceableInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.VerifyCustomerAddressParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ASCustomerAddressListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitAgreeModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitApplianceUnpackModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitFeedBackModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitFixModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitGiveUpModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitPickUpModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitRejectModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitRenewModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitSendNewModel;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationForSubmitVerifyModel;
import com.jd.jdmerchants.model.response.aftersale.model.DeliveryStatusModel;
import com.jd.jdmerchants.model.response.aftersale.model.InventoryStatusModel;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableInfo;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOperationActivity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.SolvingReplaceableAdapter;
import com.jd.jdmerchants.ui.core.aftersale.dailog.GiftGoodsDialogFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 操作基类
 */
public abstract class BasePlanToCheckOperationFragment<M extends BaseModel> extends BaseAsyncFragment {
    /**
     * 操作预填充信息
     */
    private ASOperationExistsInfoModel apiData;

    /**
     * Form data read from the local cache and cast to M; it stays null when nothing was cached.
     */
    private M cachedData;

    /**
     * Gson Type of the submit model for this operation id, used to read the cache. It is null for
     * ids that getModelTypeWithOperationId does not map.
     */
    Type typeForCache;

    AlertView cancelReasonDialog; //取消原因
    AlertView serviceAddressDialog; //售后地址

    AlertView mReplaceProductListDialog;

    ListView replaceableProductListView;

    ReplaceableProductListAdapter replaceableProductListadapter;

    /**
     * Holds the address levels picked across the four dialogs. checkJdDelivery and
     * checkInventoryStatus read all four levels from it.
     */
    CustomerAddressForCachedModel mCustomerAddressModel= new CustomerAddressForCachedModel();

    /**
     * Gift ids picked in the gift dialog. It is replaced only when the dialog returns a non-empty
     * list, so an empty pick keeps the previous value.
     */
    List<String> selectedGiftList = new ArrayList<>();

    /**
     * Substitute-model data from the server, kept after the first successful fetch so later calls
     * to checkReplaceableProduct skip the request.
     */
    SolvingReplaceableInfo mReplaceableProductListWrapper; //问题处理 选择平替机型的实体类

    /**
     * The substitute-model dialog, stored in a field so the cancel and confirm buttons built
     * inside its content view can dismiss it.
     */
    private Dialog mReplaceableDialog; //问题处理 选择平替机型的弹框

    /**
     * 取件日期和时间Model
     */
    public static class PickDateAndTimeModel extends BaseModel{

        /**
         * Each pickup field starts as an empty string, so a getter returns null only if null was
         * passed to its setter.
         */
        private String pickDate = "";

        private String pickTime = "";

        private String pickMiddle = "";

        public String getPickDate() {
            return pickDate;
        }

        public void setPickDate(String pickDate) {
            this.pickDate = pickDate;
        }

        public String getPickTime() {
            return pickTime;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }

        public void setPickMiddle(String merghPickingTime) {
            this.pickMiddle = merghPickingTime;
        }

        public String getPickMiddle() {
            return pickMiddle;
        }
    }
    /**
     * Holds the four-level customer address (province, city, district, street) as the user builds
     * it, and renders it for display or submission.
     */
    public static class CustomerAddressForCachedModel extends BaseModel{

        /**
         * Clears every level; it is called when a new province is picked so that a city, district
         * or street from the previous province is not kept.
         */
        private void reset(){
            provinceAddress = null;
            cityAddress = null;
            districtAddress = null;
            streetAddress = null;

        }

        //省级地址，从点击选择地址入口后弹出的列表中得到。
        ASOperationExistsInfoModel.BaseCustomerAddress provinceAddress;
        //市级地址，从省级选择后弹出的列表中得到
        ASOperationExistsInfoModel.BaseCustomerAddress cityAddress;
        //区级地址，同上
        ASOperationExistsInfoModel.BaseCustomerAddress districtAddress;
        //街道地址，同上
        ASOperationExistsInfoModel.BaseCustomerAddress streetAddress;

        public ASOperationExistsInfoModel.BaseCustomerAddress getProvinceAddress() {
            return provinceAddress;
        }

        public ASOperationExistsInfoModel.BaseCustomerAddress getCityAddress() {
            return cityAddress;
        }

        public ASOperationExistsInfoModel.BaseCustomerAddress getDistrictAddress() {
            return districtAddress;
        }

        public ASOperationExistsInfoModel.BaseCustomerAddress getStreetAddress() {
            return streetAddress;
        }

        public void setProvinceAddress(ASOperationExistsInfoModel.BaseCustomerAddress provinceAddress) {
            this.provinceAddress = provinceAddress;
        }

        public void setCityAddress(ASOperationExistsInfoModel.BaseCustomerAddress cityAddress) {
            this.cityAddress = cityAddress;
        }

        public void setDistrictAddress(ASOperationExistsInfoModel.BaseCustomerAddress districtAddress) {
            this.districtAddress = districtAddress;
        }

        public void setStreetAddress(ASOperationExistsInfoModel.BaseCustomerAddress streetAddress) {
            this.streetAddress = streetAddress;
        }

        /**
         * Always returns four entries with levels 0 to 3 in province, city, district, street
         * order. When no street was set, the fourth entry is a placeholder built with id "0" at
         * level 3 instead of a street.
         */
        public List<ASOperationExistsInfoModel.CustomerAddress> toAddressList(){
            List<ASOperationExistsInfoModel.CustomerAddress>addressList = new ArrayList<>();
            addressList.add(new ASOperationExistsInfoModel.CustomerAddress(provinceAddress,0));
            addressList.add(new ASOperationExistsInfoModel.CustomerAddress(cityAddress,1));
            addressList.add(new ASOperationExistsInfoModel.CustomerAddress(districtAddress,2));
            if(streetAddress!=null){
                addressList.add(new ASOperationExistsInfoModel.CustomerAddress(streetAddress,3));
            } else {
                addressList.add(new ASOperationExistsInfoModel.CustomerAddress("0", "",0,3));
            }
            return addressList;

        }

        /**
         *返回 省级 市级 区
         */
        public String getCustomerAddressNamePRD(){
            // Any missing level among the first three makes the whole line read "请选择". Otherwise
            // the names are joined with single spaces, for example "A B C".
            if(provinceAddress==null||cityAddress==null ||districtAddress ==null){
                return "请选择";
            }
            return provinceAddress.getAddressName()+" "+cityAddress.getAddressName()+" "+districtAddress.getAddressName();
        }

        /**
         * 返回街道信息
         */
        public String getCustomerAddressNameStreet(){
            if(streetAddress ==null){
                return "请选择";
            }
            // Street id "0" is the placeholder that prepareStreetSelectDialog stores when a
            // district has no streets, so it is shown as "无" rather than as an empty name.
            if(streetAddress.getAddressId().equals("0")){
              return "无";
            }
            return streetAddress.getAddressName();
        }
    }

    /**
     * One picker per address level. Each is rebuilt from a fresh fetch, and picking a new province
     * nulls the city, district and street pickers.
     */
    AlertView provinceSelectDialog;
    AlertView citySelectDialog;
    AlertView districtSelectDialog;
    AlertView streetSelectDialog;

    AlertView pickupTimeDialog;
    AlertView pickupDateDialog;




    /**
     * Starts reading the cache before calling loadingData. The read itself launches the
     * asynchronous server fetch.
     */
    @Override
    protected void onLoading() {
        getCachedOperationInfo();
        loadingData();
    }


    /**
     * typeForCache is resolved here from the host activity's operation id because
     * getCachedOperationInfo passes it to the cache reader.
     */
    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        typeForCache = getModelTypeWithOperationId(getOperationId());

        init();
    }

    /**
     * Maps an operation id to the Gson Type of its submit model, for example "12" gives
     * ASOperationForSubmitPickUpModel. "19" and "20" share the appliance-unpack model, and any
     * other id falls through to null. Because it switches on a String, a null id throws
     * NullPointerException.
     */
    public static Type getModelTypeWithOperationId(String operationId){
        switch (operationId){
            case "10":
                return new TypeToken<ASOperationForSubmitAgreeModel>(){}.getType();
            case "11":
                return new TypeToken<ASOperationForSubmitVerifyModel>(){}.getType();
            case "12":
                return new TypeToken<ASOperationForSubmitPickUpModel>(){}.getType();
            case "13":
                return new TypeToken<ASOperationForSubmitRenewModel>(){}.getType();
            case "14":
                return new TypeToken<ASOperationForSubmitSendNewModel>(){}.getType();
            case "15":
                return new TypeToken<ASOperationForSubmitRejectModel>(){}.getType();
            case "16":
                return new TypeToken<ASOperationForSubmitGiveUpModel>(){}.getType();
            case "17":
                return new TypeToken<ASOperationForSubmitFeedBackModel>(){}.getType();
            case "18":
                return new TypeToken<ASOperationForSubmitFixModel>(){}.getType();
            case "20":
            case "19":
                return new TypeToken<ASOperationForSubmitApplianceUnpackModel>(){}.getType();

        }
    return null;
    }



    /**
     * 本地获取操作缓存信息
     */
    private void getCachedOperationInfo(){

        // A null result means nothing is cached for these parameters and this type.
        Object cachedData = DataLayer.getInstance().getAfterSaleService().getAfterSaleCachedOperationInfo(getParams(), typeForCache);
        if(cachedData==null){
            L.d("获取本地缓存操作数据为空");
            // With no cache, the server data is the only source for the form, so the fetch is told
            // to fill it.
            fetchServerOperationInfo(true);
        } else {
            L.d("获取本地缓存操作数据成功");
            // Unchecked cast; it holds only while typeForCache matches the subclass's M.
            this.cachedData = (M) cachedData;
            fillFormWithCachedData(this.cachedData);
            // The server is still queried so that apiData (address lists, gifts and the rest)
            // becomes available. Passing false lets the subclass keep the cached values already in
            // the form.
            fetchServerOperationInfo(false);
        }
    }

    /**
     * 到服务器拉取操作所需数据
     * @param isNeedFill 是否需要完成表单填充
     */
    private void fetchServerOperationInfo(final boolean isNeedFill){
        L.d("开始从服务器拉取操作预填充数据");
        DataLayer.getInstance().getAfterSaleService().fetchAfterSaleServerOperationInfo(getParams())
                .compose(RxJavaHelper.<ASOperationExistsInfoModel>getNetRequestTransformer(BasePlanToCheckOperationFragment.this))
                .subscribe(new Action1<ASOperationExistsInfoModel>() {
                    @Override
                    public void call(ASOperationExistsInfoModel model) {
                        if(model!=null){
                            L.d("拉取服务器操作数据成功");
                            // apiData is stored before the subclass fill so that the fill and
                            // later helpers such as prepareServiceAddressDialog and
                            // checkGiftProduct can read it through the field.
                            apiData = model;
                            fillFormWithApiData(apiData, isNeedFill);
                        } else {
                            L.d("拉取服务器操作数据为空");
                            // A null response shows an error and leaves apiData unchanged, so it
                            // stays null if no earlier fetch succeeded.
                            showErrorViewWithMask("获取服务器预填充数据为空，请稍后再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("获取服务器预填充数据出错，请检查网络!");
                        showErrorViewWithMask("获取预填充数据为空，请稍后再试！");
                    }
                });
    }


    /**
     * 初始化参数
     */
    protected FetchAfterSaleExistsOperationInfoParams getParams() {
        // Builds the query from the host activity's order model, operation id and type id; the
        // reason list and service token are added below.
        FetchAfterSaleExistsOperationInfoParams params = new FetchAfterSaleExistsOperationInfoParams(getOperationId()
                , getModel().getServiceId(), getModel().getToken(), getTypeId(), getModel().getServiceState());
        List<FetchAfterSaleExistsOperationInfoParams.Reason> reasonList = new ArrayList<>();
        // Skips null or empty reason ids but passes the original index i, so positions are kept.
        // For example, {"a", "", "c"} gives Reason("a", 0) and Reason("c", 2).
        for (int i = 0; i < getReasonIds().length; i++) {
            if(getReasonIds()[i]==null || getReasonIds()[i].equals("")){
                continue;
            }
            reasonList.add(new FetchAfterSaleExistsOperationInfoParams.Reason(getReasonIds()[i], i));
        }
        params.setReviewreason(reasonList);
        params.setServicetoken(getServiceToken());
        return params;
    }


    public SaleServiceOrderModel getModel() {
        // Casts the host activity without a type check, so these getters require a
        // PlanToCheckOperationActivity host; getServiceToken is the only one that checks the type
        // first.
        return ((PlanToCheckOperationActivity) getActivity()).getModel();
    }

    public String getOperationId() {
        return ((PlanToCheckOperationActivity) getActivity()).getOperationId();
    }

    public String[] getReasonIds() {
        return ((PlanToCheckOperationActivity) getActivity()).getReasonIds();
    }

    public String getServiceToken() {
        if (getActivity() instanceof PlanToCheckOperationActivity) {
            return ((PlanToCheckOperationActivity) getActivity()).getServiceToken();
        } else {
            // A host of any other type gets an empty token rather than a ClassCastException.
            return "";
        }
    }

    public String getTypeId() {
        return ((PlanToCheckOperationActivity) getActivity()).getTypeId();
    }

    /**
     * Subclass setup, called from initInternal after typeForCache has been set.
     */
    protected abstract void init();

    /**
     * Subclass loading step, called from onLoading right after the cache read starts.
     */
    protected abstract void loadingData();

    /**
     * isNeedFill is false when cached data has already filled the form, so the subclass should
     * then only take what it needs from apiData.
     */
    protected abstract void fillFormWithApiData(ASOperationExistsInfoModel apiData, boolean isNeedFill);

    /**
     * Called only with a non-null cache hit, before the server data arrives.
     */
    protected abstract void fillFormWithCachedData(M cachedData);

    /**
     * 方便子类获取 接口返回的预填充数据
     * @return 预填充数据model
     */
    protected ASOperationExistsInfoModel getApiData() {
        // Null until a server fetch returns a non-null model.
        return apiData;
    }

    /**
     * 方便子类获取缓存的预填充数据
     * @return 预填充数据model
     */
    protected M getCachedData() {
        return cachedData;
    }

    /**
     * 售后地址
     * @param serviceAddressView
     */
    protected void prepareServiceAddressDialog(final TextView serviceAddressView){
        // apiData must already be loaded because it is dereferenced here. The dialog is built but
        // not shown, and labels and click positions index the same list, so position n picks the
        // nth address.
        if(!CollectionUtil.isEmpty(apiData.getServiceAddressList())) {
            serviceAddressDialog=
                    new AlertView("售后地址",null,"取消",null,CollectionUtil.getAttributeArrayFromList(apiData.getServiceAddressList(),
                            new Func1<ASOperationExistsInfoModel.ServiceAddress, String>() {
                                @Override
                                public String call(ASOperationExistsInfoModel.ServiceAddress address) {
                                    return address.getServiceAddressName();
                                }
                            }),getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Position -1 is the cancel choice; it only dismisses the dialog.
                            if(position==-1){
                                //取消

                            } else{
                                //选择
                                serviceAddressView.setText(apiData.getServiceAddressList().get(position).getServiceAddressName());

                            }
                             serviceAddressDialog.dismiss();
                        }
                    });
        } else{
            showErrorViewWithMask("获取售后地址列表为空，请检查网络后再试！");
        }

    }



    /**
     * 客户地址
     */
    protected void prepareProvinceSelectDialog(final boolean isNeedShow, final TextView tvCityValue,
                                               final TextView tvStreetValue, final TextView tvPickDateValue){
        // Level 0 with an empty parent id requests the province list.
        DataLayer.getInstance().getAfterSaleService().fetchCustomerAddressList(new FetchCustomerAddressListParams(0, ""))
                .compose(RxJavaHelper.<ASCustomerAddressListWrapper>getNetRequestTransformer(BasePlanToCheckOperationFragment.this))
                .subscribe(new Action1<ASCustomerAddressListWrapper>() {
                    @Override
                    public void call(final ASCustomerAddressListWrapper asCustomerAddressListWrapper) {
                        if(!CollectionUtil.isEmpty(asCustomerAddressListWrapper.getDataList())){
                            provinceSelectDialog=
                                    new AlertView("客户地址",null,null,null, CollectionUtil.getAttributeArrayFromList(asCustomerAddressListWrapper.getDataList(), new Func1<ASOperationExistsInfoModel.BaseCustomerAddress, String>() {
                                        @Override
                                        public String call(ASOperationExistsInfoModel.BaseCustomerAddress address) {
                                            return address.getAddressName();
                                        }
                                    }),BasePlanToCheckOperationFragment.this.getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if(position==-1){
                                        //取消
                                    } else{
                                        //选择
                                        mCustomerAddressModel.reset();
                                        citySelectDialog=null;
                                        districtSelectDialog=null;
                                        streetSelectDialog=null;
                                        tvCityValue.setText("请选择");
                                        tvStreetValue.setText("请选择");
                                        if (tvPickDateValue != null) {
                                            tvPickDateValue.setText("请选择");
                                        }

                                        mCustomerAddressModel.setProvinceAddress(asCustomerAddressListWrapper.getDataList().get(position));
                                        // tvCityValue starts with the province name, and the city
                                        // and district names are appended to it. For example, "A"
                                        // becomes "A B" and then "A B C".
                                        tvCityValue.setText(mCustomerAddressModel.getProvinceAddress().getAddressName());
                                        // Picking a province immediately fetches and shows its
                                        // cities.
                                        showCitySelectDialog(tvCityValue, tvStreetValue);
                                    }
                                    provinceSelectDialog.dismissImmediately();
                                }
                            });
                            // isNeedShow lets a caller build the province picker ahead of time
                            // without opening it.
                            if(isNeedShow){
                                provinceSelectDialog.show();
                            }
                        } else{
                            showInfoViewWithMask("获取客户地址省级列表为空，请稍候再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取省份列表异常！请稍后再试！");
                    }
                });

    }





    private void showCitySelectDialog(final TextView tvCityValue, final TextView tvStreetValue){
        // No province means there is no parent id to query, so nothing is fetched.
        if(mCustomerAddressModel.getProvinceAddress()==null){
            return;
        }
        // Level 1 with the province id requests that province's cities.
        DataLayer.getInstance().getAfterSaleService().fetchCustomerAddressList(new FetchCustomerAddressListParams(1
                , mCustomerAddressModel.getProvinceAddress().getAddressId()))
                .compose(RxJavaHelper.<ASCustomerAddressListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<ASCustomerAddressListWrapper>() {
                    @Override
                    public void call(final ASCustomerAddressListWrapper asCustomerAddressListWrapper) {
                        if(!CollectionUtil.isEmpty(asCustomerAddressListWrapper.getDataList())){
                            citySelectDialog=
                                    new AlertView("客户地址",null,null,null, CollectionUtil.getAttributeArrayFromList(asCustomerAddressListWrapper.getDataList(), new Func1<ASOperationExistsInfoModel.BaseCustomerAddress, String>() {
                                        @Override
                                        public String call(ASOperationExistsInfoModel.BaseCustomerAddress address) {
                                            return address.getAddressName();
                                        }
                                    }),getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if(position==-1){
                                        //取消
                                    } else{
                                        //选择
                                        mCustomerAddressModel.setCityAddress(asCustomerAddressListWrapper.getDataList().get(position));
                                        // Appends to the existing text, so the label keeps the
                                        // province name in front of the city name.
                                        tvCityValue.setText(tvCityValue.getText().toString() +" "+mCustomerAddressModel.getCityAddress().getAddressName());
                                        showDistrictSelectDialog(tvCityValue, tvStreetValue);

                                    }
                                    citySelectDialog.dismissImmediately();
                                }
                            });
                            citySelectDialog.show();

                        } else{
                            showInfoViewWithMask("获取客户地址市级列表为空，请稍候再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取城市列表异常！请稍后再试！");
                    }
                });
    }


    private void showDistrictSelectDialog(final TextView tvCityValue, final TextView tvStreetValue){
        if(mCustomerAddressModel.getCityAddress()==null){
            return;
        }
        // Level 2 with the city id requests that city's districts.
        DataLayer.getInstance().getAfterSaleService().fetchCustomerAddressList(new FetchCustomerAddressListParams(2
                , mCustomerAddressModel.getCityAddress().getAddressId()))
                .compose(RxJavaHelper.<ASCustomerAddressListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<ASCustomerAddressListWrapper>() {
                    @Override
                    public void call(final ASCustomerAddressListWrapper asCustomerAddressListWrapper) {
                        if(!CollectionUtil.isEmpty(asCustomerAddressListWrapper.getDataList())){
                            districtSelectDialog=
                                    new AlertView("客户地址",null,null,null, CollectionUtil.getAttributeArrayFromList(asCustomerAddressListWrapper.getDataList(), new Func1<ASOperationExistsInfoModel.BaseCustomerAddress, String>() {
                                        @Override
                                        public String call(ASOperationExistsInfoModel.BaseCustomerAddress address) {
                                            return address.getAddressName();
                                        }
                                    }),getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(Object o, int position) {
                                            if (position == AlertView.CANCEL_POSITION) {
                                                //取消

                                            } else {
                                                //选择
                                                ASOperationExistsInfoModel.BaseCustomerAddress selectedDistrict =
                                                        asCustomerAddressListWrapper.getDataList().get(position);
                                                mCustomerAddressModel.setDistrictAddress(selectedDistrict);
                                                tvCityValue.setText(tvCityValue.getText().toString() + " " +
                                                        mCustomerAddressModel.getDistrictAddress().getAddressName());

                                                // Selecting a district moves on to the street step,
                                                // which may complete the address without any further
                                                // dialog.
                                                prepareStreetSelectDialog(tvStreetValue);


                                            }
                                            districtSelectDialog.dismiss();
                                        }
                                    });


                            districtSelectDialog.show();

                        } else{
                            showInfoViewWithMask("获取客户地址地区列表为空，请稍候再试！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取区域列表异常！请稍后再试！");
                    }
                });
    }

    private void prepareStreetSelectDialog(final TextView tvStreetValue) {
        // The street step always ends by calling onSelectAddressFinish and
        // showPickupDateSelectDialog(false): right away when there is no district id or the street
        // list is empty, or after a street is clicked.
        ASOperationExistsInfoModel.BaseCustomerAddress selectedDistrict =
                mCustomerAddressModel.getDistrictAddress();
        if(selectedDistrict==null||TextUtils.isEmpty(selectedDistrict.getAddressId())){
            //没有可用的区级地址，街道设为无
            mCustomerAddressModel.setStreetAddress(new ASOperationExistsInfoModel.BaseCustomerAddress("0","",0));
            tvStreetValue.setText("无");
            onSelectAddressFinish(mCustomerAddressModel.toAddressList());
            showPickupDateSelectDialog(false);
            return;
        }
        FetchCustomerAddressListParams params =
                new FetchCustomerAddressListParams(3, selectedDistrict.getAddressId());
        DataLayer.getInstance().getAfterSaleService().fetchCustomerAddressList(params)
                .compose(RxJavaHelper.<ASCustomerAddressListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<ASCustomerAddressListWrapper>() {
                    @Override
                    public void call(final ASCustomerAddressListWrapper asCustomerAddressListWrapper) {
                        // A null wrapper or an empty list means the district has no streets, and
                        // it is handled the same as a missing district.
                        if(asCustomerAddressListWrapper==null||CollectionUtil.isEmpty(asCustomerAddressListWrapper.getDataList())){
                            //如果下一级没有了，那么local data中设置
                            mCustomerAddressModel.setStreetAddress(new ASOperationExistsInfoModel.BaseCustomerAddress("0","",0));
                            tvStreetValue.setText("无");
                            onSelectAddressFinish(mCustomerAddressModel.toAddressList());
                            showPickupDateSelectDialog(false);
                        } else{
                            // The street picker is built and stored in streetSelectDialog; nothing
                            // in this callback calls show on it.
                            streetSelectDialog=
                                    new AlertView("街道地址",null,null,null, CollectionUtil.getAttributeArrayFromList(asCustomerAddressListWrapper.getDataList(), new Func1<ASOperationExistsInfoModel.BaseCustomerAddress, String>() {
                                        @Override
                                        public String call(ASOperationExistsInfoModel.BaseCustomerAddress address) {
                                            return address.getAddressName();
                                        }
                                    }),getActivity(), AlertView.Style.ActionSheet,new OnItemClickListener() {
                                @Override
                                public void onItemClick(Object o, int position) {
                                    if(position==-1){
                                        //取消
                                    } else{
                                        //选择
                                        mCustomerAddressModel.setStreetAddress(asCustomerAddressListWrapper.getDataList().get(position));
                                        tvStreetValue.setText(mCustomerAddressModel.getStreetAddress().getAddressName());
                                        //选择后 调用表单填充方法
                                        onSelectAddressFinish(mCustomerAddressModel.toAddressList());

                                        showPickupDateSelectDialog(false);
                                    }
                                    streetSelectDialog.dismiss();
                                }
                            });
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取街道列表异常，" +
                                " 请稍后再试");
                    }
                });

    }

    /**
     * Hook that receives the four-level address list once the street level is resolved; it does
     * nothing by default.
     */
    protected void onSelectAddressFinish(List<ASOperationExistsInfoModel.CustomerAddress> addressList) { }


    /**
     * Hook for the pickup-date picker; the street step calls it with false. It does nothing by
     * default.
     */
    protected void showPickupDateSelectDialog(boolean needShow){}

    /**
     * 检查是否有赠品
     */
    protected void checkGiftProduct(final Action0 action) {
        //多个赠品需要选择
        if (!CollectionUtil.isEmpty(apiData.getGiftList()) && apiData.getGiftList().size() > 1) {
            // Only runs with two or more gifts. A list with zero or one gift skips the dialog and
            // calls action directly, for example three gifts open the picker and one gift does
            // not. apiData must be loaded.
            ArrayList<SolvingRefundGoodsDetailModel> giftList = new ArrayList<>();
            for (int i=0; i<apiData.getGiftList().size(); i+=1) {
                ASOperationExistsInfoModel.Commodity commodity = apiData.getGiftList().get(i);
                SolvingRefundGoodsDetailModel gift = new SolvingRefundGoodsDetailModel();
                gift.setCommodityName(commodity.getCommodityname());
                gift.setCommodityNo(commodity.getCommodityno());
                gift.setCommodityNum(commodity.getCommoditynum());
                gift.setCommodityType(commodity.getCommoditytype());
                // Each gift is copied into the dialog's model unselected, so the dialog starts
                // with nothing checked.
                gift.setSelected(false);
                giftList.add(gift);
            }
            GiftGoodsDialogFragment fragment = GiftGoodsDialogFragment.newInstance(new GiftGoodsDialogFragment.ArgumentContainer(giftList));
            fragment.setOnSubmitListener(new GiftGoodsDialogFragment.OnSubmitListener() {
                @Override
                public void onSubmit(List<String> selectedGiftIds) {
                    //给赠品id赋值
                    if (!CollectionUtil.isEmpty(selectedGiftIds)) {
                        selectedGiftList = selectedGiftIds;
                    }
                    // The continuation runs after any submit, including one with no gifts picked.
                    action.call();
                }
            });
            fragment.show(getChildFragmentManager(), GiftGoodsDialogFragment.class.getSimpleName());
        } else {
            action.call();
        }
    }

    /**
     * 是否需要得指定平替机型
     */
    protected void checkReplaceableProduct(final Action0 action) {
        //如果还没有得到平替数据，就到服务器拉取
        if (mReplaceableProductListWrapper == null) {
            // The substitute list is requested by the order's current sku id and kept in
            // mReplaceableProductListWrapper, so later calls reuse it.
            DataLayer.getInstance().getAfterSaleService().fetchSolvingReplaceableInfo(new FetchSolvingReplaceableInfoParams(getModel().getSkuId()))
                    .compose(RxJavaHelper.<SolvingReplaceableInfo>getNetRequestTransformer(this))
                    .subscribe(new Action1<SolvingReplaceableInfo>() {
                        @Override
                        public void call(SolvingReplaceableInfo solvingReplaceableInfo) {
                            if (solvingReplaceableInfo != null) {
                                mReplaceableProductListWrapper = solvingReplaceableInfo;
                                showProductSelectList(action);
                            } else {
                                // A null response shows an error and leaves the wrapper null, so
                                // the next call fetches again; the continuation is not run.
                                showErrorViewWithMask("获取替换商品失败，请稍后再试！");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            showErrorViewWithMask("获取替换商品异常，请稍后再试！");
                        }
                    });
        } else {

            showProductSelectList(action);
        }
    }


    /**
     * 根据getIsreplace 显示dialog，展示数据
     */
    private void showProductSelectList(final Action0 action) {
        // Only isreplace "1" requires picking a substitute model. Any other value continues
        // straight to action.
        if (mReplaceableProductListWrapper.getIsreplace().equals("1")) {
           if(!CollectionUtil.isEmpty(mReplaceableProductListWrapper.getSolvingReplaceableModelList())){
               mReplaceableDialog = new Dialog(getContext());
               mReplaceableDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
               View contentView =
                       getReplaceableDialogContentView(action ,mReplaceableProductListWrapper.getSolvingReplaceableModelList());
               mReplaceableDialog.setContentView(contentView);
               mReplaceableDialog.setTitle("");
               mReplaceableDialog.setCanceledOnTouchOutside(false);
               // The info view is dismissed before the dialog is shown.
               dismissInfoView();
               mReplaceableDialog.show();
           } else{
               // A substitute requirement with an empty list blocks the step: an error is shown
               // and action is not called.
               showErrorViewWithMask("获取替换商品为空，请稍后再试！");
           }

        } else {
            action.call();
        }
    }


    /**
     * 获得平替商品的dialogcontentview
     * @param dataList
     */
    private View getReplaceableDialogContentView(final Action0 action , List<SolvingReplaceableModel> dataList){
        // The confirm button's tag carries the last clicked item, so confirming before any click
        // does nothing and the dialog stays open.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_replaceable, null);

        RecyclerView mRecycler = (RecyclerView) contentView.findViewById(R.id.recycler_dialog_solving_replaceable);
        final TextView ivCancel = (TextView) contentView.findViewById(R.id.iv_dialog_solving_replaceable_cancel);
        final TextView tvConfirm = (TextView) contentView.findViewById(R.id.iv_dialog_solving_replaceable_confirm);
        SolvingReplaceableAdapter adapter = new SolvingReplaceableAdapter( dataList);
        adapter.setOnItemClickListener(new SolvingReplaceableAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SolvingReplaceableModel item) {
                //点击一个item 把数据赋值给此得到此数据将要提交
                if(item==null) return;
                // Each click overwrites the tag, so only the most recent pick is submitted.
                tvConfirm.setTag(item);
            }
        } );
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(adapter);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without running the continuation.
                if(mReplaceableDialog!=null) mReplaceableDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = tvConfirm.getTag();
                if(o instanceof SolvingReplaceableModel){
                    SolvingReplaceableModel model = (SolvingReplaceableModel) o;
                    String skuName = model.getSkuName();
                    String skuId = model.getSkuId();
                    String skuNum = model.getSkuNum();
                    //选择的平替机型赋值
                    getModel().setSkuId(skuId);
                    getModel().setSkuName(skuName);
                    getModel().setServiceTotal(skuNum);
                    if(mReplaceableDialog!=null) mReplaceableDialog.dismiss();
                    action.call();
                }

            }
        });
        return contentView;
    }

    /**
     * 当前客户地址是否支持京东配送
     */
    protected void checkJdDelivery(final Action0 action) {

        VerifyCustomerAddressParams params = new VerifyCustomerAddressParams();
        params.setOrderId(getModel().getOrderId());
        params.setServiceTotal(Integer.parseInt(getModel().getServiceTotal()));
        params.setProductId(getModel().getSkuId());
        params.setPCDAddressId(mCustomerAddressModel.getProvinceAddress().getAddressId()
                , mCustomerAddressModel.getCityAddress().getAddressId()
                , mCustomerAddressModel.getDistrictAddress().getAddressId());
        params.setStreetId(mCustomerAddressModel.getStreetAddress().getAddressId());

        DataLayer.getInstance().getAfterSaleService().verifyJdDelivery(params)
                .compose(RxJavaHelper.<DeliveryStatusModel>getNetRequestTransformer(this))
                .subscribe(new Action1<DeliveryStatusModel>() {
                    @Override
                    public void call(DeliveryStatusModel deliveryStatusModel) {
                        // The continuation runs only when the address supports delivery. Otherwise
                        // an error asks the user to pick another address.
                        if (deliveryStatusModel.hasDelivery()) {
                            action.call();
                        } else {
                            showErrorViewWithMask("当前客户地址不支持京东配送，请重新选择！");
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("当前客户地址配送验证异常，请稍后重试！");
                    }
                });
    }

    /**
     * 查询库存状态
     */
    protected void checkInventoryStatus(final Action0 action) {

        VerifyCustomerAddressParams params = new VerifyCustomerAddressParams();
        params.setOrderId(getModel().getOrderId());
        params.setServiceTotal(Integer.parseInt(getModel().getServiceTotal()));
        params.setProductId(getModel().getSkuId());
        params.setPCDAddressId(mCustomerAddressModel.getProvinceAddress().getAddressId()
                , mCustomerAddressModel.getCityAddress().getAddressId()
                , mCustomerAddressModel.getDistrictAddress().getAddressId());
        params.setStreetId(mCustomerAddressModel.getStreetAddress().getAddressId());
        DataLayer.getInstance().getAfterSaleService().verifyInventoryStatus(params)
                .compose(RxJavaHelper.<InventoryStatusModel>getNetRequestTransformer(this))
                .subscribe(new Action1<InventoryStatusModel>() {
                    @Override
                    public void call(InventoryStatusModel model) {

                        // No stock blocks the step. Stock at a warehouse that is not optimal asks
                        // the user to confirm and runs action only from that dialog. Otherwise
                        // action runs directly.
                        if (!model.hasStock()) {
                            showErrorViewWithMask("当前客户地址无库存，请重新选择！");
                        } else if (!model.isoptimal()) {
                            showInfoDialog("提示", "当前所选地址不是最优仓，是否继续保存?", new Action0() {
                                @Override
                                public void call() {
                                    action.call();
                                }
                            });
                        } else {
                            action.call();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        showErrorViewWithMask("当前客户地址库存验证异常，请稍后重试！");
                    }
                });
    }

    /**
     * Called when the user taps the save-to-cache button; the subclass decides what to store.
     */
    public abstract void onCacheDataBtnClicked();

    protected void showSaveSuccessDialog() {
        // Shows the success message and closes the host activity.
        showInfoDialogAndCloseActivity("成功", "保存成功！");
    }


}
