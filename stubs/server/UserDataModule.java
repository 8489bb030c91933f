// Stand-in for the app's backend (no real server can be had): /user_data/* — the user's profile card
// (资料卡) and whether they take pushes.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserDataModule implements Module {
    @Override
    public String name() {
        return "user_data";
    }

    @Override
    public void register(Routes routes) {
        // userId -> {userData: the card's fields as the screens read them (main_data, company, ...,
        // data_id, status "1" for pushes on), Product: its main products}; a user with no card gets
        // empty fields.
        routes.signed("list_data.do", req -> {
            Map<String, Object> card = req.store().first("userData", "userId", req.str("userId", req.userId()));
            Map<String, Object> data = card == null ? new LinkedHashMap<String, Object>() : card;
            Object products = data.remove("Product");
            data.put("data_id", card == null ? "" : data.remove("id"));
            data.remove("userId");
            if (!data.containsKey("status")) {
                data.put("status", "1");
            }
            Map<String, Object> out = Store.map("userData", data);
            if (products != null) {
                out.put("Product", products);
            }
            return out;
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
}
