/*
 * Holds one bucket's name, its image list, and an image count that starts at zero.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.util.List;

/**
 * 功能：专辑信息
 */

public class AlbumInfo {
    public String bucketName;
    public List<ImgInfo> imageList;
    public int count = 0;
}
