/*
 * Collects every server address and fixed request value the client uses into one constants
 * interface, with no methods and no state. Each endpoint except the two payment notice addresses
 * is built by appending a path to BASE_URL. Changing that one string therefore moves all those
 * requests to another host or context path. Alongside the URLs sit three int mode codes, a page
 * size and the values of a "type" parameter. All members are implicitly public static final, so
 * callers only read them and never need an instance.
 */
package com.ellavik.neiquan.huawuyuan.Constant;

/**
 * Every String here is a constant expression, including the BASE_URL concatenations, so the
 * compiler copies the values into each class that reads them; after changing a value, every class
 * that uses it must be recompiled or it keeps the old text.
 */
public interface NetURL {

    /**
     * Has no trailing slash, and every path appended below starts with "/". For example, LOGIN is
     * this value followed by "/ulogin/userlogin.do", with exactly one slash at the join; adding a
     * slash here would double it in every derived URL.
     */
    String BASE_URL = "http://203.0.113.10/telephone-operator-personal";
    /**
     * REFRESH, LOADMORE and NORMAL are the int codes 2, 3 and 1; code that compares a mode against
     * them depends only on the three being distinct, so their exact numbers can change as long as
     * no two become equal.
     */
    int REFRESH = 2;
    int LOADMORE = 3;
    int NORMAL = 1;
    /**
     * Held as the text "10" rather than an int, so it can go straight into string-valued request
     * data; any arithmetic on it needs Integer.parseInt first.
     */
    String PAGE_SIZE = "10";
    /**
     * TYPE is only the parameter key "type"; the TYPE_* constants below are its possible values,
     * the texts "1" through "8", each used once, so each code maps to exactly one category.
     */
    String TYPE = "type";
    //销售文档
    String TYPE_SALE = "1";
    //经理帮手
    String TYPE_MANAGE = "2";
    //电销话术
    String TYPE_SPEECHCRAFT = "3";
    //大客户话术
    String TYPE_SPEECHCRAFT_BIG = "4";
    //录音文件
    String TYPE_TAPE = "5";
    //现在的日志WORKLOG，
    String TYPE_WORKLOG = "6";
    //录音文件,我的录音
    String TYPE_RECODRD = "7";
    //电销日志,日志
    String TYPE_WORKLOG_SINGLE = "8";

    /**
     * Login, logout, registration, password reset and code sending share the /ulogin/ prefix,
     * while password change and user profile reads and updates use /user/.
     */
    String LOGIN = BASE_URL + "/ulogin/userlogin.do";
    /**
     * GETANDAPP, GETVERSION, ISPROMPT and UPDATE_STATUS all live under /user_data/, the same
     * prefix as USER_ADD and USER_LIST further down.
     */
    String GETANDAPP = BASE_URL + "/user_data/getAndApp.do";
    String GETVERSION = BASE_URL + "/user_data/getVersion.do";
    String ISPROMPT=BASE_URL+"/user_data/update_isprompt.do";
    String UPDATE_STATUS=BASE_URL+"/user_data/update_status.do";
    String LOGOUT = BASE_URL + "/ulogin/logout.do";
    String REGISTER = BASE_URL + "/ulogin/register.do";
    String FORGET_PSW = BASE_URL + "/ulogin/forgotPassword.do";
    String CHANGE_PSW = BASE_URL + "/user/updatePassword.do";
    String GET_CODE = BASE_URL + "/ulogin/pushCode.do";

    /**
     * The user agreement sits under /chain/, the same prefix used by H5_NOTICE, FORMS and CHAIN.
     */
    String USER_AGREEMENT = BASE_URL + "/chain/userAgreeMent.do";
    String USERINFO = BASE_URL + "/user/getUser.do";
    String USERINFO_CHANGE = BASE_URL + "/user/updateUser.do";


    //搜索
    String SEARCH_HOT = BASE_URL + "/recording/getLabel.do";
    /**
     * Search history reading and single or full deletion are served from /recording/, the same
     * prefix as the recording list and detail endpoints.
     */
    String SEARCH_HISTORY = BASE_URL + "/recording/recentlySearch.do";
    String SEARCH_HISTORY_DELETE_SINGLE = BASE_URL + "/recording/delOneRecentlySearch.do";
    String SEARCH_HISTORY_DELETE_ALL = BASE_URL + "/recording/delAllRecentlySearch.do";
    /**
     * HOME and RECENTLY are both /recording/ actions, main.do and checklist.do respectively.
     */
    String HOME = BASE_URL + "/recording/main.do";
    String RECENTLY = BASE_URL + "/recording/checklist.do";
    String STUDY_DELETE = BASE_URL + "/studyplan/delete.do";
    String STUDY_DES = BASE_URL + "/studyplan/data.do";
    String STUDY_LIST = BASE_URL + "/studyplan/list.do";
    String DTUDY_CHANGE = BASE_URL + "/studyplan/update.do";
    //添加修改接口二合一
    String STUDY_ADD_KEEP = BASE_URL + "/studyplan/generate.do";

    //计划栏添加
    String STUDY_TYPE_ADD = BASE_URL + "/studyplan/add.do";
    //添加话术
    String SPEECH_ADD = BASE_URL + "/recording/addwords.do";
    /**
     * UPDATEWORDS is the /recording/ counterpart of SPEECH_ADD, which adds through addwords.do.
     */
    String UPDATEWORDS = BASE_URL + "/recording/updateWords.do";
    /**
     * Although listed among the recording endpoints, DES_WORKLOG targets the /worklog/ module
     * together with the WORKLOG_* constants below.
     */
    String DES_WORKLOG = BASE_URL + "/worklog/details.do";
    String SelectOneWords = BASE_URL + "/recording/selectOneWords.do ";
    /**
     * PHONT_TYPE is a plain request value "2", not an address, even though it sits among URLs.
     */
    String PHONT_TYPE = "2";

    String DELETE_SPEECH = BASE_URL + "/recording/delete.do";
    //想点击播放的录音
    String RECORDINGINFO = BASE_URL + "/recording/info.do";
    //我的记录日志
    String WORKLOG_LIST = BASE_URL + "/worklog/list.do";
    String WORKLOG_ADD = BASE_URL + "/worklog/add.do";
    String WORKLOG_DELETE_SINGLE = BASE_URL + "/worklog/delete.do";
    String WORKLOG_CHANGE = BASE_URL + "/worklog/update.do";
    String WORKLOGSELECTUSERWORKLOG = BASE_URL + "/worklog/selectUserWorklog.do";
    // 我的
    String MINE_SPEECH = BASE_URL + "/recording/listOfMe.do";
    /**
     * MINE_ANALYSIS reads /question/list.do, so it belongs to the same module as the question bank
     * and template endpoints below.
     */
    String MINE_ANALYSIS = BASE_URL + "/question/list.do";

    String LIST_SEARCH = BASE_URL + "/recording/list.do";
    //点击获取h5
    String GET_HTML = BASE_URL + "/recording/linkPath.do";
    /**
     * QUESTION through TO_TEMPLET_REPORT, and KEEP_REPORT after them, all use the /question/
     * prefix.
     */
    String QUESTION = BASE_URL + "/question/banklist.do";
    String ANALYSIS_TEMPLE = BASE_URL + "/question/moodulelist.do";
    String COMMIT_ANSWER = BASE_URL + "/question/addallproblem.do";
    String ANALYSIS_TEMPLE_SELECTED = BASE_URL + "/question/chooselist.do";
    String ANALYSIS_LIST_DELETE = BASE_URL + "/question/delete.do";
    String QUESTION_RESULT = BASE_URL + "/question/bankLogList.do";
    String TEMPLET_NO_END_LIST = BASE_URL + "/question/chooseloglist.do";
    String TO_TEMPLET_REPORT = BASE_URL + "/question/generate.do";

    String KEEP_REPORT = BASE_URL + "/question/updateGenerate.do";
    /**
     * ADD_TAPE_KEEP and ADD_TAPE hold identical text, /recording/addrecording.do, so requests made
     * through either name reach the same server action.
     */
    String ADD_TAPE_KEEP = BASE_URL + "/recording/addrecording.do";
    String ADD_TAPE = BASE_URL + "/recording/addrecording.do";
    String DES_INFO = BASE_URL + "/recording/details.do";
    String DES_NOTE_LIST = BASE_URL + "/comment/list.do";
    String DES_NOTE_ADD = BASE_URL + "/comment/add.do";
    String DES_NOTE_DELETE = BASE_URL + "/comment/delete.do";

    /**
     * Favourites listing, removal and addition use the /collection/ prefix.
     */
    String COLLECTION_LIST = BASE_URL + "/collection/list.do";
    String COLLECTION_REMOVE = BASE_URL + "/collection/delete.do";
    String COLLECTION_ADD = BASE_URL + "/collection/add.do";
    String SALE_TYPE = BASE_URL + "/recording/titleTree.do";

    String H5_NOTICE = BASE_URL + "/chain/queryInstructions.do";

    String ADD_FEEDBACK = BASE_URL + "/user/addFeedback.do";

    //好友
    String FRIENT_FIND = BASE_URL + "/friend/find_big_friend.do";
    /**
     * The friend and group endpoints from here down to FRIEND_CREAT_COMPLAINT are built on
     * BASE_URL plus "/friend/" except DELETE_FRIEND, which appends its action directly to
     * BASE_URL.
     */
    String FRIEND_PAGE_FRIEND = BASE_URL + "/friend/find_page_friend.do";
    String FRIEND_PAGE_CROWD = BASE_URL + "/friend/find_page_crowd.do";
    String FRIEND_SELELCT_FRRIEND = BASE_URL + "/friend/selelct_friend.do";
    String FRIEND_NO_SAVE = BASE_URL + "/friend/no_save_friendui.do";
    String FRIEND_YSE_SAVE_FRIEND = BASE_URL + "/friend/yes_save_friendui.do";
    String FRIEND_FIND_FRIEND = BASE_URL + "/friend/find_one_friend.do";
    String FRIEND_MESSAGE = BASE_URL + "/friend/message.do";
    String FRIEND_REFUSE_CROWD = BASE_URL + "/friend/refuse_crowd.do";
    String FRIEND_AGREE_CROWD = BASE_URL + "/friend/agree_crowd.do";
    String FRIEND_SAVE_FRIEND = BASE_URL + "/friend/save_friend.do";
    String FRIEND_SAVE_REPLY = BASE_URL + "/friend/save_reply.do";
    String FRIEND_UPDATE_REPLY = BASE_URL + "/friend/update_reply.do";
    String FRIEND_REMOVE_CROWD = BASE_URL + "/friend/remove_crowd.do";
    String UPDATE_CROWDDO = BASE_URL + "/friend/select_friend.do";
    String FRIEND_APPLY_CROWD = BASE_URL + "/friend/apply_crowd.do";
    String Friend_DELETE_MESSAGE = BASE_URL + "/friend/delete_friend_message.do";
    String FRINED_DELETE_GROUP = BASE_URL + "/friend/delete_crowd.do";
    String FRIEND_SELECT_MORE_FRIEND = BASE_URL + "/friend/select_more_friend.do";
    String FRIEND_CREAT_FORM = BASE_URL + "/friend/update_form.do";
    String FREIND_EDIT_CROWD = BASE_URL + "/friend/edit_crowd.do";
    String DELETE_FRIEND = BASE_URL + "/delete_friend.do";
    String FRIEND_CREAD_GROUP = BASE_URL + "/friend/create_crowd.do";
    String FRIEND_CREAT_COMPLAINT = BASE_URL + "/friend/complaint.do";

    //分享

    String SECOUND_SHARE = BASE_URL + "/second_topic/share.do";

    /**
     * The exam list, info and menu endpoints share the /exam/ prefix.
     */
    String EXAMLIST = BASE_URL + "/exam/examList.do";
    String EXAMINFO = BASE_URL + "/exam/examInfo.do";
    String EXAMMENU = BASE_URL + "/exam/examMenu.do";

    /**
     * Third-party order creation and payment success reporting both go through /threeOrder/.
     */
    String ADDTHREEORDER = BASE_URL + "/threeOrder/addThreeOrder.do";
    String SUCCESSPAY = BASE_URL + "/threeOrder/successPay.do";

    String USER_ADD = BASE_URL + "/user_data/add_data.do";

    String USER_LIST = BASE_URL + "/user_data/list_data.do";

    /**
     * A literal application id string, independent of BASE_URL.
     */
    String WEIXIN_APPID = "YOUR_WEIXIN_APPID";
    /**
     * ALIPAY_URL and WEIXINPAY_URL are full absolute addresses on a separate host, so changing
     * BASE_URL leaves them as they are; they must be edited on their own.
     */
    String ALIPAY_URL = "http://pay-notice.example/telephone-operator/payNotice/ali";
    String WEIXINPAY_URL = "http://pay-notice.example/telephone-operator/payNotice/wx.do";

    /**
     * Package listing, ordering and order state queries use the /order/ prefix, separate from the
     * /meal/ purchase endpoints further down.
     */
    String PACKAGE_LIST = BASE_URL + "/order/list.do";
    String TO_ORDER = BASE_URL + "/order/add.do";
    String GET_ORDER_STATE = BASE_URL + "/order/getOrderState.do";


    //首页推荐
    String DEEDINDEXRECOMMEND = BASE_URL + "/deed/indexRecommend.do";

    //首页搜索筛选条件
    String QUERYCITY = BASE_URL + "/recruit/queryCity.do";
    /**
     * QUERYUSERSTUDY, and every résumé, position and company endpoint down to DELETECERTIFICATE,
     * uses the /recruit/ prefix.
     */
    String QUERYUSERSTUDY = BASE_URL + "/recruit/queryUserStudy.do";

    //查询简历详情
    String PREVIEWRESUME = BASE_URL + "/recruit/previewResume.do";
    //查询简历
    String INDEXSEARCH = BASE_URL + "/recruit/indexSearch.do";
    //查询职位详情
    String POSITIONINFO = BASE_URL + "/recruit/positionInfo.do";
    //获取公司信息
    String COMPANYINFO = BASE_URL + "/recruit/companyInfo.do";
    String SENDRESUME = BASE_URL + "/recruit/sendResume.do";
    //查询个人简历
    String SHENDRESUMELIST=BASE_URL+"/recruit/sendResumeList.do";
    String QUERYCOMPANY=BASE_URL+"/recruit/queryCompany.do";

    //更新用户信息
    String SAVEUSERINFO=BASE_URL+"/recruit/saveUserInfo.do";
    //更新职业意向
    String SAVEUSERJOBINTENTION=BASE_URL+"/recruit/saveUserJobIntention.do";
    //更新求职意向
    String SAVEUSERJOB=BASE_URL+"/recruit/saveUserJob.do";
    //删除求职意向
    String DELETEUSERJOB=BASE_URL+"/recruit/delUserJob.do";
    //保存教育经历
    String SAVEUSEREDUCATION=BASE_URL+"/recruit/saveUserEducation.do";
    //删除教育经历
    String DELETEUSEREDUCATION=BASE_URL+"/recruit/delUserEducation.do";

    //保存培训经历
    String SAVEUSERTRANING=BASE_URL+"/recruit/saveUserTraining.do";
    //删除培训经历
    String DELETEUSERTRAINING=BASE_URL+"/recruit/delUserTraining.do";

    //保存个人描述
    String SAVEUSERINFODESC=BASE_URL+"/recruit/saveUserInfoDesc.do";

    //保存工作技能
    String SAVEUSERSKILLS=BASE_URL+"/recruit/saveUserSkills.do";
    //删除工作技能
    String DELEUSERSKILL=BASE_URL+"/recruit/delUserSkills.do";

    //保存语言
    //删除语言
    String SAVEUSERLANGUAGES=BASE_URL+"/recruit/saveUserLanguages.do";
    /**
     * Language deletion pairs with SAVEUSERLANGUAGES just above; certificates, skills, training
     * and education follow the same save and del pattern.
     */
    String DELETELANGUAGE=BASE_URL+"/recruit/delUserLanguages.do";

    //保存证书
    String SAVEUSERCERTIFICATE=BASE_URL+"/recruit/saveUserCertificate.do";

    String DELETECERTIFICATE=BASE_URL+"/recruit/delUserCertificate.do";


    /**
     * FORMS and CHAIN also sit under /chain/, as does USER_AGREEMENT.
     */
    String FORMS=BASE_URL+"/chain/forms.do";
    String CHAIN=BASE_URL+"/chain/selectData.do";

    String GUIDESAVEGUIDE=BASE_URL+"/guide/saveGuide.do";

    String APPLYREVIEW=BASE_URL+"/review/applyReview.do";


    //团队相关
    String TEAMINDEX=BASE_URL+"/team/index.do";
    //查询团队详情
    String TEAMQUERYTEAMINFO=BASE_URL+"/team/queryTeamInfo.do";
    //保存新建编辑的团队
    String SAVETEAM=BASE_URL+"/team/saveTeam.do";
    /**
     * Team deletion and the member endpoints below share /team/ with TEAMINDEX and SAVETEAM, as
     * does TEAMSAVECREW further down.
     */
    String DELETETEAM=BASE_URL+"/team/deleteTeam.do";

    String MEMBERINFO=BASE_URL+"/team/memberInfo.do";

    String DELETETEAMMEMBER=BASE_URL+"/team/deleteTeamMember.do";

    String SELECTUSERINFO=BASE_URL+"/team/selectUserInfo.do";

    String SAVEPRP=BASE_URL+"/team/savePRP.do";
    String UPDATEUSERINFO=BASE_URL+"/team/updateUserInfo.do";

    String ONEMEMBERINFO=BASE_URL+"/team/oneMemberInfo.do";


    //会议

    String QUERYCONFERENCE=BASE_URL+"/conference/queryConference.do";

    /**
     * Conference reading and updating use the /conference/ prefix.
     */
    String UPDATECONERENCE=BASE_URL+"/conference/updateConference.do";

    //绩效

    String UPDATETEAMTARGET = BASE_URL + "/target/updateTeamTarget.do";
    String SELECTTEAMTARGET = BASE_URL + "/target/selectTeamTarget.do";
    String SELECTTEAMTARGETFINSH = BASE_URL + "/target/selectTargetFinsh.do";
    /**
     * SELECTTARGETFINSH points into /proformance/ rather than /target/, the module shared with
     * PROFORMANCEINDEX and PROFORMANCERANKING.
     */
    String SELECTTARGETFINSH = BASE_URL + "/proformance/analyzeKPI.do";
    String TARGETINDEX = BASE_URL + "/target/index.do";

    String SELECTTARGET = BASE_URL + "/target/selectTarget.do";
    String HISTORYTEAMTARGET = BASE_URL + "/target/historyTeamTarget.do";
    String UPDATEUSERTARGET = BASE_URL + "/target/updateUserTarget.do";


    /**
     * The calendar endpoints query by time or week and use one saveOrUpdate action for both
     * creation and editing.
     */
    String CALENDARINDEX = BASE_URL + "/calendar/index.do";
    String SELECTCALENDARBYTIME = BASE_URL + "/calendar/selectCalendarByTime.do";
    String SELECTWEEK = BASE_URL + "/calendar/selectWeek.do";
    String SAVEORUPDATECALENDAR = BASE_URL + "/calendar/saveOrUpdateCalendar.do";


    //会员开通
    String FREELIST = BASE_URL + "/meal/freeList.do";
    /**
     * The meal endpoints cover listing, search, details, recommendation, buying, SKU buying and
     * proof, all under /meal/.
     */
    String MyMeal = BASE_URL + "/meal/myMeal.do";
    String BUYMEAL = BASE_URL + "/meal/buyMeal.do";
    String MEALLIST = BASE_URL + "/meal/mealList.do";
    String MEALSEARCH = BASE_URL + "/meal/search.do";
    String MEALINFO = BASE_URL + "/meal/mealInfo.do";

    String MEALRECOMMENDMEAL = BASE_URL + "/meal/recommendMeal.do";

    String BUYMEALSKU = BASE_URL + "/meal/buyMealSku.do";

    String PROOTFUSERMEAL = BASE_URL + "/meal/proofUserMeal.do";
    String TEAMSAVECREW=BASE_URL+"/team/saveCrew.do";

    //学习计划

    String STUDYSCHEDULE=BASE_URL+"/studySchedule/index.do";
    /**
     * Study task addition, paper lists, paper counts, study time and performance analysis all
     * extend /studySchedule/.
     */
    String ADDSTUDYTASK=BASE_URL+"/studySchedule/addStudyTask.do";
    //查询试卷列表
    String QUERYPAPERLIST=BASE_URL+"/studySchedule/queryPaperList.do";
    String QUERYSTUDYTASK=BASE_URL+"/studySchedule/queryStudyTask.do";
    String YPDATEPAPERNUM=BASE_URL+"/studySchedule/updatePaperNum.do";
    String STUDYSCHEDULEUPDATEUSERSTUDYTIME=BASE_URL+"/studySchedule/updateUserStudyTime.do";
    String STUDYSCHEDULEANALYSISUERPRO=BASE_URL+"/studySchedule/analysisUserProformance.do";


    //业绩管理
    String PROFORMANCEINDEX=BASE_URL+"/proformance/index.do";
    /**
     * PROFORMANCERANKING shares /proformance/ with PROFORMANCEINDEX.
     */
    String PROFORMANCERANKING=BASE_URL+"/proformance/proformanceRanking.do";


    //掌上大学
    String DEEDRECORDSTUDYCLASS=BASE_URL+"/deed/recordStudyClass.do";

    //新面试测试

    String SCENEINFOLIST=BASE_URL+"/aiTopic/sceneInfoList.do";

    /**
     * The scene list, submission, stage list and scene title endpoints use /aiTopic/, while the
     * per-user topic endpoints below use /aiUserTopic/.
     */
    String SUBMITSCENLIST=BASE_URL+"/aiTopic/submitSceneList.do";

    String AITOPICSTAGEIST=BASE_URL+"/aiTopic/stageList.do";

    String AITOPISCNETITLE=BASE_URL+"/aiTopic/sceneTitle.do";


    //面试测试

    String SCENETOPICCONTENTINFO=BASE_URL+"/aiUserTopic/sceneToppicContentInfo.do";
    /**
     * Audio status update and delete, topic lists, analysis and the finished or pending examine
     * lists are all /aiUserTopic/ actions.
     */
    String UPDATEAUDIOSTATUS=BASE_URL+"/aiUserTopic/updateAudioStatus.do";
    String DELETEAUDIOSTATUS=BASE_URL+"/aiUserTopic/deleteAudioStatus.do";
    String USERTOPICSCENETOPICLIST=BASE_URL+"/aiUserTopic/sceneToppicList.do";
    String SCENETOPICANYSIS=BASE_URL+"/aiUserTopic/sceneTopicAnalysis.do";
    String FINSHEXAMINELIST=BASE_URL+"/aiUserTopic/finshExamineList.do";
    String NOTTOEXAMINELIST=BASE_URL+"/aiUserTopic/notToExamineList.do";

    //电销演练
    String  ANALOGTOPICFLOWANALOGINFO=BASE_URL+"/analogTopic/flowAnalogInfo.do";
    /**
     * Practice details, practice list, score details and stage submission join
     * ANALOGTOPICFLOWANALOGINFO under /analogTopic/.
     */
    String  ANALOGTOPICQUERYPARATICEDETAILS=BASE_URL+"/analogTopic/queryPracticeDetails.do";
    String  ANALOGTOPICQUERYPRACTICELIST=BASE_URL+"/analogTopic/queryPracticeList.do";
    String  ANALOTTOPICQUERSSCOREDETAILS=BASE_URL+"/analogTopic/queryScoreDetails.do";
    String  AnalogTopicSUBMITSTAGEINFO=BASE_URL+"/analogTopic/submitStageInfo.do";



    //二级话题
    String SEND_TOPIC = BASE_URL + "/second_topic/topic_add.do";
    /**
     * These topic endpoints share /second_topic/ with SECOUND_SHARE; likes, follows, comments and
     * replies each have separate request and remove actions.
     */
    String SECOND_TOPIC = BASE_URL + "/second_topic/topic_zan_list.do";
    String SECOND_TOPIC_ZAN = BASE_URL + "/second_topic/request_topic_zan.do";
    String SECOND_TOPIC_REMOVE_ZAN = BASE_URL + "/second_topic/remove_topic_zan.do";
    String TOPIC_DELETE_MESSAGE = BASE_URL + "/second_topic/delete_topic_message.do";
    String SECOND_TOPIC_DELETE = BASE_URL + "/second_topic/topic_delete.do";
    String SECOND_TOPIC_FOLLOW_My = BASE_URL + "/second_topic/request_topic_follow.do";
    String SECOND_TOPIC_REMOVE_FOLLOW_My = BASE_URL + "/second_topic/remove_topic_follow.do";
    String SECOND_TOPIC_FOLLOW = BASE_URL + "/second_topic/topic_follow_list.do";
    String SECOND_TOPIC_SEARCHLIST = BASE_URL + "/second_topic/topic_search_list.do";
    String SECOND_TOPIC_USER = BASE_URL + "/second_topic/topic_user_list.do";
    String SECOND_TOPIC_COMMENT_INFO = BASE_URL + "/second_topic/comment_info.do";
    String SECOND_TOPIC_COMMENT_ZAN = BASE_URL + "/second_topic/request_comment_zan.do";
    String SECOND_TOPIC_REMOVE_COMMENT_ZAN = BASE_URL + "/second_topic/remove_comment_zan.do";
    String SECOND_TOPIC_REMOVE_REPLY_ZAN = BASE_URL + "/second_topic/remove_reply_zan.do";
    String SECOND_TOPIC_REPLY_ZAN = BASE_URL + "/second_topic/request_reply_zan.do";
    String SECOND_TOPIC_INFO = BASE_URL + "/second_topic/topic_info.do";
    String SECOND_TOPIC_MESSAGE = BASE_URL + "/second_topic/topic_message.do";
    String SECOND_TOPIC_ADD_COMMENT = BASE_URL + "/second_topic/add_comment.do";
    String SECOND_TOPIC_ADD_REPLY = BASE_URL + "/second_topic/add_reply.do";
    /**
     * SECOND_TOPIC_SEARCH_LIST holds the same text as SECOND_TOPIC_SEARCHLIST, so either name
     * reaches topic_search_list.do.
     */
    String SECOND_TOPIC_SEARCH_LIST = BASE_URL + "/second_topic/topic_search_list.do";
    /**
     * SAVECONSULTATIONSAVECOMENT resolves to saveConsultationReadNum.do, whereas
     * CONSULTATIONSAVECOMENT resolves to saveComment.do.
     */
    String SAVECONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveConsultationReadNum.do";
    String CONSULTATION = BASE_URL + "/consultation/index.do";
    String CONSULTATIONDETAILS = BASE_URL + "/consultation/info.do";
    String CONSULTATIONCOMENTFAB = BASE_URL + "/consultation/commentFab.do";
    String CONSULTATIONSAVECOMENT = BASE_URL + "/consultation/saveComment.do";
    String CONSULTATIONCOMENTLIST = BASE_URL + "/consultation/consultationComment.do";
    String CONSULTATIONDELETECOMENTFAB = BASE_URL + "/consultation/deleteCommentFab.do";

    //追踪
    String TRACKLIST = BASE_URL + "/track/trackList.do";
    /**
     * Track info, record pass message add, update and select, and UPDATEUSERPASS all extend
     * /track/ like TRACKLIST.
     */
    String TRACKINFO = BASE_URL + "/track/trackInfo.do";
    String TRACKADD = BASE_URL + "/track/addRecordPassMessage.do";
    String TRACKUPDATERECORD = BASE_URL + "/track/updateRecordPassMessage.do";
    String SELECTRECORDRECORDPASSMESSAGE = BASE_URL + "/track/selectRecordPassMessage.do";
    String UPDATEUSERPASS = BASE_URL + "/track/updateUserPass.do";


}
