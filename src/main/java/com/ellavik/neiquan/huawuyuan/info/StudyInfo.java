/*
 * A read-only holder with no setters and no constructor taking values. Only a mapper that writes
 * private fields fills it, as happens when BaseInfo.data is parsed, and any value the answer
 * leaves out reads back as null.
 */
package com.ellavik.neiquan.huawuyuan.info;

/**
 * A work log's figures as the backend sends them: title, the eleven entries, remark and time.
 */
public class StudyInfo {
    private String title;
    /**
     * content1 to content11 are separate fields, each with its own getter; there is no array or
     * loop over them.
     */
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;
    private String content6;
    private String content7;
    private String content8;
    private String content9;
    private String content10;
    private String content11;
    private String remark;
    /**
     * wltime is kept as the text that was sent and is never parsed here.
     */
    private String wltime;

    public String getTitle() {
        return title;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public String getContent5() {
        return content5;
    }

    public String getContent6() {
        return content6;
    }

    public String getContent7() {
        return content7;
    }

    public String getContent8() {
        return content8;
    }

    public String getContent9() {
        return content9;
    }

    public String getContent10() {
        return content10;
    }

    public String getContent11() {
        return content11;
    }

    public String getRemark() {
        return remark;
    }

    public String getWltime() {
        return wltime;
    }
}
