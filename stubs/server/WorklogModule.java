// Stand-in for the app's backend (no real server can be had): /worklog/* — the user's daily work
// logs: title, wltime (the day, yyyy-MM-dd), content1..content11 (the figures), content12 and
// content13 (the ratios as fractions), remark, number (the team) and dtCreat.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WorklogModule implements Module {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] WEEK_KEYS = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    @Override
    public String name() {
        return "worklog";
    }

    @Override
    public void register(Routes routes) {
        // title, time, content1..content13, remark, number -> {}; a new log of the signed-in user.
        routes.signed("add.do", req -> {
            Map<String, Object> log = fields(req);
            log.putAll(Store.map("userId", req.userId(), "dtCreat", CalendarModule.now()));
            req.store().add("worklogs", log);
            return null;
        });

        // pageIndex, pageSize -> a page of {dataId, title, dtCreat}, newest first.
        routes.signed("list.do", req -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("worklogs", "userId", req.userId())) {
                rows.add(0, Store.map("dataId", r.get("id"), "title", r.get("title"), "dtCreat", r.get("dtCreat")));
            }
            return RecordingModule.page(rows, req);
        });

        // dataId -> {data: the log}.
        routes.signed("details.do", req -> Store.map("data", log(req)));

        // dataId, title, time, content1..content13, remark, number -> {}.
        routes.signed("update.do", req -> {
            req.store().update("worklogs", Store.text(log(req).get("id")), fields(req));
            return null;
        });

        // dataId -> {}.
        routes.signed("delete.do", req -> {
            req.store().delete("worklogs", Store.text(log(req).get("id")));
            return null;
        });

        // userId (the user viewed; the caller by default), nowTime (a day of the week; this week by
        // default) -> {start, stop, weekData: {mon..sun: {week, wltime} and that day's last log}}.
        routes.signed("selectUserWorklog.do", req -> {
            String userId = req.str("userId", req.userId());
            if (req.store().user(userId) == null) {
                throw new Fail("用户不存在");
            }
            String day = req.str("nowTime", null);
            Map<String, Object> weekData = Store.map();
            for (int i = 0; i < 7; i++) {
                String date = CalendarModule.monday(day, i);
                Map<String, Object> info = Store.map();
                for (Map<String, Object> log : logs(req.store(), userId)) {
                    if (date.equals(Store.text(log.get("wltime")))) {
                        info = log;
                    }
                }
                info.putAll(Store.map("week", WEEK[i], "wltime", date));
                weekData.put(WEEK_KEYS[i], info);
            }
            return Store.map("start", CalendarModule.monday(day, 0), "stop", CalendarModule.monday(day, 6), "weekData", weekData);
        });
    }

    /** The user's logs by day, oldest first. */
    static List<Map<String, Object>> logs(Store store, String userId) {
        List<Map<String, Object>> logs = store.find("worklogs", "userId", userId);
        Collections.sort(logs, (a, b) -> Store.text(a.get("wltime")).compareTo(Store.text(b.get("wltime"))));
        return logs;
    }

    /** The signed-in user's log named by dataId, or a refusal. */
    private static Map<String, Object> log(Req req) {
        Map<String, Object> log = req.store().get("worklogs", req.need("dataId", "日志不存在"));
        if (log == null || !req.userId().equals(Store.text(log.get("userId")))) {
            throw new Fail("日志不存在");
        }
        return log;
    }

    private static Map<String, Object> fields(Req req) {
        Map<String, Object> log = Store.map("title", req.str("title", ""), "wltime", req.need("time", "请选择日期"),
                "remark", req.str("remark", ""), "number", req.str("number", ""));
        for (int i = 1; i <= 13; i++) {
            log.put("content" + i, req.need("content" + i, "请完善输入信息"));
        }
        return log;
    }
}
