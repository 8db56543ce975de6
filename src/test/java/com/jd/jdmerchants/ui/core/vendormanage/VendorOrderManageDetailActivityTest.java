/*
 * Builds the drop-ship order detail straight from an Intent that carries the tab it came from and
 * a row's order, as open does, then drives each tab's actions against stubbed answers. The tab
 * decides what the screen offers: union shows shipments and goods, stock offers ship-out and memo,
 * delivery collects carrier, waybill and package count, and the refund tabs add a review dialog.
 * Each action that posts passes through a confirm or input dialog, found with
 * ShadowDialog.getLatestDialog. The posted body is then read back with await and its fields
 * checked. Results show as toasts, and success closes the screen.
 */
package com.jd.jdmerchants.ui.core.vendormanage;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static com.jd.jdmerchants.testing.Launcher.visibleTexts;
import static com.jd.jdmerchants.testing.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity.VendorHomeDirectionFrom;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorSkuListActivity;
import com.kaola.qrcodescanner.qrcode.QrCodeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The drop-ship order detail, opened as a tab's row opens it: the order, its shipments and goods
 * (J98), 出库 (J99) and 备注 (J100) on a
 * to-ship order, 发货 with the carrier, waybill and package count entered (J101), and the refund
 * review with its warning, its required opinion and a failed answer (J102).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorOrderManageDetailActivityTest {

    @Rule
    public AppBackend backend = new AppBackend();

    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    @Test
    public void unionDetailShowsTheOrderItsShipmentsAndAllItsGoods() throws Exception {
        // Two shipments and three goods: the first shipment stands on the screen, both shipments
        // appear in the dialog, and only two of the three goods appear inline.
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"已发货\",\"shipcompany\":\"顺丰\","
                + "\"shipno\":\"SF1\",\"shiplist\":[{\"shipaddress\":\"已签收\",\"shipdate\":\"12-14\"},"
                + "{\"shipaddress\":\"已揽收\",\"shipdate\":\"12-13\"}],"
                + "\"skulist\":[{\"skuname\":\"水壶\"},{\"skuname\":\"茶杯\"},{\"skuname\":\"茶盘\"}]}");
        // Only orderno is set on the row model, so everything shown comes from the detail answer.
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_UNION, "{\"orderno\":\"9001\"}");
        // The detail request sends the row's order number.
        assertEquals("9001", backend.await("vcm_dropshipdetail").json().get("orderno").getAsString());
        waitFor("the detail", () -> visibleTexts(detail).contains("已发货"));
        // The order number label is followed by three spaces before the number.
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("订单号:   9001", "顺丰", "SF1", "已签收")));

        // the first shipment stands on the screen, all of them in the express dialog
        detail.findViewById(R.id.container_vendor_union_detail_delivery_describe).performClick();
        // Queued main-thread work runs before the latest dialog is read, so the dialog found is
        // the one this click opened.
        idleMain();
        RecyclerView shipments = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog_vendor_detail);
        // The dialog's adapter holds both shipments.
        assertEquals(2, shipments.getAdapter().getItemCount());

        // two goods inline, all three behind 更多商品
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_include_vendor_detail_goods)).getAdapter().getItemCount());
        // With more than two goods, the 更多商品 link is visible.
        assertTrue(visibleTexts(detail).contains("更多商品"));
        detail.findViewById(R.id.container_include_vendor_detail_more_goods).performClick();
        // The more-goods click starts another screen, which is built from its Intent.
        Intent more = waitFor("the goods list", Launcher::nextStartedScreen);
        VendorSkuListActivity goods = Robolectric.buildActivity(VendorSkuListActivity.class, more).setup().get();
        // The goods screen must list all three goods, not just the two shown inline.
        ModuleScreens.waitForRowsIn(goods, R.id.recycler_vendor_sku_list, 3);
    }

    @Test
    public void stockDetailShipsOutAfterTheConfirmAndCloses() throws Exception {
        // An empty skulist keeps goods out of this test; the status text is what the wait looks
        // for.
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待出库\",\"skulist\":[]}");
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_STOCK, "{\"orderno\":\"9001\"}");
        waitFor("the detail", () -> visibleTexts(detail).contains("待出库"));

        // 出库 first asks for confirmation, and nothing is posted until the dialog's confirm is
        // clicked.
        detail.findViewById(R.id.tv_item_vendor_stock_send).performClick();
        idleMain();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm text is read from the dialog's message view.
        assertEquals("确认此订单出库？", ((TextView) confirm.findViewById(R.id.tv_dialog_vendor_message)).getText().toString());
        confirm.findViewById(R.id.tv_dialog_vendor_hint_confirm).performClick();

        // The ship-out request carries the order number.
        assertEquals("9001", backend.await("vcm_dropship_output").json().get("orderno").getAsString());
        waitFor("出库成功", () -> "出库成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success, the ship-out button is no longer shown and the screen is finishing.
        assertFalse(detail.findViewById(R.id.tv_item_vendor_stock_send).isShown());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void stockDetailMemoSendsTheTypedText() throws Exception {
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待出库\",\"skulist\":[]}");
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_STOCK, "{\"orderno\":\"9001\"}");
        waitFor("the detail", () -> visibleTexts(detail).contains("待出库"));

        detail.findViewById(R.id.tv_item_vendor_stock_memo).performClick();
        idleMain();
        // The memo dialog's input is filled in directly and then submitted.
        Dialog memo = ShadowDialog.getLatestDialog();
        ((EditText) memo.findViewById(R.id.ed_dialog_vendor_memo_input)).setText("call before delivery");
        memo.findViewById(R.id.tv_dialog_vendor_memo_submit).performClick();

        // The remark request sends both the order number and the typed memo text unchanged.
        JsonObject body = backend.await("vcm_dropship_remark").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("call before delivery", body.get("memo").getAsString());
        waitFor("备注成功", () -> "备注成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deliveryDetailSendsTheCarrierPackagesAndScannedWaybill() throws Exception {
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待发货\",\"skulist\":[]}");
        // This delivery row carries its own carrier list and a stored package count of 1.
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_DELIVERY, "{\"orderno\":\"9001\","
                + "\"selectedpacknum\":\"1\",\"expresslist\":[{\"expressid\":\"7\",\"expressname\":\"顺丰\"},"
                + "{\"expressid\":\"2087\",\"expressname\":\"京东快递\"}]}");
        waitFor("the detail", () -> visibleTexts(detail).contains("待发货"));

        // Position 1 picks the second carrier, whose id 2087 and name the delivery request must
        // carry.
        pickCarrier(detail, 1);
        // The picked carrier's name shows in the company field.
        assertEquals("京东快递", ((TextView) detail.findViewById(R.id.tv_vendor_delivery_detail_delivery_company)).getText().toString());
        // Plus raises the stored count from 1 to 2, which the request's packagenum confirms.
        detail.findViewById(R.id.iv_vendor_delivery_package_plus).performClick();
        idleMain();
        // the waybill comes from the scanner
        detail.findViewById(R.id.iv_vendor_delivery_detail_scanner).performClick();
        // The scanner is built from the Intent that the scanner button started. Once its button is
        // clicked, the typed code must appear in the detail's waybill field.
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class,
                waitFor("the scanner", Launcher::nextStartedScreen)).setup().get();
        // The scanner's content root holds the input at index 0 and the button at index 1. A
        // change in that layout breaks these casts.
        ViewGroup content = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText("JD0001");
        content.getChildAt(1).performClick();
        idleMain();
        // The scanned code shows up in the waybill field of the detail.
        assertEquals("JD0001", ((EditText) detail.findViewById(R.id.ed_vendor_delivery_detail_delivery_code)).getText().toString());
        // Send opens a confirm dialog; the delivery request goes out only after confirm.
        detail.findViewById(R.id.tv_vendor_delivery_detail_send).performClick();
        idleMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_vendor_hint_confirm).performClick();

        // Carrier id and name, waybill and package count all travel in one delivery request, with
        // the numbers as strings.
        JsonObject body = backend.await("vcm_dropship_delivery").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("2087", body.get("expressid").getAsString());
        assertEquals("京东快递", body.get("expressname").getAsString());
        assertEquals("JD0001", body.get("shipno").getAsString());
        // A stored count of 1 plus one click gives 2.
        assertEquals("2", body.get("packagenum").getAsString());
        waitFor("发货成功", () -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful delivery closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deliveryDetailPlusCountsFromZeroWithoutAStoredPackageCount() throws Exception {
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待发货\",\"skulist\":[]}");
        // No selectedpacknum this time, only one carrier.
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_DELIVERY, "{\"orderno\":\"9001\","
                + "\"expresslist\":[{\"expressid\":\"2087\",\"expressname\":\"京东快递\"}]}");
        waitFor("the detail", () -> visibleTexts(detail).contains("待发货"));

        // Position 0 is the only carrier in this list.
        pickCarrier(detail, 0);
        // The package counter is shown once a carrier is picked.
        assertTrue(detail.findViewById(R.id.container_vendor_delivery_package_count).isShown());
        detail.findViewById(R.id.iv_vendor_delivery_package_plus).performClick();
        idleMain();
        // Without a stored count the counter starts from 0, so one plus click shows 1.
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_vendor_delivery_package_count)).getText().toString());
    }

    @Test
    public void deliveryDetailRefusesNoCarrierAndAWrongCourierPhone() throws Exception {
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"待发货\",\"skulist\":[]}");
        // No expresslist, so sending right away must be refused with a toast.
        VendorOrderManageDetailActivity noCarrier = open(VendorHomeDirectionFrom.VENDOR_DELIVERY, "{\"orderno\":\"9001\"}");
        noCarrier.findViewById(R.id.tv_vendor_delivery_detail_send).performClick();
        idleMain();
        assertEquals("请选择承运商", ShadowToast.getTextOfLatestToast());

        // the courier-only carrier wants a phone number instead of a waybill
        VendorOrderManageDetailActivity courier = open(VendorHomeDirectionFrom.VENDOR_DELIVERY, "{\"orderno\":\"9001\","
                + "\"expresslist\":[{\"expressid\":\"-103\",\"expressname\":\"商家自送\",\"expressphone\":\"\"}]}");
        ((EditText) courier.findViewById(R.id.ed_vendor_delivery_detail_delivery_mobile)).setText("12345");
        // "12345" must fail the screen's phone check, so a toast appears instead of a request.
        courier.findViewById(R.id.tv_vendor_delivery_detail_send).performClick();
        idleMain();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        // lastRequest gives null when nothing was sent, so neither refusal reached the delivery
        // service.
        assertNull(backend.lastRequest("vcm_dropship_delivery"));
    }

    @Test
    public void refundDetailPassNeedsAnOpinionAndTheWarningConfirmed() throws Exception {
        // Stubs both the order detail and the refund detail; the refund answer holds the review
        // id, the reason and the days left.
        answerRefundDetail();
        // a searched order with a refund opens this way; its days left come with the refund detail
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_REFUND_FROM_SEARCH,
                "{\"orderno\":\"9001\",\"orderstatusid\":\"8\",\"refundflag\":\"1\"}");
        // 剩余2天 comes from the refund answer and 退款审核中 from the order detail, so both requests must
        // have been answered.
        waitFor("the detail", () -> visibleTexts(detail).containsAll(Arrays.asList("剩余2天", "退款审核中")));

        idleMain();
        // 审核 opens the check dialog, which shows the applicant's reason.
        ModuleScreens.tapText(detail, "审核");
        idleMain();
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("不想要了", ((TextView) check.findViewById(R.id.tv_dialog_vendor_check_apply_reason)).getText().toString());
        // Pass with an empty opinion is refused with a message, and nothing is posted.
        check.findViewById(R.id.tv_dialog_vendor_check_pass).performClick();
        idleMain();
        // The message is searched across the dialog's whole window, because it sits in no view
        // with a known id.
        assertTrue(texts(check).contains("请输入审核意见"));

        ((EditText) check.findViewById(R.id.ed_dialog_vendor_check_remark)).setText("goods back");
        check.findViewById(R.id.tv_dialog_vendor_check_pass).performClick();
        idleMain();
        // With an opinion typed, pass opens a warning dialog, and the request waits for its
        // confirm.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(R.id.tv_dialog_vendor_message)).getText().toString().startsWith("该订单已出库"));
        // Nothing has been posted before the warning is confirmed.
        assertNull(backend.lastRequest("vcm_dropship_refund_reject"));
        warning.findViewById(R.id.tv_dialog_vendor_hint_confirm).performClick();

        // Pass posts to the same service as reject; the two are told apart by type.
        JsonObject body = backend.await("vcm_dropship_refund_reject").json();
        assertEquals("9001", body.get("orderno").getAsString());
        assertEquals("R-5", body.get("reviewid").getAsString());
        // Type "1" marks a pass; the reject test expects "0".
        assertEquals("1", body.get("type").getAsString());
        assertEquals("goods back", body.get("remark").getAsString());
        waitFor("通过成功", () -> "通过成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful pass closes the detail.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void refundDetailReportsAFailedAnswerAndStaysOpen() throws Exception {
        answerRefundDetail();
        // The review answer fails, and its rtnmsg is expected as the toast text.
        backend.answer("vcm_dropship_refund_reject", "{\"result\":2000,\"rtnmsg\":\"审核已超时\"}");
        // Opened from the vendor tab with status id 7, the screen still asks for the refund detail
        // and offers the check.
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_REFUND_FROM_VENDOR,
                "{\"orderno\":\"9001\",\"orderstatusid\":\"7\"}");
        // Waiting on the refund detail ensures its answer has arrived before 审核 is tapped.
        backend.await("vcm_dropshipdetail_refund");

        idleMain();
        ModuleScreens.tapText(detail, "审核");
        idleMain();
        Dialog check = ShadowDialog.getLatestDialog();
        ((EditText) check.findViewById(R.id.ed_dialog_vendor_check_remark)).setText("no");
        // Reject posts with the typed opinion right away; no warning dialog comes between.
        check.findViewById(R.id.tv_dialog_vendor_check_reject).performClick();

        assertEquals("0", backend.await("vcm_dropship_refund_reject").json().get("type").getAsString());
        // The server's rtnmsg is shown as the toast.
        waitFor("the failure message", () -> "审核已超时".equals(ShadowToast.getTextOfLatestToast()));
        // A failed review leaves the detail open.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aFinishedReviewOffersNoCheck() throws Exception {
        answerRefundDetail();
        // With status id 22 from the vendor tab, the screen shows the order but neither offers the
        // check nor asks for the refund detail.
        VendorOrderManageDetailActivity detail = open(VendorHomeDirectionFrom.VENDOR_REFUND_FROM_VENDOR,
                "{\"orderno\":\"9001\",\"orderstatusid\":\"22\"}");
        waitFor("the detail", () -> visibleTexts(detail).contains("退款审核中"));

        assertFalse(detail.findViewById(R.id.tv_vendor_refund_detail_check).isShown());
        // No refund detail request was sent for this status.
        assertNull(backend.lastRequest("vcm_dropshipdetail_refund"));
    }

    /**
     * Shared stubs for the refund tests: order status 退款审核中, and a refund detail with review id
     * R-5.
     */
    private void answerRefundDetail() throws Exception {
        backend.answer("vcm_dropshipdetail", "{\"orderno\":\"9001\",\"orderstatus\":\"退款审核中\",\"skulist\":[]}");
        backend.answer("vcm_dropshipdetail_refund", "{\"orderno\":\"9001\",\"reviewid\":\"R-5\",\"applyreason\":\"不想要了\",\"leftdays\":\"剩余2天\","
                + "\"refund\":\"12.5\"}");
    }

    /** The detail as a tab's row opens it: the tab it comes from and the row's order. */
    private static VendorOrderManageDetailActivity open(VendorHomeDirectionFrom from, String order) {
        // The tab value and the parsed row model go in as extras, under the keys the activity must
        // read.
        Intent intent = new Intent()
                .putExtra("key_intent_vendor_detail_direction_from", from)
                .putExtra("key_intent_vendor_model", new Gson().fromJson(order, VendorModel.class));
        // setup() takes the activity through its start-up, so the detail request goes out before
        // the test waits on it.
        return Robolectric.buildActivity(VendorOrderManageDetailActivity.class, intent).setup().get();
    }

    /** Every text the dialog's window holds, the snackbar's among them. */
    private static List<String> texts(Dialog dialog) {
        // Collects texts from the dialog's decor view, so texts outside its own content view are
        // included too.
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Adds a TextView's text, then recurses into each child of a ViewGroup in index order; other
     * views add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void pickCarrier(VendorOrderManageDetailActivity detail, int position) throws Exception {
        // Opens the carrier dialog; its list comes from the row model's expresslist.
        detail.findViewById(R.id.container_vendor_delivery_company).performClick();
        idleMain();
        RecyclerView companies = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_dialog_vendor_delivery_company);
        // findViewByPosition only finds rows that have been laid out, so the list is first
        // measured and laid out in a 1000 by 1000 box. A row outside that box would come back
        // null.
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 1000);
        // Clicks the company container of the row at the given position, which selects that
        // carrier.
        companies.getLayoutManager().findViewByPosition(position).findViewById(R.id.container_item_vendor_delivery_company).performClick();
        // Lets the selection reach the detail's fields before the caller reads them.
        idleMain();
    }
}
