// Stand-in for the app's backend (no real server can be had): /recording/* — the home page, the
// script, recording and class library (search, details, hot labels), recent searches and recently
// used items, and the user's own scripts (text, pictures, voice) and call recordings: added, edited,
// listed (also a member's) and deleted.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class RecordingModule implements Module {
    /** The library tables an item id is looked up in, and the type an item of each has by default. */
    static final String[] LIBRARY = {"recordings", "scripts", "mealContents"};
    private static final String[] LIBRARY_TYPE = {"5", "3", "1"};

    @Override
    public String name() {
        return "recording";
    }

    @Override
    public void register(Routes routes) {
        // -> banner, recommend (the recommended pages) and the user's userState.
        routes.signed("main.do", req -> {
            List<Map<String, Object>> recommend = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().list("recommends")) {
                recommend.add(Store.map("url", url(req, Store.text(r.get("url")))));
            }
            return Store.map("banner", req.store().list("banners"), "recommend", recommend,
                    "userState", Store.text(req.user().get("userState")));
        });

        // pageIndex, pageSize, keyword | label [, type, attribution] -> a page of library items; a
        // keyword goes into the user's recent searches.
        routes.signed("list.do", req -> {
            String keyword = req.str("keyword", "");
            String label = req.str("label", "");
            String type = req.str("type", "");
            String attribution = req.str("attribution", "");
            Set<String> codes = new HashSet<String>();
            if (!attribution.isEmpty()) {
                codes.add(attribution);
                under(req.store(), type, attribution, codes);
            }
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> item : library(req)) {
                if ((type.isEmpty() || type.equals(item.get("type")))
                        && (keyword.isEmpty() || has(item, "title", keyword) || has(item, "content", keyword))
                        && (label.isEmpty() || has(item, "label", label))
                        && (codes.isEmpty() || codes.contains(Store.text(item.get("attribution"))))) {
                    found.add(view(item));
                }
            }
            if (!keyword.isEmpty()) {
                req.store().deleteWhere("recentSearches", "key", req.userId() + "/" + keyword);
                req.store().add("recentSearches", Store.map("key", req.userId() + "/" + keyword,
                        "userId", req.userId(), "keyword", keyword));
            }
            return page(found, req);
        });

        // -> the user's recent search words, newest first: [{keyword, dataId}].
        routes.signed("recentlySearch.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : newestFirst(req.store().find("recentSearches", "userId", req.userId()))) {
                out.add(Store.map("keyword", r.get("keyword"), "dataId", r.get("id")));
            }
            return out.size() > 10 ? out.subList(0, 10) : out;
        });

        // dataId -> {}; forgets one of the user's search words.
        routes.signed("delOneRecentlySearch.do", req -> {
            Map<String, Object> r = req.store().get("recentSearches", req.need("dataId", "参数错误"));
            if (r == null || !req.userId().equals(r.get("userId"))) {
                throw new Fail("搜索记录不存在");
            }
            req.store().delete("recentSearches", Store.text(r.get("id")));
            return null;
        });

        // -> {}; forgets all of the user's search words.
        routes.signed("delAllRecentlySearch.do", req -> {
            req.store().deleteWhere("recentSearches", "userId", req.userId());
            return null;
        });

        // dataId -> details {dataId, title, type, content, iscoll}; counts a view and marks the
        // item as recently used.
        routes.signed("details.do", req -> {
            String id = req.need("dataId", "参数错误");
            Map<String, Object> item = item(req.store(), id);
            if (item == null) {
                throw new Fail("内容不存在");
            }
            req.store().update(Store.text(item.get("table")), id, Store.map("clickNum", number(item.get("clickNum")) + 1));
            req.store().deleteWhere("recentlyUsed", "key", req.userId() + "/" + id);
            req.store().add("recentlyUsed", Store.map("key", req.userId() + "/" + id, "userId", req.userId(),
                    "relevanceId", id, "type", item.get("type")));
            Map<String, Object> details = view(item);
            details.put("content", item.get("content"));
            details.put("iscoll", CollectionModule.collected(req, id) ? "1" : "0");
            return Store.map("details", details);
        });

        // type, pageIndex, pageSize -> a page of the items of that type the user opened, newest first.
        routes.signed("checklist.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : newestFirst(req.store().find("recentlyUsed", "userId", req.userId()))) {
                Map<String, Object> item = item(req.store(), Store.text(r.get("relevanceId")));
                if (item != null && req.str("type", "").equals(item.get("type"))) {
                    out.add(view(item));
                }
            }
            return page(out, req);
        });

        // type -> nodes: the type's category tree (code, cname, nodes).
        routes.signed("titleTree.do", req -> Store.map("nodes", nodes(req.store(), req.need("type", "缺少分类"), "")));

        // pageIndex, pageSize, type ("5" recordings, "3" scripts) [, keywords, wordsType, account (a
        // member's)] -> a page of the user's (or the member's) recordings or scripts, newest first.
        routes.signed("listOfMe.do", req -> {
            String type = req.str("type", "5");
            String keywords = req.str("keywords", "");
            String wordsType = "3".equals(type) ? req.str("wordsType", "") : "";
            Map<String, Object> owner = req.account().isEmpty() ? req.user() : req.store().get("users", req.account());
            if (owner == null) {
                throw new Fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("3".equals(type) ? "scripts" : "recordings", "userId", owner.get("id"))) {
                if (type.equals(Store.text(r.get("type"))) && Store.text(r.get("title")).contains(keywords)
                        && (wordsType.isEmpty() || wordsType.equals(Store.text(r.get("wordsType"))))) {
                    rows.add(0, Store.map("dataId", r.get("id"), "title", r.get("title"), "type", r.get("type"),
                            "cover", r.get("cover"), "nickname", owner.get("nickname"), "url", r.get("content"),
                            "timeLength", r.get("timeLength"), "dtCreat", r.get("dtCreat"), "clickNum", r.get("clickNum")));
                }
            }
            return page(rows, req);
        });

        // type -> [{title}]: the labels of the library's items of that type, most used first.
        routes.signed("getLabel.do", req -> {
            final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
            String type = req.need("type", "缺少分类");
            for (Map<String, Object> item : library(req)) {
                String label = Store.text(item.get("label"));
                if (type.equals(item.get("type")) && !label.isEmpty()) {
                    counts.put(label, counts.containsKey(label) ? counts.get(label) + 1 : 1);
                }
            }
            List<String> labels = new ArrayList<String>(counts.keySet());
            labels.sort((a, b) -> counts.get(b) - counts.get(a));
            List<Object> out = new ArrayList<Object>();
            for (String label : labels) {
                out.add(Store.map("title", label));
            }
            return out;
        });

        // title, remark, wordsType ("1" text: the remark is the script; "2" pictures, "3" voice: content
        // is the uploaded URLs, comma-joined) [, timeLength] -> the new script.
        routes.signed("addwords.do", req -> {
            String wordsType = req.need("wordsType", "请选择话术类型");
            String content;
            if ("1".equals(wordsType)) {
                content = req.need("remark", "请输入备注");
            } else if ("2".equals(wordsType) || "3".equals(wordsType)) {
                content = req.need("content", "2".equals(wordsType) ? "请添加图片" : "请上传录音");
            } else {
                throw new Fail("话术类型错误");
            }
            Map<String, Object> row = mine(req, "3", content);
            row.put("wordsType", wordsType);
            row.put("cover", "2".equals(wordsType) ? content.split(",")[0] : "");
            return req.store().add("scripts", row);
        });

        // id -> the user's script (title, remark: its text).
        routes.signed("selectOneWords.do", req -> own(req, req.need("id", "缺少话术编号")));

        // id, title, content (the script's text) -> the updated script.
        routes.signed("updateWords.do", req -> {
            Map<String, Object> script = own(req, req.need("id", "缺少话术编号"));
            String content = req.need("content", "请输入备注");
            return req.store().update(Store.text(script.get("table")), Store.text(script.get("id")),
                    Store.map("title", req.str("title", ""), "remark", content, "content", content));
        });

        // timeLength, content (the uploaded URL), title, remark -> the new call recording.
        routes.signed("addrecording.do", req -> req.store().add("recordings", mine(req, "5", req.need("content", "请上传录音"))));

        // type, dataId -> {}: deletes one of the user's scripts or recordings.
        routes.signed("delete.do", req -> {
            Map<String, Object> item = own(req, req.need("dataId", "缺少编号"));
            req.store().delete(Store.text(item.get("table")), Store.text(item.get("id")));
            return null;
        });
    }

    /** A new item of the user's. Its id is long: the text script screen tells an id from a flag by length. */
    private static Map<String, Object> mine(Req req, String type, String content) {
        return Store.map("id", UUID.randomUUID().toString().replace("-", ""), "type", type, "userId", req.userId(),
                "title", req.str("title", ""), "remark", req.str("remark", ""), "content", content,
                "timeLength", req.str("timeLength", ""), "cover", "", "clickNum", 0,
                "nickname", req.user().get("nickname"), "dtCreat", now());
    }

    /** The user's own library item with this id (with "table" set), or a refusal. */
    private static Map<String, Object> own(Req req, String id) {
        Map<String, Object> item = item(req.store(), id);
        if (item == null || !req.userId().equals(Store.text(item.get("userId")))) {
            throw new Fail("内容不存在或已删除");
        }
        return item;
    }

    /** The library item with this id (with "table" and "type" set), or null. */
    static Map<String, Object> item(Store store, String id) {
        for (int i = 0; i < LIBRARY.length; i++) {
            Map<String, Object> item = store.get(LIBRARY[i], id);
            if (item != null) {
                return typed(item, i);
            }
        }
        return null;
    }

    /** Every library item the user may see: the staff's, and the user's own. */
    static List<Map<String, Object>> library(Req req) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < LIBRARY.length; i++) {
            for (Map<String, Object> item : req.store().list(LIBRARY[i])) {
                String owner = Store.text(item.containsKey("userId") ? item.get("userId") : item.get("account"));
                // a package content row with a dataId only files another item under a menu
                if ((owner.isEmpty() || owner.equals(req.userId())) && !item.containsKey("dataId")) {
                    out.add(typed(item, i));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> typed(Map<String, Object> item, int table) {
        item.put("table", LIBRARY[table]);
        if (Store.text(item.get("type")).isEmpty()) {
            item.put("type", LIBRARY_TYPE[table]);
        }
        item.put("type", Store.text(item.get("type")));
        return item;
    }

    /** An item as the lists read it (SaleItemInfo): dataId, title, type, cover, nickname, clickNum... */
    static Map<String, Object> view(Map<String, Object> item) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("dataId", Store.text(item.get("id")));
        for (String f : new String[] {"title", "type", "cover", "nickname", "label", "timeLength", "dtCreat"}) {
            if (item.get(f) != null) {
                out.put(f, Store.text(item.get(f)));
            }
        }
        out.put("clickNum", item.get("clickNum") == null ? 0 : item.get("clickNum"));
        return out;
    }

    /** One page of rows: {currentPage, hasNext, list}. */
    /** One page of the rows by the post's pageIndex and pageSize: currentPage, hasNext, list. */
    static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        return page(rows, req.integer("pageIndex", 1), req.integer("pageSize", 10));
    }

    static Map<String, Object> page(List<Map<String, Object>> rows, int index, int size) {
        int page = Math.max(index, 1);
        int per = Math.max(size, 1);
        int from = Math.min((page - 1) * per, rows.size());
        int to = Math.min(from + per, rows.size());
        return Store.map("currentPage", page, "hasNext", to < rows.size(),
                "list", new ArrayList<Map<String, Object>>(rows.subList(from, to)));
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** Now as the app shows dates. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A seed path made absolute on this server (full URLs stay). */
    static String url(Req req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.baseUrl() + path;
    }

    /** A count kept in a row (absent: 0). */
    static long number(Object v) {
        try {
            return Store.text(v).isEmpty() ? 0 : (long) Double.parseDouble(Store.text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean has(Map<String, Object> item, String field, String text) {
        return Store.text(item.get(field)).contains(text);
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
