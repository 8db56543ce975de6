/*
 * Hosts a four-tab bottom bar, each tab backed by a fragment, and reconfigures the host activity's
 * shared title bar for whichever tab is selected. initInternal builds a list of tab entries and a
 * list of fragments with matching positions, hands both to the tab layout, registers
 * onTabSelectListener, and then invokes it for tab 0 by hand. Each selection stores its position
 * in mCurPageIndex, which the page-view and click statistics helpers map to a page name and a
 * click id. The schedule fragment reports whether items exist, and the third tab's unselected icon
 * is swapped to match.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.fragment.tabhost.TabEntity;
import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;
import com.jd.framework.base.view.titlelayout.ITitle;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.mine.MyselfFragment;
import com.jd.jdmerchants.utils.StatisticsManager;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.ArrayList;

import rx.functions.Action1;

public class MainTabHostFragment extends BaseFragment {

    /**
     * Last selected tab position, 0 to 3; read by both statistics helpers and exposed through
     * getCurPageIndex.
     */
    private int mCurPageIndex = 0;

    @BindView(R.id.tabhost_main)
    CommonTabLayout tabhost;

    /**
     * Positions matter: code here casts element 0 to HomeFragment and element 2 to
     * ScheduleFragment, so reordering breaks those casts.
     */
    public ArrayList<Fragment> fragmentList;
    ArrayList<CustomTabEntity> entityList;

    @BindView(R.id.rl_net_error_home)
    RelativeLayout rlNetworkErrorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab;
    }

    @Override
    protected void initInternal(View parent, Bundle savedInstanceState) {
        // Order sets the tab positions 0 to 3 that onTabSelect, getFragmentClickId and
        // getFragmentName all switch on, and it must line up with fragmentList.
        entityList = new ArrayList<>();
        entityList.add(new TabEntity("首页", R.drawable.icon_home_selected, R.drawable.icon_home_default));
        entityList.add(new TabEntity("分类", R.drawable.icon_classify_selected, R.drawable.icon_classify_default));
        entityList.add(new TabEntity("待办", R.drawable.icon_schedule_selected, R.drawable.icon_schedule_default));
        entityList.add(new TabEntity("我的", R.drawable.icon_mine_selected, R.drawable.icon_mine_default));
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new ClassifyFragment());
        // Held in a local so its listener can be attached before it joins the list at position 2.
        ScheduleFragment ins = new ScheduleFragment();

        ins.setOnScheduleListener(new ScheduleFragment.OnScheduleListener() {
            @Override
            public void onChange(ScheduleFragment.ScheduleType type) {
                // Any exception while swapping icons is printed and swallowed, so a failed icon
                // update does not stop the caller.
                try {
                    switch (type) {
                        // Only the unselected icon differs between the two states; the selected
                        // icon is set to the same drawable in both branches.
                        case EXIST_SCHEDULE: {
                            ((TabEntity) entityList.get(2)).setUnSelectedIcon(R.drawable.icon_schedule_default_2);
                            ((TabEntity) entityList.get(2)).setSelectedIcon(R.drawable.icon_schedule_selected);
                            break;
                        }
                        case NONE: {
                            ((TabEntity) entityList.get(2)).setUnSelectedIcon(R.drawable.icon_schedule_default);
                            ((TabEntity) entityList.get(2)).setSelectedIcon(R.drawable.icon_schedule_selected);
                            break;
                        }
                    }
                    // The binding's unbind sets tabhost to null, so the redraw is skipped when the
                    // view is no longer bound.
                    if (tabhost != null) {
                        tabhost.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        fragmentList.add(ins);
        fragmentList.add(new MyselfFragment());
        // Both lists are passed with the activity and the container id, so their sizes and order
        // must agree.
        tabhost.setTabData(entityList, getActivity(), R.id.fragment_tab_container, fragmentList);
        tabhost.setOnTabSelectListener(onTabSelectListener);
        // Calling the listener directly sets up the title bar, loads home data and sends
        // statistics for the first tab, just as a user selection would.
        onTabSelectListener.onTabSelect(0);
    }

    /**
     * Assigned as a field initializer, so it exists before initInternal registers it and calls it.
     */
    OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            L.d("onTabSelect : " + position);
            mCurPageIndex = position;
            // Assumes the host activity is a BaseTitleActivity; any other host fails this cast
            // with a ClassCastException.
            ITitle title = ((BaseTitleActivity) getActivity()).getDefaultTitle();
            switch (position) {
                // Home tab: shows the title with a scanner button on the left and a notice button
                // on the right, then asks HomeFragment to fetch the notice count and the backlog
                // list.
                case 0:
                    ((BaseTitleActivity) getActivity()).setupStatusBarLightStyle(true);
                    title.setVisibility(View.VISIBLE);
                    title.setLeftViewVisibility(View.VISIBLE);
                    title.setRightViewVisibility(View.VISIBLE);
                    title.setTitleText("京商慧");
                    title.setTitleTextColor(R.color.black);
                    title.setLeftDrawable(getResources().getDrawable(R.drawable.icon_scanner));
                    title.setRightDrawable(getResources().getDrawable(R.drawable.icon_notify));
                    title.setLeftViewClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends a click statistic, then starts QrCodeActivity for a result;
                            // the Action1 callback passes the scanned string to
                            // HomeFragment.onScannerSuccess.
                            StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|26");
                            ActivityManager.getInstance().startActivityForResult(getActivity(), QrCodeActivity.class, new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    ((HomeFragment) fragmentList.get(0)).onScannerSuccess(s);
                                }
                            });
                        }
                    });
                    title.setRightDrawableClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type-checked before the cast, unlike the other casts of element 0 in
                            // this method.
                            if (fragmentList.get(0) instanceof HomeFragment) {
                                ((HomeFragment) fragmentList.get(0)).onRightTitleButtonClicked();
                            }
                        }
                    });
                    ((HomeFragment) fragmentList.get(0)).fetchNoticeCount();
                    ((HomeFragment) fragmentList.get(0)).fetchBacklogList(true);
                    break;
                // Tabs 1 and 2 keep the title but hide both side views, so buttons left by the
                // home tab are not shown.
                case 1:
                    ((BaseTitleActivity) getActivity()).setupStatusBarLightStyle(true);
                    title.setVisibility(View.VISIBLE);
                    title.setLeftViewVisibility(View.GONE);
                    title.setRightViewVisibility(View.GONE);
                    title.setTitleText("全部分类");
                    title.setTitleTextColor(R.color.black);
                    break;
                // Besides the title setup, this tab also makes ScheduleFragment reload its data
                // every time it is selected.
                case 2:
                    ((BaseTitleActivity) getActivity()).setupStatusBarLightStyle(true);
                    title.setVisibility(View.VISIBLE);
                    title.setLeftViewVisibility(View.GONE);
                    title.setRightViewVisibility(View.GONE);
                    title.setTitleText("待办事项");
                    title.setTitleTextColor(R.color.black);
                    ((ScheduleFragment) fragmentList.get(position)).updateScheduleData();
                    break;
                // Uses the other status bar style and hides the whole title bar; the title text is
                // still set but not visible.
                case 3:
                    ((BaseTitleActivity) getActivity()).setupStatusBarLightStyle(false);
                    title.setVisibility(View.GONE);
                    title.setLeftViewVisibility(View.GONE);
                    title.setRightViewVisibility(View.GONE);
                    title.setTitleText("我 的");
                    break;
            }
            // Runs after the switch for every position, using the mCurPageIndex just stored; a
            // position outside 0 to 3 sends empty strings.
            sendPvStatistics();
            sendClickStatistics();
        }

        // Reselecting the current tab only logs; no data is reloaded.
        @Override
        public void onTabReselect(int i) {
            L.d("onTabReselect : " + i);

        }
    };

    /**
     * Asks MainActivity to show this fragment class again; the error panel is not hidden by this
     * method itself.
     */
    @OnClick(R.id.btn_refresh_home)
    public void onRefreshButtonClicked() {
        getParentActivity(MainActivity.class).showFragment(MainTabHostFragment.class);
    }

    /**
     * Only makes the panel visible; no method in this class hides it.
     */
    public void showNetworkErrorView() {
        rlNetworkErrorInfo.setVisibility(View.VISIBLE);
    }


    private void sendClickStatistics(){
        String clickEntry = getFragmentClickId(mCurPageIndex);
        StatisticsManager.sendClickStatistics(getContext(), clickEntry);
    }

    private void sendPvStatistics(){
        String fragmentName = getFragmentName(mCurPageIndex);
        StatisticsManager.sendPvStatistics(getContext(), fragmentName);
    }

    public CommonTabLayout getTabHost() {
        return tabhost;
    }

    public int getCurPageIndex(){
        return mCurPageIndex;
    }

    /**
     * Maps each tab position to its click statistic id; any other value yields an empty string.
     */
    private String getFragmentClickId(int curPageIndex){
        switch (curPageIndex){
            case 0:
                return "JDMerchants_201602244|7";
            case 1:
                return "JDMerchants_201602244|22";
            case 2:
                return "JDMerchants_201602244|23";
            case 3:
                return "JDMerchants_201602244|9";
        }
        return "";
    }

    /**
     * Maps each tab position to the page name used for page-view statistics; any other value
     * yields an empty string.
     */
    private String getFragmentName(int curPageIndex){
        switch (curPageIndex){
            case 0:
                return "JDMHomeViewController";
            case 1:
                return "JDMBusiCategoryViewController";
            case 2:
                return "JDMBacklogViewController";
            case 3:
                return "JDMProfileViewController";
        }
        return "";
    }
}
