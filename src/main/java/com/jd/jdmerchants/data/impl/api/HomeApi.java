/*
 * Declares the Retrofit endpoints behind the home area: banners, function and backlog lists,
 * vendor profile, business categories, sales chart data and information tips. It also covers the
 * feedback flow, notifications and notices with read status, function and backlog configuration
 * uploads, and avatar submission. Every method posts to "client/", so the static Action header is
 * the only thing that selects the server operation. Calls without an @Body parameter carry nothing
 * but that header. Each method returns an RxJava Observable of the declared response type.
 */
package com.jd.jdmerchants.data.impl.api;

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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 首页相关的API接口
 */
public interface HomeApi {

    @Headers("Action:vcm_homeads")
    @POST("client/")
    Observable<BannerListWrapper> fetchBannerList();

    @Headers("Action:vcm_userfunclist")
    @POST("client/")
    Observable<FunctionListWrapper> fetchFunctionList();

    /**
     * Returns a single VendorInfoModel, not a list wrapper, and takes no parameters.
     */
    @Headers("Action:vcm_myprofile")
    @POST("client/")
    Observable<VendorInfoModel> fetchVendorInfo();

    /**
     * ClassifyListWrapper is imported from the model package rather than from listwrapper like the
     * other list responses here.
     */
    @Headers("Action:vcm_busi_category")
    @POST("client/")
    Observable<ClassifyListWrapper> fetchClassifyInfo();

    @Headers("Action:vcm_saleslist")
    @POST("client/")
    Observable<SaleChartDataListWrapper> fetchSaleChartDataList();

    @Headers("Action:vcm_information_tips")
    @POST("client/")
    Observable<InformationTipsListWrapper> fetchInformationTips();

    /**
     * The question list and its detail use separate params types. The detail call below uses the
     * vcm_new_feedbacklist action and returns a list wrapper of detail entries.
     */
    @Headers("Action:vcm_questionlist")
    @POST("client/")
    Observable<FeedbackQuestionListWrapper> fetchFeedbackQuestionList(@Body FetchFeedbackQuestionListParams params);

    @Headers("Action:vcm_new_feedbacklist")
    @POST("client/")
    Observable<FeedbackQuestionDetailListWrapper> fetchFeedbackQuestionDetail(@Body FetchFeedbackQuestionDetailParams params);


    /**
     * Typed as Observable<String>, so the reply must be convertible to a plain string by the
     * converters registered on the Retrofit instance.
     */
    @Headers("Action:vcm_new_submit_feedback")
    @POST("client/")
    Observable<String> submitFeedbackMessage(@Body SubmitFeedbackMessageParams params);

    /**
     * A Void result carries no payload, so subscribers only learn whether the call succeeded or
     * failed.
     */
    @Headers("Action:vcm_solve_feedback")
    @POST("client/")
    Observable<Void> setupFeedbackSolved(@Body SetupFeedbackSolvedParams params);

    @Headers("Action:vcm_launch_question")
    @POST("client/")
    Observable<String> submitSuggestionQuestion(@Body SubmitSuggestionQuestionParams params);


    @Headers("Action:vcm_backlog_category")
    @POST("client/")
    Observable<BacklogListWrapper> fetchBacklogList();


    /**
     * Notifications (vcm_pushlist) and notices (vcm_noticelist) are separate actions with their
     * own params and wrapper types.
     */
    @Headers("Action:vcm_pushlist")
    @POST("client/")
    Observable<NotificationListWrapper> fetchNotificationList(@Body FetchNotificationListParams params);

    @Headers("Action:vcm_noticelist")
    @POST("client/")
    Observable<NoticeListWrapper> fetchNoticeList(@Body FetchNoticeListParams params);

    /**
     * Like the feedback-solved call, this returns Observable<Void>, so only completion or error is
     * meaningful.
     */
    @Headers("Action:vcm_read_information")
    @POST("client/")
    Observable<Void> updateReadingStatus(@Body UpdateReadingStatusParams params);

    /**
     * Function and backlog configuration uploads both return Observable<Object>. Their replies are
     * untyped, and success is judged by the absence of an error.
     */
    @Headers("Action:vcm_config_function")
    @POST("client/")
    Observable<Object> uploadFuncConfig(@Body UploadFuncConfigParams params);

    @Headers("Action:vcm_config_backlog")
    @POST("client/")
    Observable<Object> uploadBacklogConfig(@Body UploadBacklogConfigParams params);

    /**
     * Submitting an avatar returns an AvatarListWrapper rather than an empty result, so the reply
     * carries parsed data.
     */
    @Headers("Action:vcm_submit_avatar")
    @POST("client/")
    Observable<AvatarListWrapper> submitUserAvatar(@Body AvatarParams params);


}
