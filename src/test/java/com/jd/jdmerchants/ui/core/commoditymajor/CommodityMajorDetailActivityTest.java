/*
 * Checks the main-image detail screen in its read-only and edit display types, and the submit the
 * edit type sends. open builds the screen from a list row; openOwnProduct builds it from an own
 * product row, and editOwnProduct taps 编辑 there and builds the edit screen from the intent that
 * tap starts. The submit body is checked for brand, category, image order and per-image position
 * and primary flags. On success the edit screen and the screen it came from both close; a refused
 * answer leaves the edit screen open and toasts the server's message.
 */
package com.jd.jdmerchants.ui.core.commoditymajor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel;
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity.DisplayType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J93 and J94: a main-image request shows its images; a rejected one is edited and submitted. An
 * own product that may be edited is submitted the same way; a refused submit keeps the edit screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityMajorDetailActivityTest {

    /**
     * One sub-sku with two images, each with a small and a big url; openOwnProduct reuses this
     * text with isedit "1" inserted before coverid.
     */
    private static final String DETAIL = "{\"coverid\":\"v1\",\"skuid\":\"9001\",\"skuname\":\"Kettle\",\"extentedit\":\"1\",\"isrectimg\":\"0\","
            + "\"squateskulist\":[{\"subskuid\":\"9001\",\"subskuname\":\"Kettle\",\"size\":\"1L\",\"color\":\"white\",\"imageurllist\":["
            + "{\"imageurl\":\"http://img.example/a.jpg\",\"bigimageurl\":\"http://img.example/A.jpg\"},"
            + "{\"imageurl\":\"http://img.example/b.jpg\",\"bigimageurl\":\"http://img.example/B.jpg\"}]}]}";

    @Rule
    public AppBackend app = new AppBackend();

    /**
     * Packs the display type and a row with coverid v1, brand b7 and category c5 into the extras
     * via getBundle, as the list row does.
     */
    private CommodityMajorDetailActivity open(DisplayType type) {
        CommodityMajorHomeModel rejected = new Gson().fromJson(
                "{\"coverid\":\"v1\",\"skuid\":\"9001\",\"statusid\":\"303\",\"brandid\":\"b7\",\"categoryid\":\"c5\"}", CommodityMajorHomeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityMajorDetailActivity.class)
                .putExtras(CommodityMajorDetailActivity.getBundle(new CommodityMajorDetailActivity.Messenger(type, rejected)));
        return Robolectric.buildActivity(CommodityMajorDetailActivity.class, intent).setup().get();
    }

    @Test
    public void rejectedRequestShowsItsImagesAndOffersEditing() throws Exception {
        app.answer("vcm_commodity_cover_detail", DETAIL);
        CommodityMajorDetailActivity activity = open(DisplayType.READABLE_COMMODITY_MAJOR);

        // The detail request is keyed by the row's coverid.
        assertEquals("v1", app.await("vcm_commodity_cover_detail").json().get("coverid").getAsString());
        ModuleScreens.waitForRowsIn(activity, R.id.recyclerCommodityMajorDetailSquare, 2);
        Launcher.waitFor("the sku", () -> Launcher.visibleTexts(activity).contains("9001"));

        // 编辑 starts a new CommodityMajorDetailActivity for editing instead of switching this one
        // in place.
        ModuleScreens.tapText(activity, "编辑");
        Intent edit = Launcher.waitFor("the edit screen", Launcher::nextStartedScreen);
        assertEquals(CommodityMajorDetailActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void editSubmitsTheImagesInTheirOrder() throws Exception {
        app.answer("vcm_commodity_cover_detail", DETAIL);
        // The editable type fetches the same detail and fills the edit grid instead of the
        // read-only one.
        CommodityMajorDetailActivity activity = open(DisplayType.EDITABLE_COMMODITY_MAJOR);
        app.await("vcm_commodity_cover_detail");
        ModuleScreens.waitForRowsIn(activity, R.id.recyclerCommodityMajorEditSquare, 2);

        ModuleScreens.tapText(activity, "提交");
        BackendStandIn.Request submit = app.await("vcm_commodity_cover_submit");
        JsonObject sent = submit.json();
        // brandid comes from the opening row, because the detail answer carries no brand id.
        assertEquals("b7", sent.get("brandid").getAsString());
        JsonObject square = sent.getAsJsonArray("squateskulist").get(0).getAsJsonObject();
        // The second image keeps its place: its position is its index "1" and it is not primary.
        JsonObject second = square.getAsJsonArray("imageurllist").get(1).getAsJsonObject();
        assertEquals("http://img.example/b.jpg", second.get("imageurl").getAsString());
        assertEquals("1", second.get("position").getAsString());
        assertEquals("0", second.get("isprimary").getAsString());
        // Only the toast is checked here, not whether this screen closes.
        Launcher.waitFor("the success message", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownProductIsEditedFromItsImagesAndSubmitted() throws Exception {
        // watch is the read-only own product screen; edit is the screen its 编辑 starts.
        CommodityMajorDetailActivity watch = openOwnProduct();
        CommodityMajorDetailActivity edit = editOwnProduct(watch);

        ModuleScreens.tapText(edit, "提交");
        JsonObject sent = app.await("vcm_commodity_cover_submit").json();
        // Brand and category come from the own product row, ob3 and oc4.
        assertEquals("ob3", sent.get("brandid").getAsString());
        assertEquals("oc4", sent.get("categoryid").getAsString());
        JsonObject square = sent.getAsJsonArray("squateskulist").get(0).getAsJsonObject();
        assertEquals("9001", square.get("subskuid").getAsString());
        // Big urls are sent alongside the small ones, in the detail's order.
        assertEquals("http://img.example/B.jpg", square.getAsJsonArray("imageurllist").get(1).getAsJsonObject().get("bigimageurl").getAsString());
        // A successful submit finishes the edit screen and also the read-only screen that opened
        // it.
        Launcher.waitFor("the edit screen closed", edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void aRefusedSubmitKeepsTheEditScreenAndSaysWhy() throws Exception {
        // A result of 1001 makes the submit a refusal, and its rtnmsg is what the toast must show.
        app.answer("vcm_commodity_cover_submit", "{\"result\":1001,\"rtnmsg\":\"图片尺寸不符\"}");
        CommodityMajorDetailActivity edit = editOwnProduct(openOwnProduct());

        ModuleScreens.tapText(edit, "提交");
        app.await("vcm_commodity_cover_submit");
        Launcher.waitFor("the message", () -> "图片尺寸不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    /** An own product's main images, opened with the extras its row's 主图 passes. */
    private CommodityMajorDetailActivity openOwnProduct() throws Exception {
        // isedit "1" marks the own product as editable, which is what makes 编辑 appear.
        app.answer("vcm_own_commodity_detail", DETAIL.replace("{\"coverid\"", "{\"isedit\":\"1\",\"coverid\""));
        MineCommodityHomeModel own = new Gson().fromJson("{\"commodityid\":\"m1\",\"skuid\":\"9001\",\"skuname\":\"Kettle\","
                + "\"brandid\":\"ob3\",\"categoryid\":\"oc4\",\"isgaea\":\"0\"}", MineCommodityHomeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityMajorDetailActivity.class)
                .putExtras(CommodityMajorDetailActivity.getBundle(new CommodityMajorDetailActivity.Messenger(DisplayType.READABLE_COMMODITY_MINE, own)));
        CommodityMajorDetailActivity watch = Robolectric.buildActivity(CommodityMajorDetailActivity.class, intent).setup().get();
        // The own product detail is requested by skuid rather than by coverid.
        assertEquals("9001", app.await("vcm_own_commodity_detail").json().get("skuid").getAsString());
        ModuleScreens.waitForRowsIn(watch, R.id.recyclerCommodityMajorDetailSquare, 2);
        return watch;
    }

    /** 编辑, once the own product is known to be editable, and the edit screen it opens. */
    private CommodityMajorDetailActivity editOwnProduct(CommodityMajorDetailActivity watch) throws Exception {
        // 编辑 appears only after the detail answer is applied, so the tap waits for it before
        // idling the main looper.
        Launcher.waitFor("the edit entry", () -> Launcher.visibleTexts(watch).contains("编辑"));
        Launcher.idleMain();
        ModuleScreens.tapText(watch, "编辑");
        Intent intent = Launcher.waitFor("the edit screen", Launcher::nextStartedScreen);
        CommodityMajorDetailActivity edit = Robolectric.buildActivity(CommodityMajorDetailActivity.class, intent).setup().get();
        ModuleScreens.waitForRowsIn(edit, R.id.recyclerCommodityMajorEditSquare, 2);
        return edit;
    }
}
