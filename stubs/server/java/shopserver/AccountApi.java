package shopserver;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import shopserver.Store.Captcha;
import shopserver.Store.Mark;
import shopserver.Store.OrderMessage;
import shopserver.Store.SysMessage;
import shopserver.Store.User;

/**
 * Stand-in for the app's own server: accounts (SMS codes, login by code/password/WeChat, passwords,
 * phone binding, profile, avatar upload), daily sign-in and points, system and order messages.
 */
class AccountApi {

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("POST", "captcha/sms/sendSms", r -> {
            String phone = r.need("phone", "请输入手机号");
            Req.check(phone.matches("\\d{5,15}"), "手机号格式不正确");
            Captcha c = new Captcha();
            c.id = st.id("CP");
            c.phone = phone;
            c.areaCode = area(r.param("areaCode"));
            c.code = String.format("%06d", new java.security.SecureRandom().nextInt(1000000));
            c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
            st.captchas.add(c);
            st.lastSms.put(phone, c);
            System.out.println("[shopserver] SMS to +" + c.areaCode + " " + phone + ": 验证码 " + c.code);
            return Store.map("id", c.id);
        });

        s.route("POST", "captcha/sms/verifyCaptcha", r -> {
            JsonObject b = r.json();
            Captcha c = code(st, Req.str(b, "id"), null, null, Req.str(b, "inputCode"));
            c.verifiedAt = System.currentTimeMillis();
            return "验证成功";
        });

        s.route("POST", "system/login/user/login", r -> {
            JsonObject b = r.json();
            String phone = Req.str(b, "loginName");
            Req.check(phone != null && !phone.isEmpty(), "请输入手机号");
            String area = area(Req.str(b, "areaCode"));
            String password = Req.str(b, "password");
            User u = byPhone(st, phone, area);
            if (password != null && !password.isEmpty()) {
                Req.check(u != null, "该手机号未注册");
                Req.check(u.password != null, "该账号未设置密码,请使用验证码登录");
                Req.check(u.password.equals(Store.hash(password)), "手机号或密码错误");
            } else {
                code(st, Req.str(b, "captchaId"), phone, area, Req.str(b, "captchaCode"));
                if (u == null) {
                    u = newUser(st);
                    u.phone = phone;
                    u.areaCode = area;
                    u.countryCode = Req.str(b, "countryCode");
                }
            }
            return token(st, u);
        });

        s.route("POST", "system/login/user/callOpenId", r -> {
            String openId = r.need("openId", "微信授权失败");
            Req.check(openId.equals(st.wxTokens.get(r.param("access_token"))), "微信授权失败");
            User u = Store.first(st.users, x -> openId.equals(x.openId));
            if (u == null) {
                u = newUser(st);
                u.openId = openId;
                u.name = "微信用户";
            }
            return token(st, u);
        });

        // Proves the phone with a code and hands back a token for it (the next step sets the password).
        s.route("PUT", "system/login/user/updatePassword", r -> {
            JsonObject b = r.json();
            String phone = Req.str(b, "loginName");
            Req.check(phone != null && !phone.isEmpty(), "请输入手机号");
            String area = area(Req.str(b, "areaCode"));
            code(st, Req.str(b, "captchaId"), phone, area, Req.str(b, "captchaCode"));
            User u = byPhone(st, phone, area);
            Req.check(u != null, "该手机号未注册");
            return token(st, u);
        });

        s.route("PUT", "system/user/updatePw", r -> {
            User u = r.user();
            String pw = r.need("newPw", "请输入密码");
            Req.check(pw.equals(r.param("rePw")), "两次输入的密码不相同");
            u.password = Store.hash(pw);
            return "设置成功";
        });

        s.route("PUT", "system/login/user/bandPhone", r -> {
            User u = r.user();
            JsonObject b = r.json();
            String phone = Req.str(b, "loginName");
            Req.check(phone != null && !phone.isEmpty(), "请输入手机号");
            String area = area(Req.str(b, "areaCode"));
            code(st, Req.str(b, "captchaId"), phone, area, Req.str(b, "captchaCode"));
            User other = byPhone(st, phone, area);
            Req.check(other == null || other == u, "该手机号已绑定其他账号");
            u.phone = phone;
            u.areaCode = area;
            u.countryCode = Req.str(b, "countryCode");
            return token(st, u);
        });

        s.route("GET", "system/user/getById", r -> st.userMap(r.user()));

        s.route("PUT", "system/user/update", r -> {
            User u = r.user();
            JsonObject b = r.json();
            Req.check(u.id.equals(Req.str(b, "userId")), "用户信息不匹配");
            String name = Req.str(b, "name"), headImg = Req.str(b, "headImg"), isSex = Req.str(b, "isSex"),
                    birthday = Req.str(b, "birthday"), phone = Req.str(b, "phone");
            if (name != null) {
                Req.check(!name.isEmpty() && name.length() <= 20, "昵称长度为1-20个字");
                u.name = name;
            }
            if (headImg != null) {
                u.headImg = headImg;
            }
            if (isSex != null) {
                Req.check(isSex.matches("ENABLE|DISABLE|DELETE"), "性别不正确");
                u.isSex = isSex;
            }
            if (birthday != null) {
                try {
                    Req.check(!Store.time(birthday).toLocalDate().isAfter(LocalDate.now()), "生日不能晚于今天");
                } catch (java.time.format.DateTimeParseException e) {
                    Req.check(false, "生日格式不正确");
                }
                u.birthday = birthday;
            }
            if (phone != null) {
                // the new phone was bound (and proven) by bandPhone just before
                Req.check(phone.equals(u.phone), "请先验证新手机号");
            }
            return "修改成功";
        });

        s.route("POST", "system/upload/upImg", r -> {
            Req.check(r.fileBytes != null && r.fileBytes.length > 0, "请选择图片");
            Req.check(r.fileBytes.length <= 5 * 1024 * 1024, "图片不能超过5M");
            String ext = r.fileName == null ? "" : r.fileName.replaceAll(".*\\.", "").toLowerCase();
            Req.check(ext.matches("jpg|jpeg|png|gif|webp"), "只能上传图片");
            String name = UUID.randomUUID().toString().replace("-", "") + "." + ext;
            Files.write(s.uploads.resolve(name), r.fileBytes);
            return "upload/" + name;
        });

        // ---- daily sign-in: points = min(signMax, streak) ----
        s.route("PUT", "system/sign/sign", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now();
            Req.check(!today.toString().equals(u.lastSign), "今天已经签到过了");
            u.continuous = today.minusDays(1).toString().equals(u.lastSign) ? u.continuous + 1 : 1;
            u.lastSign = today.toString();
            int points = Math.min(st.settings.signMax, u.continuous);
            u.lastScore += points;
            u.score += points;
            st.mark(st.signs, u.id, 0, "签到");
            st.mark(st.points, u.id, points, "签到");
            return points;
        });

        s.route("GET", "system/sign/getByUser", r -> {
            User u = r.user();
            String monday = Store.at(LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay());
            return st.signs.stream().filter(m -> m.userId.equals(u.id) && m.createTime.compareTo(monday) >= 0)
                    .map(m -> Store.map("createTime", m.createTime)).collect(Collectors.toList());
        });

        s.route("GET", "system/sign/getByUserItem", r -> {
            User u = r.user();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Mark m : Store.newestFirst(st.points, m -> m.userId.equals(u.id))) {
                items.add(Store.map("createTime", m.createTime, "pointNum", m.pointNum, "sourcePoint", m.sourcePoint));
            }
            return Store.map("lastScore", u.lastScore, "score", u.score, "usedScore", u.usedScore, "pointItemPos", items);
        });

        // ---- system messages (for one user or everyone; read/deleted per user) ----
        s.route("GET", "system/sysMessage/getByUser", r -> {
            User u = r.user();
            return Store.newestFirst(st.systemMessages, m -> Store.visible(m, u)).stream()
                    .map(m -> sysMap(m, u)).collect(Collectors.toList());
        });

        s.route("GET", "system/sysMessage/getByUserMessage", r -> {
            User u = r.user();
            SysMessage m = sys(st, r.param("message_id"), u);
            m.readBy.add(u.id);
            return sysMap(m, u);
        });

        s.route("DELETE", "system/sysMessage/deleteByUser", r -> {
            User u = r.user();
            for (String id : Store.ids(r.need("id", "未选择消息"))) {
                sys(st, id, u).deletedBy.add(u.id);
            }
            return "删除成功";
        });

        // ---- order messages ----
        s.route("GET", "system/orderMessage/getList", r -> {
            User u = r.user();
            return Store.newestFirst(st.orderMessages, m -> m.userId.equals(u.id)).stream()
                    .map(m -> Store.map("id", m.id, "title", m.title, "content", m.content, "createTime", m.createTime,
                            "readIs", m.readIs)).collect(Collectors.toList());
        });

        s.route("GET", "system/orderMessage/get", r -> {
            User u = r.user();
            OrderMessage m = orderMessage(st, r.param("id"), u);
            m.readIs = "ENABLE";
            Store.Order o = m.orderId == null ? null : st.order(m.orderId);
            Store.Spell sp = m.spellId == null ? null : st.spell(m.spellId);
            return Store.map("id", m.id, "title", m.title, "content", m.content, "aimsImg", m.aimsImg,
                    "orderId", m.orderId, "orderStatus", o == null ? null : o.orderStatus, "spellId", m.spellId,
                    "spellStatus", sp == null ? "" : sp.status, "createTime", m.createTime, "readIs", m.readIs);
        });

        s.route("DELETE", "system/orderMessage/delete", r -> {
            User u = r.user();
            List<String> ids = Store.ids(r.need("id", "未选择消息"));
            for (String id : ids) {
                orderMessage(st, id, u);
            }
            st.orderMessages.removeIf(m -> ids.contains(m.id));
            return "删除成功";
        });
    }

    static String area(String areaCode) {
        return areaCode == null ? null : areaCode.replace("+", "").trim();
    }

    static User byPhone(Store st, String phone, String area) {
        return Store.first(st.users, u -> phone.equals(u.phone) && (area == null || area.equals(u.areaCode)));
    }

    /** Checks an SMS code (for that phone when given) and uses it up. */
    static Captcha code(Store st, String captchaId, String phone, String area, String code) {
        Req.check(captchaId != null && !captchaId.isEmpty(), "请获取验证码");
        Req.check(code != null && !code.isEmpty(), "请输入验证码");
        Captcha c = Store.first(st.captchas, x -> x.id.equals(captchaId));
        Req.check(c != null, "请获取验证码");
        Req.check(phone == null || (c.phone.equals(phone) && (area == null || area.equals(c.areaCode))), "验证码与手机号不匹配");
        Req.check(!c.used, "验证码已使用,请重新获取");
        Req.check(c.expires > System.currentTimeMillis(), "验证码已过期,请重新获取");
        Req.check(c.code.equals(code), "验证码错误");
        c.used = true;
        return c;
    }

    static User newUser(Store st) {
        User u = new User();
        u.id = st.id("US");
        u.name = "";
        u.phone = "";
        u.headImg = "img/avatar/default.png";
        u.isSex = "DISABLE";
        st.users.add(u);
        return u;
    }

    static String token(Store st, User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(t, u.id);
        return t;
    }

    private static SysMessage sys(Store st, String id, User u) {
        SysMessage m = Store.first(st.systemMessages, x -> x.id.equals(id) && Store.visible(x, u));
        if (m == null) {
            throw new Req.Fail(404, "消息不存在");
        }
        return m;
    }

    private static Map<String, Object> sysMap(SysMessage m, User u) {
        return Store.map("id", m.id, "title", m.title, "content", m.content, "pushTime", m.pushTime,
                "date", m.pushTime.substring(0, 10), "read", m.readBy.contains(u.id));
    }

    private static OrderMessage orderMessage(Store st, String id, User u) {
        OrderMessage m = Store.first(st.orderMessages, x -> x.id.equals(id) && x.userId.equals(u.id));
        if (m == null) {
            throw new Req.Fail(404, "消息不存在");
        }
        return m;
    }
}
