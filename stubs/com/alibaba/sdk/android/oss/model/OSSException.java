// Stand-in for an OSSException of the Aliyun OSS SDK (absent from the served oss-android-sdk
// 2.9.5): one failure of an OSS request, made from the pair the served SDK's
// OSSCompletedCallback.onFailure hands over (a ClientException, a ServiceException, either may be
// null) and describing whichever is there.
package com.alibaba.sdk.android.oss.model;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public class OSSException extends Exception {

    public OSSException(ClientException clientException, ServiceException serviceException) {
        super(describe(clientException, serviceException),
                clientException != null ? clientException : serviceException);
    }

    private static String describe(ClientException clientException, ServiceException serviceException) {
        StringBuilder text = new StringBuilder();
        if (clientException != null) {
            text.append("client error: ").append(clientException.getMessage());
        }
        if (serviceException != null) {
            if (text.length() > 0) {
                text.append("; ");
            }
            text.append("service error ").append(serviceException.getStatusCode()).append(' ')
                    .append(serviceException.getErrorCode()).append(": ").append(serviceException.getRawMessage());
        }
        return text.length() > 0 ? text.toString() : "OSS request failed";
    }
}
