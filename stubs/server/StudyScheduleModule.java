// Stand-in for the app's backend (no real server can be had): /studySchedule/* — the learning tasks
// a team leader gives members (training packages to study), the coaching figures per member, and
// each user's exam results.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class StudyScheduleModule implements Module {
    @Override
    public String name() {
        return "studySchedule";
    }

    @Override
    public void register(Routes routes) {
        // number, level, type (company type) -> {title: column titles, message: one row a member of that level}.
        routes.signed("index.do", req -> {
            String number = Store.text(TeamModule.led(req).get("number"));
            boolean personal = "1".equals(req.str("type", "1"));
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> m : TeamModule.members(req.store(), number)) {
                if (req.str("level", "").isEmpty() || req.str("level").equals(Store.text(m.get("level")))) {
                    rows.add(figures(req.store(), m, personal));
                }
            }
            Object titles = ((Map<?, ?>) req.store().setting("counsellorTitles")).get(personal ? "1" : "2");
            return Store.map("title", titles, "message", rows);
        });

        // userId, number -> {messes: the analysis as comments, meal: packages recommended for the member's level}.
        routes.signed("analysisUserProformance.do", req -> {
            Map<String, Object> m = TeamModule.member(req);
            String level = Store.text(m.get("level"));
            List<Map<String, Object>> tasks = tasks(req.store(), m);
            List<Object> messes = new ArrayList<Object>();
            Object advice = ((Map<?, ?>) req.store().setting("analysisComments")).get(level);
            for (Object comment : advice instanceof List ? (List<?>) advice : new ArrayList<Object>()) {
                messes.add(Store.map("comment", comment));
            }
            messes.add(Store.map("comment", tasks.isEmpty() ? "该组员暂无学习任务"
                    : "已分配学习任务" + tasks.size() + "个，平均进度" + schedule(tasks) + "%"));
            List<Object> meals = new ArrayList<Object>();
            for (Map<String, Object> meal : req.store().find("meals", "menuId", "1")) {
                if ((!meal.containsKey("level") || level.equals(Store.text(meal.get("level"))))
                        && assigned(tasks, meal.get("id")) == null) {
                    meals.add(meal);
                }
            }
            return Store.map("messes", messes, "meal", meals);
        });

        // mealId (list), number, tsrId -> the new tasks; each package not yet given becomes a task of the member.
        routes.signed("addStudyTask.do", req -> {
            Map<String, Object> m = TeamModule.member(req, TeamModule.led(req), req.str("tsrId"));
            List<Map<String, Object>> tasks = tasks(req.store(), m);
            List<Object> added = new ArrayList<Object>();
            for (Object id : req.list("mealId")) {
                Map<String, Object> meal = req.store().get("meals", Store.text(id));
                if (meal == null) {
                    throw new Fail("套餐不存在");
                }
                if (assigned(tasks, id) == null) {
                    added.add(req.store().add("studyTasks", Store.map("number", m.get("number"),
                            "userId", m.get("userId"), "mealId", meal.get("id"), "name", meal.get("name"),
                            "mealImg", meal.get("mealImg"), "schedule", "0", "passNum", "0",
                            "dtCreat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))));
                    tasks = tasks(req.store(), m);
                }
            }
            if (added.isEmpty()) {
                throw new Fail(req.list("mealId").isEmpty() ? "请选择您要推送的套餐" : "所选套餐已在学习任务中");
            }
            return added;
        });

        // userId (the caller, or a member of the caller's team), number -> the member's tasks, newest first.
        routes.signed("queryStudyTask.do", req -> {
            String userId = req.str("userId", req.userId());
            Map<String, Object> m = userId.equals(req.userId())
                    ? req.store().first("crews", "userId", userId) : TeamModule.member(req);
            List<Map<String, Object>> tasks = m == null ? new ArrayList<Map<String, Object>>() : tasks(req.store(), m);
            Collections.reverse(tasks);
            return tasks;
        });

        // userId (the caller, or a member of the team the caller leads) -> the papers taken, newest
        // first: [{id (the paper), name, paperNum (the latest score)}].
        routes.signed("queryPaperList.do", req -> {
            String userId = req.str("userId", req.userId());
            if (!userId.equals(req.userId())) {
                TeamModule.member(req, TeamModule.teamLed(req), userId);
            }
            List<Object> papers = new ArrayList<Object>();
            for (Map<String, Object> r : req.store().find("examResults", "userId", userId)) {
                papers.add(0, Store.map("id", r.get("paperId"), "name", r.get("name"), "paperNum", r.get("paperNum")));
            }
            return papers;
        });

        // paperId, number (the score the app counted from the answers given) -> {}; the user's
        // result of that paper, kept as the latest score.
        routes.signed("updatePaperNum.do", req -> {
            Map<String, Object> exam = ExamModule.exam(req, req.need("paperId", "请选择试卷"));
            int score = req.integer("number", -1);
            if (score < 0 || score > ExamModule.total(exam)) {
                throw new Fail("成绩有误");
            }
            for (Map<String, Object> old : req.store().find("examResults", "userId", req.userId())) {
                if (Store.text(old.get("paperId")).equals(Store.text(exam.get("id")))) {
                    req.store().delete("examResults", Store.text(old.get("id")));
                }
            }
            req.store().add("examResults", Store.map("userId", req.userId(), "paperId", exam.get("id"),
                    "name", exam.get("name"), "paperNum", String.valueOf(score)));
            return null;
        });

        // number (minutes studied since the last report) -> {}; a "studyTime" row {userId, minutes,
        // createTime} that the learning record adds up.
        routes.signed("updateUserStudyTime.do", req -> {
            int minutes = req.integer("number", 0);
            if (minutes <= 0) {
                throw new Fail("学习时长有误");
            }
            req.store().add("studyTime", Store.map("userId", req.userId(), "minutes", minutes,
                    "createTime", System.currentTimeMillis()));
            return null;
        });
    }

    /** A member's row in the coaching table: the tasks, and the member's own records counted. */
    private static Map<String, Object> figures(Store store, Map<String, Object> m, boolean personal) {
        List<Map<String, Object>> tasks = tasks(store, m);
        Map<String, Object> row = Store.map("userId", m.get("userId"), "name", m.get("name"),
                "headpic", m.get("headpic"), "level", m.get("level"));
        Map<?, ?> counted = (Map<?, ?>) store.setting("counsellorCounts");
        for (Map.Entry<?, ?> c : counted.entrySet()) {
            row.put(String.valueOf(c.getKey()), String.valueOf(store.find(String.valueOf(c.getValue()), "userId", m.get("userId")).size()));
        }
        if (personal) {
            row.put("mealNum", String.valueOf(tasks.size()));
        } else {
            row.put("mealName", tasks.isEmpty() ? "暂无" : tasks.get(tasks.size() - 1).get("name"));
            row.put("schedule", schedule(tasks) + "%");
            row.put("topic", row.get("topicNum"));
            row.put("record", row.get("recordNum"));
        }
        return row;
    }

    /** The member's tasks in the member's team, oldest first. */
    private static List<Map<String, Object>> tasks(Store store, Map<String, Object> member) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : store.find("studyTasks", "userId", member.get("userId"))) {
            if (Store.text(t.get("number")).equals(Store.text(member.get("number")))) {
                out.add(t);
            }
        }
        return out;
    }

    private static Map<String, Object> assigned(List<Map<String, Object>> tasks, Object mealId) {
        for (Map<String, Object> t : tasks) {
            if (Store.text(t.get("mealId")).equals(Store.text(mealId))) {
                return t;
            }
        }
        return null;
    }

    /** The average progress of the tasks, in whole percent (0 without tasks). */
    private static long schedule(List<Map<String, Object>> tasks) {
        double sum = 0;
        for (Map<String, Object> t : tasks) {
            sum += Double.parseDouble(Store.text(t.get("schedule")));
        }
        return tasks.isEmpty() ? 0 : Math.round(sum / tasks.size());
    }
}
