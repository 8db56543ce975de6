/*
 * Converts Retrofit response bodies by unwrapping a JSON envelope whose "result" field holds a
 * status code. Code 1000 returns the "rtninfo" payload, either as the raw string when the target
 * type is String or parsed with Gson; a missing or empty payload gives null. Code 9001 shows a
 * toast and signals an invalid login state, and every other code throws. A single catch handles
 * all failures: it tries to parse the exception message as a JDNetworkProtocolModel and throws
 * that, falling back to IOException.
 */
package com.jd.jdmerchants.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.log.L;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Converter;
import retrofit2.http.Headers;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private static final String KEY_RTNINFO = "rtninfo";

    private final Gson gson;
    private final Type type;
    private Annotation[] annotations;

    GsonResponseBodyConverter(Gson gson, Type type, Annotation[] annotations) {
        this.gson = gson;
        this.type = type;
        this.annotations = annotations;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        String httpMethod = "";
        // The first value of the last @Headers annotation is kept, and it is used only in the log
        // line.
        for (Annotation annotation : annotations) {
            if (annotation instanceof Headers) {
                httpMethod = ((Headers) annotation).value()[0];
            }
        }

        final String json = value.string();
        L.d("接口(" + httpMethod + ")返回数据 : " + json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);

            int resultCode = jsonObject.getInt("result");
            switch (resultCode) {
                case 1000:
                    String json2 = jsonObject.optString(KEY_RTNINFO);
                    if (TextUtils.isEmpty(json2)) {
                        return null;
                    }
                    Object json3 = new JSONTokener(json2).nextValue();
                    // An empty payload returns null: for example "{}" has no keys, "[]" has length
                    // 0, and the literal null parses to JSONObject.NULL, whose text is "null".
                    if (json3 instanceof JSONObject && !jsonObject.getJSONObject(KEY_RTNINFO).keys().hasNext()) {
                        return null;
                    }
                    if (json3 instanceof JSONArray && jsonObject.getJSONArray(KEY_RTNINFO).length() == 0) {
                        return null;
                    }
                    if ("null".equals(json3.toString())) {
                        return null;
                    }

                    TypeToken typeToken = TypeToken.get(this.type);
                    // Compares simple class names, so a target type named String is returned as
                    // the raw payload text without Gson parsing.
                    if (typeToken.getRawType().getSimpleName().equals(String.class.getSimpleName())) {
                        return (T) json2;
                    } else {
                        return gson.fromJson(json2, type);
                    }

                case 9001:
                    String resultInfo = "登录状态失效，请重新登录";
                    L.e(resultInfo);
                    MainThreadUtil.toast(resultInfo);
                    GlobalConfig.getInstance().notifyInvalidLoginState();
                    throw new RuntimeException(resultInfo);

                case 1031:
                    resultInfo = "设备初始化或绑定用户失败";
                    L.e(resultInfo);
                    throw new RuntimeException(resultInfo);
                default:
                    // The whole body text becomes the message, so the catch block can try to parse
                    // it back as a protocol model.
                    throw new RuntimeException(json);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // The catch also receives this method's own RuntimeExceptions, so their messages go
            // through this parse too; when Gson yields null, an IOException carrying the message
            // is thrown instead.
            JDNetworkProtocolModel protocolModel = gson.fromJson(e.getMessage(), JDNetworkProtocolModel.class);
            if (protocolModel != null) {
                throw protocolModel;
            } else {
                throw new IOException(e.getMessage());
            }

        }
    }
}
