/*
 * Opens the main screen, switches to the category tab and follows one pick through three nested
 * lists to the module screen it starts. It then builds that module screen to see which screen it
 * starts in turn. The canned answer has two top categories. The second one has a single
 * sub-category with two items, and the second item carries a filter id and filter name. That
 * item's function id 26 and filter id travel in the module intent, and ModuleActivity then starts
 * the evaluation home screen.
 */
package com.jd.jdmerchants.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.core.orderevaluatemanager.activity.EvaluateManagerHomeActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J16: the category tab lists the server's categories; a picked item opens its module.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifyFragmentTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void aPickedItemOfAPickedCategoryOpensItsModule() throws Exception {
        // Levels nest as funclist, then flist, then slist; only the picked path needs more than
        // one entry.
        app.answer("vcm_busi_category", "{\"funclist\":["
                + "{\"fcode\":\"1\",\"fname\":\"采购管理\",\"flist\":[{\"scode\":\"11\",\"sname\":\"采购单\","
                + "\"slist\":[{\"name\":\"采购单回告\",\"functionid\":\"11\"}]}]},"
                + "{\"fcode\":\"2\",\"fname\":\"商品管理\",\"flist\":[{\"scode\":\"21\",\"sname\":\"评价\","
                + "\"slist\":[{\"name\":\"问答管理\",\"functionid\":\"28\"},{\"name\":\"评价管理\",\"functionid\":\"26\","
                + "\"funcfilterid\":\"f1\",\"funcfiltername\":\"待回复\"}]}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabHostFragment tabs = Launcher.waitFor("the tabs", () -> findTabs(main));
        // Child 1 of the tab host is the category tab; clicking it fires the category request
        // awaited next.
        tabs.getTabHost().getChildAt(1).performClick();
        app.await("vcm_busi_category");
        // Takes a screen already started by then off the queue, so the next call returns the one
        // the pick starts.
        Launcher.nextStartedScreen();

        // fragmentList index 1 matches the tab just clicked.
        View view = tabs.fragmentList.get(1).getView();
        RecyclerView first = view.findViewById(R.id.recycler_classify_first);
        Launcher.waitFor("the categories", () -> first.getAdapter().getItemCount() == 2);
        // Position 1 is 商品管理, whose items fill the second list.
        HomeFragmentTest.tap(first, 1);
        RecyclerView second = view.findViewById(R.id.recycler_classify_second);
        // Each row of the second list has its own nested list; the only sub-category's nested list
        // holds the two items.
        RecyclerView third = HomeFragmentTest.itemAt(second, 0).findViewById(R.id.recycler_item_classify_second);
        // Position 1 is 评价管理: function 26 with filter f1.
        HomeFragmentTest.tap(third, 1);

        Intent module = Launcher.nextStartedScreen();
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals("func", module.getStringExtra("INTENT_EXTRA_MODULE_SOURCE"));
        assertEquals("JDMBusiCategoryViewController", module.getStringExtra("INTENT_EXTRA_MODULE_PAGE_SOURCE"));
        FunctionModel picked = (FunctionModel) module.getSerializableExtra("extra_function_model");
        assertEquals(26, picked.getFuncId());
        assertEquals("f1", picked.getFilterId());

        // Building the module screen from its intent makes it start the screen for that function.
        Robolectric.buildActivity(ModuleActivity.class, module).setup();
        // Polled, since the start may come only after setup returns.
        Intent target = Launcher.waitFor("the module's screen", Launcher::nextStartedScreen);
        assertEquals(EvaluateManagerHomeActivity.class.getName(), target.getComponent().getClassName());
    }

    /**
     * Returns the tab host only once its view exists; null until then keeps waitFor polling.
     */
    static MainTabHostFragment findTabs(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainTabHostFragment && fragment.getView() != null) {
                return (MainTabHostFragment) fragment;
            }
        }
        return null;
    }
}
