/*
 * An after-sale home entry that shows an icon, a title, a count and a description for one service
 * type. After inflation, ButterKnife assigns the image view and the three text views, and the
 * getters hand them to the code that fills the entry. getView returns the entry itself for
 * BaseView callers.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

/**
 * Description 售后服务信息
 */
public class AfterSaleHomeView extends LinearLayout implements BaseView {

    @BindView(R.id.img_item_after_sale_icon)
    ImageView mImgServiceIcon;
    @BindView(R.id.tv_item_after_sale_home_title)
    TextView mTvServiceTitle;
    @BindView(R.id.tv_item_after_sale_home_count)
    TextView mTvServiceNum;
    @BindView(R.id.tv_item_after_sale_home_describe)
    TextView mTvServiceDesc;


    public AfterSaleHomeView(Context context) {
        super(context);
    }

    public AfterSaleHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The children exist only once inflation is done, so binding here rather than in a constructor
     * is what lets the lookups succeed. The getters return null until this has run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }


    public ImageView getImgServiceIcon() {
        return mImgServiceIcon;
    }

    public TextView getTvServiceTitle() {
        return mTvServiceTitle;
    }

    public TextView getTvServiceNum() {
        return mTvServiceNum;
    }

    public TextView getTvServiceDesc() {
        return mTvServiceDesc;
    }

    @Override
    public View getView() {
        return this;
    }
}
