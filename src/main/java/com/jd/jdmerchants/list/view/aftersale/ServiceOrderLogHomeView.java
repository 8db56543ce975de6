/*
 * Header view with an icon image and a title text view. Both are bound from the inflated layout by
 * id and handed out through getters, and getView returns the layout itself.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class ServiceOrderLogHomeView extends RelativeLayout implements BaseView {

    /**
     * Written directly by the binding class in this package, which is why the fields are not
     * private.
     */
    @BindView(R.id.img_item_service_log_home_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_item_service_order_log_title)
    TextView tvTitle;

    public ServiceOrderLogHomeView(Context context) {
        super(context);
    }

    public ServiceOrderLogHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only after XML inflation has added the children. A view constructed in code
        // keeps both fields null.
        ButterKnife.bind(this);
    }

    public ImageView getImgIcon() {
        return imgIcon;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public View getView() {
        return this;
    }
}
