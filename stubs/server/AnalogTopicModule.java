// Stand-in for the app's backend (no real server can be had): /analogTopic/* — the AI conversation:
// a stage's dialogue flow (analogFlows in seed/AnalogTopicModule.json) taken node by node from the
// user's recognised replies, the practice handed in, and its scores, computed from the replies
// (keywords said, reasonable replies, pauses, volume) and ranked against everyone's earlier practice.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AnalogTopicModule implements Module {
    @Override
    public String name() {
        return "analogTopic";
    }

    @Override
    public void register(Routes routes) {
        // stageId [, the last node's state: currentFlowId, content (the user's reply), normalSceneId,
        // normalFlowNum, dissentFlowNum, unidentifiedFrequency, currentFlowType] -> the next node.
        // An empty reply repeats the node (up to analogMaxUnidentified times); a reply without the
        // node's keywords draws its objection (flowType "2") if it has one; otherwise the next normal
        // node follows, and after the last the closing one (flowType "3", currentReplyType "11").
        routes.signed("flowAnalogInfo.do", req -> {
            String stageId = req.need("stageId", "请选择练习阶段");
            if (req.store().get("practiceStages", stageId) == null) {
                throw new Fail("练习阶段不存在");
            }
            List<Map<String, Object>> flows = req.store().find("analogFlows", "stageId", stageId);
            if (!req.has("currentFlowId")) {
                return node(req, flows, next(flows, null), "0", 0, 0, 0);
            }
            Map<String, Object> current = req.store().get("analogFlows", req.str("currentFlowId"));
            Map<String, Object> normal = req.store().get("analogFlows", req.str("normalSceneId", ""));
            if (current == null || normal == null) {
                throw new Fail("对话流程不存在");
            }
            String reply = req.str("content", "");
            int normals = req.integer("normalFlowNum", 0);
            int dissents = req.integer("dissentFlowNum", 0);
            int unclear = req.integer("unidentifiedFrequency", 0);
            int limit = Integer.parseInt(req.store().setting("analogMaxUnidentified", "1"));
            if (reply.isEmpty() && unclear < limit) {
                Map<String, Object> again = node(req, flows, current, current.get("flowType"), normals, dissents, unclear + 1);
                again.put("openingWords", req.store().setting("analogUnclearWords", ""));
                again.put("normalSceneId", normal.get("id"));
                return again;
            }
            Map<String, Object> objection = "1".equals(current.get("flowType")) && keys(current, reply) == 0
                    ? req.store().first("analogFlows", "forFlowId", current.get("id")) : null;
            if (objection != null) {
                Map<String, Object> out = node(req, flows, objection, "1", normals, dissents + 1, 0);
                out.put("normalSceneId", normal.get("id"));
                out.put("dissentSceneId", objection.get("id"));
                return out;
            }
            return node(req, flows, next(flows, normal), current.get("flowType"), normals + 1, dissents, 0);
        });

        // stageId, flowList (per node: flowId, pauseNum, decibel, contentList [{content,
        // resultContent, userAudio, userAudioTime, systemAudio}]) -> {userTopicId}: the scored practice.
        routes.signed("submitStageInfo.do", req -> {
            Map<String, Object> stage = req.store().get("practiceStages", req.need("stageId", "请选择练习阶段"));
            if (stage == null) {
                throw new Fail("练习阶段不存在");
            }
            List<Map<String, Object>> flows = new ArrayList<Map<String, Object>>();
            for (Object o : req.list("flowList")) {
                Map<String, Object> flow = score(req.store(), o);
                if (flow != null) {
                    flows.add(flow);
                }
            }
            if (flows.isEmpty()) {
                throw new Fail("没有可提交的对话");
            }
            int total = 0, scored = 0;
            for (Map<String, Object> f : flows) {
                if (f.containsKey("score")) {
                    total += (Integer) f.get("score");
                    scored++;
                }
            }
            Map<String, Object> topic = req.store().add("userTopics", Store.map(
                    "userId", req.userId(), "kind", "2", "stageId", stage.get("id"), "title", stage.get("title"),
                    "auditStatus", "11", "dtCreat", AiTopicModule.now(), "submitTime", AiTopicModule.now(),
                    "systemScore", scored == 0 ? 0 : Math.round((float) total / scored), "flows", flows));
            return Store.map("userTopicId", topic.get("id"));
        });

        // userId, pageIndex, pageSize -> a page of the user's AI practices, newest first.
        routes.signed("queryPracticeList.do", req -> RecordingModule.page(AiUserTopicModule.records(req, "2", null), req));

        // userTopicId -> userTopicInfo (auditStatus: the practice mode's name), per node its title
        // and the exchanges (sceneList), and each node's speaking time (sceneChartList).
        routes.signed("queryPracticeDetails.do", req -> {
            Map<String, Object> topic = analog(req);
            Map<String, Object> info = AiUserTopicModule.info(req.store(), topic);
            info.put("auditStatus", req.store().setting("analogModeName", ""));
            List<Map<String, Object>> nodes = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> chart = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> flow : flows(topic)) {
                List<Map<String, Object>> exchanges = new ArrayList<Map<String, Object>>();
                int seconds = 0;
                for (Map<String, Object> c : contents(flow)) {
                    int time = (int) AiUserTopicModule.number(c.get("userAudioTime"));
                    seconds += time;
                    exchanges.add(Store.map("sceneContentTitle", c.get("content"), "topicTitle", c.get("resultContent"),
                            "audioTime", String.valueOf(time), "audioUrl", c.get("userAudio"),
                            "systemAudioUrl", c.get("systemAudio")));
                }
                nodes.add(Store.map("flowTitle", flow.get("flowTitle"), "sceneList", exchanges));
                chart.add(Store.map("topicTitle", flow.get("flowTitle"), "audioTime", String.valueOf(seconds)));
            }
            return Store.map("userTopicInfo", info, "sceneContentList", nodes, "sceneChartList", chart);
        });

        // userTopicId -> the header, systemScore, per scored node its score (flowScoreList) and its
        // measures, each with the share of everyone's earlier practice of that node it beat.
        routes.signed("queryScoreDetails.do", req -> {
            Map<String, Object> topic = analog(req);
            Map<String, Object> out = AiUserTopicModule.info(req.store(), topic);
            out.remove("title");
            out.put("submitTime", topic.get("submitTime"));
            out.put("mentorComment", AiUserTopicModule.comment(req.store(), (int) AiUserTopicModule.number(topic.get("systemScore"))));
            List<Map<String, Object>> scores = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> measures = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> flow : flows(topic)) {
                if (!flow.containsKey("score")) {
                    continue;
                }
                scores.add(Store.map("flowTitle", flow.get("flowTitle"), "score", Store.text(flow.get("score"))));
                Map<String, Object> m = Store.map("flowTitle", flow.get("flowTitle"));
                for (String key : new String[] {"volumeAvg", "volumeAvgType", "fluencyBaseNum", "accuracyAllKeysNum",
                        "accuracyUserKeysNum", "talkAllNum", "talkReasonableNum"}) {
                    m.put(key, Store.text(flow.get(key)));
                }
                m.put("volumeBeatRatio", beaten(req.store(), topic, flow, "volumeAvg", 1));
                m.put("fluencyBeatRatio", beaten(req.store(), topic, flow, "fluencyBaseNum", -1));
                m.put("accuracyBeatRatio", beaten(req.store(), topic, flow, "accuracyUserKeysNum", 1));
                m.put("talkBeatRatio", beaten(req.store(), topic, flow, "talkReasonableNum", 1));
                measures.add(m);
            }
            out.put("flowScoreList", scores);
            out.put("flowContentList", measures);
            return out;
        });
    }

    /** The first normal node after the given one (by seq), the stage's closing node after the last. */
    private static Map<String, Object> next(List<Map<String, Object>> flows, Map<String, Object> after) {
        double from = after == null ? Double.NEGATIVE_INFINITY : AiUserTopicModule.number(after.get("seq"));
        Map<String, Object> best = null;
        for (Map<String, Object> f : flows) {
            double seq = AiUserTopicModule.number(f.get("seq"));
            if ("1".equals(f.get("flowType")) && seq > from
                    && (best == null || seq < AiUserTopicModule.number(best.get("seq")))) {
                best = f;
            }
        }
        if (best == null) {
            for (Map<String, Object> f : flows) {
                if ("3".equals(f.get("flowType"))) {
                    return f;
                }
            }
            throw new Fail("对话流程不完整");
        }
        return best;
    }

    private static Map<String, Object> node(Req req, List<Map<String, Object>> flows, Map<String, Object> flow,
                                            Object lastType, int normals, int dissents, int unclear) {
        String type = Store.text(flow.get("flowType"));
        return Store.map("stageId", flow.get("stageId"), "title", flow.get("title"),
                "openingWords", flow.get("openingWords"), "audioUrl", "",
                "countDown", Store.text(flow.get("countDown")),
                "currentReplyType", "3".equals(type) ? "11" : type, "currentFlowId", flow.get("id"),
                "currentFlowType", type, "lastFlowType", Store.text(lastType),
                "normalSceneId", "1".equals(type) ? flow.get("id") : "", "dissentSceneId", "",
                "normalFlowNum", String.valueOf(normals), "dissentFlowNum", String.valueOf(dissents),
                "unidentifiedFrequency", String.valueOf(unclear));
    }

    /** How many of the node's keywords the text holds. */
    private static int keys(Map<String, Object> flow, String text) {
        int n = 0;
        for (Object k : flow.get("keywords") instanceof List ? (List<?>) flow.get("keywords") : new ArrayList<Object>()) {
            if (!Store.text(k).isEmpty() && text.contains(Store.text(k))) {
                n++;
            }
        }
        return n;
    }

    /** One handed-in node with its measures and score (none for a node without keywords); null if unknown. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> score(Store store, Object o) {
        if (!(o instanceof Map)) {
            return null;
        }
        Map<String, Object> given = (Map<String, Object>) o;
        Map<String, Object> node = store.get("analogFlows", Store.text(given.get("flowId")));
        if (node == null) {
            return null;
        }
        List<Map<String, Object>> contents = new ArrayList<Map<String, Object>>();
        StringBuilder said = new StringBuilder();
        int reasonable = 0;
        for (Object c : given.get("contentList") instanceof List ? (List<Object>) given.get("contentList") : new ArrayList<Object>()) {
            Map<String, Object> content = (Map<String, Object>) c;
            contents.add(content);
            said.append(Store.text(content.get("resultContent")));
            reasonable += keys(node, Store.text(content.get("resultContent"))) > 0 ? 1 : 0;
        }
        Map<String, Object> flow = Store.map("flowId", node.get("id"), "flowTitle", node.get("title"), "contentList", contents);
        int all = node.get("keywords") instanceof List ? ((List<?>) node.get("keywords")).size() : 0;
        if (all > 0 && !contents.isEmpty()) {
            int pauses = (int) AiUserTopicModule.number(given.get("pauseNum"));
            int volume = (int) AiUserTopicModule.number(given.get("decibel"));
            int keys = keys(node, said.toString());
            flow.put("accuracyAllKeysNum", all);
            flow.put("accuracyUserKeysNum", keys);
            flow.put("talkAllNum", contents.size());
            flow.put("talkReasonableNum", reasonable);
            flow.put("fluencyBaseNum", pauses);
            flow.put("volumeAvg", volume);
            flow.put("volumeAvgType", volume < 30 ? "1" : volume > 80 ? "3" : "2");
            flow.put("score", (keys * 100 / all + reasonable * 100 / contents.size() + Math.max(0, 100 - 2 * pauses)) / 3);
        }
        return flow;
    }

    /** Percent of everyone's earlier practices of this node that this one beat on the measure. */
    private static String beaten(Store store, Map<String, Object> topic, Map<String, Object> flow, String measure, int better) {
        double mine = AiUserTopicModule.number(flow.get(measure));
        int others = 0, beaten = 0;
        for (Map<String, Object> t : store.find("userTopics", "kind", "2")) {
            if (Store.text(t.get("id")).equals(Store.text(topic.get("id")))) {
                continue;
            }
            for (Map<String, Object> f : flows(t)) {
                if (Store.text(f.get("flowId")).equals(Store.text(flow.get("flowId"))) && f.containsKey(measure)) {
                    others++;
                    double theirs = AiUserTopicModule.number(f.get(measure));
                    beaten += (mine - theirs) * better > 0 ? 1 : 0;
                }
            }
        }
        return String.valueOf(others == 0 ? 100 : beaten * 100 / others);
    }

    private static Map<String, Object> analog(Req req) {
        Map<String, Object> topic = AiUserTopicModule.topic(req);
        if (!"2".equals(topic.get("kind"))) {
            throw new Fail("该练习没有智能陪练报告");
        }
        return topic;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> flows(Map<String, Object> topic) {
        return topic.get("flows") instanceof List ? (List<Map<String, Object>>) topic.get("flows") : new ArrayList<Map<String, Object>>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> contents(Map<String, Object> flow) {
        return flow.get("contentList") instanceof List ? (List<Map<String, Object>>) flow.get("contentList") : new ArrayList<Map<String, Object>>();
    }
}
