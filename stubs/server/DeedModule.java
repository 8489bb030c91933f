// Stand-in for the app's backend (no real server can be had): /deed/* — the classes (精品课程)
// staff publish (seed/DeedModule.json); a class inside a paid package stays locked until bought.
package server;

public final class DeedModule implements Module {
    @Override
    public String name() {
        return "deed";
    }

    @Override
    public void register(Routes routes) {
        // -> classList: every class (dataId, title, type, dtCreat, imgList).
        routes.signed("recordStudyClass.do", req -> Store.map("classList", req.store().list("classes")));
    }
}
