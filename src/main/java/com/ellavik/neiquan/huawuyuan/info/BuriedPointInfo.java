/*
 * Serializable container of six lists of ResponseInfoBean records, plus a code and a start time.
 * Each list starts empty rather than null. The nested Type pairs an option with a selection flag.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BuriedPointInfo implements Serializable {
    public List<ResponseInfoBean> studyJson = new ArrayList<>();//解题启动入口
    public List<ResponseInfoBean> mealStudyJson = new ArrayList<>();//套餐解题
    public List<ResponseInfoBean> communityJson = new ArrayList<>();//社交
    public List<ResponseInfoBean> loginJson = new ArrayList<>();//在线时长
    public List<ResponseInfoBean> modularJson = new ArrayList<>();//栏目浏览
    /**
     * This list has no label, unlike the lists above it. Like them, it starts empty, so callers
     * can add to it without creating it first.
     */
    public List<ResponseInfoBean> studyScheduleJson = new ArrayList<>();

    public String code;
    public String startTime;

    /**
     * Every field is a String, including flag-like ones such as isComment and time values such as
     * useTime. Any parsing into numbers or booleans is left to the code that reads them.
     */
    public static class ResponseInfoBean implements Serializable {
        public String activeId;
        public String clickType;
        public String userId;
        public String useTime;//使用时长
        public String startTime;//开始时间
        public String endTime;//结束时间
        public String mealId;//套餐ID
        public String isComment;
        public String isCollection;
        public String isPraise;
        public String isStudy;
        public String passId;
        public String classId;
        public String unitId;
        public String tsrId;
        public String isShare;
        public String consultationId;
        public String goIntoTyp;
        public String deed_community;
    }

    /**
     * Both fields are Strings. isSelect holds its flag as text rather than as a boolean.
     */
    public static class Type {
        public String option;//选项
        public String isSelect;
    }
}
