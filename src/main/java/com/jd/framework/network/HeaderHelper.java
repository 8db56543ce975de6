/*
 * Process-wide store of header values. Each value is URL-encoded as UTF-8 before it goes into the
 * map, getHeaders exposes the map itself, and hasParameterInfo reports whether a key holds a
 * non-empty value.
 */
package com.jd.framework.network;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Description : used for add header param
 */

public class HeaderHelper {
    private HashMap<String, String> mHeaders;
    private static HeaderHelper mApiContext;

    private HeaderHelper() {
        this.mHeaders = new HashMap();
    }

    public static synchronized HeaderHelper getInstance() {
        if (mApiContext == null) {
            mApiContext = new HeaderHelper();
        }

        return mApiContext;
    }

    /**
     * Returns the live map rather than a copy. Callers see later additions, and any change one
     * caller makes is seen by every other caller.
     */
    public HashMap<String, String> getHeaders() {
        return this.mHeaders;
    }

    public void addParameterIntoPublicHeaders(String key, String value) {
        try {
            // URL encoding turns a space into "+" and reserved characters into %XX escapes. A
            // repeated key replaces the earlier value, and a null value makes encode throw a
            // NullPointerException that is not caught here.
            this.mHeaders.put(key, URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public boolean hasParameterInfo(String key) {
        // A key stored with an empty value, such as one added as "", counts as absent.
        boolean hasKey = this.mHeaders.containsKey(key);
        // 如果没有key,Short-circuit,检测也判断正确
        boolean isEmpty = hasKey ? !TextUtils.isEmpty(this.mHeaders.get(key)) : false;
        return hasKey && isEmpty;
    }
}
