/*
 * Opens the function editor directly with the two extras the home's 更多 passes, then checks both
 * its limits in one run. Adding a twelfth function is refused with a message. Removing all eleven
 * selected ones makes 完成 refuse with another message, and no save request is sent.
 */
package com.jd.jdmerchants.ui.main.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.jd.jdmerchants.ui.main.fragment.HomeFragmentTest.tapChild;
import static com.jd.jdmerchants.ui.main.fragment.HomeFragmentTest.tapText;

/**
 * J14's limits: no more than 11 functions are chosen, and at least one is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFuncActivityTest {

    /**
     * Records requests, so the end of the test can show that nothing was saved.
     */
    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void theEditorKeepsBetweenOneAndElevenFunctions() throws Exception {
        ArrayList<FunctionModel> selected = new ArrayList<>();
        ArrayList<FunctionModel> all = new ArrayList<>();
        // Twelve functions with ids 11 to 22; the first eleven start selected, so the list begins
        // at the limit and id 22, at position 11 of the full list, is the only one left to add.
        for (int i = 0; i < 12; i++) {
            FunctionModel model = new FunctionModel();
            model.setFuncId(11 + i);
            model.setFuncName("功能" + (11 + i));
            all.add(model);
            if (i < 11) {
                selected.add(model);
            }
        }
        // the extras the home's 更多 passes
        Intent intent = new Intent().putExtra("INTENT_SELECTED_FUNCTION_LIST", selected)
                .putExtra("INTENT_ALL_FUNCTION_LIST", all);
        MoreFuncActivity more = Robolectric.buildActivity(MoreFuncActivity.class, intent).setup().get();
        Launcher.idleMain();
        // 编辑 switches both lists to edit mode before any item button is tapped.
        tapText(more, "编辑");

        RecyclerView allList = more.findViewById(R.id.rv_func_all);
        // Position 11 is the unselected function; adding it would make twelve.
        tapChild(allList, 11, R.id.btn_func_edit);
        assertTrue(Launcher.visibleTexts(more).contains("已达到添加数量上限！"));

        RecyclerView selectedList = more.findViewById(R.id.rv_func_selected);
        // Always position 0: each removal shifts the rest up, so eleven taps empty the selected
        // list.
        for (int i = 0; i < 11; i++) {
            tapChild(selectedList, 0, R.id.btn_func_edit);
        }
        tapText(more, "完成");
        assertTrue(Launcher.visibleTexts(more).contains("最少需要保留一项应用！"));
        // No vcm_config_function request was recorded, so the refused 完成 saved nothing.
        assertNull(app.lastRequest("vcm_config_function"));
    }
}
