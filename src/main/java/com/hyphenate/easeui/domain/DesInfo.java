/*
 * Holds a flat set of string-valued record fields (text, pictures, names, statistics, account
 * data) plus one int counter, and lets them travel between Android components as a Parcelable.
 * Plain getters and setters hold the data, and no field is checked, so any may be null.
 * writeToParcel and the protected Parcel constructor pair up to flatten and rebuild an instance,
 * and CREATOR is the entry point the platform uses for the rebuild. Only thirteen fields take part
 * in that round trip, so a copy rebuilt from a Parcel keeps those and has null in every other
 * String field.
 */
package com.hyphenate.easeui.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class DesInfo implements Parcelable {
    /**
     * All six fields in this group are written to and read back from the Parcel, unlike most of
     * the groups declared further down.
     */
    private String content,headpic,title,onpic,nickname,iscoll;

    public String getWorkDays() {
        return workDays;
    }

    public void setWorkDays(String workDays) {
        this.workDays = workDays;
    }

    public String getEachTeleTime() {
        return eachTeleTime;
    }

    public void setEachTeleTime(String eachTeleTime) {
        this.eachTeleTime = eachTeleTime;
    }

    public String getTurnoverPiece() {
        return turnoverPiece;
    }

    public void setTurnoverPiece(String turnoverPiece) {
        this.turnoverPiece = turnoverPiece;
    }

    /**
     * writeToParcel does not write these three, so they come back null after a Parcel round trip.
     * The same holds for name, level, monthClient, the target and daily-count group, pieceNum,
     * callComple, turnoverRatio, image, nowTime, userId and url below.
     */
    private String workDays,eachTeleTime,turnoverPiece;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMonthClient() {
        return monthClient;
    }

    public void setMonthClient(String monthClient) {
        this.monthClient = monthClient;
    }

    private String name,level,monthClient;

    public String getTargetRevenues() {
        return targetRevenues;
    }

    public void setTargetRevenues(String targetRevenues) {
        this.targetRevenues = targetRevenues;
    }

    public String getPerformanceObjectives() {
        return performanceObjectives;
    }

    public void setPerformanceObjectives(String performanceObjectives) {
        this.performanceObjectives = performanceObjectives;
    }

    public String getDayClient() {
        return dayClient;
    }

    public void setDayClient(String dayClient) {
        this.dayClient = dayClient;
    }

    public String getDayTeleNum() {
        return dayTeleNum;
    }

    public void setDayTeleNum(String dayTeleNum) {
        this.dayTeleNum = dayTeleNum;
    }

    public String getDayTeleTime() {
        return dayTeleTime;
    }

    public void setDayTeleTime(String dayTeleTime) {
        this.dayTeleTime = dayTeleTime;
    }

    private String targetRevenues,performanceObjectives,dayClient,dayTeleNum,dayTeleTime;

    public String getPieceNum() {
        return pieceNum;
    }

    public void setPieceNum(String pieceNum) {
        this.pieceNum = pieceNum;
    }

    public String getCallComple() {
        return callComple;
    }

    public void setCallComple(String callComple) {
        this.callComple = callComple;
    }

    public String getTurnoverRatio() {
        return turnoverRatio;
    }

    public void setTurnoverRatio(String turnoverRatio) {
        this.turnoverRatio = turnoverRatio;
    }

    private String pieceNum,callComple,turnoverRatio;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String image,nowTime,userId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private String url;

    public String getIscoll() {
        return iscoll;
    }

    public void setIscoll(String iscoll) {
        this.iscoll = iscoll;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOnpic() {
        return onpic;
    }

    public void setOnpic(String onpic) {
        this.onpic = onpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    /**
     * dataId is parceled but dataType is not, so a rebuilt copy keeps the id and loses the type.
     */
    private String dataId,dataType;
    /**
     * This is the only primitive field, so it starts at 0 rather than null. It is written with
     * writeInt between dataId and accountType, which fixes its slot in the Parcel.
     */
    private int clickNum;
    private String accountType,account,label,type,attribution;

    @Override
    public int describeContents() {
        // Zero tells the platform that the flattened form carries no file descriptors or other
        // special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { //序列化
        // Writes the fields in a fixed order, which the Parcel constructor must read back in
        // exactly the same order and with the same types. Adding, removing or moving a field here
        // without the same change there misaligns every later read. For example, an extra string
        // before clickNum would make readInt read from that string's data. The flags argument is
        // not used.
        dest.writeString(this.content);
        dest.writeString(this.headpic);
        dest.writeString(this.title);
        dest.writeString(this.onpic);
        dest.writeString(this.nickname);
        dest.writeString(this.dataId);
        dest.writeInt(this.clickNum);
        dest.writeString(this.accountType);
        dest.writeString(this.account);
        dest.writeString(this.label);
        dest.writeString(this.type);
        dest.writeString(this.attribution);
        dest.writeString(this.iscoll);
    }

    /**
     * Lets callers build an empty instance and fill it through setters, with every String field
     * null and clickNum 0.
     */
    public DesInfo() { //无参构造
    }

    protected DesInfo(Parcel in) {//反序列化
        // Reads six strings, then the int, then six more strings, mirroring the write order.
        // Fields not read here keep their default null.
        this.content = in.readString();
        this.headpic = in.readString();
        this.title = in.readString();
        this.onpic = in.readString();
        this.nickname = in.readString();
        this.dataId = in.readString();
        this.clickNum = in.readInt();
        this.accountType = in.readString();
        this.account = in.readString();
        this.label = in.readString();
        this.type = in.readString();
        this.attribution = in.readString();
        this.iscoll = in.readString();
    }

    /**
     * The platform looks up this public static field by name to rebuild instances, and
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<DesInfo> CREATOR = new Creator<DesInfo>() {
        @Override
        public DesInfo createFromParcel(Parcel source) {
            return new DesInfo(source);
        }

        @Override
        public DesInfo[] newArray(int size) {
            // Returns an array of the requested length with every slot null, which the platform
            // fills when unparceling arrays of this type.
            return new DesInfo[size];
        }
    };
}
