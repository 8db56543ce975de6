/*
 * A relative-layout row that shows a single image, bound by ButterKnife after inflation and
 * exposed through a getter and a setter.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class UpgradeImageDescItemView extends RelativeLayout implements BaseView {

    @BindView(R.id.img_upgrade_desc)
    ImageView imgUpgrade;

    public UpgradeImageDescItemView(Context context) {
        super(context);
    }

    public UpgradeImageDescItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Returns null until onFinishInflate has run.
     */
    public ImageView getImgUpgrade() {
        return imgUpgrade;
    }

    /**
     * Replaces only the stored reference; the passed view is not attached to this layout by this
     * call.
     */
    public void setImgUpgrade(ImageView imgUpgrade) {
        this.imgUpgrade = imgUpgrade;
    }

}
