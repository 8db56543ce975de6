package com.jd.jdmerchants.config;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jd.jdmerchants.data.impl.api.LauncherApi;
import com.jd.jdmerchants.model.requestparams.main.LoginTokenParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateTokenParams;
import com.jd.jdmerchants.stub.BackendStandIn;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The token Actions of LauncherApi reach the server with their Action header and the params as
 * the JSON body GsonRequestBodyConverter writes.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherApiRequestTest {
    private BackendStandIn standIn;
    private LauncherApi api;

    @Before
    public void setUp() throws Exception {
        File data = new File("stubs/backend-data");
        standIn = BackendStandIn.start(data, 0, new File("target"));
        // One Gson instance shared by the request and response sides.
        final Gson gson = new Gson();
        final GsonConverterFactory responses = GsonConverterFactory.create(gson);
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + standIn.getPort() + "/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                            Annotation[] methodAnnotations, Retrofit retrofit) {
                        // The parameter annotations are passed on, as the app's converter takes
                        // them.
                        return new GsonRequestBodyConverter<>(gson, type, parameterAnnotations);
                    }

                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                            Retrofit retrofit) {
                        return responses.responseBodyConverter(type, annotations, retrofit);
                    }
                })
                .build()
                .create(LauncherApi.class);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void tokenUpdatesPostTheirActionAndParamsAsJson() {
        // Each call blocks for its answer, so the requests arrive in order and both are logged
        // before the checks.
        api.updateDevToken(new UpdateTokenParams("tok-1", "push-1", UpdateTokenParams.SOURCE_JD)).toBlocking().first();
        api.updateLoginToken(new LoginTokenParams("tok-2", "push-2", "jd-2")).toBlocking().first();

        // The latest logged request carrying that Action.
        BackendStandIn.Request dev = standIn.lastRequest("vcm_devtoken");
        assertEquals("application/json; charset=UTF-8", dev.header("Content-Type"));
        JsonObject body = dev.json();
        assertEquals("tok-1", body.get("token").getAsString());
        // type is not a constructor argument; TYPE_ANDROID is filled in by UpdateTokenParams
        // itself.
        assertEquals(UpdateTokenParams.TYPE_ANDROID, body.get("type").getAsString());
        assertEquals("push-1", body.get("pushid").getAsString());
        // getAsString also accepts a JSON number, so this checks the value only, not whether it is
        // a string or a number.
        assertEquals("2", body.get("sourceid").getAsString());

        JsonObject login = standIn.lastRequest("vcm_logintoken").json();
        assertEquals("tok-2", login.get("token").getAsString());
        assertEquals("jd-2", login.get("jdtoken").getAsString());
        // Exactly these two requests were logged: the client made no others.
        assertEquals(2, standIn.getRequests().size());
    }
}
