/*
 * Sends one form-encoded POST with Apache HttpClient and records the outcome in an HttpResult,
 * making up to retryCount attempts. configure must be called before run: it sets the URL and body
 * and creates the result object that run writes into, and getResult later returns that same
 * object. Failures map to code -100 for no network, unknown host, SSL peer and other errors, -101
 * for connect timeouts, missing responses and socket errors, and -102 for a final non-200 status.
 * reportTiming builds a monitoring packet and sends it through a separate NetworkRequest.
 */
package jd.wjlogin_sdk.util.net;

import android.content.Context;
import android.os.Build;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.KeyStore;

import javax.net.ssl.SSLPeerUnverifiedException;

import jd.wjlogin_sdk.common.ErrorReporter;
import jd.wjlogin_sdk.common.PacketBuilder;
import jd.wjlogin_sdk.common.PacketData;
import jd.wjlogin_sdk.tlvtype.tlv_0x4;
import jd.wjlogin_sdk.util.NetworkUtil;
import jd.wjlogin_sdk.util.ResultFactory;
import jd.wjlogin_sdk.util.TextCodec;
import jd.wjlogin_sdk.util.UserSession;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * HTTP POST implementation using the Apache HttpClient library.
 *
 * <p>Handles retry logic, HTTPS request rebuilding, connection
 * error reporting, and timeout configuration.</p>
 *
 */
public final class ApacheHttpRequest implements Request {

    private String url;
    private String body;

    private HttpResult result;

    /**
     * Only configure reads forceHttp, so the flag takes effect only when given through the
     * constructor before configure runs.
     */
    private boolean forceHttp = false;
    private boolean allowFallback = false;
    private boolean shortTimeout = false;
    /**
     * This is the total number of execute attempts, not the number of extra retries. The default 1
     * means a single attempt.
     */
    private int retryCount = 1;
    private Context context;
    /**
     * attemptCount and lastAttemptTime are read and updated only by reportTiming. Each report
     * carries the time since the previous one.
     */
    private int attemptCount = 0;
    private long lastAttemptTime = 0L;

    /**
     * Creates a new ApacheHttpRequest with full configuration.
     *
     * @param context       Android context for network-availability checks
     * @param retryCount    number of attempts
     * @param allowFallback whether to rebuild the HTTPS request between attempts
     * @param forceHttp     whether to force HTTP instead of HTTPS
     * @param shortTimeout  whether to use a 1-second timeout
     */
    public ApacheHttpRequest(Context context, int retryCount, boolean allowFallback, boolean forceHttp, boolean shortTimeout) {
        this.context      = context;
        this.retryCount   = retryCount;
        this.allowFallback = allowFallback;
        this.forceHttp    = forceHttp;
        this.shortTimeout = shortTimeout;
    }

    /**
     * Creates a new ApacheHttpRequest with default settings.
     */
    public ApacheHttpRequest() {
    }

    /**
     * Records an error HttpResult with the supplied code and message.
     */
    private void deliverError(int code, String message) {
        // result is created by configure, so both deliver methods need configure to have run
        // first.
        result.setErrorInfo(ResultFactory.createError(code, message));
        result.setError(true);
    }

    /**
     * Records a successful HttpResult with the supplied body.
     */
    private void deliverResponse(String body) {
        result.setData(body);
        result.setError(false);
    }

    private void reportTiming() {
        try {
            int elapsed = (int) (System.currentTimeMillis() - lastAttemptTime);
            // The counter is incremented before the header is built, so the first packet carries
            // 1.
            ++attemptCount;
            PacketData packet = new PacketData();
            packet.setHeader(PacketBuilder.createHeader(
                    (short) 256, (short) 257,
                    UserSession.getInstance().getAppId(), attemptCount));
            PacketBuilder.appendTlv4(packet, (tlv_0x4) null);
            PacketBuilder.appendClientInfo(packet, UserSession.getInstance().getAppId(),
                    NetworkUtil.getNetworkType(context));
            PacketBuilder.appendMessage(packet, "");
            PacketBuilder.appendElapsedTime(packet, elapsed, (byte) 0);
            PacketBuilder.appendExtra(packet, "");
            // The timestamp is reset only after the packet is built, so the next report measures
            // from this point.
            lastAttemptTime = System.currentTimeMillis();
            // Environment 0 selects the non-LAN branch of buildMonitorUrl. The packet bytes are
            // text-encoded and sent as the body, and execute returns before the request completes.
            // Failures are only printed.
            String monitorUrl = UrlBuilder.buildMonitorUrl("login_report", 0);
            NetworkRequest nr = new NetworkRequest(1, monitorUrl, context);
            String packetHex  = TextCodec.encode(packet.toBytes());
            nr.setExtraParam(packetHex);
            nr.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Executes the HTTP POST request.
     */
    @Override
    public final void run() {
        try {
            // Availability is checked before any client is built, so an offline device gets -100
            // at once without an attempt.
            if (!NetworkUtil.isNetworkAvailable(context)) {
                deliverError(-100, "网络请求失败，请检查您的网络设置!");
                return;
            }

            HttpPost httpPost = new HttpPost(url);

            // StringEntity(String) encodes with the library's default charset. The form content
            // type is set explicitly on the entity.
            StringEntity entity = new StringEntity(body);
            entity.setContentType("application/x-www-form-urlencoded");
            httpPost.setEntity(entity);
            httpPost.addHeader("User-Agent", "Android WJLoginSDK 3.0.0");

            DefaultHttpClient httpClient;
            // API 11 and above use the default client. Older versions build a client with an
            // explicit scheme registry: https on 443 with browser-compatible hostname checks and
            // plain http on 80, using a single-connection manager.
            if (Build.VERSION.SDK_INT >= 11) {
                httpClient = new DefaultHttpClient();
            } else {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);

                SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
                sslSocketFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

                SchemeRegistry schemeRegistry = new SchemeRegistry();
                schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
                schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

                HttpParams params = new BasicHttpParams();
                HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
                SingleClientConnManager mgr = new SingleClientConnManager(params, schemeRegistry);
                httpClient = new DefaultHttpClient(mgr, params);
            }

            // The same limit applies to connecting and to waiting for data: 1000 ms when
            // shortTimeout is set, otherwise 15000 ms.
            if (shortTimeout) {
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 1000);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 1000);
            } else {
                httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
                httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
            }

            HttpResponse response = null;

            // The loop stops at the first 200. A non-200 response moves on to the next attempt. An
            // exception on any attempt but the last is swallowed, and on the last it is rethrown
            // to the catches below. For example, with retryCount 2, a SocketException then a 500
            // response ends in -102.
            for (int n = 0; n < retryCount; ++n) {
                try {
                    response = httpClient.execute(httpPost);
                    if (response.getStatusLine().getStatusCode() == 200) {
                        break;
                    }
                } catch (Exception e) {
                    if (n == retryCount - 1) {
                        throw e;
                    }
                }
                // Rebuild the HTTPS request before the next attempt
                if (retryCount > 1 && allowFallback && url.startsWith("https://")) {
                    ErrorReporter.report((short) 257, "");
                    httpPost = new HttpPost(url);
                    httpPost.setEntity(entity);
                    httpPost.addHeader("User-Agent", "Android WJLoginSDK 3.0.0");
                }
            }

            // Only the last response's status decides the result. On 200 the body is read as a
            // string and stored the same way deliverResponse does.
            if (response.getStatusLine().getStatusCode() == 200) {
                String responseBody = EntityUtils.toString(response.getEntity());
                result.setData(responseBody);
                result.setError(false);
            } else {
                deliverError(-102, "矮油，程序出错了!");
            }
        } catch (ConnectTimeoutException e) {
            deliverError(-101, "网络在开小差，检查后再试吧!");
        } catch (NoHttpResponseException e) {
            deliverError(-101, "网络在开小差，检查后再试吧!");
        } catch (SocketException e) {
            deliverError(-101, "网络在开小差，检查后再试吧!");
        } catch (SSLPeerUnverifiedException e) {
            e.printStackTrace();
            deliverError(-100, "网络请求失败，请检查您的网络设置!");
        } catch (UnknownHostException e) {
            deliverError(-100, "网络请求失败，请检查您的网络设置!");
        } catch (Exception e) {
            e.printStackTrace();
            deliverError(-100, "网络请求失败，请检查您的网络设置!");
        }
    }

    /**
     * Configures this request with a URL and body.
     */
    @Override
    public final void configure(String urlOrSecondary, String body) {
        this.url  = forceHttp ? urlOrSecondary.replace("https://", "http://") : urlOrSecondary;
        this.body   = body;
        this.result = new HttpResult();
    }

    /**
     * Returns the result of this request.
     */
    @Override
    public final HttpResult getResult() {
        // Returns null if configure has not been called.
        return result;
    }
}
