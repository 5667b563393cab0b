package com.talrodor.anquantaida.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.talrodor.anquantaida.server.Store.bool;
import static com.talrodor.anquantaida.server.Store.map;
import static com.talrodor.anquantaida.server.Store.num;
import static com.talrodor.anquantaida.server.Store.pick;
import static com.talrodor.anquantaida.server.Store.str;
import static com.talrodor.anquantaida.server.Store.text;

/**
 * Stand-in for the app's backend (test code): the endpoints of the class-student study jobs:
 * the class study dashboard, courses with chapters and videos, video and answer logs, the question
 * bank, collections and error reports, online/graduation exams, face photos, face-class sign-in,
 * class-hour certificates and live broadcasts.
 *
 * Tables (seed.json): studyCourses (coursePackId, classId ...), studyChapters (chapterId, coursePackId ...),
 * studySections (detailId, chapterId, vVID, videoTime in seconds, interacts), videoLogs (accepted play
 * logs: a section's progress is its furthest playEndPoint over videoTime), answerLogs, bankQuestions
 * (quesId, classId, chapterId, quesType 1 single / 2 multi / 3 judge, quesOption list, quesAnswer: letters
 * or the judge text), collections (shared with MineArea's question/getCollect.do), questionReports, classExams (examId, classId, quesIds, totalScore,
 * passScore, examTimes), onlineExamAnswers, onlineExamScores, graduationRules, faceCourses (classCourseId,
 * classId, timeStatus, latitude, longitude, distance in metres), faceSigns, facePhotos (a member's reference
 * photo and later checks), classProofs (class-hour certificates), lives, liveWatches, liveLogs, studyCards,
 * studyBanners, lessonCommentRules, lessonComments, markStars, certiTypes. Class fields of "classes" used
 * here: bitRate, jobType, popupExam, bankVersion.
 */
public class StudyArea implements Area {
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /** 45 minutes of video make one class hour. */
    private static final double SECONDS_PER_HOUR = 2700;

    @Override
    public void register(Routes r) {
        // ---- dashboard ----
        r.on("user/findByClassStu.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs == null) return Reply.fail("班级不存在");
            return homeData(db, cs);
        });
        r.on("advertise/picture.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> de = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            List<String> out = new ArrayList<>();
            for (Map<String, Object> b : db.rows("studyBanners")) {
                if ((cs != null && Store.same(b.get("classId"), cs.get("classId"))) || (de != null && Store.same(b.get("deptId"), de.get("deptId")))) {
                    out.add(str(b, "img"));
                }
            }
            return out;
        });
        r.on("cards/bind.do", (rq, db) -> {
            Map<String, Object> card = db.find("studyCards", "cardNo", rq.param("password"));
            if (card == null) return Reply.fail("学习卡号不存在");
            if (str(card, "classStuId") != null && !Store.same(card.get("classStuId"), rq.param("classStuId"))) return Reply.fail("该学习卡已被使用");
            card.put("classStuId", rq.param("classStuId"));
            card.put("memberId", rq.param("memberId"));
            return Reply.ok("绑定成功", "绑定成功");
        });
        r.on("online/definition.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuid"));
            return map("paramValue", c == null || str(c, "bitRate") == null ? "1" : str(c, "bitRate"));
        });
        r.on("userInfo/getCertiType.do", (rq, db) -> db.rows("certiTypes"));
        // real-name update of the class student's member
        r.on("userInfo/update.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> u = cs == null ? null : db.find("users", "memberId", cs.get("memberId"));
            if (u == null) return Reply.fail("班级不存在");
            if (!rq.has("stuName") || !rq.has("idNumber")) return Reply.fail("请填写姓名和证件号码");
            u.put("memberName", rq.param("stuName"));
            u.put("idNumber", rq.param("idNumber").toUpperCase(Locale.ROOT));
            u.put("certiType", rq.param("certiType"));
            u.put("certiName", rq.param("certiName"));
            u.put("authenticateStatus", 1);
            return Reply.ok("实名认证成功", "实名认证成功");
        });

        // ---- courses, chapters, videos, logs ----
        r.on("class/course.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs == null) return Reply.fail("班级不存在");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.where("studyCourses", "classId", cs.get("classId"))) {
                Map<String, Object> m = pick(c, "coursePackId", "coursePackName", "teacherName", "attachmentId", "classHour");
                m.put("classStuId", cs.get("classStuId"));
                m.put("studyRate", courseRate(db, str(cs, "classStuId"), c));
                out.add(m);
            }
            return out;
        });
        r.on("video/study.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs == null) return Reply.fail("班级不存在");
            return videoList(db, cs, rq.param("classCourseId"), false);
        });
        r.on("video/realCourse.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs == null) return Reply.fail("班级不存在");
            return videoList(db, cs, null, true);
        });
        // a class's course, or a course the member holds (memberCourses; its play logs name the memberCourseId as classStuId)
        r.on("course/study.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs != null) return videoList(db, cs, rq.param("coursePackId"), false);
            Map<String, Object> mc = db.find("memberCourses", "memberCourseId", rq.param("memberCourseId"));
            if (mc == null || !Store.same(mc.get("memberId"), rq.param("memberId"))) return Reply.fail("课程不存在");
            return videoList(db, str(mc, "memberCourseId"), mc.get("memberId"), java.util.Collections.singletonList(mc));
        });
        // play logs, each signed by the app (MD5Utils.sgin); unsigned or altered rows are refused
        r.on("course/videoLogSign.do", (rq, db) -> {
            JsonElement body = rq.json();
            if (body == null || !body.isJsonArray()) return Reply.fail("数据格式错误");
            int n = 0;
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (!sign(o).equals(text(o, "sign"))) continue;
                Map<String, Object> row = map("classStuId", text(o, "classStuId"), "memberId", text(o, "memberId"),
                        "stuHourDetailId", text(o, "stuHourDetailId"), "playType", jnum(o, "playType"), "logType", text(o, "logType"),
                        "playStartPoint", jnum(o, "playStartPoint"), "playEndPoint", jnum(o, "playEndPoint"),
                        "playStartTime", text(o, "playStartTime"), "playEndTime", text(o, "playEndTime"));
                db.insert("videoLogs", row);
                n++;
            }
            if (n == 0) return Reply.fail("签名错误，日志未保存");
            return Reply.ok(n, "同步成功");
        });
        r.on("course/evaluate.do", (rq, db) -> db.rows("lessonCommentRules"));
        r.on("course/saveEvaluate.do", (rq, db) -> {
            if (!rq.has("stuHourDetailId")) return Reply.fail("课时不存在");
            db.insert("lessonComments", new LinkedHashMap<String, Object>(rq.paramMap()));
            return 1;
        });
        r.on("user/submitEvaluate.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            db.insert("markStars", map("memberId", rq.param("memberId"), "evaluate", rq.intParam("evaluate", 5)));
            return 1;
        });
        r.on("stu/getAssessmentQuestions.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            if (c == null) return Reply.fail("班级不存在");
            Map<String, Map<String, Object>> chapters = new LinkedHashMap<>();
            for (Map<String, Object> q : db.where("bankQuestions", "classId", c.get("classId"))) {
                Map<String, Object> ch = chapters.get(str(q, "chapterId"));
                if (ch == null) {
                    ch = map("chapterId", q.get("chapterId"), "chapterName", q.get("chapterName"), "status", 0, "chapterQuestions", new ArrayList<>());
                    chapters.put(str(q, "chapterId"), ch);
                }
                @SuppressWarnings("unchecked")
                List<Object> qs = (List<Object>) ch.get("chapterQuestions");
                qs.add(bankQuestion(db, q, rq.param("classStuId")));
                ch.put("number", qs.size());
            }
            return new ArrayList<>(chapters.values());
        });
        r.on("video/assessment.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            if (c == null) return Reply.fail("班级不存在");
            int n = db.where("bankQuestions", "classId", c.get("classId")).size();
            Map<String, Object> ex = db.find("classExams", "classId", c.get("classId"));
            if (ex == null) return Reply.fail("此班级暂无考核");
            return map("totalQuesNum", n, "totalScore", num(ex, "totalScore"), "passScore", num(ex, "passScore"));
        });
        r.on("video/operationCourse.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            List<Map<String, Object>> out = new ArrayList<>();
            if (c == null) return out;
            for (Map<String, Object> s : sectionsOfClass(db, c)) {
                if (!bool(s, "practical")) continue;
                out.add(map("detailId", s.get("detailId"), "chapterId", s.get("chapterId"), "vvid", s.get("vVID"),
                        "sectionContent", s.get("sectionName"), "videoTime", s.get("videoTime"), "teacherName", s.get("teacherName")));
            }
            return out;
        });

        // ---- question bank, answer logs, collections, reports ----
        r.on("question/findQuestionsAll.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            if (c == null) return Reply.fail("班级不存在");
            List<Object> qs = new ArrayList<>();
            for (Map<String, Object> q : db.where("bankQuestions", "classId", c.get("classId"))) qs.add(bankQuestion(db, q, rq.param("classStuId")));
            return map("version", str(c, "bankVersion") == null ? "1" : str(c, "bankVersion"), "questions", qs);
        });
        r.on("question/answerLog.do", (rq, db) -> {
            JsonElement body = rq.json();
            if (body == null || !body.isJsonArray()) return Reply.fail("数据格式错误");
            int n = 0;
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Map<String, Object> q = db.find("bankQuestions", "quesId", text(o, "quesId"));
                if (q == null) continue;
                String answer = text(o, "quesAnswerS");
                db.insert("answerLogs", map("classStuId", text(o, "classStuId"), "memberId", text(o, "memberId"),
                        "quesId", text(o, "quesId"), "quesAnswerS", answer, "right", sameAnswer(answer, str(q, "quesAnswer")),
                        "source", jnum(o, "source"), "answerTime", text(o, "answerTime")));
                n++;
            }
            return n;
        });
        // collecting copies the bank question into "collections" (status 1), which the mine tab lists
        r.on("question/collect.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            String classStuId = rq.param("classStuId");
            String quesId = rq.param("quesId");
            db.filter("collections", x -> Store.same(x.get("classStuId"), classStuId) && Store.same(x.get("quesId"), quesId))
                    .forEach(x -> db.rows("collections").remove(x));
            if (rq.intParam("status", 0) != 1) return Reply.ok("已取消收藏", "已取消收藏");
            Map<String, Object> q = db.find("bankQuestions", "quesId", quesId);
            if (q == null) return Reply.fail("题目不存在");
            Map<String, Object> row = pick(q, "quesId", "quesType", "quesTypeName", "quesSubject", "quesOption", "quesAnalysis", "quesPicture");
            row.put("quesAnswerC", q.get("quesAnswer"));
            row.put("memberId", rq.param("memberId"));
            row.put("classStuId", classStuId);
            row.put("status", 1);
            row.put("id", "c" + db.newUuid());
            db.insert("collections", row);
            return Reply.ok("收藏成功", "收藏成功");
        });
        r.on("question/report.do", (rq, db) -> {
            if (!rq.has("quesId")) return Reply.fail("题目不存在");
            if (!rq.has("problemDesc")) return Reply.fail("请描述题目的问题");
            db.insert("questionReports", new LinkedHashMap<String, Object>(rq.paramMap()));
            return Reply.ok("提交成功", "提交成功");
        });

        // ---- online / graduation exams ----
        r.on("exam/onlineExamInfo.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            Map<String, Object> ex = cs == null ? null : db.find("classExams", "classId", cs.get("classId"));
            if (ex == null) return Reply.fail("此班级暂无在线考试");
            Map<String, Object> m = examInfo(db, ex, str(cs, "classStuId"));
            m.put("examStatus", num(m, "surplusExamNum") > 0 ? 0 : -4); // OnlineExamInfoEntity: 0 能考试, -4 次数达到上限
            return m;
        });
        r.on("stu/getGraduationExamRule.do", (rq, db) -> graduationRule(db, rq.param("classStuId")));
        r.on("stu/getGraduationExamRuleRs.do", (rq, db) -> graduationRule(db, rq.param("classStuId")));
        r.on("stu/getGraduationExamQuestionList.do", (rq, db) -> {
            Map<String, Object> rule = db.find("graduationRules", "ruleId", rq.param("ruleId"));
            if (rule == null) return Reply.fail("考试不存在");
            List<Map<String, Object>> paper = paper(db, db.find("classExams", "examId", rule.get("examId")), rq.param("classStuId"));
            paper.forEach(m -> m.put("quesOptions", m.remove("quesOption"))); // as JLExamInfoEntity / HumanSocEntiy name them
            return paper;
        });
        r.on("exam/onlineExam.do", (rq, db) -> {
            Map<String, Object> ex = db.find("classExams", "examId", rq.param("examId"));
            if (ex == null) return Reply.fail("考试不存在");
            String classStuId = rq.param("classStuId");
            if (attempts(db, ex, classStuId) >= num(ex, "examTimes")) return Reply.fail("考试次数已用完");
            return paper(db, ex, classStuId);
        });
        // saves one answer of the paper in progress
        r.on("exam/loadExam.do", (rq, db) -> {
            Map<String, Object> a = db.find("onlineExamAnswers", "examDetailId", rq.param("examDetailId"));
            if (a == null || !Store.same(a.get("examId"), rq.param("examId"))) return Reply.fail("试题不存在");
            a.put("quesAnswerS", rq.param("quesAnswerS", ""));
            Map<String, Object> out = pick(a, "examDetailId", "examId", "serialNo", "quesAnswerS");
            return out;
        });
        // scores the paper: each question is worth totalScore / question count
        r.on("exam/submitNew.do", (rq, db) -> {
            String examId = rq.param("examId");
            String classStuId = rq.param("classStuId");
            Map<String, Object> ex = db.find("classExams", "examId", examId);
            if (ex == null) return Reply.fail("考试不存在");
            List<Map<String, Object>> answers = db.filter("onlineExamAnswers",
                    a -> Store.same(a.get("examId"), examId) && Store.same(a.get("classStuId"), classStuId) && !bool(a, "submitted"));
            if (answers.isEmpty()) return Reply.fail("没有进行中的考试");
            double each = (double) num(ex, "totalScore") / answers.size();
            double score = 0;
            int wrong = 0;
            for (Map<String, Object> a : answers) {
                Map<String, Object> q = db.find("bankQuestions", "quesId", a.get("quesId"));
                if (sameAnswer(str(a, "quesAnswerS"), str(q, "quesAnswer"))) score += each;
                else wrong++;
                a.put("submitted", true);
            }
            int examScore = (int) Math.round(score);
            int pass = examScore >= num(ex, "passScore") ? 1 : 0;
            db.insert("onlineExamScores", map("examId", examId, "classStuId", classStuId, "examScore", examScore, "isPass", pass,
                    "time", now()));
            if (pass == 1) {
                Map<String, Object> proof = db.find("classProofs", "classStuId", classStuId);
                if (proof != null) proof.put("certificateStatus", 1);
            }
            return map("id", examId, "ruleName", ex.get("examName"), "examScore", examScore, "isPass", pass, "totalErrorNum", wrong, "status", 1);
        });

        // ---- face-class sign-in ----
        r.on("user/getAllClassCourse.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            if (c == null) return Reply.fail("班级不存在");
            List<Map<String, Object>> courses = new ArrayList<>();
            int status = 0;
            for (Map<String, Object> fc : db.where("faceCourses", "classId", c.get("classId"))) {
                Map<String, Object> m = pick(fc, "classCourseId", "coursePackName", "address", "teacherName", "latitude", "longitude",
                        "courseNature", "classHour", "classTime", "timeStatus", "distance");
                Map<String, Object> sign = faceSign(db, rq.param("classStuId"), str(fc, "classCourseId"));
                m.put("signType", sign == null ? 0 : num(sign, "signType"));
                if (num(fc, "timeStatus") == 1) status = 1;
                courses.add(m);
            }
            return map("classCourseStatus", status, "areaCodeStatus", courses.isEmpty() ? 0 : 1, "classCourseData", courses);
        });
        // signType 1 signs in, 2 signs out: the course must be on now, the place within its distance,
        // and a face check of this member passed in the last ten minutes
        r.on("user/signInAndSignOut.do", (rq, db) -> {
            String classStuId = rq.param("classStuId");
            Map<String, Object> fc = db.find("faceCourses", "classCourseId", rq.param("classCourseId"));
            Map<String, Object> cs = db.find("classStudents", "classStuId", classStuId);
            if (fc == null || cs == null) return Reply.fail("课程不存在");
            if (num(fc, "timeStatus") != 1) return Reply.fail("不在签到时间内");
            double metres = distance(rq.doubleParam("latitude", 0), rq.doubleParam("longitude", 0),
                    ((Number) fc.get("latitude")).doubleValue(), ((Number) fc.get("longitude")).doubleValue());
            if (metres > num(fc, "distance")) return Reply.fail("不在签到范围内，距上课地点" + Math.round(metres) + "米");
            boolean checked = false;
            for (Map<String, Object> p : db.where("facePhotos", "memberId", cs.get("memberId"))) {
                if (num(p, "photoType") == 4 && System.currentTimeMillis() - num(p, "time") < TimeUnit.MINUTES.toMillis(10)) checked = true;
            }
            if (!checked) return Reply.fail("请先进行人脸核验");
            int type = rq.intParam("signType", 1);
            Map<String, Object> sign = faceSign(db, classStuId, str(fc, "classCourseId"));
            int done = sign == null ? 0 : (int) num(sign, "signType");
            if (type == 1 && done != 0) return Reply.fail("已签到");
            if (type == 2 && done != 1) return Reply.fail(done == 0 ? "请先签到" : "已签退");
            if (sign == null) sign = db.insert("faceSigns", map("classStuId", classStuId, "classCourseId", fc.get("classCourseId")));
            sign.put("signType", type);
            sign.put(type == 1 ? "signInTime" : "signOutTime", now());
            sign.put("signAddress", rq.param("signAddress"));
            return Reply.ok(type == 1 ? "签到成功" : "签退成功", "成功");
        });

        // ---- face photos ----
        // photoType 1 takes the member's reference photo; 2 (video), 3 (exam), 4 (sign-in) are checks
        // against it. The photo must be a JPEG or PNG of at least 1 KB to count as a face.
        r.on("file/uploadImg.do", (rq, db) -> facePhoto(db, rq, rq.param("memberId")));
        r.on("file/emp/uploadImg.do", (rq, db) -> facePhoto(db, rq, rq.param("memberId")));
        r.on("video/isPhoto.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            return map("status", cs != null && reference(db, str(cs, "memberId")) != null);
        });
        r.on("video/emp/isPhoto.do", (rq, db) -> {
            Map<String, Object> de = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            return map("status", de != null && reference(db, str(de, "memberId")) != null);
        });
        r.on("user/misc/getRecentPhoto.do", (rq, db) -> {
            Map<String, Object> owner = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (owner == null) owner = db.find("deptEmps", "deptEmpId", rq.param("deptEmpId"));
            List<Map<String, Object>> photos = owner == null ? new ArrayList<>() : db.where("facePhotos", "memberId", owner.get("memberId"));
            if (photos.isEmpty()) return Reply.fail("暂无照片");
            Map<String, Object> last = photos.get(photos.size() - 1);
            return map("latestImgUrl", "http://" + BackendServer.HOST + ":" + BackendServer.PORT + "/file/facePhoto.do?id=" + last.get("id"));
        });
        r.on("file/facePhoto.do", (rq, db) -> {
            Map<String, Object> p = db.find("facePhotos", "id", rq.param("id"));
            if (p == null) return Reply.http(404, "no photo");
            return Reply.bytes("image/jpeg", Base64.getDecoder().decode(str(p, "img")));
        });
        r.on("sxrs/saveCertiType.do", (rq, db) -> saveCertiPhoto(db, rq));
        r.on("people/user/saveCertiTypeUI3.do", (rq, db) -> saveCertiPhoto(db, rq));

        // ---- certificates ----
        r.on("emp/getProofListRs.do", (rq, db) -> {
            Map<String, Object> p = db.find("classProofs", "classStuId", rq.param("classStuId"));
            if (p == null) return Reply.fail("暂无学时证明");
            return pick(p, "classStuName", "certificateStatus", "certificateTime", "certificateUrl", "GenerateStatus", "GenerateTime", "qualTypeName");
        });
        r.on("emp/getCertificateDetails.do", (rq, db) -> {
            Map<String, Object> p = db.find("classProofs", "classStuId", rq.param("classStuId"));
            if (p == null || num(p, "GenerateStatus") != 1) return Reply.fail("学时证明尚未生成");
            return map("certiNo", p.get("certiNo"), "proofName", p.get("proofName"), "generateTime", p.get("GenerateTime"),
                    "issUnit", p.get("issUnit"), "proofPath", p.get("certificateUrl"), "proofFlag", 1, "proofType", 1);
        });

        // ---- live broadcasts ----
        // liveStatus "0" lists the lives not yet over (0 coming, 1 on air); "2" the finished ones
        r.on("live/list.do", (rq, db) -> {
            Map<String, Object> c = classOf(db, rq.param("classStuId"));
            if (c == null) {
                Map<String, Object> de = db.find("deptEmps", "deptEmpId", rq.param("classStuId"));
                if (de == null) return Reply.fail("班级不存在");
                c = map("classId", "dept" + de.get("deptId"));
            }
            boolean over = "2".equals(rq.param("liveStatus"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : db.where("lives", "classId", c.get("classId"))) {
                if ((num(l, "liveStatus") == 2) == over) out.add(pick(l));
            }
            return out;
        });
        r.on("live/on.do", (rq, db) -> startWatch(db, rq, 1));
        r.on("live/study.do", (rq, db) -> startWatch(db, rq, 2));
        r.on("live/log.do", (rq, db) -> {
            JsonObject o = rq.jsonObject();
            Map<String, Object> w = db.find("liveWatches", "id", text(o, "id"));
            if (w == null) return Reply.fail("观看记录不存在");
            int n = o.has("logs") && o.get("logs").isJsonArray() ? o.getAsJsonArray("logs").size() : 0;
            for (int i = 0; i < n; i++) {
                JsonObject l = o.getAsJsonArray("logs").get(i).getAsJsonObject();
                db.insert("liveLogs", map("watchId", w.get("id"), "liveId", w.get("liveId"), "classStuId", text(l, "classStuId"),
                        "playStartTime", text(l, "playStartTime"), "playEndTime", text(l, "playEndTime")));
            }
            return Reply.ok("保存成功", "保存成功");
        });
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static long jnum(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static Map<String, Object> classOf(Store db, String classStuId) {
        Map<String, Object> cs = db.find("classStudents", "classStuId", classStuId);
        return cs == null ? null : db.find("classes", "classId", cs.get("classId"));
    }

    /** The app's sign: MD5 of key + "k=v&...&key=KEY" over the five play fields, upper case. */
    static String sign(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"playStartPoint", "playEndPoint", "playStartTime", "playEndTime", "playType"}) {
            String v = o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "null";
            if (v.trim().length() > 0) sb.append(k).append('=').append(v.trim()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(SIGN_KEY.getBytes("UTF-8"));
            md.update(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02X", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers compare without case and surrounding blanks; multi-choice letters in any order. */
    static boolean sameAnswer(String given, String right) {
        if (given == null || right == null) return false;
        char[] a = given.trim().toLowerCase(Locale.ROOT).toCharArray();
        char[] b = right.trim().toLowerCase(Locale.ROOT).toCharArray();
        java.util.Arrays.sort(a);
        java.util.Arrays.sort(b);
        return java.util.Arrays.equals(a, b);
    }

    private static List<Map<String, Object>> sectionsOfClass(Store db, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> course : db.where("studyCourses", "classId", c.get("classId"))) {
            for (Map<String, Object> ch : db.where("studyChapters", "coursePackId", course.get("coursePackId"))) {
                out.addAll(db.where("studySections", "chapterId", ch.get("chapterId")));
            }
        }
        return out;
    }

    /** Furthest point reached in a section (seconds), and the last end point, from the accepted logs. */
    private static long[] progress(Store db, String classStuId, Object detailId) {
        long max = 0, last = 0;
        for (Map<String, Object> l : db.where("videoLogs", "stuHourDetailId", detailId)) {
            if (!Store.same(l.get("classStuId"), classStuId)) continue;
            max = Math.max(max, num(l, "playEndPoint"));
            last = num(l, "playEndPoint");
        }
        return new long[]{max, last};
    }

    private static int playRate(Store db, String classStuId, Map<String, Object> s) {
        long len = Math.max(1, num(s, "videoTime"));
        return (int) Math.min(100, progress(db, classStuId, s.get("detailId"))[0] * 100 / len);
    }

    /** Class hours studied in a section: its hours times the share watched. */
    private static double hoursDone(Store db, String classStuId, Map<String, Object> s) {
        return num(s, "videoTime") / SECONDS_PER_HOUR * playRate(db, classStuId, s) / 100.0;
    }

    private static int courseRate(Store db, String classStuId, Map<String, Object> course) {
        long total = 0, done = 0;
        for (Map<String, Object> ch : db.where("studyChapters", "coursePackId", course.get("coursePackId"))) {
            for (Map<String, Object> s : db.where("studySections", "chapterId", ch.get("chapterId"))) {
                total += num(s, "videoTime");
                done += num(s, "videoTime") * playRate(db, classStuId, s) / 100;
            }
        }
        return total == 0 ? 0 : (int) (done * 100 / total);
    }

    /** VideoListEntity of the class's courses (or one course pack; or its offline courses). */
    private static Map<String, Object> videoList(Store db, Map<String, Object> cs, String coursePackId, boolean offline) {
        List<Map<String, Object>> courses = new ArrayList<>();
        for (Map<String, Object> course : db.where("studyCourses", "classId", cs.get("classId"))) {
            if (coursePackId != null && !coursePackId.isEmpty() && !Store.same(course.get("coursePackId"), coursePackId)) continue;
            if (bool(course, "offline") == offline) courses.add(course);
        }
        return videoList(db, str(cs, "classStuId"), cs.get("memberId"), courses);
    }

    /** VideoListEntity of course packs (coursePackId, coursePackName) for the one whose play logs carry classStuId. */
    static Map<String, Object> videoList(Store db, String classStuId, Object memberId, List<Map<String, Object>> courses) {
        List<Map<String, Object>> chapters = new ArrayList<>();
        double should = 0;
        String name = null;
        for (Map<String, Object> course : courses) {
            if (name == null) name = str(course, "coursePackName");
            for (Map<String, Object> ch : db.where("studyChapters", "coursePackId", course.get("coursePackId"))) {
                List<Map<String, Object>> sections = new ArrayList<>();
                double chShould = 0, chDone = 0;
                for (Map<String, Object> s : db.where("studySections", "chapterId", ch.get("chapterId"))) {
                    Map<String, Object> m = pick(s, "detailId", "chapterId", "sectionName", "sectionContent", "sectionSerialno", "vVID",
                            "videoTime", "teacherName", "coursewareId", "fileSize", "interacts");
                    m.put("packId", course.get("coursePackId"));
                    m.put("chapterSerialno", num(ch, "chapterSerialno"));
                    m.put("playRate", playRate(db, classStuId, s));
                    m.put("videoCurrPoint", progress(db, classStuId, s.get("detailId"))[1]);
                    boolean evaluated = !db.filter("lessonComments", x -> Store.same(x.get("classStuId"), classStuId)
                            && Store.same(x.get("stuHourDetailId"), s.get("detailId"))).isEmpty();
                    m.put("evalStatus", evaluated ? 1 : 0);
                    sections.add(m);
                    chShould += num(s, "videoTime") / SECONDS_PER_HOUR;
                    chDone += hoursDone(db, classStuId, s);
                }
                should += chShould;
                chapters.add(map("chapterId", ch.get("chapterId"), "detailId", ch.get("chapterId"), "chapterName", ch.get("chapterName"),
                        "chapterContent", ch.get("chapterContent"), "chapterSerialno", str(ch, "chapterSerialno"), "allowWatch", true,
                        "chapterShouldHour", round1(chShould), "chapterAlreadyHour", round1(chDone),
                        "studyRate", chShould == 0 ? 0 : (int) (chDone * 100 / chShould), "sections", sections));
            }
        }
        Map<String, Object> u = db.find("users", "memberId", memberId);
        boolean rated = u != null && db.find("markStars", "memberId", u.get("memberId")) != null;
        boolean allDone = !chapters.isEmpty();
        for (Map<String, Object> ch : chapters) if (((Number) ch.get("studyRate")).intValue() < 100) allDone = false;
        return map("coursePackName", name, "netTheoryShouldHour", round1(should), "totalHours", round1(should),
                "evaluate", allDone && !rated, "chapters", chapters);
    }

    private static double round1(double d) {
        return Math.round(d * 10) / 10.0;
    }

    /** RefreshHomeData of a class student. */
    private static Map<String, Object> homeData(Store db, Map<String, Object> cs) {
        Map<String, Object> c = db.find("classes", "classId", cs.get("classId"));
        Map<String, Object> u = db.find("users", "memberId", cs.get("memberId"));
        String classStuId = str(cs, "classStuId");
        double should = 0, done = 0;
        for (Map<String, Object> s : sectionsOfClass(db, c)) {
            should += num(s, "videoTime") / SECONDS_PER_HOUR;
            done += hoursDone(db, classStuId, s);
        }
        int progress = should == 0 ? 0 : (int) (done * 100 / should);
        String lastId = null;
        long lastPoint = 0;
        for (Map<String, Object> l : db.where("videoLogs", "classStuId", classStuId)) {
            lastId = str(l, "stuHourDetailId");
            lastPoint = num(l, "playEndPoint");
        }
        String remaining = "-1";
        if (str(c, "trainEndDate") != null) {
            try {
                long end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str(c, "trainEndDate")).getTime();
                remaining = String.valueOf(Math.max(0, TimeUnit.MILLISECONDS.toDays(end - System.currentTimeMillis()) + 1));
            } catch (java.text.ParseException ignored) {
            }
        }
        int rank = 1;
        for (Map<String, Object> other : db.where("classStudents", "classId", cs.get("classId"))) {
            if (other != cs && num(other, "lessonProgress") > progress) rank++;
        }
        cs.put("lessonProgress", progress);
        cs.put("netTheoryAlreadyHour", round1(done));
        List<Map<String, Object>> scores = db.where("onlineExamScores", "classStuId", classStuId);
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"trainStartDate", "trainEndDate", "examType", "classStatus", "course_drag_switch", "study_card_switch",
                "faceRecognitionAreaSwitch", "answer_switch", "areaCode", "jobClassCode", "operItemCode", "qualTypeCode", "tagType",
                "advertiseImg", "advertiseId"}) {
            m.put(k, c.get(k));
        }
        if (db.find("studyCards", "classStuId", classStuId) != null) m.put("study_card_switch", false); // the student holds a card
        m.put("jobType", bool(c, "jobType"));
        m.put("popupExam", num(c, "popupExam"));
        m.put("isLoginPhoto", bool(c, "isLoginPhoto") && reference(db, str(cs, "memberId")) == null);
        m.put("netTheoryShouldHour", round1(should));
        m.put("netTheoryAlreadyHour", round1(done));
        m.put("surplusHour", round1(Math.max(0, should - done)));
        m.put("lessonProgress", progress);
        m.put("courseProgress", progress);
        m.put("remainingDays", remaining);
        m.put("lastStuHoursDetailId", lastId);
        m.put("lastPlayDuration", lastPoint);
        m.put("classRank", rank);
        m.put("studyRank", rank);
        m.put("answerRank", rank);
        m.put("signRank", rank);
        m.put("sumExamNum", scores.size());
        m.put("kungFuValue", num(cs, "kungFuValue"));
        m.put("kungFuValueFlg", bool(cs, "kungFuValueFlg"));
        m.put("courseIsPass", progress >= 100);
        m.put("nickName", u == null ? null : u.get("nickName"));
        m.put("portrait", u == null ? null : u.get("portrait"));
        m.put("mobile", u == null ? "" : u.get("mobile"));
        m.put("unreadMessage", 0);
        return m;
    }

    /** A bank question as the app's ChapterQuestionsBean: options as JSON text, the member's collection. */
    private static Map<String, Object> bankQuestion(Store db, Map<String, Object> q, String classStuId) {
        Map<String, Object> m = pick(q, "quesId", "chapterId", "chapterName", "quesType", "quesTypeName", "quesSubject", "quesPicture",
                "quesAnswer", "quesAnalysis", "serialNo");
        m.put("chapterQuesId", q.get("quesId"));
        m.put("quesOption", new Gson().toJson(q.get("quesOption")));
        m.put("quesAnswerS", "0");
        m.put("isCollection", !db.filter("collections", x -> Store.same(x.get("classStuId"), classStuId)
                && Store.same(x.get("quesId"), q.get("quesId"))).isEmpty());
        return m;
    }

    private static long attempts(Store db, Map<String, Object> ex, String classStuId) {
        return db.filter("onlineExamScores", s -> Store.same(s.get("examId"), ex.get("examId")) && Store.same(s.get("classStuId"), classStuId)).size();
    }

    private static Map<String, Object> examInfo(Store db, Map<String, Object> ex, String classStuId) {
        List<Map<String, Object>> scores = db.filter("onlineExamScores", s -> Store.same(s.get("examId"), ex.get("examId")) && Store.same(s.get("classStuId"), classStuId));
        Map<String, Object> m = pick(ex, "radioNum", "multiselectNum", "judgeNum", "examDuration", "passScore", "totalScore", "answerFaceSwitch");
        m.put("totalNum", ((List<?>) ex.get("quesIds")).size());
        m.put("lastScore", scores.isEmpty() ? 0 : num(scores.get(scores.size() - 1), "examScore"));
        m.put("surplusExamNum", Math.max(0, num(ex, "examTimes") - scores.size()));
        m.put("examStatus", scores.isEmpty() ? 1 : num(scores.get(scores.size() - 1), "isPass") == 1 ? 3 : 2);
        List<Map<String, Object>> exams = new ArrayList<>();
        exams.add(map("examId", ex.get("examId"), "examName", ex.get("examName"), "examDuration", ex.get("examDuration"), "status", m.get("examStatus")));
        m.put("exam", exams);
        return m;
    }

    private static Object graduationRule(Store db, String classStuId) {
        Map<String, Object> cs = db.find("classStudents", "classStuId", classStuId);
        Map<String, Object> rule = cs == null ? null : db.find("graduationRules", "classId", cs.get("classId"));
        if (rule == null) return Reply.fail("此班级暂无结业考试");
        Map<String, Object> ex = db.find("classExams", "examId", rule.get("examId"));
        Map<String, Object> m = examInfo(db, ex, classStuId);
        m.put("examName", rule.get("examName"));
        m.put("ruleId", rule.get("ruleId"));
        m.put("classStuId", classStuId);
        m.remove("exam");
        return m;
    }

    /** A new paper: one answer row per question (examDetailId), answers cleared. */
    private static List<Map<String, Object>> paper(Store db, Map<String, Object> ex, String classStuId) {
        db.filter("onlineExamAnswers", a -> Store.same(a.get("examId"), ex.get("examId")) && Store.same(a.get("classStuId"), classStuId)
                && !bool(a, "submitted")).forEach(a -> db.rows("onlineExamAnswers").remove(a));
        List<Map<String, Object>> out = new ArrayList<>();
        int serial = 0;
        for (Object quesId : (List<?>) ex.get("quesIds")) {
            Map<String, Object> q = db.find("bankQuestions", "quesId", quesId);
            if (q == null) continue;
            serial++;
            String detailId = db.newUuid();
            db.insert("onlineExamAnswers", map("examDetailId", detailId, "examId", ex.get("examId"), "classStuId", classStuId,
                    "quesId", quesId, "serialNo", serial, "quesAnswerS", ""));
            Map<String, Object> m = pick(q, "quesSubject", "quesTypeName", "quesType", "quesPicture", "quesOption");
            m.put("examDetailId", detailId);
            m.put("examId", ex.get("examId"));
            m.put("serialNo", serial);
            m.put("examDuration", ex.get("examDuration"));
            m.put("quesAnswerS", "");
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> faceSign(Store db, String classStuId, String classCourseId) {
        for (Map<String, Object> s : db.where("faceSigns", "classStuId", classStuId)) {
            if (Store.same(s.get("classCourseId"), classCourseId)) return s;
        }
        return null;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Map<String, Object> reference(Store db, String memberId) {
        for (Map<String, Object> p : db.where("facePhotos", "memberId", memberId)) {
            if (num(p, "photoType") == 1) return p;
        }
        return null;
    }

    /** The uploaded image: the first file part, when it is a JPEG or PNG of at least 1 KB; else null. */
    private static byte[] faceImage(Request rq) {
        for (Request.Part part : rq.files().values()) {
            byte[] b = part.bytes;
            boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8;
            boolean png = b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
            if ((jpeg || png) && b.length >= 1024) return b;
        }
        return null;
    }

    private static Object facePhoto(Store db, Request rq, String memberId) {
        if (AccountArea.member(db, memberId) == null) return Reply.needLogin();
        byte[] img = faceImage(rq);
        if (img == null) return Reply.fail("未检测到人脸，请重新拍摄");
        int type = rq.intParam("photoType", 2);
        if (type != 1 && reference(db, memberId) == null) return Reply.fail("未采集人脸照片，请先拍摄登录照片");
        db.insert("facePhotos", map("memberId", memberId, "classStuId", rq.param("classStuId"), "deptEmpId", rq.param("deptEmpId"),
                "photoType", type, "stuHourDetailId", rq.param("stuHourDetailId"), "serialno", rq.param("serialno"),
                "photoPoint", rq.param("photoPoint"), "time", System.currentTimeMillis(), "img", Base64.getEncoder().encodeToString(img)));
        return Reply.ok(type == 1 ? "人脸采集成功" : "人脸核验通过", "成功");
    }

    private static Object saveCertiPhoto(Store db, Request rq) {
        Map<String, Object> u = AccountArea.member(db, rq.param("memberId"));
        if (u == null) return Reply.needLogin();
        if (faceImage(rq) == null) return Reply.fail("未检测到人脸，请重新拍摄");
        u.put("certiPhoto", true);
        return Reply.ok("保存成功", "保存成功");
    }

    private static Object startWatch(Store db, Request rq, int type) {
        Map<String, Object> l = db.find("lives", "id", rq.param("liveId"));
        if (l == null) return Reply.fail("直播不存在");
        if (type == 1 && num(l, "liveStatus") != 1) return Reply.fail(num(l, "liveStatus") == 0 ? "直播未开始" : "直播已结束");
        if (type == 2 && num(l, "liveStatus") != 2) return Reply.fail("暂无回放");
        Map<String, Object> w = db.insert("liveWatches", map("classStuId", rq.param("classStuId"), "liveId", l.get("id"),
                "memberId", rq.param("memberId"), "type", type, "time", now()));
        return map("id", w.get("id"), "type", type);
    }
}
