// Stand-in for the app's backend (no real server can be had): /team/* — work teams (a leader "TL"
// and members "TSR"; the team number is its IM group id), members' profiles and their PRP notes.
package server;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TeamModule implements Module {
    @Override
    public String name() {
        return "team";
    }

    @Override
    public void register(Routes routes) {
        // -> {identity: TL|TSR|NEW, info: the caller's team (empty for NEW)}.
        routes.signed("index.do", req -> {
            Map<String, Object> team = teamOf(req.store(), req.userId());
            String identity = team == null ? "NEW" : req.userId().equals(Store.text(team.get("userId"))) ? "TL" : "TSR";
            return Store.map("identity", identity, "info", team == null ? Store.map() : team);
        });

        // number (IM group id), name, tlName, company, telephone, headPic, type, orgCode -> the team.
        routes.signed("saveTeam.do", req -> {
            String number = req.need("number", "群聊创建失败");
            String name = req.need("name", "请输入小组名称");
            String type = req.str("type", "1");
            if ("2".equals(type)) {
                req.need("orgCode", "请输入机构代码");
            }
            if (teamOf(req.store(), req.userId()) != null) {
                throw new Fail("您已在工作小组中");
            }
            return req.store().add("teams", Store.map("number", number, "name", name,
                    "tlName", req.str("tlName", ""), "company", req.str("company", ""),
                    "telephone", req.str("telephone", ""), "userId", req.userId(),
                    "headPic", req.str("headPic", ""), "type", type, "orgCode", req.str("orgCode", ""),
                    "dtCreat", String.valueOf(System.currentTimeMillis())));
        });

        // number -> the team's card (a scanned team code is shown before joining).
        routes.signed("queryTeamInfo.do", req -> team(req, req.str("number")));

        // number -> {}; the caller joins the team and its IM group.
        routes.signed("saveCrew.do", req -> {
            Map<String, Object> team = team(req, req.str("number"));
            if (teamOf(req.store(), req.userId()) != null) {
                throw new Fail("您已在工作小组中");
            }
            Map<String, Object> me = req.user();
            req.store().add("crews", Store.map("number", team.get("number"), "userId", req.userId(),
                    "name", me.get("nickname"), "sex", me.get("sex"), "age", "", "birthday", "",
                    "company", team.get("company"), "level", "1", "content", "",
                    "headpic", me.get("headimg"), "dtCreat", String.valueOf(System.currentTimeMillis())));
            joinGroup(req.store(), Store.text(team.get("number")), req.userId());
            return null;
        });

        // number -> {}; the leader dissolves the team (the app then destroys the IM group).
        routes.signed("deleteTeam.do", req -> {
            String number = led(req).get("number").toString();
            for (String table : new String[] {"teams", "crews", "prps", "studyTasks", "crowds"}) {
                req.store().deleteWhere(table, "number", number);
            }
            return null;
        });

        // number -> {data: the members}, each with its user_id and its count of PRP notes (overPRP).
        routes.signed("memberInfo.do", req -> {
            Map<String, Object> team = team(req, req.str("number"));
            if (!team.equals(teamOf(req.store(), req.userId()))) {
                throw new Fail("您不在该工作小组中");
            }
            List<Map<String, Object>> data = members(req.store(), Store.text(team.get("number")));
            for (Map<String, Object> m : data) {
                m.put("user_id", m.get("userId"));
                m.put("overPRP", String.valueOf(notes(req.store(), m).size()));
            }
            return Store.map("data", data);
        });

        // number, userId, pageNum, pageSize -> {currentPage, hasNext, list}: a member's PRP notes, newest first.
        routes.signed("oneMemberInfo.do", req -> {
            List<Map<String, Object>> notes = notes(req.store(), member(req));
            Collections.reverse(notes);
            int page = Math.max(1, req.integer("pageNum", 1));
            int size = Math.max(1, req.integer("pageSize", 10));
            int from = Math.min(notes.size(), (page - 1) * size);
            int to = Math.min(notes.size(), from + size);
            return Store.map("currentPage", page, "hasNext", to < notes.size(),
                    "list", new ArrayList<Object>(notes.subList(from, to)));
        });

        // number, userId -> the removed member's userId; the leader removes a member with its notes and tasks.
        routes.signed("deleteTeamMember.do", req -> {
            Map<String, Object> m = member(req);
            req.store().delete("crews", Store.text(m.get("id")));
            for (String table : new String[] {"prps", "studyTasks"}) {
                for (Map<String, Object> row : req.store().find(table, "userId", m.get("userId"))) {
                    if (Store.text(row.get("number")).equals(Store.text(m.get("number")))) {
                        req.store().delete(table, Store.text(row.get("id")));
                    }
                }
            }
            return Store.text(m.get("userId"));
        });

        // number, userId -> the member's profile (id, name, company, age, sex, level, birthday, content).
        routes.signed("selectUserInfo.do", req -> member(req));

        // id, name, company, age, sex, level, birthday, content -> the updated profile.
        routes.signed("updateUserInfo.do", req -> {
            Map<String, Object> m = req.store().get("crews", req.need("id", "该成员不在小组中"));
            if (m == null || !Store.text(m.get("number")).equals(Store.text(teamLed(req).get("number")))) {
                throw new Fail("该成员不在小组中");
            }
            Map<String, Object> changes = Store.map("name", req.need("name", "请输入组员名字"));
            for (String field : new String[] {"company", "age", "sex", "level", "birthday", "content"}) {
                if (req.has(field)) {
                    changes.put(field, req.str(field));
                }
            }
            return req.store().update("crews", Store.text(m.get("id")), changes);
        });

        // userId, number, title, content -> the new PRP note.
        routes.signed("savePRP.do", req -> {
            Map<String, Object> m = member(req);
            return req.store().add("prps", Store.map("number", m.get("number"), "userId", m.get("userId"),
                    "title", req.need("title", "请输入标题"), "content", req.need("content", "请输入内容"),
                    "dtCreat", String.valueOf(System.currentTimeMillis())));
        });
    }

    /** The team the user leads or belongs to, or null. */
    static Map<String, Object> teamOf(Store store, String userId) {
        Map<String, Object> team = store.first("teams", "userId", userId);
        Map<String, Object> crew = team == null ? store.first("crews", "userId", userId) : null;
        return crew == null ? team : store.first("teams", "number", crew.get("number"));
    }

    /** The members (not the leader) of a team, in the order they joined. */
    static List<Map<String, Object>> members(Store store, String number) {
        return store.find("crews", "number", number);
    }

    /** The team with this number, or a failure. */
    static Map<String, Object> team(Req req, String number) {
        Map<String, Object> team = number == null ? null : req.store().first("teams", "number", number);
        if (team == null) {
            throw new Fail("该工作小组不存在");
        }
        return team;
    }

    /** The team the caller leads, or a failure. */
    static Map<String, Object> teamLed(Req req) {
        Map<String, Object> team = req.store().first("teams", "userId", req.userId());
        if (team == null) {
            throw new Fail("只有组长可以管理工作小组");
        }
        return team;
    }

    /** The team named by the "number" param, which the caller must lead. */
    static Map<String, Object> led(Req req) {
        Map<String, Object> team = team(req, req.str("number"));
        if (!team.equals(teamLed(req))) {
            throw new Fail("只有组长可以管理工作小组");
        }
        return team;
    }

    /** The member named by "userId" in the team named by "number", which the caller must lead. */
    static Map<String, Object> member(Req req) {
        return member(req, led(req), req.str("userId"));
    }

    static Map<String, Object> member(Req req, Map<String, Object> team, String userId) {
        Map<String, Object> member = TargetModule.member(req.store(), team, userId);
        if (member == null) {
            throw new Fail("该成员不在小组中");
        }
        return member;
    }

    private static List<Map<String, Object>> notes(Store store, Map<String, Object> member) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> note : store.find("prps", "userId", member.get("userId"))) {
            if (Store.text(note.get("number")).equals(Store.text(member.get("number")))) {
                out.add(note);
            }
        }
        return out;
    }

    /**
     * Adds the user to the team's group: to its crowd row and, as the real backend does through
     * the IM provider's server API, to the IM group the IM stand-in keeps in this process.
     */
    @SuppressWarnings("unchecked")
    static void joinGroup(Store store, String number, String user) {
        Map<String, Object> crowd = store.first("crowds", "number", number);
        if (crowd != null) {
            List<Object> members = new ArrayList<Object>((List<Object>) crowd.get("members"));
            members.add(user);
            store.update("crowds", Store.text(crowd.get("id")), Store.map("members", members));
        }
        EMClient.getInstance().groupManager().serverAddMember(number, user);
    }

    /** Takes the user out of the team's group: its crowd row and the IM group. */
    @SuppressWarnings("unchecked")
    static void leaveGroup(Store store, String number, String user) {
        Map<String, Object> crowd = store.first("crowds", "number", number);
        if (crowd != null) {
            List<Object> members = new ArrayList<Object>((List<Object>) crowd.get("members"));
            members.remove(user);
            store.update("crowds", Store.text(crowd.get("id")), Store.map("members", members));
        }
        EMClient.getInstance().groupManager().serverRemoveMember(number, user);
    }
}
