/*
 * Finds the single image view of an UpgradeImageDescItemView by ID on construction and nulls it on
 * unbind.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UpgradeImageDescItemView_ViewBinding implements Unbinder {
    private UpgradeImageDescItemView target;

    @UiThread
    public UpgradeImageDescItemView_ViewBinding(UpgradeImageDescItemView target) {
        this(target, target);
    }

    @UiThread
    public UpgradeImageDescItemView_ViewBinding(UpgradeImageDescItemView target, View source) {
        this.target = target;
        // Throws IllegalStateException if the ID is missing or not an ImageView, naming imgUpgrade
        // in the message.
        target.imgUpgrade = Utils.findRequiredViewAsType(source, R.id.img_upgrade_desc, "field 'imgUpgrade'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeImageDescItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls whatever the field holds at this point, including a view set through setImgUpgrade
        // after binding.
        target.imgUpgrade = null;
    }
}
