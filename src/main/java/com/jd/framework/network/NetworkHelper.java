/*
 * Builds one Retrofit instance lazily, on the first call to getInstance. An OkHttp interceptor
 * copies the current public headers onto every request. A single converter factory hands each
 * request and response body type to the Config, together with the shared Gson. Config is read only
 * in the constructor and mInstance is never reset, so the base URL stays fixed for the life of the
 * process.
 */
package com.jd.framework.network;

import com.jd.framework.Config;
import com.jd.framework.ConfigProvider;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holds the Retrofit client: base URL and body converters come from the host Config, and every
 * request carries the public headers of HeaderHelper.
 */
public class NetworkHelper {

    private static NetworkHelper mInstance;

    private Retrofit mRetrofit;

    private NetworkHelper() {
        final Config config = ConfigProvider.getConfigInstance();

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // read at call time, so headers added after start-up are sent too
                        for (Map.Entry<String, String> header : HeaderHelper.getInstance().getHeaders().entrySet()) {
                            // header() replaces any value the request already has under that name,
                            // so these headers take precedence over per-call headers of the same
                            // name.
                            builder.header(header.getKey(), header.getValue());
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();

        // The RxJava call adapter added below lets service methods return Observables.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(config.getNetworkBaseServerUrl())
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Retrofit asks this factory about every response type, and Config alone
                        // decides which converter each type gets.
                        return config.getNetWorkResponseBodyConverter(GsonHelper.getGson(), type, annotations);
                    }

                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
                        // Only the parameter annotations are passed on; methodAnnotations are not
                        // forwarded to Config.
                        return config.getNetWorkRequestBodyConverter(GsonHelper.getGson(), type, parameterAnnotations);
                    }
                })
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized NetworkHelper getInstance() {
        if (mInstance == null) {
            mInstance = new NetworkHelper();
        }
        return mInstance;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }
}
