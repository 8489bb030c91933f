/*
 * Serializable wrapper around a list of ImageInfo entries, which starts empty rather than null.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：多图分享传递列表
 */

public class ImageBase implements Serializable {
    public List<ImageInfo> imgUrls = new ArrayList<>();
}
