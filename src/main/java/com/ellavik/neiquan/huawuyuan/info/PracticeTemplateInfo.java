/*
 * Serializable response for scene practice: a code, error text and a ResponseInfoBean with paging
 * fields, flow state and lists of Info entries. Info is one flexible node type reused for scenes,
 * flows, options and scored user audio. It nests itself through contentList and flowList, so a
 * single tree can describe a whole scene. Nearly every value is a String.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：场景模拟
 */

public class PracticeTemplateInfo implements Serializable {

    public String code;
    public String errorMessage;
    public ResponseInfoBean response;


    /**
     * Besides paging (currentPage, hasNext, list), it tracks the current and last flow, the counts
     * of normal and dissent flows, and the current reply type.
     */
    public static class ResponseInfoBean implements Serializable {

        public int currentPage;

        public String content;
        public String countDown;
        public List<Info> list;
        public String openingWords;
        public String dtCreat;
        public String title;
        public String record;
        public String audioUrl;
        public String video;
        public String dissentFlowNum;
        public String normalFlowNum;
        public boolean hasNext;
        public String currentFlowType;
        public String lastFlowType;
        public String stageId;
        public String type;
        public String dissentSceneId;
        public String normalSceneId;
        public String currentReplyType;
        public String unidentifiedFrequency;
        public String currentFlowId;
        public String reasonableNum;
        public String isGuide;
        public String userTopicId;
        public String optionId;
        /**
         * sceneContentList and list both hold Info entries and start null, unlike the lists inside
         * Info.
         */
        public List<Info> sceneContentList;
        /**
         * Self-reference: info holds another ResponseInfoBean and starts null.
         */
        public ResponseInfoBean info;
        public Info sceneTitleInfo;

    }

    /**
     * Info carries timing (countDown, specifiedTimeStart, specifiedTimeStop), scoring (score,
     * systemScore, isReasonable) and audio (systemAudio, userAudio, audioUrl) for one node.
     */
    public static class Info {


        public String dtCreat;

        public String flowId;
        public String practiceName;
        public String topicId;
        public String normalFlowNum;
        public String stageImg;
        public String systemAudioUrl;
        public String id;
        public String dissentFlowNum;
        public String auditStatus;
        public String examId;
        public String resultContent;
        public String systemScore;
        public String optionId;
        public String childSceneId;
        public String contents;
        public String title;
        public String isReasonable;
        /**
         * contentList, flowList and integerList start empty rather than null, so callers can
         * iterate over them or add to them without a null check.
         */
        public List<Info> contentList = new ArrayList<>();
        public List<Info> flowList = new ArrayList<>();
        public String num;
        public String userAudioTime;
        public String decibel;
        public String parentSceneId;
        public String countDown;

        public String difficultyCoefficient;
        public String pauseNum;
        public String score;
        public String sceneTips;
        public String introduction;
        public String specifiedTimeStart;
        public String topicTitle;
        public List<Integer> integerList = new ArrayList<>();
        public String sceneContentTitle;
        public String reasonableNum;
        public String sceneCategoryId;
        public String sceneTemplate;
        public String systemAudio;
        public String content;
        public String specifiedTimeStop;
        public String userAudio;
        public String audioUrl;
        public String sceneContentId;
        public String audioTime;
        public String status;
        public String stageId;

    }

}
