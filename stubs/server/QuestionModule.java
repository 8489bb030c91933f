// Stand-in for the app's backend (no real server can be had): /question/* — recording analyses:
// the templates (seeded questionModules, head first) and their questions (questionBank), the
// user's analyses (questionLogs) with their answers (questionAnswers), and the report page made
// from those answers.
package server;

import static server.Reply.escape;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QuestionModule implements Module {
    @Override
    public String name() {
        return "question";
    }

    @Override
    public void register(Routes routes) {
        // pageIndex, pageSize [, account: a member's id] -> that user's analyses, newest first.
        // Open, since a leader's post names the member as "account"; the token is checked here.
        routes.open("list.do", req -> {
            Store.Auth auth = req.store().checkToken(req.token());
            if (auth != Store.Auth.OK) {
                throw auth == Store.Auth.ELSEWHERE
                        ? new Fail(Fail.SIGNED_IN_ELSEWHERE, BackendServer.ELSEWHERE_MESSAGE)
                        : new Fail(Fail.SESSION_EXPIRED, BackendServer.EXPIRED_MESSAGE);
            }
            String owner = req.str("account", req.store().tokenAccount(req.token()));
            if (req.store().get("users", owner) == null) {
                throw new Fail("用户不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> log : req.store().find("questionLogs", "userId", owner)) {
                rows.add(0, Store.map("dataId", log.get("id"), "title", log.get("title"),
                        "isShelves", log.get("isShelves"), "url", log.get("url"), "dtCreat", log.get("dtCreat")));
            }
            return RecordingModule.page(rows, req);
        });

        // dataId -> {}; the analysis and its answers go.
        routes.signed("delete.do", req -> {
            String id = log(req, "dataId").get("id").toString();
            req.store().delete("questionLogs", id);
            req.store().deleteWhere("questionAnswers", "questionlogId", id);
            return null;
        });

        // pageIndex, pageSize -> {head: the fixed first template, moodule: a page of the others}.
        routes.signed("moodulelist.do", req -> {
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> m : req.store().list("questionModules")) {
                if (!Boolean.TRUE.equals(m.get("head"))) {
                    rows.add(item(m, null));
                }
            }
            return Store.map("head", item(head(req), null), "moodule", RecordingModule.page(rows, req));
        });

        // title, relevanceRecordingId (may be empty), ids ("head,a,b") -> the new analysis.
        routes.signed("chooselist.do", req -> {
            String head = head(req).get("id").toString();
            List<Object> modules = new ArrayList<Object>();
            modules.add(head);
            for (String id : req.str("ids", "").split(",")) {
                id = id.trim();
                if (id.isEmpty() || modules.contains(id)) {
                    continue;
                }
                if (req.store().get("questionModules", id) == null) {
                    throw new Fail("模板不存在");
                }
                modules.add(id);
            }
            if (modules.size() < 2) {
                throw new Fail("请先选择分析模板");
            }
            String recording = req.str("relevanceRecordingId", "");
            Map<String, Object> tape = recording.isEmpty() ? null : req.store().get("recordings", recording);
            if (!recording.isEmpty() && (tape == null || !req.userId().equals(Store.text(tape.get("userId"))))) {
                throw new Fail("录音不存在");
            }
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            String title = req.str("title", tape != null ? Store.text(tape.get("title")) : "录音分析 " + date);
            return logView(req, req.store().add("questionLogs", Store.map("userId", req.userId(), "title", title,
                    "relevanceRecordingId", recording, "modules", modules, "done", new ArrayList<Object>(),
                    "isShelves", "1", "url", "", "remark", "", "dtCreat", date)));
        });

        // questionlogId -> the analysis to resume, each template with isCache "1" once answered.
        routes.signed("chooseloglist.do", req -> logView(req, log(req, "questionlogId")));

        // moduleId -> {list: the template's questions, unanswered}.
        routes.signed("banklist.do", req -> Store.map("list", questions(req, req.need("moduleId", "模板不存在"), null)));

        // questionlogId, moduleId -> {list: the template's questions with the answers given}.
        routes.signed("bankLogList.do", req -> {
            Map<String, Object> log = log(req, "questionlogId");
            return Store.map("list", questions(req, req.need("moduleId", "模板不存在"), answers(req, log.get("id"))));
        });

        // answers ({"questionId": "text" or "1,3"}), questionlogId, mooduleId -> {}; replaces the
        // template's earlier answers and marks it done.
        routes.signed("addallproblem.do", req -> {
            Map<String, Object> log = log(req, "questionlogId");
            String module = req.need("mooduleId", "模板不存在");
            if (!((List<?>) log.get("modules")).contains(module)) {
                throw new Fail("模板不存在");
            }
            Map<?, ?> given;
            try {
                given = Store.GSON.fromJson(req.need("answers", "还有未完成的题目，请答完后再提交"), Map.class);
            } catch (RuntimeException e) {
                given = null;
            }
            if (given == null) {
                throw new Fail("答案格式错误");
            }
            List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> q : questions(req, module, null)) {
                String answer = given.get(q.get("dataId")) == null ? "" : Store.text(given.get(q.get("dataId"))).trim();
                if (answer.isEmpty()) {
                    throw new Fail("还有未完成的题目，请答完后再提交");
                }
                if (!"0".equals(q.get("type")) && options(q, answer) == null) {
                    throw new Fail("答案格式错误");
                }
                rows.add(Store.map("questionlogId", log.get("id"), "moduleId", module, "questionId", q.get("dataId"), "answer", answer));
            }
            for (Map<String, Object> old : answers(req, log.get("id")).values()) {
                if (module.equals(old.get("moduleId"))) {
                    req.store().delete("questionAnswers", old.get("id").toString());
                }
            }
            for (Map<String, Object> row : rows) {
                req.store().add("questionAnswers", row);
            }
            @SuppressWarnings("unchecked")
            List<Object> done = (List<Object>) log.get("done");
            if (!done.contains(module)) {
                done.add(module);
            }
            req.store().update("questionLogs", log.get("id").toString(), Store.map("done", done));
            return null;
        });

        // questionlogId -> {url}: the report page made from the answers; the analysis is finished.
        routes.signed("generate.do", req -> {
            Map<String, Object> log = log(req, "questionlogId");
            if (!((List<?>) log.get("done")).containsAll((List<?>) log.get("modules"))) {
                throw new Fail("还有未完成的模板，提交后才能生成报告");
            }
            return Store.map("url", report(req, log, Store.map("isShelves", "0")));
        });

        // questionlogId, remark -> {}; the remark goes onto the report page.
        routes.signed("updateGenerate.do", req -> {
            Map<String, Object> log = log(req, "questionlogId");
            if (!"0".equals(log.get("isShelves"))) {
                throw new Fail("请先生成报告");
            }
            report(req, log, Store.map("remark", req.str("remark", "")));
            return null;
        });
    }

    private static Map<String, Object> head(Req req) {
        Map<String, Object> head = req.store().first("questionModules", "head", true);
        if (head == null) {
            throw new Fail("暂无分析模板");
        }
        return head;
    }

    /** The signed-in user's analysis named by the param, or a refusal. */
    private static Map<String, Object> log(Req req, String param) {
        Map<String, Object> log = req.store().get("questionLogs", req.need(param, "分析不存在"));
        if (log == null || !req.userId().equals(Store.text(log.get("userId")))) {
            throw new Fail("分析不存在");
        }
        return log;
    }

    /** A template as the pages read it (isCache: "1" once answered in the given analysis). */
    private static Map<String, Object> item(Map<String, Object> module, Map<String, Object> log) {
        boolean done = log != null && ((List<?>) log.get("done")).contains(module.get("id"));
        return Store.map("dataId", module.get("id"), "title", module.get("title"), "remark", module.get("remark"),
                "onPic", module.get("onPic"), "isCache", done ? "1" : "0");
    }

    private static Map<String, Object> logView(Req req, Map<String, Object> log) {
        List<Map<String, Object>> selected = new ArrayList<Map<String, Object>>();
        Map<String, Object> head = null;
        for (Object id : (List<?>) log.get("modules")) {
            Map<String, Object> m = req.store().get("questionModules", Store.text(id));
            if (m != null && head == null) {
                head = item(m, log);
            } else if (m != null) {
                selected.add(item(m, log));
            }
        }
        return Store.map("questionlogId", log.get("id"), "title", log.get("title"),
                "relevanceRecordingId", log.get("relevanceRecordingId"), "head", head, "selectmoodule", selected);
    }

    /** The template's questions in order, each with uanswer from answers (by question id) or "". */
    private static List<Map<String, Object>> questions(Req req, String module, Map<String, Map<String, Object>> answers) {
        if (req.store().get("questionModules", module) == null) {
            throw new Fail("模板不存在");
        }
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> q : req.store().find("questionBank", "moduleId", module)) {
            Map<String, Object> a = answers == null ? null : answers.get(Store.text(q.get("id")));
            out.add(Store.map("dataId", q.get("id"), "indexs", q.get("indexs"), "describes", q.get("describes"),
                    "title", q.get("title"), "type", q.get("type"), "content", q.get("content"),
                    "uanswer", a == null ? "" : a.get("answer")));
        }
        return out;
    }

    private static Map<String, Map<String, Object>> answers(Req req, Object logId) {
        Map<String, Map<String, Object>> out = new LinkedHashMap<String, Map<String, Object>>();
        for (Map<String, Object> a : req.store().find("questionAnswers", "questionlogId", logId)) {
            out.put(Store.text(a.get("questionId")), a);
        }
        return out;
    }

    /** The option texts a choice answer ("2" or "1,3") names, or null when it names none that exist. */
    private static List<String> options(Map<String, Object> question, String answer) {
        String[] labels = Store.text(question.get("content")).split("#");
        List<String> out = new ArrayList<String>();
        for (String n : answer.split(",")) {
            try {
                out.add(labels[Integer.parseInt(n.trim()) - 1]);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return "1".equals(question.get("type")) && out.size() != 1 ? null : out;
    }

    /**
     * Puts the changes into the analysis and writes its report page (kept in the object storage,
     * which serves it); returns the page's URL.
     */
    private static String report(Req req, Map<String, Object> log, Map<String, Object> changes) {
        log = req.store().update("questionLogs", log.get("id").toString(), changes);
        Map<String, Map<String, Object>> answers = answers(req, log.get("id"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>录音分析报告</title></head><body>");
        html.append("<h2>").append(escape(log.get("title"))).append("</h2><p>").append(escape(log.get("dtCreat"))).append("</p>");
        int score = 0;
        int total = 0;
        for (Object module : (List<?>) log.get("modules")) {
            html.append("<h3>").append(escape(req.store().get("questionModules", Store.text(module)).get("title"))).append("</h3><ol>");
            for (Map<String, Object> q : req.store().find("questionBank", "moduleId", module)) {
                String answer = Store.text(answers.get(Store.text(q.get("id"))).get("answer"));
                List<String> picked = "0".equals(q.get("type")) ? null : options(q, answer);
                html.append("<li>").append(escape(q.get("title"))).append("：")
                        .append(escape(picked == null ? answer : String.join("、", picked)));
                if (q.get("answer") != null) {
                    int worth = Integer.parseInt(Store.text(q.get("score")));
                    total += worth;
                    score += Store.text(q.get("answer")).equals(answer) ? worth : 0;
                }
                html.append("</li>");
            }
            html.append("</ol>");
        }
        html.append("<p>得分：").append(score).append(" / ").append(total).append("</p>");
        if (!Store.text(log.get("remark")).isEmpty()) {
            html.append("<p>备注：").append(escape(log.get("remark"))).append("</p>");
        }
        String path = "/analysis-report/" + log.get("id") + ".html";
        req.store().putObject(path, html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
        String url = req.baseUrl() + path;
        req.store().update("questionLogs", log.get("id").toString(), Store.map("url", url));
        return url;
    }
}
