/*
 * Holds a code string and one ResponseInfoBean, which mixes String fields with lists of the nested
 * Topic, ListInfo, Menu and TopicImg classes and a list typed from UserFindInfo.DataProduct. A
 * Topic carries its own ListInfo list with paging fields. A ResponseInfoBean can hold another
 * ResponseInfoBean in secondComment, so data nests at more than one level. All fields are public
 * and mutable.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicInfo implements Serializable {

    public String code;
    public ResponseInfoBean response;

    public static class ResponseInfoBean implements Serializable{

        public boolean hasNext;
        public String type;
        public String commentText;
        /**
         * menu and relatedClass are separate lists of the same Menu type, each null until set.
         */
        public List<Menu> menu;
        public List<ListInfo> list;
        public Topic topic;
        public List<Topic> topicList;
        public List<Topic> communityList;
        public List<Topic> classList;
        public List<Topic> recordList;
        /**
         * Nests another ResponseInfoBean of the same class, and null ends the chain.
         */
        public ResponseInfoBean secondComment;
        public String message;
        public String topicId;
        public String title;
        public String headpic;
        public String nickname;
        public String phone;
        public List<Menu> relatedClass;
        public String relatedSkill;
        public String relatedComment;
        public String isFollow;
        public String isTopicZan;
        public String commentCount;
        public String zanCount;
        public String followCount;
        /**
         * Typed with UserFindInfo.DataProduct, so changes to that class alter this one.
         */
        public List<UserFindInfo.DataProduct> topicTag;
        public List<TopicImg> topicImg;
        public String createTime;
        public String content;
        public String replyCount;
        public String dataId;
    }
    public static class Topic {
        public List<String> imgList;
         public String type;
         public String id;
         public String content;
         public String title;

         public String dataId;
         public String dtCreat;
         /**
          * These are primitives, so they read 0 and false until set, independent of the paging
          * fields in ResponseInfoBean.
          */
         public int currentPage;
         public boolean hasNext;
         public String commentNum;
         public List<ListInfo> list;
    }
    public static class ListInfo {

        public String status;
        public String nickname;
        public String title;
        public String commentText;
        public String commentNum;
        public String replyText;
        public String phone;
        public String userName;

        public String imgurl;

        public String user_two;

        public String zanCount;
        public String zanNum;
        public String dtCreat;
        public String commentCount;
        public String followCount;
        public String headpic;
        public String content;
        public String video;
        public String videoImg;
        public List<String> imgList;

        public List<TopicImg> topicImg;
        public String commentId;
        /**
         * create_time and createTime are separate fields, as are commentNum and commentCount, and
         * nothing here copies one to the other.
         */
        public String create_time;
        public String message;
        public String createTime;
        public String replyCount;


        /**
         * The only initialized field in ListInfo. isFab, isReplyZan and isCommentZan are Strings
         * with no default.
         */
        public boolean isSelect =false;
        public String isFab;
        public String readNum;

        public String type;
        public String isReplyZan;
        public String replyId;
        public String id;
        public String topicId;
        public String isCommentZan;
    }

    public static class Menu implements Serializable {

        public String title;

        /**
         * check starts false and list starts as an empty ArrayList, so a new Menu can be iterated
         * without a null check.
         */
        public boolean check = false;
        public List<String> list = new ArrayList<>();

        public String type;
        public String dataId;
        public String label_id;
        public String label_name;
        public String label_state;
        public String label_time;
        public String tagText;

    }
    public static class TopicImg {
        public String imgUrl;
        public String width;
        public String height;

    }
    public static class Tag{
        public String tagText;
    }

}
