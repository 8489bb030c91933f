/*
 * Serializable record of one audio item: its name, album, artist, id, duration, size and path.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

public class MediaEntity implements Serializable {
    /**
     * An explicit version id, so Java serialization checks this value instead of computing one
     * from the class shape.
     */
    private static final long serialVersionUID = 1L;
public  String display_name;
    public  String albums;
    public  String singer;
    public  int id;//   歌曲id
    public  String title;//    歌曲名称
    public  int duration; //   歌曲时长
    public  long size;//    歌曲大小

    public  String artist;//    艺术家
    public  String path;//    歌曲路径

}
