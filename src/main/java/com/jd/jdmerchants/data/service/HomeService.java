/*
 * Serves the home area in two ways: network calls, forwarded to a Retrofit-generated HomeApi proxy
 * and returned as RxJava Observables, and local settings, read and written through HomeSPImpl.
 * Gesture settings are stored per user, because every gesture read and write passes the pin from
 * getLoginedUserPin. The gesture line and more-hint flags are stored without a user key. The
 * current vendor info is held in a static field, so every HomeService instance shares it. Unlike
 * the other services here, this class does not extend BaseService.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.impl.api.HomeApi;
import com.jd.jdmerchants.data.impl.sp.HomeSPImpl;
import com.jd.jdmerchants.model.requestparams.main.AvatarParams;
import com.jd.jdmerchants.model.requestparams.main.FetchFeedbackQuestionDetailParams;
import com.jd.jdmerchants.model.requestparams.main.FetchFeedbackQuestionListParams;
import com.jd.jdmerchants.model.requestparams.main.FetchNoticeListParams;
import com.jd.jdmerchants.model.requestparams.main.FetchNotificationListParams;
import com.jd.jdmerchants.model.requestparams.main.SetupFeedbackSolvedParams;
import com.jd.jdmerchants.model.requestparams.main.SubmitFeedbackMessageParams;
import com.jd.jdmerchants.model.requestparams.main.SubmitSuggestionQuestionParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateReadingStatusParams;
import com.jd.jdmerchants.model.requestparams.main.UploadBacklogConfigParams;
import com.jd.jdmerchants.model.requestparams.main.UploadFuncConfigParams;
import com.jd.jdmerchants.model.response.main.listwrapper.AvatarListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.BacklogListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.BannerListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.FeedbackQuestionDetailListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.FeedbackQuestionListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.FunctionListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.InformationTipsListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.NoticeListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.NotificationListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.SaleChartDataListWrapper;
import com.jd.jdmerchants.model.response.main.model.ClassifyListWrapper;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;

import rx.Observable;

public class HomeService {
    /**
     * Static, so a vendor set through one HomeService instance is returned by getCurrentVendorInfo
     * on any other instance. It stays null until setCurrentVendorInfo is called.
     */
    private static VendorInfoModel mUser;
    /**
     * Created per instance from the NetworkHelper singleton's Retrofit when the service is
     * constructed.
     */
    private HomeApi homeApi = NetworkHelper.getInstance().getRetrofit().create(HomeApi.class);
    /**
     * Each instance creates its own HomeSPImpl, and every local setting in this class is read and
     * written through it.
     */
    private HomeSPImpl homeSP = new HomeSPImpl();

    public Observable<BannerListWrapper> fetchBannerList() {
        return homeApi.fetchBannerList();
    }

    public Observable<NoticeListWrapper> fetchNoticeList(FetchNoticeListParams params) {
        return homeApi.fetchNoticeList(params);
    }

    public Observable<NotificationListWrapper> fetchNotificationList(FetchNotificationListParams params) {
        return homeApi.fetchNotificationList(params);
    }

    public Observable<InformationTipsListWrapper> fetchInformationTips() {
        return homeApi.fetchInformationTips();
    }

    /**
     * Only fetches the vendor info. The result is not stored in mUser here, so a caller that wants
     * it shared must pass it to setCurrentVendorInfo.
     */
    public Observable<VendorInfoModel> fetchVendorInfo() {
        return homeApi.fetchVendorInfo();
    }

    public Observable<FunctionListWrapper> fetchFunctionList() {
        return homeApi.fetchFunctionList();
    }

    public Observable<BacklogListWrapper> fetchBacklogList() {
        return homeApi.fetchBacklogList();
    }

    public Observable<ClassifyListWrapper> fetchClassifyInfo() {
        return homeApi.fetchClassifyInfo();
    }

    public Observable<Object> uploadFuncConfig(UploadFuncConfigParams params) {
        return homeApi.uploadFuncConfig(params);
    }

    public Observable<Object> uploadBacklogConfig(UploadBacklogConfigParams params) {
        return homeApi.uploadBacklogConfig(params);
    }

    public Observable<SaleChartDataListWrapper> fetchSaleChartDataList() {
        return homeApi.fetchSaleChartDataList();
    }

    /**
     * Overwrites the shared static value for all instances; passing null clears it.
     */
    public void setCurrentVendorInfo(VendorInfoModel vendor) {
        mUser = vendor;
    }

    public VendorInfoModel getCurrentVendorInfo() {
        return mUser;
    }

    public Observable<AvatarListWrapper> submitUserAvatar(AvatarParams params) {
        return homeApi.submitUserAvatar(params);
    }

    public Observable<String> submitSuggestionQuestion(SubmitSuggestionQuestionParams params) {
        return homeApi.submitSuggestionQuestion(params);
    }

    public Observable<FeedbackQuestionListWrapper> fetchFeedbackQuestionList(FetchFeedbackQuestionListParams params) {
        return homeApi.fetchFeedbackQuestionList(params);
    }

    public Observable<FeedbackQuestionDetailListWrapper> fetchFeedbackQuestionDetail(FetchFeedbackQuestionDetailParams params) {
        return homeApi.fetchFeedbackQuestionDetail(params);
    }

    public Observable<Void> updateReadingStatus(UpdateReadingStatusParams params) {
        return homeApi.updateReadingStatus(params);
    }

    public Observable<String> submitFeedbackMessage(SubmitFeedbackMessageParams params) {
        return homeApi.submitFeedbackMessage(params);
    }

    public Observable<Void> setupFeedbackSolved(SetupFeedbackSolvedParams params) {
        return homeApi.setupFeedbackSolved(params);
    }

    /**
     * Each gesture method looks up the pin again on every call, so results follow whichever user
     * is logged in at that moment. If the pin lookup throws, the empty fallback from
     * getLoginedUserPin is used as the key.
     */
    public void cacheGestureInfo(String gesture) {
        homeSP.cacheGestureInfo(getLoginedUserPin(), gesture);
    }

    public String getGestureInfo() {
        return homeSP.getGestureInfo(getLoginedUserPin());
    }

    public int getGestureErrorCount() {
        return homeSP.getGestureErrorCount(getLoginedUserPin());
    }

    /**
     * Stores the given count as it is, so the caller must compute any increment or reset before
     * calling.
     */
    public void setGestureErrorCount(int count) {
        homeSP.setGestureErrorCount(getLoginedUserPin(), count);
    }

    public void openGestureVerify() {
        homeSP.openGestureVerify(getLoginedUserPin());
    }

    public void closeGestureVerify() {
        homeSP.closeGestureVerify(getLoginedUserPin());
    }

    public boolean getGestureSwitchStatus() {
        return homeSP.getGestureSwitchStatus(getLoginedUserPin());
    }

    /**
     * Asks the login helper for the pin. Any exception is printed and swallowed and the empty
     * initial string is returned instead, so the gesture calls never see that exception.
     */
    public String getLoginedUserPin()
    {
        String pin = "";
        try {
            pin = GlobalConfig.getInstance().getLoginHelper().getPin();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pin;
    }

    /**
     * Unlike getLoginedUserPin, this method has no catch, so any exception from GlobalConfig or
     * the login helper reaches the caller.
     */
    public String getLoginedUserAccount()
    {
        return GlobalConfig.getInstance().getLoginHelper().getUserAccount();
    }

    /**
     * Unlike the gesture methods above, this setting is stored without the pin, so it is not kept
     * separately for each user.
     */
    public void setGestureShowLine(boolean isShow)
    {
        homeSP.setGestureShowLine(isShow);
    }

    public boolean isGestureShowLine()
    {
        return homeSP.isGestureShowLine();
    }

    /**
     * Like the gesture line flag, the more-hint flag is stored without a user pin.
     * disableShowMoreHint is the only method in this class that changes it.
     */
    public boolean enableShowMoreHint()
    {
        return homeSP.enableShowMoreHint();
    }

    public void disableShowMoreHint()
    {
        homeSP.disableShowMoreHint();
    }
}
