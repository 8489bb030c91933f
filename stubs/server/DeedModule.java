// Stand-in for the app's backend (no real server can be had): /deed/* — the home page's
// recommended lists.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DeedModule implements Module {
    private static final int SHOWN = 3;

    @Override
    public String name() {
        return "deed";
    }

    @Override
    public void register(Routes routes) {
        // -> topicList (most viewed scripts), recordList (recordings), classList (classes),
        // communityList (newest news).
        routes.signed("indexRecommend.do", req -> {
            List<Map<String, Object>> news = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> n : RecordingModule.newestFirst(req.store().list("news"))) {
                if (news.size() < SHOWN) {
                    news.add(Store.map("id", n.get("id"), "title", n.get("title"), "type", n.get("type"),
                            "dtCreat", ConsultationModule.date(n.get("dtCreat")), "imgList", n.get("imgList"),
                            "commentNum", req.store().find("newsComments", "consultationId", n.get("id")).size()));
                }
            }
            return Store.map("topicList", mostViewed(req, "3"), "recordList", mostViewed(req, "5"),
                    "classList", mostViewed(req, "1"), "communityList", news);
        });

        // -> classList: every class (dataId, title, type, dtCreat, imgList).
        routes.signed("recordStudyClass.do", req -> Store.map("classList", req.store().list("classes")));
    }

    private static List<Map<String, Object>> mostViewed(Req req, String type) {
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : RecordingModule.library(req)) {
            if (type.equals(item.get("type"))) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Long.compare(RecordingModule.number(b.get("clickNum")), RecordingModule.number(a.get("clickNum"))));
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> item : items.subList(0, Math.min(SHOWN, items.size()))) {
            out.add(Store.map("id", Store.text(item.get("id")), "title", item.get("title"), "type", item.get("type"),
                    "dtCreat", item.get("dtCreat"), "imgList", item.get("imgList")));
        }
        return out;
    }
}
