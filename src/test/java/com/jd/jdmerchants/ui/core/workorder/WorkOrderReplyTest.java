/*
 * Covers actions on a single work order in the shared detail screen. openFromList builds the
 * detail from a list-row model and waits for its content; openHistory continues to the reply
 * history. The tests reject with confirm and see success or failure, and reply with both business
 * types, typed text and a photo uploaded beforehand. Others open a PDF attachment through the
 * download manager and check that a reply with only the first business type is refused. setUp
 * answers the detail and the history; each test adds its own answers for business types, upload,
 * submit or reject before the screens ask for them.
 */
package com.jd.jdmerchants.ui.core.workorder;

import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderActivity;
import com.lidong.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A work order opened from the work-order list: 驳回 and its confirm reject it (J35); 回复 opens its
 * reply history, whose PDF attachment opens in the PDF reader, and 回复 there sends the reply with the
 * chosen business types, the text and the photos uploaded first, then the history is asked again (J36).
 * A first business type without the second is refused; a failed reject is told.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderReplyTest {

    /**
     * The attachment URL in the history answer; the PDF test checks that the download request
     * carries it unchanged.
     */
    private static final String PDF_URL = "http://127.0.0.1:18080/files/guide.pdf";

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    /**
     * Holds the generated photo file for the test that uploads it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // deptid and the single first-level business type here are what the business-type request
        // and the reply body must echo.
        backend.answer("vcm_wodetail", "{\"woid\":\"W-1\",\"wono\":\"N-100\",\"wocontent\":\"屏幕坏了\",\"wotype\":\"待回复\","
                + "\"wotypeid\":\"0\",\"orderno\":\"O-7\",\"deptid\":\"D-3\",\"isreply\":0,"
                + "\"wobusilist\":[{\"wobusiid\":\"B-1\",\"wobusiname\":\"物流问题\"}]}");
        // The history has one entry whose attachment is PDF_URL with filetype 2, and one entry
        // with source -1. The PDF test expects a single row from these two.
        backend.answer("vcm_woreplylist", "{\"woreplylist\":[{\"source\":1,\"provider\":\"客服\",\"content\":\"请看附件\","
                + "\"filelist\":[{\"fileurl\":\"" + PDF_URL + "\",\"filetype\":2}]},{\"source\":-1,\"content\":\"内部备注\"}]}");
    }

    @Test
    public void rejectConfirmedSendsTheOrderAndClosesTheDetail() throws Exception {
        ModuleItemDetailActivity detail = openFromList();

        // Reject opens a confirm dialog. The next tap idles first, so the dialog's confirm text is
        // laid out and can be found.
        tap(detail, "驳回");
        tap(detail, "确认");

        JsonObject body = backend.await("vcm_woreject").json();
        assertEquals("W-1", body.get("woid").getAsString());
        assertEquals("N-100", body.get("wono").getAsString());
        // The success text is polled because it appears only after the reject response is handled.
        Launcher.waitFor("the success message", () -> visibleTexts(detail).contains("工单驳回成功！"));
    }

    @Test
    public void replyWithBusinessTypesAndAnUploadedPhotoIsSentAndTheHistoryAskedAgain() throws Exception {
        WorkOrderHistoryActivity history = openHistory(openFromList());
        // Added after the history has opened but before the reply screen asks for them.
        backend.answer("vcm_wobusitype", "{\"wobusitypelist\":[{\"wobusiid\":\"B-11\",\"wobusiname\":\"包装破损\"}]}");
        backend.answer("vcm_submit_uptojdpic", "{\"imglargeurl\":\"http://img/large/1.png\",\"imgno\":\"0\"}");
        backend.answer("vcm_submitworeply", "{\"isreply\":1}");

        tap(history, "回复");
        Intent next = Launcher.waitFor("the reply screen", Launcher::nextStartedScreen);
        WorkOrderReplyActivity reply = Robolectric.buildActivity(WorkOrderReplyActivity.class, next).setup().get();
        // Choosing the first-level type triggers the second-level request, which carries that
        // type's id B-1 and the detail's deptid D-3.
        tap(reply, "一级业务类型");
        tap(reply, "物流问题");
        JsonObject types = backend.await("vcm_wobusitype").json();
        assertEquals("B-1", types.get("busiid").getAsString());
        assertEquals("D-3", types.get("deptid").getAsString());
        tap(reply, "二级业务类型");
        tap(reply, "包装破损");
        Launcher.idleMain();

        // Waits for at least one cell in the photo grid and taps the image in the first; that
        // starts the photo picker.
        RecyclerView photos = ModuleScreens.waitForRowsIn(reply, R.id.rv_img_grid, 1);
        ModuleScreens.row(photos, 0).findViewById(R.id.img_upgrade).performClick();
        Intent pick = Launcher.nextStartedScreen();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo().getPath());
        // Feeds the picker's result back through the shadow as if the one file had been chosen.
        // The screen then uploads it at once, before any reply is sent.
        shadowOf(reply).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT, picked));
        // The upload body carries the image as a non-empty file field.
        assertTrue(backend.await("vcm_submit_uptojdpic").json().get("file").getAsString().length() > 0);
        // The 1/5 counter text appears once the uploaded photo is added to the grid.
        Launcher.waitFor("the uploaded photo", () -> visibleTexts(reply).contains("1/5"));

        ((EditText) reply.findViewById(R.id.et_content)).setText("已补发");
        // 回复 here opens a confirm dialog, and 确认 sends the reply.
        tap(reply, "回复");
        tap(reply, "确认");

        JsonObject sent = backend.await("vcm_submitworeply").json();
        assertEquals("W-1", sent.get("woid").getAsString());
        assertEquals("N-100", sent.get("wono").getAsString());
        assertEquals("已补发", sent.get("replycontent").getAsString());
        // wotypeid 0 comes from the detail answer; the second type's id and name come from this
        // test's business-type answer.
        assertEquals("0", sent.get("wotypeid").getAsString());
        assertEquals("B-1", sent.get("wofirbusiid").getAsString());
        assertEquals("B-11", sent.get("wosecbusiid").getAsString());
        assertEquals("包装破损", sent.get("wosecbusiname").getAsString());
        JsonObject file = sent.getAsJsonArray("filelist").get(0).getAsJsonObject();
        assertEquals("http://img/large/1.png", file.get("fileurl").getAsString());
        // The uploaded photo goes out with the large URL from the upload answer and filetype 1.
        assertEquals(1, file.get("filetype").getAsInt());
        Launcher.waitFor("the success message", () -> visibleTexts(reply).contains("回复成功！"));
        // The history screen asks again after the reply succeeds, so the count of history requests
        // reaches 2: one on opening and one afterwards.
        Launcher.waitFor("the history asked again", () -> backend.requests().stream()
                .filter(r -> r.action.equals("vcm_woreplylist")).count() == 2);
    }

    @Test
    public void aPdfAttachmentOfTheHistoryOpensInThePdfReader() throws Exception {
        WorkOrderHistoryActivity history = openHistory(openFromList());
        RecyclerView rows = ModuleScreens.waitForRowsIn(history, R.id.rv_history_work_history, 1);
        // Two history entries yield one row, so the entry with source -1 is not listed.
        assertEquals(1, rows.getAdapter().getItemCount());
        TextView content = (TextView) ModuleScreens.row(rows, 0).findViewById(R.id.tv_content_work_history);
        // The attachment label follows the content after a blank line and carries a ClickableSpan.
        assertEquals("请看附件\n\nPDF附件", content.getText().toString());

        ClickableSpan[] attachments = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        // Calls the span's onClick directly instead of working out a touch position inside the
        // text.
        attachments[0].onClick(content);

        Intent next = Launcher.nextStartedScreen();
        assertEquals(PDFReaderActivity.class.getName(), next.getComponent().getClassName());
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, next).setup().get();
        // The reader enqueues exactly one download, and that download's URI must equal PDF_URL.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) reader.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals(PDF_URL, shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void aReplyNeedsTheSecondBusinessTypeOnceTheFirstIsChosen() throws Exception {
        // This test skips the detail screen and builds the reply screen from a parsed model, so
        // only the business-type request needs an answer.
        backend.answer("vcm_wobusitype", "{\"wobusitypelist\":[{\"wobusiid\":\"B-11\",\"wobusiname\":\"包装破损\"}]}");
        WorkOrderDetailModel order = new Gson().fromJson("{\"woid\":\"W-1\",\"wono\":\"N-100\",\"wotypeid\":\"0\","
                + "\"wobusilist\":[{\"wobusiid\":\"B-1\",\"wobusiname\":\"物流问题\"}]}", WorkOrderDetailModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkOrderReplyActivity.class)
                .putExtra("extra_module_item", order);
        WorkOrderReplyActivity reply = Robolectric.buildActivity(WorkOrderReplyActivity.class, intent).setup().get();
        tap(reply, "一级业务类型");
        tap(reply, "物流问题");
        // Waiting for the second-level types means the first choice has been applied before the
        // reply is tried.
        backend.await("vcm_wobusitype");

        ((EditText) reply.findViewById(R.id.et_content)).setText("已补发");
        tap(reply, "回复");
        Launcher.idleMain();

        // The warning text appears and the confirm question does not, so the check runs before the
        // confirm dialog would open.
        assertTrue(visibleTexts(reply).contains("请先选择二级业务类型！"));
        assertFalse(visibleTexts(reply).contains("是否确认回复工单?"));
    }

    @Test
    public void aFailedRejectIsTold() throws Exception {
        // With this answer the screen is expected to show its failure text and stay open.
        backend.answer("vcm_woreject", "{\"result\":2000,\"rtnmsg\":\"busy\"}");
        ModuleItemDetailActivity detail = openFromList();

        tap(detail, "驳回");
        tap(detail, "确认");

        backend.await("vcm_woreject");
        Launcher.waitFor("the failure message", () -> visibleTexts(detail).contains("工单驳回失败，请稍后再试！"));
        // The detail must not finish after a failed reject, so the user can try again from the
        // same screen.
        assertFalse(detail.isFinishing());
    }

    /**
     * Tapping 回复 on the detail starts the history screen. The method returns only after the
     * history list has been requested.
     */
    private WorkOrderHistoryActivity openHistory(ModuleItemDetailActivity detail) throws Exception {
        tap(detail, "回复");
        Intent next = Launcher.waitFor("the reply history", Launcher::nextStartedScreen);
        WorkOrderHistoryActivity history = Robolectric.buildActivity(WorkOrderHistoryActivity.class, next).setup().get();
        backend.await("vcm_woreplylist");
        return history;
    }

    /** Taps the word once the screen (or the dialog just opened) is laid out. */
    private static void tap(Activity screen, String word) throws Exception {
        // Idling first lets a dialog opened by the previous tap finish laying out before its text
        // is searched.
        Launcher.idleMain();
        ModuleScreens.tapText(screen, word);
    }

    /**
     * Writes a real 40x30 PNG, so the picker result and the upload both read an actual image file.
     */
    private File photo() throws Exception {
        File photo = folder.newFile("photo.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    private ModuleItemDetailActivity openFromList() throws Exception {
        // The row model carries only woid, wono and the status type; everything else the detail
        // shows comes from the vcm_wodetail answer.
        WorkOrderModel row = new Gson().fromJson("{\"woid\":\"W-1\",\"wono\":\"N-100\",\"wotype\":0}", WorkOrderModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class)
                .putExtra("extra_module_item", row);
        ModuleItemDetailActivity detail = Robolectric.buildActivity(ModuleItemDetailActivity.class, intent).setup().get();
        backend.await("vcm_wodetail");
        // Waits for the work order's content text to be visible, which shows the detail answer is
        // bound before any test taps its buttons.
        Launcher.waitFor("the work order", () -> visibleTexts(detail).contains("屏幕坏了"));
        return detail;
    }
}
