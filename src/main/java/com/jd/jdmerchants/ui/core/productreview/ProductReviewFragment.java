/*
 * Product review list screen built on BaseModuleListFragment. For each page, getDataSource builds
 * a request that either searches by SKU id or filters by reject type, and
 * ProductReviewRecycleAdapter renders the rows. loadFilterData fetches the reject types to build
 * the filter tab, whose selected id getDataSource later reads at index 0; if that fetch fails, the
 * screen closes. showTotalNum always shows the total bar. Tapping a row does nothing.
 */
package com.jd.jdmerchants.ui.core.productreview;

import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.view.OptionFilterLayout.OptionFilterLayout;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.ProductReviewRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.productreview.FetchProductReviewListParams;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductRejectTypeListWrapper;
import com.jd.jdmerchants.model.response.productreview.model.ProductReviewModel;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 商家商品信息主页面
 */
public class ProductReviewFragment extends BaseModuleListFragment<ProductReviewModel> {

    @Override
    protected void onRightTitleButtonClicked() {
        // Opens the base class search page with this title and input hint.
        showSearchPage("商品信息搜索", "请输入商品编号查询……");
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initView() {
        // Hides the bottom divider of the filter bar on this screen.
        this.mFilterLayout.setBottomLineVisible(false);
    }

    /**
     * 获取列表适配器
     *
     * @return
     */
    @Override
    protected BaseQuickAdapter getListAdapter() {
        return new ProductReviewRecycleAdapter(R.layout.item_product_review_list);
    }

    /**
     * 获取数据源
     *
     * @param isSearchOperation 判断是否为搜索请求操作
     * @param currentKeyword    搜索关键字
     * @param page              页码
     * @param filterLayout      筛选条件项布局
     * @return
     */
    @Override
    protected Observable getDataSource(boolean isSearchOperation, String currentKeyword, int page,
                                       OptionFilterLayout filterLayout, OptionFilterLayout secondFilterLayout) {
        FetchProductReviewListParams params = new FetchProductReviewListParams();
        // Search and filter are mutually exclusive. A search sets only skuid and ignores the
        // current filter selection; a plain load sets only rejecttype, read from filter index 0.
        if (isSearchOperation) {
            // 搜索
            params.setSkuid(currentKeyword);
        } else {
            // 筛选
            params.setRejecttype(mFilterLayout.getFilterSelectedItemId(0, getFilterParamsId("")));
        }
        // 设置请求页码
        params.setPage(page);
        // The Observable is returned unsubscribed; the caller subscribes to it.
        return DataLayer.getInstance().getProductReviewService().fetchProductReviewList(params);
    }

    /**
     * 获取列表项点击回调接口方法
     *
     * @return
     */
    @Override
    protected Action1<BaseModel> getItemClickedCallback() {
        // An empty callback, so clicking a row has no effect.
        return new Action1<BaseModel>() {
            @Override
            public void call(BaseModel model) {
            }
        };
    }

    /**
     * 加载筛选条件数据
     */
    @Override
    protected void loadFilterData() {
        // Fetches the reject-type list that becomes the filter options; the network transformer is
        // bound to this fragment.
        DataLayer.getInstance()
                .getProductReviewService()
                .fetchProductRejectTypeList()
                .compose(RxJavaHelper.<ProductRejectTypeListWrapper>getNetShortTransformer(this))
                .doOnCompleted(new Action0() {
                    // doOnCompleted runs only on successful completion, after the wrapper has been
                    // delivered, so the default "审核状态" text is set once the filter tab exists; it
                    // does not run on error.
                    @Override
                    public void call() {
                        // 加载完毕
                        mFilterLayout.setFilterDefaultText(0, getFilterParamsName("审核状态"));
                    }
                })
                .subscribe(new Action1<ProductRejectTypeListWrapper>() {
                    @Override
                    public void call(ProductRejectTypeListWrapper wrapper) {
                        // Converts the wrapper into a filter tab model and adds it to the filter
                        // layout.
                        mFilterLayout.addFilter(wrapper.convertToFilterTabModel());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Without reject types the filter cannot be built, so a failure closes the
                        // whole activity rather than showing an empty filter.
                        showInfoDialogAndCloseActivity("提示", "获取驳回原因失败！请检查网络后再试！");
                    }
                });
    }

    /**
     * 显示总结果框
     *
     * @param totalNum
     */
    @Override
    protected void showTotalNum(int totalNum) {
        // Both branches make the bar visible. A negative total is displayed as zero, e.g. -1 gives
        // "共0条", while 25 gives "共25条" with the number colored through an Html font tag.
        if (totalNum >= 0) {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>" + totalNum + "</font>条"));
        } else {
            llTotalNumBar.setVisibility(View.VISIBLE);
            tvTotalNum.setText(Html.fromHtml("共<font color='#1C8BEC'>0</font>条"));
        }
    }
}
