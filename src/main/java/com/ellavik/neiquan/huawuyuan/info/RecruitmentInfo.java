/*
 * Serializable response for job and résumé screens: a code, error text and one ResponseInfoBean.
 * That bean carries a résumé (a user Info plus lists of education, job, training, skill,
 * certificate and language entries), study statistics, and job listings held as ListInfo, with
 * currentPage and hasNext for paging. Info also has its own list, currentPage and hasNext, so
 * pagingData can describe one page.
 */
package com.ellavik.neiquan.huawuyuan.info;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：招聘
 */

public class RecruitmentInfo implements Serializable {

    public String code;
    public String errorMessage;
    public ResponseInfoBean response;

    /**
     * Unset object fields stay null and unset booleans stay false, so readers must check a field
     * before using it.
     */
    public static class ResponseInfoBean implements Serializable {

        public String title;

        /**
         * userInfo, userJobIntention and pagingData are single Info objects. The résumé sections
         * below are lists of the same Info type.
         */
        public Info userInfo;
        public Info userJobIntention;
        public Info pagingData;
        public List<Info> userEducationList;
        public List<Info> userJobList;
        public List<Info> userTrainingList;
        public List<Info> userSkillList;
        public List<Info> userCertificateList;
        public List<Info> userLanguagesList;
        /**
         * The study statistics (userStudyTime, userAiTopicNum, userPaperNum) and the positions use
         * ListInfo rather than Info.
         */
        public List<ListInfo> userStudyTime;
        public ListInfo userTopicInfo;
        public int currentPage;
        public List<ListInfo> userAiTopicNum;
        public List<ListInfo> userPaperNum;
        public String selfDescription;
        public List<ListInfo> positionList;

        /**
         * isSend and isResume default to false.
         */
        public boolean isSend;
        public boolean isResume;
        public ListInfo positionInfo;
        public ListInfo companyInfo;

        public List<ListInfo> list;
        public boolean hasNext;

    }

    /**
     * Info groups its fields by prefix: school*, job*, training* and skills*, each with its own
     * start and end times. One Info can therefore stand for any résumé section.
     */
    public static class Info implements Serializable {

        public String id;
        public String birthday;
        public String workingPlace;
        public String city;
        public String monthlySalary;
        public String industry;
        public String dictationAbility;
        public String salaryExpectation;
        public String salaryMax;
        public String salaryMin;
        public String schoolCertificate;
        public String userJobTime;

        public String userSchoolCertificate;
        public String headPic;
        public String school;
        public String professional;
        public String dtCreat;
        public String languages;
        public String certificateName;
        public String email;
        public String trainingClass;
        public String name;
        public String trainingName;
        public String schoolEndTime;
        public String schoolStartTime;
        public String age;
        public String natureOfWork;
        public String updateTime;
        public String literacy;
        public String phone;
        public String trainingStartTime;
        public String masteryLevel;
        public String jobCategory;
        public String skillsTime;
        public String skillsName;
        public String startWorkTime;
        public String sex;

        public String trainingEndTime;
        public String sort;
        public String jobDescription;
        public String jobPositionName;
        public String companyName;
        public String jobStartTime;
        public String jobEndTime;
        public String trainingRemarks;
        public String content;
        public String status;
        public String type;
        /**
         * hasNext, list and currentPage let an Info carry a page of ListInfo rows, as pagingData
         * does.
         */
        public boolean hasNext;
        public List<ListInfo> list;
        public int currentPage;
        public String title;
        public String workingState;

    }

    /**
     * ListInfo describes a job posting or a company row. salaryMin and salaryMax are Strings, so a
     * salary range must be parsed before values are compared.
     */
    public static class ListInfo {

        public String companyInfo;
        public String nature;
        public String city;
        public String workingPlace;
        public String pNum;
        public String companyName;
        public String headPic;
        public String jobPositionName;
        public String workExperience;
        public String recruitNum;
        public String schoolCertificate;
        public String jobTitle;
        public String orgCode;
        public String companyNature;
        public String dtCreat;
        public String rank;
        public String positionStatus;
        public String id;
        public String userNum;
        public String salaryMax;
        public String companyScale;
        public String positionId;
        public String requirements;
        public String nickname;
        public String treatmentDesc;
        public String companyLogo;
        public String jobType;
        public String jibie;
        public String responsibility;
        public String salaryMin;

    }
}
