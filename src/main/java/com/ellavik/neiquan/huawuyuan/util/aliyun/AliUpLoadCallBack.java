package com.ellavik.neiquan.huawuyuan.util.aliyun;

import com.alibaba.sdk.android.oss.model.OSSException;

/**
 * The outcome of an AliyunUploadUtils upload, reported on the main thread. The uploaded file is
 * fetched back at rootPath + objectKey.
 */
public interface AliUpLoadCallBack {
    void onSuccess(String rootPath, String bucketName, String objectKey);

    void onFailure(String objectKey, OSSException exception);
}
