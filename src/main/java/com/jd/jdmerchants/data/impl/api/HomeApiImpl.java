/*
 * Declares the Retrofit endpoints behind the home area: vendor profile, business categories,
 * backlog and function configuration, sales chart, banners, notices, push notifications, feedback
 * questions and avatar upload. Every method posts to the relative path "client/", and the Action
 * header alone picks the server operation, so two methods with the same header would reach the
 * same handler. Calls return RxJava 1 Observables; the Retrofit RxJava adapter makes the request
 * when the Observable is subscribed. Methods without a @Body send only the header.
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
import com.jd.jdmerchants.model.response.main.listwrapper.NoticeListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.NotificationListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.SaleChartDataListWrapper;
import com.jd.jdmerchants.model.response.main.listwrapper.UnreadNoticeCountListWrapper;
import com.jd.jdmerchants.model.response.main.model.ClassifyListWrapper;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApiImpl {
    @POST("client/")
    @Headers("Action:vcm_myprofile")
    Observable<VendorInfoModel> fetchVendorInfo();

    @POST("client/")
    @Headers("Action:vcm_busi_category")
    Observable<ClassifyListWrapper> fetchClassifyInfo();

    /**
     * Both configuration uploads, this one and uploadFuncConfig, send a params body and type the
     * reply as Object, which leaves its content untyped for callers.
     */
    @POST("client/")
    @Headers("Action:vcm_config_backlog")
    Observable<Object> uploadBacklogConfig(@Body UploadBacklogConfigParams params);

    @POST("client/")
    @Headers("Action:vcm_backlog_category")
    Observable<BacklogListWrapper> fetchBacklogList();

    @POST("client/")
    @Headers("Action:vcm_saleslist")
    Observable<SaleChartDataListWrapper> fetchSaleChartDataList();

    @POST("client/")
    @Headers("Action:vcm_homeads")
    Observable<BannerListWrapper> fetchBannerList();

    @POST("client/")
    @Headers("Action:vcm_config_function")
    Observable<Object> uploadFuncConfig(@Body UploadFuncConfigParams params);

    @POST("client/")
    @Headers("Action:vcm_userfunclist")
    Observable<FunctionListWrapper> fetchFunctionList();

    @POST("client/")
    @Headers("Action:vcm_information_tips")
    Observable<UnreadNoticeCountListWrapper> fetchUnreadNoticeCount();

    /**
     * The notice list, notification list and feedback question list each take their own params
     * type as the request body, and each gets back its own list wrapper.
     */
    @POST("client/")
    @Headers("Action:vcm_noticelist")
    Observable<NoticeListWrapper> fetchNoticeList(@Body FetchNoticeListParams params);

    /**
     * The reply is typed as Void, so Retrofit discards the body and subscribers get only a success
     * or error signal.
     */
    @POST("client/")
    @Headers("Action:vcm_read_information")
    Observable<Void> updateReadingStatus(@Body UpdateReadingStatusParams params);

    @POST("client/")
    @Headers("Action:vcm_pushlist")
    Observable<NotificationListWrapper> fetchNotificationList(@Body FetchNotificationListParams params);

    @POST("client/")
    @Headers("Action:vcm_questionlist")
    Observable<FeedbackQuestionListWrapper> fetchFeedbackQuestionList(@Body FetchFeedbackQuestionListParams params);

    /**
     * The feedback detail returns a list wrapper, not a single model, and is fetched with its own
     * detail params.
     */
    @POST("client/")
    @Headers("Action:vcm_new_feedbacklist")
    Observable<FeedbackQuestionDetailListWrapper> fetchFeedbackQuestionDetail(@Body FetchFeedbackQuestionDetailParams params);

    /**
     * Both message submission and suggestion submission type the reply as String, so the
     * registered converter must be able to produce a String from the response body.
     */
    @POST("client/")
    @Headers("Action:vcm_new_submit_feedback")
    Observable<String> submitFeedbackMessage(@Body SubmitFeedbackMessageParams params);

    /**
     * Marking feedback as solved, like updating the reading status, yields no usable value: only
     * completion or an error.
     */
    @POST("client/")
    @Headers("Action:vcm_solve_feedback")
    Observable<Void> setupFeedbackSolved(@Body SetupFeedbackSolvedParams params);

    @POST("client/")
    @Headers("Action:vcm_launch_question")
    Observable<String> submitSuggestionQuestion(@Body SubmitSuggestionQuestionParams params);

    /**
     * Unlike the Object-typed configuration uploads, avatar submission returns typed data in an
     * AvatarListWrapper.
     */
    @POST("client/")
    @Headers("Action:vcm_submit_avatar")
    Observable<AvatarListWrapper> submitUserAvatar(@Body AvatarParams params);
}
