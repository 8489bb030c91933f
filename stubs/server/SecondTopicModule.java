// Stand-in for the app's backend (no real server can be had): /second_topic/* — the topics
// community; here the share record a detail page sends.
package server;

public final class SecondTopicModule implements Module {
    @Override
    public String name() {
        return "second_topic";
    }

    @Override
    public void register(Routes routes) {
        // name, bigName, address (the channel) -> {}; keeps who shared what where.
        routes.signed("share.do", req -> {
            req.store().add("shares", Store.map("userId", req.userId(), "name", req.str("name", ""),
                    "bigName", req.str("bigName", ""), "address", req.need("address", "参数错误"),
                    "time", System.currentTimeMillis()));
            return null;
        });
    }
}
