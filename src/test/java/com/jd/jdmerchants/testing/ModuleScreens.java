/*
 * Opens ModuleActivity with the same intent extras a home-screen tile sends, with the tile's model
 * parsed by Gson from JSON that holds only the id. Also lets tests wait for, lay out and read a
 * RecyclerView's rows, and find or tap a view by its shown text. Lookups start from the window's
 * decor view and skip hidden subtrees. Waiting goes through Launcher.waitFor, so a list that never
 * fills fails after its ten-second limit.
 */
package com.jd.jdmerchants.testing;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the module router the way the home screen's tiles do (a function or a backlog tile), and
 * reads the rows of the list a module screen shows.
 */
public final class ModuleScreens {

    private ModuleScreens() {
    }

    /** ModuleActivity as a tap on the home screen's function tile of that id opens it. */
    public static ModuleActivity openFunction(int funcId) {
        // Only functionid is set and every other field is left unset, so the router's choice here
        // rests on the id alone.
        FunctionModel function = new Gson().fromJson("{\"functionid\":" + funcId + "}", FunctionModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleActivity.class)
                .putExtra("INTENT_EXTRA_MODULE_SOURCE", "func")
                .putExtra("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMHomeViewController")
                .putExtra("extra_function_model", function);
        // setup() takes the activity through create, start, resume and visible, so the router's
        // onCreate work has run before this returns.
        return Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
    }

    /** ModuleActivity as a tap on the home screen's backlog tile of that id opens it. */
    public static ModuleActivity openBacklog(int backlogId) {
        BacklogModel backlog = new Gson().fromJson("{\"backlogid\":" + backlogId + "}", BacklogModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleActivity.class)
                .putExtra("INTENT_EXTRA_MODULE_SOURCE", "backlog")
                .putExtra("INTENT_EXTRA_MODULE_PAGE_SOURCE", "JDMHomeViewController")
                .putExtra("INTENT_EXTRA_BACKLOG_MODEL", backlog);
        return Robolectric.buildActivity(ModuleActivity.class, intent).setup().get();
    }

    /** The module list (rv_module_list) once it holds the rows, laid out so its rows can be read. */
    public static RecyclerView waitForRows(final Activity activity, final int rows) throws Exception {
        return waitForRowsIn(activity, R.id.rv_module_list, rows);
    }

    /** The list of that id once it holds the rows, laid out so its rows can be read. */
    public static RecyclerView waitForRowsIn(final Activity activity, final int listId, final int rows) throws Exception {
        return Launcher.waitFor(rows + " rows", () -> {
            RecyclerView list = (RecyclerView) activity.findViewById(listId);
            // Not ready while the view is missing, its adapter is not a BaseQuickAdapter, or the
            // adapter's data holds fewer items than asked; data is counted rather than child
            // views, because the rows are not laid out yet.
            if (list == null || !(list.getAdapter() instanceof BaseQuickAdapter)
                    || ((BaseQuickAdapter) list.getAdapter()).getData().size() < rows) {
                return null;
            }
            // Measuring with unspecified specs and laying out within fixed 1000 by 4000 px bounds
            // gives the list a size, so its layout manager binds rows and findViewByPosition can
            // return them; rows beyond 4000 px get no view.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            return list;
        });
    }

    /** The row at the position, laid out. */
    public static View row(RecyclerView list, int position) {
        // Null when the position has no laid-out view, e.g. a row past the 4000 px bound set in
        // waitForRowsIn.
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Taps the shown view on the activity's window whose text is the given one, as a finger does: the tap goes to
     * the first clickable view from the text up, and a disabled one takes it without acting. Fails if nothing shows
     * the text, or if what shows it measures 0 px.
     */
    public static void tapText(Activity activity, String text) {
        View view = shown(activity, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A 0 px view could not be hit by a real finger, so the tap fails instead of clicking it.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(text + " measures 0 px");
        }
        // Climbs parents until one is clickable and stops at the root; if even the root is not
        // clickable, nothing is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // A disabled clickable view takes the tap silently, as on a device, so the test sees no
        // change rather than an error.
        if (view.isClickable() && view.isEnabled()) {
            view.performClick();
        }
    }

    /** The shown view on the activity's window whose text is the given one, or null. */
    public static View shown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // The whole text must match exactly; hints and partial matches are not found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // the last drawn child is the one on top
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
