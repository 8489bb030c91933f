// Stand-in for the app's backend (no real server can be had): /user/* — the signed-in user's
// profile and password, and the feedback they send.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UserModule implements Module {
    @Override
    public String name() {
        return "user";
    }

    @Override
    public void register(Routes routes) {
        // -> the signed-in user's profile.
        routes.signed("getUser.do", req -> view(req.user()));

        // oldPassword, password, password2 -> {}; the token goes (the screen sends the user to login).
        routes.signed("updatePassword.do", req -> {
            String old = req.need("oldPassword", "请完善输入信息");
            String password = UloginModule.passwords(req, "password", "password2");
            if (!old.equals(Store.text(req.user().get("password")))) {
                throw new Fail("原密码错误");
            }
            req.store().update("users", req.userId(), Store.map("password", password));
            req.store().revokeAll(req.userId());
            return null;
        });

        // headpic, mysign, nickname (or headimg, usersign) -> the updated profile.
        routes.signed("updateUser.do", req -> {
            Map<String, Object> changes = new LinkedHashMap<String, Object>();
            String nickname = req.str("nickname", "");
            if (!nickname.isEmpty()) {
                changes.put("nickname", nickname);
            }
            copy(req, "headpic", "headimg", changes);
            copy(req, "headimg", "headimg", changes);
            copy(req, "mysign", "usersign", changes);
            copy(req, "usersign", "usersign", changes);
            return view(req.store().update("users", req.userId(), changes));
        });

        // pic (picture URLs, comma-joined), context -> {}; kept in "feedback" for the staff.
        routes.signed("addFeedback.do", req -> {
            String text = req.str("context", "");
            String pic = req.str("pic", "");
            if (text.isEmpty() && pic.isEmpty()) {
                throw new Fail("请填入文字反馈或至少添加一张图片");
            }
            req.store().add("feedback", Store.map("userId", req.userId(), "context", text, "pic", pic,
                    "createTime", System.currentTimeMillis()));
            return null;
        });
    }

    private static void copy(Req req, String param, String field, Map<String, Object> into) {
        if (req.has(param)) {
            into.put(field, req.str(param));
        }
    }

    /** A user as the app sees it: every field but the password, plus "account" = its id. */
    public static Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("account", Store.text(user.get("id")));
        for (Map.Entry<String, Object> e : user.entrySet()) {
            if (!"password".equals(e.getKey())) {
                out.put(e.getKey(), Store.copy(e.getValue()));
            }
        }
        return out;
    }
}
