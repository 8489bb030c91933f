// Stand-in for the app's backend (no real server can be had): /review/* — applications for the
// manager track (管理职). Staff review them outside the app; an approved user gets userState "4".
package server;

public final class ReviewModule implements Module {
    @Override
    public String name() {
        return "review";
    }

    @Override
    public void register(Routes routes) {
        // name, phone, company, city, problem, direct -> {}; one open application per user.
        routes.signed("applyReview.do", req -> {
            String name = req.need("name", "请全部填写完整");
            String phone = req.need("phone", "请全部填写完整");
            if (req.store().first("reviews", "userId", req.userId()) != null) {
                throw new Fail("您已提交过申请，请等待审核");
            }
            req.store().add("reviews", Store.map("userId", req.userId(), "name", name, "phone", phone,
                    "company", req.str("company", ""), "city", req.str("city", ""), "problem", req.str("problem", ""),
                    "direct", req.str("direct", ""), "state", "0", "createTime", System.currentTimeMillis()));
            return null;
        });
    }
}
