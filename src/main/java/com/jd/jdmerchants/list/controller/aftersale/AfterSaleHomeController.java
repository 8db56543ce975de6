/*
 * Binds one tile of the after-sale home grid and routes its clicks. The tile gets an icon, a
 * title, a count capped for display and an optional description. A click handler allows at most
 * one click per second. On a click it switches on the model's service state, logs a page-view
 * statistic for some states and opens the matching screen. That screen receives the same state
 * string in its bundle under one shared key. A null model leaves the view untouched and registers
 * no click handler.
 */
package com.jd.jdmerchants.list.controller.aftersale;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.jd.framework.base.list.BaseController;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.list.view.aftersale.AfterSaleHomeView;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleHomeModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.LargeApplianceRepairActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingProcessHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.WaitToReceiveHomeActivity;
import com.jd.jdmerchants.utils.ImageLoader;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * AfterSaleHomeView的控制器，负责将数据渲染至上层视图并处理点击跳转
 */
public class AfterSaleHomeController extends BaseController<AfterSaleHomeView, AfterSaleHomeModel> {

    @Override
    public void bind(AfterSaleHomeView view, AfterSaleHomeModel data) {

        if (data == null){
            return;
        }

        // Captured as final because the anonymous click handler below reads both the context and
        // the state when a click arrives, not at bind time.
        final Context context = view.getContext();
        final String serviceState = data.getServiceState();

        ImageLoader.display(context, data.getServiceIconUrl(), view.getImgServiceIcon());
        view.getTvServiceTitle().setText(data.getServiceTitle());

        // The count arrives as a string, and values above 99 become "99+". For example, "150"
        // shows "99+" while "42" shows "42".
        String serviceNum = data.getServiceNum();
        try {
            if (Integer.parseInt(serviceNum) > 99){
                serviceNum = "99+";
            }
        }catch (Exception e){
            // Any parse failure, such as a null or non-numeric count like "abc", falls back to
            // showing "0" instead of the raw text.
            e.printStackTrace();
            serviceNum = "0";
        }
        view.getTvServiceNum().setText(serviceNum);

        String serviceDesc = data.getServiceDesc();
        // A null or empty description hides the view with GONE, so it takes no space. Both
        // branches set visibility so that a visibility left over from an earlier bind is replaced.
        if (!TextUtils.isEmpty(serviceDesc)){
            view.getTvServiceDesc().setText(serviceDesc);
            view.getTvServiceDesc().setVisibility(View.VISIBLE);
        }else {
            view.getTvServiceDesc().setVisibility(View.GONE);
        }

        // throttleFirst passes the first click and drops any others within the next 1000 ms, so a
        // quick double tap opens only one screen.
        RxView.clicks(view).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Each branch builds its own bundle whose intent_key_home_state value
                        // repeats the matched state, so the opened screen receives the state that
                        // led to it.
                        Bundle bundle;

                        // 每个Item相应的点击事件
                        switch (serviceState){
                            // Statistics use the adapter's fragment context while navigation uses
                            // the tile's own context. States 10001 and 10007 open their screens
                            // without sending a statistic.
                            case "2" :

                                /**
                                 * 统计
                                 */
                                StatisticsManager.sendPvStatistics(getAdapter().getFragment().getContext(), "JDMServicePendListViewController");

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "2");
                                ActivityManager.getInstance().startActivity(context, PendingHomeActivity.class, bundle);
                                break;
                            case "3" :

                                /**
                                 * 统计
                                 */
                                StatisticsManager.sendPvStatistics(getAdapter().getFragment().getContext(), "JDMServiceUpgradeListViewController");

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "3");
                                ActivityManager.getInstance().startActivity(context, UpgradeHomeActivity.class, bundle);
                                break;
                            // State 10001 opens the same screen class as 10005. The two are told
                            // apart only by the state value placed in the bundle.
                            case "10001" :

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "10001");
                                ActivityManager.getInstance().startActivity(context, PlanToCheckOrderListActivity.class, bundle);
                                break;
                            case "10002" :

                                /**
                                 * 统计
                                 */
                                StatisticsManager.sendPvStatistics(getAdapter().getFragment().getContext(), "JDMServiceReceiveListViewController");

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "10002");
                                ActivityManager.getInstance().startActivity(context, WaitToReceiveHomeActivity.class, bundle);
                                break;
                            case "10003" :

                                /**
                                 * 统计
                                 */
                                StatisticsManager.sendPvStatistics(getAdapter().getFragment().getContext(), "JDMServiceSolveListViewController");

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "10003");
                                ActivityManager.getInstance().startActivity(context, SolvingProcessHomeActivity.class, bundle);
                                break;
                            // State 10004 is matched but does nothing on click, just like any
                            // unlisted state that reaches the default branch.
                            case "10004" :
                                break;
                            case "10005" :

                                /**
                                 * 统计
                                 */
                                StatisticsManager.sendPvStatistics(getAdapter().getFragment().getContext(), "JDMServiceFeedbackViewController");

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "10005");
                                ActivityManager.getInstance().startActivity(context, PlanToCheckOrderListActivity.class, bundle);
                                break;
                            case "10007" :

                                bundle = new Bundle();
                                bundle.putString("intent_key_home_state", "10007");
                                ActivityManager.getInstance().startActivity(context, LargeApplianceRepairActivity.class, bundle);
                                break;
                            default:
                                break;
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors reaching the click stream are printed, not rethrown. By the Rx
                        // contract the subscription ends after an error, so later clicks on this
                        // tile do nothing until it is bound again.
                        throwable.printStackTrace();
                    }
                });

    }

}
