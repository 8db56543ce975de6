/*
 * Supplies the third user guide page for UserGuideTabHostFragment's pager: it only returns the
 * fragment_user_guide_3 layout id, and initInternal does no setup.
 */
package com.jd.jdmerchants.ui.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;

public class UserGuide3Fragment extends BaseFragment {

    @Override
    protected void initInternal(@NonNull View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide_3;
    }

}
