// Stand-in for the app's backend (no real server can be had): /recording/* — the user's own
// recordings (table recordings, type "5", one row per upload) as the pickers list them.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecordingModule implements Module {
    @Override
    public String name() {
        return "recording";
    }

    @Override
    public void register(Routes routes) {
        // pageIndex, pageSize, type [, keywords] -> a page of the user's recordings, newest first.
        routes.signed("listOfMe.do", req -> {
            String type = req.str("type", "5");
            String keywords = req.str("keywords", "");
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("recordings", "userId", req.userId())) {
                if (type.equals(Store.text(r.get("type"))) && Store.text(r.get("title")).contains(keywords)) {
                    rows.add(0, Store.map("dataId", r.get("id"), "title", r.get("title"), "type", r.get("type"),
                            "cover", r.get("cover"), "nickname", req.user().get("nickname"), "url", r.get("content"),
                            "timeLength", r.get("timeLength"), "dtCreat", r.get("dtCreat")));
                }
            }
            return QuestionModule.page(rows, req);
        });
    }
}
