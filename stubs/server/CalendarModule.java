// Stand-in for the app's backend (no real server can be had): /calendar/* — the weekly calendar
// (行事历): one row per user and week (start = its Monday, stop = its Sunday, yyyy-MM-dd) with a
// plan per weekday (mon, tue, wed, thu, fri, sta, sun). This week's is edited; past weeks are read.
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CalendarModule implements Module {
    private static final String[] DAYS = {"mon", "tue", "wed", "thu", "fri", "sta", "sun"};

    @Override
    public String name() {
        return "calendar";
    }

    @Override
    public void register(Routes routes) {
        // -> this week's calendar {id, dtCreat, start, stop, mon..sun} (empty texts before the first save).
        routes.signed("index.do", req -> {
            Map<String, Object> week = week(req, monday(null, 0));
            return week != null ? week : Store.map("id", "", "dtCreat", "", "start", monday(null, 0),
                    "stop", monday(null, 6), "mon", "", "tue", "", "wed", "", "thu", "", "fri", "", "sta", "", "sun", "");
        });

        // id, dtCreat, mon..sun -> {}; the user's calendar with that id, else this week's (made on the first save).
        routes.signed("saveOrUpdateCalendar.do", req -> {
            Map<String, Object> changes = Store.map();
            for (String day : DAYS) {
                changes.put(day, req.str(day, ""));
            }
            Map<String, Object> week = req.store().get("calendars", req.str("id", ""));
            if (week == null || !req.userId().equals(Store.text(week.get("userId")))) {
                week = week(req, monday(null, 0));
            }
            if (week != null) {
                req.store().update("calendars", Store.text(week.get("id")), changes);
            } else {
                changes.putAll(Store.map("userId", req.userId(), "start", monday(null, 0), "stop", monday(null, 6),
                        "dtCreat", now()));
                req.store().add("calendars", changes);
            }
            return null;
        });

        // -> [{start, stop}] of the user's past weeks, newest first.
        routes.signed("selectWeek.do", req -> {
            List<Map<String, Object>> weeks = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("calendars", "userId", req.userId())) {
                if (Store.text(r.get("start")).compareTo(monday(null, 0)) < 0) {
                    weeks.add(Store.map("start", r.get("start"), "stop", r.get("stop")));
                }
            }
            weeks.sort((a, b) -> Store.text(b.get("start")).compareTo(Store.text(a.get("start"))));
            return weeks;
        });

        // start, stop -> that week's calendar.
        routes.signed("selectCalendarByTime.do", req -> {
            Map<String, Object> week = week(req, req.need("start", "请选择时间"));
            if (week == null) {
                throw new Fail("该周没有行事历");
            }
            return week;
        });
    }

    /** The time now as the app shows it: yyyy-MM-dd HH:mm. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, Object> week(Req req, String start) {
        for (Map<String, Object> r : req.store().find("calendars", "userId", req.userId())) {
            if (start.equals(Store.text(r.get("start")))) {
                return r;
            }
        }
        return null;
    }

    /**
     * The day plus days of the week holding date (yyyy-MM-dd; null for today), weeks starting on
     * Monday: monday(d, 0) is its Monday, monday(d, 6) its Sunday.
     */
    static String monday(String date, int plus) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (date != null) {
            try {
                c.setTime(format.parse(date));
            } catch (ParseException e) {
                throw new Fail("日期格式有误");
            }
        }
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DATE, plus - fromMonday);
        return format.format(c.getTime());
    }
}
