/*
 * Adapts a Request to AsyncTask: the request runs on a worker thread, and its HttpResult is handed
 * to the owning NetworkRequest on the main thread through onPostExecute.
 */
package jd.wjlogin_sdk.util.net;

import android.os.AsyncTask;

public final class RequestTask extends AsyncTask<Request, Void, HttpResult> {

    private NetworkRequest owner;

    /**
     * Creates a new task delegating to the given {@link NetworkRequest}.
     *
     * @param nr the request wrapper that owns this task
     */
    public RequestTask(NetworkRequest nr) {
        owner = nr;
    }

    /**
     * Executes the supplied request on a background thread.
     *
     * @param requests a single-element array containing the {@link Request}
     * @return the {@link HttpResult} produced by running the request
     */
    @Override
    protected final HttpResult doInBackground(Request... requests) {
        // Only the first argument is used, so callers pass exactly one Request. run blocks this
        // worker thread through all attempts.
        Request request = requests[0];
        request.run();
        return request.getResult();
    }

    /**
     * Posts the background result back to the owning {@link NetworkRequest}.
     *
     * @param result the result from {@link #doInBackground}; may be {@code null}
     */
    @Override
    protected final void onPostExecute(HttpResult result) {
        // The null check means a task built without an owner finishes without any callback.
        if (owner != null) {
            owner.onResult(result);
        }
    }
}
