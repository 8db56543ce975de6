/*
 * Renders advisory list rows: a reply-state badge whose look depends on isReplied(), plus title,
 * time and product name.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryModel;

/**
 * @ProjectName: JDMerchants
 */
public class AdvisoryRecycleAdapter extends BaseQuickAdapter<AdvisoryModel,BaseViewHolder> {



    public AdvisoryRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvisoryModel item) {

        // A value of 1 shows the badge (setGone(id, true) makes it visible) with orange border and
        // colour. A value of 0 hides it. For any other value neither branch runs, so a recycled
        // row keeps its previous badge state.
        if(item.isReplied() == 1){
            helper.setGone(R.id.tv_advice_type,true);
            helper.setText(R.id.tv_advice_type,"未回");
            helper.setBackgroundRes(R.id.tv_advice_type,R.drawable.tv_orange_border);
            helper.setTextColor(R.id.tv_advice_type,getRecyclerView().getResources().getColor(R.color.advisory_replied));
        }else if(item.isReplied() == 0){
            helper.setGone(R.id.tv_advice_type,false);
            helper.setText(R.id.tv_advice_type,"已回");
        }

        //显示标题
        helper.setText(R.id.tv_advice_title,item.getTitle());
        //显示时间
        helper.setText(R.id.tv_advice_time,item.getAdviceTime());
        //显示商品名称
        helper.setText(R.id.tv_advice_skuname,item.getSkuName());


    }
}
