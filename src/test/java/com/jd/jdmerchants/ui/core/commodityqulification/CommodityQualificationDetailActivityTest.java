/*
 * Checks the qualification detail screen against scripted server answers. The detail action is
 * answered with one record holding two files, and the activity is built from an intent carrying a
 * model parsed from JSON. The test then checks the request, the rendered file names, and that
 * tapping the PDF's span starts the reader. The answer must be registered before the activity is
 * built, because the request is awaited right after setup.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.common.pdf.PDFReaderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J96: a qualification opened from its list shows its files, the reject reason, and a PDF file opens in the reader. */
@RunWith(RobolectricTestRunner.class)
public class CommodityQualificationDetailActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void filesAreListedAndAPdfOpensInTheReader() throws Exception {
        // The record carries two files in order, front.jpg then cert.pdf. Only the second is
        // tapped later, so only its span must lead to the reader.
        app.answer("vcm_commodity_qualification_detail", "{\"totalnum\":\"1\",\"rejectreason\":\"blurred scan\",\"list\":["
                + "{\"qualificationname\":\"3C\",\"cerno\":\"C-1\",\"filelist\":["
                + "{\"filetype\":1,\"filename\":\"front.jpg\",\"fileurl\":\"http://files.example/front.jpg\"},"
                + "{\"filetype\":2,\"filename\":\"cert.pdf\",\"fileurl\":\"http://files.example/cert.pdf\"}]}]}");
        // Gson fills only the three fields given. The qualificationid "q1" is what the detail
        // request must carry, as checked after setup.
        CommodityQualificationModel item = new Gson().fromJson(
                "{\"qualificationid\":\"q1\",\"skuid\":\"6001\",\"statusid\":\"303\"}", CommodityQualificationModel.class);
        // The boolean extra is false, the same value the home fragment test expects a list row to
        // send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityQualificationDetailActivity.class)
                .putExtra("extra_module_item", item)
                .putExtra("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY", false);
        CommodityQualificationDetailActivity activity =
                Robolectric.buildActivity(CommodityQualificationDetailActivity.class, intent).setup().get();

        // await returns the recorded request body for the action, so this proves the screen asked
        // for the detail of the model it was given.
        assertEquals("q1", app.await("vcm_commodity_qualification_detail").json().get("qualificationid").getAsString());
        // the reject reason is the list's header, the record its first row after it
        RecyclerView list = ModuleScreens.waitForRows(activity, 1);
        Launcher.waitFor("the reject reason", () -> Launcher.visibleTexts(activity).contains("blurred scan"));
        TextView files = (TextView) ModuleScreens.row(list, 1).findViewById(R.id.tv_cq_detail_file);
        // The file names share one TextView, joined by a newline in list order.
        assertEquals("front.jpg\ncert.pdf", files.getText().toString());

        Spanned spans = (Spanned) files.getText();
        // Searching spans only from the start of "cert.pdf" to the end skips the image's span.
        // Index 0 is the first clickable span found there. Calling onClick directly needs no touch
        // coordinates.
        ClickableSpan pdf = spans.getSpans(spans.toString().indexOf("cert.pdf"), spans.length(), ClickableSpan.class)[0];
        pdf.onClick(files);
        // nextStartedScreen reports an intent the app started, and waitFor keeps polling until
        // there is one.
        Intent reader = Launcher.waitFor("the PDF reader", Launcher::nextStartedScreen);
        assertEquals(PDFReaderActivity.class.getName(), reader.getComponent().getClassName());
    }
}
