/*
 * Most fields have only getters, so something that writes private fields fills them. Setters exist
 * only for company name, org code, province and check. The Parcel constructor and writeToParcel
 * must move the same values in the same order: fifteen strings, then currentPage, then hasNext and
 * check as one byte each. Lists and nested objects are not written, so a copy rebuilt from a
 * Parcel has them null even when the original held them.
 */
package com.ellavik.neiquan.huawuyuan.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.easeui.domain.DesInfo;

import java.util.List;

/**
 * The response object of most backend answers, read with Gson: a page of items (list, currentPage,
 * hasNext) or one record, with whichever of these fields the path fills. Only the text, number and
 * flag fields travel through a Parcel.
 */
public class BaseInfo implements Parcelable {
    /**
     * These four lists are public and have no getters, so callers read them as fields; like every
     * list here, they are not parceled.
     */
    public List<UserFindInfo.DataProduct> dataTitle;
    public List<UserFindInfo.DataProduct> dataTie;
    public List<UserFindInfo.DataProduct> dataProduct;
    public List<UserFindInfo.DataProduct> trade;
    private String title;
    private String content;
    private String orderInfo;
    private String relevanceRecordingId;
    private String dataId;
    private String price;
    private String companyName;
    private String url;
    private String remark;
    private String keyword;
    private String onPic;
    private String orgCode;
    private String province;
    private String questionlogId;
    private String userState;
    private int currentPage;
    private boolean hasNext;
    /**
     * check starts as false and, unlike hasNext, can be changed later through setCheck.
     */
    private boolean check;
    private List<SaleItemInfo> list;
    private List<TypeInfo> nodes;
    private SaleItemInfo head;
    private DesInfo details;
    private List<TypeInfo> cityList;
    private List<SaleItemInfo> selectmoodule;
    private StudyInfo data;
    /**
     * moodule is itself a BaseInfo, so one record of the same shape can be nested inside another;
     * getMoodule returns it as parsed, which may be null.
     */
    private BaseInfo moodule;
    private List<UserFindInfo.DataProduct> dataData;
    private List<BannerInfo> banner;
    private List<RecommendInfo> recommend;

    /**
     * The empty constructor lets a mapper create the object before filling its fields; it leaves
     * every field at its default value.
     */
    public BaseInfo() {
    }

    /**
     * This must read in exactly the order writeToParcel writes. Adding, removing or moving a field
     * on one side without the other shifts every later read onto the wrong value.
     */
    protected BaseInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        orderInfo = in.readString();
        relevanceRecordingId = in.readString();
        dataId = in.readString();
        price = in.readString();
        companyName = in.readString();
        url = in.readString();
        remark = in.readString();
        keyword = in.readString();
        onPic = in.readString();
        orgCode = in.readString();
        province = in.readString();
        questionlogId = in.readString();
        userState = in.readString();
        currentPage = in.readInt();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        hasNext = in.readByte() != 0;
        check = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getRelevanceRecordingId() {
        return relevanceRecordingId;
    }

    public String getDataId() {
        return dataId;
    }

    public String getPrice() {
        return price;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getOnPic() {
        return onPic;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQuestionlogId() {
        return questionlogId;
    }

    public String getUserState() {
        return userState;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<SaleItemInfo> getList() {
        return list;
    }

    public List<TypeInfo> getNodes() {
        return nodes;
    }

    public SaleItemInfo getHead() {
        return head;
    }

    public DesInfo getDetails() {
        return details;
    }

    public List<TypeInfo> getCityList() {
        return cityList;
    }

    public List<SaleItemInfo> getSelectmoodule() {
        return selectmoodule;
    }

    public StudyInfo getData() {
        return data;
    }

    public BaseInfo getMoodule() {
        return moodule;
    }

    public List<UserFindInfo.DataProduct> getDataData() {
        return dataData;
    }

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public List<RecommendInfo> getRecommend() {
        return recommend;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings may be null: Parcel.writeString records a null and readString gives it back as
        // null, so absent fields stay absent after the round trip.
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(orderInfo);
        parcel.writeString(relevanceRecordingId);
        parcel.writeString(dataId);
        parcel.writeString(price);
        parcel.writeString(companyName);
        parcel.writeString(url);
        parcel.writeString(remark);
        parcel.writeString(keyword);
        parcel.writeString(onPic);
        parcel.writeString(orgCode);
        parcel.writeString(province);
        parcel.writeString(questionlogId);
        parcel.writeString(userState);
        // currentPage goes as an int, and the two booleans as single bytes (1 for true, 0 for
        // false), to match the != 0 test on the reading side.
        parcel.writeInt(currentPage);
        parcel.writeByte((byte) (hasNext ? 1 : 0));
        parcel.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild a BaseInfo from a Parcel;
     * newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel in) {
            return new BaseInfo(in);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };
}
