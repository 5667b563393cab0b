/*
 * Binds request paths to handlers in register. Each handler reads request parameters or a JSON
 * body, looks up and edits rows of the shared Store, and returns either a map or list as the reply
 * or a Reply failure. Many handlers first resolve the employee row with emp and stop with a
 * failure when it is null. Points go through addPoints, which cuts each grant down to what is left
 * of that kind's daily ceiling in UPPER, as todayPoints counts it over today's empPoints rows.
 * Answered questions, reads and passed monthly exams all draw on those ceilings. Task ids are
 * built as strings that task/answer.do splits back into deptEmpId, type and period. pick rotates a
 * question pool by the hash of the period, so an unchanged pool gives the same questions for the
 * same day or week.
 */
package com.talrodor.anquantaida.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talrodor.anquantaida.server.Store.bool;
import static com.talrodor.anquantaida.server.Store.map;
import static com.talrodor.anquantaida.server.Store.num;
import static com.talrodor.anquantaida.server.Store.str;
import static com.talrodor.anquantaida.server.Store.text;

/**
 * Stand-in for the app's backend (test code): the endpoints of the enterprise-employee jobs:
 * switching enterprise and post, joining by invitation code, department notices and materials, the course
 * pack schedule with its exam and certificate, daily / weekly / challenge / special-topic questions and their
 * answers, the monthly exam, study points and tasks, rankings, certificates, online exams, the knowledge
 * base, and the enterprise settle-in wizard with its training categories.
 *
 * Tables (seed.json, besides AccountArea's users, depts and deptEmps): subDepts (departments inside an
 * enterprise), empPersonTypes, deptPosts (department and post of a deptEmp), deptNotices (type 0 notice /
 * 1 material), newsClasses, news, empConfig (an object), coursePacks and empCourses (a pack's videos are
 * StudyArea's studyChapters / studySections and videoLogs), empQuestions (the question bank), specialTopics (of an enterprise, deptId), monthExams (monthOffset 0 = this month), onlineExams (coursePackId set
 * for a course-pack exam, activityId for an activity's exam), rankPoints (base points of every deptEmp, earned in the month monthOffset), proofs, industries, deptNatures,
 * trainCategories. Written at run time: noticeReads, newsReads, taskAnswers, empPoints, examRecords, adminAuths.
 *
 * Task ids name their task: "T-deptEmpId-type-period" for the questions of tsky/task/everdayQuestions.do
 * (type 0 daily, 1 weekly, 2 challenge) and "U-deptEmpId-0-date" for user/everyDayQuestion.do, the only
 * task whose answer (task/answer.do) is a result object; a detail id is the task id + "-" + quesId.
 */
public class EnterpriseArea implements Area {
    private static final String BASE = "http://" + BackendServer.HOST + ":" + BackendServer.PORT + "/";
    /** Points per right answer and the daily ceilings of each kind. */
    private static final Map<String, Integer> UPPER = new LinkedHashMap<>();

    static {
        UPPER.put("daily", 2);
        UPPER.put("weekly", 5);
        UPPER.put("dare", 5);
        UPPER.put("month", 10);
        UPPER.put("video", 5);
        UPPER.put("read", 3);
    }

    @Override
    public void register(Routes r) {
        // ---- enterprise, department, post ----
        r.on("emp/changeDeptByMemberId.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            Map<String, Object> target = null;
            for (Map<String, Object> e : db.where("deptEmps", "memberId", u.get("memberId"))) {
                if (Store.same(e.get("deptId"), rq.param("deptId"))) target = e;
            }
            if (target == null) return Reply.fail("您未加入该企业");
            if ("2".equals(str(target, "status"))) return Reply.fail("该企业已过期");
            online(db, target);
            return AccountArea.empBeans(db, u);
        });
        r.on("emp/changeDeptEmp.do", (rq, db) -> {
            Map<String, Object> e = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            if (e == null) return Reply.fail("岗位不存在");
            online(db, e);
            Map<String, Object> u = AccountArea.member(db, str(e, "memberId"));
            return map("deptEmpId", e.get("deptEmpId"), "memberId", e.get("memberId"), "stuName", e.get("stuName"),
                    "mobile", u.get("mobile"), "phone", u.get("mobile"), "portrait", u.get("portrait"), "nickName", u.get("nickName"));
        });
        // the member's departments and posts in the enterprise of deptEmpId, the current one first
        r.on("emp/getDeptEmp.do", (rq, db) -> {
            Map<String, Object> cur = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            if (cur == null) return Reply.fail("请先加入企业");
            Map<String, Object> dept = db.find("depts", "deptId", cur.get("deptId"));
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> e : db.where("deptEmps", "memberId", rq.param("memberId", str(cur, "memberId")))) {
                if (!Store.same(e.get("deptId"), cur.get("deptId"))) continue;
                Map<String, Object> post = db.find("deptPosts", "deptEmpId", e.get("deptEmpId"));
                if (post == null) continue;
                Map<String, Object> g = groups.get(str(post, "subDeptId"));
                if (g == null) {
                    g = map("deptName", post.get("subDeptName"), "deptId", post.get("subDeptId"),
                            "industry", dept.get("industry"), "emps", new ArrayList<Object>());
                    groups.put(str(post, "subDeptId"), g);
                }
                @SuppressWarnings("unchecked")
                List<Object> emps = (List<Object>) g.get("emps");
                Map<String, Object> item = map("operItemName", post.get("operItemName"), "deptEmpId", e.get("deptEmpId"));
                if (e == cur) emps.add(0, item); else emps.add(item);
            }
            List<Map<String, Object>> list = new ArrayList<>(groups.values());
            Map<String, Object> curPost = db.find("deptPosts", "deptEmpId", cur.get("deptEmpId"));
            list.sort(Comparator.comparing(g -> curPost != null && Store.same(g.get("deptId"), curPost.get("subDeptId")) ? 0 : 1));
            return map("currentDeptId", dept.get("deptId"), "currentDeptName", dept.get("deptName"), "empList", list);
        });
        r.on("tj/getDepartment.do", (rq, db) -> {
            Map<String, Object> dept = db.find("depts", "invitationCode", rq.param("invitationCode"));
            if (dept == null) return Reply.fail("邀请码无效");
            List<Map<String, Object>> child = new ArrayList<>();
            for (Map<String, Object> s : db.where("subDepts", "deptId", dept.get("deptId"))) child.add(Store.pick(s, "id", "deptName"));
            return map("id", dept.get("deptId"), "deptName", dept.get("deptName"), "child", child);
        });
        r.on("tj/getPersonType.do", (rq, db) -> db.rows("empPersonTypes"));
        // join: user = person type code, type = post typed in, deptCode = sub-department id
        r.on("tj/addEmployee.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            Map<String, Object> sub = db.find("subDepts", "id", rq.param("deptCode"));
            if (sub == null) return Reply.fail("部门不存在");
            for (Map<String, Object> e : db.where("deptEmps", "memberId", u.get("memberId"))) {
                if (Store.same(e.get("deptId"), sub.get("deptId"))) return Reply.fail("您已加入该企业");
            }
            Map<String, Object> e = map("deptEmpId", db.nextId("deptEmps", "deptEmpId"), "memberId", u.get("memberId"),
                    "deptId", sub.get("deptId"), "stuName", rq.param("memberName", str(u, "memberName")), "status", "1",
                    "onlineStatus", 1, "expireDate", LocalDate.now().plusYears(1).toString());
            db.rows("deptEmps").add(e);
            online(db, e);
            u.put("userType", 2);
            db.insert("deptPosts", map("deptEmpId", e.get("deptEmpId"), "subDeptId", sub.get("id"), "subDeptName", sub.get("deptName"),
                    "operItemName", rq.param("type", "员工"), "personType", rq.param("user")));
            return AccountArea.empBeans(db, u).get(0);
        });

        // ---- notices, materials, knowledge base ----
        r.on("dept/notice.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : db.where("deptNotices", "deptId", e.get("deptId"))) {
                if (Store.same(n.get("type"), rq.param("type", "0"))) out.add(Store.pick(n));
            }
            out.sort(Comparator.comparing((Map<String, Object> n) -> -num(n, "isTop")).thenComparing(n -> str(n, "releaseTime"), Comparator.reverseOrder()));
            return out;
        });
        r.on("dept/ReadNotice.do", (rq, db) -> {
            Map<String, Object> n = db.find("deptNotices", "noticeId", rq.param("noticeId"));
            if (n == null) return Reply.fail("公告不存在");
            n.put("pageView", num(n, "pageView") + 1);
            if (db.filter("noticeReads", x -> Store.same(x.get("noticeId"), n.get("noticeId")) && Store.same(x.get("deptEmpId"), rq.param("deptEmpId"))).isEmpty()) {
                db.insert("noticeReads", map("deptEmpId", rq.param("deptEmpId"), "noticeId", n.get("noticeId")));
            }
            return "已读";
        });
        // a notice's attachment (a small PDF) and a knowledge-base article (a page), for the rows that name them
        r.on("files/{name}", (rq, db) -> {
            if (db.filter("deptNotices", n -> String.valueOf(n.get("fileUrl")).endsWith("/files/" + rq.path("name"))).isEmpty()) return Reply.http(404, "no file");
            return Reply.bytes("application/pdf", ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        });
        r.on("news/{name}", (rq, db) -> {
            List<Map<String, Object>> n = db.filter("news", x -> String.valueOf(x.get("viewUrl")).endsWith("/news/" + rq.path("name")));
            if (n.isEmpty()) return Reply.http(404, "no article");
            return Reply.bytes("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + str(n.get(0), "title") + "</title></head><body><h3>"
                    + str(n.get(0), "title") + "</h3><p>" + str(n.get(0), "releaseTime") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        r.on("tj/getNewsClass.do", (rq, db) -> db.rows("newsClasses"));
        // the knowledge-base block of the study pages: the recommended articles, newest first
        r.on("tj/homeListNews.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            return newsPage(db, db.filter("news", n -> bool(n, "isRecommend")), rq, "page");
        });
        // bodies as ListNewsJson / ListRecommendJson send them: code, isHot|isRecommend = page, pageNo = size, total = search text
        r.on("tj/listNews.do", (rq, db) -> newsPage(db, db.where("news", "classId", rq.param("code")), rq, "isHot"));
        r.on("tj/listRecommend.do", (rq, db) -> newsPage(db, db.filter("news", n -> bool(n, "isRecommend")), rq, "isRecommend"));
        // reading an article of the knowledge base earns reading points
        r.on("tsky/task/readLog.do", (rq, db) -> {
            if (emp(db, rq.param("deptEmpId")) == null) return Reply.fail("请先加入企业");
            addPoints(db, rq.param("deptEmpId"), "read", 1);
            return "阅读成功";
        });
        // an article opened from the knowledge base or the safety news: the read is recorded and earns reading points
        r.on("task/readNews.do", (rq, db) -> {
            if (emp(db, rq.param("deptEmpId")) == null) return Reply.fail("请先加入企业");
            if (db.find("news", "id", rq.param("messageId")) == null) return Reply.fail("文章不存在");
            db.insert("newsReads", map("deptEmpId", rq.param("deptEmpId"), "newsId", rq.param("messageId"), "date", LocalDate.now().toString()));
            addPoints(db, rq.param("deptEmpId"), "read", 1);
            return "阅读成功";
        });

        // ---- course packs ----
        r.on("pahy/full/{deptEmpId}", (rq, db) -> fullCourse(db, rq.path("deptEmpId")));
        r.on("exam/pahy/{deptEmpId}/onlineExamInfoNew.do", (rq, db) -> examInfo(db, rq.path("deptEmpId"), db.find("onlineExams", "coursePackId", rq.param("coursePackId"))));
        r.on("exam/pahy/{deptEmpId}/onlineExamNew.do", (rq, db) -> examPaper(db, rq.path("deptEmpId"), db.find("onlineExams", "coursePackId", rq.param("coursePackId"))));
        // the player's course list: chapters and videos of the employee's course packs (or of one)
        r.on("online/study.do", (rq, db) -> empVideos(db, rq.param("deptEmpId"), null));
        r.on("online/pahy/study.do/{deptEmpId}", (rq, db) -> empVideos(db, rq.path("deptEmpId"), rq.param("coursePackId")));
        r.on("online/getConfigValue.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            @SuppressWarnings("unchecked")
            Map<String, Object> cfg = (Map<String, Object>) db.value("empConfig");
            return map("configValue", cfg.get("configValue"));
        });
        // the course-pack certificate: only for a finished course with a passed exam
        r.on("emp/confirmGenerateProofNew.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            Map<String, Object> c = e == null ? null : empCourse(db, str(e, "deptEmpId"), rq.param("coursePackId"));
            if (c == null) return Reply.fail("课程不存在");
            if (num(c, "rate") < 100) return Reply.fail("课程未学完，暂不能生成证书");
            Map<String, Object> exam = db.find("onlineExams", "coursePackId", c.get("coursePackId"));
            Map<String, Object> best = exam == null ? null : best(db, str(e, "deptEmpId"), str(exam, "examId"));
            if (exam != null && (best == null || num(best, "isPass") != 1)) return Reply.fail("考试未通过，暂不能生成证书");
            Map<String, Object> pack = db.find("coursePacks", "coursePackId", c.get("coursePackId"));
            return sureInfo(db, e, str(pack, "coursePackName"), num(pack, "hour"), best == null ? 0 : num(best, "score"),
                    BASE + "img/" + e.get("deptEmpId") + "-" + c.get("coursePackId") + ".jpg", "C" + e.get("deptEmpId") + c.get("coursePackId"));
        });

        // ---- daily, weekly, challenge, special topics ----
        r.on("tsky/task/everdayQuestions.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            if (emp(db, deptEmpId) == null) return Reply.fail("请先加入企业");
            String type = rq.param("type", "0");
            if ("6".equals(type)) return monthPaper(db, deptEmpId, rq.param("empTaskId"), rq.param("isAnew"));
            String period = "1".equals(type) ? weekStart(LocalDate.now()).toString() : LocalDate.now().toString();
            return taskQuestions(db, "T-" + deptEmpId + "-" + type + "-" + period, pick(db, "0".equals(type) ? "daily" : "1".equals(type) ? "weekly" : "dare", period));
        });
        r.on("user/everyDayQuestion.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            if (emp(db, deptEmpId) == null) return Reply.fail("请先加入企业");
            String today = LocalDate.now().toString();
            String task = "U-" + deptEmpId + "-0-" + today;
            Map<String, Object> q = pick(db, "daily", today).get(0);
            Map<String, Object> done = db.find("taskAnswers", "empTaskDetailId", task + "-" + q.get("quesId"));
            Map<String, Object> out = Store.pick(q, "quesId", "quesSubject", "quesOption", "quesAnswerC");
            out.put("quesType", str(q, "quesType"));
            out.put("empTaskId", task);
            out.put("empTaskDetailId", task + "-" + q.get("quesId"));
            out.put("everyDayQuestionSwitch", true);
            out.put("quesStatus", done == null ? 0 : 1);
            out.put("quesAnswerS", done == null ? "" : done.get("quesAnswerS"));
            out.put("integral", 1);
            out.put("continueSignIn", 1);
            return out;
        });
        // the weeks of this month; with week = one week's questions
        r.on("user/weeklyQuestion.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            if (emp(db, deptEmpId) == null) return Reply.fail("请先加入企业");
            if (rq.has("week")) {
                LocalDate start = weekStart(LocalDate.now().withDayOfMonth(1)).plusWeeks(rq.intParam("week", 1) - 1);
                return taskQuestions(db, "T-" + deptEmpId + "-1-" + start, pick(db, "weekly", start.toString()));
            }
            return weeks(db, deptEmpId);
        });
        r.on("tsky/task/findWeekTask.do", (rq, db) -> {
            if (emp(db, rq.param("deptEmpId")) == null) return Reply.fail("请先加入企业");
            return weeks(db, rq.param("deptEmpId"));
        });
        r.on("task/answer.do", (rq, db) -> {
            JsonElement body = rq.json();
            if (body == null || !body.isJsonArray() || body.getAsJsonArray().size() == 0) return Reply.fail("请先作答");
            String task = null;
            int right = 0, total = 0, points = 0;
            for (JsonElement el : body.getAsJsonArray()) {
                JsonObject b = el.getAsJsonObject();
                task = text(b, "empTaskId");
                String[] t = task == null ? new String[0] : task.split("-", 4);
                if (t.length < 4) return Reply.fail("任务不存在");
                Map<String, Object> q = db.find("empQuestions", "quesId", text(b, "quesId"));
                if (q == null) return Reply.fail("题目不存在");
                String detail = task + "-" + q.get("quesId");
                if (db.find("taskAnswers", "empTaskDetailId", detail) != null) return Reply.fail("该题已作答");
                boolean ok = norm(text(b, "quesAnswerS")).equals(norm(str(q, "quesAnswerC")));
                db.insert("taskAnswers", map("deptEmpId", t[1], "empTaskId", task, "empTaskDetailId", detail, "type", t[2],
                        "period", t[3], "quesId", q.get("quesId"), "quesAnswerS", text(b, "quesAnswerS"), "right", ok));
                total++;
                if (ok) {
                    right++;
                    points += addPoints(db, t[1], "0".equals(t[2]) ? "daily" : "1".equals(t[2]) ? "weekly" : "dare", 1);
                }
            }
            if (task.startsWith("U-")) {
                return map("correctNum", right, "total", total, "errorNum", total - right, "integral", points, "weekQuestionCorrect", right);
            }
            return "答对" + right + "题，获得" + points + "积分";
        });
        // the special topics of the employee's enterprise
        r.on("tsky/question/subjectList.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : db.where("specialTopics", "deptId", e.get("deptId"))) out.add(map("title", t.get("title"), "status", t.get("knowId")));
            return out;
        });
        r.on("tsky/question/subject.do", (rq, db) -> {
            Map<String, Object> t = db.find("specialTopics", "knowId", rq.param("knowId"));
            if (t == null) return Reply.fail("专题不存在");
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Object id : (List<?>) t.get("quesIds")) qs.add(questionBean(db.find("empQuestions", "quesId", id)));
            return map("version", t.get("version"), "questions", qs);
        });

        // ---- monthly exam ----
        r.on("tsky/task/getMonthList.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            Map<String, Object> e = emp(db, deptEmpId);
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : monthExams(db, e)) {
                boolean done = best(db, deptEmpId, str(m, "examId")) != null;
                int type = done ? 1 : num(m, "monthOffset") < 0 ? 2 : 0;
                out.add(map("title", m.get("title"), "month", month(m), "answerType", type, "empTaskId", monthTask(deptEmpId, m)));
            }
            return out;
        });
        r.on("tsky/task/seasonExamSubmit.do", (rq, db) -> {
            JsonObject b = rq.jsonObject();
            String deptEmpId = text(b, "deptEmpId");
            String empTaskId = text(b, "empTaskId");
            String examId = empTaskId == null ? null : empTaskId.substring(empTaskId.lastIndexOf('-') + 1);
            Map<String, Object> m = db.find("monthExams", "examId", examId);
            if (m == null || emp(db, deptEmpId) == null) return Reply.fail("考试不存在");
            if (num(m, "monthOffset") < 0) return Reply.fail("考试已过期");
            return grade(db, deptEmpId, m, b, "month");
        });

        // ---- points and tasks ----
        r.on("tsky/task/studyIntegral.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            if (emp(db, deptEmpId) == null) return Reply.fail("请先加入企业");
            Map<String, Object> out = map("sumIntegral", sumPoints(db, deptEmpId, null), "toDayIntegral", todayPoints(db, deptEmpId, null));
            String[][] names = {{"daily", "everdyIntegral", "upperEveryDayIntegral", "everyDayStatus"},
                    {"weekly", "weeklyIntegral", "upperWeeklyIntegral", "weeklyStatus"}, {"dare", "dareIntegral", "upperDareIntegral", "dareStatus"},
                    {"month", "monthIntegral", "upperMonthlyIntegral", "monthlyStatus"}, {"video", "videoIntegral", "upperVideoIntegral", "videoStatus"},
                    {"read", "readIntegral", "upperReadIntegral", "readStatus"}};
            for (String[] n : names) {
                int got = todayPoints(db, deptEmpId, n[0]);
                out.put(n[1], got);
                out.put(n[2], UPPER.get(n[0]));
                out.put(n[3], got >= UPPER.get(n[0]) ? 1 : 0);
            }
            return out;
        });
        r.on("user/task.do", (rq, db) -> {
            String deptEmpId = rq.param("deptEmpId");
            if (emp(db, deptEmpId) == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> tasks = new ArrayList<>();
            String[] kinds = {"daily", "weekly", "month", "read"};
            String[] types = {"0", "1", "6", null};
            for (int i = 0; i < kinds.length; i++) {
                final String type = types[i];
                int done = type == null ? todayPoints(db, deptEmpId, "read")
                        : db.filter("taskAnswers", a -> Store.same(a.get("deptEmpId"), deptEmpId) && Store.same(a.get("type"), type)).size();
                tasks.add(map("taskType", i, "taskNum", UPPER.get(kinds[i]), "completeNum", done, "integral", sumPoints(db, deptEmpId, kinds[i])));
            }
            return map("sumIntegral", sumPoints(db, deptEmpId, null), "tasks", tasks);
        });

        // ---- ranking ----
        r.on("tj/listRank.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> ranked = ranking(db, null, 0);
            List<Map<String, Object>> out = new ArrayList<>();
            boolean org = rq.intParam("areaFlag", 0) == 1;
            for (Map<String, Object> row : ranked) {
                if (org && !Store.same(row.get("deptId"), e.get("deptId"))) continue;
                out.add(map("stuName", row.get("stuName"), "orgName", row.get("orgName"), "points", String.valueOf(row.get("points")),
                        "rankArea", row.get("rankArea"), "rankOrg", row.get("rankOrg")));
            }
            return Store.page(out, rq.intParam("pageNum", 1), rq.intParam("pageSize", 20));
        });
        r.on("tj/myRank.do", (rq, db) -> {
            for (Map<String, Object> row : ranking(db, null, 0)) {
                if (Store.same(row.get("deptEmpId"), rq.param("deptEmpId"))) {
                    return map("points", row.get("points"), "rankOrg", row.get("rankOrg"), "rankArea", row.get("rankArea"));
                }
            }
            return Reply.fail("暂无排名");
        });
        r.on("user/personRank.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            int mine = 0;
            for (Map<String, Object> row : ranking(db, rq.param("date"), rq.intParam("classify", 0))) {
                if (!Store.same(row.get("deptId"), e.get("deptId"))) continue;
                if (Store.same(row.get("deptEmpId"), e.get("deptEmpId"))) mine = (int) num(row, "rankOrg");
                out.add(map("stuName", row.get("stuName"), "jobClassName", row.get("jobClassName"), "integralSum", row.get("points"),
                        "deptName", row.get("orgName"), "rank", row.get("rankOrg")));
            }
            for (Map<String, Object> row : out) row.put("sumRank", mine);
            return out;
        });
        r.on("user/deptRank.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            Map<String, Map<String, Object>> depts = new LinkedHashMap<>();
            for (Map<String, Object> row : ranking(db, rq.param("date"), rq.intParam("classify", 0))) {
                if (!Store.same(row.get("deptId"), e.get("deptId"))) continue;
                Map<String, Object> d = depts.computeIfAbsent(str(row, "subDeptName"), k -> map("deptName", k, "integralSum", 0L, "answer", 0, "notAnswer", 0));
                d.put("integralSum", num(d, "integralSum") + num(row, "points"));
                d.put(num(row, "points") > 0 ? "answer" : "notAnswer", num(d, num(row, "points") > 0 ? "answer" : "notAnswer") + 1);
            }
            List<Map<String, Object>> list = new ArrayList<>(depts.values());
            list.sort(Comparator.comparing((Map<String, Object> d) -> -num(d, "integralSum")));
            Map<String, Object> post = db.find("deptPosts", "deptEmpId", e.get("deptEmpId"));
            int mine = 0;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).put("rank", i + 1);
                if (post != null && Store.same(list.get(i).get("deptName"), post.get("subDeptName"))) mine = i + 1;
            }
            return map("sumRank", mine, "department", post == null ? "" : post.get("subDeptName"), "deptInfo", list);
        });

        // ---- certificates ----
        r.on("emp/getProofList.do", (rq, db) -> {
            if (emp(db, rq.param("deptEmpId")) == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : db.where("proofs", "deptEmpId", rq.param("deptEmpId"))) {
                out.add(Store.pick(p, "proofName", "certiNo", "year", "proofFlag", "proofType", "proofPath"));
            }
            return out;
        });
        r.on("emp/confirmGenerateProof.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            Map<String, Object> p = null;
            for (Map<String, Object> x : db.where("proofs", "deptEmpId", e.get("deptEmpId"))) {
                if (Store.same(x.get("proofType"), rq.param("proofType")) && Store.same(x.get("year"), rq.param("year"))) p = x;
            }
            if (p == null) return Reply.fail("证书不存在");
            if (num(p, "proofFlag") != 1) return Reply.fail("学时未达标，暂不能生成证书");
            Map<String, Object> u = AccountArea.member(db, str(e, "memberId"));
            if (str(u, "idNumber") == null) return Reply.fail("身份证号为空");
            // the confirm has the certificate generated: the next list shows its picture
            if (str(p, "proofPath") == null) p.put("proofPath", BASE + "img/" + p.get("certiNo") + ".jpg");
            return sureInfo(db, e, str(p, "proofName"), num(p, "hour"), num(p, "score"), str(p, "proofPath"), str(p, "certiNo"));
        });

        // ---- online exams ----
        r.on("exam/allOnlineExam.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : db.where("onlineExams", "deptId", e.get("deptId"))) {
                if (str(x, "coursePackId") != null) continue;
                List<Map<String, Object>> recs = records(db, str(e, "deptEmpId"), str(x, "examId"));
                Map<String, Object> best = best(db, str(e, "deptEmpId"), str(x, "examId"));
                out.add(map("examId", x.get("examId"), "name", x.get("examName"), "count", recs.size(), "hours", x.get("hours"),
                        "maxScore", best == null ? 0 : best.get("score"), "isPass", best == null ? 0 : best.get("isPass")));
            }
            return out;
        });
        // activityId: an exam's examId, or the activity (商协) whose exam it is
        r.on("exam/isExam.do", (rq, db) -> {
            Map<String, Object> x = activityExam(db, rq.param("activityId"));
            if (x == null || emp(db, rq.param("deptEmpId")) == null) return Reply.fail("考试不存在");
            Map<String, Object> best = best(db, rq.param("deptEmpId"), str(x, "examId"));
            int left = (int) num(x, "maxTimes") - records(db, rq.param("deptEmpId"), str(x, "examId")).size();
            return map("ispass", best != null && num(best, "isPass") == 1 ? "1" : "0", "warning", left <= 0 ? "考试次数已用完" : "");
        });
        r.on("exam/onlineExamInfoNew.do", (rq, db) -> examInfo(db, rq.param("deptEmpId"), activityExam(db, rq.param("activityId"))));
        r.on("exam/onlineExamNew.do", (rq, db) -> examPaper(db, rq.param("deptEmpId"), activityExam(db, rq.param("activityId"))));
        r.on("exam/submitN.do", (rq, db) -> {
            JsonObject b = rq.jsonObject();
            Map<String, Object> x = db.find("onlineExams", "examId", text(b, "examId"));
            String deptEmpId = text(b, "deptEmpId");
            if (x == null || emp(db, deptEmpId) == null) return Reply.fail("考试不存在");
            if (num(x, "maxTimes") - records(db, deptEmpId, str(x, "examId")).size() <= 0) return Reply.fail("考试次数已用完");
            return grade(db, deptEmpId, x, b, null);
        });

        // ---- settle-in wizard, training categories ----
        r.on("enterprise/findStuInfo.do", (rq, db) -> {
            Map<String, Object> d = db.find("depts", "adminMemberId", rq.param("memberId"));
            if (d == null) return map("msgStatus", 0);
            return map("deptId", d.get("deptId"), "deptName", d.get("deptName"), "deptLogo", d.get("deptLogo"), "msgStatus", 1);
        });
        // imgType 1: the administrator's ID card (answers the member's real-name data); 2: the business licence
        r.on("enterprise/adminAuth.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            String img = rq.param("imgStr", "");
            if (img.length() < 8) return Reply.fail("照片无法识别，请重新上传");
            String type = rq.param("imgType", "1");
            db.delete("adminAuths", "key", u.get("memberId") + "-" + type);
            db.insert("adminAuths", map("key", u.get("memberId") + "-" + type, "memberId", u.get("memberId"), "imgType", type, "size", img.length()));
            if ("1".equals(type)) {
                if (str(u, "idNumber") == null) return Reply.fail("身份证信息与账号不符");
                String id = str(u, "idNumber");
                return map("stuName", u.get("memberName"), "idNumber", id, "sex", (id.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                        "valid_date", LocalDate.now().plusYears(10).toString(), "msgStatus", 1, "deptLogo", "");
            }
            if (db.find("adminAuths", "key", u.get("memberId") + "-1") == null) return Reply.fail("请先完成管理员实名认证");
            return map("stuName", u.get("memberName") + "的企业", "idNumber", "", "sex", "", "valid_date", "长期",
                    "msgStatus", 1, "deptLogo", "/licence/" + u.get("memberId") + ".jpg");
        });
        r.on("enterprise/industry.do", (rq, db) -> db.rows("industries"));
        r.on("enterprise/deptnature.do", (rq, db) -> db.rows("deptNatures"));
        r.on("enterprise/addDeptAndEmp.do", (rq, db) -> {
            Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
            if (u == null) return Reply.needLogin();
            if (db.find("adminAuths", "key", u.get("memberId") + "-2") == null) return Reply.fail("请先完成营业执照认证");
            if (db.find("depts", "adminMemberId", u.get("memberId")) != null) return Reply.fail("您已入驻企业");
            String name = rq.param("deptName", "");
            if (name.isEmpty()) return Reply.fail("请填写企业名称");
            if (db.find("depts", "deptName", name) != null) return Reply.fail("该企业已入驻");
            Map<String, Object> industry = db.find("industries", "industryCode", rq.param("industryCode"));
            if (industry == null || db.find("deptNatures", "deptNatureCode", rq.param("deptNatureCode")) == null) return Reply.fail("请选择企业性质和行业");
            Map<String, Object> d = map("deptId", db.nextId("depts", "deptId"), "deptName", name, "deptIndoName", name,
                    "industry", 0, "industryName", industry.get("industryName"), "invitationCode", "E" + db.digits(5),
                    "deptNatureCode", rq.param("deptNatureCode"), "deptLogo", rq.param("deptLogo"), "adminMemberId", u.get("memberId"));
            db.rows("depts").add(d);
            Map<String, Object> e = map("deptEmpId", db.nextId("deptEmps", "deptEmpId"), "memberId", u.get("memberId"), "deptId", d.get("deptId"),
                    "stuName", u.get("memberName"), "status", "1", "onlineStatus", 1, "expireDate", LocalDate.now().plusYears(1).toString(), "admin", true);
            db.rows("deptEmps").add(e);
            online(db, e);
            u.put("userType", 2);
            return 1;
        });
        // one path, three calls: no type = the categories; type 0 add (under id when given), 1 delete, 2 rename
        r.on("enterprise/classification.do", (rq, db) -> {
            Map<String, Object> e = emp(db, rq.param("deptEmpId"));
            if (e == null) return Reply.fail("请先加入企业");
            Object deptId = e.get("deptId");
            String type = rq.param("type");
            if (type == null) {
                List<Map<String, Object>> out = new ArrayList<>();
                for (Map<String, Object> c : db.where("trainCategories", "deptId", deptId)) {
                    if (str(c, "parentId") != null) continue;
                    List<Map<String, Object>> subs = new ArrayList<>();
                    for (Map<String, Object> s : db.where("trainCategories", "parentId", c.get("id"))) subs.add(Store.pick(s, "id", "trainClassName"));
                    out.add(map("id", c.get("id"), "trainClassName", c.get("trainClassName"), "subordinate", subs));
                }
                return out;
            }
            if (!bool(e, "admin")) return Reply.fail("仅企业管理员可设置培训分类");
            String name = rq.param("trainClassName", "");
            Map<String, Object> target = db.find("trainCategories", "id", rq.param("id"));
            if (target != null && !Store.same(target.get("deptId"), deptId)) return Reply.fail("分类不存在");
            if ("0".equals(type)) {
                if (name.isEmpty()) return Reply.fail("请输入分类名称");
                Map<String, Object> c = db.insert("trainCategories", map("id", db.nextId("trainCategories", "id"), "deptId", deptId,
                        "parentId", target == null ? null : target.get("id"), "trainClassName", name));
                return map("id", c.get("id"), "trainClassId", target == null ? c.get("id") : target.get("id"), "trainClassName", name);
            }
            if (target == null) return Reply.fail("分类不存在");
            if ("1".equals(type)) {
                db.delete("trainCategories", "parentId", target.get("id"));
                db.rows("trainCategories").remove(target);
                return "删除成功";
            }
            target.put("trainClassName", name);
            return "修改成功";
        });
    }

    // ---- helpers ----

    /** The deptEmp row of an id, or null. */
    private static Map<String, Object> emp(Store db, String deptEmpId) {
        return deptEmpId == null || deptEmpId.isEmpty() ? null : db.find("deptEmps", "deptEmpId", deptEmpId);
    }

    /** Makes this identity the member's online one. */
    private static void online(Store db, Map<String, Object> e) {
        for (Map<String, Object> x : db.where("deptEmps", "memberId", e.get("memberId"))) x.put("onlineStatus", x == e ? 1 : 0);
    }

    private static String norm(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    private static LocalDate weekStart(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() - 1);
    }

    /** count questions of a pool, rotating by the period so that each day / week gets its own. */
    private static List<Map<String, Object>> pick(Store db, String pool, String period) {
        List<Map<String, Object>> all = db.filter("empQuestions", q -> ((List<?>) q.get("pools")).contains(pool));
        int count = "daily".equals(pool) ? 1 : 2;
        int start = Math.floorMod(period.hashCode(), all.size());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(count, all.size()); i++) out.add(all.get((start + i) % all.size()));
        return out;
    }

    /** The app's ChapterQuestionsBean of a bank question. */
    private static Map<String, Object> questionBean(Map<String, Object> q) {
        Map<String, Object> b = Store.pick(q, "quesId", "quesType", "quesSubject", "quesOption", "quesAnswerC", "quesAnalysis");
        b.put("quesTypeName", num(q, "quesType") == 2 ? "多选题" : num(q, "quesType") == 3 ? "判断题" : "单选题");
        return b;
    }

    /** The questions of a task, with the ids the answer names and the answers already given. */
    private static List<Map<String, Object>> taskQuestions(Store db, String task, List<Map<String, Object>> qs) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : qs) {
            Map<String, Object> b = questionBean(q);
            b.put("empTaskId", task);
            b.put("empTaskDetailId", task + "-" + q.get("quesId"));
            Map<String, Object> done = db.find("taskAnswers", "empTaskDetailId", task + "-" + q.get("quesId"));
            if (done != null) b.put("quesAnswerS", done.get("quesAnswerS"));
            out.add(b);
        }
        return out;
    }

    /** WeeklyQuestionBean of each week of this month: timeOut 0 past, 1 this week, 2 to come. */
    private static List<Map<String, Object>> weeks(Store db, String deptEmpId) {
        LocalDate today = LocalDate.now();
        LocalDate w = weekStart(today.withDayOfMonth(1));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int n = 1; !w.isAfter(today.withDayOfMonth(today.lengthOfMonth())); n++, w = w.plusWeeks(1)) {
            String task = "T-" + deptEmpId + "-1-" + w;
            List<Map<String, Object>> qs = taskQuestions(db, task, pick(db, "weekly", w.toString()));
            List<Map<String, Object>> done = db.where("taskAnswers", "empTaskId", task);
            int right = 0;
            for (Map<String, Object> a : done) if (bool(a, "right")) right++;
            int timeOut = w.plusDays(6).isBefore(today) ? 0 : w.isAfter(today) ? 2 : 1;
            out.add(map("week", "第" + n + "周", "date", w + "~" + w.plusDays(6), "taskNum", qs.size(), "completeNum", done.size(),
                    "correctNum", right, "correct", done.isEmpty() ? 0 : right * 100 / done.size(),
                    "isComplete", done.size() >= qs.size() ? "已完成" : "未完成", "timeOut", timeOut, "questions", qs));
        }
        return out;
    }

    /** Adds points of a kind up to its daily ceiling; returns the points given. */
    private static int addPoints(Store db, String deptEmpId, String kind, int points) {
        int given = Math.max(0, Math.min(points, UPPER.get(kind) - todayPoints(db, deptEmpId, kind)));
        if (given > 0) db.insert("empPoints", map("deptEmpId", deptEmpId, "kind", kind, "points", given, "date", LocalDate.now().toString()));
        return given;
    }

    private static int todayPoints(Store db, String deptEmpId, String kind) {
        int sum = 0;
        for (Map<String, Object> p : db.where("empPoints", "deptEmpId", deptEmpId)) {
            if ((kind == null || kind.equals(str(p, "kind"))) && LocalDate.now().toString().equals(str(p, "date"))) sum += num(p, "points");
        }
        return sum;
    }

    private static int sumPoints(Store db, String deptEmpId, String kind) {
        return sumPoints(db, deptEmpId, kind, "");
    }

    /** Points of a kind (null: all) earned on dates starting with month ("yyyy-MM"; "": ever). */
    private static int sumPoints(Store db, String deptEmpId, String kind, String month) {
        int sum = 0;
        for (Map<String, Object> p : db.where("empPoints", "deptEmpId", deptEmpId)) {
            if ((kind == null || kind.equals(str(p, "kind"))) && String.valueOf(p.get("date")).startsWith(month)) sum += num(p, "points");
        }
        return sum;
    }

    /**
     * Everyone's points, ranked over all (rankArea) and within the enterprise (rankOrg): the seeded base points
     * (earned in the month monthOffset, of no one kind) + the points earned. With a month ("yyyy-MM") only that
     * month's points count; classify 0 counts every kind, n only the n-th kind of UPPER (the base points not).
     */
    private static List<Map<String, Object>> ranking(Store db, String month, int classify) {
        String kind = classify > 0 && classify <= UPPER.size() ? new ArrayList<>(UPPER.keySet()).get(classify - 1) : null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : db.rows("rankPoints")) {
            Map<String, Object> d = db.find("depts", "deptId", r.get("deptId"));
            Map<String, Object> row = Store.pick(r);
            row.put("orgName", d == null ? "" : d.get("deptName"));
            boolean base = classify == 0 && (month == null || month(r).equals(month));
            row.put("points", (base ? num(r, "points") : 0) + sumPoints(db, str(r, "deptEmpId"), kind, month == null ? "" : month));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> x) -> -num(x, "points")));
        Map<String, Integer> orgCount = new LinkedHashMap<>();
        for (int i = 0; i < rows.size(); i++) {
            Map<String, Object> row = rows.get(i);
            row.put("rankArea", i + 1);
            int n = orgCount.merge(str(row, "deptId"), 1, Integer::sum);
            row.put("rankOrg", n);
        }
        return rows;
    }

    private static List<Map<String, Object>> newsPage(Store db, List<Map<String, Object>> rows, Request rq, String pageField) {
        String key = rq.param("total", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            if (!key.isEmpty() && !str(n, "title").contains(key)) continue;
            Map<String, Object> c = db.find("newsClasses", "id", n.get("classId"));
            Map<String, Object> item = Store.pick(n, "id", "title", "releaseTime", "isTop", "imgUrl1", "viewUrl");
            item.put("className", c == null ? "" : c.get("codeCname"));
            out.add(item);
        }
        out.sort(Comparator.comparing((Map<String, Object> n) -> str(n, "releaseTime")).reversed());
        return Store.page(out, rq.intParam(pageField, 1), rq.intParam("pageNo", 10));
    }

    private static Map<String, Object> empCourse(Store db, String deptEmpId, String coursePackId) {
        for (Map<String, Object> c : db.where("empCourses", "deptEmpId", deptEmpId)) {
            if (Store.same(c.get("coursePackId"), coursePackId)) return c;
        }
        return null;
    }

    /** VideoListEntity of the employee's course packs; play logs name the deptEmpId as classStuId. */
    private static Object empVideos(Store db, String deptEmpId, String coursePackId) {
        Map<String, Object> e = emp(db, deptEmpId);
        if (e == null) return Reply.fail("请先加入企业");
        List<Map<String, Object>> packs = new ArrayList<>();
        for (Map<String, Object> c : db.where("empCourses", "deptEmpId", deptEmpId)) {
            if (coursePackId == null || coursePackId.isEmpty() || Store.same(c.get("coursePackId"), coursePackId)) {
                packs.add(db.find("coursePacks", "coursePackId", c.get("coursePackId")));
            }
        }
        return StudyArea.videoList(db, deptEmpId, e.get("memberId"), packs);
    }

    /** FullCoursePo: the employee, the enterprise and the course packs with progress and exam results. */
    private static Object fullCourse(Store db, String deptEmpId) {
        Map<String, Object> e = emp(db, deptEmpId);
        if (e == null) return Reply.fail("请先加入企业");
        Map<String, Object> u = AccountArea.member(db, str(e, "memberId"));
        Map<String, Object> d = db.find("depts", "deptId", e.get("deptId"));
        Map<String, Object> po = map("memberId", u.get("memberId"), "mobile", u.get("mobile"), "phone", u.get("mobile"),
                "nickName", u.get("nickName"), "stuName", e.get("stuName"), "deptEmpName", e.get("stuName"), "deptEmpId", deptEmpId,
                "deptId", d.get("deptId"), "deptName", d.get("deptName"), "deptIndoName", d.get("deptIndoName"),
                "industry", String.valueOf(d.get("industry")), "industryName", d.get("industryName"), "expireDate", e.get("expireDate"),
                "status", e.get("status"), "isOpenMonth", "1");
        List<Map<String, Object>> list = new ArrayList<>();
        double should = 0, already = 0;
        for (Map<String, Object> c : db.where("empCourses", "deptEmpId", deptEmpId)) {
            Map<String, Object> pack = db.find("coursePacks", "coursePackId", c.get("coursePackId"));
            Map<String, Object> exam = db.find("onlineExams", "coursePackId", c.get("coursePackId"));
            Map<String, Object> best = exam == null ? null : best(db, deptEmpId, str(exam, "examId"));
            double hour = num(pack, "hour");
            should += hour;
            already += hour * num(c, "rate") / 100.0;
            list.add(map("coursePackId", c.get("coursePackId"), "coursePackName", pack.get("coursePackName"), "rate", num(c, "rate"),
                    "stuCourseId", c.get("stuCourseId"), "netTheoryShouldHour", String.valueOf(hour),
                    "netTheoryAlreadyHour", String.valueOf(hour * num(c, "rate") / 100.0), "isDeptCourse", bool(pack, "isDeptCourse"),
                    "isExam", exam != null, "examResult", best == null ? "未考试" : num(best, "isPass") == 1 ? "已通过" : "未通过",
                    "examScore", best == null ? 0 : num(best, "score")));
        }
        po.put("sumShould", should);
        po.put("sumAlready", already);
        po.put("sumRate", should == 0 ? "0" : String.valueOf(Math.round(already * 100 / should)));
        po.put("stuCourseList", list);
        return po;
    }

    private static List<Map<String, Object>> records(Store db, String deptEmpId, String examId) {
        return db.filter("examRecords", x -> Store.same(x.get("deptEmpId"), deptEmpId) && Store.same(x.get("examId"), examId));
    }

    private static Map<String, Object> best(Store db, String deptEmpId, String examId) {
        Map<String, Object> best = null;
        for (Map<String, Object> x : records(db, deptEmpId, examId)) if (best == null || num(x, "score") > num(best, "score")) best = x;
        return best;
    }

    /** OnlineExamInfoEntity of an exam for one employee. */
    private static Object examInfo(Store db, String deptEmpId, Map<String, Object> x) {
        if (x == null || emp(db, deptEmpId) == null) return Reply.fail("暂无考试");
        List<Map<String, Object>> recs = records(db, deptEmpId, str(x, "examId"));
        int[] types = new int[4];
        for (Object id : (List<?>) x.get("quesIds")) types[(int) num(db.find("empQuestions", "quesId", id), "quesType")]++;
        List<Map<String, Object>> history = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            history.add(map("examId", x.get("examId"), "examName", x.get("examName"), "examDate", rec.get("date"),
                    "status", rec.get("isPass"), "score", rec.get("score"), "examDuration", rec.get("examDuration")));
        }
        int left = (int) num(x, "maxTimes") - recs.size();
        return map("totalNum", ((List<?>) x.get("quesIds")).size(), "radioNum", types[1], "multiselectNum", types[2], "judgeNum", types[3],
                "totalScore", 100, "passScore", x.get("passScore"), "examDuration", x.get("examDuration"),
                "lastScore", recs.isEmpty() ? 0 : recs.get(recs.size() - 1).get("score"), "surplusNum", Math.max(left, 0),
                "surplusExamNum", Math.max(left, 0), "examStatus", left > 0 ? 0 : -4, "answerFaceSwitch", false, "exam", history);
    }

    private static Map<String, Object> activityExam(Store db, String id) {
        Map<String, Object> x = db.find("onlineExams", "examId", id);
        return x != null ? x : db.find("onlineExams", "activityId", id);
    }

    /** The paper (List of ExamInfoEntity) of an exam, without the answers. */
    private static Object examPaper(Store db, String deptEmpId, Map<String, Object> x) {
        if (x == null || emp(db, deptEmpId) == null) return Reply.fail("暂无考试");
        if (num(x, "maxTimes") - records(db, deptEmpId, str(x, "examId")).size() <= 0) return Reply.fail("考试次数已用完");
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 0;
        for (Object id : (List<?>) x.get("quesIds")) {
            Map<String, Object> q = db.find("empQuestions", "quesId", id);
            out.add(map("examDetailId", x.get("examId") + "-" + id, "examId", x.get("examId"), "quesSubject", q.get("quesSubject"),
                    "quesType", q.get("quesType"), "quesTypeName", questionBean(q).get("quesTypeName"), "serialNo", ++n,
                    "examDuration", x.get("examDuration"), "quesOption", options(str(q, "quesOption"))));
        }
        return out;
    }

    /** A bank option text (a JSON array) as a list. */
    private static List<String> options(String json) {
        List<String> out = new ArrayList<>();
        if (json == null) return out;
        for (JsonElement el : com.google.gson.JsonParser.parseString(json).getAsJsonArray()) out.add(el.getAsString());
        return out;
    }

    /**
     * Grades a paper {answers:[{examDetailId, answer}], examDuration}: every question the same share of 100.
     * Records the result; a passed monthly exam (kind "month") earns points.
     */
    private static Object grade(Store db, String deptEmpId, Map<String, Object> x, JsonObject paper, String kind) {
        Map<String, String> given = new LinkedHashMap<>();
        JsonElement answers = paper.get("answers");
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement el : (JsonArray) answers) {
                given.put(text(el.getAsJsonObject(), "examDetailId"), text(el.getAsJsonObject(), "answer"));
            }
        }
        List<?> ids = (List<?>) x.get("quesIds");
        int right = 0;
        for (Object id : ids) {
            Map<String, Object> q = db.find("empQuestions", "quesId", id);
            if (norm(given.get(x.get("examId") + "-" + id)).equals(norm(str(q, "quesAnswerC")))) right++;
        }
        int score = ids.isEmpty() ? 0 : right * 100 / ids.size();
        int pass = score >= num(x, "passScore") ? 1 : 0;
        int duration = paper.has("examDuration") ? paper.get("examDuration").getAsInt() : 0;
        db.insert("examRecords", map("deptEmpId", deptEmpId, "examId", x.get("examId"), "score", score, "isPass", pass,
                "examDuration", duration, "date", LocalDate.now().toString(), "answers", given));
        double points = pass == 1 && kind != null ? addPoints(db, deptEmpId, kind, UPPER.get(kind)) : 0;
        return map("id", x.get("examId"), "ruleName", x.get("examName"), "examScore", score, "isPass", pass,
                "totalErrorNum", ids.size() - right, "examDuration", duration, "status", 1, "integral", points);
    }

    private static List<Map<String, Object>> monthExams(Store db, Map<String, Object> e) {
        List<Map<String, Object>> out = db.where("monthExams", "deptId", e.get("deptId"));
        out.sort(Comparator.comparing((Map<String, Object> m) -> -num(m, "monthOffset")));
        return out;
    }

    private static String month(Map<String, Object> m) {
        return LocalDate.now().plusMonths(num(m, "monthOffset")).toString().substring(0, 7);
    }

    /** The task id of a monthly exam for one employee, "M-deptEmpId-examId". */
    private static String monthTask(String deptEmpId, Map<String, Object> m) {
        return "M-" + deptEmpId + "-" + m.get("examId");
    }

    /**
     * MonthShiti of this month's exam (or the exam named by empTaskId "M-deptEmpId-examId"), with the last
     * answers given and, once taken, the right answers and analyses for review.
     */
    private static Object monthPaper(Store db, String deptEmpId, String empTaskId, String isAnew) {
        Map<String, Object> e = emp(db, deptEmpId);
        Map<String, Object> m = null;
        if (empTaskId != null && !empTaskId.isEmpty()) {
            m = db.find("monthExams", "examId", empTaskId.substring(empTaskId.lastIndexOf('-') + 1));
        } else {
            for (Map<String, Object> x : monthExams(db, e)) if (num(x, "monthOffset") == 0) m = x;
        }
        if (m == null) return Reply.fail("本月暂无考试");
        List<Map<String, Object>> recs = records(db, deptEmpId, str(m, "examId"));
        @SuppressWarnings("unchecked")
        Map<String, Object> last = recs.isEmpty() || "true".equals(isAnew) ? null : (Map<String, Object>) recs.get(recs.size() - 1).get("answers");
        String task = monthTask(deptEmpId, m);
        List<Map<String, Object>> qs = new ArrayList<>();
        int[] types = new int[4];
        int n = 0;
        for (Object id : (List<?>) m.get("quesIds")) {
            Map<String, Object> q = db.find("empQuestions", "quesId", id);
            types[(int) num(q, "quesType")]++;
            String detail = m.get("examId") + "-" + id;
            qs.add(map("empTaskId", task, "examId", m.get("examId"), "examDetailId", detail, "quesId", id, "quesSubject", q.get("quesSubject"),
                    "serialNo", ++n, "quesOption", q.get("quesOption"), "quesType", q.get("quesType"),
                    "quesAnswerS", last == null ? "" : last.get(detail),
                    "quesAnswerC", last == null ? "" : q.get("quesAnswerC"), "quesAnalysis", last == null ? "" : q.get("quesAnalysis")));
        }
        int count = qs.size();
        return map("empTaskId", task, "examId", m.get("examId"), "empTaskDetailId", task, "totalScore", 100, "passScore", m.get("passScore"),
                "totalNum", count, "radioNumT", types[1], "judgeNumT", types[3], "multiNumT", types[2], "examDuration", m.get("examDuration"),
                "everyScore", count == 0 ? 0 : 100 / count, "listQuestions", qs);
    }

    /** SureInfoEntity of a certificate: certiNo is the member's id number, certNo the certificate's. */
    private static Map<String, Object> sureInfo(Store db, Map<String, Object> e, String name, long hour, long score, String path, String certNo) {
        Map<String, Object> d = db.find("depts", "deptId", e.get("deptId"));
        Map<String, Object> u = db.find("users", "memberId", e.get("memberId"));
        return map("stuName", e.get("stuName"), "certiNo", str(u, "idNumber"), "certNo", certNo, "orgName", d.get("deptName"), "hour", hour,
                "score", score, "coursePackName", name, "proofPath", path);
    }
}
