/*
 * Log-entry view that exposes five text views, found by the type, description, account, name and
 * time ids, through getters. After XML inflation ButterKnife binds the children to the fields.
 * getView returns the layout itself.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class ServiceOrderLogDetailView extends LinearLayout implements BaseView {

    /**
     * Not private, since the binding class in the same package writes these fields directly.
     */
    @BindView(R.id.tv_item_log_detail_type)
    TextView logDetailType;
    @BindView(R.id.tv_item_log_detail_desc)
    TextView logDetailDesc;
    @BindView(R.id.tv_item_log_detail_account)
    TextView logDetailAccount;
    @BindView(R.id.tv_item_log_detail_name)
    TextView logDetailName;
    @BindView(R.id.tv_item_log_detail_time)
    TextView logDetailTime;

    public ServiceOrderLogDetailView(Context context) {
        super(context);
    }

    public ServiceOrderLogDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation from XML is the only path that calls this method. If the view is created in
        // code, each getter returns null.
        ButterKnife.bind(this);
    }

    public TextView getLogDetailType() {
        return logDetailType;
    }

    public TextView getLogDetailDesc() {
        return logDetailDesc;
    }

    public TextView getLogDetailAccount() {
        return logDetailAccount;
    }

    public TextView getLogDetailName() {
        return logDetailName;
    }

    public TextView getLogDetailTime() {
        return logDetailTime;
    }

    @Override
    public View getView() {
        return this;
    }
}
