// Stand-in for the app's backend (no real server can be had): /chain/* — finds the library item a
// banner or a link in a page names.
package server;

import java.util.Map;

public final class ChainModule implements Module {
    @Override
    public String name() {
        return "chain";
    }

    @Override
    public void register(Routes routes) {
        // name -> {dataId, title, type} of the item with that title.
        routes.signed("selectData.do", req -> {
            String name = req.need("name", "参数错误");
            for (Map<String, Object> item : RecordingModule.library(req)) {
                if (name.equals(Store.text(item.get("title")))) {
                    return Store.map("dataId", Store.text(item.get("id")), "title", name, "type", item.get("type"));
                }
            }
            throw new Fail("未找到相关内容");
        });
    }
}
