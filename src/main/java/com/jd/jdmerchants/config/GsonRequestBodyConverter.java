/*
 * Retrofit converter that writes a request body object as JSON, using the Gson adapter for the
 * declared parameter type, and sends it as UTF-8 application/json.
 */
package com.jd.jdmerchants.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Content-Type of every body this converter creates.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;
    private final Type type;
    private Annotation[] parameterAnnotations;

    /**
     * Package-private, so instances are created from within this package.
     */
    GsonRequestBodyConverter(Gson gson, Type type, Annotation[] parameterAnnotations) {
        this.gson = gson;
        this.type = type;
        this.parameterAnnotations = parameterAnnotations;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The @Body params are sent as their Gson JSON, e.g. {"page":1,"limit":10,...}.
        TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(type));
        // The adapter is chosen by the declared type rather than value.getClass(), so fields that
        // exist only in a subclass are not written.
        return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
    }
}
