/*
 * Title-bar host for CommodityQualificationHomeFragment: init puts a search icon on the right of
 * the title, sends its clicks to the fragment's onRightTitleButtonClicked, then shows the
 * fragment.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import android.view.View;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

public class CommodityQualificationHomeActivity extends BasicTitleActivity{
    @Override
    public String getDefaultTitleText() {
        return "商品资质列表";
    }

    @Override
    protected void init() {
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
        mTitle.setRightViewVisibility(View.VISIBLE);
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CommodityQualificationHomeFragment) (mFragment)).onRightTitleButtonClicked();
            }
        });
        showFragment(CommodityQualificationHomeFragment.class);
    }
}
