// Stand-in for the app's backend (no real server can be had): /conference/* — a leader's meeting
// notes (会议管理): type "1" daily (period 1..5 = Monday..Friday of this week), "2" weekly (period
// 1..5 = week of this month), "3" monthly (period 1..3 = beginning, middle, end of this month).
// One row per user, type, period and term (the week's Monday for daily notes, else the month).
package server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public final class ConferenceModule implements Module {
    @Override
    public String name() {
        return "conference";
    }

    @Override
    public void register(Routes routes) {
        // type, period -> {id, content, dtCreat} of that meeting (empty texts before the first save).
        routes.signed("queryConference.do", req -> {
            Map<String, Object> meeting = meeting(req);
            return meeting != null ? meeting : Store.map("id", "", "content", "", "dtCreat", "");
        });

        // type, period, content, id, dtCreat -> {}; saves the notes of that meeting.
        routes.signed("updateConference.do", req -> {
            Map<String, Object> meeting = meeting(req);
            String content = req.str("content", "");
            if (meeting != null) {
                req.store().update("conferences", Store.text(meeting.get("id")), Store.map("content", content));
            } else {
                req.store().add("conferences", Store.map("userId", req.userId(), "type", req.str("type"),
                        "period", req.str("period"), "term", term(req.str("type")), "content", content,
                        "dtCreat", CalendarModule.now()));
            }
            return null;
        });
    }

    private static Map<String, Object> meeting(Req req) {
        String type = req.need("type", "请选择会议");
        String period = req.need("period", "请选择会议");
        for (Map<String, Object> r : req.store().find("conferences", "userId", req.userId())) {
            if (type.equals(Store.text(r.get("type"))) && period.equals(Store.text(r.get("period")))
                    && term(type).equals(Store.text(r.get("term")))) {
                return r;
            }
        }
        return null;
    }

    /** This week's Monday for daily meetings, this month (yyyy-MM) for the others. */
    private static String term(String type) {
        return "1".equals(type) ? CalendarModule.monday(null, 0) : new SimpleDateFormat("yyyy-MM").format(new Date());
    }
}
