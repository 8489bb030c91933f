package com.ellavik.neiquan.huawuyuan.info;

/**
 * One day of the current week, as Util.getWeekData() lists it: its date as shown ("MM月dd日").
 */
public class DayBean {
    private String time;

    public DayBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
