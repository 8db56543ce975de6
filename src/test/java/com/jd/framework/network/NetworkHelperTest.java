/*
 * Checks that the shared client from NetworkHelper posts to the Config's base URL with
 * HeaderHelper's public headers, the method's Action header and a body from the Config's request
 * converter. A local HTTP server on a free port records the path, three headers and the body of
 * each request into a shared map. startServer points ConfigProvider at that server and clears the
 * singleton, so getInstance builds a fresh client on that address. Each test makes a Retrofit
 * interface from the client, blocks on the call and compares the recorded values. The second test
 * shows that headers are read per request, not fixed when the client is made.
 */
package com.jd.framework.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.Gson;
import com.jd.framework.Config;
import com.jd.framework.ConfigProvider;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

// a plain Application: the app's own one builds the client on its server_url before this test can set its Config
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class NetworkHelperTest {

    /**
     * One POST to "client/" relative to the base URL, with a fixed Action header and the map as
     * body, so TestConfig's converters alone shape what goes on the wire.
     */
    interface EchoApi {
        @Headers("Action:test_echo")
        @POST("client/")
        Observable<String> echo(@Body Map<String, String> params);
    }

    private static HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence the synchronized
     * map; each request overwrites the same keys, so only the last request's values can be
     * checked.
     */
    private static final Map<String, String> received = Collections.synchronizedMap(new HashMap<String, String>());

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back when the base URL is
        // built below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/client/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                received.put("path", exchange.getRequestURI().getPath());
                // getFirst gives null for an absent header, so a missing header is stored as null
                // and fails the equality checks.
                received.put("Action", exchange.getRequestHeaders().getFirst("Action"));
                received.put("UserPin", exchange.getRequestHeaders().getFirst("UserPin"));
                received.put("AppId", exchange.getRequestHeaders().getFirst("AppId"));
                received.put("body", read(exchange.getRequestBody()));
                // Fixed JSON answer; TestConfig's response converter passes it through as raw
                // text, which the first test compares whole.
                byte[] answer = "{\"result\":1000}".getBytes("UTF-8");
                // The length is given up front, so the answer goes out with a Content-Length
                // instead of chunked.
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
        // Must come before the singleton is cleared, since the client takes its base URL when it
        // is built; the trailing slash lets Retrofit resolve "client/" under it.
        ConfigProvider.setConfigInstance(new TestConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        // the client is a process singleton: a test of the app may have built it on the app's server
        Field instance = NetworkHelper.class.getDeclaredField("mInstance");
        // Reflection is needed because the field is private; setting it to null makes the next
        // getInstance build a new client.
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void requestCarriesPublicHeadersActionAndConvertedBody() {
        // HeaderHelper is a shared instance, so these headers stay set for the other test in this
        // class too.
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("AppId", "JDMerchants");
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "张三");
        EchoApi api = NetworkHelper.getInstance().getRetrofit().create(EchoApi.class);

        // Blocks until the call ends; single() fails if the call errors or emits anything but
        // exactly one value.
        String answer = api.echo(Collections.singletonMap("orderId", "42")).toBlocking().single();

        assertEquals("{\"result\":1000}", answer);
        assertEquals("/client/", received.get("path"));
        assertEquals("test_echo", received.get("Action"));
        assertEquals("JDMerchants", received.get("AppId"));
        // HeaderHelper keeps values URL-encoded
        assertEquals("%E5%BC%A0%E4%B8%89", received.get("UserPin"));
        // The body is the request converter's Gson form of the one-entry map.
        assertEquals("{\"orderId\":\"42\"}", received.get("body"));
    }

    @Test
    public void headerAddedAfterClientCreationIsSentToo() {
        EchoApi api = NetworkHelper.getInstance().getRetrofit().create(EchoApi.class);
        // Added after create(), yet the server sees it below, so the client reads the public
        // headers when each request is sent.
        HeaderHelper.getInstance().addParameterIntoPublicHeaders("UserPin", "pin_after");

        // An empty map still sends a JSON body; only the UserPin header matters here.
        api.echo(new HashMap<String, String>()).toBlocking().single();

        assertEquals("pin_after", received.get("UserPin"));
    }

    /**
     * Reads to the end of the stream in 1 KB chunks and decodes only the whole, so a multi-byte
     * UTF-8 character split across two chunks stays intact.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /**
     * Config that aims the client at the test server: request bodies become Gson JSON with a UTF-8
     * JSON media type, and responses come back as raw strings whatever the declared return type;
     * the other members return fixed placeholder values.
     */
    private static class TestConfig implements Config {
        private final String baseUrl;

        TestConfig(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public String getNetworkBaseServerUrl() {
            return baseUrl;
        }

        @Override
        public Converter<?, RequestBody> getNetWorkRequestBodyConverter(final Gson gson, Type type, Annotation[] parameterAnnotations) {
            return new Converter<Object, RequestBody>() {
                @Override
                public RequestBody convert(Object value) {
                    return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value));
                }
            };
        }

        @Override
        public Converter<ResponseBody, ?> getNetWorkResponseBodyConverter(Gson gson, Type type, Annotation[] annotations) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole response body and closes it.
                    return value.string();
                }
            };
        }

        @Override
        public int getApiEnvironmentFlag() {
            return 0;
        }

        @Override
        public String getSPID() {
            return "test";
        }

        @Override
        public String getAppName() {
            return "test";
        }

        @Override
        public String getLogToFileCacheDir() {
            return null;
        }

        @Override
        public Context getApplicationContext() {
            return null;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public boolean isRootActivity(String className) {
            return false;
        }
    }
}
