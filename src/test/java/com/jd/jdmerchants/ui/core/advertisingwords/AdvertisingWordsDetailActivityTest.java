package com.jd.jdmerchants.ui.core.advertisingwords;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeModel;
import com.jd.jdmerchants.testing.AppBackend;
import com.jd.jdmerchants.testing.Launcher;
import com.jd.jdmerchants.testing.ModuleScreens;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity.Direction;
import com.jd.jdmerchants.ui.core.advertisingwords.activity.AdvertisingWordsDetailActivity.Messenger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J88: a request opened from the list shows its words and review, and 编辑 opens the editable detail. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingWordsDetailActivityTest {

    @Rule
    public AppBackend app = new AppBackend();

    @Test
    public void requestShowsItsWordsAndOffersEditing() throws Exception {
        app.answer("vcm_adv_detail", "{\"advid\":\"a1\",\"reviewresult\":\"通过\",\"auditor\":\"Lee\",\"subadvlist\":["
                + "{\"skuid\":\"7001\",\"skuname\":\"Kettle\",\"advcontent\":\"Boils in a minute\"}]}");
        AdvertisingWordsHomeModel passed = new Gson().fromJson("{\"advid\":\"a1\",\"skuid\":\"7001\",\"statusid\":\"304\"}", AdvertisingWordsHomeModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisingWordsDetailActivity.class)
                .putExtras(AdvertisingWordsDetailActivity.generateBundle(new Messenger(Direction.FROM_ADVERTISING_WORDS_HOME, passed)));
        AdvertisingWordsDetailActivity activity = Robolectric.buildActivity(AdvertisingWordsDetailActivity.class, intent).setup().get();

        assertEquals("a1", app.await("vcm_adv_detail").json().get("advid").getAsString());
        Launcher.waitFor("the words", () -> Launcher.visibleTexts(activity).contains("Boils in a minute"));

        ModuleScreens.tapText(activity, "编辑");
        Intent edit = Launcher.waitFor("the editable detail", Launcher::nextStartedScreen);
        Messenger sent = (Messenger) edit.getSerializableExtra(AdvertisingWordsDetailActivity.KEY_INTENT_ADVERTISING_WORDS_DETAIL_MESSENGER);
        assertEquals(Direction.FROM_DETAIL_SOURCE_ADVERTISING_WORDS_HOME, sent.getDirection());
    }
}
