// Stand-in for the app's backend (no real server can be had): /exam/* — exam papers as staff wrote
// them (seed/ExamModule.json), among them the self-assessment "自我测评".
package server;

import java.util.Collections;
import java.util.Map;

public final class ExamModule implements Module {
    @Override
    public String name() {
        return "exam";
    }

    @Override
    public void register(Routes routes) {
        // examId -> [the paper]: name, snum, lnum and its questions (option: title, patter_type,
        // type, title_music, resolve, options [{op, content, type "1" right / "0" wrong}]).
        routes.signed("examInfo.do", req -> {
            Map<String, Object> exam = req.store().get("exams", req.need("examId", "请选择试卷"));
            if (exam == null) {
                throw new Fail("试卷不存在");
            }
            return Collections.singletonList(exam);
        });
    }
}
