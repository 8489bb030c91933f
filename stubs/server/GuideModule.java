// Stand-in for the app's backend (no real server can be had): /guide/* — which first-run guides a
// user has been through.
package server;

import java.util.Map;

public final class GuideModule implements Module {
    @Override
    public String name() {
        return "guide";
    }

    @Override
    public void register(Routes routes) {
        // type (the guide, "0" the speaking practice's) -> {}: the user has seen it.
        routes.signed("saveGuide.do", req -> {
            String type = req.need("type", "请选择引导");
            for (Map<String, Object> seen : req.store().find("guides", "userId", req.userId())) {
                if (type.equals(Store.text(seen.get("type")))) {
                    return null;
                }
            }
            req.store().add("guides", Store.map("userId", req.userId(), "type", type, "dtCreat", AiTopicModule.now()));
            return null;
        });
    }
}
