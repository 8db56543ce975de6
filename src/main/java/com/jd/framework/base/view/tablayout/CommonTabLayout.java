/*
 * Shows a row of equal-width tabs and keeps one fragment visible for the selected tab. Each tab is
 * an icon over a title, with a hidden count badge in its top-right corner. setTabData stores the
 * entity and fragment lists, adds every fragment to the container hidden, builds the tab views
 * through notifyDataSetChanged and selects tab 0. Tab views, entities and fragments are matched by
 * index. mCurrentTab decides both which fragment setCurrentTab shows and how updateTabStyles
 * colours titles and picks icons. A click goes through setCurrentTab first and only then reaches
 * the listener.
 */
package com.jd.framework.base.view.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.framework.R;
import com.jd.framework.base.view.tablayout.listener.CustomTabEntity;
import com.jd.framework.base.view.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs (icon, title and a count badge) that switches between fragments in a container:
 * every fragment is added once, and only the current one is shown.
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * setTabData stores the caller's list by reference without copying it, so a caller that edits
     * its list and then calls notifyDataSetChanged sees the change.
     */
    private List<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab views in index order, parallel to mTabEntities; getMsgView and updateTabStyles index
     * into it, so it must be rebuilt whenever the entities change.
     */
    private final List<View> mTabViews = new ArrayList<>();
    /**
     * Null until setTabData runs; while it is null, setCurrentTab only restyles the tabs and
     * touches no fragments.
     */
    private FragmentManager mFragmentManager;
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragments) {
        mTabEntities = tabEntities;
        mFragments = fragments;
        mFragmentManager = fa.getSupportFragmentManager();
        // All fragments are added in one transaction and hidden at once, so none shows until
        // setCurrentTab(0) below picks the first; later switches only toggle visibility and never
        // re-add fragments.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets this run even after the activity has saved its state, at
        // the cost of losing the transaction if that state is restored.
        transaction.commitAllowingStateLoss();
        // The tab views must exist before setCurrentTab, because updateTabStyles styles only the
        // views held in mTabViews.
        notifyDataSetChanged();
        setCurrentTab(0);
    }

    /**
     * Rebuilds the tab views from the entities, keeping the current tab and the badges' state.
     */
    public void notifyDataSetChanged() {
        List<View> old = new ArrayList<>(mTabViews);
        removeAllViews();
        mTabViews.clear();
        for (int i = 0; i < mTabEntities.size(); i++) {
            // Existing views are reused by index, so a badge set with showMsg keeps its text and
            // visibility across a rebuild. For example, growing from 3 to 4 entities reuses three
            // views and creates one, and shrinking drops the surplus views.
            View tab = i < old.size() ? old.get(i) : newTabView();
            final int position = i;
            // The listener is replaced on every rebuild, so each view reports its current index.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on another tab switches the fragment and the styles before
                    // onTabSelect fires; a click on the current tab only reports onTabReselect.
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabViews.add(tab);
            // Width 0 with weight 1 splits the row equally among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabStyles();
    }

    /**
     * Builds one tab. The three ids are how updateTabStyles and getMsgView find the icon, title
     * and badge again, so they must stay set.
     */
    private View newTabView() {
        FrameLayout tab = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setId(R.id.tablayout_tab_icon);
        content.addView(icon);
        TextView title = new TextView(getContext());
        title.setId(R.id.tablayout_tab_title);
        content.addView(title);
        tab.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView msg = new TextView(getContext());
        msg.setId(R.id.tablayout_tab_msg);
        msg.setTextColor(Color.WHITE);
        msg.setBackgroundColor(Color.RED);
        msg.setGravity(Gravity.CENTER);
        // The badge starts hidden and overlays the top-right corner of the FrameLayout until
        // showMsg is called.
        msg.setVisibility(GONE);
        tab.addView(msg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return tab;
    }

    /**
     * mCurrentTab is not clamped, so after the entities shrink below it no tab is drawn selected
     * until setCurrentTab runs again.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabViews.size(); i++) {
            View tab = mTabViews.get(i);
            CustomTabEntity entity = mTabEntities.get(i);
            boolean selected = i == mCurrentTab;
            TextView title = (TextView) tab.findViewById(R.id.tablayout_tab_title);
            title.setText(entity.getTabTitle());
            title.setTextColor(selected ? getResources().getColor(R.color.blue_light) : getResources().getColor(R.color.black));
            ImageView icon = (ImageView) tab.findViewById(R.id.tablayout_tab_icon);
            int iconId = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // An icon id of 0 hides the icon for that state; for example, an entity whose selected
            // icon is 0 shows only its title while selected.
            icon.setVisibility(iconId == 0 ? GONE : VISIBLE);
            if (iconId != 0) {
                icon.setImageResource(iconId);
            }
        }
    }

    /**
     * Never notifies the listener, so a selection made in code is silent; an index outside the
     * fragment list hides every fragment.
     */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mFragmentManager != null && !mFragments.isEmpty()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Every fragment other than currentTab is hidden in the same transaction, so at most
            // one is visible after the commit.
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
        }
        updateTabStyles();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position with no tab view, including any call made
     * before the tabs are built.
     */
    public TextView getMsgView(int position) {
        return (TextView) mTabViews.get(position).findViewById(R.id.tablayout_tab_msg);
    }

    /**
     * The count is shown as plain decimal text, so 0 still shows a visible badge reading 0; only
     * hideMsg removes the badge.
     */
    public void showMsg(int position, int num) {
        TextView msg = getMsgView(position);
        msg.setText(String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(GONE);
    }
}
