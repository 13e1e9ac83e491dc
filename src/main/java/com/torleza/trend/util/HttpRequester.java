/*
 * Builds OkHttp requests for GETs, form posts and multipart file uploads, runs each on a
 * background AsyncTask, and hands the body and a success flag to a ResultCallback on the main
 * thread. The public methods store their request and callback in shared fields, and the task
 * created right after copies both, so a later call may overwrite the fields without affecting a
 * running task. get and the three upload methods use ResponseReaderTask, which succeeds on status
 * 200 with a non-empty body. The post methods use TokenAwareTask, which also reads the JSON code
 * field and on "3000" clears the stored Token, accountName and isLogin values. Every request
 * passes through the toApiHost interceptor.
 */
package com.torleza.trend.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.bean.HttpRequestBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求相关
 */
public class HttpRequester {

    /**
     * Built once per HttpRequester and shared by every task it starts, so all calls go through the
     * same interceptor and connection pool.
     */
    public OkHttpClient client;
    /**
     * Each public method overwrites request before starting its task, and the task copies this
     * field when it is created.
     */
    public Request request;
    /**
     * Replaced on every call; a task reports to the callback this field held when the task was
     * created.
     */
    public ResultCallback callback;
    /**
     * Content type for every file part, including the one sent by uploadFile, whatever the file
     * really holds.
     */
    MediaType mediaType;
    /**
     * Written only by postWithNetworkCheck. TokenAwareTask reads this field when it delivers, not
     * when it is created, so it sees the latest context, or null if postWithNetworkCheck never ran
     * on this object.
     */
    private Context context;

    public HttpRequester() {
        // Registering toApiHost as an application interceptor makes the host redirect apply to
        // every call made through this client.
        client = new OkHttpClient.Builder().addInterceptor(HttpRequester::toApiHost).build();
        mediaType = MediaType.parse("image/png");
    }

    /**
     * The setting trend.api (a system property, else the TREND_API environment variable), e.g.
     * http://127.0.0.1:8080, sends every request to that server with its path kept; unset, the
     * URLs stand.
     */
    private static Response toApiHost(Interceptor.Chain chain) throws IOException {
        // When the system property is set, it wins over the environment variable; a property set
        // to an empty string also hides the variable and leaves the URL unchanged.
        String api = System.getProperty("trend.api", System.getenv("TREND_API"));
        Request request = chain.request();
        if (TextUtils.isEmpty(api)) {
            return chain.proceed(request);
        }
        // HttpUrl.get throws IllegalArgumentException unless the value is a full http or https
        // URL. Only the scheme, host and port are taken from it; the path, query, method, headers
        // and body of the original request pass through.
        HttpUrl base = HttpUrl.get(api);
        HttpUrl url = request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }

    /**
     * 返回结果回调
     */
    public interface ResultCallback {
        /**
         * @param body：返回数据
         * @param isSuccess：请求是否成功，网络成功+获取数据成功
         */
        void isSuccess(String body, boolean isSuccess);
    }

    /**
     * get请求
     */
    public void get(HttpRequestBean httpRequestBean, ResultCallback callback) {
        // The callback is stored even when the URL turns out empty; in that case nothing is sent
        // and the callback is never called.
        this.callback = callback;

        try {
            // A null URL throws here. The catch below only prints it, so again no callback is
            // made.
            if (!httpRequestBean.getUrl().isEmpty()) {
                Log.d("net", "请求的url==" + httpRequestBean.getUrl());
                // get sends no headers, unlike the post and upload methods.
                request = new Request.Builder().url(httpRequestBean.getUrl()).get().build();

                // A fresh pool per call means requests never queue behind one another, as they
                // would on AsyncTask's default serial executor.
                ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
                // executeOnExecutor must be called on the main thread, so this method and the
                // other public methods must be too. The result then comes back through
                // onPostExecute on the main thread.
                new ResponseReaderTask().executeOnExecutor(dynamicExecutor);
                // shutdown only refuses new work. The task already submitted still runs, and the
                // pool's threads end once it finishes.
                dynamicExecutor.shutdown();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * post方式+网络检查
     */
    public void postWithNetworkCheck(Context context, HttpRequestBean httpRequestBean, ResultCallback callback) {
        this.callback = callback;
        // Kept for TokenAwareTask, which uses it to broadcast and show a toast when the server
        // returns code 3000.
        this.context = context;
        // An empty URL returns before the network check, and the callback is never called.
        if (httpRequestBean.getUrl().isEmpty()) {
            Log.d("net", "网络请求url错误==url未传");
            return;
        }
        // When offline, the callback gets an empty body and false at once on the calling thread,
        // and no task starts.
        if (!AppUtils.isNetworkAvailable(this.context)) {
            callback.isSuccess("", false);
            return;
        }
        // HasMap方式
        try {
            Log.d("net", "post方式HashMap请求url==" + httpRequestBean.getUrl());
            // The token itself is never logged: a null or empty token logs as empty, and any other
            // token as asterisks.
            Log.d("net", "access-token==" + (TextUtils.isEmpty(AppUtils.getToken()) ? "" : "******"));
            Log.d("net", "device-number==" + AppUtils.getDeviceId());

            //构建参数
            FormBody.Builder builder = new FormBody.Builder();
            // Each entry of the request map becomes one url-encoded form field, in the key set's
            // iteration order. Values are logged in full.
            Set<String> keys = httpRequestBean.getRequetboby().keySet();
            for (String key : keys) {
                builder.add(key, httpRequestBean.getRequetboby().get(key));
                Log.d("net", "参数:" + key + ":" + httpRequestBean.getRequetboby().get(key));
            }
            FormBody formBody = builder.build();
            //创建一个请求对象  添加header参数
            request = new Request.Builder()
                    .addHeader("access-token", AppUtils.getToken())
                    .addHeader("device-type", "android")
                    .addHeader("app-version", MyApplication.deviceInfo.getAppVersion())
                    .addHeader("device-number", AppUtils.getDeviceId())
                    .url(httpRequestBean.getUrl())
                    .post(formBody)
                    .build();

            ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
            // TokenAwareTask copies request and callback when it is constructed, so it must be
            // created after both fields are set above.
            new TokenAwareTask().executeOnExecutor(dynamicExecutor);
            dynamicExecutor.shutdown();

        } catch (Exception e) {
            // A failure while building the request, such as a null header value, is only printed
            // here; the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * post方式
     */
    public void post(HttpRequestBean httpRequestBean, ResultCallback callback) {
        // Works like postWithNetworkCheck, except that there is no connectivity check and the
        // context field is left as it was.
        this.callback = callback;

        if (httpRequestBean.getUrl().isEmpty()) {
            Log.d("net", "网络请求url错误==url未传");
            return;
        }
        // HasMap方式
        try {
            Log.d("net", "post方式HashMap请求url==" + httpRequestBean.getUrl());
            Log.d("net", "access=token==" + (TextUtils.isEmpty(AppUtils.getToken()) ? "" : "******"));
            Log.d("net", "device-number==" + AppUtils.getDeviceId());

            FormBody.Builder builder = new FormBody.Builder();
            Set<String> keys = httpRequestBean.getRequetboby().keySet();
            for (String key : keys) {
                builder.add(key, httpRequestBean.getRequetboby().get(key));
                Log.d("net", "参数:" + key + "==" + httpRequestBean.getRequetboby().get(key));
            }
            FormBody formBody = builder.build();

            // Every post carries the token, device type, app version and device id headers; an
            // empty token is still sent as an empty header.
            request = new Request.Builder()
                    .addHeader("access-token", AppUtils.getToken())
                    .addHeader("device-type", "android")
                    .addHeader("app-version", MyApplication.deviceInfo.getAppVersion())
                    .addHeader("device-number", AppUtils.getDeviceId())
                    .url(httpRequestBean.getUrl())
                    .post(formBody)
                    .build();

            ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // This task reads the context field at delivery time, and post does not set it. A code
            // 3000 response therefore shows no toast unless an earlier postWithNetworkCheck left a
            // context.
            new TokenAwareTask().executeOnExecutor(dynamicExecutor);
            dynamicExecutor.shutdown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(HttpRequestBean httpRequestBean, ResultCallback callback) {
        // Sends the file as a single multipart/form-data part named image. uploadFile and
        // uploadAvatar differ only in the part name.
        this.callback = callback;

        if (httpRequestBean.getUrl().isEmpty()) {
            Log.d("net", "网络请求url错误==url未传");
            return;
        }
        // A missing file returns without a callback, just as an empty URL does.
        if (httpRequestBean.getFile() == null) {
            Log.d("net", "网络请求参数错误==文件未传");
            return;
        }
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // The part's filename is the file's full path, not just its name, and its type is
            // always image/png from mediaType.
            multipartBuilder.addFormDataPart("image", httpRequestBean.getFile().getPath(),
                    RequestBody.create(mediaType, httpRequestBean.getFile()));
            MultipartBody multipartBody = multipartBuilder.build();
            request = new Request.Builder()
                    .addHeader("access-token", AppUtils.getToken())
                    .addHeader("device-type", "android")
                    .addHeader("app-version", MyApplication.deviceInfo.getAppVersion())
                    .addHeader("device-number", AppUtils.getDeviceId())
                    .url(httpRequestBean.getUrl())
                    .post(multipartBody)
                    .build();

            Log.d("net", "请求url==" + httpRequestBean.getUrl());
            // Logs Gson's JSON form of the File object, not the file's bytes.
            Log.d("net", "参数:" + new Gson().toJson(httpRequestBean.getFile()).toString());

            ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            // Uploads use ResponseReaderTask, so unlike the post methods they get no code 3000
            // handling.
            new ResponseReaderTask().executeOnExecutor(dynamicExecutor);
            dynamicExecutor.shutdown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传文件
     */
    public void uploadFile(HttpRequestBean httpRequestBean, ResultCallback callback) {
        this.callback = callback;

        if (httpRequestBean.getUrl().isEmpty()) {
            Log.d("net", "网络请求url错误==url未传");
            return;
        }
        if (httpRequestBean.getFile() == null) {
            Log.d("net", "网络请求参数错误==文件未传");
            return;
        }
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // Only the part name differs from uploadImage; the type is still image/png.
            multipartBuilder.addFormDataPart("file", httpRequestBean.getFile().getPath(),
                    RequestBody.create(mediaType, httpRequestBean.getFile()));
            MultipartBody multipartBody = multipartBuilder.build();
            request = new Request.Builder()
                    .addHeader("access-token", AppUtils.getToken())
                    .addHeader("device-type", "android")
                    .addHeader("app-version", MyApplication.deviceInfo.getAppVersion())
                    .addHeader("device-number", AppUtils.getDeviceId())
                    .url(httpRequestBean.getUrl())
                    .post(multipartBody)
                    .build();

            Log.d("net", "请求url==" + httpRequestBean.getUrl());
            Log.d("net", "参数:" + new Gson().toJson(httpRequestBean.getFile()).toString());

            ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            new ResponseReaderTask().executeOnExecutor(dynamicExecutor);
            dynamicExecutor.shutdown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传头像
     */
    public void uploadAvatar(HttpRequestBean httpRequestBean, ResultCallback callback) {
        this.callback = callback;

        if (httpRequestBean.getUrl().isEmpty()) {
            Log.d("net", "网络请求url错误==url未传");
            return;
        }
        if (httpRequestBean.getFile() == null) {
            Log.d("net", "网络请求参数错误==文件未传");
            return;
        }
        try {
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            // The part is named avatar; otherwise this method matches uploadImage.
            multipartBuilder.addFormDataPart("avatar", httpRequestBean.getFile().getPath(),
                    RequestBody.create(mediaType, httpRequestBean.getFile()));
            MultipartBody multipartBody = multipartBuilder.build();
            request = new Request.Builder()
                    .addHeader("access-token", AppUtils.getToken())
                    .addHeader("device-type", "android")
                    .addHeader("app-version", MyApplication.deviceInfo.getAppVersion())
                    .addHeader("device-number", AppUtils.getDeviceId())
                    .url(httpRequestBean.getUrl())
                    .post(multipartBody)
                    .build();

            Log.d("net", "请求url==" + httpRequestBean.getUrl());
            Log.d("net", "参数:" + new Gson().toJson(httpRequestBean.getFile()).toString());

            ThreadPoolExecutor dynamicExecutor = new ThreadPoolExecutor(50, 200, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            new ResponseReaderTask().executeOnExecutor(dynamicExecutor);
            dynamicExecutor.shutdown();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one call on the pool thread and reports on the main thread. Success needs status
     * exactly 200 and a non-empty body, so a 201, a 204 or a 200 with an empty body is reported as
     * false, together with whatever text was read.
     */
    class ResponseReaderTask extends AsyncTask<Void, String, String> {

        /**
         * Copied when the task is constructed. This pins the request and callback set by the
         * method that started the task, even if a later call replaces the outer fields.
         */
        private final Request request = HttpRequester.this.request;
        private final ResultCallback callback = HttpRequester.this.callback;
        /**
         * Stays 0 when the call itself fails, which makes deliverResult report failure.
         */
        public int statusCode = 0;
        /**
         * Only deliverResult sets this, and only to true. An AsyncTask runs once, so the flag
         * starts false for each delivery.
         */
        public boolean isSuccess = false;

        @Override
        protected String doInBackground(Void... params) {
            return readBody();
        }

        @Override
        protected void onPostExecute(String result) {
            deliverResult(result);
        }

        /**
         * Runs on the pool thread; the body is decoded with the platform's default charset.
         */
        protected String readBody(Void... params) {
            String resultStr = "";
            try {
                // execute blocks this background thread until the response arrives. An IOException
                // here is caught below and leaves the result empty and statusCode at 0.
                Response response = client.newCall(request).execute();
                statusCode = response.code();
                //获取响应体的流
                InputStream inputStream = response.body().byteStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuffer sb = new StringBuffer();
                try {
                    // Lines are joined without separators, so a body of a, newline, b comes back
                    // as ab.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (Exception e) {
                    // If reading fails midway, the lines read so far are still returned, and the
                    // call is reported as failed.
                    statusCode = 0;
                    e.printStackTrace();
                } finally {
                    try {
                        // Closing the stream releases the response body, both on success and after
                        // a read error.
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                resultStr = sb.toString();
                Log.d("net", "返回数据==" + sb.toString());
                Log.d("net", "响应代码==" + response.code());
                Log.d("net", "响应信息==" + response.message());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return resultStr;
        }

        /**
         * Called on the main thread after readBody; statusCode and result come from that run.
         */
        protected void deliverResult(String result) {
            super.onPostExecute(result);
            // Example: status 200 with body {} succeeds. Status 500 with an error body, or status
            // 0 after a failed call, gives false while still passing the body.
            if (200 == statusCode && !TextUtils.isEmpty(result)) {
                isSuccess = true;
            }
            callback.isSuccess(result, isSuccess);
        }
    }

    /**
     * Works like ResponseReaderTask, but reads the body whole and checks its JSON code field
     * before reporting success.
     */
    class TokenAwareTask extends AsyncTask<Void, String, String> {
        private final Request request = HttpRequester.this.request;
        private final ResultCallback callback = HttpRequester.this.callback;
        public int statusCode = 0;
        public boolean isSuccess = false;

        @Override
        protected String doInBackground(Void... params) {
            return readBody();
        }

        @Override
        protected void onPostExecute(String result) {
            deliverResult(result);
        }

        protected String readBody(Void... params) {
            String result = "";
            try {
                Response response = client.newCall(request).execute();
                // string() reads the whole body, keeps line breaks and closes it. It runs before
                // statusCode is set, so a failure while reading leaves statusCode at 0 and the
                // call is reported as failed.
                result = response.body().string();

                statusCode = response.code();
                Log.d("net", "请求" + request.url() + "的响应代码==" + statusCode + ";响应信息==" + response.message() + ";返回数据==" +
                        result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Decides success on the main thread, and may clear stored values before calling back.
         */
        protected void deliverResult(String result) {
            super.onPostExecute(result);
            try {
                // The JSON is parsed only for 200 responses with a body; every other status skips
                // parsing and reports false.
                if (200 == statusCode && !TextUtils.isEmpty(result)) {
                    // The body must be a JSON object; anything else throws JSONException and is
                    // reported as false below. A code of "3000" is acted on only while
                    // MyApplication.flagBj is true. With the flag false, the same response is
                    // reported as success.
                    if (MyApplication.flagBj && "3000".equals(new JSONObject(result).optString("code"))) {
                        // Clearing the flag first means only the first such response clears the
                        // stored values. Later ones, until the flag is set again, pass as success.
                        MyApplication.flagBj = false;
                        MyApplication.preferenceHelper.putString("Token", "");
                        MyApplication.preferenceHelper.putString("accountName", "");
                        MyApplication.preferenceHelper.putString("isLogin", "");
                        // Without a context, which only postWithNetworkCheck sets, the stored
                        // values are still cleared but no broadcast or toast is sent.
                        if (context != null) {
                            BroadcastHelper.sendAction(context, "goto_homepage");
                            ToastUtil.showCenterToast(context, context.getString( R.string.login_past));
                        }
                        isSuccess = false;
                    } else {
                        isSuccess = true;
                    }
                }
                // Reached for every status; a non-200 response arrives here with isSuccess still
                // false.
                callback.isSuccess(result, isSuccess);
            } catch (JSONException e) {
                callback.isSuccess(result, false);
                e.printStackTrace();
            }
        }
    }
}
