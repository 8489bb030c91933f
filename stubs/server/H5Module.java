// Stand-in for the app's backend (no real server can be had): /h5/* — the pages the app shows in its
// web views and shares as links, built from the store: a library item's title and content, with a
// player for its audio or video that tells the app's bridge when it plays and stops; one work log's
// figures; a user's work-log figures a day a row; and a home-page recommendation.
package server;

import static server.Reply.escape;

import java.util.LinkedHashMap;
import java.util.Map;

public final class H5Module implements Module {
    /** content1..content13 of a log, as the log screens name them (the last two are fractions). */
    private static final String[] LOG_FIGURES = {"工作天数", "数量", "金额", "平均", "通话次数", "通话时长",
            "数据7", "数据8", "数据9", "数据10", "数据11", "比率1", "比率2"};
    /** content2..content8 of a log, as the statistics screen names them. */
    private static final String[] STATISTICS = {"拨打量", "接通量", "接通通时", "准客户", "承保数", "承保保费", "承保件均"};

    @Override
    public String name() {
        return "h5";
    }

    @Override
    public void register(Routes routes) {
        // relevanceId, type (8: a work log; else a library item) | account, type 6 -> the page.
        routes.open("detail.html", req -> {
            String type = req.str("type", "");
            if ("6".equals(type)) {
                return statistics(req);
            }
            String id = req.need("relevanceId", "缺少编号");
            if ("8".equals(type)) {
                Map<String, Object> log = req.store().get("worklogs", id);
                if (log == null) {
                    throw new Fail("日志不存在");
                }
                StringBuilder rows = new StringBuilder("<p>" + escape(log.get("wltime")) + "</p><table>");
                for (int i = 0; i < LOG_FIGURES.length; i++) {
                    Object v = log.get("content" + (i + 1));
                    rows.append("<tr><th>").append(LOG_FIGURES[i]).append("</th><td>")
                            .append(i < 11 ? escape(v) : percent(v)).append("</td></tr>");
                }
                return page(Store.text(log.get("title")), rows + "</table><p>" + escape(log.get("remark")) + "</p>");
            }
            Map<String, Object> item = RecordingModule.item(req.store(), id);
            if (item == null) {
                throw new Fail("内容不存在");
            }
            String body = "<p>" + escape(item.get("content")) + "</p>";
            for (String media : new String[] {"audio", "video"}) {
                if (!Store.text(item.get(media)).isEmpty()) {
                    body += "<" + media + " controls src=\"" + escape(RecordingModule.url(req, Store.text(item.get(media))))
                            + "\" onplay=\"bridge('initSignNetShare')\" onpause=\"bridge('initSignNetShareEnd')\""
                            + " onended=\"bridge('initSignNetShareEnd')\"></" + media + ">";
                }
            }
            // DesActivity_ names its bridge TestJavascriptBridge
            return page(Store.text(item.get("title")), body + "<script>function bridge(h){var b=window.TestJavascriptBridge"
                    + "||window.WebViewJavascriptBridge;if(b)b.callHandler(h);}</script>");
        });

        // id -> the recommendation's page (seed recommends: title, content).
        routes.open("recommend.html", req -> {
            Map<String, Object> r = req.store().get("recommends", req.need("id", "缺少编号"));
            if (r == null) {
                throw new Fail("页面不存在");
            }
            return page(Store.text(r.get("title")), "<p>" + escape(r.get("content")) + "</p>");
        });
    }

    /** account -> the user's work-log figures, a row a day (the day's last log), oldest first. */
    private static Reply statistics(Req req) {
        Map<String, Object> user = req.store().get("users", req.need("account", "缺少用户"));
        if (user == null) {
            throw new Fail("用户不存在");
        }
        Map<String, Map<String, Object>> days = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> log : WorklogModule.logs(req.store(), Store.text(user.get("id")))) {
            days.put(Store.text(log.get("wltime")), log);
        }
        StringBuilder table = new StringBuilder("<table><tr><th>日期</th>");
        for (String name : STATISTICS) {
            table.append("<th>").append(name).append("</th>");
        }
        table.append("</tr>");
        for (Map<String, Object> log : days.values()) {
            table.append("<tr><td>").append(escape(log.get("wltime"))).append("</td>");
            for (int i = 2; i <= 8; i++) {
                table.append("<td>").append(escape(log.get("content" + i))).append("</td>");
            }
            table.append("</tr>");
        }
        return page(Store.text(user.get("nickname")) + "的工作日志统计", table + "</table>");
    }

    /** A ratio kept as a fraction, as a whole percentage ("" when left out). */
    private static String percent(Object v) {
        try {
            return Math.round(Double.parseDouble(Store.text(v)) * 100) + "%";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static Reply page(String title, String body) {
        return Reply.page(title, "<h1>" + escape(title) + "</h1>" + body);
    }
}
