/*
 * Called with the response body when a request succeeds.
 */
package jd.wjlogin_sdk.util.net;

public interface SuccessListener {

    void onSuccess(String data);
}
