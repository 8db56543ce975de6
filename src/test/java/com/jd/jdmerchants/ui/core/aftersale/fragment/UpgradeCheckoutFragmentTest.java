/*
 * Checks the evidence form for an upgraded order. setUp registers the upgrade states, a one-row
 * list built from ROW and the photo upload answer. The first test goes from the list's 举证 into the
 * form: a photo is handed straight to the form's fragment, its upload is awaited, a description is
 * typed, and the submit body is checked for the row's ids, the upgrade ids and the large image
 * address. The second test builds the form directly from ROW and checks the empty-text and
 * too-long hints and the failure dialog. NATIVE graphics mode makes Robolectric's Bitmap real, so
 * the PNG written in pickPhoto holds actual image data.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeCheckoutActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeHomeActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 商家举证 for an upgraded order (J76): the row's 举证 opens the form, a picked photo is uploaded
 * and its address sent with the description and the order's upgrade ids; a missing or too long
 * description is refused, and a failed answer says so.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckoutFragmentTest {

    /**
     * One list row shared by both tests; its service, order, SKU, token and upgrade values are the
     * ones the submit must echo.
     */
    private static final String ROW = "{\"serviceid\":\"S-300\",\"token\":\"t-3\",\"orderid\":\"O-30\",\"skuid\":\"K-1\","
            + "\"updatestate\":\"待商家举证\",\"updatestateid\":\"31\",\"upgradeid\":\"U-9\",\"upgradetoken\":\"ut-9\"}";

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // A single upgrade state, id 31, which matches the row's updatestateid.
        backend.answer("vcm_servicelevelup", "{\"orderlist\":[{\"levelupid\":\"31\",\"levelupname\":\"待商家举证\"}]}");
        backend.answer("vcm_tasklist", "{\"tasknum\":\"1\",\"tasklist\":[" + ROW + "]}");
        // Upload answer with a small and a large address; the submit must use imglargeurl.
        backend.answer("vcm_submit_uptojdpic", "{\"imgurl\":\"http://img/s/1.png\",\"imglargeurl\":\"http://img/l/1.png\",\"imgno\":\"0\"}");
    }

    @Test
    public void evidenceSendsTheDescriptionThePhotoAndTheUpgradeIds() throws Exception {
        // The list is built directly with the home state extra; no backlog tile is involved here.
        UpgradeHomeActivity home = Robolectric.buildActivity(UpgradeHomeActivity.class,
                new Intent().putExtra("intent_key_home_state", "3")).setup().get();
        ModuleScreens.waitForRows(home, 1);
        ModuleScreens.tapText(home, "举证");
        // Polls for the started form, since the tap may only record the start after queued work
        // has run.
        Intent next = Launcher.waitFor("the evidence form", Launcher::nextStartedScreen);
        UpgradeCheckoutActivity form = Robolectric.buildActivity(UpgradeCheckoutActivity.class, next).setup().get();

        pickPhoto(form);
        // The upload must be requested before the description is typed.
        backend.await("vcm_submit_uptojdpic");
        // The count message confirms that one photo was taken in before the submit.
        Launcher.waitFor("the upload result", () -> Launcher.visibleTexts(form).contains("成功上传图片1张"));
        ((EditText) form.findViewById(R.id.et_remark)).setText("已寄回检测报告");
        ModuleScreens.tapText(form, "提交");

        // Service, order, token and upgrade values all come from the list row; wareid is the row's
        // skuid.
        JsonObject body = backend.await("vcm_checkoutjd").json();
        assertEquals("S-300", body.get("serviceid").getAsString());
        assertEquals("O-30", body.get("orderid").getAsString());
        assertEquals("K-1", body.get("wareid").getAsString());
        assertEquals("t-3", body.get("token").getAsString());
        assertEquals("U-9", body.get("upgradeid").getAsString());
        assertEquals("ut-9", body.get("upgradetoken").getAsString());
        assertEquals("已寄回检测报告", body.get("upremark").getAsString());
        // The file list holds the large image address from the upload answer, not the small one.
        assertEquals("http://img/l/1.png", body.getAsJsonArray("filelist").get(0).getAsString());
        Launcher.waitFor("the success dialog", () -> Launcher.visibleTexts(form).contains("提交举证成功！"));
    }

    @Test
    public void missingOrLongDescriptionIsRefusedAndAFailedAnswerIsShown() throws Exception {
        // The same row as the list, parsed directly, with the upgrade id and token passed as
        // separate extras.
        SaleServiceOrderModel row = new Gson().fromJson(ROW, SaleServiceOrderModel.class);
        Intent intent = new Intent().putExtra("extra_after_sale_model", row)
                .putExtra("intent_key_upgrade_id", "U-9").putExtra("intent_key_upgrade_token", "ut-9");
        UpgradeCheckoutActivity form = Robolectric.buildActivity(UpgradeCheckoutActivity.class, intent).setup().get();
        EditText remark = (EditText) form.findViewById(R.id.et_remark);

        // Empty description: the hint is shown and nothing is sent.
        ModuleScreens.tapText(form, "提交");
        Launcher.waitFor("the empty hint", () -> Launcher.visibleTexts(form).contains("请先填写问题描述！"));
        // new char[251] holds 251 NUL characters; replacing them gives 251 copies of 字, one over
        // the 250 limit named in the hint.
        remark.setText(new String(new char[251]).replace('\0', '字'));
        ModuleScreens.tapText(form, "提交");
        Launcher.waitFor("the length hint", () -> Launcher.visibleTexts(form).contains("问题描述不能超过250字！"));
        // Neither refused tap may have sent a submit.
        assertNull(backend.lastRequest("vcm_checkoutjd"));

        // Registered only after the validation checks; with result 1010 the form must show its
        // fixed failure text, which is what gets checked, not the answer's rtninfo.
        backend.answer("vcm_checkoutjd", "{\"result\":1010,\"rtninfo\":\"busy\"}");
        remark.setText("已寄回检测报告");
        ModuleScreens.tapText(form, "提交");
        backend.await("vcm_checkoutjd");
        Launcher.waitFor("the failure dialog", () -> Launcher.visibleTexts(form).contains("提交举证异常！请检查网络后再试！"));
    }

    /**
     * Skips the picker: writes a 40×30 PNG to a temporary file and hands its path to each
     * UpgradeCheckoutFragment through onActivityResult, with request code 1003, RESULT_OK and the
     * path list under select_result.
     */
    private void pickPhoto(UpgradeCheckoutActivity form) throws Exception {
        File photo = folder.newFile("photo.png");
        // try-with-resources closes the stream, so the file is complete before the fragment reads
        // it.
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The fragment is found by its type among the form's fragments, so the result reaches the
        // one that keeps the photo list.
        for (Fragment fragment : form.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpgradeCheckoutFragment) {
                fragment.onActivityResult(1003, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
            }
        }
    }
}
