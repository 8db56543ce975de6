/*
 * Exercises AdvertisingWordsDetailActivity in two roles: a view-only detail opened from the list,
 * and an editable detail that 编辑 opens as the same class. The two are told apart only by the
 * Direction inside the Messenger extra. Each test answers the backend actions before building a
 * screen, builds each next screen from the intent the previous one started, and reads the
 * submitted JSON back from the backend. openWatch, openEdit and newWords must run in that order,
 * because each builds the screen its predecessor started. newWords also confirms the entry screen,
 * so its words land on the edit screen before 提交.
 */
package com.jd.jdmerchants.ui.core.advertisingwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity.Direction;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity.Messenger;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailSubmitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J88: a request opened from the list shows its words and review, and 编辑 opens the editable
 * detail; new words entered for the SKU (确定) are submitted with 提交, and a refused submit keeps
 * the edit screen with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingWordsDetailActivityTest {

    /**
     * JUnit makes a new test instance per method, so answers set in one test never carry into
     * another.
     */
    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void requestShowsItsWordsAndOffersEditing() throws Exception {
        app.answer("vcm_adv_detail", "{\"advid\":\"a1\",\"reviewresult\":\"通过\",\"auditor\":\"Lee\",\"subadvlist\":["
                + "{\"skuid\":\"7001\",\"skuname\":\"Kettle\",\"advcontent\":\"Boils in a minute\"}]}");
        // The list row is recreated with Gson from only the fields the detail needs: advid, skuid
        // and statusid.
        AdvertisingWordsHomeModel passed = new Gson().fromJson("{\"advid\":\"a1\",\"skuid\":\"7001\",\"statusid\":\"304\"}", AdvertisingWordsHomeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingWordsDetailActivity.class)
                .putExtras(AdvertisingWordsDetailActivity.generateBundle(new Messenger(Direction.FROM_ADVERTISING_WORDS_HOME, passed)));
        AdvertisingWordsDetailActivity activity = Robolectric.buildActivity(AdvertisingWordsDetailActivity.class, intent).setup().get();

        // The outgoing request carries the passed row's advid "a1", which shows the Messenger
        // reached the screen.
        assertEquals("a1", app.await("vcm_adv_detail").json().get("advid").getAsString());
        Launcher.waitFor("the words", () -> Launcher.visibleTexts(activity).contains("Boils in a minute"));

        ModuleScreens.tapText(activity, "编辑");
        Intent edit = Launcher.waitFor("the editable detail", Launcher::nextStartedScreen);
        // 编辑 starts the same activity class, and only the Direction in the forwarded Messenger
        // marks the copy as editable.
        Messenger sent = (Messenger) edit.getSerializableExtra(AdvertisingWordsDetailActivity.KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER);
        assertEquals(Direction.FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME, sent.getDirection());
    }

    @Test
    public void newWordsAreEnteredAndSubmitted() throws Exception {
        AdvertisingWordsDetailActivity watch = openWatch();
        AdvertisingWordsDetailActivity edit = openEdit(watch);

        // The spaces around the words are deliberate. The row shows "Boils in thirty seconds", so
        // the words are trimmed before they reach the edit screen and the request.
        newWords(edit, "  Boils in thirty seconds ");
        assertEquals("Boils in thirty seconds", ((TextView) edit.findViewById(R.id.tvAdvertisingWordsDetailNewAdv)).getText().toString());
        ModuleScreens.tapText(edit, "提交");

        JsonObject sent = app.await("vcm_adv_submit").json();
        JsonObject words = sent.getAsJsonArray("subadvlist").get(0).getAsJsonObject();
        // One SKU with new words gives exactly one entry, keyed subskuid with the SKU's "7001".
        assertEquals(1, sent.getAsJsonArray("subadvlist").size());
        assertEquals("7001", words.get("subskuid").getAsString());
        assertEquals("Boils in thirty seconds", words.get("advcontent").getAsString());
        // On success the edit screen closes, 提交成功 is toasted, and the watch screen beneath it is
        // finished too.
        Launcher.waitFor("the edit screen closed", edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void submittingUneditedWordsClosesTheEditAndTheWatchScreens() throws Exception {
        AdvertisingWordsDetailActivity watch = openWatch();
        AdvertisingWordsDetailActivity edit = openEdit(watch);

        ModuleScreens.tapText(edit, "提交");

        // With nothing entered, the submit still goes out, carrying an empty subadvlist, and
        // success closes both screens as before.
        assertEquals(0, app.await("vcm_adv_submit").json().getAsJsonArray("subadvlist").size());
        Launcher.waitFor("the edit screen closed", edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(watch.isFinishing());
    }

    @Test
    public void aRefusedSubmitKeepsTheEditScreenAndSaysWhy() throws Exception {
        // This answer is registered before the screens open but only the submit meets it; its
        // rtnmsg is the text the toast must show.
        app.answer("vcm_adv_submit", "{\"result\":1001,\"rtnmsg\":\"广告词含违禁词\"}");
        AdvertisingWordsDetailActivity edit = openEdit(openWatch());
        newWords(edit, "Best kettle ever");
        ModuleScreens.tapText(edit, "提交");

        app.await("vcm_adv_submit");
        // Waits until a toast exists, since the failure is shown only after the answer arrives.
        Launcher.waitFor("the message", ShadowToast::getTextOfLatestToast);
        assertEquals("广告词含违禁词", ShadowToast.getTextOfLatestToast());
        // The edit screen stays open, so the words can be changed and sent again.
        assertFalse(edit.isFinishing());
    }

    private AdvertisingWordsDetailActivity openWatch() throws Exception {
        // Unlike the first test's answer, this one adds isedit and oldadvcontent. openEdit waits
        // for the old words "A kettle" to appear on the editable detail.
        app.answer("vcm_adv_detail", "{\"advid\":\"a1\",\"isedit\":\"1\",\"subadvlist\":[{\"skuid\":\"7001\",\"skuname\":\"Kettle\","
                + "\"advcontent\":\"Boils in a minute\",\"oldadvcontent\":\"A kettle\"}]}");
        AdvertisingWordsHomeModel passed = new Gson().fromJson("{\"advid\":\"a1\",\"skuid\":\"7001\",\"statusid\":\"304\"}", AdvertisingWordsHomeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingWordsDetailActivity.class)
                .putExtras(AdvertisingWordsDetailActivity.generateBundle(new Messenger(Direction.FROM_ADVERTISING_WORDS_HOME, passed)));
        AdvertisingWordsDetailActivity watch = Robolectric.buildActivity(AdvertisingWordsDetailActivity.class, intent).setup().get();
        // Waiting for the answered words ensures the detail is bound before any tap reaches 编辑.
        Launcher.waitFor("the words", () -> Launcher.visibleTexts(watch).contains("Boils in a minute"));
        return watch;
    }

    /** 编辑 on the shown detail, and the editable detail it opens. */
    private AdvertisingWordsDetailActivity openEdit(AdvertisingWordsDetailActivity watch) throws Exception {
        ModuleScreens.tapText(watch, "编辑");
        Intent intent = Launcher.waitFor("the editable detail", Launcher::nextStartedScreen);
        // The registered detail answer still stands and serves this second screen; it counts as
        // ready once the old words show.
        AdvertisingWordsDetailActivity edit = Robolectric.buildActivity(AdvertisingWordsDetailActivity.class, intent).setup().get();
        Launcher.waitFor("the SKU's words", () -> Launcher.visibleTexts(edit).contains("A kettle"));
        return edit;
    }

    /** Taps the new-words row, enters the words on the screen it opens and confirms them (确定). */
    private void newWords(AdvertisingWordsDetailActivity edit, String words) throws Exception {
        // The row click starts AdvertisingWordsDetailSubmitActivity, which the test must build
        // from that intent itself.
        edit.findViewById(R.id.containerAdvertisingWordsDetailNewAdv).performClick();
        Intent intent = Launcher.waitFor("the new-words screen", Launcher::nextStartedScreen);
        AdvertisingWordsDetailSubmitActivity submit = Robolectric.buildActivity(AdvertisingWordsDetailSubmitActivity.class, intent).setup().get();
        ((EditText) submit.findViewById(R.id.edAdvertisingWordsDetailSubmit)).setText(words);
        ModuleScreens.tapText(submit, "确定");
        // idleMain lets the finish triggered by 确定 run, so the isFinishing assert sees it.
        Launcher.idleMain();
        assertTrue(submit.isFinishing());
    }
}
