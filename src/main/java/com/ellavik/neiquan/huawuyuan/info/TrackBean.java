/*
 * Pairs a code string with one TrackInfo, which is null until assigned.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

public class TrackBean implements Serializable{

    public String code;
    public TrackInfo response;

}
