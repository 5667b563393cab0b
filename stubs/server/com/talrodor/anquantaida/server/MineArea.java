/*
 * Registers route handlers for the member's own data: the profile with its pictures, courses,
 * collected and wrong questions, exam scores, feedback, class sign-up and account deletion, each
 * reading and changing tables of the Store passed in as db. Most handlers first look up the member
 * from the memberId parameter through AccountArea.member and answer Reply.needLogin or Reply.fail
 * when it is null. Uploaded pictures are kept as base64 rows in userImages by saveImage and served
 * back decoded by user/showImg.do at the URL that saveImage returns. The sign-up handlers share
 * registration, ownRegistration, badForm and form. Every add or edit resets auditStatus to 1, and
 * a registration with status 2 can be neither edited nor cancelled.
 */
package com.talrodor.anquantaida.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talrodor.anquantaida.server.Store.bool;
import static com.talrodor.anquantaida.server.Store.map;
import static com.talrodor.anquantaida.server.Store.num;
import static com.talrodor.anquantaida.server.Store.pick;
import static com.talrodor.anquantaida.server.Store.str;

/**
 * Stand-in for the app's backend (test code): the endpoints of the mine tab jobs: avatar,
 * nickname and profile (with uploaded pictures), real-name status, my courses, collected and wrong
 * questions, scores, feedback, class sign-up and its records, account deletion.
 *
 * Tables (seed.json): profiles (memberId, certiType/Name, nation, political, education, health,
 * workUnit, address, the ten picture paths ...), profileCodes (an object of code lists),
 * memberCourses, collections (memberId, classStuId, quesId, status 1, question fields),
 * errorQuestions (classStuId, quesId, quesType 1 single / 2 multi / 3 judge, answers, answerErrorNum),
 * examScores (classStuId, examId, examName, examScore, examStartDate, examDuration, isPass; an employee's scores are
 * EnterpriseArea's examRecords),
 * problemTypes (a list of names), feedbacks, signupClasses, classCourses, jobCodes, registrations
 * (classStuId, memberId, classId, form fields, auditStatus 1 审核中 / 2 审核通过 / 3 审核未通过,
 * returnCause), userImages (uploads, served by user/showImg.do).
 */
public class MineArea implements Area {
    /** The ten document pictures of the profile, in UserInfoPicturesAdapter's type order 1..10. */
    static final String[] PICTURES = {"idfaceImgPath", "idbackImgPath", "certiHeadImgPath", "operFaceImgPath",
            "operBackImgPath", "educateImgPath", "trainImgPath", "noAccidentImgPath", "healthImgPath", "healthBackImgPath"};
    private static final String[] AUDIT = {"", "审核中", "审核通过", "审核未通过"};

    @Override
    public void register(Routes r) {
        // ---- avatar, nickname, profile ----
        r.on("user/getPortrait.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.fail("memberId is null");
            return map("userType", num(u, "userType"), "portrait", u.get("portrait"), "nickName", u.get("nickName"));
        });
        r.on("user/findUser.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.fail("memberId is null");
            Map<String, Object> p = profile(db, u);
            // real-name status: as stored, else known when the member has a name and an id number
            Object status = u.get("authenticateStatus");
            if (status == null) status = str(u, "memberName") != null && str(u, "idNumber") != null ? 1 : 0;
            return map("certiType", u.containsKey("certiType") ? u.get("certiType") : p.get("certiType"),
                    "certiName", u.containsKey("certiName") ? u.get("certiName") : p.get("certiName"), "portrait", u.get("portrait"),
                    "memberName", u.get("memberName"), "authenticateStatus", status, "idNumber", u.get("idNumber"));
        });
        r.on("user/getUserInfo.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            Map<String, Object> p = profile(db, u);
            Map<String, Object> info = new LinkedHashMap<>(p);
            info.remove("memberId");
            info.remove("id");
            String idNo = str(u, "idNumber");
            info.put("stuName", u.get("memberName"));
            info.put("certiNo", idNo);
            info.put("sex", u.get("sex") == null ? 3 : num(u, "sex"));
            info.put("nickname", u.get("nickName"));
            info.put("portrait", u.get("portrait"));
            info.put("phone", u.get("mobile"));
            if (idNo != null && idNo.length() == 18) {
                info.put("birthDate", idNo.substring(6, 10) + "-" + idNo.substring(10, 12) + "-" + idNo.substring(12, 14));
            }
            String[] counted = {"stuName", "certiNo", "nickname", "portrait", "phone", "nationName", "politicalName",
                    "highestEducationName", "healthName", "workUnit", "address"};
            int filled = 0, all = counted.length + PICTURES.length;
            for (String f : counted) if (str(info, f) != null) filled++;
            for (String f : PICTURES) if (str(info, f) != null) filled++;
            @SuppressWarnings("unchecked")
            Map<String, Object> codes = (Map<String, Object>) db.value("profileCodes");
            Map<String, Object> out = new LinkedHashMap<>(codes);
            out.put("userInfo", info);
            out.put("template", 1);
            out.put("integrity", filled * 100 / all);
            return out;
        });
        // the profile editor: text fields and any pictures (file parts named portrait or a picture field)
        r.on("user/submitUserInfo.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            if (rq.param("nickName") != null) {
                String bad = badNickName(rq.param("nickName"));
                if (bad != null) return Reply.fail(bad);
                u.put("nickName", rq.param("nickName").trim());
            }
            Map<String, Object> p = profile(db, u);
            if (db.find("profiles", "memberId", u.get("memberId")) == null) db.insert("profiles", p);
            for (String f : new String[]{"workUnit", "address", "detailedAddress"}) {
                if (rq.param(f) != null) p.put(f, rq.param(f).trim());
            }
            for (Request.Part part : rq.files().values()) {
                String url = saveImage(rq, db, u, part);
                if ("portrait".equals(part.name)) u.put("portrait", url);
                else if (java.util.Arrays.asList(PICTURES).contains(part.name)) p.put(part.name, url);
            }
            return Reply.ok("保存成功", "保存成功");
        });
        r.on("user/submitOnlineUserInfo.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            String bad = badNickName(rq.param("nickName"));
            if (bad != null) return Reply.fail(bad);
            u.put("nickName", rq.param("nickName").trim());
            if (rq.has("name")) u.put("memberName", rq.param("name"));
            if (rq.has("portrait")) u.put("portrait", rq.param("portrait"));
            return Reply.ok("保存成功", "保存成功");
        });
        r.on("user/showImg.do", (rq, db) -> {
            Map<String, Object> img = db.find("userImages", "id", rq.param("id"));
            if (img == null) return Reply.http(404, "no image");
            return Reply.bytes(str(img, "contentType"), Base64.getDecoder().decode(str(img, "data")));
        });

        // ---- my courses: the member's classes, then the courses bought as a member ----
        r.on("course/findCourse.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.fail("memberId is null");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> cs : db.where("classStudents", "memberId", u.get("memberId"))) {
                Map<String, Object> c = db.find("classes", "classId", cs.get("classId"));
                if (c == null || bool(c, "experience")) continue;
                double done = ((Number) cs.getOrDefault("netTheoryAlreadyHour", 0.0)).doubleValue();
                double rest = c.get("surplusHour") instanceof Number ? ((Number) c.get("surplusHour")).doubleValue() : 0;
                out.add(map("memberId", u.get("memberId"), "classStuId", cs.get("classStuId"),
                        "coursePackName", c.get("className"), "type", 0, "rate", num(cs, "lessonProgress"),
                        "netTheoryShouldHour", done + rest, "netTheoryAlreadyHour", done, "validDate", c.get("trainEndDate"),
                        "isValid", today.compareTo(String.valueOf(c.get("trainEndDate"))) <= 0,
                        "course_drag_switch", bool(c, "course_drag_switch"), "teacherName", teachers(db, db.where("studyCourses", "classId", c.get("classId")))));
            }
            for (Map<String, Object> mc : db.where("memberCourses", "memberId", u.get("memberId"))) {
                Map<String, Object> m = pick(mc);
                m.remove("id");
                m.put("isValid", today.compareTo(String.valueOf(mc.get("validDate"))) <= 0);
                m.put("teacherName", teachers(db, java.util.Collections.singletonList(mc)));
                out.add(m);
            }
            return out;
        });

        // ---- collected and wrong questions ----
        r.on("question/getCollect.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("collections", "memberId", u.get("memberId"))) {
                if (!Store.same(c.get("classStuId"), rq.param("classStuId")) || !Store.same(c.get("status"), rq.param("status", "1"))) continue;
                Map<String, Object> q = question(c);
                q.put("serialNo", out.size() + 1);
                q.put("isCollection", true);
                out.add(q);
            }
            return out;
        });
        r.on("my/errorQuestions.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            List<Map<String, Object>> radios = new ArrayList<>(), multis = new ArrayList<>(), judges = new ArrayList<>();
            for (Map<String, Object> e : db.where("errorQuestions", "classStuId", rq.param("classStuId"))) {
                Map<String, Object> q = question(e);
                q.put("classStuId", e.get("classStuId"));
                q.put("answerErrorNum", num(e, "answerErrorNum"));
                List<Map<String, Object>> to = num(q, "quesType") == 1 ? radios : num(q, "quesType") == 2 ? multis : judges;
                q.put("serialNo", to.size() + 1);
                to.add(q);
            }
            return map("errorCount", radios.size() + multis.size() + judges.size(), "judgeErrorCount", judges.size(),
                    "radioErrorCount", radios.size(), "multiErrorCount", multis.size(),
                    "judges", judges, "radios", radios, "multis", multis);
        });
        r.on("my/delErrQuestion.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> e = null;
            for (Map<String, Object> row : db.where("errorQuestions", "classStuId", rq.param("classStuId"))) {
                if (Store.same(row.get("quesId"), rq.param("quesId"))) e = row;
            }
            if (e == null) return Reply.fail("该错题已移除");
            db.rows("errorQuestions").remove(e);
            return Reply.ok("移除成功", "移除成功");
        });

        // ---- scores: the member's exams in time order, the pass count and the rank in the class ----
        r.on("exam/myScore.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            List<Map<String, Object>> mine = db.where("examScores", "classStuId", rq.param("classStuId"));
            // an employee (no class student): the records of the member's enterprise exams (EnterpriseArea), minutes used
            for (Map<String, Object> x : db.filter("examRecords", e -> cs == null && Store.same(str(db.find("deptEmps", "deptEmpId", e.get("deptEmpId")), "memberId"), rq.param("memberId")))) {
                Map<String, Object> month = db.find("monthExams", "examId", x.get("examId"));
                mine.add(map("examId", x.get("examId"), "examName", month != null ? month.get("title") : str(db.find("onlineExams", "examId", x.get("examId")), "examName"),
                        "examScore", x.get("score"), "examDuration", num(x, "examDuration") / 60, "examStartDate", x.get("date"), "isPass", x.get("isPass")));
            }
            mine.sort(Comparator.comparing(e -> String.valueOf(e.get("examStartDate"))));
            int sum = 0, passed = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : mine) {
                sum += num(e, "examScore");
                if (num(e, "isPass") == 1) passed++;
                Map<String, Object> m = pick(e, "examId", "examName", "examScore", "examDuration", "examStartDate", "isPass");
                m.put("examDate", list.size() + 1);
                list.add(m);
            }
            // rank among the class by best score: 1 + classmates whose best is higher
            long best = best(db, str(cs, "classStuId"));
            int rank = 1;
            if (cs != null) {
                for (Map<String, Object> other : db.where("classStudents", "classId", cs.get("classId"))) {
                    if (!Store.same(other.get("classStuId"), cs.get("classStuId")) && best(db, str(other, "classStuId")) > best) rank++;
                }
            }
            return map("examCount", mine.size(), "passCount", passed, "avgScore", mine.isEmpty() ? 0 : sum / mine.size(),
                    "pass", passed > 0 ? 1 : 0, "passRank", mine.isEmpty() || cs == null ? 0 : rank, "myScore", list);
        });

        // ---- feedback ----
        r.on("problem/report.do", (rq, db) -> db.value("problemTypes"));
        r.on("problem/submit.do", (rq, db) -> {
            String content = rq.param("content", "").trim();
            if (content.isEmpty()) return Reply.fail("请描述您遇到的问题");
            if (content.length() > 200) return Reply.fail("问题描述不能超过200字");
            Map<String, Object> row = new LinkedHashMap<>(rq.paramMap());
            row.put("time", new Date().getTime());
            db.insert("feedbacks", row);
            return Reply.ok("提交成功", "提交成功");
        });

        // ---- class sign-up and its records ----
        r.on("tj/getRegistrableClass.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.rows("signupClasses")) {
                Map<String, Object> m = classEntity(c);
                m.put("registStatus", registration(db, str(u, "memberId"), str(c, "classId")) != null ? 2 : 1);
                out.add(m);
            }
            return out;
        });
        r.on("tj/getClassCourse.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("classCourses", "classId", rq.param("classId"))) {
                out.add(pick(c, "serialNumber", "chapterName", "classHour"));
            }
            out.sort(Comparator.comparingLong(c -> num(c, "serialNumber")));
            return out;
        });
        r.on("tj/getJobCode.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> j : db.rows("jobCodes")) out.add(pick(j, "jobCode", "jobName"));
            return out;
        });
        r.on("tj/getWorkUnitX.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : unitsLike(db, rq.param("deptName", ""))) out.add(pick(d, "deptId", "deptName"));
            return out;
        });
        r.on("tj/getWorkUnit.do", (rq, db) -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : unitsLike(db, rq.param("deptName", ""))) out.add(d.get("deptName"));
            return out;
        });
        r.on("tj/addStudent.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            if (db.find("signupClasses", "classId", rq.param("classId")) == null) return Reply.fail("该班级不存在");
            if (registration(db, str(u, "memberId"), rq.param("classId")) != null) return Reply.fail("您已报名该班级");
            String bad = badForm(rq);
            if (bad != null) return Reply.fail(bad);
            Map<String, Object> row = form(rq, map("classStuId", db.nextId("registrations", "classStuId"),
                    "memberId", u.get("memberId"), "classId", rq.param("classId")));
            db.insert("registrations", row);
            return Reply.ok("报名成功", "报名成功");
        });
        r.on("tj/editStudent.do", (rq, db) -> {
            Map<String, Object> reg = ownRegistration(db, rq);
            if (reg == null) return Reply.fail("报名记录不存在");
            if (num(reg, "auditStatus") == 2) return Reply.fail("报名已审核通过，不能修改");
            String bad = badForm(rq);
            if (bad != null) return Reply.fail(bad);
            form(rq, reg);
            return Reply.ok("修改成功", "修改成功");
        });
        r.on("tj/getEditInfo.do", (rq, db) -> {
            Map<String, Object> reg = ownRegistration(db, rq);
            if (reg == null) return Reply.fail("报名记录不存在");
            return pick(reg, "classId", "stuName", "certiNo", "phone", "workUnit", "jobCode", "jobName", "memberId",
                    "classStuId", "workUnitId");
        });
        // auditStatus 9 asks for all the member's records
        r.on("tj/getMyRegistration.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            int status = rq.intParam("auditStatus", 9);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> reg : db.where("registrations", "memberId", u.get("memberId"))) {
                if (status != 9 && num(reg, "auditStatus") != status) continue;
                Map<String, Object> c = db.find("signupClasses", "classId", reg.get("classId"));
                Map<String, Object> m = c == null ? new LinkedHashMap<>() : classEntity(c);
                int audit = (int) num(reg, "auditStatus");
                m.put("classStuId", reg.get("classStuId"));
                m.put("auditStatus", audit);
                m.put("auditStatusStr", audit > 0 && audit < AUDIT.length ? AUDIT[audit] : "");
                m.put("returnCause", reg.get("returnCause"));
                m.put("registStatus", 2);
                out.add(m);
            }
            return out;
        });
        r.on("tj/cancelRegistration.do", (rq, db) -> {
            Map<String, Object> reg = ownRegistration(db, rq);
            if (reg == null) return Reply.fail("报名记录不存在");
            if (num(reg, "auditStatus") == 2) return Reply.fail("报名已审核通过，不能取消");
            db.rows("registrations").remove(reg);
            return Reply.ok("取消成功", "取消成功");
        });

        // ---- delete the account: the code is the caller's own phone number or id number ----
        r.on("user/unregister", (rq, db) -> {
            String code = rq.param("code", "").trim();
            Map<String, Object> u = AccountArea.caller(db, rq);
            if (u == null) return Reply.needLogin();
            if (!code.equals(str(u, "mobile")) && !code.equalsIgnoreCase(str(u, "idNumber"))) return Reply.fail("手机号或身份证号不正确");
            Object id = u.get("memberId");
            db.rows("users").remove(u);
            for (String t : new String[]{"classStudents", "deptEmps", "registrations", "profiles", "memberCourses", "collections"}) {
                db.delete(t, "memberId", id);
            }
            return Reply.ok("注销成功", "注销成功");
        });
    }

    /** The member's profile row; an empty one (not stored) when the member has none. */
    private static Map<String, Object> profile(Store db, Map<String, Object> u) {
        Map<String, Object> p = db.find("profiles", "memberId", u.get("memberId"));
        return p != null ? p : map("memberId", u.get("memberId"));
    }

    /** The teachers of the course packs' videos (the name SelectCourseAdatper shows on a course tile), once each. */
    private static String teachers(Store db, List<Map<String, Object>> packs) {
        java.util.Set<String> names = new java.util.LinkedHashSet<>();
        for (Map<String, Object> pack : packs) {
            for (Map<String, Object> ch : db.where("studyChapters", "coursePackId", pack.get("coursePackId"))) {
                for (Map<String, Object> s : db.where("studySections", "chapterId", ch.get("chapterId"))) names.add(str(s, "teacherName"));
            }
        }
        return String.join("、", names);
    }

    private static String badNickName(String nick) {
        if (nick == null || nick.trim().isEmpty()) return "昵称不能为空";
        if (nick.trim().length() > 10) return "昵称不能超过10个字";
        return null;
    }

    /** Stores an uploaded picture and answers the address it is served at. */
    private static String saveImage(Request rq, Store db, Map<String, Object> u, Request.Part part) {
        Map<String, Object> img = db.insert("userImages", map("memberId", u.get("memberId"), "name", part.name,
                "contentType", part.contentType == null ? "image/jpeg" : part.contentType,
                "data", Base64.getEncoder().encodeToString(part.bytes)));
        String host = rq.header("Host") == null ? BackendServer.HOST + ":" + BackendServer.PORT : rq.header("Host");
        return "http://" + host + "/user/showImg.do?id=" + img.get("id");
    }

    /** The question fields of a collected or wrong-answered row (each row carries its own copy of the question). */
    private static Map<String, Object> question(Map<String, Object> row) {
        return pick(row, "id", "quesId", "quesType", "quesTypeName", "quesSubject", "quesOption", "quesAnswerC",
                "quesAnswerS", "quesAnalysis", "quesPicture");
    }

    private static long best(Store db, String classStuId) {
        long best = -1;
        for (Map<String, Object> e : db.where("examScores", "classStuId", classStuId)) best = Math.max(best, num(e, "examScore"));
        return best;
    }

    private static Map<String, Object> classEntity(Map<String, Object> c) {
        Map<String, Object> m = pick(c, "className", "qualTypeName", "jobOperItemName", "trainType", "sumClassHour",
                "trainStartDate", "trainEndDate", "classChargeName", "teacherName", "classStatus");
        m.put("id", c.get("classId"));
        return m;
    }

    private static Map<String, Object> registration(Store db, String memberId, String classId) {
        for (Map<String, Object> reg : db.where("registrations", "memberId", memberId)) {
            if (Store.same(reg.get("classId"), classId)) return reg;
        }
        return null;
    }

    private static Map<String, Object> ownRegistration(Store db, Request rq) {
        Map<String, Object> reg = db.find("registrations", "classStuId", rq.param("classStuId"));
        return reg != null && Store.same(reg.get("memberId"), rq.param("memberId")) ? reg : null;
    }

    private static List<Map<String, Object>> unitsLike(Store db, String name) {
        String n = name.trim();
        return db.filter("depts", d -> !n.isEmpty() && String.valueOf(d.get("deptName")).contains(n));
    }

    private static String badForm(Request rq) {
        String phone = rq.param("phone", "");
        if (phone.length() != 11 || !phone.startsWith("1") || !phone.chars().allMatch(Character::isDigit)) return "请输入正确的手机号码";
        String id = rq.param("certiNo", "");
        if (!id.matches("\\d{17}[\\dXx]")) return "请输入正确的身份证号";
        return null;
    }

    /** Copies the sign-up form into a registration and puts it back to 审核中. */
    private static Map<String, Object> form(Request rq, Map<String, Object> reg) {
        for (String f : new String[]{"stuName", "phone", "workUnit", "workUnitId", "jobCode", "jobName"}) reg.put(f, rq.param(f));
        reg.put("certiNo", rq.param("certiNo", "").toUpperCase());
        reg.put("auditStatus", 1);
        reg.put("returnCause", "");
        return reg;
    }
}
