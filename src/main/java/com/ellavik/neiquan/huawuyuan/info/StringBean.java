/*
 * Serializable response carrying a code and a single String response payload.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

public class StringBean implements Serializable{

    public String response;
    public String code;

}
