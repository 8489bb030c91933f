// Stand-in for the app's backend (no real server can be had): /second_topic/* — the topics
// community; here the record of what a user shared (table shares).
package server;

public final class SecondTopicModule implements Module {
    @Override
    public String name() {
        return "second_topic";
    }

    @Override
    public void register(Routes routes) {
        // userId, name, bigName, address (the platform) -> {}; one share row for the signed-in user.
        routes.signed("share.do", req -> {
            req.store().add("shares", Store.map("userId", req.userId(), "name", req.str("name", ""),
                    "bigName", req.str("bigName", ""), "address", req.need("address", "请选择分享平台"),
                    "dtCreat", System.currentTimeMillis()));
            return null;
        });
    }
}
