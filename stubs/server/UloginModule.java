// Stand-in for the app's backend (no real server can be had): /ulogin/* — register, SMS code,
// login, password reset and logout.
package server;

import java.util.Map;
import java.util.regex.Pattern;

public final class UloginModule implements Module {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    @Override
    public String name() {
        return "ulogin";
    }

    @Override
    public void register(Routes routes) {
        // phone [, type "register"|"forget"] -> {}; the code goes to the server's log only.
        routes.open("pushCode.do", req -> {
            String phone = phone(req);
            String type = req.str("type", "");
            boolean known = req.store().first("users", "phone", phone) != null;
            if ("register".equals(type) && known) {
                throw new Fail("该手机号已注册");
            }
            if ("forget".equals(type) && !known) {
                throw new Fail("该手机号未注册");
            }
            int minutes = Integer.parseInt(req.store().setting("smsCodeMinutes", "5"));
            String code = req.store().newSmsCode(phone, minutes);
            System.out.println("[sms] code for " + phone + ": " + code + " (valid " + minutes + " min)");
            return null;
        });

        // phone, verCode, password, password2 [, nickname] -> the new user's profile (no token).
        routes.open("register.do", req -> {
            String phone = phone(req);
            String password = passwords(req, "password", "password2");
            if (req.store().first("users", "phone", phone) != null) {
                throw new Fail("该手机号已注册");
            }
            smsCode(req, phone);
            Map<String, Object> user = req.store().add("users", Store.map(
                    "phone", phone,
                    "password", password,
                    "nickname", req.str("nickname", "用户" + phone.substring(7)),
                    "headimg", "",
                    "usersign", "",
                    "sex", "0",
                    "createTime", System.currentTimeMillis()));
            return UserModule.view(user);
        });

        // phone, password -> profile + token + html5: what the login screen keeps in preferences.
        routes.open("userlogin.do", req -> {
            String phone = phone(req);
            String password = req.need("password", "请输入密码");
            Map<String, Object> user = req.store().first("users", "phone", phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            if (!password.equals(Store.text(user.get("password")))) {
                throw new Fail("密码错误");
            }
            Map<String, Object> out = UserModule.view(user);
            out.put("token", req.store().issueToken(Store.text(user.get("id"))));
            // the manager-access screens read an open review (/review/applyReview.do) from "sex"
            Map<String, Object> review = req.store().first("reviews", "userId", Store.text(user.get("id")));
            out.put("sex", review != null && "0".equals(Store.text(review.get("state"))) ? "1" : "0");
            String html5 = req.store().setting("html5Path", "");
            out.put("html5", html5.startsWith("http") ? html5 : req.baseUrl() + html5);
            return out;
        });

        // phone, verCode, password, password2 -> {}; signs the account out everywhere.
        routes.open("forgotPassword.do", req -> {
            String phone = phone(req);
            String password = passwords(req, "password", "password2");
            Map<String, Object> user = req.store().first("users", "phone", phone);
            if (user == null) {
                throw new Fail("该手机号未注册");
            }
            smsCode(req, phone);
            String id = Store.text(user.get("id"));
            req.store().update("users", id, Store.map("password", password));
            req.store().revokeAll(id);
            return null;
        });

        // [token] -> {}; that token ends. Open, so that a session already ended can still log out.
        routes.open("logout.do", req -> {
            if (!req.token().isEmpty()) {
                req.store().revokeToken(req.token());
            }
            return null;
        });
    }

    static String phone(Req req) {
        String phone = req.need("phone", "请输入手机号");
        if (!PHONE.matcher(phone).matches()) {
            throw new Fail("请输入正确的手机号");
        }
        return phone;
    }

    /** Checks a new password and its repeat the way the screens do; returns it. */
    static String passwords(Req req, String name, String repeat) {
        String password = req.need(name, "请完善输入信息");
        String again = req.need(repeat, "请完善输入信息");
        if (!password.equals(again)) {
            throw new Fail("两次密码输入不一致");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail("密码长度为6-20位字符");
        }
        return password;
    }

    private static void smsCode(Req req, String phone) {
        String problem = req.store().useSmsCode(phone, req.need("verCode", "请输入验证码"));
        if (problem != null) {
            throw new Fail(problem);
        }
    }
}
