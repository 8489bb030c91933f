// Stand-in for the app's backend (no real server can be had): /friend/* — reports on IM contacts.
package server;

import java.util.List;

public final class FriendModule implements Module {
    @Override
    public String name() {
        return "friend";
    }

    @Override
    public void register(Routes routes) {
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
    }
}
