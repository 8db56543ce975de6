/*
 * Loads the backlog list from the home service and shows its non-empty items as a vertical list,
 * or shows a stub view when nothing remains. Tapping an item opens ModuleActivity with that
 * backlog model. After each load, a registered OnScheduleListener is told whether any backlog
 * exists. fetchData reports this from the summed counts, while updateScheduleData always reports
 * NONE.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.ScheduleMainAdapter;
import com.jd.jdmerchants.model.response.main.listwrapper.BacklogListWrapper;
import com.jd.jdmerchants.model.response.main.model.BacklogCateModel;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.ScheduleVO;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ScheduleFragment extends BaseAsyncFragment {

    private static final String TAG = "ScheduleFragment";

    @BindView(R.id.recycler_schedule_main) RecyclerView mRecyclerView;
    /**
     * Made visible whenever there is nothing to list, and hidden once items are bound.
     */
    @BindView(R.id.stub_schedule) ViewStub mViewStub;

    private ScheduleMainAdapter mScheduleMainAdapter;
    /**
     * The same list object is given to the adapter, so it is refilled in place and never replaced.
     */
    private List<ScheduleVO> mScheduleVOList = new ArrayList<>();

    /**
     * Optional. Every notify path checks it for null before calling it.
     */
    private OnScheduleListener mOnScheduleListener;

    @Override
    protected void onLoading() {
        // Each load goes through fetchData, so the listener gets the count-based notification.
        fetchData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        mScheduleMainAdapter = new ScheduleMainAdapter(R.layout.item_schedule_main, mScheduleVOList);
        mRecyclerView.setLayoutManager(llm);
        mScheduleMainAdapter.bindToRecyclerView(mRecyclerView);
        // The item is null-checked before use. The backlog model is passed on as a Serializable
        // extra, together with fixed source strings for ModuleActivity.
        mScheduleMainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScheduleVO scheduleVO = mScheduleMainAdapter.getItem(position);
                if (scheduleVO != null) {
                    BacklogModel backlogModel = scheduleVO.getBacklogModel();
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "backlog");
                    bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMBacklogViewController");
                    bundle.putSerializable("INTENT_EXTRA_BACKLOG_MODEL", backlogModel);
                    ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);

                }
            }
        });

    }


    /**
     * On success the data is bound first and the listener notified second. Errors are only
     * printed, which leaves the list as it was.
     */
    private void fetchData() {
        DataLayer.getInstance().getHomeService()
                .fetchBacklogList()
                .compose(RxJavaHelper.<BacklogListWrapper>getNetShortTransformer(this))
                .subscribe(new Action1<BacklogListWrapper>() {
                    @Override
                    public void call(BacklogListWrapper listWrapper) {
                        bindData(listWrapper);

                        notifyBacklogCount(listWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * A null wrapper or an empty filtered list both clear the adapter and show the stub. Otherwise
     * the stub is hidden and the refilled list is shown.
     */
    private void bindData(BacklogListWrapper listWrapper) {
        if (listWrapper == null) {
            mScheduleMainAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }
        List<BacklogCateModel> backlogCateModelList = listWrapper.getBacklogCateList();

        // Cleared and refilled in place, because the adapter holds this same list object.
        mScheduleVOList.clear();
        mScheduleVOList.addAll(getAndFilterScheduleVOList(backlogCateModelList));

        if (mScheduleVOList.isEmpty()) {
            mScheduleMainAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }

        mViewStub.setVisibility(View.GONE);
        mScheduleMainAdapter.setNewData(mScheduleVOList);
    }

    /**
     * Flattens categories into one ScheduleVO per backlog item. Categories whose item list is null
     * or empty are skipped.
     */
    private List<ScheduleVO> getAndFilterScheduleVOList(List<BacklogCateModel> backlogCateModelList) {
        List<ScheduleVO> scheduleVOList = new ArrayList<>();
        // A null category list yields an empty result.
        if (backlogCateModelList == null) {
            return scheduleVOList;
        }
        for (BacklogCateModel backlogCateModel: backlogCateModelList) {
            List<BacklogModel> flist = backlogCateModel.getFlist();
            if (flist==null ||flist.isEmpty()) {
                continue;
            }
            for (BacklogModel backlogModel: flist) {
                String title = backlogModel.getBacklogName();
                // Items with a count of "0" or an empty name are dropped. For example, "3" with a
                // name "Orders" is kept, while "0" or a blank name is skipped.
                if ("0".equals(backlogModel.getBacklogCount()) || TextUtils.isEmpty(title)) {
                    continue;
                }
                ScheduleVO scheduleVO = new ScheduleVO();
                scheduleVO.setupScheduleVO(backlogCateModel, backlogModel);
                scheduleVOList.add(scheduleVO);
            }
        }
        return scheduleVOList;
    }

    /**
     * Runs the same fetch and bind as fetchData, but after binding it always reports NONE to the
     * listener, whatever the counts are.
     */
    public void updateScheduleData() {
        DataLayer.getInstance().getHomeService()
                .fetchBacklogList()
                .compose(RxJavaHelper.<BacklogListWrapper>getNetShortTransformer(this))
                .subscribe(new Action1<BacklogListWrapper>() {
                    @Override
                    public void call(BacklogListWrapper listWrapper) {
                        bindData(listWrapper);

                        notifyBacklogCountWhenUpdate();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void notifyBacklogCountWhenUpdate() {
        if (null != mOnScheduleListener) {
            mOnScheduleListener.onChange(ScheduleType.NONE);
        }
    }

    /**
     * Sums the count strings across all categories, including the items that
     * getAndFilterScheduleVOList drops. A null wrapper or a null category list returns without
     * notifying.
     */
    private void notifyBacklogCount(BacklogListWrapper listWrapper) {
        if (listWrapper == null) {
            return;
        }
        List<BacklogCateModel> backlogCateModelList = listWrapper.getBacklogCateList();
        if (backlogCateModelList == null) {
            return;
        }
        int backlogCount = 0;
        try {
            for (BacklogCateModel backlogCateModel : backlogCateModelList) {
                List<BacklogModel> backlogModeList = backlogCateModel.getFlist();
                if (backlogModeList == null) {
                    continue;
                }

                for (BacklogModel backlogModel : backlogModeList) {
                    String backlogCountStr = backlogModel.getBacklogCount();
                    if (backlogCountStr == null) {
                        continue;
                    }
                    // A count such as "99+" cannot be parsed, so it reports EXIST_SCHEDULE at once
                    // and stops the scan.
                    if (backlogCountStr.contains("+")) {
                        if (mOnScheduleListener != null) {
                            mOnScheduleListener.onChange(ScheduleType.EXIST_SCHEDULE);
                        }
                        return;
                    }

                    // A count that is not a number throws, and the catch below ends the scan. The
                    // sum so far still decides the result, so "2" followed by "x" gives 2 and
                    // reports EXIST_SCHEDULE.
                    backlogCount += Integer.parseInt(backlogModel.getBacklogCount());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any total above 0 reports EXIST_SCHEDULE. For example, "2" and "0" sum to 2, while "0"
        // and "0" sum to 0 and report NONE.
        if (mOnScheduleListener != null) {
            if (backlogCount > 0) {
                mOnScheduleListener.onChange(ScheduleType.EXIST_SCHEDULE);
            } else {
                mOnScheduleListener.onChange(ScheduleType.NONE);
            }
        }

    }

    public void setOnScheduleListener(OnScheduleListener onScheduleListener) {
        mOnScheduleListener = onScheduleListener;
    }

    public interface OnScheduleListener {

        void onChange(ScheduleType scheduleType);

    }

    public enum ScheduleType {
        EXIST_SCHEDULE,
        NONE,
    }

}
