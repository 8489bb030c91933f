// Stand-in for the app's backend (no real server can be had): /chain/* — the explanation pages
// (usage help, about us, contact us) that staff write, which the app shows in a web view, and the
// report of the figures of a user's work logs.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChainModule implements Module {
    @Override
    public String name() {
        return "chain";
    }

    @Override
    public void register(Routes routes) {
        // type -> that page of the seed's "instructions" {type, title, content (HTML)} as HTML.
        routes.open("queryInstructions.do", req -> {
            Map<String, Object> page = req.store().first("instructions", "type", req.need("type", "缺少页面类型"));
            if (page == null) {
                throw new Fail("页面不存在");
            }
            return Reply.page(Store.text(page.get("title")), Store.text(page.get("content")));
        });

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

        // userId (the caller by default) -> [{wltime, content1..content8}]: the user's logs by day.
        routes.signed("forms.do", req -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> log : WorklogModule.logs(req.store(), req.str("userId", req.userId()))) {
                Map<String, Object> row = Store.map("wltime", log.get("wltime"));
                for (int i = 1; i <= 8; i++) {
                    row.put("content" + i, log.get("content" + i));
                }
                rows.add(row);
            }
            return rows;
        });
    }
}
