/*
 * Hosts the user guide: a ViewPager shows the four guide pages in order, and the skip link or the
 * last page's start button hands control back to SplashActivity.skipUserGuide.
 */
package com.jd.jdmerchants.ui.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.jdmerchants.R;

import java.util.ArrayList;

public class UserGuideTabHostFragment extends BaseFragment {

    @BindView(R.id.vp_user_guide)
    ViewPager viewPager;

    ArrayList<Fragment> fragmentList;

    @Override
    protected void initInternal(@NonNull View rootView, Bundle savedInstanceState) {
        // The list must be filled before setAdapter, because the adapter reads getCount and
        // getItem straight from fragmentList; the child fragment manager is used since the pages
        // sit inside this fragment.
        fragmentList= new ArrayList<>();
        fragmentList.add(new UserGuide1Fragment());
        fragmentList.add(new UserGuide2Fragment());
        fragmentList.add(new UserGuide3Fragment());
        fragmentList.add(new UserGuide4Fragment());

        viewPager.setAdapter(new UserGuideViewPagerAdapter(getChildFragmentManager()));
    }

    @OnClick(R.id.tv_skip_guide)
    public void skipGuide(){
        getParentActivity(SplashActivity.class).skipUserGuide();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_guide_tab;
    }

    public class UserGuideViewPagerAdapter extends FragmentPagerAdapter {

        public UserGuideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The same instances from fragmentList are returned for each position, so position 3
            // is always the UserGuide4Fragment created in initInternal.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
