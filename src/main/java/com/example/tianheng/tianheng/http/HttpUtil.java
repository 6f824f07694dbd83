package com.example.tianheng.tianheng.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.tianheng.tianheng.app.SxApp;
import com.example.tianheng.tianheng.exception.DataParseException;
import com.example.tianheng.tianheng.exception.RequestException;
import com.example.tianheng.tianheng.model.contacts;
import com.example.tianheng.tianheng.util.GsonUtil;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the platform's server. Every request carries the x-auth-token saved at login;
 * answers reach the ResultCallback on the main thread.
 */
public class HttpUtil {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    public interface ResultCallback {
        /**
         * Network failure, a status outside 2xx (RequestException), or an answer that
         * requestSuccess could not read (DataParseException).
         */
        void requestFailure(Request request, IOException e);

        void requestSuccess(String result) throws Exception;
    }

    /**
     * POST with a form body; null values are left out.
     */
    public static void post(String url, Map<String, ?> params, ResultCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(newRequest(url).post(body.build()).build(), callback);
    }

    /**
     * POST with the list as a JSON array body.
     */
    public static void postList(String url, List<?> list, ResultCallback callback) {
        RequestBody body = RequestBody.create(JSON, GsonUtil.toJson(list));
        enqueue(newRequest(url).post(body).build(), callback);
    }

    public static void get(String url, ResultCallback callback) {
        enqueue(newRequest(url).get().build(), callback);
    }

    /**
     * Multipart upload: the form params (null values left out) and the file under fileKey.
     * A missing file fails with FileNotFoundException.
     */
    public static void postFile(String url, Map<String, ?> params, String fileKey, File file, ResultCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(mediaType, file));
        enqueue(newRequest(url).post(body.build()).build(), callback);
    }

    private static Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        String token = getToken();
        if (token != null && !token.isEmpty()) {
            builder.header(contacts.TOKEN, token);
        }
        return builder;
    }

    // 登录时保存的token
    private static String getToken() {
        if (SxApp.getInstance() == null) {
            return null;
        }
        return SxApp.getContext().getSharedPreferences(contacts.SP_TOKEN, Context.MODE_PRIVATE)
                .getString(contacts.TOKEN, "");
    }

    private static void enqueue(final Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(request, new RequestException(response.code(), response.message()), callback);
                        return;
                    }
                    final String result = response.body().string();
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            deliverSuccess(request, result, callback);
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(request, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverSuccess(Request request, String result, ResultCallback callback) {
        try {
            callback.requestSuccess(result);
        } catch (IOException e) {
            callback.requestFailure(request, e);
        } catch (JsonParseException | NumberFormatException e) {
            callback.requestFailure(request, new DataParseException(e));
        } catch (RuntimeException e) {
            // a fault of the caller, not of the answer
            throw e;
        } catch (Exception e) {
            // checked exceptions, e.g. org.json's JSONException
            callback.requestFailure(request, new DataParseException(e));
        }
    }

    private static void deliverFailure(final Request request, final IOException e, final ResultCallback callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.requestFailure(request, e);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
