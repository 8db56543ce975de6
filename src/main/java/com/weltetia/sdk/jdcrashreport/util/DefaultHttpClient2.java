/*
 * Wraps one HttpURLConnection for a single request. The Builder collects URL, function id, method,
 * timeouts, headers, query parameters and a JSON body, and build() immediately creates and
 * configures the connection and composes a signed URL. execute() then connects, writes the body as
 * a form field for POST, and either returns the response text or throws with the error text. The
 * signing key is derived once and kept in a static field shared by all instances, and disconnect()
 * releases the connection after execute().
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.text.TextUtils;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

class DefaultHttpClient2 {

    /**
     * Empty means not yet derived; buildUrl fills it on first use and reuses it for later clients,
     * and an empty result is derived again by the next client.
     */
    private static String cachedKey = "";
    private HttpURLConnection connection = null;
    private Builder config;

    private DefaultHttpClient2(Builder config) throws IOException, IllegalAccessException {
        // A missing url is rejected before any connection object is created.
        if (config == null || TextUtils.isEmpty(config.url)) {
            throw new IllegalAccessException("please check http client config!");
        }
        this.config = config;
        // buildUrl must run after config is assigned, since it reads the builder's fields.
        configureConnection(buildUrl());
    }

    /**
     * 初始化
     */
    private void configureConnection(URL url) throws IOException {
        // openConnection only creates the connection object; nothing goes over the network until
        // execute calls connect, and the settings below must be in place before that.
        connection = (HttpURLConnection) url.openConnection();
        connection.setReadTimeout(config.readTimeout);
        connection.setConnectTimeout(config.connectTimeout);
        connection.setRequestMethod(config.method.name());
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);

        if (config.headers != null && config.headers.size() > 0) {
            for (Map.Entry<String, String> entry : config.headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private URL buildUrl() throws MalformedURLException {
        StringBuilder sb = new StringBuilder(config.url);
        // With url U, functionId "crashReport" and params {a=1}, the result is
        // U?functionId=crashReport&a=1&appid=...&t=...&sign=S, pairs in HashMap order. Keys and
        // values are appended exactly as given.
        if (!TextUtils.isEmpty(config.functionId)) {
            sb.append("?functionId=");
            sb.append(config.functionId);
        }
        if (config.params != null && config.params.size() > 0) {
            // These entries go into the caller's own map, so they are part of what Crypto.sign
            // receives; they are added only when the map already has an entry. The timestamp makes
            // each URL, and so each signature, differ.
            config.params.put("appid", "YOUR_APP_ID");
            config.params.put("t", String.valueOf(System.currentTimeMillis()));

            for (Map.Entry<String, String> entry : config.params.entrySet()) {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            }
        }
        if (TextUtils.isEmpty(cachedKey)) {
            // The key is derived from the configured encrypted key and the builder's salt before
            // signing, so even the first client signs with it.
            cachedKey = Crypto.decrypt(Crypto.deriveKey(CrashReportConfig.getEncryptedKey(), config.salt));
        }
        String sign = Crypto.sign(config.params, config.body, config.functionId, cachedKey);
        // The sign parameter is appended only when Crypto.sign returns non-empty text.
        if (!TextUtils.isEmpty(sign)) {
            sb.append("&sign=");
            sb.append(sign);
            CrashLog.debug("sign", sign);
        }
        return new URL(sb.toString());
    }

    String execute() throws IOException {
        CrashLog.debug("DefaultHttpClient ---> " + config.functionId + " url <---", connection.getURL().toString());
        connection.connect();

        // The method is read back from the connection. A body set through the Builder is never
        // null, since null becomes {}, so only a builder that never called setBody skips this; an
        // empty object still writes "body=%7B%7D".
        if (connection.getRequestMethod().equals(HttpMethod.POST.name()) && config.body != null) {
            String uploadContent = config.body.toString();
            CrashLog.debug("DefaultHttpClient ---> " + config.functionId + " body <---", uploadContent);
            if (!TextUtils.isEmpty(uploadContent)) {
                OutputStream out = connection.getOutputStream();
                // The JSON is URL-encoded to fit a form Content-Type; the encoded text is ASCII,
                // so the default charset used by getBytes leaves it unchanged.
                out.write(("body=" + URLEncoder.encode(uploadContent, "utf-8")).getBytes());
                out.close();
            }
        }
        // Reading a response header after the body stream is closed completes the request; the
        // value chooses gzip decoding below.
        String encoding = connection.getHeaderField("Content-Encoding");

        if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
            InputStream in;
            if ("gzip".equals(encoding)) {
                in = new GZIPInputStream(connection.getInputStream());
            } else {
                in = connection.getInputStream();
            }

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            // Lines are joined without separators, so a multi-line response comes back as one
            // line; JSON parsing is unaffected.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }

            reader.close();
            CrashLog.debug("DefaultHttpClient ---> " + config.functionId + " response <---", String.valueOf(builder));
            return String.valueOf(builder);
        }

        // Any status other than 200, including other 2xx codes, ends here: the error stream text
        // becomes the message of an IllegalStateException, which UploadTask.run reports through
        // the listener.
        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        StringBuilder builder = new StringBuilder();
        String str;
        while ((str = reader.readLine()) != null) {
            builder.append(str);
        }
        reader.close();
        throw new IllegalStateException(builder.toString());
    }

    /**
     * Nulling the field makes repeated calls harmless; any failure is only logged.
     */
    void disconnect() {
        try {
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        } catch (Throwable e) {
            CrashLog.debug("DefaultHttpClient", e.getMessage());
        }
    }

    enum HttpMethod {
        GET,
        POST
    }

    /**
     * Defaults are GET with a 15 s read and 10 s connect timeout; salt has no setter and is used
     * only for key derivation in buildUrl.
     */
    static class Builder {
        private Map<String, String> headers;
        private Map<String, String> params;
        private JSONObject body;
        private String url = "";
        private String functionId = "";
        private HttpMethod method = HttpMethod.GET;
        private int readTimeout = 15 * 1000;
        private int connectTimeout = 10 * 1000;
        private long salt = 45121097110L;

        Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        Builder setBody(JSONObject body) {
            this.body = body;
            if (this.body == null) {
                this.body = new JSONObject();
            }
            return this;
        }

        Builder setFunctionId(String functionId) {
            this.functionId = functionId;
            return this;
        }

        Builder setMethod(HttpMethod method) {
            this.method = method;
            return this;
        }

        Builder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        DefaultHttpClient2 build() throws IOException, IllegalAccessException {
            return new DefaultHttpClient2(this);
        }
    }

}
