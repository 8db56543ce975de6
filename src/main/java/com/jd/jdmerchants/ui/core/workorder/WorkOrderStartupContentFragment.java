/*
 * Shows the startup text of a work order: after the layout from getLayoutId is inflated and its
 * views are bound, initInternal copies the string held by the hosting
 * WorkOrderStartupContentActivity into the bound TextView.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;

public class WorkOrderStartupContentFragment extends BaseFragment {
    @BindView(R.id.tv_wo_startup_content)
    TextView tvContent;

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {

        tvContent.setText(getParentActivity(WorkOrderStartupContentActivity.class).getStartupContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workorder_startup_content;
    }

}
