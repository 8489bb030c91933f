package com.ellavik.neiquan.huawuyuan.info;

/**
 * The backend's answer envelope, read for its code ("0" is success) and message only.
 */
public class ResponseBeanInfo {
    private String code;
    private String errorMessage;

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
