/*
 * A Robolectric shadow that replaces rx.internal.util.PlatformDependent.resolveAndroidApiVersion,
 * so RxJava 1 never reads android.os.Build through the system class loader.
 */
package com.jd.jdmerchants.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the system class loader for android.os.Build to learn the API level; under Robolectric that
 * finds the raw android-all classes outside the sandbox, whose natives are missing, and fails with an Error.
 * The sandbox answers as a plain JVM instead (robolectric.properties instruments rx.internal.util for this).
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        // RxJava 1 reads 0 as not running on Android.
        return 0;
    }
}
