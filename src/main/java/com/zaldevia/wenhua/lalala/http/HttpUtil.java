/*
 * One shared OkHttpClient runs every request: get enqueues it, the OkHttp callback thread reads
 * the whole body as text, and deliver moves the outcome onto the activity's UI thread. There any
 * dialog is dismissed first, then the callback gets either onReqFail with an error string or
 * onReqSuccess with the body, and a JSONException from onReqSuccess is also turned into onReqFail.
 */
package com.zaldevia.wenhua.lalala.http;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * 异步 GET：结果在主线程交给回调。doGet 请求期间显示加载框，doGetno 不显示。
 */
public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient();

    public static void doGet(Activity activity, String url, ReqCallback<Object> callback) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
        get(activity, url, callback, dialog);
    }

    public static void doGetno(Activity activity, String url, ReqCallback<Object> callback) {
        get(activity, url, callback, null);
    }

    private static void get(final Activity activity, String url, final ReqCallback<Object> callback,
                            final ProgressDialog dialog) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as a refused connection report the exception's toString as
                // the message.
                deliver(activity, callback, dialog, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully before close, and isSuccessful only checks the status
                // code, so it still works afterwards; a 404 reply, for example, reaches onReqFail
                // as "HTTP 404".
                String body = response.body().string();
                response.close();
                if (response.isSuccessful()) {
                    deliver(activity, callback, dialog, body, null);
                } else {
                    deliver(activity, callback, dialog, null, "HTTP " + response.code());
                }
            }
        });
    }

    private static void deliver(Activity activity, final ReqCallback<Object> callback, final ProgressDialog dialog,
                                final String body, final String error) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // doGetno passes no dialog, hence the null check.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (error != null) {
                    callback.onReqFail(error);
                    return;
                }
                try {
                    callback.onReqSuccess(body);
                } catch (JSONException e) {
                    callback.onReqFail(e.toString());
                }
            }
        });
    }
}
