/*
 * Stand-in for the sign-in SDK's JNI bridge. The real class binds a native library that is not
 * available here; every call fails as an unbound native method does, so PrefsStore keeps its default
 * legacy file name.
 */
package jd.wjlogin_sdk.util;

import android.content.Context;

final class DecryptorJni {

    static String jniUserFilename(Context context, String userName) {
        throw new UnsatisfiedLinkError("native library of the sign-in SDK is not available");
    }
}
