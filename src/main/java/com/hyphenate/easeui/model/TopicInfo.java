/*
 * Gson target for a topic shared in chat: its id, author picture and name, title, content and
 * image URLs.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;
import java.util.List;

public class TopicInfo implements Serializable {

    public String topicId;
    public String headpic;
    public String nickname;
    public String content ;
    public String title ;

    public List<TopicImg> topicImg;

    public static class TopicImg {
        public String imgUrl;
    }

}
