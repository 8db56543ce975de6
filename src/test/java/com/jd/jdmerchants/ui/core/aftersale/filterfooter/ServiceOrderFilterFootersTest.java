/*
 * Tests two parts of the after-sale detail screens. One is the memo tab on PendingDetailActivity,
 * reached by tapping the tab's words in turn. The other is the photo grid on the review form of
 * ModuleItemDetailActivity. Each screen is built straight from a SaleServiceOrderModel row parsed
 * with Gson, with the backend answered before setup so the detail requests find their answers. The
 * memo test checks that an empty memo stops at a toast with no request, then that a typed memo is
 * sent with the row's ids. The photo test writes a real PNG, passes its path in as a picker
 * result, and follows the grid's item count as photos are added and removed.
 */
package com.jd.jdmerchants.ui.core.aftersale.filterfooter;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The memo tab (J60) and the photos of the detail tab (J61) on the after-sale detail screens: on an
 * unresolved order's, opened by the tab's word, memos are listed and a new one is sent, an empty one
 * refused; on the review screen a picked photo is uploaded and shown, a shown one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderFilterFootersTest {

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();
    /**
     * Holds photo.png, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void memosAreListedAndANewOneIsSent() throws Exception {
        // The memo history is requested along with the detail, which is why it is awaited before
        // any tab is tapped.
        backend.answer("vcm_servicememohislist", "{\"servicememohislist\":[{\"source\":\"商家\",\"time\":\"2026-12-01\",\"content\":\"已联系客户\"}]}");
        Activity detail = openUnresolved();
        backend.await("vcm_servicememohislist");
        // Tapping 备注 switches to the memo tab, then 历史备注 lists the history. idleMain between the
        // taps lets the tab switch settle.
        ModuleScreens.tapText(detail, "备注");
        idleMain();
        ModuleScreens.tapText(detail, "历史备注");
        Launcher.waitFor("the memo history", () -> Launcher.visibleTexts(detail).contains("已联系客户"));

        // 填写备注 shows the entry form; submitting it empty gives the toast and sends no
        // vcm_submitservicememo.
        ModuleScreens.tapText(detail, "填写备注");
        idleMain();
        ModuleScreens.tapText(detail, "提交");
        idleMain();
        assertEquals("请输入备注信息", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastRequest("vcm_submitservicememo"));

        ((EditText) detail.findViewById(R.id.ed_service_order_memo_content)).setText("客户同意换货");
        ModuleScreens.tapText(detail, "提交");
        JsonObject body = backend.await("vcm_submitservicememo").json();
        assertEquals("客户同意换货", body.get("servicememoinfo").getAsString());
        // Both ids come from the row passed in the intent: serviceid "S-1" and applicationid
        // "A-1".
        assertEquals("S-1", body.get("serviceid").getAsString());
        assertEquals("A-1", body.get("applicationid").getAsString());
        // The lambda returns null until the toast matches, so the wait keeps polling until then.
        Launcher.waitFor("the success", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void aPickedPhotoIsUploadedAndAShownOneDeleted() throws Exception {
        backend.answer("vcm_submitservicepic", "{\"imgurl\":\"http://img/s/2.png\",\"imglargeurl\":\"http://img/l/2.png\",\"imgno\":\"0\"}");
        // One photo is already attached, so the grid starts with two items: that photo at position
        // 0 and the add cell at position 1.
        ModuleItemDetailActivity review = openReview("{\"serviceprdlist\":[],\"imgsmalllist\":[{\"imgurl\":\"http://img/s/1.png\"}],"
                + "\"imglargelist\":[\"http://img/l/1.png\"]}");
        RecyclerView photos = (RecyclerView) review.findViewById(R.id.recycler_account_info);
        Launcher.waitFor("the shown photo", () -> photos.getAdapter().getItemCount() >= 2 ? true : null);
        // A RecyclerView creates item views only once it is measured and laid out; without this,
        // findViewByPosition returns null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 2000);

        photos.getLayoutManager().findViewByPosition(1).findViewById(R.id.img_suggestion_add).performClick();
        Intent picker = Launcher.waitFor("the picker", Launcher::nextStartedScreen);
        assertNotNull(picker);
        // The upload sends the picked file's content under "file", so a real, non-empty 40x30 PNG
        // is written first.
        File photo = folder.newFile("photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker screen is skipped. Its result, request code 1001 with the path under
        // select_result, is handed straight to the detail fragment.
        Fragment detail = review.getSupportFragmentManager().getFragments().get(0);
        detail.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        JsonObject upload = backend.await("vcm_submitservicepic").json();
        // The upload names the row's serviceid "S-1".
        assertEquals("S-1", upload.get("serviceid").getAsString());
        assertTrue(upload.get("file").getAsString().length() > 0);
        // After the upload the grid holds two photos plus the add cell, which is three items.
        Launcher.waitFor("the uploaded photo", () -> photos.getAdapter().getItemCount() >= 3 ? true : null);

        backend.answer("vcm_delservicepic", "{\"result\":1000}");
        // The layout is run again so the new items have views before one is clicked.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 2000);
        photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_item_submit_cancel).performClick();
        JsonObject delete = backend.await("vcm_delservicepic").json();
        // Deleting position 0 removes the original photo, and the request names that photo's small
        // URL.
        assertEquals("http://img/s/1.png", delete.get("imgurl").getAsString());
        // The grid drops back to two items: the uploaded photo and the add cell.
        Launcher.waitFor("the photo removed", () -> photos.getAdapter().getItemCount() == 2 ? true : null);
    }

    /** The review screen, the one detail screen that lets photos be added. */
    private ModuleItemDetailActivity openReview(String customerDetail) throws Exception {
        backend.answer("vcm_servicecustomdetail", customerDetail);
        backend.answer("vcm_serviceinfo", "{\"serviceid\":\"S-1\",\"state\":\"待审核\",\"uptojd\":\"0\"}");
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"orderid\":\"O-1\","
                + "\"token\":\"t-1\"}", SaleServiceOrderModel.class);
        // The state is set through the setter after parsing. This value is what makes
        // ModuleItemDetailActivity open as the review screen.
        row.setServiceState("10001");
        return Robolectric.buildActivity(ModuleItemDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class).putExtra("extra_module_item", row))
                .setup().get();
    }

    private PendingDetailActivity openUnresolved() throws Exception {
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        // The pending screen reads its detail from its own action, vcm_serviceinfo_pending; both
        // answers are in place before setup.
        backend.answer("vcm_serviceinfo_pending", "{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"state\":\"未解决\"}");
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"token\":\"t-1\"}",
                SaleServiceOrderModel.class);
        PendingDetailActivity activity = Robolectric.buildActivity(PendingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PendingDetailActivity.class)
                        .putExtra("intent_key_pending_home_model", row)).setup().get();
        // Waits for the detail request and idles so its answer is bound before any tab is tapped.
        backend.await("vcm_serviceinfo_pending");
        idleMain();
        return activity;
    }
}
