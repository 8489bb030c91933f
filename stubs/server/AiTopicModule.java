// Stand-in for the app's backend (no real server can be had): /aiTopic/* — the speaking-practice
// stages, their scenes and questions (seed/AiTopicModule.json), and the recitations users hand in.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class AiTopicModule implements Module {
    @Override
    public String name() {
        return "aiTopic";
    }

    @Override
    public void register(Routes routes) {
        // pageIndex, pageSize, type ("1" recitation, "2" AI conversation) -> a page of stages;
        // num is how many scenes a recitation stage has.
        routes.signed("stageList.do", req -> {
            List<Map<String, Object>> stages = new ArrayList<Map<String, Object>>();
            for (Map<String, Object> stage : req.store().find("practiceStages", "type", req.str("type", "1"))) {
                int scenes = req.store().find("practiceScenes", "stageId", stage.get("id")).size();
                if (scenes > 0) {
                    stage.put("num", String.valueOf(scenes));
                }
                stages.add(stage);
            }
            return RecordingModule.page(stages, req);
        });

        // pageIndex, pageSize, stageId -> a page of the stage's scenes.
        routes.signed("sceneTitle.do", req ->
                RecordingModule.page(req.store().find("practiceScenes", "stageId", req.need("stageId", "请选择练习阶段")), req));

        // sceneTitleId [, voiceType] -> the scene (sceneTitleInfo) and its questions in order
        // (read aloud by the app's speech synthesis unless staff recorded a systemAudioUrl).
        routes.signed("sceneInfoList.do", req -> {
            Map<String, Object> scene = scene(req);
            return Store.map("sceneTitleInfo", scene,
                    "sceneContentList", req.store().find("practiceContents", "sceneTitleId", scene.get("id")));
        });

        // sceneTitleId, sceneTitle, type ("1" save, "2" hand in for review), sceneContentIds (the
        // answers: topicId, sceneContentTitle, topicTitle, audioTime, audioUrl...) -> {userTopicId}.
        routes.signed("submitSceneList.do", req -> {
            Map<String, Object> scene = scene(req);
            List<Object> answers = req.list("sceneContentIds");
            if (answers.isEmpty()) {
                throw new Fail("没有可提交的练习录音");
            }
            Map<String, Object> topic = req.store().add("userTopics", Store.map(
                    "userId", req.userId(),
                    "kind", "1",
                    "sceneTitleId", scene.get("id"),
                    "stageId", scene.get("stageId"),
                    "title", req.str("sceneTitle", Store.text(scene.get("title"))),
                    "auditStatus", "1",
                    "dtCreat", now(),
                    "contents", answers));
            if ("2".equals(req.str("type"))) {
                AiUserTopicModule.review(req.store(), topic);
            }
            return Store.map("userTopicId", topic.get("id"));
        });
    }

    private static Map<String, Object> scene(Req req) {
        Map<String, Object> scene = req.store().get("practiceScenes", req.need("sceneTitleId", "请选择练习场景"));
        if (scene == null) {
            throw new Fail("练习场景不存在");
        }
        return scene;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
