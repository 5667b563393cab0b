package com.talrodor.anquantaida.server;

import com.google.gson.JsonElement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.talrodor.anquantaida.server.Store.bool;
import static com.talrodor.anquantaida.server.Store.map;
import static com.talrodor.anquantaida.server.Store.num;
import static com.talrodor.anquantaida.server.Store.str;
import static com.talrodor.anquantaida.server.Store.text;

/**
 * Stand-in for the app's backend (test code): the entry and account endpoints:
 * logins (password, SMS code, one-key token, WeChat, guest), image captcha and SMS codes, register
 * and phone binding, find/reset/change password, the member's classes and enterprise identities,
 * face-check switches, version check, advertisement, login/online-time/logout reports.
 *
 * Tables (seed.json): users (memberId, mobile, password as the app sends it: plain, idNumber,
 * memberName, nickName, portrait, userType 0 class student / 1 online / 2 enterprise employee,
 * openid of a bound WeChat account, token of the current login, pwdKey), classes, classStudents
 * (classStuId, memberId, classId, memberRole ...), depts, deptEmps (deptEmpId, memberId, deptId,
 * onlineStatus ...), captchas (ip, code), smsCodes (mobile, code, checkType, used), oneKeyTokens
 * (loginToken, mobile), loginLogs, logoutLogs, onlineLogs, advertisements; appVersion (an object).
 * The static helpers below build the app's UserInfoEntity beans; other areas may use them.
 */
public class AccountArea implements Area {

    @Override
    public void register(Routes r) {
        // ---- captcha and SMS codes ----
        r.on("activity/dataVisualization.do", (rq, db) -> {
            String ip = rq.param("ip", "");
            String code = db.digits(4);
            db.delete("captchas", "ip", ip);
            db.insert("captchas", map("ip", ip, "code", code));
            return Reply.bytes("image/png", captchaPng(code));
        });
        r.on("activity/checkCodeNew.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            if (!isMobile(mobile)) return Reply.fail("请输入正确的手机号码");
            String ip = rq.param("ip", "");
            Map<String, Object> captcha = db.find("captchas", "ip", ip);
            if (captcha == null || !str(captcha, "code").equalsIgnoreCase(rq.param("codecode", ""))) {
                return Reply.fail("图片验证码错误");
            }
            db.delete("captchas", "ip", ip); // one use only
            sendSms(db, mobile, rq.param("checkType", "0"));
            return Reply.ok(ip, "验证码已发送");
        });
        r.on("weChat/checkCode.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            if (!isMobile(mobile)) return Reply.fail("请输入正确的手机号码");
            sendSms(db, mobile, "wx");
            return Reply.ok("验证码已发送", "验证码已发送");
        });
        // register: asks for the SMS code that user/bind.do then checks
        r.on("user/getCode.do", (rq, db) -> {
            String idCard = rq.param("idCard");
            String mobile = rq.param("mobile");
            if (!isId(idCard)) return Reply.fail("请输入正确的身份证号");
            if (!isMobile(mobile)) return Reply.fail("请输入正确的手机号码");
            if (db.find("users", "mobile", mobile) != null) return Reply.fail("该手机号已注册，请直接登录");
            Map<String, Object> holder = db.find("users", "idNumber", idCard.toUpperCase());
            if (holder != null) return Reply.fail("该身份证号已绑定其他手机号");
            sendSms(db, mobile, "register");
            return Reply.ok("验证码已发送", "验证码已发送");
        });

        // ---- logins ----
        r.on("user/loginByPassword.do", (rq, db) -> {
            Map<String, Object> u = byAccount(db, rq.param("userName"));
            if (u == null) return Reply.fail("该账号未注册");
            if (str(u, "password") == null || !str(u, "password").equals(rq.param("password"))) return Reply.fail("账号或密码错误");
            return Reply.ok(shortLogin(db, u), "登录成功");
        });
        r.on("user/pwdLogin.do", (rq, db) -> {
            Map<String, Object> u;
            if (rq.has("username")) {
                u = byAccount(db, rq.param("username"));
                if (u == null) return Reply.fail("该账号未注册");
                if (str(u, "password") == null || !str(u, "password").equals(rq.param("password"))) return Reply.fail("账号或密码错误");
            } else {
                // login of a member whose WeChat account is bound (LoginOrRegisterPresnter.login)
                u = db.find("users", "memberId", rq.param("memberId"));
                if (u == null || str(u, "openid") == null) return Reply.fail("该微信未绑定账号");
            }
            return Reply.ok(userInfo(db, u, null), "登录成功");
        });
        r.on("user/loginByMobile.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
            Map<String, Object> u = db.find("users", "mobile", mobile);
            if (u == null) return Reply.fail("该手机号未注册，请先注册");
            return Reply.ok(shortLogin(db, u), "登录成功");
        });
        r.on("user/login.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
            Map<String, Object> u = db.find("users", "mobile", mobile);
            if (u == null) return Reply.fail("该手机号未注册，请先注册");
            return Reply.ok(userInfo(db, u, rq.param("classStuId")), "登录成功");
        });
        r.on("user/loginByTokenAqtd.do", (rq, db) -> {
            Map<String, Object> t = db.find("oneKeyTokens", "loginToken", rq.param("loginToken"));
            Map<String, Object> u = t == null ? null : db.find("users", "mobile", str(t, "mobile"));
            if (u == null) return Reply.fail("一键登录失败，请使用其他方式登录");
            db.rows("oneKeyTokens").remove(t);
            return Reply.ok(shortLogin(db, u), "登录成功");
        });
        // guest: a new trial member in the experience class (or the guest's own class again)
        r.on("user/experienceLogin.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> u = cs == null ? null : db.find("users", "memberId", str(cs, "memberId"));
            if (u == null || !bool(u, "guest")) {
                Map<String, Object> cls = null;
                for (Map<String, Object> c : db.rows("classes")) if (bool(c, "experience")) cls = c;
                if (cls == null) return Reply.fail("暂无体验班级");
                u = db.insert("users", map("memberId", db.newUuid(), "mobile", "", "password", null, "idNumber", "",
                        "memberName", "体验用户", "nickName", "体验用户" + db.digits(4), "portrait", "", "sex", 3,
                        "userType", 0, "openid", "", "guest", true, "token", ""));
                u.remove("id");
                cs = db.insert("classStudents", map("classStuId", db.nextId("classStudents", "classStuId"),
                        "memberId", u.get("memberId"), "classId", cls.get("classId"), "memberRole", 0,
                        "lessonProgress", 0, "netTheoryAlreadyHour", 0.0));
                cs.remove("id");
            }
            return Reply.ok(userInfo(db, u, str(cs, "classStuId")), "登录成功");
        });

        // ---- WeChat ----
        // isBind true tells the app to open the bind-phone screen: the openid has no member yet.
        r.on("weChat/getInfo.do", (rq, db) -> {
            String openid = rq.param("openid");
            if (openid == null) return Reply.fail("微信授权失败");
            Map<String, Object> u = db.find("users", "openid", openid);
            return map("memberId", u == null ? "" : u.get("memberId"), "openid", openid, "isBind", u == null);
        });
        r.on("weChat/bindStatus.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            boolean bound = str(u, "openid") != null;
            return map("bindStatus", bound, "nickName", bound ? u.get("wxNickName") : "", "headImgUrl", "",
                    "memberId", bound ? u.get("memberId") : "", "openid", bound ? u.get("openid") : "");
        });
        // type 0 binds openid to the member (by memberId, or by the SMS-checked mobile, creating the
        // member when the phone is new); type 1 unbinds. Answers the member id.
        r.on("weChat/bind.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (rq.intParam("type", 0) == 1) {
                if (u == null) return Reply.needLogin();
                if (str(u, "openid") == null) return Reply.fail("未绑定微信");
                u.put("openid", "");
                u.put("wxNickName", "");
                return Reply.ok(str(u, "memberId"), "解绑成功");
            }
            String openid = rq.param("openid");
            if (openid == null) return Reply.fail("微信授权失败");
            Map<String, Object> other = db.find("users", "openid", openid);
            if (u == null) {
                String mobile = rq.param("mobile");
                if (!isMobile(mobile)) return Reply.fail("请输入正确的手机号码");
                if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
                u = db.find("users", "mobile", mobile);
                if (u == null) u = newMember(db, mobile, "");
            }
            if (other != null && other != u) return Reply.fail("该微信已绑定其他账号");
            u.put("openid", openid);
            return Reply.ok(str(u, "memberId"), "绑定成功");
        });

        // ---- register, phone, password ----
        // completes a registration (or binds a phone to a signed-in member): checks the SMS code
        r.on("user/bind.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            String idCard = rq.param("idCard", "");
            if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
            Map<String, Object> owner = db.find("users", "mobile", mobile);
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) {
                if (owner != null) return Reply.fail("该手机号已注册，请直接登录");
                if (!isId(idCard)) return Reply.fail("请输入正确的身份证号");
                u = newMember(db, mobile, idCard.toUpperCase());
            } else {
                if (owner != null && owner != u) return Reply.fail("该手机号已绑定其他账号");
                u.put("mobile", mobile);
                if (isId(idCard)) u.put("idNumber", idCard.toUpperCase());
            }
            String key = db.newUuid();
            u.put("pwdKey", key);
            return Reply.ok(map("memberId", u.get("memberId"), "pwdKey", key), "绑定成功");
        });
        r.on("user/modifyMobile.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            String mobile = rq.param("mobile");
            if (!isMobile(mobile)) return Reply.fail("请输入正确的手机号码");
            Map<String, Object> owner = db.find("users", "mobile", mobile);
            if (owner != null && owner != u) return Reply.fail("该手机号已绑定其他账号");
            if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
            u.put("mobile", mobile);
            return Reply.ok("修改成功", "修改成功");
        });
        // find password: the SMS code for the phone gives the member and a key for modifyPassword
        r.on("user/checkPwdCode.do", (rq, db) -> {
            String mobile = rq.param("mobile");
            Map<String, Object> u = db.find("users", "mobile", mobile);
            if (u == null) return Reply.fail("该手机号未注册");
            if (!checkSms(db, mobile, rq.param("checkCode"))) return Reply.fail("验证码错误或已失效");
            String key = db.newUuid();
            u.put("pwdKey", key);
            return Reply.ok(map("memberId", u.get("memberId"), "pwdKey", key), "验证成功");
        });
        // 验证原密码: the member's present password gives a key for modifyPassword
        r.on("user/savePassword.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            if (str(u, "password") == null || !str(u, "password").equals(rq.param("password"))) return Reply.fail("原密码错误");
            String key = db.newUuid();
            u.put("pwdKey", key);
            return Reply.ok(key, "验证成功");
        });
        // 修改密码: needs the key from checkPwdCode / savePassword / bind; the key is used up.
        // Without a signed-in member (forgot password, register) the key alone names the member.
        r.on("user/modifyPassword.do", (rq, db) -> {
            Map<String, Object> u = rq.has("memberId") ? db.find("users", "memberId", rq.param("memberId"))
                    : rq.has("pwdKey") ? db.find("users", "pwdKey", rq.param("pwdKey")) : null;
            if (u == null) return rq.has("memberId") ? Reply.needLogin() : Reply.fail("验证已失效，请重新验证");
            if (str(u, "pwdKey") == null || !str(u, "pwdKey").equals(rq.param("pwdKey"))) return Reply.fail("验证已失效，请重新验证");
            String pwd = rq.param("password", "");
            if (pwd.length() < 6) return Reply.fail("密码至少6位");
            u.put("password", pwd);
            u.put("pwdKey", "");
            return Reply.ok("密码修改成功", "密码修改成功");
        });
        // 设置密码: of the member (by memberId; a given mobile must be the member's)
        r.on("user/setPassword.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            if (rq.has("mobile") && !rq.param("mobile").equals(str(u, "mobile"))) return Reply.fail("手机号与账号不符");
            String pwd = rq.param("password", "");
            if (pwd.length() < 6) return Reply.fail("密码至少6位");
            u.put("password", pwd);
            return Reply.ok("密码设置成功", "密码设置成功");
        });

        // ---- classes and enterprise identities ----
        r.on("tj/findByTrainClassStudent.do", (rq, db) -> {
            Map<String, Object> u = rq.has("memberId") ? db.find("users", "memberId", rq.param("memberId"))
                    : db.find("users", "mobile", rq.param("mobile"));
            if (u == null) return Reply.needLogin();
            boolean tj = "true".equals(rq.param("tjInterprise"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cs : db.where("classStudents", "memberId", u.get("memberId"))) {
                Map<String, Object> c = db.find("classes", "classId", cs.get("classId"));
                if (c != null && bool(c, "tjInterprise") == tj) out.add(userBean(db, u, cs));
            }
            return out;
        });
        r.on("tj/findByStudentChangeData.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            boolean tj = "true".equals(rq.param("tjInterprise"));
            int type = rq.intParam("userType", 0);
            Object token = u.get("token"); // a lookup, not a login: the member's token stays
            Map<String, Object> info = userInfo(db, u, null);
            u.put("token", token);
            info.put("token", token);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> cs : db.where("classStudents", "memberId", u.get("memberId"))) {
                Map<String, Object> c = db.find("classes", "classId", cs.get("classId"));
                if (c != null && bool(c, "tjInterprise") == tj) users.add(userBean(db, u, cs));
            }
            if (type != 0 && users.isEmpty()) users.add(memberBean(u));
            info.put("user", users);
            info.put("userType", type == 2 ? 2 : num(u, "userType") == 2 ? 0 : num(u, "userType"));
            return info;
        });
        r.on("tj/findByTrainDeptEmp.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            return empBeans(db, u);
        });
        r.on("face/checkIn.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> c = cs == null ? null : db.find("classes", "classId", cs.get("classId"));
            if (c == null) return Reply.fail("班级不存在");
            return map("faceCheckInAreaSwitch", bool(c, "faceCheckInAreaSwitch"),
                    "isLoginFacePhoto", bool(c, "isLoginFacePhoto"), "face_switch", bool(c, "face_switch"));
        });

        // ---- background reports, version, advertisement ----
        // a login report with a token other than the member's current one (a later login elsewhere)
        // is refused with 10002, which the app shows as the login prompt
        r.on("logon/saveLogin.do", (rq, db) -> {
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (rq.has("memberId") && (u == null || !tokenMatches(u, rq.param("token")))) {
                return Reply.status(Reply.NEED_LOGIN, "您的登录已失效，请重新登录", null);
            }
            Map<String, Object> row = new java.util.LinkedHashMap<>(rq.paramMap());
            row.put("time", new Date().getTime());
            db.insert("loginLogs", row);
            return Reply.ok("保存成功", "保存成功");
        });
        r.on("logon/log.do", (rq, db) -> {
            Map<String, Object> row = new java.util.LinkedHashMap<>(rq.paramMap());
            row.put("time", new Date().getTime());
            db.insert("logoutLogs", row);
            Map<String, Object> u = db.find("users", "memberId", rq.param("memberId"));
            if (u != null) u.put("token", "");
            return 1;
        });
        r.on("user/onlineLog.do", (rq, db) -> {
            JsonElement body = rq.json();
            if (body == null || !body.isJsonArray()) return Reply.fail("数据格式错误");
            int n = 0;
            for (JsonElement e : body.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                Map<String, Object> row = map(
                        "memberId", text(e, "memberId"), "deptEmpId", text(e, "deptEmpId"),
                        "onlineDuration", text(e, "onlineDuration"), "time", new Date().getTime());
                db.insert("onlineLogs", row);
                n++;
            }
            return Reply.ok("保存成功" + n + "条", "保存成功");
        });
        r.on("system/code/version.do", (rq, db) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> latest = (Map<String, Object>) db.value("appVersion");
            boolean newer = compareVersions(str(latest, "version"), rq.param("version")) > 0;
            return map("status", newer ? num(latest, "status") : 0, "version", latest.get("version"),
                    "updateContent", latest.get("updateContent"), "updateURL", latest.get("updateURL"),
                    "privacyPolicyDate", latest.get("privacyPolicyDate"));
        });
        // the advertisement for this system, aimed at the caller's class or enterprise or at all
        r.on("advertise/code/getAdvertise.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> de = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            for (Map<String, Object> ad : db.where("advertisements", "systemCode", rq.param("systemCode"))) {
                boolean forClass = str(ad, "classId") == null || (cs != null && Store.same(ad.get("classId"), cs.get("classId")));
                boolean forDept = str(ad, "deptId") == null || (de != null && Store.same(ad.get("deptId"), de.get("deptId")));
                if (forClass && forDept) return Store.pick(ad, "id", "advertiseDuration", "advertiseContent", "advertiseName",
                        "advertiseType", "advertiseImg", "tel", "detailsPage", "advertiseMode");
            }
            return Reply.fail("暂无广告");
        });
    }

    // ---- helpers other areas may use ----

    /** The member with this id, or null. */
    public static Map<String, Object> member(Store db, String memberId) {
        return memberId == null || memberId.isEmpty() ? null : db.find("users", "memberId", memberId);
    }

    /** The caller: the member the request names (memberId), else the one whose login token the Authorization header carries. */
    public static Map<String, Object> caller(Store db, Request rq) {
        if (rq.has("memberId")) return member(db, rq.param("memberId"));
        String token = rq.header("Authorization");
        return token == null || token.isEmpty() ? null : db.find("users", "token", token);
    }

    /** The app's UserInfoEntity.UserBean for one class of a member: class fields, then the class-student row, then the member. */
    public static Map<String, Object> userBean(Store db, Map<String, Object> u, Map<String, Object> cs) {
        Map<String, Object> c = db.find("classes", "classId", cs.get("classId"));
        Map<String, Object> b = new java.util.LinkedHashMap<>();
        if (c != null) b.putAll(c);
        b.putAll(cs);
        b.remove("id");
        b.remove("experience");
        b.remove("tjInterprise");
        b.put("memberId", u.get("memberId"));
        b.put("memberName", u.get("memberName"));
        b.put("nickName", u.get("nickName"));
        b.put("portrait", u.get("portrait"));
        b.put("isMoniter", num(cs, "memberRole") == 3);
        return b;
    }

    /** A UserBean of the member alone (no class), for online members and employees without a class. */
    public static Map<String, Object> memberBean(Map<String, Object> u) {
        return map("classStuId", "", "memberId", u.get("memberId"), "memberName", u.get("memberName"),
                "nickName", u.get("nickName"), "portrait", u.get("portrait"), "isShowExam", "0", "isHumanSociety", "0");
    }

    /** The app's UserInfoEntity.EmpBean list of a member: the enterprise identities, the online one first. */
    public static List<Map<String, Object>> empBeans(Store db, Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : db.where("deptEmps", "memberId", u.get("memberId"))) {
            Map<String, Object> d = db.find("depts", "deptId", e.get("deptId"));
            Map<String, Object> b = new java.util.LinkedHashMap<>();
            if (d != null) b.putAll(Store.pick(d, "deptId", "deptName", "deptIndoName", "industry", "industryName"));
            b.putAll(Store.pick(e, "deptEmpId", "memberId", "deptId", "stuName", "status", "onlineStatus", "expireDate"));
            b.put("phone", u.get("mobile"));
            b.put("nickName", u.get("nickName"));
            b.put("portrait", u.get("portrait"));
            if (num(e, "onlineStatus") == 1) out.add(0, b); else out.add(b);
        }
        return out;
    }

    /** Logs the member in (a fresh token) and answers UserInfoEntity: all classes, or just classStuId's. */
    static Map<String, Object> userInfo(Store db, Map<String, Object> u, String classStuId) {
        String token = newToken(db, u);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> cs : db.where("classStudents", "memberId", u.get("memberId"))) {
            if (classStuId == null || classStuId.isEmpty() || Store.same(cs.get("classStuId"), classStuId)) users.add(userBean(db, u, cs));
        }
        List<Map<String, Object>> emps = empBeans(db, u);
        int type = (int) num(u, "userType");
        if (type != 0 && users.isEmpty()) users.add(memberBean(u));
        return map("token", token, "userType", type, "user", users, "emp", emps);
    }

    /** Logs the member in and answers LoginByPasswordEntity. */
    static Map<String, Object> shortLogin(Store db, Map<String, Object> u) {
        String token = newToken(db, u);
        return map("memberId", u.get("memberId"), "userType", num(u, "userType"), "token", token, "mobile", u.get("mobile"));
    }

    private static String newToken(Store db, Map<String, Object> u) {
        String token = "Bearer " + db.newUuid();
        u.put("token", token);
        return token;
    }

    /** A member without a current login (none since the seed or since logout) accepts any token. */
    private static boolean tokenMatches(Map<String, Object> u, String token) {
        return str(u, "token") == null || str(u, "token").equals(token);
    }

    private static Map<String, Object> newMember(Store db, String mobile, String idNumber) {
        Map<String, Object> u = map("memberId", db.newUuid(), "mobile", mobile, "password", null, "idNumber", idNumber,
                "memberName", "", "nickName", "用户" + mobile.substring(mobile.length() - 4), "portrait", "", "sex", 3,
                "userType", 1, "openid", "", "wxNickName", "", "token", "");
        db.rows("users").add(u);
        return u;
    }

    /** Phone number or ID number (case of the X ignored). */
    private static Map<String, Object> byAccount(Store db, String account) {
        if (account == null || account.isEmpty()) return null;
        Map<String, Object> u = db.find("users", "mobile", account);
        return u != null ? u : db.find("users", "idNumber", account.toUpperCase());
    }

    /** Makes a 6-digit code for the phone and keeps it (the SMS itself is not sent anywhere). */
    private static void sendSms(Store db, String mobile, String checkType) {
        for (Map<String, Object> s : db.where("smsCodes", "mobile", mobile)) s.put("used", true);
        db.insert("smsCodes", map("mobile", mobile, "code", db.digits(6), "checkType", checkType, "used", false,
                "time", new Date().getTime()));
    }

    /** True when code is the phone's latest unused code; the code is then used up. */
    private static boolean checkSms(Store db, String mobile, String code) {
        if (mobile == null || code == null || code.isEmpty()) return false;
        for (Map<String, Object> s : db.where("smsCodes", "mobile", mobile)) {
            if (!bool(s, "used") && code.equals(str(s, "code"))) {
                s.put("used", true);
                return true;
            }
        }
        return false;
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1[0-9]{10}");
    }

    /** The same rule as the app's AppUtils.isId: 15 digits, or 17 digits and a check character. */
    private static boolean isId(String id) {
        if (id == null) return false;
        if (id.matches("[0-9]{15}")) return true;
        if (!id.matches("[0-9]{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String check = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == check.charAt(sum % 11);
    }

    /** Dotted versions compared number by number; a missing or unreadable part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? leadingInt(x[i]) : 0;
            int q = i < y.length ? leadingInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int leadingInt(String s) {
        int n = 0;
        for (char ch : s.toCharArray()) {
            if (ch < '0' || ch > '9') break;
            n = n * 10 + (ch - '0');
        }
        return n;
    }

    // ---- captcha picture: the code's digits as seven-segment figures, a grey PNG ----

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] captchaPng(String code) throws IOException {
        int w = 24 * code.length() + 8, h = 40;
        byte[][] px = new byte[h][w];
        for (byte[] row : px) java.util.Arrays.fill(row, (byte) 0xF0);
        for (int i = 0; i < code.length(); i++) {
            int seg = SEGMENTS[code.charAt(i) - '0'];
            int x = 6 + i * 24, y = 5, len = 12, t = 3;
            if ((seg & 1) != 0) box(px, x, y, len + t, t);                 // a
            if ((seg & 2) != 0) box(px, x + len, y, t, len + t);           // b
            if ((seg & 4) != 0) box(px, x + len, y + len, t, len + t);     // c
            if ((seg & 8) != 0) box(px, x, y + 2 * len, len + t, t);       // d
            if ((seg & 16) != 0) box(px, x, y + len, t, len + t);          // e
            if ((seg & 32) != 0) box(px, x, y, t, len + t);                // f
            if ((seg & 64) != 0) box(px, x, y + len, len + t, t);          // g
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (byte[] row : px) {
            raw.write(0);
            raw.write(row);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 0, 0, 0, 0}); // 8-bit greyscale
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void box(byte[][] px, int x, int y, int w, int h) {
        for (int j = y; j < y + h && j < px.length; j++)
            for (int i = x; i < x + w && i < px[j].length; i++) px[j][i] = 0x30;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
