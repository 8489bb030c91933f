package com.ellavik.neiquan.huawuyuan.info;

/**
 * The backend's answer envelope whose response is one object.
 */
public class ResponseInfo extends ResponseBeanInfo {
    private BaseInfo response;

    public BaseInfo getResponse() {
        return response;
    }
}
