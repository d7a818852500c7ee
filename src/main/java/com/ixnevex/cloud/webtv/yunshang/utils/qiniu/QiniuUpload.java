/*
 * Uploads a list of local files one after another as multipart form posts and reports the results
 * on the main thread. UploadFiles queues the whole batch on a single background thread, so batches
 * from separate calls run in turn. Each file is sent under a random key, and the key the server
 * returns is joined to the prefix and stored on the bean. Progress is posted after each file, and
 * the first failure stops the batch and posts an error instead of success.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.qiniu;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnevex.cloud.webtv.yunshang.entity.UploadBean;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 七牛表单上传：逐个文件 POST multipart/form-data 到上传地址，字段
 * token（上传凭证）、key（文件名，由客户端生成）、file（文件内容）；
 * 应答 2xx 且 json 带 "key"，文件地址 = prefix + key。
 */
public class QiniuUpload {
    private static final String UPLOAD_URL = "https://upload.qiniu.example/";
    /**
     * One shared instance, so all callers use the same HTTP client and the same upload thread.
     */
    private static final QiniuUpload INSTANCE = new QiniuUpload();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * A single worker thread, so files in a batch, and separate batches, never upload in parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static QiniuUpload getQiniuUpload() {
        return INSTANCE;
    }

    /**
     * 依次上传 list 中每个文件（getPath() 为本地路径），成功后给每项设置 url
     */
    public void UploadFiles(final List<UploadBean> list, final String token, final String prefix, final UploadResultListener listener) {
        // Callbacks are posted through this handler, so the listener runs on the main thread
        // whatever thread called UploadFiles.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < list.size(); i++) {
                        UploadBean bean = list.get(i);
                        String key = upload(bean.getPath(), token);
                        // The bean is changed in place on the worker thread; the same list object
                        // is passed back in uploadSuccess.
                        bean.setUrl(joinUrl(prefix, key));
                        // Fraction of files finished; with 4 files the posted values are 0.25,
                        // 0.5, 0.75 and 1.0.
                        final double percent = (i + 1) / (double) list.size();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.uploadPre(percent);
                            }
                        });
                    }
                    // An empty list skips the loop and reports success right away with no progress
                    // call.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.uploadSuccess(list);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.uplaodError();
                        }
                    });
                }
            }
        });
    }

    /**
     * 上传一个文件，返回服务端确认的 key
     */
    private String upload(String path, String token) throws IOException {
        if (path == null) {
            throw new IOException("文件路径为空");
        }
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("文件不存在：" + path);
        }
        // A dashless random UUID plus the lowercased extension, e.g. photo.JPG gives "app/"
        // followed by 32 hex characters and ".jpg".
        String key = "app/" + UUID.randomUUID().toString().replace("-", "") + extension(file.getName());
        // A null token is sent as an empty token field.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), RequestBody.create(mediaType(file.getName()), file))
                .build();
        Request request = new Request.Builder().url(UPLOAD_URL).post(body).build();
        // try-with-resources closes the response on every path, including the throws inside.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("上传失败：" + response.code());
            }
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // The stored key comes from the server's reply, not from the key that was sent.
            if (!json.has("key") || json.get("key").isJsonNull()) {
                throw new IOException("上传应答没有 key");
            }
            return json.get("key").getAsString();
        }
    }

    private static String joinUrl(String prefix, String key) {
        if (prefix == null || prefix.isEmpty()) {
            return key;
        }
        // Adds a slash only when prefix has none: prefix "p" or "p/" with key "k.jpg" both give
        // "p/k.jpg".
        return prefix.endsWith("/") ? prefix + key : prefix + "/" + key;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        // Takes the text from the last dot and lowercases it with a fixed locale; a name with no
        // dot gives "", and "a.tar.gz" gives ".gz".
        return dot >= 0 ? name.substring(dot).toLowerCase(Locale.US) : "";
    }

    private static MediaType mediaType(String name) {
        String ext = extension(name);
        // Unknown or missing extensions fall back to application/octet-stream.
        switch (ext) {
            case ".jpg":
            case ".jpeg":
                return MediaType.parse("image/jpeg");
            case ".png":
                return MediaType.parse("image/png");
            case ".gif":
                return MediaType.parse("image/gif");
            case ".webp":
                return MediaType.parse("image/webp");
            case ".mp4":
                return MediaType.parse("video/mp4");
            default:
                return MediaType.parse("application/octet-stream");
        }
    }
}
