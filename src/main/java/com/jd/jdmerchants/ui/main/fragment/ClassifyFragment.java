/*
 * Two-level category browser. Loading fetches the category tree from the home service and fills
 * the first list, preselecting its first entry and showing that entry's second-level groups in the
 * second list. Tapping a first-level entry moves the selected flag to it and swaps the second
 * list's data. Tapping a third-level item inside a group opens ModuleActivity with a function
 * model built from that item. bindClassifyData and the click handlers use both adapters, which
 * initInternal creates.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.ClassifyFirstAdapter;
import com.jd.jdmerchants.list.recyleadapter.ClassifySecondAdapter;
import com.jd.jdmerchants.model.response.main.model.ClassifyFirstModel;
import com.jd.jdmerchants.model.response.main.model.ClassifyListWrapper;
import com.jd.jdmerchants.model.response.main.model.ClassifySecondModel;
import com.jd.jdmerchants.model.response.main.model.ClassifyThirdModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import java.util.List;

import rx.functions.Action1;

/**
 * 分类Fragment
 */

public class ClassifyFragment extends BaseAsyncFragment {
    private static final String TAG = "ClassifyFragment";
    @BindView(R.id.recycler_classify_first)
    RecyclerView mRecyclerFirst;

    @BindView(R.id.recycler_classify_second)
    RecyclerView mRecyclerSecond;
    /**
     * Holds first-level entries; the selected flag on its items marks the one whose groups show in
     * the second list.
     */
    private ClassifyFirstAdapter mClassifyFirstAdapter;
    /**
     * Shows the second-level groups of the selected first-level entry and reports taps on
     * third-level items.
     */
    private ClassifySecondAdapter mClassifySecondAdapter;

    @Override
    protected void onLoading() {
        fetchClassifyData();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initFirstRecyclerView();
        initSecondRecyclerView();
    }

    private void initFirstRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerFirst.setLayoutManager(linearLayoutManager);
        mClassifyFirstAdapter = new ClassifyFirstAdapter(R.layout.item_classify_first);
        mClassifyFirstAdapter.bindToRecyclerView(mRecyclerFirst);
        // Selection is exclusive: all flags are cleared before the tapped one is set, and the full
        // redraw repaints both the old and the new highlight.
        mClassifyFirstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyFirstAdapter classifyFirstAdapter = (ClassifyFirstAdapter) adapter;
                List<ClassifyFirstModel> classifyFirstModels = classifyFirstAdapter.getData();
                for (ClassifyFirstModel firstModel : classifyFirstModels) {
                    firstModel.setSelected(false);
                }
                ClassifyFirstModel clickModel = classifyFirstModels.get(position);
                clickModel.setSelected(true);
                mClassifyFirstAdapter.notifyDataSetChanged();
                List<ClassifySecondModel> secondModels = clickModel.getClassifySecondModels();
                // Replacing the data rather than appending keeps only the tapped entry's groups
                // visible.
                mClassifySecondAdapter.setNewData(secondModels);
            }
        });
    }

    private void initSecondRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerSecond.setLayoutManager(linearLayoutManager);
        mClassifySecondAdapter = new ClassifySecondAdapter(R.layout.item_classify_second);
        mClassifySecondAdapter.bindToRecyclerView(mRecyclerSecond);
        // Third-level taps arrive here with the item model; the bundle tags the launch as a
        // function opened from the category page and carries the function model built from the
        // item.
        mClassifySecondAdapter.setOnThirdItemClickListener(new ClassifySecondAdapter.OnThirdItemClickListener() {
            @Override
            public void onItemClick(ClassifyThirdModel thirdModel, int firstPosition) {
                Bundle bundle = new Bundle();
                bundle.putString("INTENT_EXTRA_MODULE_SOURCE", "func");
                bundle.putString("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMBusiCategoryViewController");
                bundle.putSerializable("extra_function_model", thirdModel.generateFunctionModel());
                ActivityManager.getInstance().startActivity(getActivity(), ModuleActivity.class, bundle);
            }
        });
    }

    /**
     * Failures are only printed, so the lists stay as they were and the user sees no message.
     */
    private void fetchClassifyData() {
        DataLayer.getInstance().getHomeService()
                .fetchClassifyInfo()
                .compose(RxJavaHelper.<ClassifyListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<ClassifyListWrapper>() {
                    @Override
                    public void call(ClassifyListWrapper classifyListWrapper) {
                        bindClassifyData(classifyListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Example: a reply with three first-level entries marks entry 0 selected, shows all three in
     * the first list and fills the second list with entry 0's groups. An empty or null list still
     * reaches setNewData for the first list, but leaves the second list untouched.
     */
    private void bindClassifyData(ClassifyListWrapper classifyListWrapper) {
        if (classifyListWrapper == null) return;
        List<ClassifyFirstModel> classifyFirstModels = classifyListWrapper.getDataList();
        if (classifyFirstModels != null && !classifyFirstModels.isEmpty()) {
            // The flag is set before setNewData, so the first draw already highlights the default
            // entry.
            ClassifyFirstModel firstModel = classifyFirstModels.get(0);
            if (firstModel != null) {
                firstModel.setSelected(true);
            }
        }
        mClassifyFirstAdapter.setNewData(classifyFirstModels);

        if (classifyFirstModels != null && !classifyFirstModels.isEmpty()) {
            ClassifyFirstModel firstModel = classifyFirstModels.get(0);
            if (firstModel != null) {
                List<ClassifySecondModel> secondModels = firstModel.getClassifySecondModels();
                mClassifySecondAdapter.setNewData(secondModels);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }
}
