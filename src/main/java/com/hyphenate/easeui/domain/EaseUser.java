/*
 * Extends the chat SDK's contact with profile details (sex, company, job, city, phone and more)
 * and with sales and call statistics kept as strings. It also holds references to other objects: a
 * nested EaseUser, a DesInfo and a StudyInfo. Almost every member is a plain getter and setter
 * with no checks. Identity rests only on the username passed to the constructor: equals and
 * hashCode both read it through the inherited getUsername(), so two instances with the same
 * username count as the same user whatever else they hold. getInitialLetter asks EaseCommonUtils
 * for its value only while the field is null, and toString prefers the nickname over the username.
 */
package com.hyphenate.easeui.domain;

import com.ellavik.neiquan.huawuyuan.info.StudyInfo;
import com.hyphenate.chat.EMContact;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseUser extends EMContact {
	private String respon;

	public String getRespon() {
		return respon;
	}

	public void setRespon(String respon) {
		this.respon = respon;
	}

	public EaseUser getTxt() {
		return txt;
	}

	public void setTxt(EaseUser txt) {
		this.txt = txt;
	}

	/**
	 * Holds another EaseUser by reference, so chains or cycles of users are possible. equals and
	 * hashCode ignore it.
	 */
	protected EaseUser txt;

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	protected String form;
	//好友或客户或群免打扰
	protected String mouthMent;
	//好友或客户接受群消息
	protected String mouthAccept;
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	protected String sex;




	public String getCommpany() {
		return commpany;
	}

	public void setCommpany(String commpany) {
		this.commpany = commpany;
	}

	protected String commpany;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	protected String address;

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	protected String job;
	protected String constellation;
	protected String blood_type;
	protected String tradeName;
	protected String sales_merit;
	protected String introduce_my;

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	private String level;

	public String getMaincity() {
		return maincity;
	}

	public void setMaincity(String maincity) {
		this.maincity = maincity;
	}

	protected String maincity;

	public String getMainProduct() {
		return mainProduct;
	}

	public void setMainProduct(String mainProduct) {
		this.mainProduct = mainProduct;
	}

	protected String mainProduct;


	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	private String userId;

	public String getNowTime() {
		return nowTime;
	}

	public void setNowTime(String nowTime) {
		this.nowTime = nowTime;
	}

	private String nowTime;

	private String pieceNum;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMonthClient() {
		return monthClient;
	}

	public void setMonthClient(String monthClient) {
		this.monthClient = monthClient;
	}

	/**
	 * Several of these statistics fields share names with fields in DesInfo. Nothing in this class
	 * copies values between them and the details object, so each side must be set on its own.
	 */
	private String callComple,turnoverRatio,workDays,eachTeleTime,turnoverPiece,name,monthClient;

	public String getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	private String headpic;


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


	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	private String title;


	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	private String accountType;


	public DesInfo getDetails() {
		return details;
	}

	public void setDetails(DesInfo details) {
		this.details = details;
	}

	/**
	 * The getters for details and data return the held reference itself, so changes made through
	 * the returned object show up here as well.
	 */
	protected DesInfo details;

	public StudyInfo getData() {
		return data;
	}

	public void setData(StudyInfo data) {
		this.data = data;
	}

	protected StudyInfo data;



	public String getMaindata() {
		return maindata;
	}

	public void setMaindata(String maindata) {
		this.maindata = maindata;
	}

	protected String maindata;


	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getBlood_type() {
		return blood_type;
	}

	public void setBlood_type(String blood_type) {
		this.blood_type = blood_type;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public String getSales_merit() {
		return sales_merit;
	}

	public void setSales_merit(String sales_merit) {
		this.sales_merit = sales_merit;
	}

	public String getIntroduce_my() {
		return introduce_my;
	}

	public void setIntroduce_my(String introduce_my) {
		this.introduce_my = introduce_my;
	}



	public String getMouthMent() {
		return mouthMent;
	}

	public void setMouthMent(String mouthMent) {
		this.mouthMent = mouthMent;
	}

	public String getMouthAccept() {
		return mouthAccept;
	}

	public void setMouthAccept(String mouthAccept) {
		this.mouthAccept = mouthAccept;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	protected String userName;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	protected String phone;


	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	private String image;

	protected String initialLetter;
	/**
	 * This is the only constructor, and it sets the inherited username. Whatever getUsername()
	 * returns must be non-null, because hashCode and equals both call methods on it.
	 */
	public EaseUser(String username){
		this.username = username;
	}
	
	public String getInitialLetter() {
		// Only a null field triggers the call, so any value stored through setInitialLetter,
		// including an empty string, is returned unchanged. Storing null forces the call again.
		// The result is whatever initialLetter holds after EaseCommonUtils.setUserInitialLetter
		// runs, which may still be null.
		if (initialLetter == null) {
			EaseCommonUtils.setUserInitialLetter(this);
		}
		return initialLetter;
	}
	
	public void setInitialLetter(String initialLetter) {
		this.initialLetter = initialLetter;
	}

	

	protected String avatar;
	
	public String getAvatar() {
		return avatar;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	@Override
	public int hashCode() {
		// Depends only on the username, matching equals, so equal users share a hash. For example,
		// username "a" has String hash 97, which gives 17 * 97 = 1649.
		return 17 * getUsername().hashCode();
	}
	
	@Override
	public boolean equals(Object obj) {
		// instanceof also accepts subclasses, and any other type or null gives false. The
		// comparison is case-sensitive String.equals, so "Bob" and "bob" are different users.
		if(obj != null && obj instanceof EaseUser){
			return getUsername().equals(((EaseUser) obj).getUsername());
		}
		return false;
	}

	@Override
	public String toString() {
		// Uses the inherited nick only when it is non-null. For example, with a null nick and
		// username "u1" the result is "u1", while an empty nick is returned as is.
		return this.nick != null ? this.nick : this.username;
	}
}
