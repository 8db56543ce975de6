/*
 * Defines what the host app must supply to the framework, read back through ConfigProvider:
 * identity and environment values, a root-activity test used by BaseActivity's back handling, and
 * Gson-based Retrofit converters for request and response bodies.
 */
package com.jd.framework;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public interface Config {

    int getApiEnvironmentFlag();

    String getSPID();

    String getAppName();

    String getLogToFileCacheDir();

    Context getApplicationContext();

    boolean isDebug();

    boolean isRootActivity(String className);

    String getNetworkBaseServerUrl();

    Converter<?, RequestBody> getNetWorkRequestBodyConverter(
            Gson gson, Type type, Annotation[] parameterAnnotations);

    Converter<ResponseBody, ?> getNetWorkResponseBodyConverter(
            Gson gson, Type type, Annotation[] parameterAnnotations);

}
