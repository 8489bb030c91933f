// Stand-in for the app's backend (no real server can be had): /track/* — the improvement plan a
// user writes for a tracer-training step.
package server;

import java.util.Map;

public final class TrackModule implements Module {
    @Override
    public String name() {
        return "track";
    }

    @Override
    public void register(Routes routes) {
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

    private static String key(Req req) {
        return req.userId() + "/" + req.need("mealId", "参数错误") + "/" + req.str("pass", "") + "/" + req.str("active", "");
    }
}
