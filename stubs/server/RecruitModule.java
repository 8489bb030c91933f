// Stand-in for the app's backend (no real server can be had): /recruit/* — the learning record
// (学习档案) made from what users did, the job postings of the seeded companies, the user's résumé
// and the résumés sent.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecruitModule implements Module {
    @Override
    public String name() {
        return "recruit";
    }

    @Override
    public void register(Routes routes) {
        // userId -> userTopicInfo {nickname, headPic, jibie (level: one more for each
        // studyLevelMinutes studied), rank ("第N名" by study time)} and, for each of the last seven
        // days (dtCreat "MM-dd"), pNum the user's and userNum the average of all users: minutes
        // studied ("studyTime" rows), exam score ("paperScores" rows {userId, number}) and practice
        // count ("practices" rows). Every row carries its createTime. Nothing yet fails "暂无学习记录".
        routes.signed("queryUserStudy.do", req -> {
            Store store = req.store();
            String userId = req.str("userId", req.userId());
            Map<String, Object> user = store.get("users", userId);
            if (user == null) {
                throw new Fail("用户不存在");
            }
            List<Map<String, Object>> time = store.list("studyTime");
            List<Map<String, Object>> papers = store.list("paperScores");
            List<Map<String, Object>> practices = store.list("practices");
            if (count(time, userId, 0, Long.MAX_VALUE) + count(papers, userId, 0, Long.MAX_VALUE)
                    + count(practices, userId, 0, Long.MAX_VALUE) == 0) {
                throw new Fail("暂无学习记录");
            }
            List<Map<String, Object>> users = store.list("users");
            double mine = sum(time, userId, "minutes", 0, Long.MAX_VALUE);
            int rank = 1;
            for (Map<String, Object> other : users) {
                if (sum(time, Store.text(other.get("id")), "minutes", 0, Long.MAX_VALUE) > mine) {
                    rank++;
                }
            }
            int levelMinutes = Integer.parseInt(store.setting("studyLevelMinutes", "600"));
            return Store.map(
                    "userTopicInfo", Store.map(
                            "nickname", user.get("nickname"),
                            "headPic", user.get("headimg"),
                            "jibie", String.valueOf(1 + (int) mine / levelMinutes),
                            "rank", "第" + rank + "名"),
                    "userStudyTime", week(time, userId, "minutes", users.size(), false),
                    "userPaperNum", week(papers, userId, "number", users.size(), true),
                    "userAiTopicNum", week(practices, userId, null, users.size(), false));
        });
        // keyWord (in the title or company name), city, company (orgCode), timeSortType ("0" newest
        // first by dtCreat, else most viewed first by hits), pageIndex, pageSize -> {isResume (the
        // user saved basic info), pagingData {currentPage, hasNext, list}} of open postings.
        routes.signed("indexSearch.do", req -> {
            String keyWord = req.str("keyWord", "");
            String city = req.str("city", "");
            String company = req.str("company", "");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> p : postings(req.store())) {
                if ((Store.text(p.get("jobTitle")).contains(keyWord) || Store.text(p.get("companyName")).contains(keyWord))
                        && (city.isEmpty() || city.equals(p.get("city")))
                        && (company.isEmpty() || company.equals(p.get("orgCode")))) {
                    found.add(p);
                }
            }
            final boolean newest = "0".equals(req.str("timeSortType"));
            found.sort(Comparator.comparing((Map<String, Object> p) -> newest ? Store.text(p.get("dtCreat"))
                    : String.format("%010d", (long) Double.parseDouble(Store.text(p.get("hits"))))).reversed());
            return Store.map("isResume", req.store().first("resumes", "userId", req.userId()) != null,
                    "pagingData", RecordingModule.page(found, req));
        });
        // -> [{companyName, orgCode}] of the companies that post.
        routes.signed("queryCompany.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : req.store().list("companies")) {
                out.add(Store.map("companyName", c.get("companyName"), "orgCode", c.get("orgCode")));
            }
            return out;
        });
        // -> [{province, cityList [{city}]}] of the cities postings are in.
        routes.signed("queryCity.do", req -> {
            Map<String, List<Object>> byProvince = new LinkedHashMap<String, List<Object>>();
            for (Map<String, Object> p : req.store().list("positions")) {
                List<Object> cities = byProvince.computeIfAbsent(Store.text(p.get("province")), k -> new ArrayList<Object>());
                if (!cities.contains(Store.map("city", p.get("city")))) {
                    cities.add(Store.map("city", p.get("city")));
                }
            }
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map.Entry<String, List<Object>> e : byProvince.entrySet()) {
                out.add(Store.map("province", e.getKey(), "cityList", e.getValue()));
            }
            return out;
        });
        // positionId -> {isSend (the user sent a résumé to it), positionInfo (with its company)}; one view more.
        routes.signed("positionInfo.do", req -> {
            Map<String, Object> p = posting(req.store(), req.need("positionId", "职位不存在"));
            req.store().update("positions", Store.text(p.get("id")),
                    Store.map("hits", (long) Double.parseDouble(Store.text(p.get("hits"))) + 1));
            return Store.map("isSend", sent(req, p) != null, "positionInfo", p);
        });
        // orgCode -> {companyInfo, positionList (its open postings)}.
        routes.signed("companyInfo.do", req -> {
            Map<String, Object> c = req.store().first("companies", "orgCode", req.need("orgCode", "企业不存在"));
            if (c == null) {
                throw new Fail("企业不存在");
            }
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> p : postings(req.store())) {
                if (c.get("orgCode").equals(p.get("orgCode"))) {
                    list.add(p);
                }
            }
            return Store.map("companyInfo", c, "positionList", list);
        });
        // positionId, studyUrl, userInfoUrl (the screenshots uploaded): once per posting, with a résumé.
        routes.signed("sendResume.do", req -> {
            Map<String, Object> p = posting(req.store(), req.need("positionId", "职位不存在"));
            if (req.store().first("resumes", "userId", req.userId()) == null) {
                throw new Fail("请先完善简历");
            }
            if (sent(req, p) != null) {
                throw new Fail("您已投递过该职位");
            }
            req.store().add("sentResumes", Store.map("userId", req.userId(), "positionId", p.get("id"),
                    "studyUrl", req.str("studyUrl", ""), "userInfoUrl", req.str("userInfoUrl", ""),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
        // pageIndex, pageSize -> {currentPage, hasNext, list}: the postings sent to, latest first (positionId).
        routes.signed("sendResumeList.do", req -> {
            List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> s : req.store().find("sentResumes", "userId", req.userId())) {
                Map<String, Object> p = posting(req.store(), Store.text(s.get("positionId")));
                p.put("positionId", p.get("id"));
                list.add(0, p);
            }
            return RecordingModule.page(list, req);
        });
        // userId -> the résumé: userInfo (with age, userSchoolCertificate: the highest of "degrees",
        // userJobTime), userJobIntention, the six lists, selfDescription.
        routes.signed("previewResume.do", req -> {
            Store store = req.store();
            String userId = req.str("userId", req.userId());
            Map<String, Object> info = store.first("resumes", "userId", userId);
            if (info != null) {
                info.put("age", String.valueOf(yearsSince(Store.text(info.get("birthday")))));
                int years = yearsSince(Store.text(info.get("startWorkTime")));
                info.put("userJobTime", years < 1 ? "1年以内工作经验" : years + "年工作经验");
                @SuppressWarnings("unchecked")
                List<Object> degrees = (List<Object>) store.setting("degrees");
                String best = "";
                for (Map<String, Object> e : store.find("resumeEducations", "userId", userId)) {
                    if (degrees.indexOf(e.get("schoolCertificate")) > degrees.indexOf(best)) {
                        best = Store.text(e.get("schoolCertificate"));
                    }
                }
                info.put("userSchoolCertificate", best);
            }
            Map<String, Object> desc = store.first("selfDescriptions", "userId", userId);
            return Store.map("userInfo", info, "userJobIntention", store.first("jobIntentions", "userId", userId),
                    "userJobList", store.find("resumeJobs", "userId", userId),
                    "userEducationList", store.find("resumeEducations", "userId", userId),
                    "userTrainingList", store.find("resumeTrainings", "userId", userId),
                    "userLanguagesList", store.find("resumeLanguages", "userId", userId),
                    "userCertificateList", store.find("resumeCertificates", "userId", userId),
                    "userSkillList", store.find("resumeSkills", "userId", userId),
                    "selfDescription", desc == null ? "" : desc.get("selfDescription"));
        });
        // One row per user: basic info, job intention, self-description; the fields as posted.
        routes.signed("saveUserInfo.do", req -> saveOwn(req, "resumes", "name", "请输入名称"));
        routes.signed("saveUserJobIntention.do", req -> saveOwn(req, "jobIntentions", "natureOfWork", "请选择工作性质"));
        routes.signed("saveUserInfoDesc.do", req -> saveOwn(req, "selfDescriptions", "selfDescription", "请输入自我描述"));
        // Entries of the résumé lists: save<X>.do adds (no id) or edits (id), del<X>.do deletes the user's own.
        String[][] lists = {
                {"UserJob", "resumeJobs", "companyName", "请输入公司名称"},
                {"UserEducation", "resumeEducations", "school", "请输入学校名称"},
                {"UserTraining", "resumeTrainings", "trainingName", "请输入培训名称"},
                {"UserLanguages", "resumeLanguages", "languages", "请输入语言"},
                {"UserCertificate", "resumeCertificates", "certificateName", "请输入证书名称"},
                {"UserSkills", "resumeSkills", "skillsName", "请输入技能名称"}};
        for (final String[] l : lists) {
            routes.signed("save" + l[0] + ".do", req -> {
                Map<String, Object> row = fields(req, l[2], l[3]);
                if (req.has("id") && !req.str("id").isEmpty()) {
                    req.store().update(l[1], Store.text(own(req, l[1]).get("id")), row);
                } else {
                    req.store().add(l[1], row);
                }
                return null;
            });
            routes.signed("del" + l[0] + ".do", req -> {
                req.store().delete(l[1], Store.text(own(req, l[1]).get("id")));
                return null;
            });
        }
    }

    /** The posted fields (without id, userId, account, token) for the user; the needed one must be there. */
    private static Map<String, Object> fields(Req req, String needed, String message) {
        req.need(needed, message);
        Map<String, Object> row = new LinkedHashMap<String, Object>(req.params());
        row.keySet().removeAll(Arrays.asList("id", "account", "token"));
        row.put("userId", req.userId());
        return row;
    }

    /** The user's row with the posted id, or "记录不存在". */
    private static Map<String, Object> own(Req req, String table) {
        Map<String, Object> row = req.store().get(table, req.need("id", "记录不存在"));
        if (row == null || !req.userId().equals(Store.text(row.get("userId")))) {
            throw new Fail("记录不存在");
        }
        return row;
    }

    private static Object saveOwn(Req req, String table, String needed, String message) {
        Map<String, Object> row = fields(req, needed, message);
        Map<String, Object> old = req.store().first(table, "userId", req.userId());
        if (old == null) {
            req.store().add(table, row);
        } else {
            req.store().update(table, Store.text(old.get("id")), row);
        }
        return null;
    }

    /** Open postings (positionStatus "1") with their company's fields. */
    private static List<Map<String, Object>> postings(Store store) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> p : store.list("positions")) {
            if ("1".equals(Store.text(p.get("positionStatus")))) {
                out.add(posting(store, Store.text(p.get("id"))));
            }
        }
        return out;
    }

    private static Map<String, Object> posting(Store store, String id) {
        Map<String, Object> p = store.get("positions", id);
        if (p == null) {
            throw new Fail("职位不存在");
        }
        Map<String, Object> c = store.first("companies", "orgCode", p.get("orgCode"));
        Map<String, Object> out = c == null ? new LinkedHashMap<String, Object>() : c;
        out.putAll(p);
        return out;
    }

    private static Map<String, Object> sent(Req req, Map<String, Object> posting) {
        for (Map<String, Object> s : req.store().find("sentResumes", "userId", req.userId())) {
            if (Store.text(posting.get("id")).equals(Store.text(s.get("positionId")))) {
                return s;
            }
        }
        return null;
    }

    /** Whole years from a "yyyy/MM[/dd]" date until today (0 when unreadable). */
    private static int yearsSince(String date) {
        String[] parts = date.split("/");
        try {
            Calendar now = Calendar.getInstance();
            int years = now.get(Calendar.YEAR) - Integer.parseInt(parts[0]);
            return now.get(Calendar.MONTH) + 1 < Integer.parseInt(parts[1]) ? years - 1 : years;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Seven points, oldest first: the user's figure of each day and the average of all users. */
    private static List<Map<String, Object>> week(List<Map<String, Object>> rows, String userId, String field,
                                                  int userCount, boolean average) {
        List<Map<String, Object>> points = new ArrayList<Map<String, Object>>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            long from = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            long to = day.getTimeInMillis();
            double own = sum(rows, userId, field, from, to);
            double all = sum(rows, null, field, from, to);
            if (average) {
                own = own == 0 ? 0 : own / count(rows, userId, from, to);
                all = all == 0 ? 0 : all / count(rows, null, from, to);
            } else {
                all = userCount == 0 ? 0 : all / userCount;
            }
            points.add(Store.map("dtCreat", new SimpleDateFormat("MM-dd").format(new Date(from)),
                    "pNum", number(own), "userNum", number(all)));
        }
        return points;
    }

    /** The field added up (or the rows counted, field null) of the user's rows (all, userId null) in [from, to). */
    private static double sum(List<Map<String, Object>> rows, String userId, String field, long from, long to) {
        double total = 0;
        for (Map<String, Object> r : rows) {
            if (within(r, userId, from, to)) {
                total += field == null ? 1 : Double.parseDouble(Store.text(r.get(field)));
            }
        }
        return total;
    }

    private static int count(List<Map<String, Object>> rows, String userId, long from, long to) {
        return (int) sum(rows, userId, null, from, to);
    }

    private static boolean within(Map<String, Object> row, String userId, long from, long to) {
        long at = (long) Double.parseDouble(Store.text(row.get("createTime")));
        return (userId == null || userId.equals(Store.text(row.get("userId")))) && at >= from && at < to;
    }

    private static String number(double v) {
        return Store.text(Math.round(v * 10) / 10.0);
    }
}
