/*
 * Feeds a canned to-do category list to the main screen, opens its third tab and checks the to-do
 * list. The single entry with a count of 0 is left out, leaving two adapter items and the 售后
 * entries on screen. Tapping the first row starts ModuleActivity with that to-do's model. Setting
 * that module up in turn starts the after-sale order list with a home state of 10001.
 */
package com.jd.jdmerchants.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOrderListActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J17: the to-do tab lists the to-dos that have a count; a tapped one opens its module.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void theToDosWithACountOpenTheirModule() throws Exception {
        // Counts come as strings: 99+ must show exactly as given, while the one entry at 0 must be
        // dropped.
        app.answer("vcm_backlog_category", "{\"backlogcatelist\":["
                + "{\"fid\":\"1\",\"fname\":\"采购\",\"flist\":["
                + "{\"backlogname\":\"待回告采购单\",\"backlogid\":11,\"backlogcount\":\"0\"}]},"
                + "{\"fid\":\"4\",\"fname\":\"售后\",\"flist\":["
                + "{\"backlogname\":\"待审核工单\",\"backlogid\":42,\"backlogcount\":\"99+\"},"
                + "{\"backlogname\":\"工单处理中\",\"backlogid\":43,\"backlogcount\":\"2\"}]}],"
                + "\"backloglist\":[],\"backlogiconlist\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab host fragment is found through the helper that ClassifyFragmentTest provides.
        MainTabHostFragment tabs = Launcher.waitFor("the tabs", () -> ClassifyFragmentTest.findTabs(main));
        // Child 2 is the third tab; fragmentList index 2 is read as that tab's fragment.
        tabs.getTabHost().getChildAt(2).performClick();
        RecyclerView list = tabs.fragmentList.get(2).getView().findViewById(R.id.recycler_schedule_main);
        Launcher.waitFor("the to-do list", () -> list.getAdapter().getItemCount() > 0);
        Launcher.idleMain();
        // Clears any screen started while loading, so the next read sees only the one the tap
        // starts.
        Launcher.nextStartedScreen();

        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = Launcher.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("售后", "待审核工单", "99+", "工单处理中", "2")));
        assertFalse(texts.contains("待回告采购单"));

        HomeFragmentTest.tap(list, 0);
        Intent module = Launcher.nextStartedScreen();
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("backlog", module.getStringExtra("INTENT_EXTRA_MODULE_SOURCE"));
        // 42 is the backlogid of 待审核工单, the first row listed.
        assertEquals(42, ((BacklogModel) module.getSerializableExtra("INTENT_EXTRA_BACKLOG_MODEL")).getBacklogId());

        // Setting up ModuleActivity with the tapped to-do makes it start its target screen.
        Robolectric.buildActivity(ModuleActivity.class, module).setup();
        Intent target = Launcher.waitFor("the module's screen", Launcher::nextStartedScreen);
        assertEquals(PlanToCheckOrderListActivity.class.getName(), target.getComponent().getClassName());
        // 10001 is the home state the target is expected to get for backlog 42.
        assertEquals("10001", target.getStringExtra("intent_key_home_state"));
    }
}
