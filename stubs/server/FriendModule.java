// Stand-in for the app's backend (no real server can be had): /friend/* — the catalogues of job
// titles, tiers, products and industries (profile cards and the search for people), the profiles
// of the user's IM contacts, the search for people and study groups, friend requests and replies,
// group applications, remarks and the system notice (seed: notices).
package server;

import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FriendModule implements Module {
    @Override
    public String name() {
        return "friend";
    }

    @Override
    public void register(Routes routes) {
        // -> {dataTitle, dataTie, dataProduct, trade}; open, as the screens post it with no body.
        routes.open("find_big_friend.do", req -> Store.map(
                "dataTitle", req.store().list("cardTitles"),
                "dataTie", req.store().list("cardTiers"),
                "dataProduct", req.store().list("cardProducts"),
                "trade", req.store().list("cardTrades")));

        // crowds [IM user names] -> [{phone, nickname, headpic, account}] for those that are users;
        // "phone" is the name asked with, which the screens chat with.
        routes.signed("select_friend.do", req -> {
            List<Map<String, Object>> friends = new ArrayList<Map<String, Object>>();
            for (Object name : req.list("crowds")) {
                Map<String, Object> u = req.store().user(Store.text(name));
                if (u != null) {
                    friends.add(Store.map(
                            "phone", Store.text(name),
                            "account", Store.text(u.get("id")),
                            "nickname", u.get("nickname"),
                            "headpic", u.get("headimg")));
                }
            }
            return friends;
        });

        // userFriend (the reported contact), title (the text), imgUrl (picture URLs) -> {}; kept in
        // "complaints" for the staff.
        routes.signed("complaint.do", req -> {
            String friend = req.need("userFriend", "请选择投诉对象");
            String text = req.str("title", "");
            List<Object> pictures = req.list("imgUrl");
            if (text.isEmpty() && pictures.isEmpty()) {
                throw new Fail("请填入文字反馈或至少添加一张图片");
            }
            req.store().add("complaints", Store.map("userId", req.userId(), "userFriend", friend, "title", text,
                    "imgUrl", pictures, "createTime", System.currentTimeMillis()));
            return null;
        });

        // number (IM group id), name, user (IM user of the owner) -> {}.
        routes.signed("create_crowd.do", req -> {
            String number = req.need("number", "群聊创建失败");
            if (req.store().first("crowds", "number", number) != null) {
                throw new Fail("该群聊已存在");
            }
            String owner = req.str("user", req.userId());
            req.store().add("crowds", Store.map("number", number, "name", req.need("name", "请输入群名称"),
                    "owner", owner, "members", Collections.singletonList(owner)));
            return null;
        });

        // crowId (the team's group), userIds (the member removed) -> {}; out of the crowd row and the IM group.
        routes.signed("remove_crowd.do", req -> {
            TeamModule.leaveGroup(req.store(), req.need("crowId", "参数错误"), req.need("userIds", "参数错误"));
            return null;
        });

        // title -> {friend: [person], crowd: [{number, name}]}: users whose nickname holds the text
        // or whose phone or account is the text, and study groups whose name holds it.
        routes.signed("selelct_friend.do", req -> {
            String title = req.need("title", "请输入用户名/学习小组名称");
            return Store.map("friend", people(req, title), "crowd", crowds(req, title));
        });

        // title, pageNum, pageSize -> {currentPage, hasNext, list}: the same searches, paged.
        routes.signed("find_page_friend.do", req -> page(req, people(req, req.str("title", ""))));
        routes.signed("find_page_crowd.do", req -> page(req, crowds(req, req.str("title", ""))));

        // company, level (job title id), tie (tier), city, mainCity, mainProduct (id), sex, trade
        // (industry id), pageNum, pageSize -> {userList: page of people}; "" or "null" is any.
        routes.signed("select_more_friend.do", req -> {
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> u : req.store().list("users")) {
                Map<String, Object> card = req.store().first("userData", "userId", u.get("id"));
                if (card == null || same(u.get("id"), req.userId())) {
                    continue;
                }
                Object products = card.get("mainProduct");
                if (part(req, "company", card.get("company")) && match(req, "level", card.get("job"))
                        && match(req, "tie", card.get("level")) && part(req, "city", card.get("workAddress"))
                        && part(req, "mainCity", card.get("mainCity")) && match(req, "sex", card.get("userSex"))
                        && match(req, "trade", card.get("trade")) && (!filter(req, "mainProduct")
                        || products instanceof List && ((List<?>) products).contains(req.str("mainProduct")))) {
                    found.add(person(req.store(), u));
                }
            }
            return Store.map("userList", page(req, found));
        });

        // userFriend (IM name) -> {friend: [person with the card's fields, product [{product_name}]
        // and form (the caller's remark for them, "" for none)]}.
        routes.signed("find_one_friend.do", req -> {
            Map<String, Object> u = req.store().user(req.need("userFriend", "用户不存在"));
            if (u == null) {
                throw new Fail("用户不存在");
            }
            Map<String, Object> friend = person(req.store(), u);
            Map<String, Object> form = req.store().first("forms", "key", req.userId() + "/" + req.str("userFriend"));
            friend.put("form", form == null ? "" : form.get("form"));
            Map<String, Object> card = req.store().first("userData", "userId", u.get("id"));
            if (card != null) {
                for (Map.Entry<String, Object> e : UserDataModule.view(req.store(), card).entrySet()) {
                    if (e.getValue() != null) {
                        friend.put(e.getKey(), e.getValue());
                    }
                }
                friend.put("product", UserDataModule.products(req.store(), card));
            }
            return Store.map("friend", Collections.singletonList(friend));
        });

        // userFriend, content -> {}: a request (isYes "0") in the other user's messages.
        routes.signed("save_friend.do", req -> {
            Map<String, Object> u = req.store().user(req.need("userFriend", "用户不存在"));
            if (u == null) {
                throw new Fail("用户不存在");
            }
            if (same(u.get("id"), req.userId())) {
                throw new Fail("不能添加自己为好友");
            }
            message(req.store(), Store.text(u.get("id")), req.userId(), req.str("content", ""), "0", null, null);
            return null;
        });

        // pageNum, pageSize -> {sys: the newest notice, friendMessage: page of the caller's messages}.
        routes.signed("message.do", req -> {
            List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> m : req.store().find("friendMessages", "userId", req.userId())) {
                Map<String, Object> from = req.store().user(Store.text(m.get("friend")));
                m.put("nickname", from == null ? m.get("friend") : from.get("nickname"));
                m.put("headpic", from == null ? "" : from.get("headimg"));
                mine.add(0, m);
            }
            List<Map<String, Object>> notices = req.store().list("notices");
            return Store.map("sys", notices.isEmpty() ? null : notices.get(notices.size() - 1),
                    "friendMessage", page(req, mine));
        });

        // title (message id), userFriend, content (remark) -> {}: agreed; the two become contacts.
        routes.signed("yes_save_friendui.do", req -> {
            Map<String, Object> m = answer(req, req.str("title"), "1");
            String friend = Store.text(m.get("friend"));
            EMClient.getInstance().contactManager().serverAddContact(req.userId(), friend);
            if (req.has("content")) {
                form(req, friend, req.str("content"));
            }
            return null;
        });

        // title (message id) -> {}: refused.
        routes.signed("no_save_friendui.do", req -> {
            answer(req, req.str("title"), "2");
            return null;
        });

        // messageId -> {}: one of the caller's messages goes.
        routes.signed("delete_friend_message.do", req -> {
            answer(req, req.str("messageId"), null);
            req.store().delete("friendMessages", req.str("messageId"));
            return null;
        });

        // userFriend, title (the reply), topicId (the message replied to) -> {}: a reply (isYes
        // "3") in the other user's messages.
        Routes.Handler reply = req -> {
            Map<String, Object> m = answer(req, req.str("topicId"), null);
            String text = req.need("title", "请填写内容");
            message(req.store(), Store.text(m.get("friend")), req.userId(), m.get("content") + "&&" + text, "3", m.get("id"), null);
            return null;
        };
        routes.signed("save_reply.do", reply);
        routes.signed("update_reply.do", reply);

        // userFriend, title (remark; "" clears it) -> {}.
        routes.signed("update_form.do", req -> {
            form(req, req.need("userFriend", "用户不存在"), req.str("title", ""));
            return null;
        });

        // crowId -> {}: an application (isYes "4") in the owner's messages.
        routes.signed("apply_crowd.do", req -> {
            Map<String, Object> crowd = crowd(req, req.str("crowId"));
            if (((List<?>) crowd.get("members")).contains(req.userId())) {
                throw new Fail("您已在该学习小组中");
            }
            message(req.store(), Store.text(crowd.get("owner")), req.userId(),
                    "申请加入学习小组" + crowd.get("name"), "4", null, crowd.get("number"));
            return null;
        });

        // userId (who applied), crowId, messageId -> {}: the owner lets them in (IM group too).
        routes.signed("agree_crowd.do", req -> {
            Map<String, Object> crowd = owned(req);
            answer(req, req.str("messageId"), "1");
            TeamModule.joinGroup(req.store(), Store.text(crowd.get("number")), req.str("userId"));
            message(req.store(), req.str("userId"), req.userId(), "您已加入学习小组" + crowd.get("name"), "6", null, crowd.get("number"));
            return null;
        });

        // userId, crowId, messageId -> {}: the owner turns them away.
        routes.signed("refuse_crowd.do", req -> {
            Map<String, Object> crowd = owned(req);
            answer(req, req.str("messageId"), "2");
            message(req.store(), req.str("userId"), req.userId(), "加入学习小组" + crowd.get("name") + "的申请被拒绝", "5", null, crowd.get("number"));
            return null;
        });
    }

    /** A user as the search lists show one: "phone" is the IM name, the account id. */
    private static Map<String, Object> person(Store store, Map<String, Object> u) {
        return Store.map("phone", Store.text(u.get("id")), "account", Store.text(u.get("id")),
                "nickname", u.get("nickname"), "headpic", u.get("headimg"));
    }

    private static List<Map<String, Object>> people(Req req, String text) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> u : req.store().list("users")) {
            if (!same(u.get("id"), req.userId()) && (has(u.get("nickname"), text) || same(u.get("phone"), text) || same(u.get("id"), text))) {
                out.add(person(req.store(), u));
            }
        }
        return out;
    }

    private static List<Map<String, Object>> crowds(Req req, String text) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> c : req.store().list("crowds")) {
            if (has(c.get("name"), text)) {
                out.add(Store.map("number", c.get("number"), "name", c.get("name"), "headpic", ""));
            }
        }
        return out;
    }

    private static Map<String, Object> crowd(Req req, String number) {
        Map<String, Object> crowd = req.store().first("crowds", "number", number);
        if (crowd == null) {
            throw new Fail("该学习小组不存在");
        }
        return crowd;
    }

    private static Map<String, Object> owned(Req req) {
        Map<String, Object> crowd = crowd(req, req.str("crowId"));
        if (!same(crowd.get("owner"), req.userId())) {
            throw new Fail("只有群主可以处理入群申请");
        }
        return crowd;
    }

    /** {currentPage, hasNext, list} of the pageNum-th pageSize rows. */
    private static Map<String, Object> page(Req req, List<Map<String, Object>> rows) {
        return RecordingModule.page(rows, req.integer("pageNum", 1), req.integer("pageSize", 10));
    }

    private static void message(Store store, String to, String from, String content, String isYes, Object pid, Object number) {
        store.add("friendMessages", Store.map("userId", to, "friend", from, "content", content, "isYes", isYes,
                "pid", pid, "number", number, "create_time", String.valueOf(System.currentTimeMillis())));
    }

    /** The caller's message with that id, now with isYes (null: unchanged); fails when not theirs. */
    private static Map<String, Object> answer(Req req, String id, String isYes) {
        Map<String, Object> m = req.store().get("friendMessages", id);
        if (m == null || !same(m.get("userId"), req.userId())) {
            throw new Fail("该消息不存在");
        }
        return isYes == null ? m : req.store().update("friendMessages", id, Store.map("isYes", isYes));
    }

    private static void form(Req req, String friend, String form) {
        req.store().deleteWhere("forms", "key", req.userId() + "/" + friend);
        if (!form.isEmpty()) {
            req.store().add("forms", Store.map("key", req.userId() + "/" + friend, "form", form));
        }
    }

    private static boolean filter(Req req, String name) {
        String v = req.str(name, "");
        return !v.isEmpty() && !"null".equals(v);
    }

    private static boolean match(Req req, String name, Object value) {
        return !filter(req, name) || same(value, req.str(name));
    }

    private static boolean part(Req req, String name, Object value) {
        return !filter(req, name) || has(value, req.str(name));
    }

    private static boolean has(Object value, String text) {
        return value != null && Store.text(value).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && Store.text(a).equals(Store.text(b));
    }
}
