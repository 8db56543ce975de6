/*
 * Checks that encrypted profile fields returned by a locally started backend server read back as
 * plain text through VendorInfoModel's getters. It also checks that EncryptUtils.decryptToString
 * returns empty and null input unchanged. The first test posts an empty JSON body with the Action
 * header set to vcm_myprofile, unwraps the result envelope with Gson and reads its rtninfo object
 * into the model. The server is stopped in finally, so a failed assertion does not leave it
 * running.
 */
package com.jd.jdmerchants.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.stub.BackendStandIn;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The encrypted fields the server sends (here the stand-in's vcm_myprofile answer) read back as
 * plain text through the models' getters.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptUtilsTest {

    @Test
    public void profileFieldsFromTheServerAreDecrypted() throws Exception {
        // The URL below is built from getPort rather than from the 0 passed here, so the request
        // goes to whatever port the server reports.
        BackendStandIn standIn = BackendStandIn.start(new File("stubs/backend-data"), 0, new File("target"));
        try {
            Response response = new OkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + standIn.getPort() + "/client/")
                    .header("Action", "vcm_myprofile")
                    .post(RequestBody.create(MediaType.parse("application/json"), "{}"))
                    .build()).execute();
            Gson gson = new Gson();
            JsonObject envelope = gson.fromJson(response.body().string(), JsonObject.class);
            // Checking result first makes a failed call fail here, instead of showing up later as
            // wrong model fields.
            assertEquals(1000, envelope.get("result").getAsInt());
            VendorInfoModel model = gson.fromJson(envelope.get("rtninfo"), VendorInfoModel.class);

            // Gson fills the fields as they arrive and the getters give the plain values, so a
            // getter that returned the raw field would fail these checks.
            assertEquals("V10086", model.getVendorNo());
            assertEquals("vendor@example.com", model.getVendorMail());
            assertEquals("Stand-in Vendor Co.", model.getVendorInfo());
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void emptyValuesStayAsTheyAre() {
        // Empty input must come back as the same empty string, and null as null, so callers can
        // pass absent fields straight through.
        assertEquals("", EncryptUtils.decryptToString(""));
        assertNull(EncryptUtils.decryptToString(null));
    }
}
