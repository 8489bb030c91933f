/*
 * Only setters exist here. Width and height are kept as text, and nothing in this class reads the
 * three values back, so they are read only by whatever walks the object's fields.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

/**
 * 功能：发布话题时上传的一张图片（地址和宽高），随 ImageBase 以 JSON 发出
 */
public class ImageInfo implements Serializable {
    private String imgUrl;
    private String width;
    private String height;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
