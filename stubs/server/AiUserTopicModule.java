// Stand-in for the app's backend (no real server can be had): /aiUserTopic/* — a user's practice
// records (userTopics): lists, one record's answers, handing in for review, deleting, and the review.
// The stand-in reviews a handed-in recitation at once, from what was handed in: answered questions,
// speaking time against each question's limit, and the loudness and voiced share of the uploaded
// recordings; mentor name, comments and guidance classes come from seed/AiUserTopicModule.json.
package server;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AiUserTopicModule implements Module {
    /** The skills a review scores (0-4 each), in the order the radar chart shows them. */
    private static final String[] SKILLS = {"完整度", "时长把控", "音量", "连贯度"};

    @Override
    public String name() {
        return "aiUserTopic";
    }

    @Override
    public void register(Routes routes) {
        // userId, pageIndex, pageSize -> a page of the user's recitation records, newest first.
        routes.signed("sceneToppicList.do", req -> RecordingModule.page(records(req, "1", null), req));
        // The same, only records not yet reviewed ("1" kept, "2" in review) ...
        routes.signed("notToExamineList.do", req -> RecordingModule.page(records(req, "1", Arrays.asList("1", "2")), req));
        // ... or only the reviewed ones ("3").
        routes.signed("finshExamineList.do", req -> RecordingModule.page(records(req, "1", Arrays.asList("3")), req));

        // userTopicId -> userTopicInfo (auditStatus, dtCreat, practiceName, sceneTitle...), the
        // answers (sceneContentList) and the speaking time of each (sceneChartList).
        routes.signed("sceneToppicContentInfo.do", req -> {
            Map<String, Object> topic = topic(req);
            List<Map<String, Object>> answers = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> chart = new ArrayList<Map<String, Object>>();
            for (Object o : "1".equals(topic.get("kind")) ? (List<?>) topic.get("contents") : Collections.emptyList()) {
                @SuppressWarnings("unchecked")
                Map<String, Object> answer = (Map<String, Object>) o;
                answers.add(answer);
                chart.add(Store.map("sceneContentTitle", answer.get("sceneContentTitle"),
                        "audioTime", Store.text(answer.get("audioTime"))));
            }
            return Store.map("userTopicInfo", info(req.store(), topic),
                    "sceneContentList", answers, "sceneChartList", chart);
        });

        // userTopicId -> {}: hands the user's kept recitation in for review.
        routes.signed("updateAudioStatus.do", req -> {
            Map<String, Object> topic = own(req);
            if (!"1".equals(topic.get("kind")) || "3".equals(topic.get("auditStatus"))) {
                throw new Fail("该练习已有报告，无需再提交");
            }
            review(req.store(), topic);
            return null;
        });

        // userTopicId -> {}: deletes the user's record.
        routes.signed("deleteAudioStatus.do", req -> {
            req.store().delete("userTopics", Store.text(own(req).get("id")));
            return null;
        });

        // userTopicId -> the review of a recitation: mentor, comment, skill scores as the JSON text
        // paperSkillsContent [{title, titleCore, skillsScore}], and guidance classes (no "title": the
        // screen reads a list under that name).
        routes.signed("sceneTopicAnalysis.do", req -> {
            Map<String, Object> topic = topic(req);
            if (!"3".equals(topic.get("auditStatus"))) {
                throw new Fail("该练习尚未审核");
            }
            Map<String, Object> out = info(req.store(), topic);
            out.remove("title");
            out.put("submitTime", topic.get("submitTime"));
            out.put("mentorName", topic.get("mentorName"));
            out.put("mentorComment", topic.get("mentorComment"));
            out.put("paperSkillsContent", Store.GSON.toJson(topic.get("skills")));
            out.put("guidanceClassArray", topic.get("guidance"));
            return out;
        });
    }

    /** The userId's (else the caller's) records of one kind ("1" recitation, "2" AI), newest first. */
    static List<Map<String, Object>> records(Req req, String kind, List<String> statuses) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> t : req.store().find("userTopics", "userId", req.str("userId", req.userId()))) {
            if (kind.equals(t.get("kind")) && (statuses == null || statuses.contains(Store.text(t.get("auditStatus"))))) {
                rows.add(0, info(req.store(), t));
            }
        }
        return rows;
    }

    /** What lists and report headers show of a record. */
    static Map<String, Object> info(Store store, Map<String, Object> topic) {
        Map<String, Object> user = store.get("users", Store.text(topic.get("userId")));
        Map<String, Object> stage = store.get("practiceStages", Store.text(topic.get("stageId")));
        return Store.map("id", topic.get("id"), "title", topic.get("title"),
                "sceneTitle", topic.get("title"), "sceneTitleAlias", topic.get("title"),
                "stageTitle", stage == null ? "" : stage.get("title"),
                "practiceName", user == null ? "" : user.get("nickname"),
                "dtCreat", topic.get("dtCreat"), "auditStatus", topic.get("auditStatus"),
                "systemScore", topic.containsKey("systemScore") ? Store.text(topic.get("systemScore")) : "");
    }

    /** The record userTopicId names. */
    static Map<String, Object> topic(Req req) {
        Map<String, Object> topic = req.store().get("userTopics", req.need("userTopicId", "请选择练习记录"));
        if (topic == null) {
            throw new Fail("练习记录不存在");
        }
        return topic;
    }

    private static Map<String, Object> own(Req req) {
        Map<String, Object> topic = topic(req);
        if (!req.userId().equals(Store.text(topic.get("userId")))) {
            throw new Fail("只能操作自己的练习记录");
        }
        return topic;
    }

    /** Reviews a handed-in recitation: scores its skills and stores the review on the record. */
    @SuppressWarnings("unchecked")
    static void review(Store store, Map<String, Object> topic) {
        List<Map<String, Object>> questions = store.find("practiceContents", "sceneTitleId", topic.get("sceneTitleId"));
        double answered = 0, timing = 0, loudness = 0, voiced = 0;
        List<Object> answers = (List<Object>) topic.get("contents");
        for (Object o : answers) {
            Map<String, Object> answer = (Map<String, Object>) o;
            Map<String, Object> question = store.get("practiceContents", Store.text(answer.get("topicId")));
            double limit = question == null ? 0 : number(question.get("countDown"));
            timing += limit > 0 ? Math.min(1, 2 * number(answer.get("audioTime")) / limit) : 0;
            double[] sound = sound(store, Store.text(answer.get("audioUrl")));
            answered += sound == null ? 0 : 1;
            loudness += sound == null ? 0 : sound[0];
            voiced += sound == null ? 0 : sound[1];
        }
        double n = Math.max(1, answers.size());
        double[] scores = {answered / Math.max(1, questions.size()), timing / n, loudness / n, voiced / n};
        List<Map<String, Object>> skills = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> guidance = new ArrayList<Map<String, Object>>();
        double total = 0;
        for (int i = 0; i < SKILLS.length; i++) {
            double score = Math.round(Math.min(1, scores[i]) * 40) / 10.0;
            total += score;
            skills.add(Store.map("title", SKILLS[i], "titleCore", SKILLS[i], "skillsScore", String.valueOf(score)));
            if (score < 2) {
                guidance.addAll(store.find("guidanceClasses", "skill", SKILLS[i]));
            }
        }
        int systemScore = (int) Math.round(total * 100 / (4 * SKILLS.length));
        store.update("userTopics", Store.text(topic.get("id")), Store.map(
                "auditStatus", "3", "submitTime", AiTopicModule.now(), "systemScore", systemScore,
                "mentorName", store.setting("mentorName", ""), "mentorComment", comment(store, systemScore),
                "skills", skills, "guidance", guidance));
    }

    /** The seeded comment with the highest minScore not above the score. */
    static String comment(Store store, int score) {
        String best = "";
        double bestMin = -1;
        for (Map<String, Object> c : store.list("reviewComments")) {
            double min = number(c.get("minScore"));
            if (min <= score && min > bestMin) {
                bestMin = min;
                best = Store.text(c.get("comment"));
            }
        }
        return best;
    }

    /**
     * Loudness (0-1: 20 to 80 dB) and voiced share (0-1) of the voiced 100 ms stretches of an
     * uploaded WAV recording (16-bit PCM after the 44-byte header); null when it was not uploaded.
     */
    static double[] sound(Store store, String url) {
        String path;
        try {
            path = url.isEmpty() ? null : URI.create(url).getPath();
        } catch (IllegalArgumentException e) {
            path = null;
        }
        Store.StoredObject wav = path == null ? null : store.object(path);
        if (wav == null) {
            return null;
        }
        int chunk = 3200, chunks = 0, voicedChunks = 0;
        double loud = 0;
        for (int at = 44; at + 1 < wav.data.length; at += chunk) {
            double sum = 0;
            int samples = 0;
            for (int i = at; i + 1 < Math.min(wav.data.length, at + chunk); i += 2, samples++) {
                int s = (short) ((wav.data[i] & 0xff) | (wav.data[i + 1] << 8));
                sum += (double) s * s;
            }
            double db = samples == 0 || sum == 0 ? 0 : 10 * Math.log10(sum / samples);
            chunks++;
            if (db >= 35) {
                voicedChunks++;
                loud += Math.min(1, (db - 20) / 60);
            }
        }
        return new double[] {voicedChunks == 0 ? 0 : loud / voicedChunks, chunks == 0 ? 0 : (double) voicedChunks / chunks};
    }

    static double number(Object v) {
        try {
            return Double.parseDouble(Store.text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
