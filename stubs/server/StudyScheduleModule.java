// Stand-in for the app's backend (no real server can be had): /studySchedule/* — the study time
// the app reports while it is open.
package server;

public final class StudyScheduleModule implements Module {
    @Override
    public String name() {
        return "studySchedule";
    }

    @Override
    public void register(Routes routes) {
        // number (minutes studied since the last report) -> {}; a "studyTime" row {userId, minutes,
        // createTime} that the learning record adds up.
        routes.signed("updateUserStudyTime.do", req -> {
            int minutes = req.integer("number", 0);
            if (minutes <= 0) {
                throw new Fail("学习时长有误");
            }
            req.store().add("studyTime", Store.map("userId", req.userId(), "minutes", minutes,
                    "createTime", System.currentTimeMillis()));
            return null;
        });
    }
}
