/*
 * Uploads one local file per call, asynchronously, to a fixed OSS bucket and reports the outcome
 * through AliUpLoadCallBack on the main thread. uploadPhoto and uploadSound differ only in the
 * extension used when the path has none. Each call builds an object key, checks the file, resolves
 * the endpoint, the public root path and a cached client, then calls asyncPutObject. Every failure
 * goes through fail, whether it happens before the request or the SDK reports it. The singleton
 * and its cached client are shared state, guarded by the synchronized getInstance and client.
 */
package com.ellavik.neiquan.huawuyuan.util.aliyun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ellavik.neiquan.huawuyuan.MyApplication;
import com.ellavik.neiquan.huawuyuan.util.LogUtil;

import java.io.File;
import java.net.URI;
import java.util.UUID;

/**
 * Uploads a local photo or sound file to the app's OSS bucket under a folder ("tempimage/",
 * "audiofile/") with a new unique name, and reports where it can be fetched. The endpoint is the
 * backend that MyApplication.server names, else the app's own OSS endpoint.
 */
public class AliyunUploadUtils {
    private static final String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET_NAME = "app-files";
    /** System properties naming the OSS access key; the defaults are development keys. */
    public static final String ACCESS_KEY_ID_SETTING = "huawuyuan.oss.accessKeyId";
    public static final String ACCESS_KEY_SECRET_SETTING = "huawuyuan.oss.accessKeySecret";

    /**
     * Shared by all callers, and replaced when a different application context is passed in, which
     * also drops the cached client.
     */
    private static AliyunUploadUtils instance;

    private final Context context;
    /**
     * The cached client and the endpoint it was built with; client() compares the two to decide
     * whether to build a new client.
     */
    private OSS oss;
    private String ossEndpoint;

    private AliyunUploadUtils(Context context) {
        this.context = context;
    }

    /** One instance per application context. */
    public static synchronized AliyunUploadUtils getInstance(Context context) {
        // Falls back to the given context when getApplicationContext returns null; the identity
        // check below then decides whether the instance is reused.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new AliyunUploadUtils(app);
        }
        return instance;
    }

    public void uploadPhoto(String filePath, String folder, AliUpLoadCallBack callBack) {
        upload(filePath, folder, ".jpg", callBack);
    }

    public void uploadSound(String filePath, String folder, AliUpLoadCallBack callBack) {
        upload(filePath, folder, ".wav", callBack);
    }

    private void upload(String filePath, String folder, String defaultExtension, final AliUpLoadCallBack callBack) {
        // The key is built before the file check so that failures also carry one. For example,
        // folder "tempimage/" and path "/sdcard/a.PNG" give "tempimage/" + 32 hex digits + ".png".
        // A null folder puts the object at the bucket root.
        final String objectKey = (folder == null ? "" : folder)
                + UUID.randomUUID().toString().replace("-", "") + extension(filePath, defaultExtension);
        // A null path, or one that is not a regular file, fails at once without any network work.
        if (filePath == null || !new File(filePath).isFile()) {
            fail(callBack, objectKey, new OSSException(new ClientException("文件不存在: " + filePath), null));
            return;
        }
        final String endpoint = endpoint();
        final String rootPath;
        OSS client;
        // URI.create throws on a malformed server setting; that failure reaches the callback
        // instead of the caller.
        try {
            rootPath = rootPath(endpoint);
            client = client(endpoint);
        } catch (Exception e) {
            fail(callBack, objectKey, new OSSException(new ClientException("OSS endpoint " + endpoint, e), null));
            return;
        }
        PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The SDK calls back on its own thread, so success is posted to the main looper
                // using the rootPath and objectKey computed before the request.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onSuccess(rootPath, BUCKET_NAME, objectKey);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                fail(callBack, objectKey, new OSSException(clientException, serviceException));
            }
        });
    }

    /**
     * Logs on the calling thread before posting, even when callBack is null.
     */
    private void fail(final AliUpLoadCallBack callBack, final String objectKey, final OSSException exception) {
        LogUtil.i("oss upload failed " + objectKey + " " + exception.getMessage());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(objectKey, exception);
                }
            }
        });
    }

    private static String endpoint() {
        String server = MyApplication.server;
        if (TextUtils.isEmpty(server)) {
            return ENDPOINT;
        }
        // Drops only one trailing slash, so the client endpoint and the root path are built from
        // the same string.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    /** One client per endpoint; made again when the endpoint setting changes. */
    private synchronized OSS client(String endpoint) throws Exception {
        // The comparison is exact, so any change in the endpoint string builds a new client.
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            URI uri = URI.create(endpoint);
            ClientConfiguration conf = new ClientConfiguration();
            // Timeouts are in milliseconds, 15 s each; the SDK retries a failed request up to
            // twice.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxErrorRetry(2);
            if (OSSUtils.isValidateIP(uri.getHost())) {
                // Requests to an IP address carry this Host header.
                conf.setIpWithHeader(hostAndPort(uri));
            }
            // The key properties are read only when a client is built, so a changed property takes
            // effect only after the endpoint changes.
            OSSCredentialProvider credentials = new OSSPlainTextAKSKCredentialProvider(
                    System.getProperty(ACCESS_KEY_ID_SETTING, "dev-access-key-id"),
                    System.getProperty(ACCESS_KEY_SECRET_SETTING, "dev-access-key-secret"));
            oss = new OSSClient(context, endpoint, credentials, conf);
            ossEndpoint = endpoint;
        }
        return oss;
    }

    /**
     * Where the SDK puts the bucket's objects, ending in '/': bucket.host for OSS's own hosts; the
     * host itself for an IP address (the SDK sends the request there with the Host header set) or
     * a custom domain bound to the bucket.
     */
    private static String rootPath(String endpoint) {
        URI uri = URI.create(endpoint);
        String scheme = uri.getScheme() == null ? "http" : uri.getScheme();
        if (OSSUtils.isOssOriginHost(uri.getHost())) {
            // OSS origin hosts get the bucket name as a subdomain, giving scheme, bucket, dot,
            // host and optional port, then '/'.
            return scheme + "://" + BUCKET_NAME + "." + hostAndPort(uri) + "/";
        }
        return scheme + "://" + hostAndPort(uri) + "/";
    }

    private static String hostAndPort(URI uri) {
        // getPort returns -1 when the URI has no explicit port, and then the port is left out.
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    private static String extension(String filePath, String defaultExtension) {
        if (filePath == null) {
            return defaultExtension;
        }
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 rejects names that start with their only dot, and dot < length - 1 rejects a
        // trailing dot, so "clip." falls back to the default. Otherwise the extension keeps its
        // dot and is lower-cased.
        return dot > 0 && dot < name.length() - 1 ? name.substring(dot).toLowerCase() : defaultExtension;
    }
}
