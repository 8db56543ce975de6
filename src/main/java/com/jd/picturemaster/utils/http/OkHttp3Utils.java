/*
 * A lazily created singleton holding one OkHttpClient and a main-thread Handler. doPost and
 * uploadFile build a request and share enqueue, which reads the body on OkHttp's thread and then
 * posts onSuccess for 2xx codes or onFailure for the rest. A transport error or an unreadable body
 * posts onFailure with code -1. downLoad skips enqueue: its failures are posted to the main
 * thread, but a 2xx response's stream goes straight to the callback on the network thread.
 */
package com.jd.picturemaster.utils.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The SDK's HTTP calls. Post and upload answers come on the main thread; a download hands its
 * stream over on the network thread.
 */
public class OkHttp3Utils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttp3Utils instance;
    /**
     * One client serves every call, so requests share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface HttpCallBack {
        /**
         * statusCode is -1 when no response was read, and the HTTP code otherwise.
         */
        void onFailure(int statusCode, String responseBody);

        void onSuccess(int statusCode, String responseBody);
    }

    public interface HttpDownLoadCallBack {
        void onFailure();

        void onSuccess(InputStream is);
    }

    public static synchronized OkHttp3Utils getInstance() {
        if (instance == null) {
            instance = new OkHttp3Utils();
        }
        return instance;
    }

    public void doPost(String url, String json, HttpCallBack callBack) {
        // The json string is sent as the body, encoded as UTF-8 as the media type says.
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build();
        enqueue(request, callBack);
    }

    public void uploadFile(String url, File file, HttpCallBack callBack) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    /**
     * filePath is where the caller saves the stream; the call itself only reads the url.
     */
    public void downLoad(String url, String filePath, final HttpDownLoadCallBack callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postDownLoadFailure(callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The callback takes over the open stream and its response from here; nothing
                    // here reads or closes it.
                    callBack.onSuccess(response.body().byteStream());
                } else {
                    // Closes the failed response here, because no one else receives it.
                    response.close();
                    postDownLoadFailure(callBack);
                }
            }
        });
    }

    private void postDownLoadFailure(final HttpDownLoadCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure();
            }
        });
    }

    private void enqueue(Request request, final HttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(-1, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Code and success are read on this thread, because the response is not touched
                // once the Runnable is posted.
                final int code = response.code();
                final boolean successful = response.isSuccessful();
                final String body;
                try {
                    // string() reads the whole body and closes it, so the network read stays off
                    // the main thread.
                    body = response.body().string();
                } catch (IOException e) {
                    // Sends a failed body read through the same path as a transport error: the
                    // caller gets -1 and the exception message.
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isSuccessful covers codes 200 to 299; a 404, for example, arrives as
                        // onFailure(404, body).
                        if (successful) {
                            callBack.onSuccess(code, body);
                        } else {
                            callBack.onFailure(code, body);
                        }
                    }
                });
            }
        });
    }
}
