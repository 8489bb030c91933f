// Stand-in for the app's backend (no real server can be had): /team/* — work teams: a leader
// ("TL", teams {number, name, company, headPic, type, userId}) and members ("TSR", crews {number,
// userId, name, level, headpic}).
package server;

import java.util.Map;

public final class TeamModule implements Module {
    @Override
    public String name() {
        return "team";
    }

    @Override
    public void register(Routes routes) {
        // -> {identity: TL|TSR|NEW, info: the caller's team (empty for NEW)}.
        routes.signed("index.do", req -> {
            Map<String, Object> team = req.store().first("teams", "userId", req.userId());
            Map<String, Object> crew = team == null ? req.store().first("crews", "userId", req.userId()) : null;
            if (crew != null) {
                team = req.store().first("teams", "number", crew.get("number"));
            }
            String identity = team == null ? "NEW" : crew == null ? "TL" : "TSR";
            return Store.map("identity", identity, "info", team == null ? Store.map() : team);
        });
    }
}
