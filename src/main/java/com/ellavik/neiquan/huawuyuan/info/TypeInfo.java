package com.ellavik.neiquan.huawuyuan.info;

import java.util.List;

/**
 * A category (or city) in a tree of them: code and name, its sub-categories, and whether it is
 * the chosen one in a tab or list.
 */
public class TypeInfo {
    private String code;
    private String cname;
    private String city;
    private boolean check;
    private List<TypeInfo> nodes;

    public TypeInfo(String cname, boolean check) {
        this.cname = cname;
        this.check = check;
    }

    public String getCode() {
        return code;
    }

    public String getCname() {
        return cname;
    }

    public String getCity() {
        return city;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<TypeInfo> getNodes() {
        return nodes;
    }
}
