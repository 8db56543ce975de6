/*
 * Holds the five text views of one upgrade log row and exposes them by getter so a list caller can
 * fill them. ButterKnife assigns them when XML inflation finishes; before that every getter
 * returns null.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class UpgradeLogView extends LinearLayout implements BaseView {

    /**
     * Package-private so the binding class in this package can assign it, like the four fields
     * after it.
     */
    @BindView(R.id.tv_upgrade_log_relatedtype)
    TextView mTvRelatedType;
    @BindView(R.id.tv_upgrade_log_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_upgrade_log_account)
    TextView mTvAccount;
    @BindView(R.id.tv_upgrade_log_name)
    TextView mTvName;
    @BindView(R.id.tv_upgrade_log_time)
    TextView mTvTime;

    public UpgradeLogView(Context context) {
        super(context);
    }

    public UpgradeLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public TextView getTvRelatedType() {
        return mTvRelatedType;
    }

    public TextView getTvDesc() {
        return mTvDesc;
    }

    public TextView getTvAccount() {
        return mTvAccount;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    @Override
    public View getView() {
        // Returns the layout itself, since the row is its own content view.
        return this;
    }
}
