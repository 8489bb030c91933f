// Stand-in for the app's backend (no real server can be had): /user_data/* — the user's profile
// card for the topics community (sex, age, company, job title, products, city, industry...), whose
// choices come from the catalogues /friend/find_big_friend.do lists.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserDataModule implements Module {
    @Override
    public String name() {
        return "user_data";
    }

    @Override
    public void register(Routes routes) {
        // The card's fields (userSex, age, company, job, mainData, mainCity, mainProduct [ids], level,
        // workAddress, trade, constellation, bloodType, salesMerit, introduceMy, mouthMent,
        // mouthAccept, userStatus, status) -> {dataId}; makes the card or replaces its fields.
        routes.signed("add_data.do", req -> {
            Map<String, Object> card = new LinkedHashMap<String, Object>();
            for (String key : new String[] {"userSex", "age", "company", "job", "mainData", "mainCity", "level",
                    "workAddress", "trade", "constellation", "bloodType", "salesMerit", "introduceMy",
                    "mouthMent", "mouthAccept", "userStatus", "status"}) {
                if (req.has(key)) {
                    card.put(key, req.str(key));
                }
            }
            card.put("mainProduct", req.list("mainProduct"));
            Map<String, Object> old = req.store().first("userData", "userId", req.userId());
            if (old == null) {
                card.put("userId", req.userId());
                old = req.store().add("userData", card);
            } else {
                req.store().update("userData", Store.text(old.get("id")), card);
            }
            return Store.map("dataId", old.get("id"));
        });

        // -> {userData, Product}: the card as the screens read it (empty fields before it is made).
        routes.signed("list_data.do", req -> {
            Map<String, Object> card = req.store().first("userData", "userId", req.userId());
            if (card == null) {
                return Store.map("userData", new LinkedHashMap<String, Object>(), "Product", new ArrayList<Object>());
            }
            return Store.map("userData", view(req.store(), card), "Product", products(req.store(), card));
        });

        // status "1" (pushes on) or "0" -> {}; on the caller's own card.
        routes.signed("update_status.do", req -> {
            String status = req.need("status", "请选择是否接收推送");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new Fail("推送状态有误");
            }
            Map<String, Object> card = req.store().first("userData", "userId", req.userId());
            if (card == null) {
                req.store().add("userData", Store.map("userId", req.userId(), "status", status));
            } else {
                req.store().update("userData", Store.text(card.get("id")), Store.map("status", status));
            }
            return null;
        });
    }

    /** The products a card names, as {product_id, product_name} rows. */
    static List<Map<String, Object>> products(Store store, Map<String, Object> card) {
        List<Map<String, Object>> products = new ArrayList<Map<String, Object>>();
        Object mainProduct = card.get("mainProduct");
        for (Object id : mainProduct instanceof List ? (List<?>) mainProduct : new ArrayList<Object>()) {
            Map<String, Object> p = store.first("cardProducts", "product_id", id);
            if (p != null) {
                products.add(p);
            }
        }
        return products;
    }

    /** A card in the fields the screens read (user_sex, company, title_name, tradeName, ...). */
    static Map<String, Object> view(Store store, Map<String, Object> card) {
        Map<String, Object> title = store.first("cardTitles", "title_id", card.get("job"));
        Map<String, Object> trade = store.first("cardTrades", "industry_id", card.get("trade"));
        Map<String, Object> data = Store.map(
                "data_id", card.get("id"),
                "user_status", card.get("userStatus"),
                "status", card.get("status"),
                "user_sex", card.get("userSex"),
                "age", card.get("age"),
                "company", card.get("company"),
                "job", card.get("job"),
                "title_name", title == null ? null : title.get("title_name"),
                "main_data", card.get("mainData"),
                "main_city", card.get("mainCity"),
                "featured_city_name", card.get("mainCity"),
                "work_address", card.get("workAddress"),
                "level", card.get("level"),
                "trade", card.get("trade"),
                "tradeName", trade == null ? null : trade.get("industry_name"),
                "constellation", card.get("constellation"),
                "blood_type", card.get("bloodType"),
                "sales_merit", card.get("salesMerit"),
                "introduce_my", card.get("introduceMy"),
                "mouthMent", card.get("mouthMent"),
                "mouthAccept", card.get("mouthAccept"));
        return data;
    }
}
