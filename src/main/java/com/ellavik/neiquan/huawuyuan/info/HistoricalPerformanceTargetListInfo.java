/*
 * Serializable response pairing a code with a list of ResponseInfoBean rows that carry performance
 * and target figures. Nearly every figure is a String, so any arithmetic needs parsing first. A
 * few fact-prefixed members are booleans.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class HistoricalPerformanceTargetListInfo implements Serializable {

    public String code;
    public List<ResponseInfoBean> response;


    /**
     * Each row mixes targets, actual values and rate strings. user_id and userId are distinct
     * fields, so setting one leaves the other unchanged.
     */
    public static class ResponseInfoBean implements Serializable {
        /**
         * topicNum : 做题总数
         * teleNum : 打电话总数
         * userNum : 人数
         * factProformanceObjextives : 目标完成情况
         * planMoney : 套餐规划金额
         */

        public String mealName;
        public String topicNum;
        public String num;
        public String TurnoverPiece;
        public String ProformanceObjextives;
        public String teleNum;
        public String userNum;
        /**
         * content2 through content13 are declared out of numeric order. They are independent
         * Strings, and their declaration order has no effect.
         */
        public String content7;
        public String content6;
        public String content5;
        public String content12;
        public String content4;
        public String content13;
        public String content10;
        public String content3;
        public String content2;
        public String content9;
        public String teleTime;
        public String content;
        public String factPiece;
        public String factProformanceObjextives;
        public String content8;
        public String content11;
        /**
         * factPieceNum, factTeleTime, factNum and factTurnoverPiece are booleans defaulting to
         * false, unlike the String-valued figures around them.
         */
        public boolean factPieceNum;
        public boolean factTeleTime;
        public String planMoney;
        public String planPiece;
        public boolean factNum;
        public boolean factTurnoverPiece;
        public String dtCreat;
        public String user_id;
        public String userTargetId;
        public String userId;
        public String record;
        public String topic;
        public String studyTime;
        public String pieceNum;
        public String pieceAchievingRate;
        public String profoemanceAchievingRate;
        public String passNum;
        public String recordNum;
        public String mealNum;
        public String name;
        public String paperNum;
        /**
         * Self-reference: a row can hold another row of the same type here; it starts null.
         */
        public ResponseInfoBean nameAndUserId;
        public String schedule;
        public String nickname;
        public String mealId;
        public String number;
        public String headpic;
        public String level;
        public String recordAnalysisNum;
        public String messes;
        public String title;

    }
}
