// Stand-in for the app's backend (no real server can be had): /recording/* — the home page's
// banners, recommendations and the user's state, and the libraries staff author
// (seed/RecordingModule.json): category trees (titleTree) and items (recordings) by type
// ("1" sales documents, "2" manager documents, "3" scripts, "5" recordings...), and the user's own
// recordings (one row per upload, with its userId) as the pickers list them.
package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RecordingModule implements Module {
    @Override
    public String name() {
        return "recording";
    }

    @Override
    public void register(Routes routes) {
        // -> banner, recommend and userState ("4" approved for the manager track, "5" membership lapsed).
        routes.signed("main.do", req -> Store.map("banner", req.store().list("banners"),
                "recommend", req.store().list("recommends"), "userState", Store.text(req.user().get("userState"))));

        // type -> nodes: the type's category tree (code, cname, nodes).
        routes.signed("titleTree.do", req -> Store.map("nodes", nodes(req.store(), req.need("type", "缺少分类"), "")));

        // type [, attribution (a category code: it and everything under it)], pageIndex, pageSize -> one page.
        routes.signed("list.do", req -> {
            String type = req.need("type", "缺少分类");
            String attribution = req.str("attribution", "");
            Set<String> codes = new HashSet<String>();
            if (!attribution.isEmpty()) {
                codes.add(attribution);
                under(req.store(), type, attribution, codes);
            }
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("recordings", "type", type)) {
                if (codes.isEmpty() || codes.contains(Store.text(r.get("attribution")))) {
                    r.put("dataId", r.get("id"));
                    items.add(r);
                }
            }
            return MealModule.page(items, req.integer("pageIndex", 1), req.integer("pageSize", 10));
        });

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

    /** The categories of the type whose parent is the given code ("" for the top level), with theirs. */
    private static List<Object> nodes(Store store, String type, String parent) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> t : store.find("titleTree", "type", type)) {
            if (parent.equals(Store.text(t.get("parent")))) {
                out.add(Store.map("code", t.get("code"), "cname", t.get("cname"), "nodes", nodes(store, type, Store.text(t.get("code")))));
            }
        }
        return out;
    }

    private static void under(Store store, String type, String code, Set<String> into) {
        for (Map<String, Object> t : store.find("titleTree", "type", type)) {
            if (code.equals(Store.text(t.get("parent"))) && into.add(Store.text(t.get("code")))) {
                under(store, type, Store.text(t.get("code")), into);
            }
        }
    }
}
