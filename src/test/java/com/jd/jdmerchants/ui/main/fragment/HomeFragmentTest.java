/*
 * Opens the main screen with canned answers for every home request, then checks the home tab's
 * parts and the screens its taps start. The setup registers the answers and builds the sign-in
 * SDK. It then builds MainActivity, finds the home fragment and waits for all six home requests
 * before idling, so each test sees a bound dashboard. The static helpers lay a RecyclerView out at
 * a fixed size to reach an item by position, and they tap items, item children or texts, idling
 * the main looper after each. The category and function-editor tests reuse them.
 */
package com.jd.jdmerchants.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.model.response.main.model.BannerModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.common.ModuleActivity;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.ui.main.activity.MainActivity;
import com.jd.jdmerchants.ui.main.activity.MoreBacklogActivity;
import com.jd.jdmerchants.ui.main.activity.MoreFuncActivity;
import com.jd.jdmerchants.ui.main.activity.SaleDataChartActivity;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * J10, J11, J13–J15: the home tab shows what the server gives, and its sliders, chart and edit
 * links open the screens they lead to with the home's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Serves the home answers and records the save requests of the editor tests.
     */
    @Rule
    public AppBackend app = new AppBackend();

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        // Answers must be in place before the build, since the home requests them as it starts.
        answerHome();
        // what the start does before the main screen: the sign-in SDK is made
        ((JDMerchantsApplication) RuntimeEnvironment.getApplication()).initLoginSDK();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = Launcher.waitFor("the home tab", () -> findHome(main));
        // All six are awaited so no test races the binding of any part.
        for (String action : new String[]{"vcm_userfunclist", "vcm_backlog_category", "vcm_homeads",
                "vcm_saleslist", "vcm_noticelist", "vcm_information_tips"}) {
            app.await(action);
        }
        Launcher.idleMain();
        // Drops a screen started during the build, so each test's first nextStartedScreen is the
        // one its own tap causes.
        Launcher.nextStartedScreen();
    }

    @Test
    public void theDashboardShowsEveryPartTheServerGives() throws Exception {
        View view = home.getView();
        // 13 chosen functions: the first 11 by position, then 更多
        RecyclerView funcs = view.findViewById(R.id.rv_func_list);
        // The functions come with pos 13 down to 1, so by position the first is id 23 and the
        // eleventh id 13; eleven plus 更多 gives 12 items.
        assertEquals(12, funcs.getAdapter().getItemCount());
        List<String> texts = Launcher.visibleTexts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("功能23", "功能13", "更多")));
        // 功能12 has pos 12, one past the limit.
        assertTrue(!texts.contains("功能12"));
        // 5 to-dos: the first 4 by position, with their counts
        RecyclerView backlogs = view.findViewById(R.id.rv_backlog_list);
        // 待回复咨询 has backlogpos 5 and so stays off the home; counts show as the server gives them,
        // 3 and 1.
        assertEquals(4, backlogs.getAdapter().getItemCount());
        assertTrue(texts.containsAll(java.util.Arrays.asList("待回告采购单", "3", "待确认返佣单", "1")));
        assertTrue(!texts.contains("待回复咨询"));
        // ischart 2: the first brand's line over the months, zero where it has no value
        LineChart chart = view.findViewById(R.id.lc_other_data_chart);
        assertTrue(chart.isShown());
        // Three months against 品牌甲's data [10, 20] give points 10, 20 and 0: index 1 is 20, index
        // 2 the padded 0.
        LineDataSet line = chart.getData().getDataSets().get(0);
        assertEquals("品牌甲", line.getLabel());
        assertEquals(3, line.getValues().size());
        assertEquals(20f, line.getValues().get(1).getY(), 0f);
        assertEquals(0f, line.getValues().get(2).getY(), 0f);
        // the banner and the ad sliders hold the server's slides
        assertEquals("https://shop.example/spring", bannerOf(view, R.id.sl_banner).getTargetUrl());
        assertEquals("https://shop.example/ad", bannerOf(view, R.id.sl_advertising).getTargetUrl());
        // an unread count lights the bell
        assertEquals(R.drawable.icon_notify_with_data,
                shadowOf(main.getDefaultTitle().getRightDrawable()).getCreatedFromResId());
        // the ticker turns to the notice with its prefix
        TextSwitcher ticker = view.findViewById(R.id.ts_message_home);
        // A non-null tag on the switcher is taken as the sign that the ticker has content to read.
        Launcher.waitFor("the notice ticker", () -> ticker.getTag() != null);
        // Prefix and title are joined with no space between them.
        assertEquals("[公告]系统升级通知", ((TextView) ticker.getCurrentView()).getText().toString());
        // the laid-out home shows the banner and the functions in the window; a person taps a tile
        assertTrue(inWindow(view.findViewById(R.id.sl_banner)) && inWindow(funcs));
        ModuleScreens.tapText(main, "功能23");
        Intent module = Launcher.nextStartedScreen();
        assertEquals(ModuleActivity.class.getName(), module.getComponent().getClassName());
        assertEquals(23, ((FunctionModel) module.getSerializableExtra("extra_function_model")).getFuncId());
        // the to-dos below them are scrolled to
        view.scrollTo(0, view.findViewById(R.id.ll_backlog_grid_home).getTop());
        Launcher.idleMain();
        assertTrue(inWindow(backlogs));
        ModuleScreens.tapText(main, "待回告采购单");
        // 待回告采购单 has backlogid 11; its model travels under INTENT_EXTRA_BACKLOG_MODEL.
        assertEquals(11, ((BacklogModel) Launcher.nextStartedScreen()
                .getSerializableExtra("INTENT_EXTRA_BACKLOG_MODEL")).getBacklogId());
    }

    @Test
    public void aBannerOpensItsPageAndALoginAdGoesThroughThePassport() throws Exception {
        // The banner slide has mustlogin 0, so its URL opens directly, with the slide's desc, not
        // its title, as the page title.
        sliderView(R.id.sl_banner).performClick();
        Intent page = Launcher.nextStartedScreen();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://shop.example/spring", page.getStringExtra("extra_url"));
        assertEquals("春季活动", page.getStringExtra("extra_title"));

        sliderView(R.id.sl_advertising).performClick();
        Intent ad = Launcher.nextStartedScreen();
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        String url = ad.getStringExtra("extra_url");
        // The ad slide has mustlogin 1, so the target is wrapped: the URL holds a wjmpkey
        // parameter and ends with to= and the target URL-encoded.
        assertTrue(url, url.contains("?wjmpkey=") && url.endsWith("&to=https%3A%2F%2Fshop.example%2Fad"));
    }

    @Test
    public void allDataOpensTheChartOfEachPickedBrand() throws Exception {
        // The chart screen is built from the intent that 全部数据 starts, which carries the home's
        // sales data.
        tapText(main, "全部数据");
        Intent next = Launcher.nextStartedScreen();
        assertEquals(SaleDataChartActivity.class.getName(), next.getComponent().getClassName());
        SaleDataChartActivity chartScreen = Robolectric.buildActivity(SaleDataChartActivity.class, next).setup().get();
        Launcher.idleMain();
        LineChart chart = chartScreen.findViewById(R.id.lc_sale_data_detail);
        assertEquals(1, chart.getData().getDataSets().size());

        // Tapping a brand adds its line after the current ones; 品牌乙's data [5, 6, 7] puts 7 at
        // index 2.
        tapText(chartScreen, "品牌乙");
        assertEquals(2, chart.getData().getDataSets().size());
        assertEquals("品牌乙", chart.getData().getDataSets().get(1).getLabel());
        assertEquals(7f, chart.getData().getDataSets().get(1).getValues().get(2).getY(), 0f);
        // the last line shown can't be taken away
        tapText(chartScreen, "品牌甲");
        tapText(chartScreen, "品牌乙");
        assertEquals(1, chart.getData().getDataSets().size());
        assertEquals("品牌乙", chart.getData().getDataSets().get(0).getLabel());
    }

    @Test
    public void moreEditsTheFunctionsAndTheHomeGridFollows() throws Exception {
        RecyclerView funcs = home.getView().findViewById(R.id.rv_func_list);
        // Position 11 is 更多, right after the eleven functions.
        tap(funcs, 11);
        Intent next = Launcher.nextStartedScreen();
        assertEquals(MoreFuncActivity.class.getName(), next.getComponent().getClassName());
        MoreFuncActivity more = Robolectric.buildActivity(MoreFuncActivity.class, next).setup().get();
        Launcher.idleMain();
        RecyclerView selected = more.findViewById(R.id.rv_func_selected);
        // The editor receives the eleven shown functions as its selection.
        assertEquals(11, selected.getAdapter().getItemCount());

        tapText(more, "编辑");
        // Removes id 23; the ten left start with id 22, now at pos 0, since positions are counted
        // again from 0.
        tapChild(selected, 0, R.id.btn_func_edit);
        tapText(more, "完成");
        JsonArray sent = app.await("vcm_config_function").json().getAsJsonArray("functionlist");
        assertEquals(10, sent.size());
        assertEquals(22, sent.get(0).getAsJsonObject().get("functionid").getAsInt());
        assertEquals(0, sent.get(0).getAsJsonObject().get("pos").getAsInt());
        // the home grid is rebuilt from the saved list, with 更多 after it
        Launcher.idleMain();
        // Ten functions plus 更多 give 11 items.
        assertEquals(11, funcs.getAdapter().getItemCount());
    }

    @Test
    public void editOpensTheToDoEditorAndTheHomeTilesFollow() throws Exception {
        // 编辑 on the home opens the to-do editor with the four shown to-dos.
        tapText(main, "编辑");
        Intent next = Launcher.nextStartedScreen();
        assertEquals(MoreBacklogActivity.class.getName(), next.getComponent().getClassName());
        MoreBacklogActivity more = Robolectric.buildActivity(MoreBacklogActivity.class, next).setup().get();
        Launcher.idleMain();
        RecyclerView selected = more.findViewById(R.id.rv_func_selected);
        assertEquals(4, selected.getAdapter().getItemCount());

        tapText(more, "编辑");
        // Deletes the fourth to-do, id 22; ids 11, 12 and 21 are sent, so the third entry is 21.
        tapChild(selected, 3, R.id.btn_backlog_del);
        tapText(more, "完成");
        JsonArray sent = app.await("vcm_config_backlog").json().getAsJsonArray("backloglist");
        assertEquals(3, sent.size());
        assertEquals(21, sent.get(2).getAsJsonObject().get("backlogid").getAsInt());
        Launcher.idleMain();
        RecyclerView tiles = home.getView().findViewById(R.id.rv_backlog_list);
        assertEquals(3, tiles.getAdapter().getItemCount());
    }

    /**
     * getGlobalVisibleRect is true only when some part of the view lies inside the window.
     */
    private static boolean inWindow(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Reads the BannerModel the current slide keeps under HomeFragment.KEY_SLIDER_BANNER.
     */
    private BannerModel bannerOf(View view, int slider) {
        return (BannerModel) ((SliderLayout) view.findViewById(slider)).getCurrentSlider().getBundle()
                .getSerializable(HomeFragment.KEY_SLIDER_BANNER);
    }

    /**
     * The current slide's view, which takes the click that opens its target.
     */
    private View sliderView(int slider) {
        return ((SliderLayout) home.getView().findViewById(slider)).getCurrentSlider().getView();
    }

    public static void tap(RecyclerView list, int position) throws Exception {
        itemAt(list, position).performClick();
        Launcher.idleMain();
    }

    public static void tapChild(RecyclerView list, int position, int id) throws Exception {
        itemAt(list, position).findViewById(id).performClick();
        Launcher.idleMain();
    }

    /**
     * Measures and lays the list out at 1080x4000 pixels, tall enough for the items tapped here,
     * before asking its layout manager for the view at the position; a position not laid out gives
     * null.
     */
    public static View itemAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Finds and taps the text through ModuleScreens, then runs the work the tap posted.
     */
    public static void tapText(Activity activity, String text) throws Exception {
        ModuleScreens.tapText(activity, text);
        Launcher.idleMain();
    }

    /**
     * Looks inside the tab host's children first, then at top-level fragments; a fragment counts
     * only once its view exists, and null keeps waitFor polling.
     */
    static HomeFragment findHome(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainTabHostFragment) {
                for (Fragment inner : fragment.getChildFragmentManager().getFragments()) {
                    if (inner instanceof HomeFragment && inner.getView() != null) {
                        return (HomeFragment) inner;
                    }
                }
            }
            if (fragment instanceof HomeFragment && fragment.getView() != null) {
                return (HomeFragment) fragment;
            }
        }
        return null;
    }

    private void answerHome() throws Exception {
        StringBuilder funcs = new StringBuilder();
        // The same thirteen functions fill both lists: ids 11 to 23 with pos 13 down to 1, so
        // position order reverses id order.
        for (int i = 0; i < 13; i++) {
            funcs.append(i == 0 ? "" : ",").append("{\"functionid\":").append(11 + i)
                    .append(",\"name\":\"功能").append(11 + i).append("\",\"pos\":").append(13 - i).append('}');
        }
        app.answer("vcm_userfunclist", "{\"funclist\":[" + funcs + "],\"allfunclist\":[" + funcs + "]}");
        app.answer("vcm_backlog_category", "{\"backlogcatelist\":[{\"fid\":\"1\",\"fname\":\"采购\",\"flist\":["
                + "{\"backlogname\":\"待回告采购单\",\"backlogid\":11,\"backlogcount\":\"3\",\"backlogpos\":1}]}],"
                + "\"backloglist\":["
                + "{\"backlogname\":\"待回告采购单\",\"backlogid\":11,\"backlogcount\":\"3\",\"backlogpos\":1},"
                + "{\"backlogname\":\"退货单\",\"backlogid\":12,\"backlogcount\":\"0\",\"backlogpos\":2},"
                + "{\"backlogname\":\"待确认账单\",\"backlogid\":21,\"backlogcount\":\"5\",\"backlogpos\":3},"
                + "{\"backlogname\":\"待确认返佣单\",\"backlogid\":22,\"backlogcount\":\"1\",\"backlogpos\":4},"
                + "{\"backlogname\":\"待回复咨询\",\"backlogid\":61,\"backlogcount\":\"2\",\"backlogpos\":5}],"
                + "\"backlogiconlist\":[\"http://127.0.0.1:1/a.png\",\"http://127.0.0.1:1/b.png\","
                + "\"http://127.0.0.1:1/c.png\",\"http://127.0.0.1:1/d.png\"]}");
        app.answer("vcm_homeads", "{\"homeads\":[{\"title\":\"春季\",\"desc\":\"春季活动\",\"imgurl\":\"http://127.0.0.1:1/s.png\","
                + "\"targeturl\":\"https://shop.example/spring\",\"mustlogin\":0,\"loadbybrowser\":0}],"
                + "\"outerads\":[{\"title\":\"广告\",\"desc\":\"广告\",\"imgurl\":\"http://127.0.0.1:1/o.png\","
                + "\"targeturl\":\"https://shop.example/ad\",\"mustlogin\":1,\"loadbybrowser\":0}]}");
        // ischart 2 with three months; 品牌甲 has only two values and 品牌乙 has three.
        app.answer("vcm_saleslist", "{\"ischart\":2,\"saleslist\":{\"yearmonthlist\":[\"1月\",\"2月\",\"3月\"],"
                + "\"items\":[{\"brandname\":\"品牌甲\",\"data\":[10,20]},{\"brandname\":\"品牌乙\",\"data\":[5,6,7]}]}}");
        app.answer("vcm_noticelist", "{\"noticelist\":[{\"noticeid\":\"n1\",\"noticetitle\":\"系统升级通知\","
                + "\"prefix\":\"[公告]\",\"noticeurl\":\"https://shop.example/n1\",\"unread\":0}]}");
        app.answer("vcm_information_tips", "{\"busilist\":[{\"typeid\":1,\"count\":2}]}");
    }
}
