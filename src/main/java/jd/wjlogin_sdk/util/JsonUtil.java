/*
 * Converts objects to and from JSON with one shared Gson instance, which maps fields by name; Gson
 * returns null for null or empty input.
 */
package jd.wjlogin_sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;

/**
 * 对象与 JSON 的转换, 供 PrefsStore 存取
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * @throws JSONException 文本不是 clazz 的 JSON
     */
    public static Object fromJson(String json, Class clazz) throws JSONException {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            // Rethrows Gson's unchecked failure as the checked JSONException, so callers handle
            // one exception type.
            throw new JSONException(e.getMessage());
        }
    }
}
