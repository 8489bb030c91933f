// Stand-in for the app's backend (no real server can be had): /target/* — a team's performance
// target for a period (teamTargets, set by its leader), each member's share of it with the daily
// figures the share takes (userTargets), and what was reached, counted from the members' work logs
// (worklogs: userId, wltime yyyy-MM-dd, content1..content13 = work days, calls, calls connected,
// call time, prospects, policies, premium, average premium, 9, 10, stopped policies, two ratios).
package server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TargetModule implements Module {
    private static final String[] WEEK = {"mon", "tue", "wed", "thu", "fri", "sat", "sun"};

    @Override
    public String name() {
        return "target";
    }

    @Override
    public void register(Routes routes) {
        // type, number -> {targetType "1", teamTarget (with factProformance and the work days),
        // userTarget (the members' shares), userInfo (the caller's own share)}; "0" before the
        // leader saved a target.
        routes.signed("index.do", req -> {
            Map<String, Object> target = current(req.store(), team(req, req.str("number")));
            if (target == null) {
                return Store.map("targetType", "0");
            }
            List<Map<String, Object>> shares = shares(req.store(), target, amount(target.get("proformance")));
            double fact = 0;
            Map<String, Object> out = Store.map("targetType", "1", "userTarget", shares);
            for (Map<String, Object> share : shares) {
                fact += Double.parseDouble(Store.text(share.get("factProformance")));
                if (req.userId().equals(Store.text(share.get("user_id")))) {
                    out.put("userInfo", share);
                }
            }
            String start = Store.text(target.get("start"));
            String stop = Store.text(target.get("stop"));
            out.put("teamTarget", Store.map("id", target.get("id"), "proformance", target.get("proformance"),
                    "start", start, "stop", stop, "factProformance", String.valueOf(Math.round(fact)),
                    "allWorkDays", String.valueOf(workDays(start, stop)),
                    "pastWorkDays", String.valueOf(workDays(start, min(stop, LocalDate.now().minusDays(1).toString())))));
            return out;
        });

        // number, start, stop (yyyy-MM-dd), proformance -> the period's target (a draft until it is
        // saved) and the members' shares of this amount, with allocatedMoney, noAllocatedMoney,
        // sumDays (work days) and averageMoney (a work day's part).
        routes.signed("selectTarget.do", req -> {
            Map<String, Object> team = led(req, req.str("number"));
            String start = day(req.need("start", "请选择时间"));
            String stop = day(req.need("stop", "请选择时间"));
            if (stop.compareTo(start) < 0) {
                throw new Fail("结束时间不能早于开始时间");
            }
            long proformance = proformance(req);
            Map<String, Object> target = null;
            for (Map<String, Object> t : req.store().find("teamTargets", "number", team.get("number"))) {
                if (start.equals(t.get("start")) && stop.equals(t.get("stop"))) {
                    target = t;
                }
            }
            if (target == null) {
                target = req.store().add("teamTargets", Store.map("number", team.get("number"), "start", start,
                        "stop", stop, "proformance", String.valueOf(proformance), "saved", "0"));
            }
            List<Map<String, Object>> shares = shares(req.store(), target, proformance);
            long allocated = 0;
            for (Map<String, Object> share : shares) {
                allocated += amount(share.get("performance_objectives"));
            }
            int days = workDays(start, stop);
            return Store.map("teamTarget", Store.map("id", target.get("id"), "startTime", millis(start),
                    "stopTime", millis(stop), "proformance", String.valueOf(proformance)),
                    "allocatedMoney", String.valueOf(allocated), "noAllocatedMoney", String.valueOf(proformance - allocated),
                    "sumDays", String.valueOf(days), "averageMoney", String.valueOf(days == 0 ? 0 : proformance / days),
                    "userTarget", shares);
        });

        // id, startTime, stopTime (ms), proformance -> the saved target; the team page shows it.
        routes.signed("updateTeamTarget.do", req -> {
            Map<String, Object> target = req.store().get("teamTargets", req.need("id", "请先计算业绩目标"));
            if (target == null) {
                throw new Fail("请先计算业绩目标");
            }
            led(req, Store.text(target.get("number")));
            long proformance = proformance(req);
            return req.store().update("teamTargets", Store.text(target.get("id")), Store.map("proformance", String.valueOf(proformance),
                    "start", day(req.need("startTime", "请选择时间")), "stop", day(req.need("stopTime", "请选择时间")),
                    "saved", "1"));
        });

        // nowTime (a year), level ("0" all, "1".."3"), number -> one row a saved target that starts
        // in that year: the members of the level (userNum), their plan and what their logs reached.
        routes.signed("historyTeamTarget.do", req -> {
            Map<String, Object> team = team(req, req.str("number"));
            String year = req.need("nowTime", "请选择时间");
            String level = req.str("level", "0");
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> target : saved(req.store(), team)) {
                String start = Store.text(target.get("start"));
                String stop = Store.text(target.get("stop"));
                if (!start.startsWith(year + "-")) {
                    continue;
                }
                double[] sums = new double[14];
                double planMoney = 0;
                double planPiece = 0;
                int people = 0;
                for (Map<String, Object> share : shares(req.store(), target, amount(target.get("proformance")))) {
                    if ("0".equals(level) || level.equals(Store.text(share.get("level")))) {
                        people++;
                        planMoney += amount(share.get("performance_objectives"));
                        planPiece += amount(share.get("turnover_piece"));
                        List<Map<String, Object>> logs = logs(req.store(), share.get("user_id"), start, stop);
                        for (int i = 2; i <= 11; i++) {
                            sums[i] += sum(logs, i);
                        }
                    }
                }
                Map<String, Object> row = Store.map("dtCreat", millis(start), "userNum", String.valueOf(people),
                        "planMoney", figure(planMoney), "planPiece", figure(planPiece), "factPiece", figure(sums[6]),
                        "pieceAchievingRate", percent(sums[6], planPiece), "profoemanceAchievingRate", percent(sums[7], planMoney));
                for (int i = 2; i <= 11; i++) {
                    row.put("content" + i, figure(sums[i]));
                }
                rows.add(row);
            }
            return rows;
        });

        // userId (a member), id (the team target), nowTime (a day; today by default) -> {start, stop,
        // weekData: mon..sun, each the day's figures from the member's logs, a fact* flag true where
        // the day reached the member's daily share}.
        routes.signed("selectTargetFinsh.do", req -> {
            Map<String, Object> target = req.store().get("teamTargets", req.str("id", ""));
            if (target == null) {
                throw new Fail("还没有制定目标");
            }
            Map<String, Object> team = team(req, Store.text(target.get("number")));
            String userId = req.str("userId", req.userId());
            if (!userId.equals(req.userId()) && !leads(req, team)) {
                throw new Fail("只能查看自己的目标");
            }
            Map<String, Object> share = share(req.store(), target, userId);
            if (share == null) {
                throw new Fail("您还没有被分配任务，请通知组长添加业绩目标");
            }
            double days = Math.max(1, amount(share.get("work_days")));
            LocalDate monday = LocalDate.parse(day(req.str("nowTime", LocalDate.now().toString()))).with(DayOfWeek.MONDAY);
            Map<String, Object> week = Store.map();
            for (int i = 0; i < 7; i++) {
                String date = monday.plusDays(i).toString();
                List<Map<String, Object>> logs = logs(req.store(), userId, date, date);
                Map<String, Object> info = Store.map("nowTime", date);
                if (!logs.isEmpty()) {
                    info.putAll(Store.map("teleNum", figure(sum(logs, 2)), "teleTime", figure(sum(logs, 4)),
                            "pieceTime", figure(sum(logs, 5)), "pieceNum", figure(sum(logs, 6)), "money", figure(sum(logs, 7)),
                            "factTeleNum", sum(logs, 2) >= amount(share.get("day_tele_num")),
                            "factTeleTime", sum(logs, 4) >= amount(share.get("day_tele_time")),
                            "factPieceTime", sum(logs, 5) >= amount(share.get("day_client")),
                            "factPieceNum", sum(logs, 6) >= amount(share.get("turnover_piece")) / days,
                            "factProformanceObjextives", sum(logs, 7) >= amount(share.get("performance_objectives")) / days));
                }
                week.put(WEEK[i], info);
            }
            return Store.map("start", monday.toString(), "stop", monday.plusDays(6).toString(), "weekData", week);
        });

        // id (a member's share), targetRevenues, performanceObjectives, pieceNum, callComple (in
        // percent, as the screen shows it), turnoverRatio, workDays, eachTeleTime -> the share with its
        // daily figures worked out again; the leader's figures stay when the target is shared anew.
        routes.signed("updateUserTarget.do", req -> {
            Map<String, Object> share = req.store().get("userTargets", req.need("id", "该组员还没有业绩目标"));
            if (share == null) {
                throw new Fail("该组员还没有业绩目标");
            }
            led(req, Store.text(share.get("number")));
            String[] params = {"targetRevenues", "performanceObjectives", "pieceNum", "callComple", "turnoverRatio", "workDays", "eachTeleTime"};
            double[] v = new double[params.length];
            for (int i = 0; i < params.length; i++) {
                try {
                    v[i] = Double.parseDouble(req.need(params[i], "请完善输入信息"));
                } catch (NumberFormatException e) {
                    throw new Fail("请输入正确的数字");
                }
                if (v[i] <= 0) {
                    throw new Fail("请输入大于0的数字");
                }
            }
            share.putAll(Store.map("target_revenues", figure(v[0]), "performance_objectives", figure(Math.floor(v[1])),
                    "piece_num", figure(Math.floor(v[2])), "call_comple", figure(v[3] / 100), "turnover_ratio", figure(v[4]),
                    "work_days", figure(Math.floor(v[5])), "each_tele_time", figure(Math.floor(v[6])), "edited", "1"));
            return req.store().update("userTargets", Store.text(share.get("id")), figures(share));
        });

        // id (the team target), number -> one row a member: calls, call time, prospects, policies and
        // premium in the period so far, each fact* false where the member is behind the share for
        // the work days gone.
        routes.signed("selectTeamTarget.do", req -> {
            Map<String, Object> target = req.store().get("teamTargets", req.str("id", ""));
            if (target == null) {
                throw new Fail("还没有制定目标");
            }
            team(req, Store.text(target.get("number")));
            String start = Store.text(target.get("start"));
            String stop = Store.text(target.get("stop"));
            String today = min(stop, LocalDate.now().toString());
            int gone = workDays(start, today);
            List<Object> rows = new ArrayList<Object>();
            for (Map<String, Object> share : shares(req.store(), target, amount(target.get("proformance")))) {
                List<Map<String, Object>> logs = logs(req.store(), share.get("user_id"), start, today);
                double days = Math.max(1, amount(share.get("work_days")));
                rows.add(Store.map("nickname", share.get("name"), "user_id", share.get("user_id"),
                        "teleNum", figure(sum(logs, 2)), "teleTime", figure(sum(logs, 4)), "pieceNum", figure(sum(logs, 5)),
                        "TurnoverPiece", figure(sum(logs, 6)), "ProformanceObjextives", figure(sum(logs, 7)),
                        "factNum", sum(logs, 2) >= amount(share.get("day_tele_num")) * gone,
                        "factTeleTime", sum(logs, 4) >= amount(share.get("day_tele_time")) * gone,
                        "factPieceNum", sum(logs, 5) >= amount(share.get("day_client")) * gone,
                        "factTurnoverPiece", sum(logs, 6) >= amount(share.get("turnover_piece")) * gone / days,
                        "factProformanceObjextives", sum(logs, 7) >= amount(share.get("performance_objectives")) * gone / days));
            }
            return rows;
        });
    }

    // ---- teams (the rows /team/* keeps: teams {number, userId = the leader}, crews {number, userId, name, level, headpic}) ----

    /** The team with this number, which the caller leads or belongs to. */
    static Map<String, Object> team(Req req, String number) {
        Map<String, Object> team = TeamModule.team(req, number);
        if (!leads(req, team) && member(req.store(), team, req.userId()) == null) {
            throw new Fail("您不在该工作小组中");
        }
        return team;
    }

    /** The team with this number, which the caller leads. */
    static Map<String, Object> led(Req req, String number) {
        Map<String, Object> team = team(req, number);
        if (!leads(req, team)) {
            throw new Fail("只有组长可以管理工作小组");
        }
        return team;
    }

    static boolean leads(Req req, Map<String, Object> team) {
        return req.userId().equals(Store.text(team.get("userId")));
    }

    /** The member row of this user in the team, or null. */
    static Map<String, Object> member(Store store, Map<String, Object> team, Object userId) {
        for (Map<String, Object> m : store.find("crews", "number", team.get("number"))) {
            if (Store.text(m.get("userId")).equals(Store.text(userId))) {
                return m;
            }
        }
        return null;
    }

    // ---- targets and shares ----

    /** The team's saved targets, by start. */
    static List<Map<String, Object>> saved(Store store, Map<String, Object> team) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : store.find("teamTargets", "number", team.get("number"))) {
            if ("1".equals(t.get("saved"))) {
                out.add(t);
            }
        }
        out.sort((a, b) -> Store.text(a.get("start")).compareTo(Store.text(b.get("start"))));
        return out;
    }

    /** The saved target that starts last, or null. */
    static Map<String, Object> current(Store store, Map<String, Object> team) {
        List<Map<String, Object>> saved = saved(store, team);
        return saved.isEmpty() ? null : saved.get(saved.size() - 1);
    }

    static Map<String, Object> share(Store store, Map<String, Object> target, Object userId) {
        for (Map<String, Object> s : store.find("userTargets", "tar_id", target.get("id"))) {
            if (Store.text(s.get("user_id")).equals(Store.text(userId))) {
                return s;
            }
        }
        return null;
    }

    /**
     * Each member's share of the amount with its daily figures and factProformance (the premium
     * of the member's logs in the period). A share the leader changed keeps its figures; the
     * others split the amount by the members' levels (setting levelWeights). A new share takes
     * the member's rates from the logs so far, or the setting targetDefaults.
     */
    static List<Map<String, Object>> shares(Store store, Map<String, Object> target, long proformance) {
        List<Map<String, Object>> members = store.find("crews", "number", target.get("number"));
        Map<?, ?> weights = (Map<?, ?>) store.setting("levelWeights");
        double total = 0;
        for (Map<String, Object> m : members) {
            total += weight(weights, m);
        }
        String start = Store.text(target.get("start"));
        String stop = Store.text(target.get("stop"));
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> m : members) {
            Map<String, Object> share = share(store, target, m.get("userId"));
            if (share == null) {
                share = store.add("userTargets", rates(store, m, Store.map("tar_id", target.get("id"),
                        "number", target.get("number"), "user_id", m.get("userId"))));
            }
            share.putAll(Store.map("name", m.get("name"), "level", m.get("level"), "headpic", Store.text(m.get("headpic"))));
            if (!"1".equals(share.get("edited"))) {
                String part = String.valueOf((long) (proformance * weight(weights, m) / total));
                share.putAll(Store.map("target_revenues", part, "performance_objectives", part,
                        "work_days", String.valueOf(workDays(start, stop))));
            }
            share = store.update("userTargets", Store.text(share.get("id")), figures(share));
            // the IM signs users in by their account: the chat a share is forwarded to
            share.put("phone", share.get("user_id"));
            share.put("factProformance", figure(sum(logs(store, m.get("userId"), start, stop), 7)));
            out.add(share);
        }
        return out;
    }

    private static double weight(Map<?, ?> weights, Map<String, Object> member) {
        Object w = weights == null ? null : weights.get(Store.text(member.get("level")));
        return w == null ? 1 : Double.parseDouble(Store.text(w));
    }

    /** A new share's rates: premium a policy, calls connected, policies a prospect and call time a connected call. */
    private static Map<String, Object> rates(Store store, Map<String, Object> member, Map<String, Object> share) {
        Map<?, ?> defaults = (Map<?, ?>) store.setting("targetDefaults");
        List<Map<String, Object>> logs = logs(store, member.get("userId"), "", "9");
        double calls = sum(logs, 2);
        double connected = sum(logs, 3);
        double policies = sum(logs, 6);
        share.put("piece_num", policies > 0 ? figure(Math.round(sum(logs, 7) / policies)) : Store.text(defaults.get("piece_num")));
        share.put("call_comple", calls > 0 && connected > 0 ? figure(Math.round(connected / calls * 100) / 100.0) : Store.text(defaults.get("call_comple")));
        share.put("turnover_ratio", sum(logs, 5) > 0 && policies > 0 ? figure(Math.round(policies / sum(logs, 5) * 100) / 100.0) : Store.text(defaults.get("turnover_ratio")));
        share.put("each_tele_time", connected > 0 && sum(logs, 4) >= connected ? figure(Math.round(sum(logs, 4) / connected)) : Store.text(defaults.get("each_tele_time")));
        return share;
    }

    /** Works out a share's figures the way the calculator screen does: pieces, clients, calls, call time. */
    static Map<String, Object> figures(Map<String, Object> share) {
        long piece = amount(share.get("piece_num"));
        long days = amount(share.get("work_days"));
        double ratio = Double.parseDouble(Store.text(share.get("turnover_ratio")));
        double connected = Double.parseDouble(Store.text(share.get("call_comple")));
        long pieces = piece == 0 ? 0 : amount(share.get("performance_objectives")) / piece;
        long month = ratio == 0 ? 0 : (long) (pieces / ratio);
        long day = days == 0 ? 0 : month / days;
        long calls = connected == 0 ? 0 : (long) (day / connected);
        share.putAll(Store.map("turnover_piece", String.valueOf(pieces), "month_client", String.valueOf(month),
                "day_client", String.valueOf(day), "day_tele_num", String.valueOf(calls),
                "day_tele_time", String.valueOf(calls * amount(share.get("each_tele_time")))));
        return share;
    }

    // ---- work logs ----

    /** The user's work logs from one day to another (yyyy-MM-dd, both included; "" to "9" for all). */
    static List<Map<String, Object>> logs(Store store, Object userId, String from, String to) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> log : store.find("worklogs", "userId", userId)) {
            String day = Store.text(log.get("wltime"));
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                out.add(log);
            }
        }
        return out;
    }

    /** One figure (content1..content13) added up over the logs. */
    static double sum(List<Map<String, Object>> logs, int field) {
        double sum = 0;
        for (Map<String, Object> log : logs) {
            try {
                sum += Double.parseDouble(Store.text(log.get("content" + field)));
            } catch (NumberFormatException e) {
                // a figure left out counts nothing
            }
        }
        return sum;
    }

    // ---- numbers and days ----

    /** The team target's amount: a whole number more than 0. */
    private static long proformance(Req req) {
        long proformance = amount(req.need("proformance", "请填写业绩目标"));
        if (proformance <= 0) {
            throw new Fail("请填写业绩目标");
        }
        return proformance;
    }

    /** A whole amount of money, pieces or days. */
    static long amount(Object value) {
        try {
            return (long) Double.parseDouble(Store.text(value).trim());
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的数字");
        }
    }

    /** A number as text: whole numbers without decimals, others to two places. */
    static String figure(double v) {
        return Store.text(Math.round(v * 100) / 100.0);
    }

    static String percent(double part, double whole) {
        return whole == 0 ? "0%" : Math.round(part * 100 / whole) + "%";
    }

    /** yyyy-MM-dd from a day or from milliseconds. */
    static String day(String value) {
        try {
            return value.matches("\\d+") ? Instant.ofEpochMilli(Long.parseLong(value)).atZone(ZoneId.systemDefault()).toLocalDate().toString()
                    : LocalDate.parse(value).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("时间格式有误");
        }
    }

    static String millis(String day) {
        return String.valueOf(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static String min(String a, String b) {
        return a.compareTo(b) <= 0 ? a : b;
    }

    /** The work days (Monday to Friday) from one day to another, both included. */
    static int workDays(String from, String to) {
        int n = 0;
        for (LocalDate d = LocalDate.parse(from); !d.isAfter(LocalDate.parse(to)); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                n++;
            }
        }
        return n;
    }
}
