// Stand-in for the app's backend (no real server can be had): /collection/* — the user's
// favourite library items.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CollectionModule implements Module {
    @Override
    public String name() {
        return "collection";
    }

    @Override
    public void register(Routes routes) {
        // type, relevanceId -> {}; collecting an item twice keeps one.
        routes.signed("add.do", req -> {
            String id = req.need("relevanceId", "参数错误");
            Map<String, Object> item = RecordingModule.item(req.store(), id);
            if (item == null) {
                throw new Fail("内容不存在");
            }
            if (!collected(req, id)) {
                req.store().add("collections", Store.map("key", req.userId() + "/" + id,
                        "userId", req.userId(), "relevanceId", id, "type", item.get("type")));
            }
            return null;
        });

        // dataId (the item's id) -> {}.
        routes.signed("delete.do", req -> {
            if (req.store().deleteWhere("collections", "key", req.userId() + "/" + req.need("dataId", "参数错误")) == 0) {
                throw new Fail("未收藏该内容");
            }
            return null;
        });

        // type, pageIndex, pageSize -> a page of the user's favourites of that type, newest first.
        routes.signed("list.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : RecordingModule.newestFirst(req.store().find("collections", "userId", req.userId()))) {
                Map<String, Object> item = RecordingModule.item(req.store(), Store.text(c.get("relevanceId")));
                if (item != null && req.str("type", "").equals(item.get("type"))) {
                    out.add(RecordingModule.view(item));
                }
            }
            return RecordingModule.page(out, req);
        });
    }

    static boolean collected(Req req, String id) {
        return req.store().first("collections", "key", req.userId() + "/" + id) != null;
    }
}
