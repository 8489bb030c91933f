// Stand-in for the app's backend (no real server can be had): /meal/* — the training packages
// (meals) staff publish, from seed/MealModule.json.
package server;

public final class MealModule implements Module {
    @Override
    public String name() {
        return "meal";
    }

    @Override
    public void register(Routes routes) {
        // menuId (1 sales track, 2 manager track) -> the packages of that menu.
        routes.signed("mealList.do", req -> req.store().find("meals", "menuId", req.str("menuId", "1")));
    }
}
