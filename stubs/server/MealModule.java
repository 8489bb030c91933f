// Stand-in for the app's backend (no real server can be had): /meal/* — training packages (meals)
// and their classes; a meal counts as bought only through a row in userMeals.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MealModule implements Module {
    @Override
    public String name() {
        return "meal";
    }

    @Override
    public void register(Routes routes) {
        // -> the recommended meals, with isBuy for the user.
        routes.signed("recommendMeal.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> meal : req.store().list("meals")) {
                if (Boolean.TRUE.equals(meal.get("recommend"))) {
                    out.add(view(req, meal));
                }
            }
            return out;
        });

        // classId -> {type: 0} when the user may open it (in no meal, in a free meal or in a
        // bought one), else {type: 1, mealList: the meals that hold it}.
        routes.signed("proofUserMeal.do", req -> {
            Map<String, Object> cls = req.store().get("mealContents", req.need("classId", "参数错误"));
            Map<String, Object> meal = cls == null ? null : req.store().get("meals", Store.text(cls.get("mealId")));
            if (meal == null || "2".equals(Store.text(meal.get("status"))) || bought(req, Store.text(meal.get("id")))) {
                return Store.map("type", 0);
            }
            List<Map<String, Object>> meals = new ArrayList<Map<String, Object>>();
            meals.add(view(req, meal));
            return Store.map("type", 1, "mealList", meals);
        });
    }

    static boolean bought(Req req, String mealId) {
        for (Map<String, Object> r : req.store().find("userMeals", "userId", req.userId())) {
            if (mealId.equals(Store.text(r.get("mealId")))) {
                return true;
            }
        }
        return false;
    }

    /** A meal as the lists read it (SaleListInfo), with isBuy "1" once the user bought it. */
    static Map<String, Object> view(Req req, Map<String, Object> meal) {
        Map<String, Object> out = Store.copyMap(meal);
        out.put("id", Store.text(meal.get("id")));
        out.put("isBuy", bought(req, Store.text(meal.get("id"))) ? "1" : "0");
        return out;
    }
}
