/*
 * Lets the user choose up to eleven functions for a four-column selected grid from a four-column
 * grid of all functions. It follows the same start, confirm and cancel edit cycle against lists
 * held by the host MoreFuncActivity. Every selection change also marks the host as modified
 * through setIsModify. Outside edit state, both grids share one click listener that opens
 * ModuleActivity. Opening the screen also clears a one-time hint flag and broadcasts an update
 * event.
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
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.FunctionAllRecycleAdapter;
import com.jd.jdmerchants.list.recyleadapter.FunctionSelectedRecycleAdapter;
import com.jd.jdmerchants.model.event.FunctionEditSuccessEvent;
import com.jd.jdmerchants.model.requestparams.main.UploadFuncConfigParams;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.main.activity.MoreFuncActivity;
import com.jd.jdmerchants.ui.main.event.UpdateFunctionListEvent;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func2;

public class MoreFuncFragment extends BaseAsyncFragment {

    @BindView(R.id.rv_func_selected)
    RecyclerView rvSelected;
    @BindView(R.id.rv_func_all)
    RecyclerView rvAll;
    @BindView(R.id.tv_drag_desc)
    TextView tvDragDesc;
    /**
     * Shared by both grids; this works because both adapters hold FunctionModel items directly.
     */
    BaseQuickAdapter.OnItemClickListener funcClickListener;

    private FunctionAllRecycleAdapter allAdapter;
    private FunctionSelectedRecycleAdapter selectedAdapter;
    private ItemDragAndSwipeCallback callback;
    private ItemTouchHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_func;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        //选中的应用
        selectedAdapter = new FunctionSelectedRecycleAdapter(
                R.layout.item_function_grid, getSelectedFuncList(), this);
        callback = new ItemDragAndSwipeCallback(selectedAdapter);
        helper = new ItemTouchHelper(callback);
        // Dragging is attached here but disabled until onStartEdit enables it with this helper.
        helper.attachToRecyclerView(rvSelected);
        selectedAdapter.disableDragItem();

        //显示选中应用列表
        rvSelected.setLayoutManager(new GridLayoutManager(getContext(), 4));
        selectedAdapter.bindToRecyclerView(rvSelected);
        //加减号和点击事件
        selectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Minus buttons act only in edit state.
                if (!isEditState()) {
                    return;
                }

                //删除功能
                selectedAdapter.remove(position);
                selectedAdapter.notifyDataSetChanged();
                resizeSelectedListHeight();
                allAdapter.notifyDataSetChanged();
                //应用配置发生变化
                setIsModify(true);
                showInfoViewWithMask("功能删除成功！");

            }
        });
        resizeSelectedListHeight();

        //全部应用
        allAdapter = new FunctionAllRecycleAdapter(R.layout.item_function_grid, this);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                if (!isEditState()) {
                    return;
                }

                //应用配置发生变化
                setIsModify(true);
                //把底部功能复原
                if (hasSameFunction(allAdapter.getItem(position))) {

                    // Already-selected functions are removed by matching funcId: with selected ids
                    // [2, 5, 9] and a tapped id of 5, indexOf returns 1.
                    selectedAdapter.remove(CollectionUtil.indexOf(selectedAdapter.getData(),
                            allAdapter.getItem(position),
                            new Func2<FunctionModel, FunctionModel, Boolean>() {
                                @Override
                                public Boolean call(FunctionModel entity, FunctionModel entity2) {
                                    return entity.getFuncId() == entity2.getFuncId();
                                }
                            }));
                    showInfoViewWithMask("功能删除成功！");
                }
                //右侧，添加功能
                else {

                    // Additions stop at eleven selected functions. The method returns before the
                    // refresh, leaving both grids unchanged.
                    if (selectedAdapter.getData().size() >= 11) {
                        showInfoViewWithMask("已达到添加数量上限！");
                        return;
                    }

                    selectedAdapter.addData(allAdapter.getItem(position));
                    showInfoViewWithMask("功能添加成功！");
                }

                selectedAdapter.notifyDataSetChanged();
                resizeSelectedListHeight();
                allAdapter.notifyDataSetChanged();
            }
        });

        //显示全部应用列表
        rvAll.setLayoutManager(new GridLayoutManager(getContext(), 4));
        allAdapter.bindToRecyclerView(rvAll);
        // The full list is supplied after binding via setNewData, while the selected adapter
        // received its list in its constructor.
        allAdapter.setNewData(getAllFuncList());

        funcClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Navigation happens only outside edit state; the tapped FunctionModel goes into
                // the bundle under extra_function_model.
                if (!isEditState()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_MODULE_SOURCE",
                            "func");
                    bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE",
                            "JDMConfigFuncViewController");
                    bundle.putSerializable("extra_function_model",
                            (FunctionModel) adapter.getData().get(position));
                    ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
                }
            }
        };
        selectedAdapter.setOnItemClickListener(funcClickListener);
        allAdapter.setOnItemClickListener(funcClickListener);

        //红点提示
        if (DataLayer.getInstance().getHomeService().enableShowMoreHint()) {
            DataLayer.getInstance().getHomeService().disableShowMoreHint();
            RxBus.getInstance().send(new UpdateFunctionListEvent());
        }
    }

    /**
     * 开始编辑
     */
    public void onStartEdit() {

        //显示提示文字
        ((MoreFuncActivity) getActivity()).setIsEditState(true);
        tvDragDesc.setVisibility(View.VISIBLE);
        setBackupSelectedFuncList(CollectionUtil.deepCopy(getSelectedFuncList()));
        selectedAdapter.notifyDataSetChanged();
        allAdapter.notifyDataSetChanged();
        selectedAdapter.enableDragItem(helper);
    }

    /**
     * 确认编辑
     */
    public void onConfirmEdit() {

        //最少保留一项应用
        if (selectedAdapter.getData().size() < 1) {
            // An empty selection blocks confirming and leaves edit state on.
            showInfoViewWithMask("最少需要保留一项应用！");
            return;
        }

        //设置应用Position
        for (int i = 0; i < getSelectedFuncList().size(); i++) {
            // Positions follow the list order after dragging, so index i is uploaded as pos i.
            getSelectedFuncList().get(i).setPos(i);
        }

        // On success, edit state ends, drag is disabled, and FunctionEditSuccessEvent carries a
        // deep copy of the selection on the eventbus RxBus.
        DataLayer.getInstance().getHomeService()
                .uploadFuncConfig(UploadFuncConfigParams.convertToParams(getSelectedFuncList()))
                .compose(RxJavaHelper.<Object>getNetRequestTransformer(this))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object response) {

                        showInfoDialog("成功", "编辑成功！");
                        tvDragDesc.setVisibility(View.INVISIBLE);
                        ((MoreFuncActivity) getActivity()).setIsEditState(false);
                        //通知首页更新
                        com.jd.framework.utils.eventbus.RxBus.getDefault().post(new FunctionEditSuccessEvent(
                                CollectionUtil.deepCopy(getSelectedFuncList())));

                        selectedAdapter.notifyDataSetChanged();
                        allAdapter.notifyDataSetChanged();
                        selectedAdapter.disableDragItem();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        showInfoDialog("失败", "编辑异常，请检查网络或稍后再试！");
                        // A failed upload reverts through the cancel path to the snapshot taken in
                        // onStartEdit.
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
        ((MoreFuncActivity) getActivity()).setIsEditState(false);
        //从备份列表中恢复
        setSelectedFuncList(CollectionUtil.deepCopy(getBackupSelectedFuncList()));
        // Swaps in a fresh copy of the backup, so the adapter and the activity drop every
        // unconfirmed add, remove and reorder.
        selectedAdapter.setNewData(getSelectedFuncList());

        allAdapter.notifyDataSetChanged();
        selectedAdapter.disableDragItem();
    }

    //============================数据层代理==================================

    public boolean isEditState() {
        // Requires the host to be MoreFuncActivity; any other host makes this cast throw.
        return ((MoreFuncActivity) getActivity()).isEditState();
    }

    private MoreFuncActivity getMoreActivity() {
        return ((MoreFuncActivity) getActivity());
    }

    public List<FunctionModel> getSelectedFuncList() {
        return getMoreActivity().getSelectedFuncList();
    }

    public List<FunctionModel> getBackupSelectedFuncList() {
        return getMoreActivity().getBackupSelectedFuncList();
    }

    public List<FunctionModel> getAllFuncList() {
        return getMoreActivity().getAllFuncList();
    }


    public void setSelectedFuncList(List<FunctionModel> list) {
        getMoreActivity().setSelectedFuncList(list);
    }

    public void setBackupSelectedFuncList(List<FunctionModel> list) {
        getMoreActivity().setBackupSelectedFuncList(list);
    }

    public boolean hasSameFunction(FunctionModel model) {

        for (FunctionModel selectedModel : getSelectedFuncList()) {

            // Linear scan by funcId using ==. It returns false when nothing is selected.
            if (selectedModel.getFuncId() == model.getFuncId()) {
                return true;
            }
        }

        return false;
    }

    private void setIsModify(boolean isModify) {
        // The instanceof check means the modify flag is recorded only when the host is
        // MoreFuncActivity; otherwise the call does nothing.
        if (getActivity() instanceof MoreFuncActivity) {
            ((MoreFuncActivity) getActivity()).setIsModify(isModify);
        }
    }

    //当前不调整列表高度
    private void resizeSelectedListHeight() {
    }

    @Override
    protected void onLoading() {

    }

}
