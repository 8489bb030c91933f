/*
 * A recursive node: active, parallelTask, serialTask, userPass and passList all hold TrackInfo, so
 * one instance heads a tree.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

public class TrackInfo implements Serializable {

    public String type;
    public String topicNum;
    public String paper_num;
    public String pass_num;
    public String openNum;
    public String active_num;
    public String up_music;
    public String istrue;
    public boolean old;
    public TrackInfo active;
    public List<TrackInfo> parallelTask;
    public List<TrackInfo> serialTask;

    /**
     * isOpe starts false, and old also reads false until set because it is primitive.
     */
    public boolean isOpe = false;
   public String contenta;

    public String title;
    public String id;
    public String name;

    public List<TrackInfo> userPass;
    public List<TrackInfo> passList;
    public String paperId;
    public String content;


}
