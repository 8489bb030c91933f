// Stand-in for the app's backend (no real server can be had): /recruit/* — the learning record
// (学习档案) made from what users did.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class RecruitModule implements Module {
    @Override
    public String name() {
        return "recruit";
    }

    @Override
    public void register(Routes routes) {
        // userId -> userTopicInfo {nickname, headPic, jibie (level: one more for each
        // studyLevelMinutes studied), rank ("第N名" by study time)} and, for each of the last seven
        // days (dtCreat "MM-dd"), pNum the user's and userNum the average of all users: minutes
        // studied ("studyTime" rows), exam score ("paperScores" rows {userId, number}) and practice
        // count ("practices" rows). Every row carries its createTime. Nothing yet fails "暂无学习记录".
        routes.signed("queryUserStudy.do", req -> {
            Store store = req.store();
            String userId = req.str("userId", req.userId());
            Map<String, Object> user = store.get("users", userId);
            if (user == null) {
                throw new Fail("用户不存在");
            }
            List<Map<String, Object>> time = store.list("studyTime");
            List<Map<String, Object>> papers = store.list("paperScores");
            List<Map<String, Object>> practices = store.list("practices");
            if (count(time, userId, 0, Long.MAX_VALUE) + count(papers, userId, 0, Long.MAX_VALUE)
                    + count(practices, userId, 0, Long.MAX_VALUE) == 0) {
                throw new Fail("暂无学习记录");
            }
            List<Map<String, Object>> users = store.list("users");
            double mine = sum(time, userId, "minutes", 0, Long.MAX_VALUE);
            int rank = 1;
            for (Map<String, Object> other : users) {
                if (sum(time, Store.text(other.get("id")), "minutes", 0, Long.MAX_VALUE) > mine) {
                    rank++;
                }
            }
            int levelMinutes = Integer.parseInt(store.setting("studyLevelMinutes", "600"));
            return Store.map(
                    "userTopicInfo", Store.map(
                            "nickname", user.get("nickname"),
                            "headPic", user.get("headimg"),
                            "jibie", String.valueOf(1 + (int) mine / levelMinutes),
                            "rank", "第" + rank + "名"),
                    "userStudyTime", week(time, userId, "minutes", users.size(), false),
                    "userPaperNum", week(papers, userId, "number", users.size(), true),
                    "userAiTopicNum", week(practices, userId, null, users.size(), false));
        });
    }

    /** Seven points, oldest first: the user's figure of each day and the average of all users. */
    private static List<Map<String, Object>> week(List<Map<String, Object>> rows, String userId, String field,
                                                  int userCount, boolean average) {
        List<Map<String, Object>> points = new ArrayList<Map<String, Object>>();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 7; i++) {
            long from = day.getTimeInMillis();
            day.add(Calendar.DAY_OF_MONTH, 1);
            long to = day.getTimeInMillis();
            double own = sum(rows, userId, field, from, to);
            double all = sum(rows, null, field, from, to);
            if (average) {
                own = own == 0 ? 0 : own / count(rows, userId, from, to);
                all = all == 0 ? 0 : all / count(rows, null, from, to);
            } else {
                all = userCount == 0 ? 0 : all / userCount;
            }
            points.add(Store.map("dtCreat", new SimpleDateFormat("MM-dd").format(new Date(from)),
                    "pNum", number(own), "userNum", number(all)));
        }
        return points;
    }

    /** The field added up (or the rows counted, field null) of the user's rows (all, userId null) in [from, to). */
    private static double sum(List<Map<String, Object>> rows, String userId, String field, long from, long to) {
        double total = 0;
        for (Map<String, Object> r : rows) {
            if (within(r, userId, from, to)) {
                total += field == null ? 1 : Double.parseDouble(Store.text(r.get(field)));
            }
        }
        return total;
    }

    private static int count(List<Map<String, Object>> rows, String userId, long from, long to) {
        return (int) sum(rows, userId, null, from, to);
    }

    private static boolean within(Map<String, Object> row, String userId, long from, long to) {
        long at = (long) Double.parseDouble(Store.text(row.get("createTime")));
        return (userId == null || userId.equals(Store.text(row.get("userId")))) && at >= from && at < to;
    }

    private static String number(double v) {
        return Store.text(Math.round(v * 10) / 10.0);
    }
}
