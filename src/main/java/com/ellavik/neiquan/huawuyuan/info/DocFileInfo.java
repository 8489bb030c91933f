package com.ellavik.neiquan.huawuyuan.info;

/**
 * A text document (.txt or .doc) found on the device: its name, its path, and whether it is the
 * one picked in the local-file list.
 */
public class DocFileInfo {
    private String name;
    private String path;
    private boolean selected;

    public DocFileInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
