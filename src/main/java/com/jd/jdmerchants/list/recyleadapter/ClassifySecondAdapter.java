/*
 * Renders second-level categories, each as a title above a nested two-column grid of its
 * third-level entries. Each bind builds a new grid layout manager and ClassifyThirdAdapter for the
 * row's inner RecyclerView and loads that row's third-level list. A tap in the grid is passed to
 * the outer OnThirdItemClickListener with the tapped model and its index.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.ClassifySecondModel;
import com.jd.jdmerchants.model.response.main.model.ClassifyThirdModel;

import java.util.List;

/**
 * @ProjectName: JDMerchants
 * @ClassName: ClassifySecondAdapter
 * @Description: 分类二级页面adapter
 */
public class ClassifySecondAdapter extends BaseQuickAdapter<ClassifySecondModel, BaseViewHolder> {

    /**
     * Read at click time, not bind time, so a listener set after rows are bound still receives
     * taps. When null, taps do nothing.
     */
    public ClassifySecondAdapter.OnThirdItemClickListener mOnThirdItemClickListener;


    /**
     * Receives the tapped third-level model and its position inside the nested grid, not the outer
     * row's position.
     */
    public interface OnThirdItemClickListener {
        void onItemClick(ClassifyThirdModel classifyThirdModel, int position);
    }

    /**
     * 对外开放Item点击事件
     *
     * @param onThirdItemClickListener
     */
    public void setOnThirdItemClickListener(ClassifySecondAdapter.OnThirdItemClickListener onThirdItemClickListener) {
        mOnThirdItemClickListener = onThirdItemClickListener;
    }

    public ClassifySecondAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifySecondModel item) {

        String firstCategory = item.getSname();
        final List<ClassifyThirdModel> classifyThirdModelList = item.getClassifyThirdModelList();

        RecyclerView rvClassifyThird = (RecyclerView) helper.getView(R.id.recycler_item_classify_second);

        helper.setText(R.id.tv_item_classify_second_title, firstCategory);

        // A new manager and adapter are made on every bind because a recycled row may show a
        // different second-level item.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false);
        final ClassifyThirdAdapter adapter = new ClassifyThirdAdapter(R.layout.item_classify_third);

        rvClassifyThird.setLayoutManager(gridLayoutManager);
        adapter.bindToRecyclerView(rvClassifyThird);
        // The inner adapter is given the same list the click handler reads, so a position maps
        // straight to an index. Tapping the second cell gives position 1 and
        // classifyThirdModelList.get(1).
        adapter.setNewData(classifyThirdModelList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassifyThirdModel classifyThirdModel = classifyThirdModelList.get(position);
                if (mOnThirdItemClickListener != null) {
                    mOnThirdItemClickListener.onItemClick(classifyThirdModel, position);
                }
            }
        });

    }

}
