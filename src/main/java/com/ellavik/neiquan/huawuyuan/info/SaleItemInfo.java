/*
 * Parcelable list item for sale content, which lets Android copy it through a Parcel. Its private
 * fields are reached through getters and setters. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in exactly that
 * order. itemInfo is the one field left out of the parcel, so a rebuilt copy has a null itemInfo.
 */
package com.ellavik.neiquan.huawuyuan.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * itemSelected and selected are two separate flags. Both travel in the parcel as bytes, at
 * different positions.
 */
public class SaleItemInfo implements Parcelable {
    /**
     * Written first in the parcel, as a single byte.
     */
    private boolean itemSelected;

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(ItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * Not parceled, because writeToParcel skips it. It survives only while the same object is
     * passed by reference.
     */
    private ItemInfo itemInfo;

    private String cover;
    private String title;
    private String type;
    private String dataId;
    private String onPic;
    private String isCache;
    private String isShelves;
    private String timeLength;
    private String url;
    private String describes;
    private String uanswer;
    /**
     * score, indexs and clickNum are the only int fields, and they go through writeInt and
     * readInt. The other fields are Strings or booleans.
     */
    private int score;
    private String answer;
    private int indexs;
    private String relevanceId;//转发ID
    private boolean selected;



    private int clickNum;
    private String content;
    private String dtCreat;
    private String nickname;
    private String account;
    private String remark;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }

    public String getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(String isShelves) {
        this.isShelves = isShelves;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getIsCache() {
        return isCache;
    }

    public void setIsCache(String isCache) {
        this.isCache = isCache;
    }

    public String getOnPic() {
        return onPic;
    }

    public void setOnPic(String onPic) {
        this.onPic = onPic;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDtCreat() {
        return dtCreat;
    }

    public void setDtCreat(String dtCreat) {
        this.dtCreat = dtCreat;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getUanswer() {
        return uanswer;
    }

    public void setUanswer(String uanswer) {
        this.uanswer = uanswer;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIndexs() {
        return indexs;
    }

    public void setIndexs(int indexs) {
        this.indexs = indexs;
    }

    public String getRelevanceId() {
        return relevanceId;
    }

    public void setRelevanceId(String relevanceId) {
        this.relevanceId = relevanceId;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. A Parcel stores no field names, so
     * reordering or adding a field on only one side shifts every later value. For example,
     * swapping the title and type reads here alone would put the type text into title and the
     * title text into type.
     */
    protected SaleItemInfo(Parcel in) {
        // A boolean comes back from one byte: 1 gives true and 0 gives false, and any other
        // non-zero byte also counts as true.
        itemSelected = in.readByte() != 0;
        cover = in.readString();
        title = in.readString();
        type = in.readString();
        dataId = in.readString();
        onPic = in.readString();
        isCache = in.readString();
        isShelves = in.readString();
        timeLength = in.readString();
        url = in.readString();
        describes = in.readString();
        uanswer = in.readString();
        score = in.readInt();
        answer = in.readString();
        indexs = in.readInt();
        relevanceId = in.readString();
        clickNum = in.readInt();
        content = in.readString();
        dtCreat = in.readString();
        // selected sits between dtCreat and nickname in both methods, not next to itemSelected.
        // Its position here must match its position in writeToParcel.
        selected = in.readByte() != 0;
        nickname = in.readString();
        account = in.readString();
        remark = in.readString();
    }

    /**
     * Mirror of the Parcel constructor. To add a field, append the write here and the matching
     * read there, at the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean becomes one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (itemSelected ? 1 : 0));
        // writeString accepts null and readString returns null for it, so unset String fields
        // round-trip as null.
        parcel.writeString(cover);
        parcel.writeString(title);
        parcel.writeString(type);
        parcel.writeString(dataId);
        parcel.writeString(onPic);
        parcel.writeString(isCache);
        parcel.writeString(isShelves);
        parcel.writeString(timeLength);
        parcel.writeString(url);
        parcel.writeString(describes);
        parcel.writeString(uanswer);
        // An int written here is read back with readInt at the same position.
        parcel.writeInt(score);
        parcel.writeString(answer);
        parcel.writeInt(indexs);
        parcel.writeString(relevanceId);
        parcel.writeInt(clickNum);
        parcel.writeString(content);
        parcel.writeString(dtCreat);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(nickname);
        parcel.writeString(account);
        parcel.writeString(remark);
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR. Android calls createFromParcel to rebuild an
     * instance and newArray to size arrays of this type.
     */
    public static final Creator<SaleItemInfo> CREATOR = new Creator<SaleItemInfo>() {
        @Override
        public SaleItemInfo createFromParcel(Parcel in) {
            return new SaleItemInfo(in);
        }

        @Override
        public SaleItemInfo[] newArray(int size) {
            // Returns an array of nulls of the given size, which the caller fills.
            return new SaleItemInfo[size];
        }
    };
}
