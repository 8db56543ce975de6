/*
 * Collects the settings for one call, then in execute builds a RequestTask and an
 * ApacheHttpRequest from them and runs the request in the background. When it finishes,
 * RequestTask calls onResult, which picks the success or the error listener. Setters must be
 * called before execute, because their values are copied into ApacheHttpRequest there. Listeners
 * are read only when the result arrives. On API 11 and above, tasks run on the shared cached pool,
 * so several requests can run in parallel; older versions use AsyncTask.execute.
 */
package jd.wjlogin_sdk.util.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Convenience wrapper that bundles configuration, an HTTP {@link Request},
 * and a {@link RequestTask} together.  Provides listener-based API
 * so callers can receive success or error callbacks without subclassing.
 */
public final class NetworkRequest {

    //----------------------------------------------------------------
    // Shared executor for parallel requests
    //----------------------------------------------------------------

    final static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    //----------------------------------------------------------------
    // Instance fields
    //----------------------------------------------------------------

    private Context context;
    private boolean forceHttp = false;
    private boolean fallbackEnabled = false;

    /**
     * request and task are package-private so TaskStarter can reach them, and execute replaces
     * both on every call.
     */
    Request request;
    RequestTask task;

    // Request configuration
    private String url;
    private int retryCount = 1;
    private int mode = 1;                    // Request mode (1 = Apache HTTP)
    private boolean shortTimeout = false;

    private SuccessListener successListener;
    private ErrorListener errorListener;

    /**
     * This becomes the POST body, so it must be set before execute.
     */
    private String extraParam;

    //----------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------

    // The mode argument is not stored; the request always runs in mode 1.
    public NetworkRequest(int mode, String url, Context context) {
        this.context = context;
        this.url = url;
    }

    //----------------------------------------------------------------
    // Internal listener dispatch
    //----------------------------------------------------------------

    private void dispatchError(String message) {
        if (errorListener != null) {
            errorListener.onError(message);
        }
    }

    private void dispatchSuccess(String data) {
        if (successListener != null) {
            successListener.onSuccess(data);
        }
    }

    //----------------------------------------------------------------
    // Internal accessors
    //----------------------------------------------------------------

    /** Returns {@code true} when a short (1 s) timeout is configured. */
    private boolean isShortTimeout() { return shortTimeout; }

    /** Returns the configured retry count. */
    private int getRetryCount() { return retryCount; }

    /** Returns {@code true} when automatic HTTPS -> HTTP fallback is enabled. */
    private boolean isFallbackEnabled() { return fallbackEnabled; }

    /** Returns {@code true} when HTTP is forced for every request. */
    private boolean isForceHttp() { return forceHttp; }

    //----------------------------------------------------------------
    // Execution
    //----------------------------------------------------------------

    /** Creates the appropriate request/task and starts execution. */
    public final void execute() {
        // The task is created first because TaskStarter reads owner.task when starting it.
        task = new RequestTask(this);

        if (mode == 1) {
            request = new ApacheHttpRequest(
                    context, retryCount, fallbackEnabled, forceHttp, shortTimeout);
            request.configure(url, extraParam);

            // executeOnExecutor exists from API 11. The starter's owner is this object, so its
            // task runs on EXECUTOR with this request as the only argument.
            if (Build.VERSION.SDK_INT >= 11) {
                TaskStarter starter = new TaskStarter(this);
                starter.owner.task.executeOnExecutor(
                        EXECUTOR, starter.owner.request);
            } else {
                task.execute(request);
            }
        }
    }

    //----------------------------------------------------------------
    // Setters
    //----------------------------------------------------------------

    /** Sets the retry count to 2; the argument is ignored. */
    public final void setRetryCount(int retries) {
        // The stored value becomes ApacheHttpRequest's attempt count at execute, so 2 means two
        // attempts in total.
        this.retryCount = 2;
    }

    /** Sets the POST body / extra parameter string. */
    public final void setExtraParam(String param) {
        extraParam = param;
    }

    /** Dispatches the result of a finished request to the registered listeners. */
    final void onResult(HttpResult result) {
        String errorMsg;
        // A result flagged as an error, or one with empty data, goes to the error listener with
        // the result's error message. If the success listener throws, that exception's toString
        // goes to the error listener instead.
        if (result.isError() || TextUtils.isEmpty(result.getData())) {
            errorMsg = result.getErrorMessage();
        } else {
            try {
                String data = result.getData();
                dispatchSuccess(data);
                return;
            } catch (Exception e) {
                errorMsg = e.toString();
            }
        }
        dispatchError(errorMsg);
    }

    /** Registers an {@link ErrorListener} for failure callbacks. */
    public final void setErrorListener(ErrorListener listener) {
        errorListener = listener;
    }

    /** Registers a {@link SuccessListener} for success callbacks. */
    public final void setSuccessListener(SuccessListener listener) {
        successListener = listener;
    }

    /** Enables a 1-second connection / read timeout. */
    public final void setShortTimeout(boolean flag) {
        // The flag makes each ApacheHttpRequest use 1000 ms connect and read timeouts instead of
        // 15000 ms.
        shortTimeout = true;
    }

    /** Enables HTTPS -> HTTP fallback between retries. */
    public final void setFallbackEnabled(boolean flag) {
        // ApacheHttpRequest acts on this only when there is more than one attempt and the URL is
        // https, so it also needs setRetryCount.
        fallbackEnabled = true;
    }

    /** Forces plain HTTP for every request (replaces https://->http://). */
    public final void setForceHttp(boolean flag) {
        // The rewrite happens when execute calls configure on the new ApacheHttpRequest.
        forceHttp = true;
    }
}
