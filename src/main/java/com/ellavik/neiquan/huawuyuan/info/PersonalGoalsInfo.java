/*
 * Serializable response whose ResponseInfoBean holds one Info per weekday plus start and stop
 * times. Each Info pairs planned figures (money, teleTime, teleNum, pieceTime, pieceNum) with
 * numbered content counterparts and boolean fact flags.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

public class PersonalGoalsInfo implements Serializable {

    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable {

        /**
         * Self-reference: weekData can nest another week of the same shape, and it starts null.
         */
        public ResponseInfoBean weekData;

        public Info fri;
        public Info mon;
        public Info thu;
        public Info sun;
        public Info tue;
        public Info sat;
        public Info wed;
        public String start;//开始时间
        public String stop;//结束时间

    }

    /**
     * All figures are Strings, so comparing planned with actual values needs parsing first.
     */
    public static class Info {
        public String nowTime;
        public String dtCreat;
        public String week;
        public String wltime;
        public String money; //计划金额
        public String teleTime; //打电话时长（服务部传回）
        public String teleNum;//打电话数量（服务部传回）
        public String pieceTime;//回复语音时长（服务部传回）
        public String pieceNum;//回复文字数量（题数）（服务部传回）
        public String content11;//完成情况
        public String content10;//打电话数量
        public String content9;//打电话时长
        public String content8; //回复语音时长
        public String content7;//回复文字数量
        public String content6;//实际金额
        public String content5;//实际打电话数量
        public String content4;//实际打电话时长
        public String content3;//实际回复语音时长
        public String content2;//实际问政数量（实际回复文字数量）
        public String content1;//模块名称
        /**
         * The fact-prefixed members are the only booleans here, and each defaults to false.
         */
        public boolean factPieceNum;
        public String title;
        public String account;
        public boolean factPieceTime;
        public boolean factTeleNum;
        public boolean factTeleTime;
        public boolean factProformanceObjextives;
    }
}
