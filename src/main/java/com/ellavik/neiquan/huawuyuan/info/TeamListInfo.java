/*
 * Holds a code string and a list of ResponseInfoBean rows, plus a Type class of num and type
 * strings. Each row can contain further rows through contents, sceneList and nameAndUserId.
 * TeamInfo reuses these rows in several of its lists, so a field change here alters both shapes.
 * Fields are public and mutable, and the classes have no methods.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamListInfo implements Serializable {

    public String code;
    /**
     * A list rather than a single object, and null until assigned.
     */
    public List<ResponseInfoBean> response;

    public static class ResponseInfoBean implements Serializable {

        /**
         * content2 to content13 are each a separate Type and are declared out of order. content16
         * and content17 below are plain Strings, not Type.
         */
        public Type content2;
        public Type content6;
        public Type content5;
        public Type content4;
        public Type content3;
        public Type content13;
        public String id;
        public String user_id;
        public Type content12;
        public Type content11;
        public String record;
        public String dtCreat;
        public Type content10;
        public Type content9;
        public Type content8;
        public Type content7;
        public String recordNum;
        public String recordReciteNum;
        public String recordAnalysisNum;

        public String flowTitle;

        public String titleCore;
        public String title;
        public String proformanceReach;
        /**
         * A row can point to another row of the same class, so chains can be of any length and can
         * even refer back to themselves.
         */
        public ResponseInfoBean nameAndUserId;
        public String topic;
        public String teleTime;
        public String teleNum;
        public String conversion;

        public String analogDialing;
        public String audioTime;
        public String audioUrl;
        public String systemAudioUrl;
        public String studyTime;

        public String content16;
        public String content17;

        public String level;

        public String client;
        public String introduce;
        public String TurnoverPiece;
        public String ProformanceObjextives;
        public String visit;
        public String messes;
        public String pieceNum;
        public String startTime;
        public String schedule;
        public String classText;
        public String paperNum;

        /**
         * These flags are primitive booleans, so an unset flag reads false and callers cannot tell
         * unset from false.
         */
        public boolean factNum;
        public boolean factProformanceObjextives;
        public boolean factClient;
        public boolean factTeleTime;
        public boolean factPieceNum;
        public boolean factVisit;
        public boolean factIntroduce;
        public boolean factTurnoverPiece;

        public boolean isCheck;

        /**
         * contents and sceneList are the only lists created empty for each row, so iterating them
         * needs no null check unless a caller assigns null.
         */
        public List<ResponseInfoBean> contents = new ArrayList<>();
        public List<ResponseInfoBean> sceneList = new ArrayList<>();
        public String sceneContentTitle;
        public String name;
        public String passStatus;
        public String passNum;
        public String mealId;

        public String mealName;
        public String mealNum;
        public String mealImg;

        public String isSelect;
        public String option;
        public String number;
        public String num;

        public String avgContent3;

        /**
         * Unlike the fact flags, these are Strings, so any test on them compares text.
         */
        public String iscon10;
        public String iscon11;
        public String iscon12;
        public String iscon2;
        public String iscon3;
        public String iscon4;
        public String iscon5;
        public String iscon6;
        public String iscon7;
        public String iscon8;
        public String iscon9;

        public String nickname;
        public String headpic;

        public String ranking;
        public String kk;
        public String passType;

        public String topicNum;
        public String topicTitle;
        public String userId;
        public String userName;
        public String userTargetId;

        public String meal_id;
        public String content;
    }

    /**
     * The num and type pair shared by every Type-typed contentN field.
     */
    public static class Type {
        public String num;
         public String type;
    }
}
