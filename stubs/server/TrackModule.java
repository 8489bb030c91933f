// Stand-in for the app's backend (no real server can be had): /track/* — tracer training: the passes
// of a training package as staff wrote them (seed/TrackModule.json) and each user's progress.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TrackModule implements Module {
    @Override
    public String name() {
        return "track";
    }

    @Override
    public void register(Routes routes) {
        // menuId ("1" sales, "2" manager track) -> the packages of that track with passes:
        // [{id, name, mealImg, passNum (passes), message (the pass the user is on, "0" not started)}].
        routes.signed("trackList.do", req -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> meal : req.store().find("meals", "menuId", req.need("menuId", "缺少分类"))) {
                int passes = req.store().find("trackPasses", "mealId", meal.get("id")).size();
                if (passes > 0) {
                    Map<String, Object> mine = progress(req, Store.text(meal.get("id")));
                    out.add(Store.map("id", meal.get("id"), "name", meal.get("name"), "mealImg", meal.get("mealImg"),
                            "passNum", String.valueOf(passes), "message", mine == null ? "0" : mine.get("pass_num")));
                }
            }
            return out;
        });

        // mealId -> {passList: the passes in order (content, serialTask, parallelTask), userPass:
        // [the user's progress {pass_num, active_num, paper_num}] or [] before the first update}.
        routes.signed("trackInfo.do", req -> {
            String mealId = req.need("mealId", "请选择套餐");
            List<Map<String, Object>> passes = passes(req, mealId);
            Map<String, Object> mine = progress(req, mealId);
            List<Object> userPass = new ArrayList<Object>();
            if (mine != null) {
                userPass.add(mine);
            }
            return Store.map("passList", passes, "userPass", userPass);
        });

        // mealId, passId (the pass, 1-based; one past the last when all are done), activeId (the
        // task of the pass, 1-based), number (the score or count of the task under way) -> {}.
        routes.signed("updateUserPass.do", req -> {
            String mealId = req.need("mealId", "请选择套餐");
            int passes = passes(req, mealId).size();
            int pass = req.integer("passId", 0);
            int active = req.integer("activeId", 0);
            if (pass < 1 || pass > passes + 1 || active < 1) {
                throw new Fail("关卡有误");
            }
            Map<String, Object> changes = Store.map("userId", req.userId(), "mealId", mealId, "pass_num", String.valueOf(pass),
                    "active_num", String.valueOf(active), "paper_num", req.str("number", ""));
            Map<String, Object> mine = progress(req, mealId);
            if (mine == null) {
                req.store().add("userPasses", changes);
            } else {
                req.store().update("userPasses", Store.text(mine.get("id")), changes);
            }
            return null;
        });

        // mealId, pass, active -> {message} saved for that step, or {} when none is.
        routes.signed("selectRecordPassMessage.do", req -> {
            Map<String, Object> r = req.store().first("passMessages", "key", key(req));
            return r == null ? null : Store.map("message", r.get("message"));
        });

        // mealId, pass, active, message -> {}; replaces the step's earlier plan.
        routes.signed("addRecordPassMessage.do", req -> {
            String message = req.need("message", "请填写");
            req.store().deleteWhere("passMessages", "key", key(req));
            req.store().add("passMessages", Store.map("key", key(req), "userId", req.userId(),
                    "mealId", req.str("mealId", ""), "pass", req.str("pass", ""),
                    "active", req.str("active", ""), "message", message));
            return null;
        });
    }

    private static List<Map<String, Object>> passes(Req req, String mealId) {
        List<Map<String, Object>> passes = req.store().find("trackPasses", "mealId", mealId);
        if (passes.isEmpty()) {
            throw new Fail("该套餐暂无追踪训练");
        }
        return passes;
    }

    /** The signed-in user's progress in the package, or null before it started. */
    private static Map<String, Object> progress(Req req, String mealId) {
        for (Map<String, Object> p : req.store().find("userPasses", "userId", req.userId())) {
            if (Store.text(p.get("mealId")).equals(mealId)) {
                return p;
            }
        }
        return null;
    }

    private static String key(Req req) {
        return req.userId() + "/" + req.need("mealId", "参数错误") + "/" + req.str("pass", "") + "/" + req.str("active", "");
    }
}
