/*
 * Base for vendor list screens that page through the vendor list into a BaseQuickAdapter and show
 * a view stub when it is empty. Paging uses the caller's VendorListParams as the only cursor: the
 * page number is raised before each request and lowered again when a page fails, comes back short
 * or comes back empty, so a later request asks for the same page. A short or empty page latches
 * mEnableLoadMore off, after which requests stop until a refresh calls
 * initializeRefreshDataStatus.
 */
package com.jd.jdmerchants.ui.common.base.fragment;

import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseVendorAsyncFragment extends BaseAsyncFragment {
    @BindView(R.id.include_view_stub)
    ViewStub mViewStub;

    /**
     * Cleared once a null, empty or short page arrives; only initializeRefreshDataStatus sets it
     * back.
     */
    private boolean mEnableLoadMore = true;

    protected void showNoData(BaseQuickAdapter baseQuickAdapter) {
        //空数据，刷新或加载更多
        baseQuickAdapter.setNewData(null);
        mViewStub.setVisibility(View.VISIBLE);
    }

    protected void cancelNoData() {
        mViewStub.setVisibility(View.GONE);
    }

    protected void loadMoreData(final VendorListParams params, final BaseQuickAdapter baseQuickAdapter) {
        if (mEnableLoadMore) {
            // Incremented before the request, e.g. page 1 becomes 2; every end or failure branch
            // below undoes this.
            params.setPage(params.getPage()+1);
            DataLayer.getInstance().getVendorManageService().fetchVendorList(params)
                    .compose(RxJavaHelper.<VendorListWrapper>getNetShortTransformer(BaseVendorAsyncFragment.this))
                    .subscribe(new Action1<VendorListWrapper>() {
                        @Override
                        public void call(VendorListWrapper vendorListWrapper) {
                            // A null wrapper or null list ends paging and returns before addData,
                            // since there is nothing to add.
                            if (vendorListWrapper == null){
                                params.setPage(params.getPage()-1);
                                mEnableLoadMore = false;
                                baseQuickAdapter.loadMoreEnd();
                                return;
                            }
                            List<VendorModel> vendorList = vendorListWrapper.getDataList();
                            if (vendorList == null){
                                params.setPage(params.getPage()-1);
                                mEnableLoadMore = false;
                                baseQuickAdapter.loadMoreEnd();
                                return;
                            }
                            int vendorSize = vendorList.size();
                            if (vendorSize == 0){
                                params.setPage(params.getPage()-1);
                                mEnableLoadMore = false;
                                baseQuickAdapter.loadMoreEnd();
                            }else if (vendorSize < params.getLimit()){
                                params.setPage(params.getPage()-1);
                                mEnableLoadMore = false;
                                baseQuickAdapter.loadMoreEnd();
                            }else {
                                baseQuickAdapter.loadMoreComplete();
                            }
                            // Runs for full, short and empty pages alike; an empty page adds
                            // nothing.
                            baseQuickAdapter.addData(vendorList);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            // Unlike a short page, a failure keeps mEnableLoadMore true, so the
                            // adapter's retry asks for the same page again.
                            params.setPage(params.getPage()-1);
                            baseQuickAdapter.loadMoreFail();
                        }
                    });
        } else {
            // The snackbar reads "last page" and hangs off the stub view; loadMoreEnd is repeated
            // so the adapter stays in its end state.
            HintUtils.showShortSnackBar(mViewStub,"最后一页了");
            baseQuickAdapter.loadMoreEnd();
        }
    }

    protected void initializeRefreshDataStatus(){
        // Only the flag is reset; the page number in params is left to the caller.
        mEnableLoadMore = true;
    }
}
