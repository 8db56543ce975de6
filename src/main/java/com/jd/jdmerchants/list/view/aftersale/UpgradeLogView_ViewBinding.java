/*
 * Looks up the five text views of an UpgradeLogView by ID and writes them into its fields, then
 * nulls the same fields in unbind. If any lookup throws, the constructor fails and fields set
 * before it keep their views.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UpgradeLogView_ViewBinding implements Unbinder {
    private UpgradeLogView target;

    @UiThread
    public UpgradeLogView_ViewBinding(UpgradeLogView target) {
        // Uses the target as its own source, since the view's children are what must be searched.
        this(target, target);
    }

    @UiThread
    public UpgradeLogView_ViewBinding(UpgradeLogView target, View source) {
        this.target = target;

        // The quoted string only labels the field in the error raised if this ID is missing or of
        // the wrong type.
        target.mTvRelatedType = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log_relatedtype, "field 'mTvRelatedType'", TextView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log_desc, "field 'mTvDesc'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log_account, "field 'mTvAccount'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log_name, "field 'mTvName'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_log_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeLogView target = this.target;
        // A second call finds target null and throws rather than touching the view again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRelatedType = null;
        target.mTvDesc = null;
        target.mTvAccount = null;
        target.mTvName = null;
        target.mTvTime = null;
    }
}
