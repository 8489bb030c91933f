// Stand-in for the app's backend (no real server can be had): /exam/* — the exam centre's menus and
// the exam papers as staff wrote them (seed/ExamModule.json), among them the self-assessment "自我测评".
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ExamModule implements Module {
    @Override
    public String name() {
        return "exam";
    }

    @Override
    public void register(Routes routes) {
        // mealId ("1" sales, "2" manager track) -> the exam centre's menus of that track: [{id, name}].
        routes.signed("examMenu.do", req -> req.store().find("examMenus", "mealId", req.need("mealId", "缺少分类")));

        // menuId -> the menu's papers: [{id, name}].
        routes.signed("examList.do", req -> {
            List<Object> out = new ArrayList<Object>();
            for (Map<String, Object> exam : req.store().find("exams", "menuId", req.need("menuId", "缺少分类"))) {
                out.add(Store.map("id", exam.get("id"), "name", exam.get("name")));
            }
            return out;
        });

        // examId -> [the paper]: name, snum, lnum, num (pass mark), comment_a/comment_b (advice on a
        // fail) and its questions (option: title, patter_type, type, title_music, resolve, options
        // [{op, content, type "1" right / "0" wrong}]).
        routes.signed("examInfo.do", req -> Collections.singletonList(exam(req, req.need("examId", "请选择试卷"))));
    }

    static Map<String, Object> exam(Req req, String id) {
        Map<String, Object> exam = req.store().get("exams", id);
        if (exam == null) {
            throw new Fail("试卷不存在");
        }
        return exam;
    }

    /** The most a paper gives: lnum for each question of type "1", snum for each of type "2". */
    static int total(Map<String, Object> exam) {
        int total = 0;
        for (Object q : (List<?>) exam.get("option")) {
            Object type = ((Map<?, ?>) q).get("type");
            String worth = "1".equals(type) ? Store.text(exam.get("lnum")) : "2".equals(type) ? Store.text(exam.get("snum")) : "0";
            total += Integer.parseInt(worth);
        }
        return total;
    }
}
