/*
 * Builds the rebate agreement list screen on the shared list base class. It loads two filter tabs
 * from the service, turns either the filter choices or a search entry into request params for each
 * page, opens the detail screen when an item is tapped, and shows the total count. The filter tabs
 * are read by position: review type is tab 0 and rebate type is tab 1, because concat subscribes
 * to the second request only after the first completes. A posted list-update event reloads the
 * list until the subscriptions are reset when the activity is destroyed.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.base.view.OptionFilterLayout.interfaces.FilterTabModelProvider;
import com.jd.framework.base.view.OptionFilterLayout.model.FilterItemModel;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.rebateagreement.RebateAgreementListUpdateEvent;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementHomeParams;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;
import com.jd.jdmerchants.ui.core.rebateagreement.activity.RebateAgreementDetailActivity;
import com.jd.jdmerchants.ui.core.rebateagreement.adapter.RebateAgreementAdapter;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class RebateAgreementListFragment extends BaseModuleListFragment<RebateAgreementModel> {
    @Override
    protected void onRightTitleButtonClicked() {
        // Records the click, then opens the search page with two search-type options; their ids
        // "0" and "1" come back as the searchtype in getDataSource through tab 0 of
        // searchFilterLayout.
        StatisticsManager.sendClickStatistics(getContext(),"JDMFinanceAgreementSearchViewController");
        ArrayList<FilterItemModel> selectData = new ArrayList<>();
        selectData.add(new FilterItemModel("0","协议编号"));
        selectData.add(new FilterItemModel("1","规则编号"));
        showSearchPage("返利协议搜索",selectData);
    }

    @Override
    protected void initView() {
        //返利协议列表去掉最下的分割线
        mFilterLayout.setBottomLineVisible(false);
        // Reloads the list each time a RebateAgreementListUpdateEvent is posted; the subscription
        // stays active until resetEventSubscriber runs in onActivityDestroy.
        registerEventSubscriber(RebateAgreementListUpdateEvent.class,new Action1<RebateAgreementListUpdateEvent>() {
            @Override
            public void call(RebateAgreementListUpdateEvent event) {
                loadListData(false);
            }
        });
    }

    @Override
    protected void loadFilterData() {
        // concat keeps the order, so the review-type wrapper is added first (tab 0) and the
        // rebate-type wrapper second (tab 1), which matches the indexes getDataSource reads. Each
        // emitted wrapper is cast to FilterTabModelProvider, so a wrapper type that does not
        // implement it would fail with ClassCastException.
        Observable.concat(DataLayer.getInstance().getRebateAgreementService().fetchReviewTypeList()
                ,DataLayer.getInstance().getRebateAgreementService().fetchRebateType())
                .compose(RxJavaHelper.<BaseListWrapper<? extends BaseModel>>getNetRequestTransformer(this))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Runs only after both lists have been emitted; if either request fails,
                        // this is skipped and the error callback closes the screen instead.
                        mFilterLayout.setFilterDefaultText(0,getFilterParamsName("供应商发票"));
                    }
                })
                .subscribe(new Action1<BaseListWrapper<? extends BaseModel>>() {
                               @Override
                               public void call(BaseListWrapper<? extends BaseModel> wrapper) {
                                   mFilterLayout.addFilter(((FilterTabModelProvider)wrapper).convertToFilterTabModel());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // Any failure in either filter request shows this dialog and
                                // closes the activity, because the list cannot be filtered without
                                // these tabs.
                                showInfoDialogAndCloseActivity("错误","获取返利协议审核筛选条件失败");
                            }
                        });
    }

    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new RebateAgreementAdapter(R.layout.item_rebate_agreement);
    }

    @Override
    protected Observable getDataSource(boolean isSearch, String value, int page, OptionFilterLayout searchFilterLayout, OptionFilterLayout defaultFilterLayout) {
        // Filter mode and search mode exclude each other: the pair of fields that is not used is
        // set to empty strings rather than being left unset.
        RebateAgreementHomeParams params = new RebateAgreementHomeParams();
        //当前页数
        params.setPage(page);
        //是否是搜索的请求
        if(!isSearch){
            params.setSearchno("");
            params.setSearchtype("");
            // Tab 0 is the review-type filter; unlike tab 1, its lookup is given a second argument
            // built from getFilterParamsId("11").
            String reviewTypeId = mFilterLayout.getFilterSelectedItemId(0, getFilterParamsId("11"));
            params.setReviewtypeid(reviewTypeId);
            params.setFintypeid(mFilterLayout.getFilterSelectedItemId(1));
        }else{
            params.setSearchno(value);
            // This is the id of the chosen search option, "0" or "1", from the list built in
            // onRightTitleButtonClicked.
            String searchType = searchFilterLayout.getFilterSelectedItemId(0);
            params.setSearchtype(searchType);
            params.setReviewtypeid("");
            params.setFintypeid("");
        }
        return DataLayer.getInstance().getRebateAgreementService().fetchRebateAgreementList(params);
    }

    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
                // The cast assumes the adapter holds only RebateAgreementModel items; the model is
                // passed whole under the key the detail activity reads.
                RebateAgreementModel rebateAgreementModel = (RebateAgreementModel)model;
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_intent_rebate_agreement_model",rebateAgreementModel);
                ActivityManager.getInstance().startActivity(getContext(),RebateAgreementDetailActivity.class,bundle);
            }
        };
    }

    @Override
    protected void showTotalNum(int totalNum) {
        // Both branches show the bar, so a zero or negative count still displays "0". For example,
        // totalNum 25 gives 共25条, with 25 in blue.
        if(totalNum > 0){
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>"+totalNum+"</font>条"));
        }else{
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));

        }
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Called after super so that later update events no longer trigger loadListData on a
        // destroyed screen.
        resetEventSubscriber();
    }
}
