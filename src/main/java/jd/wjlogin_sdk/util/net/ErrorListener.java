/*
 * Called with an error message when a request fails.
 */
package jd.wjlogin_sdk.util.net;

public interface ErrorListener {

    void onError(String message);
}
