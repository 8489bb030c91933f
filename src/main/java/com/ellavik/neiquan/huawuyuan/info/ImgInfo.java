package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;

/**
 * 功能：相册里的一张图片：本地路径和是否已选中。Serializable, because a list of them goes to
 * ImageActivity as an intent extra.
 */
public class ImgInfo implements Serializable {
    public String imagePath;
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
