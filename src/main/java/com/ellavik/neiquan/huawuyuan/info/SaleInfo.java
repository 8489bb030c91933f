/*
 * Serializable response with a code, a title, error text, a list of SaleListInfo, and a list of
 * hellocharts PointValue points for drawing a chart.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;

public class SaleInfo implements Serializable{

    public String errorMessage;
    public String code;
    public String title;
    public List<SaleListInfo> response;

    public List<PointValue> pointValues;

}
