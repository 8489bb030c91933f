// Stand-in for the app's backend (no real server can be had): /studySchedule/* — the study time
// the app reports while it is open, and the packages a team leader gives a member to study.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StudyScheduleModule implements Module {
    @Override
    public String name() {
        return "studySchedule";
    }

    @Override
    public void register(Routes routes) {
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

        // mealId (a list), number, tsrId (the member) -> the new tasks ("studyTasks" rows); a
        // package the member has as a task already is left out.
        routes.signed("addStudyTask.do", req -> {
            Map<String, Object> team = TargetModule.led(req, req.str("number"));
            Map<String, Object> member = TargetModule.member(req.store(), team, req.str("tsrId", ""));
            if (member == null) {
                throw new Fail("该成员不在小组中");
            }
            List<Object> added = new ArrayList<Object>();
            for (Object id : req.list("mealId")) {
                Map<String, Object> meal = req.store().get("meals", Store.text(id));
                if (meal == null) {
                    throw new Fail("套餐不存在");
                }
                boolean given = false;
                for (Map<String, Object> t : req.store().find("studyTasks", "userId", member.get("userId"))) {
                    given |= Store.text(t.get("mealId")).equals(Store.text(id)) && Store.text(t.get("number")).equals(Store.text(team.get("number")));
                }
                if (!given) {
                    added.add(req.store().add("studyTasks", Store.map("number", team.get("number"), "userId", member.get("userId"),
                            "mealId", meal.get("id"), "name", meal.get("name"), "mealImg", Store.text(meal.get("mealImg")),
                            "schedule", "0", "passNum", "0", "dtCreat", System.currentTimeMillis())));
                }
            }
            if (added.isEmpty()) {
                throw new Fail(req.list("mealId").isEmpty() ? "请选择您要推送的套餐" : "所选套餐已在学习任务中");
            }
            return added;
        });
    }
}
