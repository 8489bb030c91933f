// Stand-in for the app's backend (no real server can be had): /meal/* — the training packages
// (套餐) staff author (seed/MealModule.json), their menus, contents and prices, and what the user
// has bought. A purchase (table userMeals) is made only by /threeOrder/successPay.do.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MealModule implements Module {
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] KINDS = {"mealClass", "music", "topic"};

    @Override
    public String name() {
        return "meal";
    }

    @Override
    public void register(Routes routes) {
        // menuId ("1" sales, "2" manager track) -> the packages of that track.
        routes.signed("mealList.do", req -> rows(req, req.store().find("meals", "menuId", req.need("menuId", "缺少分类"))));

        // -> the packages the home page recommends.
        routes.signed("recommendMeal.do", req -> rows(req, req.store().find("meals", "recommend", "1")));

        // mealId -> the package, its menus, its first price and whether the user holds it (type 1, time = days left).
        routes.signed("mealInfo.do", req -> {
            Map<String, Object> meal = meal(req, req.str("mealId"));
            Map<String, Object> menuMap = new LinkedHashMap<String, Object>();
            for (String kind : KINDS) {
                List<Object> menus = new ArrayList<Object>();
                for (Map<String, Object> m : req.store().find("mealMenus", "mealId", meal.get("id"))) {
                    if (kind.equals(m.get("kind"))) {
                        menus.add(m);
                    }
                }
                menuMap.put(kind, menus);
            }
            List<Map<String, Object>> skus = req.store().find("mealSkus", "mealId", meal.get("id"));
            long left = daysLeft(req, Store.text(meal.get("id")));
            return Store.map("mealInfo", meal, "isTrack", Store.text(meal.get("isTrack")), "menuMap", menuMap,
                    "type", left > 0 ? "1" : "0", "time", String.valueOf(Math.max(left, 0)),
                    "price", skus.isEmpty() ? skus : skus.subList(0, 1));
        });

        // mealId -> the package's free preview items by menu kind (classA, music, topic).
        routes.signed("freeList.do", req -> {
            Map<String, Object> meal = meal(req, req.str("mealId"));
            Map<String, String> kinds = new LinkedHashMap<String, String>();
            for (Map<String, Object> m : req.store().find("mealMenus", "mealId", meal.get("id"))) {
                kinds(m, "mealClass".equals(m.get("kind")) ? "classA" : Store.text(m.get("kind")), kinds);
            }
            Map<String, Object> out = Store.map("classA", new ArrayList<Object>(), "music", new ArrayList<Object>(), "topic", new ArrayList<Object>());
            for (Map<String, Object> c : req.store().find("mealContents", "mealId", meal.get("id"))) {
                if ("1".equals(Store.text(c.get("free"))) && kinds.containsKey(Store.text(c.get("code")))) {
                    @SuppressWarnings("unchecked")
                    List<Object> list = (List<Object>) out.get(kinds.get(Store.text(c.get("code"))));
                    list.add(Store.map("title", c.get("title"), "cover", Store.text(c.get("cover")), "dataId", c.get("dataId"),
                            "type", c.get("type"), "code", c.get("code")));
                }
            }
            return out;
        });

        // code (a menu node), pageIndex, pageSize -> one page of the contents filed under that node
        // (cover, author and views from the library item, /recording/'s table recordings).
        routes.signed("search.do", req -> {
            String code = req.need("code", "缺少目录");
            List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : req.store().find("mealContents", "code", code)) {
                Map<String, Object> item = req.store().get("recordings", Store.text(c.get("dataId")));
                items.add(Store.map("dataId", c.get("dataId"), "title", c.get("title"), "type", c.get("type"),
                        "cover", item == null ? "" : Store.text(item.get("cover")), "nickname", item == null ? "" : item.get("nickname"),
                        "clickNum", item == null ? 0 : item.get("clickNum")));
            }
            return RecordingModule.page(items, req);
        });

        // classId (a content's dataId) -> type 0 when the user may open it, else 1 with the packages holding it.
        routes.signed("proofUserMeal.do", req -> {
            List<Object> locked = new ArrayList<Object>();
            String classId = req.need("classId", "缺少内容");
            List<Map<String, Object>> filed = req.store().find("mealContents", "dataId", classId);
            if (req.store().get("mealContents", classId) != null) {
                filed.add(req.store().get("mealContents", classId));
            }
            for (Map<String, Object> c : filed) {
                Map<String, Object> meal = req.store().get("meals", Store.text(c.get("mealId")));
                if (meal == null || "1".equals(Store.text(c.get("free"))) || "2".equals(meal.get("status"))
                        || daysLeft(req, Store.text(meal.get("id"))) > 0) {
                    return Store.map("type", 0);
                }
                locked.add(row(req, meal));
            }
            return locked.isEmpty() ? Store.map("type", 0) : Store.map("type", 1, "mealList", locked);
        });

        // mealId -> the package's prices (id, price, time in days).
        routes.signed("buyMealSku.do", req -> Store.map("priceList",
                req.store().find("mealSkus", "mealId", meal(req, req.str("mealId")).get("id"))));

        // -> the packages the user bought: id, name, mealImg, day (days left, "0" once expired).
        routes.signed("myMeal.do", req -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> bought : req.store().find("userMeals", "userId", req.userId())) {
                Map<String, Object> meal = req.store().get("meals", Store.text(bought.get("mealId")));
                if (meal != null) {
                    out.add(Store.map("id", meal.get("id"), "name", meal.get("name"), "mealImg", Store.text(meal.get("mealImg")),
                            "day", String.valueOf(Math.max(daysLeft(req, Store.text(meal.get("id"))), 0))));
                }
            }
            return out;
        });
    }

    private static Map<String, Object> meal(Req req, String id) {
        Map<String, Object> meal = req.store().get("meals", id);
        if (meal == null) {
            throw new Fail("套餐不存在");
        }
        return meal;
    }

    /** Maps the code of a menu node and of every node under it (twoMenu, threeMenu) to the kind. */
    @SuppressWarnings("unchecked")
    private static void kinds(Map<String, Object> node, String kind, Map<String, String> into) {
        into.put(Store.text(node.get("code")), kind);
        for (String sub : new String[] {"twoMenu", "threeMenu"}) {
            if (node.get(sub) instanceof List) {
                for (Object child : (List<Object>) node.get(sub)) {
                    kinds((Map<String, Object>) child, kind, into);
                }
            }
        }
    }

    private static List<Object> rows(Req req, List<Map<String, Object>> meals) {
        List<Object> out = new ArrayList<Object>();
        for (Map<String, Object> meal : meals) {
            out.add(row(req, meal));
        }
        return out;
    }

    /** A package as the list rows show it: its first price and isBuy "1" while the user holds it. */
    private static Map<String, Object> row(Req req, Map<String, Object> meal) {
        Map<String, Object> sku = req.store().first("mealSkus", "mealId", meal.get("id"));
        Map<String, Object> out = Store.map("id", meal.get("id"), "name", meal.get("name"), "mealImg", Store.text(meal.get("mealImg")),
                "status", meal.get("status"), "content", Store.text(meal.get("content")),
                "price", sku == null ? "" : sku.get("price"), "isBuy", daysLeft(req, Store.text(meal.get("id"))) > 0 ? "1" : "0");
        return out;
    }

    /** Whole days (rounded up) the user still holds the package; 0 or less when never bought or expired. */
    private static long daysLeft(Req req, String mealId) {
        long left = until(req, mealId) - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + DAY - 1) / DAY;
    }

    /** When the user's hold on the package ends (ms); 0 when never bought. */
    static long until(Req req, String mealId) {
        long until = 0;
        for (Map<String, Object> bought : req.store().find("userMeals", "userId", req.userId())) {
            if (mealId.equals(Store.text(bought.get("mealId")))) {
                until = Math.max(until, Long.parseLong(Store.text(bought.get("until"))));
            }
        }
        return until;
    }
}
