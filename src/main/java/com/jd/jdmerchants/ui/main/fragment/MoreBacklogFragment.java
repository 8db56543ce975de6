/*
 * Lets the user choose which backlog entries appear in a two-column "selected" grid by picking
 * from a two-column grid of all entries, which also holds header rows. The selected, backup and
 * full lists all live in the host MoreBacklogActivity, and this fragment reads and writes them
 * only through the proxy methods at the bottom. An edit session runs in a fixed order. onStartEdit
 * snapshots the selection and enables dragging. The plus and minus taps change the selection only
 * while the host is in edit state. onConfirmEdit uploads and broadcasts the result, and
 * onCancelEdit, or a failed upload, restores the snapshot. Outside edit state, tapping an entry
 * opens ModuleActivity for that backlog.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.BacklogAllRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.BacklogSelectedRecycleAdapter;
import com.jd.jdmerchants.model.event.BacklogEditSuccessEvent;
import com.jd.jdmerchants.model.requestparams.main.UploadBacklogConfigParams;
import com.jd.jdmerchants.model.response.main.model.BacklogEntityModel;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.main.activity.MoreBacklogActivity;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func2;

/**
 * @Purpose 我的待办-更多待办
 */
public class MoreBacklogFragment extends BaseAsyncFragment {

    @BindView(R.id.rv_func_selected)
    RecyclerView rvSelected;
    @BindView(R.id.rv_func_all)
    RecyclerView rvAll;
    @BindView(R.id.tv_drag_desc)
    TextView tvDragDesc;
    BaseQuickAdapter.OnItemClickListener backlogClickListener;

    private BacklogAllRecycleAdapter allAdapter;
    private BacklogSelectedRecycleAdapter selectedAdapter;
    /**
     * Wraps selectedAdapter so ItemTouchHelper can reorder its data; the helper is kept so
     * onStartEdit can pass it to enableDragItem.
     */
    private ItemDragAndSwipeCallback callback;
    private ItemTouchHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_backlog;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        //选中的待办
        selectedAdapter = new BacklogSelectedRecycleAdapter(
                R.layout.item_backlog_grid_selected, getSelectedBacklogList(), this);
        // The touch helper is attached once here but dragging is switched off right away, so items
        // can only be reordered between onStartEdit and the end of the edit.
        callback = new ItemDragAndSwipeCallback(selectedAdapter);
        helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvSelected);
        selectedAdapter.disableDragItem();

        //显示选中待办列表
        rvSelected.setLayoutManager(new GridLayoutManager(getContext(), 2));
        selectedAdapter.bindToRecyclerView(rvSelected);
        //加减号点击事件
        selectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Minus buttons are live only while the host activity reports edit state;
                // otherwise the tap is ignored.
                if (!isEditState()) {
                    return;
                }

                //删除功能
                selectedAdapter.remove(position);
                selectedAdapter.notifyDataSetChanged();
                allAdapter.notifyDataSetChanged();
                showInfoViewWithMask("待办删除成功！");

            }
        });

        //全部待办
        allAdapter = new BacklogAllRecycleAdapter(
                R.layout.item_backlog_grid_all, R.layout.item_backlog_grid_all_header , getAllBacklogList(), this);
        //加减号点击事件，与待办恢复事件
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                if (!isEditState()) {
                    return;
                }

                //点击头部，不处理
                if (getAllBacklogList().get(position).isHeader) {
                    return;
                }

                //把底部待办复原
                if (hasSameBacklog(allAdapter.getItem(position).t)) {
                    selectedAdapter.remove(CollectionUtil.indexOf(selectedAdapter.getData(),
                            allAdapter.getItem(position).t,
                            new Func2<BacklogModel, BacklogModel, Boolean>() {
                                @Override
                                public Boolean call(BacklogModel entity, BacklogModel entity2) {
                                    return entity.getBacklogId() == entity2.getBacklogId();
                                }
                            }));
                    showInfoViewWithMask("待办删除成功！");
                }
                //右侧，添加待办
                else {

                    // Adding from the full grid stops at four selected entries. At four, only the
                    // toast shows and the method returns before the refresh below.
                    if (selectedAdapter.getData().size() >= 4) {
                        showInfoViewWithMask("已达到添加数量上限！");
                        return;
                    }

                    selectedAdapter.addData(allAdapter.getItem(position).t);
                    showInfoViewWithMask("待办添加成功！");
                }

                // Reached after either a removal or an addition; both grids refresh together.
                selectedAdapter.notifyDataSetChanged();
                allAdapter.notifyDataSetChanged();
            }
        });

        //显示全部待办列表
        rvAll.setLayoutManager(new GridLayoutManager(getContext(), 2));
        allAdapter.bindToRecyclerView(rvAll);

        //选中待办点击事件
        selectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps navigate only outside edit state. The tapped BacklogModel is serialized
                // into the bundle for ModuleActivity.
                if (!isEditState()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_MODULE_SOURCE",
                            "backlog");
                    bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE",
                            "JDMConfigBacklogViewController");
                    bundle.putSerializable("INTENT_EXTRA_BACKLOG_MODEL",
                            (BacklogModel) adapter.getData().get(position));
                    ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
                }
            }
        });
        //右侧待办点击事件
        allAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The full grid holds BacklogEntityModel wrappers, so the backlog is unwrapped
                // from t before it goes into the bundle.
                if (!isEditState()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_MODULE_SOURCE",
                            "backlog");
                    bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE",
                            "JDMConfigBacklogViewController");
                    bundle.putSerializable("INTENT_EXTRA_BACKLOG_MODEL",
                            (BacklogModel) ((BacklogEntityModel) adapter.getData().get(position)).t);
                    ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
                }

            }
        });
    }

    /**
     * 开始编辑
     */
    public void onStartEdit() {

        //显示提示文字
        ((MoreBacklogActivity) getActivity()).setIsEditState(true);
        tvDragDesc.setVisibility(View.VISIBLE);
        // The deep copy is taken before any change is allowed, so onCancelEdit and a failed upload
        // can restore the selection exactly as it was when editing began.
        setBackupSelectedFuncList(CollectionUtil.deepCopy(getSelectedBacklogList()));
        selectedAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
        // Passing the attached helper turns reordering on for the selected grid until
        // disableDragItem is called on confirm or cancel.
        selectedAdapter.enableDragItem(helper);
    }

    /**
     * 确认编辑
     */
    public void onConfirmEdit() {

        //最少保留一项待办
        if (getSelectedBacklogList().size() < 1) {
            // An empty selection blocks confirming; edit state stays on so the user can add an
            // entry.
            showInfoViewWithMask("最少需要保留一项待办！");
            return;
        }

        //设置待办Position
        for (int i = 0; i < getSelectedBacklogList().size(); i++) {
            // Each entry's pos is set to its current index, so the order left by dragging is what
            // gets uploaded: a list dragged to [B, A] sends B with pos 0 and A with pos 1.
            getSelectedBacklogList().get(i).setPos(i);
        }

        // The request goes through the fragment's network transformer. On success, edit state ends
        // and drag is disabled. The event posted carries a deep copy of the selection rather than
        // the live list.
        DataLayer.getInstance().getHomeService()
                .uploadBacklogConfig(UploadBacklogConfigParams.convertToParams(getSelectedBacklogList()))
                .compose(RxJavaHelper.<Object>getNetRequestTransformer(this))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object response) {

                        showInfoDialog("成功", "编辑成功！");
                        tvDragDesc.setVisibility(View.INVISIBLE);
                        ((MoreBacklogActivity) getActivity()).setIsEditState(false);
                        //更新首页待办
                        RxBus.getDefault().post(new BacklogEditSuccessEvent(
                                CollectionUtil.deepCopy(getSelectedBacklogList())));

                        selectedAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                        selectedAdapter.disableDragItem();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        showInfoDialog("失败", "编辑异常，请检查网络或稍后再试！");
                        // On failure, the same restore path as a user cancel runs, reverting to
                        // the snapshot from onStartEdit.
                        onCancelEdit();
                    }
                });
    }

    /**
     * 取消编辑
     */
    public void onCancelEdit() {

        //隐藏提示文字
        tvDragDesc.setVisibility(View.INVISIBLE);
        ((MoreBacklogActivity) getActivity()).setIsEditState(false);
        //从备份列表中恢复
        setSelectedBacklogList(CollectionUtil.deepCopy(getBackupSelectedBacklogList()));
        // The activity's list is replaced with a fresh copy of the backup and handed to the
        // adapter. The backup itself is left untouched.
        selectedAdapter.setNewData(getSelectedBacklogList());

        allAdapter.notifyDataSetChanged();
        selectedAdapter.disableDragItem();
    }

    //============================数据层代理==================================

    public boolean isEditState() {
        // Edit state is owned by the host. This cast means the fragment must be hosted by
        // MoreBacklogActivity, or a ClassCastException follows.
        return ((MoreBacklogActivity) getActivity()).isEditState();
    }

    private MoreBacklogActivity getMoreActivity() {
        return ((MoreBacklogActivity) getActivity());
    }

    public List<BacklogModel> getSelectedBacklogList() {
        return getMoreActivity().getSelectedBacklogList();
    }

    public List<BacklogModel> getBackupSelectedBacklogList() {
        return getMoreActivity().getBackupSelectedBacklogList();
    }

    public List<BacklogEntityModel> getAllBacklogList() {
        return getMoreActivity().getAllBacklogList();
    }


    public void setSelectedBacklogList(List<BacklogModel> list) {
        getMoreActivity().setSelectedBacklogList(list);
    }

    public void setBackupSelectedFuncList(List<BacklogModel> list) {
        getMoreActivity().setBackupSelectedBacklogList(list);
    }

    public List<String> getBacklogIconList() {
        return getMoreActivity().getBacklogIconList();
    }

    /**
     * Linear scan comparing backlog ids with ==. It returns false for an empty selection.
     */
    public boolean hasSameBacklog(BacklogModel model) {

        for (BacklogModel selectedModel : getSelectedBacklogList()) {

            if (selectedModel.getBacklogId() == model.getBacklogId()) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onLoading() {

    }

}
