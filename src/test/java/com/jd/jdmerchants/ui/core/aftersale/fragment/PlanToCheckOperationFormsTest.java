/*
 * Checks each review operation form end to end. openForm builds a review screen whose detail
 * answer already carries the type, the reason and only the operation under test. It then picks
 * that operation, opens its form from the started intent and waits for the prefill. saveAndSubmit
 * saves the form, submits on the review screen and returns the sent operation object. The review
 * field is shared state: each openForm replaces it, and the later submit or refusal acts on the
 * latest one. Answers the form sends on opening must be given before openForm, and answers for
 * later requests just before the action that sends them.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import static com.jd.jdmerchants.testing.Launcher.idleMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.DebouncedClicks;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckOperationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The review operations' forms (J57 a–k), each opened from the review screen's 操作 button: what is
 * entered and saved is what the review's 提交 sends as its operation; a required field left empty
 * is refused with the form's message and nothing is saved.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PlanToCheckOperationFormsTest {

    /**
     * Two return addresses; forms preselect the first, sa-1, unless another is picked.
     */
    private static final String ADDRESSES = "\"seraddresslist\":[{\"serviceaddid\":\"sa-1\",\"serviceaddname\":\"北京售后仓\"},"
            + "{\"serviceaddid\":\"sa-2\",\"serviceaddname\":\"上海售后仓\"}]";

    /**
     * A prefilled customer; its address list runs from level 0 to 2, and the district at level 2
     * has id 3.
     */
    private static final String CUSTOMER = "\"name\":\"张三\",\"phone\":\"13800001111\",\"addressdetail\":\"中关村1号\","
            + "\"addresslist\":[{\"addressid\":\"1\",\"addressname\":\"北京\",\"addresslevel\":0},"
            + "{\"addressid\":\"2\",\"addressname\":\"北京市\",\"addresslevel\":1},"
            + "{\"addressid\":\"3\",\"addressname\":\"海淀区\",\"addresslevel\":2}]";

    @Rule
    public AppBackend backend = new AppBackend();
    @Rule
    public DebouncedClicks clicks = new DebouncedClicks();

    /**
     * Set by openForm and read by saveAndSubmit and assertRefused; it is always the review screen
     * of the most recently opened form.
     */
    private Activity review;

    @Test
    public void agreeVerifyGiveUpAndRejectSendWhatWasEntered() throws Exception {
        // One test opens four forms in turn; each openForm builds a fresh review screen.
        PlanToCheckOperationActivity agree = openForm("10", "同意退款", "{" + ADDRESSES + ",\"name\":\"张三\"}");
        // With no pick made, the first address is shown.
        assertEquals("北京售后仓", text(agree, R.id.tv_aftersale_address_value));
        pick(agree, "售后地址", "上海售后仓");
        ((EditText) agree.findViewById(R.id.et_remark_value)).setText("同意退款 ");
        // The trailing space in the remark is trimmed in the sent operation.
        JsonObject operation = saveAndSubmit(agree);
        assertEquals("sa-2", operation.get("serviceaddressid").getAsString());
        assertEquals("同意退款", operation.get("remark").getAsString());

        // No address is picked here, so the first address's name is sent.
        PlanToCheckOperationActivity verify = openForm("11", "核实货物", "{" + ADDRESSES + "}");
        ((EditText) verify.findViewById(R.id.et_remark_value)).setText("请送至自提点");
        operation = saveAndSubmit(verify);
        assertEquals("北京售后仓", operation.get("serviceaddressname").getAsString());
        assertEquals("请送至自提点", operation.get("remark").getAsString());

        // The padded cancel reason is sent trimmed.
        PlanToCheckOperationActivity giveUp = openForm("16", "放弃处理", "{}");
        ((EditText) giveUp.findViewById(R.id.et_cancel_value)).setText(" 客户撤销 ");
        assertEquals("客户撤销", saveAndSubmit(giveUp).get("cancelreasonremark").getAsString());

        PlanToCheckOperationActivity reject = openForm("15", "驳回", "{}");
        ((EditText) reject.findViewById(R.id.et_reject_value)).setText("超出退货期");
        assertEquals("超出退货期", saveAndSubmit(reject).get("rejectreason").getAsString());
    }

    @Test
    public void feedbackSendsTheSmsTypePicked() throws Exception {
        // The SMS types are the prefill's cancel reasons; the picked one's id, c-2, is sent.
        PlanToCheckOperationActivity feedback = openForm("17", "联系用户反馈", "{\"cancelreasonlist\":["
                + "{\"cancelreasonid\":\"c-1\",\"cancelreasonname\":\"无法联系\"},{\"cancelreasonid\":\"c-2\",\"cancelreasonname\":\"已协商\"}]}");
        pick(feedback, "短信类型", "已协商");
        ((EditText) feedback.findViewById(R.id.et_remark_value)).setText("已电话沟通");
        JsonObject operation = saveAndSubmit(feedback);
        assertEquals("c-2", operation.get("cancelreasonid").getAsString());
        assertEquals("已电话沟通", operation.get("remark").getAsString());
    }

    @Test
    public void onSiteRepairSendsTheCustomerAndTheAddressGiven() throws Exception {
        // Opening the on-site form asks for provinces, so the level-0 answer (id 4) is given
        // first.
        backend.answer("vcm_customaddress", place("4", "上海"));
        PlanToCheckOperationActivity fix = openForm("18", "上门维修", "{" + CUSTOMER + "}");
        // The prefill's three address levels are shown joined by spaces.
        assertEquals("北京 北京市 海淀区", text(fix, R.id.tv_city_value));
        // the provinces asked for on opening have come: 省市区 shows them without asking again
        BasePlanToCheckOperationFragment<?> form = (BasePlanToCheckOperationFragment<?>) fix.getSupportFragmentManager().getFragments().get(0);
        // Waits until the fragment's provinceSelectDialog field is set before anything is picked.
        Launcher.waitFor("the provinces", () -> form.provinceSelectDialog);
        // Each level's answer is given just before the pick that requests it, so the next request
        // returns the next level down.
        backend.answer("vcm_customaddress", place("5", "上海市"));
        pick(fix, "省市区", "上海");
        // Choosing the province sends the level-1 request; its answer (id 5) is then chosen.
        awaitAddressLevel(1);
        backend.answer("vcm_customaddress", place("6", "浦东新区"));
        choose(fix, "上海市");
        awaitAddressLevel(2);
        backend.answer("vcm_customaddress", place("7", "张江镇"));
        choose(fix, "浦东新区");
        // After the district, the level-3 answer (id 7) feeds the separate 街道 row.
        awaitAddressLevel(3);
        idleMain();
        pick(fix, "街道", "张江镇");
        ((EditText) fix.findViewById(R.id.et_customer_phone_value)).setText("13900002222");
        ((EditText) fix.findViewById(R.id.et_remark_value)).setText("安排师傅上门");
        JsonObject operation = saveAndSubmit(fix);
        // The name comes from the prefill; the phone is the typed one, which replaced the
        // prefilled number.
        assertEquals("张三", operation.get("name").getAsString());
        assertEquals("13900002222", operation.get("phone").getAsString());
        assertEquals("中关村1号", operation.get("addressdetail").getAsString());
        // The address array is indexed by level, so index 2 is the new district (6) and index 3
        // the street (7).
        assertEquals("6", operation.getAsJsonArray("address").get(2).getAsJsonObject().get("addressid").getAsString());
        assertEquals("7", operation.getAsJsonArray("address").get(3).getAsJsonObject().get("addressid").getAsString());
        assertEquals("安排师傅上门", operation.get("remark").getAsString());
    }

    @Test
    public void renewAndSendNewCheckDeliveryAndStockThenSendWhatWasEntered() throws Exception {
        // The replace, delivery and stock checks are sent by these forms, so their answers are
        // given before the forms open.
        backend.answer("vcm_serviceinfo_solving_replacelist", "{\"isreplace\":\"0\"}");
        backend.answer("vcm_checkjdelivery", "{\"hasdelivery\":1}");
        backend.answer("vcm_checkjstock", "{\"hasstock\":1,\"isoptimal\":1}");
        PlanToCheckOperationActivity renew = openForm("13", "换新", "{" + ADDRESSES + "," + CUSTOMER + "}");
        ((EditText) renew.findViewById(R.id.et_memo_value)).setText("工作日取件");
        ((EditText) renew.findViewById(R.id.et_remark_value)).setText("同意换新");
        ((EditText) renew.findViewById(R.id.et_ins_value)).setText("屏幕坏点");
        JsonObject operation = saveAndSubmit(renew);
        // No address is picked, so the first one, sa-1, is sent.
        assertEquals("sa-1", operation.get("serviceaddressid").getAsString());
        assertEquals("工作日取件", operation.get("memo").getAsString());
        assertEquals("同意换新", operation.get("remark").getAsString());
        assertEquals("屏幕坏点", operation.get("ins").getAsString());
        // servicetotal comes from the row model, not from the form.
        assertEquals("1", operation.get("servicetotal").getAsString());

        PlanToCheckOperationActivity sendNew = openForm("14", "发送商品", "{" + CUSTOMER + "}");
        ((EditText) sendNew.findViewById(R.id.et_remark_value)).setText("补发配件");
        ((EditText) sendNew.findViewById(R.id.et_ins_value)).setText("缺少电源线");
        operation = saveAndSubmit(sendNew);
        // The stock check of the send-new form carries the prefilled district, id 3, at index 2.
        assertEquals("3", backend.lastRequest("vcm_checkjstock").json().getAsJsonArray("address").get(2).getAsJsonObject().get("addressid").getAsString());
        assertEquals("张三", operation.get("name").getAsString());
        assertEquals("补发配件", operation.get("remark").getAsString());
        assertEquals("缺少电源线", operation.get("ins").getAsString());
    }

    @Test
    public void pickupSendsTheDateAndTimePicked() throws Exception {
        // One pickup day with two slots; the pickup options come from the prefill's pickdesclist.
        backend.answer("vcm_custompicktime_v2", "{\"timecount\":\"1\",\"bigpackage\":\"0\",\"picklist\":[{\"picktime\":\"2026-12-16\","
                + "\"picktimes\":[{\"picktime\":\"09:00-15:00\"},{\"picktime\":\"15:00-19:00\"}]}]}");
        backend.answer("vcm_checkjdelivery", "{\"hasdelivery\":1}");
        PlanToCheckOperationActivity pickup = openForm("12", "上门取件", "{" + ADDRESSES + "," + CUSTOMER
                + ",\"pickdesclist\":[\"普通取件\",\"精准取件\"],\"isexactpick\":\"0\"}");
        // The date request is sent on opening, with the prefilled address; waitFor returns once
        // lastRequest is no longer null.
        JsonObject asked = Launcher.waitFor("the pickup dates", () -> backend.lastRequest("vcm_custompicktime_v2")).json();
        assertEquals("3", asked.getAsJsonArray("address").get(2).getAsJsonObject().get("addressid").getAsString());
        idleMain();
        // The pickup kind is chosen before the day and then the slot; each tap opens the next
        // list.
        ModuleScreens.tapText(pickup, "普通取件");
        idleMain();
        ModuleScreens.tapText(pickup, "2026-12-16");
        idleMain();
        ModuleScreens.tapText(pickup, "15:00-19:00");
        idleMain();
        // The shown time is the day and the slot joined by a space.
        assertEquals("2026-12-16 15:00-19:00", text(pickup, R.id.tv_pickup_time_value));
        ((EditText) pickup.findViewById(R.id.et_customer_phone_value)).setText("13900002222");
        ((EditText) pickup.findViewById(R.id.et_remark_value)).setText("同意取件");
        JsonObject operation = saveAndSubmit(pickup);
        // picktimes holds the day in its first entry and the slot in its second.
        assertEquals("2026-12-16", operation.getAsJsonArray("picktimes").get(0).getAsJsonObject().get("pickday").getAsString());
        assertEquals("15:00-19:00", operation.getAsJsonArray("picktimes").get(1).getAsJsonObject().get("picktime").getAsString());
        // isexactpick is sent as the prefill gave it.
        assertEquals("0", operation.get("isexactpick").getAsString());
        assertEquals("sa-1", operation.get("serviceaddressid").getAsString());
        assertEquals("13900002222", operation.get("phone").getAsString());
        assertEquals("同意取件", operation.get("remark").getAsString());
    }

    @Test
    public void applianceFormsSendTheServiceItemsAndBookTimePicked() throws Exception {
        // The booking answer's item type, 2, overrides the prefill's 1 and is what gets sent.
        backend.answer("vcm_custombooktime", "{\"eleserviceitemtypeid\":\"2\",\"eleserviceitemlist\":["
                + "{\"itemid\":\"i-1\",\"itemname\":\"拆机\"},{\"itemid\":\"i-2\",\"itemname\":\"装机\"}],"
                + "\"booktimelist\":[{\"bookday\":\"12-16\",\"booktimes\":[{\"booktime\":\"09:00,12:00\"},{\"booktime\":\"14:00,18:00\"}]},"
                + "{\"bookday\":\"12-17\",\"booktimes\":[{\"booktime\":\"09:00,18:00\"}]}]}");
        PlanToCheckOperationActivity repair = openForm("19", "大家电维修", "{" + CUSTOMER + ",\"eleserviceitemtypeid\":\"1\"}");
        // The two rows are the answer's two service items.
        RecyclerView services = ModuleScreens.waitForRowsIn(repair, R.id.recyclePlanToCheckService, 2);
        // The booking request carries this form's operation id.
        assertEquals("19", backend.lastRequest("vcm_custombooktime").json().get("operid").getAsString());
        // Tapping row 1 selects only i-2.
        ModuleScreens.row(services, 1).findViewById(R.id.containerItemApplianceService).performClick();
        repair.findViewById(R.id.containerPlanToCheckBookTime).performClick();
        idleMain();
        // The options picker's first column is left at its first day; setting the second column to
        // 1 picks that day's second slot.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(com.jd.framework.R.id.pickerview_options2)).setValue(1);
        picker.findViewById(com.jd.framework.R.id.pickerview_btn_submit).performClick();
        // The label shows the day and the raw slot string, joined by a space.
        assertEquals("12-16 14:00,18:00", text(repair, R.id.tvPlanToCheckBookTime));
        ((EditText) repair.findViewById(R.id.edPlanToCheckReviewContent)).setText("安排上门维修");
        JsonObject operation = saveAndSubmit(repair);
        // serviceitem is an array of the selected item ids only.
        assertEquals("[\"i-2\"]", operation.getAsJsonArray("serviceitem").toString());
        assertEquals("2", operation.get("eleserviceitemtypeid").getAsString());
        assertEquals("14:00,18:00", operation.getAsJsonArray("reservedtimes").get(0).getAsJsonObject().get("reservedtime").getAsString());
        assertEquals("12-16", operation.getAsJsonArray("reservedtimes").get(0).getAsJsonObject().get("reservedday").getAsString());
        assertEquals("安排上门维修", operation.get("remark").getAsString());

        // No new booking answer is given, so the two rows expected come from the one above; the
        // prefill's booktimes supply the day without any picking.
        PlanToCheckOperationActivity unpack = openForm("20", "大家电拆装", "{" + CUSTOMER + ",\"eleserviceitemtypeid\":\"1\",\"booktimes\":[{\"bookday\":\"12-17\",\"booktime\":\"09:00,18:00\"}]}");
        services = ModuleScreens.waitForRowsIn(unpack, R.id.recyclePlanToCheckService, 2);
        // Row 0 selects i-1.
        ModuleScreens.row(services, 0).findViewById(R.id.containerItemApplianceService).performClick();
        ((EditText) unpack.findViewById(R.id.edPlanToCheckReviewContent)).setText("拆机后寄回");
        operation = saveAndSubmit(unpack);
        assertEquals("[\"i-1\"]", operation.getAsJsonArray("serviceitem").toString());
        assertEquals("12-17", operation.getAsJsonArray("reservedtimes").get(0).getAsJsonObject().get("reservedday").getAsString());
        assertEquals("拆机后寄回", operation.get("remark").getAsString());
    }

    /**
     * Each form's save is refused with its own message, and the review then refuses to submit.
     */
    @Test
    public void requiredFieldsLeftEmptyAreRefused() throws Exception {
        PlanToCheckOperationActivity agree = openForm("10", "同意退款", "{" + ADDRESSES + "}");
        assertRefused(agree, "请填写审核意见！");
        PlanToCheckOperationActivity reject = openForm("15", "驳回", "{}");
        assertRefused(reject, "请填写拒绝原因！");
        // The remark is filled but the SMS type list is empty, so the type check is the one that
        // fails.
        PlanToCheckOperationActivity feedback = openForm("17", "联系用户反馈", "{\"cancelreasonlist\":[]}");
        ((EditText) feedback.findViewById(R.id.et_remark_value)).setText("已电话沟通");
        assertRefused(feedback, "短信类型未选择！");
        // An empty prefill leaves the address unset, which both appliance-type forms refuse.
        PlanToCheckOperationActivity fix = openForm("18", "上门维修", "{}");
        assertRefused(fix, "客户省市区地址未选择！");
        PlanToCheckOperationActivity repair = openForm("19", "大家电维修", "{}");
        assertRefused(repair, "客户省市区地址未选择");
    }

    /**
     * The review screen of order S-1 with type and reason already chosen by the server, the
     * operation picked and its form opened from 操作, the form's prefill answered with the JSON.
     */
    private PlanToCheckOperationActivity openForm(String opId, String opName, String prefill) throws Exception {
        // The detail answer carries the chosen type and reason and an oplist holding only the
        // operation under test, so that operation is the one pick needed.
        backend.answer("vcm_serviceinfo", "{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"state\":\"待审核\","
                + "\"uptojd\":\"0\",\"sysversion\":\"v3\",\"servicetoken\":\"st-1\",\"seltypeid\":\"10\",\"seltypename\":\"退货\","
                + "\"selreasonid\":\"r-1\",\"selreasoname\":\"质量问题\",\"oplist\":[{\"oplistid\":\"" + opId
                + "\",\"oplistcname\":\"" + opName + "\",\"canchoose\":1}]}");
        backend.answer("vcm_servicecustomdetail", "{\"serviceprdlist\":[],\"imgsmalllist\":[],\"imglargelist\":[]}");
        // The form's prefill request is answered with the caller's JSON.
        backend.answer("vcm_reviewoperinfo", prefill);
        SaleServiceOrderModel row = new Gson().fromJson("{\"serviceid\":\"S-1\",\"applicationid\":\"A-1\",\"orderid\":\"O-1\","
                + "\"token\":\"t-1\",\"servicetotal\":\"1\",\"skuid\":\"555\"}", SaleServiceOrderModel.class);
        // The row JSON has no state, so it is set as a list would stamp it.
        row.setServiceState("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleItemDetailActivity.class)
                .putExtra("extra_module_item", row);
        // Replaces the shared review screen; earlier screens in the same test are no longer used.
        review = Robolectric.buildActivity(ModuleItemDetailActivity.class, intent).setup().get();
        Launcher.waitFor("the order", () -> text(review, R.id.tv_order_num).length() > 0 ? true : null);
        // 审核操作 offers only the one operation given above.
        pick(review, "审核操作", opName);
        idleMain();
        ModuleScreens.tapText(review, "操作");
        Intent next = Launcher.waitFor("the operation form", Launcher::nextStartedScreen);
        // Robolectric does not launch started activities, so the form is built by hand from the
        // captured intent.
        PlanToCheckOperationActivity form = Robolectric.buildActivity(PlanToCheckOperationActivity.class, next).setup().get();
        // The form activity's first fragment is the operation form; its loaded prefill is read
        // through getApiData.
        BasePlanToCheckOperationFragment<?> shown = (BasePlanToCheckOperationFragment<?>) form.getSupportFragmentManager().getFragments().get(0);
        // an empty prefill ("{}") is told as such and leaves the form to be filled by hand
        Launcher.waitFor("the prefill", () -> shown.getApiData() != null
                || Launcher.visibleTexts(form).contains("获取服务器预填充数据为空，请稍后再试！") ? true : null);
        // Lets the prefill be bound to the form's views before the caller reads them.
        idleMain();
        return form;
    }

    /** Waits for the form to ask for the addresses of that level, whose answer is then chosen. */
    private void awaitAddressLevel(int level) throws Exception {
        // Polls the latest address request until it asks for that level.
        Launcher.waitFor("the addresses of level " + level,
                () -> backend.lastRequest("vcm_customaddress").json().get("addresslevel").getAsInt() == level);
    }

    /** Taps the row of that word, then the choice its list shows once it has come. */
    private static void pick(Activity screen, String row, String choice) throws Exception {
        // The row tap opens a list that may arrive later, so choose waits for the entry.
        ModuleScreens.tapText(screen, row);
        choose(screen, choice);
    }

    private static void choose(Activity screen, String choice) throws Exception {
        // The choice's text may appear only after its list answer arrives, so the test waits for
        // it.
        Launcher.waitFor(choice, () -> Launcher.visibleTexts(screen).contains(choice) ? true : null);
        idleMain();
        ModuleScreens.tapText(screen, choice);
        idleMain();
    }

    /**
     * Saves the form, submits on the current review screen and returns the operation object sent.
     */
    private JsonObject saveAndSubmit(PlanToCheckOperationActivity form) throws Exception {
        ModuleScreens.tapText(form, "保存");
        // The review refuses to submit until the form has reported a successful save.
        Launcher.waitFor("the save", () -> Launcher.visibleTexts(form).contains("保存成功！") ? true : null);
        backend.answer("vcm_submitservice", "{\"result\":1000}");
        // Earlier forms in the same test may already have submitted, so the new request is
        // recognised by object identity.
        Object before = backend.lastRequest("vcm_submitservice");
        ModuleScreens.tapText(review, "提交");
        JsonObject body = Launcher.waitFor("the submit", () -> backend.lastRequest("vcm_submitservice") != before
                ? backend.lastRequest("vcm_submitservice") : null).json();
        assertEquals("S-1", body.get("serviceid").getAsString());
        // optypeid must equal the operation id the form was opened with.
        assertEquals(form.getOperationId(), body.get("optypeid").getAsString());
        return body.getAsJsonObject("operation");
    }

    /**
     * A refused save must show its message, never the save success, and leave the review's submit
     * refused.
     */
    private void assertRefused(PlanToCheckOperationActivity form, String message) throws Exception {
        ModuleScreens.tapText(form, "保存");
        Launcher.waitFor(message, () -> Launcher.visibleTexts(form).contains(message) ? true : null);
        assertFalse(Launcher.visibleTexts(form).contains("保存成功！"));
        idleMain();
        TextView told = (TextView) ModuleScreens.shown(form, message);
        // The message's laid-out text must fit inside its view's height, so it is shown whole.
        assertTrue(message + " shows whole", told.getLayout().getHeight() <= told.getHeight());
        // Nothing was saved, so the review's submit shows its own refusal.
        ModuleScreens.tapText(review, "提交");
        Launcher.waitFor("the review's refusal", () -> Launcher.visibleTexts(review).contains("请先填写售后操作信息") ? true : null);
    }

    /**
     * A one-entry address answer, used as one level's list.
     */
    private static String place(String id, String name) {
        return "{\"addresslist\":[{\"addressid\":\"" + id + "\",\"addressname\":\"" + name + "\"}]}";
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
