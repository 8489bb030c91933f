// Stand-in for the app's backend (no real server can be had): /proformance/* — a team's weekly
// KPIs by level from the members' work logs, measured against the standards staff set
// (seed/ProformanceModule.json), their analysis with the packages recommended for it, and the
// team's rankings by performance, target completion and study time.
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ProformanceModule implements Module {
    @Override
    public String name() {
        return "proformance";
    }

    @Override
    public void register(Routes routes) {
        // level ("1".."3"), number, nowTime (a day; today by default) -> {start, stop, weekData: one
        // row a member of that level, nameAndUserId and content2..content13 {num: the average of a
        // logged day (content12, content13 from the week's sums), type "2" where it misses the
        // level's standard, else "1"}}.
        routes.signed("index.do", req -> {
            Map<String, Object> team = TargetModule.team(req, req.str("number"));
            String level = req.need("level", "请选择职别");
            LocalDate monday = LocalDate.parse(TargetModule.day(req.str("nowTime", LocalDate.now().toString()))).with(DayOfWeek.MONDAY);
            String start = monday.toString();
            String stop = monday.plusDays(6).toString();
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> m : req.store().find("crews", "number", team.get("number"))) {
                if (!level.equals(Store.text(m.get("level")))) {
                    continue;
                }
                List<Map<String, Object>> logs = TargetModule.logs(req.store(), m.get("userId"), start, stop);
                double days = Math.max(1, logs.size());
                Map<String, Object> row = Store.map("nameAndUserId", Store.map("name", m.get("name"), "user_id", m.get("userId"), "level", level));
                for (int i = 2; i <= 11; i++) {
                    row.put("content" + i, kpi(req.store(), level, i, TargetModule.sum(logs, i) / days));
                }
                double calls = TargetModule.sum(logs, 2);
                double kept = TargetModule.sum(logs, 6) + TargetModule.sum(logs, 11);
                row.put("content12", kpi(req.store(), level, 12, calls == 0 ? 0 : TargetModule.sum(logs, 3) / calls));
                row.put("content13", kpi(req.store(), level, 13, kept == 0 ? 0 : TargetModule.sum(logs, 6) / kept));
                rows.add(row);
            }
            return Store.map("start", start, "stop", stop, "weekData", rows);
        });

        // account (the member), level, contentN (the KPIs that missed, with their value) -> {messes:
        // one comment a KPI, meal: the packages staff recommend for them}.
        routes.signed("analyzeKPI.do", req -> {
            String member = req.need("account", "请选择组员");
            Map<String, Object> crew = req.store().first("crews", "userId", member);
            Map<String, Object> team = crew == null ? null : req.store().first("teams", "number", crew.get("number"));
            if (team == null || !TargetModule.leads(req, team)) {
                throw new Fail("只有组长可以分析组员数据");
            }
            String level = req.str("level", Store.text(crew.get("level")));
            Map<?, ?> advice = (Map<?, ?>) req.store().setting("kpiAdvice");
            List<Object> messes = new ArrayList<Object>();
            Set<String> meals = new LinkedHashSet<String>();
            for (int i = 2; i <= 13; i++) {
                Map<?, ?> a = (Map<?, ?>) advice.get("content" + i);
                if (!req.has("content" + i) || a == null) {
                    continue;
                }
                Object limit = standard(req.store(), "kpiLimits", null, i);
                messes.add(Store.map("comment", a.get("label") + "为" + req.str("content" + i) + "，"
                        + (limit != null ? "高于上限" + Store.text(limit) : "低于标准" + Store.text(standard(req.store(), "kpiStandards", level, i)))
                        + "。" + a.get("advice")));
                for (Object id : (List<?>) a.get("meals")) {
                    meals.add(Store.text(id));
                }
            }
            if (messes.isEmpty()) {
                throw new Fail("您的指标没问题，不用分析");
            }
            List<Object> rows = new ArrayList<Object>();
            for (String id : meals) {
                Map<String, Object> meal = req.store().get("meals", id);
                if (meal != null) {
                    Map<String, Object> sku = req.store().first("mealSkus", "mealId", id);
                    rows.add(Store.map("id", id, "name", meal.get("name"), "mealImg", Store.text(meal.get("mealImg")),
                            "status", meal.get("status"), "content", Store.text(meal.get("content")),
                            "price", sku == null ? "" : sku.get("price"), "isBuy", holds(req.store(), member, id) ? "1" : "0"));
                }
            }
            return Store.map("messes", messes, "meal", rows);
        });

        // type ("1" performance, "2" target completion, "3" study time), number -> the members, best
        // first: user_id, name, headpic and messes (the figure as shown). Performance and completion
        // count the logs in the period of the team's current target.
        routes.signed("proformanceRanking.do", req -> {
            Map<String, Object> team = TargetModule.team(req, req.str("number"));
            String type = req.need("type", "缺少排名类型");
            Map<String, Object> target = TargetModule.current(req.store(), team);
            String start = target == null ? "" : Store.text(target.get("start"));
            String stop = target == null ? "9" : Store.text(target.get("stop"));
            if (target != null) {
                TargetModule.shares(req.store(), target, TargetModule.amount(target.get("proformance")));
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> m : req.store().find("crews", "number", team.get("number"))) {
                double value = 0;
                if ("3".equals(type)) {
                    for (Map<String, Object> t : req.store().find("studyTime", "userId", m.get("userId"))) {
                        value += Double.parseDouble(Store.text(t.get("minutes")));
                    }
                } else {
                    value = TargetModule.sum(TargetModule.logs(req.store(), m.get("userId"), start, stop), 7);
                    if ("2".equals(type)) {
                        Map<String, Object> share = target == null ? null : TargetModule.share(req.store(), target, m.get("userId"));
                        double goal = share == null ? 0 : TargetModule.amount(share.get("performance_objectives"));
                        value = goal == 0 ? 0 : Math.round(value * 100 / goal);
                    }
                }
                rows.add(Store.map("user_id", m.get("userId"), "name", m.get("name"), "headpic", Store.text(m.get("headpic")),
                        "level", m.get("level"), "value", value,
                        "messes", ("1".equals(type) ? "业绩：" : "2".equals(type) ? "达成率：" : "学习时长：")
                                + TargetModule.figure(value) + ("1".equals(type) ? "元" : "2".equals(type) ? "%" : "分钟")));
            }
            rows.sort((a, b) -> Double.compare((Double) b.get("value"), (Double) a.get("value")));
            return rows;
        });
    }

    /** One KPI of a row: its value and type "2" where it misses the level's standard or passes the limit. */
    private static Map<String, Object> kpi(Store store, String level, int field, double value) {
        Object standard = standard(store, "kpiStandards", level, field);
        Object limit = standard(store, "kpiLimits", null, field);
        boolean missed = standard != null && value < Double.parseDouble(Store.text(standard))
                || limit != null && value > Double.parseDouble(Store.text(limit));
        return Store.map("num", TargetModule.figure(value), "type", missed ? "2" : "1");
    }

    /** A KPI's standard for the level (kpiStandards) or its upper limit for all (kpiLimits), or null. */
    private static Object standard(Store store, String setting, String level, int field) {
        Object values = store.setting(setting);
        if (level != null && values instanceof Map) {
            values = ((Map<?, ?>) values).get(level);
        }
        return values instanceof Map ? ((Map<?, ?>) values).get("content" + field) : null;
    }

    /** Whether the user holds the package now (a paid order made a userMeals row). */
    private static boolean holds(Store store, String userId, String mealId) {
        for (Map<String, Object> bought : store.find("userMeals", "userId", userId)) {
            if (mealId.equals(Store.text(bought.get("mealId")))
                    && Long.parseLong(Store.text(bought.get("until"))) > System.currentTimeMillis()) {
                return true;
            }
        }
        return false;
    }
}
