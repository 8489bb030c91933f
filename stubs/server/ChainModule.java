// Stand-in for the app's backend (no real server can be had): /chain/* — the reports drawn from the
// users' work logs (/worklog/*).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChainModule implements Module {
    @Override
    public String name() {
        return "chain";
    }

    @Override
    public void register(Routes routes) {
        // userId -> [{wltime, content2..content8}]: the figures of each of the user's logs by day.
        routes.signed("forms.do", req -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> log : WorklogModule.logs(req.store(), req.str("userId", req.userId()))) {
                Map<String, Object> row = Store.map("wltime", log.get("wltime"));
                for (int i = 2; i <= 8; i++) {
                    row.put("content" + i, log.get("content" + i));
                }
                rows.add(row);
            }
            return rows;
        });
    }
}
