/*
 * Holds the time, source and content text views of one remark row inflated from XML.
 * onFinishInflate fills the annotated fields through ButterKnife, and the getters then pass those
 * views to the code that fills the row.
 */
package com.jd.jdmerchants.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class AfterSaleRemarkListItemView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_time_remark)
    TextView tvTime;
    @BindView(R.id.tv_source_remark)
    TextView tvSource;
    @BindView(R.id.tv_content_remark)
    TextView tvContent;

    public AfterSaleRemarkListItemView(Context context) {
        super(context);
    }

    public AfterSaleRemarkListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs only after XML inflation has added the children, so the ID lookups can succeed. A row
     * built in code with the one-argument constructor never binds, and its getters return null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvSource() {
        return tvSource;
    }

    @Override
    public View getView() {
        return this;
    }
}
