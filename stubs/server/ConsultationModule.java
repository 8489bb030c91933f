// Stand-in for the app's backend (no real server can be had): /consultation/* — industry news,
// its read count, comments and likes on comments.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ConsultationModule implements Module {
    @Override
    public String name() {
        return "consultation";
    }

    @Override
    public void register(Routes routes) {
        // pageNum, pageSize -> a page of news, newest first.
        routes.signed("index.do", req -> {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> n : RecordingModule.newestFirst(req.store().list("news"))) {
                out.add(Store.map("id", n.get("id"), "title", n.get("title"), "type", Store.text(n.get("type")),
                        "imgList", n.get("imgList") == null ? new ArrayList<Object>() : n.get("imgList"),
                        "videoImg", n.get("videoImg"), "dtCreat", date(n.get("dtCreat")),
                        "readNum", RecordingModule.number(n.get("readNum")),
                        "commentNum", req.store().find("newsComments", "consultationId", n.get("id")).size()));
            }
            return RecordingModule.page(out, req.integer("pageNum", 1), req.integer("pageSize", 10));
        });

        // consultationId -> {title, content (HTML), dtCreat (ms), type, record, video}.
        routes.signed("info.do", req -> {
            Map<String, Object> n = news(req);
            return Store.map("title", n.get("title"), "content", n.get("content"),
                    "dtCreat", Store.text(n.get("dtCreat")), "type", Store.text(n.get("type")),
                    "record", RecordingModule.url(req, Store.text(n.get("record"))),
                    "video", RecordingModule.url(req, Store.text(n.get("video"))));
        });

        // consultationId -> {}; counts one read.
        routes.signed("saveConsultationReadNum.do", req -> {
            Map<String, Object> n = news(req);
            req.store().update("news", Store.text(n.get("id")), Store.map("readNum", RecordingModule.number(n.get("readNum")) + 1));
            return null;
        });

        // consultationId, content -> {}.
        routes.signed("saveComment.do", req -> {
            Map<String, Object> n = news(req);
            req.store().add("newsComments", Store.map("consultationId", n.get("id"), "userId", req.userId(),
                    "content", req.need("content", "请输入评论内容"), "dtCreat", RecordingModule.now()));
            return null;
        });

        // consultationId, pageNum, pageSize -> a page of comments, newest first; isFab "1" while the
        // user has not liked one (a tap likes it), "2" once liked.
        routes.signed("consultationComment.do", req -> {
            Map<String, Object> n = news(req);
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> c : RecordingModule.newestFirst(req.store().find("newsComments", "consultationId", n.get("id")))) {
                Map<String, Object> author = req.store().user(Store.text(c.get("userId")));
                String id = Store.text(c.get("id"));
                out.add(Store.map("id", id, "content", c.get("content"), "dtCreat", c.get("dtCreat"),
                        "nickname", author == null ? "" : author.get("nickname"),
                        "headpic", author == null ? "" : author.get("headimg"),
                        "zanNum", String.valueOf(req.store().find("newsCommentLikes", "commentId", id).size()),
                        "isFab", liked(req, id) ? "2" : "1"));
            }
            return RecordingModule.page(out, req.integer("pageNum", 1), req.integer("pageSize", 10));
        });

        // commentId -> {}; the user likes the comment (once).
        routes.signed("commentFab.do", req -> {
            String id = comment(req);
            if (liked(req, id)) {
                throw new Fail("已点赞");
            }
            req.store().add("newsCommentLikes", Store.map("key", req.userId() + "/" + id, "commentId", id, "userId", req.userId()));
            return null;
        });

        // commentId -> {}; takes the user's like back.
        routes.signed("deleteCommentFab.do", req -> {
            if (req.store().deleteWhere("newsCommentLikes", "key", req.userId() + "/" + comment(req)) == 0) {
                throw new Fail("尚未点赞");
            }
            return null;
        });
    }

    private static Map<String, Object> news(Req req) {
        Map<String, Object> n = req.store().get("news", req.need("consultationId", "参数错误"));
        if (n == null) {
            throw new Fail("资讯不存在");
        }
        return n;
    }

    private static String comment(Req req) {
        String id = req.need("commentId", "参数错误");
        if (req.store().get("newsComments", id) == null) {
            throw new Fail("评论不存在");
        }
        return id;
    }

    private static boolean liked(Req req, String commentId) {
        return req.store().first("newsCommentLikes", "key", req.userId() + "/" + commentId) != null;
    }

    /** A time kept in ms as the lists show it. */
    static String date(Object ms) {
        long t = RecordingModule.number(ms);
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }
}
