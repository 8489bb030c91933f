/*
 * Groups the classes for one team result: a code string and one ResponseInfoBean, which mixes
 * String values with lists of the nested UserTarget, Info and TeamTarget classes and lists of
 * TeamListInfo.ResponseInfoBean. There are no methods, and every field is public and mutable, so
 * any holder of an instance reads and overwrites state directly. Only TeamInfo and
 * ResponseInfoBean implement Serializable, and neither declares serialVersionUID. The JVM
 * therefore derives one from the class shape, and adding, removing or retyping a field changes it,
 * so instances serialized before the change stop deserializing.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeamInfo implements Serializable{

    public String code;
    /**
     * Null until assigned, since nothing initializes it, so a reader must check it before reaching
     * any nested field.
     */
    public ResponseInfoBean response;

    /**
     * Also the element type of its own responseInfoBeen list, so instances can nest to any depth.
     */
    public static class ResponseInfoBean implements Serializable {

        public String id;
        public String dtCreat;
        public String start;
        public String stop;
        /**
         * These are seven separate fields with no shared structure, so code that treats them as a
         * set must name each one, sta included.
         */
        public String mon;
        public String tue;
        public String wed;
        public String thu;
        public String fri;
        public String sta;
        public String sun;
        /**
         * Money, count and ratio values in this class are Strings, so arithmetic needs parsing
         * first, and nothing here rejects null or non-numeric text.
         */
        public String allocatedMoney;
        public String noAllocatedMoney;
        public String averageMoney;
        public String practiceName;
        public String mentorIdentity;
        public String mentorName;
        public String targetType;
        public String tlName;
        public String identity;
        public String number;
        public String headPic;
        public String sumDays;
        public String company;
        public String name;
        public String proportion;
        public String content;
        public String submitTime;
        public String mentorComment;
        public String paperSkillsContent;
        public String lastQuestionContent;
        public String telephone;
        public String systemScore;
        /**
         * Each prefix below repeats with several suffixes as separate String fields, and no code
         * here relates them, so a total or lookup over a group must name every field.
         */
        public String proformance50To80;
        public String proformance80To100;
        public String proformance100To120;
        public String proformance120Above;
        public String proformanceLess50;
        public String underwritingRatio60To85;
        public String underwritingRatio85Above;
        public String underwritingRatioLess60;
        public String continuedPolicy0;
        public String continuedPolicy1;
        public String continuedPolicy2To3;
        public String continuedPolicy4To5;
        public String continuedPolicy6To9;
        public String continuedPolicy10To11;
        public String continuedPolicy12To14;
        public String breakingZero1;
        public String breakingZero2;
        public String breakingZero3;
        public String breakingZero4;
        public String breakingZero5;
        /**
         * The Two and Other fields repeat the suffixes above as an independent set, in a different
         * order, and nothing here copies values between the two sets.
         */
        public String proformance50To80Two;
        public String proformanceLess50Two;
        public String proformance100To120Two;
        public String proformance120AboveTwo;
        public String proformance80To100Two;
        public String underwritingRatioOther60To85;
        public String underwritingRatioOther85Above;
        public String underwritingRatioOtherLess60;
        public String continuedPolicyOther0;
        public String continuedPolicyOther1;
        public String continuedPolicyOther2To3;
        public String continuedPolicyOther4To5;
        public String continuedPolicyOther6To9;
        public String continuedPolicyOther10To11;
        public String continuedPolicyOther12To14;
        public String breakingZeroOther1;
        public String breakingZeroOther2;
        public String breakingZeroOther3;
        public String breakingZeroOther4;
        public String breakingZeroOther5;
        /**
         * userTarget, data and list are three independent references of the same element type,
         * each null until set, and filling one leaves the others untouched.
         */
        public List<UserTarget> userTarget;
        /**
         * Reads 0 when never assigned, just as hasNext below reads false.
         */
        public int currentPage;
        public List<UserTarget> data;

        public List<UserTarget> list;

        public Info quarter;
        public Info year;
        public Info mouth;
        public Info newIntroduce;
        public String url;
        public String stageTitle;
        public String mealTitle;
        public Info info;
        public List<SaleListInfo> meal;
        public List<SaleListInfo> messes;
        public List<Info> guidanceClassArray;
        public List<Info> flowScoreList;
        public List<Info> flowContentList;
        public List<Info> mealData;

        public List<ResponseInfoBean> responseInfoBeen;

        public List<Info> identityList;
        public List<Info> teamPassData;
        public List<Info> teamMealData;
        public List<Info> passData;
        public Info customer;
        public Info phoneTime;
        public Info phoneNum;

        /**
         * These lists reuse TeamListInfo.ResponseInfoBean, so a change to that class also reshapes
         * this payload and its serialized form.
         */
        public List<TeamListInfo.ResponseInfoBean> sceneContentList;
        public List<TeamListInfo.ResponseInfoBean> sceneChartList;

        public TeamTarget userInfo;
        /**
         * Declared as ArrayList rather than List, so only an ArrayList or a subclass can be
         * assigned.
         */
        public ArrayList<String> title;
        public TeamTarget teamTarget;


        public boolean hasNext;

        public TeamTarget userTopicInfo;
        public TeamTarget intermediate;
        public TeamTarget elementary;
        public TeamTarget senior;
        public List<TeamListInfo.ResponseInfoBean> mainList;
        public List<TeamListInfo.ResponseInfoBean> viceList;
        public List<TeamListInfo.ResponseInfoBean> weekData;
        public List<TeamListInfo.ResponseInfoBean> message;
    }

    /**
     * The field names mix case and separator styles, and Java treats each spelling as its own
     * field.
     */
    public static class TeamTarget {
        /**
         * Proformance and proformance below are distinct fields because Java names are
         * case-sensitive, so setting one leaves the other null.
         */
        public String Proformance;

        public String auditStatus;
        public String level;
        public String workDay;
        public String name;
        public String id;
        public String dtCreat;

        public String sceneTitle;
        public String sceneTitleAlias;

        public String practiceName;

        public String piece_num;
        public String proformance;
        public String target_revenues;
        public String performance_objectives;
        public String turnover_ratio;
        public String turnover_piece;
        public String each_tele_time;
        public String call_comple;
        public String tar_id;

        public String headpic;
        /**
         * start_time/startTime, stop_time/stopTime, start/stop and work_days/workDay/allWorkDays
         * are separate fields, and nothing here keeps them in step or derives one from another.
         */
        public String start_time;
        public String stop_time;
        public String startTime;
        public String stopTime;

        public String work_days;


        public String factProformance;
         public String start;
         public String stop;
         public String allWorkDays;
         public String pastWorkDays;

    }

    /**
     * Element type of the three UserTarget lists in ResponseInfoBean. Every field is a String,
     * including age, birthday and the numeric totals, so none is validated or converted here.
     */
    public static class UserTarget {

        public String dtCreat;

        public String name;

        public String number;
        public String age;

        public String level;

        public String sex;
        public String company;
        public String birthday;
        public String id;

        public String user_id;
        public String phone;
        public String content;

        public String proformance;
        public String target_revenues;
        public String work_days;
        public String call_comple;
        public String tele_time;
        public String each_tele_time;
        public String day_tele_time;
        public String day_tele_num;
        public String turnover_piece;
        public String turnover_ratio;
        public String headpic;
        public String performance_objectives;

        public String title;
        public String piece_num;
        public String nickname;
        public String tar_id;
        public String day_client;
        public String month_client;
        public String overPRP;
        public String factProformance;
    }

    /**
     * Recursive through contents, so one Info can head a tree of Info nodes. contents starts null
     * rather than empty, so a traversal must check it before iterating.
     */
    public static class Info {
        public String dtCreat;
        public String id;
        public String tlName;
        public String title;
        public String score;
        public String accuracyAllKeysNum;
        public String accuracyUserKeysNum;
        public String accuracyBeatRatio;
        public String company;
        public String dataId;
        public String fluencyBaseNum;
        public String fluencyBeatRatio;
        public String name;
        public String number;
        public String option;
        public String proportion;
        public String skillsScore;
        public String talkAllNum;
        public String talkReasonableNum;
        public String telephone;
        public String type;
        public String isSelect;
        public String talkBeatRatio;
        public String volumeAvg;
        public String volumeAvgType;
        public String volumeBeatRatio;
        public String headPic;
        public String titleCore;
        public String flowTitle;
        public List<Info> contents;

        /**
         * These are the only fields in Info with initializers, so every new instance starts at
         * false and 0, and both values stay mutable.
         */
        public boolean isOpen = false;
        public int leftMargin = 0;
    }
}
