// Stand-in for the app's backend (no real server can be had): /comment/* — the user's own notes
// (text or voice) on a library item.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CommentModule implements Module {
    @Override
    public String name() {
        return "comment";
    }

    @Override
    public void register(Routes routes) {
        // type (1 text, 2 voice), content (the text or the voice file's URL), timeLength, relevanceId -> {}.
        routes.signed("add.do", req -> {
            String relevanceId = req.need("relevanceId", "参数错误");
            String content = req.need("content", "请输入内容");
            if (RecordingModule.item(req.store(), relevanceId) == null) {
                throw new Fail("内容不存在");
            }
            req.store().add("comments", Store.map("userId", req.userId(), "relevanceId", relevanceId,
                    "type", req.str("type", "1"), "content", content,
                    "timeLength", req.str("timeLength", ""), "dtCreat", RecordingModule.now()));
            return null;
        });

        // relevanceId, pageIndex, pageSize -> a page of the user's notes on the item, newest first.
        routes.signed("list.do", req -> {
            String relevanceId = req.need("relevanceId", "参数错误");
            List<Map<String, Object>> notes = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : RecordingModule.newestFirst(req.store().find("comments", "userId", req.userId()))) {
                if (relevanceId.equals(c.get("relevanceId"))) {
                    notes.add(Store.map("dataId", c.get("id"), "type", c.get("type"), "content", c.get("content"),
                            "timeLength", c.get("timeLength"), "dtCreat", c.get("dtCreat"),
                            "nickname", req.user().get("nickname")));
                }
            }
            return RecordingModule.page(notes, req);
        });

        // dataId -> {}; deletes one of the user's notes.
        routes.signed("delete.do", req -> {
            Map<String, Object> c = req.store().get("comments", req.need("dataId", "参数错误"));
            if (c == null || !req.userId().equals(c.get("userId"))) {
                throw new Fail("笔记不存在");
            }
            req.store().delete("comments", Store.text(c.get("id")));
            return null;
        });
    }
}
