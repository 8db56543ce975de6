/*
 * Shows an after-sale order's memo section as a footer with two tabs: one for typing a new memo
 * and one listing earlier memos. A caller starts it through either work overload, which records
 * the service and application ids in fields and fetches the history. Submitting a memo and
 * switching to the history tab both reuse those stored ids, so work must run before either one
 * sends the right ids. A successful submit clears the input, refetches the history and selects the
 * history tab. Fetched entries are copied into the one list the history adapter was built with,
 * and then the adapter is notified.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleRemarkSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleRemarkListParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleRemarkListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleRemarkModel;
import com.jd.jdmerchants.ui.core.aftersale.adapter.ServiceOrderMemoHistoryAdapter;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 售后单详情页，筛选部分底部备注部分控件
 */
public class ServiceOrderMemoFilterFooter extends FrameLayout {

    private String mServiceState;
    /**
     * Together with mApplicationId, set only by the work overloads and read by the submit and
     * history-tab handlers; both stay null until work is first called.
     */
    private String mServiceId;
    private String mApplicationId;

    @BindView(R.id.rgroup_service_order_memo)
    RadioGroup mRadioGroup;

    @BindView(R.id.radio_service_order_memo_edit)
    RadioButton mRadioEdit;

    @BindView(R.id.radio_service_order_memo_history)
    RadioButton mRadioHistory;

    @BindView(R.id.container_service_order_edit_memo)
    LinearLayout mContainerEditMemo;

    @BindView(R.id.recycler_service_order_memo_history)
    RecyclerView mRecyclerMemoHistory;

    @BindView(R.id.ed_service_order_memo_content)
    EditText mEdMemo;

    @BindView(R.id.tv_service_order_memo_submit)
    TextView mTvSubmit;



    private ServiceOrderMemoHistoryAdapter mHistoryAdapter;
    /**
     * Created in init before the adapter so the adapter's constructor receives this instance;
     * bindHistoryMemoData refills it in place instead of replacing it.
     */
    private List<AfterSaleRemarkModel> mHistoryList;

    public ServiceOrderMemoFilterFooter(Context context) {
        super(context);

        init();
    }

    public ServiceOrderMemoFilterFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ServiceOrderMemoFilterFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mHistoryList = new ArrayList<>();

        // Inflated with attachToRoot false and then added by hand, so the layout root becomes this
        // frame's child and is the view ButterKnife searches below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_footer_service_order_memo, this, false);
        addView(view);

        // Must run before initHistoryRecyclerView, which dereferences the bound
        // mRecyclerMemoHistory.
        ButterKnife.bind(this, view);

        initHistoryRecyclerView();
    }

    private void initHistoryRecyclerView() {
        mHistoryAdapter = new ServiceOrderMemoHistoryAdapter(mHistoryList);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerMemoHistory.setLayoutManager(llm);

        mRecyclerMemoHistory.setAdapter(mHistoryAdapter);
    }

    private void bindHistoryMemoData(List<AfterSaleRemarkModel> list) {
        // A null list keeps the current entries on screen, while an empty list clears them.
        if (list == null) {
            return;
        }

        mHistoryList.clear();
        mHistoryList.addAll(list);

        if (mHistoryAdapter != null) {
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Errors are only printed, so a failed fetch leaves the shown history unchanged; scheduling
     * comes from the RxJavaHelper transformer.
     */
    private void fetchServiceOrderMemoData(FetchAfterSaleRemarkListParams params) {
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchAfterSaleRemarkList(params)
                .compose(RxJavaHelper.<AfterSaleRemarkListWrapper>getNetShortFooterTransformer())
                .subscribe(new Action1<AfterSaleRemarkListWrapper>() {
                    @Override
                    public void call(AfterSaleRemarkListWrapper wrapper) {
                        if (wrapper == null) {
                            return;
                        }
                        List<AfterSaleRemarkModel> list = wrapper.getDataList();
                        bindHistoryMemoData(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }



    /**
     * 切换到备注编辑部分
     */
    @OnCheckedChanged(R.id.radio_service_order_memo_edit)
    public void onMemoEditChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // bringToFront moves the edit container to the end of its parent's child order so it
            // draws above its siblings, such as the history list.
            mContainerEditMemo.bringToFront();
        }
    }

    /**
     * 切换到备注历史部分并重新加载历史备注
     */
    @OnCheckedChanged(R.id.radio_service_order_memo_history)
    public void onMemoHistoryChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mRecyclerMemoHistory.bringToFront();

            // Refetches every time this tab becomes checked, using the ids stored by the last work
            // call.
            work(mServiceId, mApplicationId);
        }
    }

    /**
     * 提交修改备注
     */
    @OnClick(R.id.tv_service_order_memo_submit)
    public void onSubmitClick() {
        String content = mEdMemo.getText().toString();
        // TextUtils.isEmpty rejects only null or zero length, so an input of two spaces (length 2)
        // still passes and is submitted.
        if (TextUtils.isEmpty(content)) {
            HintUtils.showShortToast(getContext(), "请输入备注信息");
            return;
        }

        KeyboardUtils.closeKeyboard(getContext(), mEdMemo);

        submitAfterSaleMemo(content, mServiceId, mApplicationId);
    }


    private void submitAfterSaleMemo(String content, String serviceId, String applicationId) {
        AfterSaleRemarkSubmitParams params = new AfterSaleRemarkSubmitParams(content, serviceId, applicationId);

        // The request runs on the io scheduler and both callbacks on the main thread, because they
        // show toasts and change views.
        DataLayer.getInstance()
                .getAfterSaleService()
                .submitAfterSaleRemark(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object resultFlag) {
                        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();

                        // Clears the input so the edit tab starts empty for the next memo.
                        mEdMemo.setText("");
                        work(mServiceId, mApplicationId);

                        // If the history button was not already checked, this fires
                        // onMemoHistoryChange, which brings the list forward and calls work a
                        // second time.
                        mRadioHistory.setChecked(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
                        throwable.printStackTrace();
                    }
                });
    }

    public void work(FetchAfterSaleRemarkListParams params) {
        // A null params returns before the stored ids are touched, so the earlier ids stay in
        // effect.
        if (params == null) {
            return;
        }

        mServiceId = params.getServiceId();
        mApplicationId = params.getApplicationId();

        fetchServiceOrderMemoData(params);
    }

    public void work(String serviceId, String applicationId) {
        // Null ids are stored and set on the params as given; nothing here checks them.
        mServiceId = serviceId;
        mApplicationId = applicationId;

        FetchAfterSaleRemarkListParams params = new FetchAfterSaleRemarkListParams();
        params.setServiceId(serviceId);
        params.setApplicationId(applicationId);

        fetchServiceOrderMemoData(params);

    }

}
