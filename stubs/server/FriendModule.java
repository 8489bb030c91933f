// Stand-in for the app's backend (no real server can be had): /friend/* — the catalogues of job
// titles, tiers, products and industries (profile cards and the search for people), and the
// profiles of the user's IM contacts.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FriendModule implements Module {
    @Override
    public String name() {
        return "friend";
    }

    @Override
    public void register(Routes routes) {
        // -> {dataTitle, dataTie, dataProduct, trade}; open, as the screens post it with no body.
        routes.open("find_big_friend.do", req -> Store.map(
                "dataTitle", req.store().list("cardTitles"),
                "dataTie", req.store().list("cardTiers"),
                "dataProduct", req.store().list("cardProducts"),
                "trade", req.store().list("cardTrades")));

        // crowds [IM user names] -> [{phone, nickname, headpic, account}] for those that are users;
        // "phone" is the name asked with, which the screens chat with.
        routes.signed("select_friend.do", req -> {
            List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
            for (Object name : req.list("crowds")) {
                Map<String, Object> u = req.store().user(Store.text(name));
                if (u != null) {
                    friends.add(Store.map(
                            "phone", Store.text(name),
                            "account", Store.text(u.get("id")),
                            "nickname", u.get("nickname"),
                            "headpic", u.get("headimg")));
                }
            }
            return friends;
        });

        // userFriend (the reported contact), title (the text), imgUrl (picture URLs) -> {}; kept in
        // "complaints" for the staff.
        routes.signed("complaint.do", req -> {
            String friend = req.need("userFriend", "请选择投诉对象");
            String text = req.str("title", "");
            List<Object> pictures = req.list("imgUrl");
            if (text.isEmpty() && pictures.isEmpty()) {
                throw new Fail("请填入文字反馈或至少添加一张图片");
            }
            req.store().add("complaints", Store.map("userId", req.userId(), "userFriend", friend, "title", text,
                    "imgUrl", pictures, "createTime", System.currentTimeMillis()));
            return null;
        });

        // number (IM group id), name, user (IM user of the owner) -> {}.
        routes.signed("create_crowd.do", req -> {
            String number = req.need("number", "群聊创建失败");
            if (req.store().first("crowds", "number", number) != null) {
                throw new Fail("该群聊已存在");
            }
            String owner = req.str("user", req.userId());
            req.store().add("crowds", Store.map("number", number, "name", req.need("name", "请输入群名称"),
                    "owner", owner, "members", Collections.singletonList(owner)));
            return null;
        });
    }
}
