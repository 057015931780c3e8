// Stand-in for the app's server (ApiUrls.getBaseUrl()), which can't be had here: accounts,
// profiles, version info and feedback. Not part of the app.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;

import java.util.Map;

final class AccountRoutes {

    static void register(Map<String, Backend.Route> r) {
        r.put("pub/accountLogin", AccountRoutes::login);
        r.put("user/setPassword", c -> {
            String password = c.str("password");
            if (password == null || password.isEmpty()) {
                throw new Backend.Refused(400, "请输入密码");
            }
            c.me().password = password;
            return ok("data", loginData(c.me()));
        });
        r.put("user/personalInformation", c -> {
            Store.User u = Backend.store.user(c.rest);
            return u == null ? fail(404, "用户不存在") : ok("data", map("user", profile(u, c.user)));
        });
        r.put("user/editPersonalInformation", AccountRoutes::edit);
        r.put("version/Update", c -> {
            Store.Version v = Backend.store.version;
            return ok("data", map("historyVersion", v.historyVersion, "upDataContent", v.upDataContent,
                    "isForce", v.isForce, "apkFileUrl", v.apkFileUrl));
        });
        r.put("user/Feedback", c -> {
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) {
                throw new Backend.Refused(400, "请输入反馈内容");
            }
            Backend.store.feedback.add(Map.of("userId", String.valueOf(c.me().id), "content", content,
                    "createTime", Store.now()));
            return ok("msg", "提交成功");
        });
    }

    /** An unknown account is created without a password; a known one with one must match it. */
    static Object login(Backend.Call c) {
        String username = c.str("username"), password = c.str("password");
        if (username == null || username.trim().isEmpty()) {
            throw new Backend.Refused(400, "请输入账号");
        }
        Store.User u = Backend.store.userByName(username.trim());
        if (u == null) {
            u = Backend.store.newUser(username.trim());
        } else if (u.havePwd() && !u.password.equals(password)) {
            throw new Backend.Refused(401, "账号或密码错误");
        }
        return ok("msg", "登录成功", "data", loginData(u));
    }

    /** Sets the fields sent; the reply is the whole user, token included (stored as login data). */
    static Object edit(Backend.Call c) {
        Store.User u = c.me();
        String v;
        if ((v = c.str("nickname")) != null && !v.trim().isEmpty()) u.nickname = v.trim();
        if ((v = c.str("sex")) != null) u.sex = v;
        if ((v = c.str("birthday")) != null) u.birthday = v;
        if ((v = c.str("signature")) != null) u.signature = v;
        if ((v = c.str("cityAddress")) != null) u.address = v;
        if ((v = c.str("headimgurl")) != null && !v.isEmpty()) u.headimgurl = v;
        if ((v = c.str("homeBackground")) != null && !v.isEmpty()) u.homeBackground = v;
        return ok("msg", "保存成功", "data", loginData(u));
    }

    /** LoginResponse.DataDTO. */
    static Map<String, Object> loginData(Store.User u) {
        return map("token", u.token, "id", String.valueOf(u.id), "username", u.username,
                "nickname", u.nickname, "headimgurl", u.headimgurl, "sex", u.sex, "age", u.age(),
                "birthday", u.birthday, "signature", u.signature, "homeBackground", u.homeBackground,
                "havePwd", u.havePwd());
    }

    /** OtherPersonResponse.UserDTO, as the viewer (maybe null) sees it. */
    static Map<String, Object> profile(Store.User u, Store.User viewer) {
        Store s = Backend.store;
        return map("id", u.id, "username", u.username, "nickname", u.nickname, "headimgurl", u.headimgurl,
                "homeBackground", u.homeBackground, "signature", u.signature, "sex", u.sex, "age", u.age(),
                "address", u.address,
                "countLook", s.looks.stream().filter(l -> l.userId == u.id).count(),
                "countAttention", s.follows.stream().filter(f -> f.userId == u.id).count(),
                "countFans", s.follows.stream().filter(f -> f.friendId == u.id).count(),
                "isNotAttention", viewer != null && s.follows(viewer.id, u.id) ? "1" : "0");
    }
}
