/*
 * Hosts three tabs (announcements, notifications and feedback) in a CommonTabLayout and keeps
 * unread badges on the first two. On creation, and each time a NoticeCountUpdatedEvent arrives, it
 * fetches the information tips. A successful answer rebuilds all tabs with new fragments and then
 * applies the badge counts. A failure builds tabs only if none exist yet. The first tip entry
 * decides whether the feedback tab shows a web page or a native list.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseFragment;
import com.jd.framework.base.fragment.tabhost.TabEntity;
import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;
import com.jd.framework.base.view.titlelayout.DefaultTitle;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.NoticeCountUpdatedEvent;
import com.jd.jdmerchants.model.response.main.listwrapper.InformationTipsListWrapper;
import com.jd.jdmerchants.model.response.main.model.UnreadNoticeCountModel;

import java.util.ArrayList;

import rx.functions.Action1;

@SuppressWarnings("unchecked")
public class NoticeTabHostFragment extends BaseFragment {

    @BindView(R.id.tabhost_main)
    CommonTabLayout mTabHost;

    /**
     * Null until the first initTab call; the error path checks this to tell whether tabs have
     * already been built.
     */
    ArrayList<Fragment> fragmentList;
    ArrayList<CustomTabEntity> entityList;
    /**
     * Updated by the tab-select listener, including the direct call for tab 0 at the end of
     * initTab.
     */
    private int mLastPageIndex = 0;
    private int mCurPageIndex = 0;

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {

        // The tabs are built once the tips request answers; if it fails, they are built without
        // tips.
        refreshUnreadCountMsg();

        // Each event starts another tips request. When that request succeeds, the tabs and their
        // fragments are rebuilt, not just the badges.
        registerEventSubscriber(NoticeCountUpdatedEvent.class, new Action1<NoticeCountUpdatedEvent>() {
            @Override
            public void call(NoticeCountUpdatedEvent noticeCountUpdatedEvent) {
                refreshUnreadCountMsg();
            }
        });
    }

    private void initTab(InformationTipsListWrapper wrapper, CommonTabLayout tabLayout) {

        tabLayout.setBackgroundColor(getResources().getColor(DefaultTitle.getDefaultTitleBackgroundColorId()));

        // These entries line up by index with fragmentList, so both lists must keep the same order
        // and length.
        entityList = new ArrayList<>();
        entityList.add(new TabEntity("公告", R.drawable.icon_home_selected, R.drawable.icon_home_default));
        entityList.add(new TabEntity("通知", R.drawable.icon_classify_selected, R.drawable.icon_classify_default));
        entityList.add(new TabEntity("意见反馈", R.drawable.icon_schedule_selected, R.drawable.icon_schedule_default));

        fragmentList = new ArrayList<>();
        fragmentList.add(new NoticeListFragment());
        fragmentList.add(new NotificationListFragment());
        // Only the first tip model is read. For example, a first entry with a non-empty feedback
        // URL gives a FeedbackListWebFragment for that URL. An empty URL, a null wrapper or an
        // empty list gives a native FeedbackListFragment.
        if (wrapper != null && wrapper.getDataList() != null && wrapper.getDataList().size() > 0) {
            UnreadNoticeCountModel model = (UnreadNoticeCountModel) wrapper.getDataList().get(0);
            String url = model.getFeedbackViewUrl();
            if (!TextUtils.isEmpty(url)) {
                fragmentList.add(FeedbackListWebFragment.newInstance(url));
            } else {
                fragmentList.add(new FeedbackListFragment());
            }
        } else {
            fragmentList.add(new FeedbackListFragment());
        }


        // The tab layout swaps the fragments into fragment_tab_container as the selection changes.
        tabLayout.setTabData(entityList, getActivity(), R.id.fragment_tab_container, fragmentList);

        tabLayout.setOnTabSelectListener(onTabSelectListener);

        // Badge views exist for indices 0 to 2 because exactly three tab entries were just set.
        tabLayout.getMsgView(0).setTextSize(9);
        tabLayout.getMsgView(1).setTextSize(9);
        tabLayout.getMsgView(2).setTextSize(9);

        // The listener is called directly so the page indices are reset to tab 0 after every
        // rebuild.
        onTabSelectListener.onTabSelect(0);
    }

    OnTabSelectListener onTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            L.d("onTabSelect : " + position);
            mLastPageIndex = mCurPageIndex;
            mCurPageIndex = position;
            // Only position 1 acts here. The fragment at that index is refreshed only when it is a
            // FeedbackListFragment or a FeedbackListWebFragment. Any other fragment type, and tabs
            // 0 and 2, are left untouched.
            switch (position) {
                case 1:
                    if (position < fragmentList.size()) {
                        Fragment feedbackFragment = fragmentList.get(position);
                        if (feedbackFragment instanceof FeedbackListFragment) {
                            ((FeedbackListFragment) feedbackFragment).refreshData();
                        } else if (feedbackFragment instanceof FeedbackListWebFragment) {
                            ((FeedbackListWebFragment) feedbackFragment).refreshData();
                        }
                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onTabReselect(int position) {
            L.d("onTabReselect : " + position);
        }
    };

    private void refreshUnreadCountMsg() {
        DataLayer.getInstance().getHomeService().fetchInformationTips()
                .compose(RxJavaHelper.<InformationTipsListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<InformationTipsListWrapper>() {
                    // initTab must run before setupUnreadNotice, because the badges are set on the
                    // tab views that initTab creates.
                    @Override
                    public void call(InformationTipsListWrapper tipsListWrapper) {
                        //初始化Tab
                        initTab(tipsListWrapper, mTabHost);
                        //更新未读信息数量
                        setupUnreadNotice(tipsListWrapper, mTabHost);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("获取消息未读数量异常");
                        // Without tips the tabs are still built, with no badges and the native
                        // feedback list.
                        if (fragmentList == null) {
                            // The fragmentList guard keeps a failed refresh from replacing tabs
                            // that an earlier success already built.
                            initTab(null, mTabHost);
                        }
                    }
                });
    }

    private void setupUnreadNotice(InformationTipsListWrapper wrapper, CommonTabLayout tabLayout) {

        // A null list leaves the badges as they are. Type 1 sets the badge on tab 0 and type 3 on
        // tab 1; other types are skipped.
        if (wrapper == null || wrapper.getDataList() == null) {
            return;
        }
        // A later entry of the same type overwrites an earlier one. For example, type 1 with count
        // 5 shows 5 on tab 0, and type 3 with count 0 hides tab 1's badge.
        for (UnreadNoticeCountModel model : wrapper.getDataList()) {
            if (model.getTypeId() == 1) {
                if (model.getCount() > 0) {
                    tabLayout.showMsg(0, model.getCount());
                } else {
                    tabLayout.hideMsg(0);
                }
            } else if (model.getTypeId() == 3) {
                if (model.getCount() > 0) {
                    tabLayout.showMsg(1, model.getCount());
                } else {
                    tabLayout.hideMsg(1);
                }
            }
        }
    }

    /**
     * Returns the bound tab layout; it is null once the view binding has been unbound.
     */
    public CommonTabLayout getTabHost() {
        return mTabHost;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_tab;
    }
}
