/*
 * Connects WorkOrderReplyFragment to its layout. The constructor looks up each required view,
 * stores it in the fragment's field and attaches click listeners that call submitReply,
 * selectFirstBusType and selectSecondBusType. unbind() reverses all of this and may run only once
 * per binding.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WorkOrderReplyFragment_ViewBinding implements Unbinder {
    private WorkOrderReplyFragment target;

    /**
     * The clickable views are kept so unbind() can detach their listeners.
     */
    private View view2131296418;
    private View view2131297172;
    private View view2131297173;

    @UiThread
    public WorkOrderReplyFragment_ViewBinding(final WorkOrderReplyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the layout lacks the
        // ID or the view has another type.
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_img_grid, "field 'rvImage'", RecyclerView.class);
        target.llBusSelect = Utils.findRequiredViewAsType(source, R.id.ll_bus_type_select, "field 'llBusSelect'", LinearLayout.class);
        target.tvBusFirst = Utils.findRequiredViewAsType(source, R.id.tv_bus_type_one, "field 'tvBusFirst'", TextView.class);
        target.tvBusSecond = Utils.findRequiredViewAsType(source, R.id.tv_bus_type_two, "field 'tvBusSecond'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvContentLength = Utils.findRequiredViewAsType(source, R.id.tv_content_length, "field 'tvContentLength'", TextView.class);
        target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit_reply, "method 'submitReply'");
        view2131296418 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks in the same frame, so one
        // tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitReply();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bus_type_select_1, "method 'selectFirstBusType'");
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectFirstBusType();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bus_type_select_2, "method 'selectSecondBusType'");
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.selectSecondBusType();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkOrderReplyFragment target = this.target;
        // Clearing target first makes a second unbind() call throw instead of touching released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvImage = null;
        target.llBusSelect = null;
        target.tvBusFirst = null;
        target.tvBusSecond = null;
        target.etContent = null;
        target.tvContentLength = null;
        target.tvImgCount = null;

        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
    }
}
