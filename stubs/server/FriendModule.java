// Stand-in for the app's backend (no real server can be had): /friend/* — the IM groups ("crowds")
// the app creates, kept by number (the IM group id) with their owner and members.
package server;

import java.util.Collections;

public final class FriendModule implements Module {
    @Override
    public String name() {
        return "friend";
    }

    @Override
    public void register(Routes routes) {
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
