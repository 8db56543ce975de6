/*
 * Checks what the main-image edit screen submits after its grids are changed. open builds the
 * screen with a display type and a payload, and after setup it idles the main looper. await and
 * awaitItems poll by sleeping on the test thread and idling the looper until a request or row
 * count appears. The first test edits a major request: it drags one image ahead of another, adds
 * an uploaded image through the picture SDK's static callback, then checks the submitted order,
 * the positions and the primary flags. The second test opens an own product with its detail
 * already supplied and checks that no detail request is made.
 */
package com.jd.jdmerchants.ui.core.commoditymajor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailInfo;
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailModel;
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeModel;
import com.jd.jdmerchants.model.core.commoditymajor.MajorImageModel;
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel;
import com.jd.jdmerchants.stub.BackendStandIn;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.ui.core.commoditymajor.activity.CommodityMajorDetailActivity;
import com.jd.picturemaster.base.MasterConstant;
import com.jd.picturemaster.view.activity.SdkProcessHomeActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J94: the main-image edit screen sends its grids, in their on-screen order, with the Action
 * vcm_commodity_cover_submit.
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityMajorDetailEditFragmentTest {

    /**
     * One sub-sku s1 with two square images at positions 0 and 1, one rectangle image and an empty
     * transparency list.
     */
    private static final String DETAIL = "{\"coverid\":\"c1\",\"skuid\":\"100\",\"skuname\":\"电视\",\"category\":\"家电\","
            + "\"brand\":\"牌\",\"isrectimg\":\"0\",\"salestate\":\"1\",\"isedit\":\"1\","
            + "\"squateskulist\":[{\"subskuid\":\"s1\",\"subskuname\":\"黑\",\"size\":\"55\",\"color\":\"黑\",\"imageurllist\":["
            + "{\"imageurl\":\"http://img/a/n0/1.jpg\",\"bigimageurl\":\"http://img/a/big/1.jpg\",\"isprimary\":\"1\",\"position\":\"0\"},"
            + "{\"imageurl\":\"http://img/a/n0/2.jpg\",\"bigimageurl\":\"http://img/a/big/2.jpg\",\"isprimary\":\"0\",\"position\":\"1\"}]}],"
            + "\"rectskulist\":[{\"subskuid\":\"s1\",\"subskuname\":\"黑\",\"size\":\"55\",\"color\":\"黑\",\"imageurllist\":["
            + "{\"imageurl\":\"http://img/a/n0/r.jpg\",\"bigimageurl\":\"http://img/a/big/r.jpg\"}]}],"
            + "\"tansparencyskulist\":[]}";

    @Rule
    public AppBackend app = new AppBackend();

    private ActivityController<CommodityMajorDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every test gets this detail answer; the second test asserts it is never requested.
        app.answer("vcm_commodity_cover_detail", DETAIL);
    }

    @After
    public void tearDown() {
        // The first test reads this static callback after tapping the add cell; clearing it keeps
        // one test's callback from reaching the next.
        MasterConstant.callBack = null;
    }

    private CommodityMajorDetailActivity open(CommodityMajorDetailActivity.DisplayType type, Object any) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityMajorDetailActivity.class);
        intent.putExtras(CommodityMajorDetailActivity.getBundle(new CommodityMajorDetailActivity.Messenger(type, any)));
        controller = Robolectric.buildActivity(CommodityMajorDetailActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        // Runs the main-thread tasks due within the next 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Tries up to 300 rounds, each sleeping 10 ms and then idling, so answers handled on other
     * threads get delivered; it returns null if the request never appears.
     */
    private BackendStandIn.Request await(String action) throws InterruptedException {
        for (int i = 0; i < 300 && app.lastRequest(action) == null; i++) {
            Thread.sleep(10);
            idle();
        }
        return app.lastRequest(action);
    }

    /**
     * The same polling for an item count; it returns silently on timeout, so callers must assert
     * the count themselves.
     */
    private static void awaitItems(RecyclerView recyclerView, int count) throws InterruptedException {
        for (int i = 0; i < 300 && recyclerView.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /**
     * Depth-first search of the view tree that returns the first TextView whose characters equal
     * text, or null.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject image(JsonObject model, int index) {
        return model.getAsJsonArray("imageurllist").get(index).getAsJsonObject();
    }

    @Test
    public void reorderedAndUploadedImagesAreSubmittedInScreenOrderAndTheScreenCloses() throws Exception {
        // A list row whose category cat-9 and brand brand-7 must reappear in the submit body.
        CommodityMajorHomeModel row = new CommodityMajorHomeModel("c1", "100", "2024-01-01", "电视", "驳回", "303", "1",
                "cat-9", "brand-7", "家电", "牌");
        CommodityMajorDetailActivity activity = open(CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MAJOR, row);

        JsonObject detailParams = await("vcm_commodity_cover_detail").json();
        assertEquals("c1", detailParams.get("coverid").getAsString());
        // typeid "1" is what this editable major type sends with its detail request.
        assertEquals("1", detailParams.get("typeid").getAsString());

        RecyclerView square = (RecyclerView) activity.findViewById(R.id.recyclerCommodityMajorEditSquare);
        awaitItems(square, 3);
        // two images and the add cell after them
        assertEquals(3, square.getAdapter().getItemCount());
        // isrectimg "0": no rectangle section, and none is sent
        assertEquals(View.GONE, activity.findViewById(R.id.containerCommodityMajorEditRectangle).getVisibility());

        // drag the second image to the front
        square.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // Laying out at 900 px wide creates the holders for positions 0 to 2;
        // findViewHolderForAdapterPosition returns null for holders that were not laid out.
        square.layout(0, 0, 900, square.getMeasuredHeight());
        ((com.chad.library.adapter.base.BaseItemDraggableAdapter) square.getAdapter()).onItemDragMoving(
                square.findViewHolderForAdapterPosition(1), square.findViewHolderForAdapterPosition(0));

        // the add cell opens the picture SDK, whose uploaded url joins the end of this grid
        ((ViewGroup) square.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // The add cell starts SdkProcessHomeActivity, and the upload comes back through
        // MasterConstant.callBack rather than an activity result.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SdkProcessHomeActivity.class.getName(), started.getComponent().getClassName());
        MasterConstant.callBack.onUploadSuccess("http://img30.example/merchants/jfs/t1/new.png");

        findText(activity.getWindow().getDecorView(), "提交").performClick();
        BackendStandIn.Request submit = await("vcm_commodity_cover_submit");
        assertNotNull(submit);

        JsonObject body = submit.json();
        assertEquals("brand-7", body.get("brandid").getAsString());
        assertEquals("cat-9", body.get("categoryid").getAsString());
        // Empty sections are still sent as arrays, so getAsJsonArray finds them.
        assertEquals(0, body.getAsJsonArray("rectskulist").size());
        assertEquals(0, body.getAsJsonArray("tansparencyskulist").size());
        JsonArray squares = body.getAsJsonArray("squateskulist");
        assertEquals(1, squares.size());
        JsonObject sku = squares.get(0).getAsJsonObject();
        assertEquals("s1", sku.get("subskuid").getAsString());
        // After the drag, the image that was second is sent first, so the order is the old second,
        // the old first, then the upload.
        assertEquals("http://img/a/big/2.jpg", image(sku, 0).get("bigimageurl").getAsString());
        assertEquals("http://img/a/big/1.jpg", image(sku, 1).get("bigimageurl").getAsString());
        assertEquals("http://img30.example/merchants/jfs/t1/new.png", image(sku, 2).get("bigimageurl").getAsString());
        // the uploaded image shows its small picture: the path's first part becomes "n2"
        assertEquals("http://img30.example/n2/jfs/t1/new.png", image(sku, 2).get("imageurl").getAsString());
        // position is rewritten to each image's index and only index 0 is primary, so the dragged
        // image becomes the primary one.
        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i), image(sku, i).get("position").getAsString());
            assertEquals(i == 0 ? "1" : "0", image(sku, i).get("isprimary").getAsString());
        }

        // the screen closes once the server's answer has come back
        Launcher.waitFor("the screen to close", activity::isFinishing);
    }

    @Test
    public void mineCommodityEditsTheCarriedDetailWithoutAskingAgain() throws Exception {
        // An own product row whose list category 列表类 and brand brand-1 feed the screen and the
        // submit.
        MineCommodityHomeModel row = new MineCommodityHomeModel("m1", "200", "2024-01-01", "冰箱", "已上架", "",
                "列表牌", "列表类", "cat-1", "brand-1", "0");
        // The carried detail has one rectangle sku s2 with a single image and empty square and
        // transparency lists.
        CommodityMajorDetailInfo detail = new CommodityMajorDetailInfo("", "200", "冰箱", "", "", "0", "1", "", "0", "", "1", "1",
                Collections.<CommodityMajorDetailModel>emptyList(),
                Collections.singletonList(new CommodityMajorDetailModel("s2", "白", "", "白",
                        Arrays.asList(new MajorImageModel("http://img/b/n0/r.jpg", "http://img/b/big/r.jpg", "0", "0", "")))),
                Collections.<CommodityMajorDetailModel>emptyList());
        // CarryData supplies both the row and a ready detail, so the screen must fill from them
        // without requesting the detail.
        CommodityMajorDetailActivity activity = open(CommodityMajorDetailActivity.DisplayType.EDITABLE_COMMODITY_MINE,
                new CommodityMajorDetailEditFragment.CarryData(row, detail));

        // The category shown comes from the row's list category.
        assertEquals("列表类", ((TextView) activity.findViewById(R.id.tvCommodityMajorDetailCategory)).getText().toString());
        RecyclerView rectangle = (RecyclerView) activity.findViewById(R.id.recyclerCommodityMajorEditRectangle);
        // salestate "0": the rectangle image can't be changed, so it has no add cell
        assertEquals(1, rectangle.getAdapter().getItemCount());

        findText(activity.getWindow().getDecorView(), "提交").performClick();
        JsonObject body = await("vcm_commodity_cover_submit").json();
        // Checked after submit, so null proves no detail request was made at any point.
        assertNull(app.lastRequest("vcm_commodity_cover_detail"));
        assertEquals("brand-1", body.get("brandid").getAsString());
        assertEquals(0, body.getAsJsonArray("squateskulist").size());
        JsonObject sku = body.getAsJsonArray("rectskulist").get(0).getAsJsonObject();
        assertEquals("s2", sku.get("subskuid").getAsString());
        // The carried rectangle image is sent back unchanged, with its big url.
        assertEquals("http://img/b/big/r.jpg", image(sku, 0).get("bigimageurl").getAsString());
    }
}
