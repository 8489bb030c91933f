// Stand-in for the app's backend (no real server can be had): /second_topic/* — the topics
// community: topics with pictures and tags, likes, follows, comments and replies with their likes,
// the notifications these make for the author, and shares. The topic lists answer code 2 to a user
// without a profile card (/user_data/add_data.do) and 3 to one on the blacklist.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class SecondTopicModule implements Module {
    static final String NO_CARD = "2";
    static final String BLACKLISTED = "3";

    @Override
    public String name() {
        return "second_topic";
    }

    @Override
    public void register(Routes routes) {
        // status "1" hot (most liked first) / "2" newest, pageNum, pageSize
        // -> {menu: the tags, topic: {currentPage, hasNext, list}}.
        routes.signed("topic_zan_list.do", req -> {
            member(req);
            List<Map<String, Object>> rows = rows(req, newestFirst(req.store().list("topics")));
            if ("1".equals(req.str("status"))) {
                mostFirst(rows, "zanCount");
            }
            Map<String, Object> topic = page(req, rows);
            topic.put("currentPage", req.integer("pageNum", 1));
            return Store.map("menu", req.store().list("topicTags"), "topic", topic);
        });

        // pageNum, pageSize -> {list, hasNext}: the user's own topics.
        routes.signed("topic_user_list.do", req ->
                page(req, rows(req, newestFirst(req.store().find("topics", "userId", req.userId())))));

        // pageNum, pageSize -> {list, hasNext}: the topics the user follows.
        routes.signed("topic_follow_list.do", req -> {
            List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> f : newestFirst(req.store().find("topicFollows", "userId", req.userId()))) {
                Map<String, Object> t = req.store().get("topics", Store.text(f.get("topicId")));
                if (t != null) {
                    topics.add(t);
                }
            }
            return page(req, rows(req, topics));
        });

        // title (words in the title or text) or tagParam (a tag id), pageNum, pageSize -> {list, hasNext}.
        routes.signed("topic_search_list.do", req -> {
            String words = req.str("title", "");
            String tag = req.str("tagParam", "");
            List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> t : newestFirst(req.store().list("topics"))) {
                boolean match = !tag.isEmpty() ? tagIds(t).contains(tag)
                        : (Store.text(t.get("title")) + Store.text(t.get("content"))).contains(words);
                if (match) {
                    found.add(t);
                }
            }
            return page(req, rows(req, found));
        });

        // title, content, imgUrls [{imgUrl, width, height}], tagText [tag ids] -> {topicId}.
        routes.signed("topic_add.do", req -> {
            member(req);
            List<Object> tags = req.list("tagText");
            if (tags.isEmpty()) {
                throw new Fail("请添加标签");
            }
            if (tags.size() > 3) {
                throw new Fail("最多添加三个标签");
            }
            Map<String, Object> t = req.store().add("topics", Store.map(
                    "userId", req.userId(),
                    "title", req.str("title", ""),
                    "content", req.str("content", ""),
                    "imgs", req.list("imgUrls"),
                    "tags", tags,
                    "createTime", System.currentTimeMillis()));
            return Store.map("topicId", t.get("id"));
        });

        // topicIds -> {}: deletes those of the user's own topics.
        routes.signed("topic_delete.do", req -> {
            for (Object id : req.list("topicIds")) {
                Map<String, Object> t = req.store().get("topics", Store.text(id));
                if (t != null && req.userId().equals(Store.text(t.get("userId")))) {
                    req.store().delete("topics", Store.text(id));
                    req.store().deleteWhere("topicFollows", "topicId", id);
                }
            }
            return null;
        });

        // topicId, pageNum, pageSize, commetStatus ("1" newest / "2" most liked comments first)
        // -> the topic, what the user did to it, its tags and a page of comments.
        routes.signed("topic_info.do", req -> {
            Map<String, Object> t = topic(req, req.str("topicId"));
            Map<String, Object> out = row(req, t);
            out.put("isFollow", did(req, "topicFollows", "topicId", t.get("id")) ? "1" : "0");
            out.put("isTopicZan", did(req, "topicZans", "topicId", t.get("id")) ? "1" : "0");
            List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
            for (String id : tagIds(t)) {
                Map<String, Object> tag = req.store().first("topicTags", "label_id", id);
                if (tag != null) {
                    tags.add(Store.map("tagText", tag.get("label_name")));
                }
            }
            out.put("topicTag", tags);
            List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : newestFirst(req.store().find("topicComments", "topicId", t.get("id")))) {
                comments.add(commentView(req, c));
            }
            if ("2".equals(req.str("commetStatus"))) {
                mostFirst(comments, "zanCount");
            }
            Map<String, Object> page = page(req, comments);
            out.put("hasNext", page.remove("hasNext"));
            out.put("secondComment", page);
            return out;
        });

        // topicId -> {}: like / unlike; a like tells the author.
        routes.signed("request_topic_zan.do", req -> {
            Map<String, Object> t = topic(req, req.str("topicId"));
            if (mark(req, "topicZans", "topicId", t.get("id"))) {
                tell(req, t.get("userId"), "0", t.get("id"), "赞了你的话题《" + t.get("title") + "》");
            }
            return null;
        });
        routes.signed("remove_topic_zan.do", req -> unmark(req, "topicZans", "topicId", req.str("topicId")));

        // topicId -> {}: follow, which tells the author; topicIds -> {}: unfollow those.
        routes.signed("request_topic_follow.do", req -> {
            Map<String, Object> t = topic(req, req.str("topicId"));
            if (mark(req, "topicFollows", "topicId", t.get("id"))) {
                tell(req, t.get("userId"), "2", t.get("id"), "关注了你的话题《" + t.get("title") + "》");
            }
            return null;
        });
        routes.signed("remove_topic_follow.do", req -> {
            for (Object id : req.list("topicIds")) {
                unmark(req, "topicFollows", "topicId", Store.text(id));
            }
            return null;
        });

        // topicId, commentText, imgUrl [one picture at most] -> {commentId}; tells the author.
        routes.signed("add_comment.do", req -> {
            Map<String, Object> t = topic(req, req.str("topicId"));
            String text = req.need("commentText", "请输入评论内容");
            List<Object> imgs = req.list("imgUrl");
            Map<String, Object> c = req.store().add("topicComments", Store.map(
                    "topicId", t.get("id"),
                    "userId", req.userId(),
                    "commentText", text,
                    "imgurl", imgs.isEmpty() ? null : Store.text(imgs.get(0)),
                    "createTime", System.currentTimeMillis()));
            tell(req, t.get("userId"), "1", t.get("id"), "评论了你的话题《" + t.get("title") + "》：" + text);
            return Store.map("commentId", c.get("id"));
        });

        // commentId -> {}: like / unlike a comment; a like tells its writer.
        routes.signed("request_comment_zan.do", req -> {
            Map<String, Object> c = comment(req, req.str("commentId"));
            if (mark(req, "commentZans", "commentId", c.get("id"))) {
                tell(req, c.get("userId"), "4", c.get("id"), "赞了你的评论：" + c.get("commentText"));
            }
            return null;
        });
        routes.signed("remove_comment_zan.do", req -> unmark(req, "commentZans", "commentId", req.str("commentId")));

        // commentId, pageNum, pageSize -> the comment and a page of its replies (oldest first).
        routes.signed("comment_info.do", req -> {
            Map<String, Object> c = comment(req, req.str("commentId"));
            Map<String, Object> out = commentView(req, c);
            List<Map<String, Object>> replies = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> r : req.store().find("topicReplies", "commentId", c.get("id"))) {
                replies.add(replyView(req, r));
            }
            Map<String, Object> page = page(req, replies);
            out.put("hasNext", page.remove("hasNext"));
            out.put("secondComment", page);
            return out;
        });

        // commentId, replyText, paterId (the reply answered, or "") -> {replyId}; tells whom it answers.
        routes.signed("add_reply.do", req -> {
            Map<String, Object> c = comment(req, req.str("commentId"));
            String text = req.need("replyText", "请填写评论");
            String pater = req.str("paterId", "");
            Map<String, Object> to = pater.isEmpty() ? c : req.store().get("topicReplies", pater);
            if (to == null) {
                throw new Fail("回复的评论不存在");
            }
            Map<String, Object> r = req.store().add("topicReplies", Store.map(
                    "commentId", c.get("id"),
                    "userId", req.userId(),
                    "replyText", text,
                    "paterId", pater,
                    "createTime", System.currentTimeMillis()));
            tell(req, to.get("userId"), "3", c.get("id"), "回复了你的评论：" + text);
            return Store.map("replyId", r.get("id"));
        });

        // commentId, replyId -> {}: like / unlike a reply; a like tells its writer.
        routes.signed("request_reply_zan.do", req -> {
            Map<String, Object> r = req.store().get("topicReplies", req.need("replyId", "回复不存在"));
            if (r == null) {
                throw new Fail("回复不存在");
            }
            if (mark(req, "replyZans", "replyId", r.get("id"))) {
                tell(req, r.get("userId"), "4", r.get("commentId"), "赞了你的回复：" + r.get("replyText"));
            }
            return null;
        });
        routes.signed("remove_reply_zan.do", req -> unmark(req, "replyZans", "replyId", req.str("replyId")));

        // pageNum, pageSize -> {list, hasNext}: the user's notifications, newest first.
        routes.signed("topic_message.do", req ->
                page(req, newestFirst(req.store().find("topicMessages", "userId", req.userId()))));

        // messageId -> {}: deletes one of the user's notifications.
        routes.signed("delete_topic_message.do", req -> {
            Map<String, Object> m = req.store().get("topicMessages", req.need("messageId", "消息不存在"));
            if (m == null || !req.userId().equals(Store.text(m.get("userId")))) {
                throw new Fail("消息不存在");
            }
            req.store().delete("topicMessages", Store.text(m.get("id")));
            return null;
        });

        // name (what was shared), bigName (its kind), address (the channel) -> {}: kept as a record.
        routes.signed("share.do", req -> {
            req.store().add("shares", Store.map(
                    "userId", req.userId(),
                    "name", req.str("name", ""),
                    "bigName", req.str("bigName", ""),
                    "address", req.str("address", ""),
                    "createTime", System.currentTimeMillis()));
            return null;
        });
    }

    /** Fails with code 2 for a user without a profile card and 3 for one on the blacklist. */
    private static void member(Req req) {
        if (req.store().first("topicBlacklist", "userId", req.userId()) != null) {
            throw new Fail(BLACKLISTED, "");
        }
        if (req.store().first("userData", "userId", req.userId()) == null) {
            throw new Fail(NO_CARD, "");
        }
    }

    private static Map<String, Object> topic(Req req, String id) {
        Map<String, Object> t = id == null ? null : req.store().get("topics", id);
        if (t == null) {
            throw new Fail("该话题已被删除");
        }
        return t;
    }

    private static Map<String, Object> comment(Req req, String id) {
        Map<String, Object> c = id == null ? null : req.store().get("topicComments", id);
        if (c == null) {
            throw new Fail("该评论已被删除");
        }
        return c;
    }

    /** The topics as list rows. */
    private static List<Map<String, Object>> rows(Req req, List<Map<String, Object>> topics) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : topics) {
            rows.add(row(req, t));
        }
        return rows;
    }

    /** A topic as the lists and the detail page read it, with its writer and counts. */
    private static Map<String, Object> row(Req req, Map<String, Object> t) {
        Map<String, Object> out = writer(req, t.get("userId"));
        Object id = t.get("id");
        out.put("topicId", id);
        out.put("title", t.get("title"));
        out.put("content", t.get("content"));
        out.put("topicImg", t.get("imgs") == null ? new ArrayList<Object>() : t.get("imgs"));
        out.put("zanCount", count(req, "topicZans", "topicId", id));
        out.put("commentCount", count(req, "topicComments", "topicId", id));
        out.put("followCount", count(req, "topicFollows", "topicId", id));
        out.put("createTime", time(t.get("createTime")));
        return out;
    }

    private static Map<String, Object> commentView(Req req, Map<String, Object> c) {
        Map<String, Object> out = writer(req, c.get("userId"));
        Object id = c.get("id");
        out.put("commentId", id);
        out.put("commentText", c.get("commentText"));
        if (c.get("imgurl") != null) {
            out.put("imgurl", c.get("imgurl"));
        }
        out.put("zanCount", count(req, "commentZans", "commentId", id));
        out.put("replyCount", count(req, "topicReplies", "commentId", id));
        out.put("isCommentZan", did(req, "commentZans", "commentId", id) ? "1" : "0");
        out.put("createTime", time(c.get("createTime")));
        return out;
    }

    private static Map<String, Object> replyView(Req req, Map<String, Object> r) {
        Map<String, Object> out = writer(req, r.get("userId"));
        Object id = r.get("id");
        out.put("replyId", id);
        out.put("commentId", r.get("commentId"));
        out.put("replyText", r.get("replyText"));
        Map<String, Object> pater = req.store().get("topicReplies", Store.text(r.get("paterId")));
        if (pater != null) {
            out.put("userName", writer(req, pater.get("userId")).get("nickname"));
        }
        out.put("zanCount", count(req, "replyZans", "replyId", id));
        out.put("isReplyZan", did(req, "replyZans", "replyId", id) ? "1" : "0");
        out.put("createTime", time(r.get("createTime")));
        return out;
    }

    /** nickname, phone and headpic of a user. */
    private static Map<String, Object> writer(Req req, Object userId) {
        Map<String, Object> u = req.store().get("users", Store.text(userId));
        return Store.map(
                "nickname", u == null ? "" : u.get("nickname"),
                "phone", u == null ? "" : u.get("phone"),
                "headpic", u == null ? "" : u.get("headimg"));
    }

    private static List<String> tagIds(Map<String, Object> t) {
        List<String> ids = new ArrayList<String>();
        if (t.get("tags") instanceof List) {
            for (Object o : (List<?>) t.get("tags")) {
                ids.add(Store.text(o));
            }
        }
        return ids;
    }

    private static String count(Req req, String table, String field, Object value) {
        return String.valueOf(req.store().find(table, field, value).size());
    }

    /** Whether the user has a row in the table for this topic / comment / reply. */
    private static boolean did(Req req, String table, String field, Object value) {
        for (Map<String, Object> r : req.store().find(table, field, value)) {
            if (req.userId().equals(Store.text(r.get("userId")))) {
                return true;
            }
        }
        return false;
    }

    /** Adds the user's row unless there is one; true when it was added. */
    private static boolean mark(Req req, String table, String field, Object value) {
        if (did(req, table, field, value)) {
            return false;
        }
        req.store().add(table, Store.map(field, value, "userId", req.userId()));
        return true;
    }

    private static Object unmark(Req req, String table, String field, String value) {
        for (Map<String, Object> r : req.store().find(table, field, value)) {
            if (req.userId().equals(Store.text(r.get("userId")))) {
                req.store().delete(table, Store.text(r.get("id")));
            }
        }
        return null;
    }

    /** A notification for the user who wrote what was acted on (none for one's own). */
    private static void tell(Req req, Object to, String status, Object userTwo, String what) {
        if (to == null || req.userId().equals(Store.text(to))) {
            return;
        }
        req.store().add("topicMessages", Store.map(
                "userId", Store.text(to),
                "status", status,
                "user_two", Store.text(userTwo),
                "message", req.user().get("nickname") + what,
                "create_time", time(System.currentTimeMillis())));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** Sorts the rows by a count field, highest first (a stable sort keeps newer ones ahead on ties). */
    private static void mostFirst(List<Map<String, Object>> rows, final String field) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Integer.parseInt(Store.text(b.get(field))) - Integer.parseInt(Store.text(a.get(field)));
            }
        });
    }

    /** One page of rows: {list, hasNext}. */
    private static Map<String, Object> page(Req req, List<Map<String, Object>> rows) {
        int size = Math.max(1, req.integer("pageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, req.integer("pageNum", 1)) - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return Store.map("list", new ArrayList<Map<String, Object>>(rows.subList(from, to)), "hasNext", to < rows.size());
    }

    private static String time(Object millis) {
        if (!(millis instanceof Number)) {
            return Store.text(millis);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) millis).longValue()));
    }
}
