package com.ellavik.neiquan.huawuyuan.info;

import java.util.List;

/**
 * The backend's answer envelope whose response is a list.
 */
public class ResponseListInfo extends ResponseBeanInfo {
    private List<BaseInfo> response;

    public List<BaseInfo> getResponse() {
        return response;
    }
}
