/*
 * Shows the reply history of one work order and lets the user add a reply. The order comes from
 * the hosting WorkOrderHistoryActivity through getModel, so this fragment needs that activity as
 * its host. initInternal sets up the list and decides whether the reply area is shown, and
 * onLoading requests the history, filters it and hands it to the adapter. addReply opens
 * WorkOrderReplyActivity and listens for a WorkOrderStatusUpdatedEvent to refresh the reply area
 * and reload the history.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.WorkOrderHistoryRecycleAdapter;
import com.jd.jdmerchants.model.event.WorkOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.workorder.WorkOrderOperateParams;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderHistoryListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderHistoryModel;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorkOrderHistoryFragment extends BaseAsyncFragment {

    @BindView(R.id.rv_history_work_history)
    RecyclerView rvHistory;
    @BindView(R.id.rl_edit_area_work_history)
    RelativeLayout rlSubmit;

    @BindView(R.id.btn_add_reply)
    Button btnReplay;

    /**
     * Created in initInternal with an empty list; the success callback in fetchReplyHistory
     * replaces its data.
     */
    private WorkOrderHistoryRecycleAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_history;
    }

    @Override
    protected void onLoading() {
        fetchReplyHistory(); // 获取回复列表
    }

    private void fetchReplyHistory() {
        // Requests the history by the order id and number from the host activity's model; both
        // callbacks update the UI.
        DataLayer.getInstance().getWorkOrderService()
                .fetchWorkOrderHistoryList(new WorkOrderOperateParams(getModel().getOrderId(), getModel().getOrderNo()))
                .compose(RxJavaHelper.<WorkOrderHistoryListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<WorkOrderHistoryListWrapper>() {
                    @Override
                    public void call(WorkOrderHistoryListWrapper wrapper) {
                        // There are two emptiness checks because the list can arrive empty or
                        // become empty after filtering, and both cases show the same message. For
                        // example, two records that both have source -1 are removed by the loop,
                        // and the no-replies message is shown.
                        if (!CollectionUtil.isEmpty(wrapper.getDataList())) {
                            // 去除 source 为 -1 的记录
                            Iterator<WorkOrderHistoryModel> iterator = wrapper.getDataList().iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().getSource() == -1) {
                                    iterator.remove();
                                }
                            }

                            if (!CollectionUtil.isEmpty(wrapper.getDataList())) {
                                mAdapter.setNewData(wrapper.getDataList());
                            } else {
                                showErrorViewWithMask("暂无工单回复信息！");
                            }
                        } else {
                            showErrorViewWithMask("暂无工单回复信息！");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any failure shows a retry message in place of the list.
                        throwable.printStackTrace();
                        showErrorViewWithMask("获取工单回复信息失败，请稍后再试!");
                    }
                });
    }

    @Override
    protected void initInternal(View bindView, Bundle savedInstanceState) {
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WorkOrderHistoryRecycleAdapter(this, new ArrayList<WorkOrderHistoryModel>());
        mAdapter.bindToRecyclerView(rvHistory);

        // The reply area shows when statusId is "0" or isReply is 1, and only status "0" relabels
        // the button. For example, status "2" with isReply 1 shows the area with the layout's own
        // label, while status "2" with isReply 0 hides it.
        if (getModel().getStatusId().equals("0") || getModel().getIsReply() == 1) {
            if (getModel().getStatusId().equals("0"))
                btnReplay.setText("回复");
            rlSubmit.setVisibility(View.VISIBLE);
        } else {
            rlSubmit.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_add_reply)
    public void addReply() {
        // Registered before the reply screen opens so that the event sent after a reply reaches
        // this fragment. The handler writes the event's isReply into the shared model, recomputes
        // the area's visibility from isReply alone (statusId is no longer consulted), and reloads
        // the history.
        registerEventSubscriber(WorkOrderStatusUpdatedEvent.class, new Action1<WorkOrderStatusUpdatedEvent>() {
            @Override
            public void call(WorkOrderStatusUpdatedEvent event) {
                // 更新工单状态
                getModel().setIsReply(event.getIsReply());
                if (getModel().getIsReply() == 1) {
                    rlSubmit.setVisibility(View.VISIBLE);
                } else {
                    rlSubmit.setVisibility(View.GONE);
                }
                fetchReplyHistory();
            }
        });

        Bundle bundle = new Bundle();
        // Passes the model under the extra_module_item key, which WorkOrderReplyActivity reads in
        // init.
        bundle.putSerializable("extra_module_item", getModel());
        ActivityManager.getInstance().startActivity(getActivity(), WorkOrderReplyActivity.class, bundle);
    }

    private WorkOrderDetailModel getModel() {
        // The cast throws ClassCastException under any other host activity.
        return ((WorkOrderHistoryActivity) getActivity()).getModel();
    }
}
