package com.talrodor.anquantaida.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.talrodor.anquantaida.server.Store.bool;
import static com.talrodor.anquantaida.server.Store.map;
import static com.talrodor.anquantaida.server.Store.num;
import static com.talrodor.anquantaida.server.Store.pick;
import static com.talrodor.anquantaida.server.Store.str;
import static com.talrodor.anquantaida.server.Store.text;

/**
 * Stand-in for the app's backend (test code): the endpoints of the home tab jobs.
 *
 * Tables (seed.json): banners (systemCode, imgUrl, detailsPage, sort), notices (title, publishName,
 * releaseTime, viewUrl), messages (memberId, type 0-3, title, content, createTime, readStatus),
 * publicCourses (detailId, vvid, sectionContent, teacherName, videoTime, watchCount), publicVideoLogs
 * (detailId, memberId, currentPoint), games (ID, GameName, GameUrl, GameImg, onHome, baseCount), gameLogs,
 * homeActivities (id, activityName, isTop, startTime, endTime ...), activitySignups (activityId, memberId,
 * deptEmpId, deptId, personnelType), personTypes, activityCourses (activityId, chapterId, chapterName,
 * detailId, vVID, sectionName, videoTime), activityVideoLogs, contestAreas (the province/city tree),
 * contestDepts (deptId, deptName, superDeptId), contestEntries (memberId, area and dept), contests (contestId,
 * title, content, dailyAnswers, rightIntegral, practiceAnswers), contestQuestions (quesAnswerC), contestAnswers, contestPractices, qrCodes (qrstr, status, memberId),
 * shareLogs, examActivityClaims, examCodes (an object: the exam-type tree), memberExams (the public mock
 * exams a member holds), activationCards (cardPwd, qualTypeCode, used), goods, orders, classMockExams
 * (qualTypeCode, areaCode, memberExamId ...), zhuAnMockExams (classId, ruleId, maxNum ...), mockRules, mockQuestions
 * (ruleId, examId, quesAnswerS), memberExamAttempts (one per paper handed out, graded by exam/submit.do);
 * shareImg (an object).
 */
public class HomeArea implements Area {

    @Override
    public void register(Routes r) {
        // pictures the seed rows name (banners, lessons, games, certificates): a plain solid placeholder, one colour per name
        r.on("img/{name}", (rq, db) -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 36, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x406080 + (rq.path("name").hashCode() & 0x3F3F3F);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 36; y++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return Reply.bytes("image/png", out.toByteArray());
        });
        // ---- home page ----
        r.on("advertise/slideshow.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : db.where("banners", "systemCode", rq.param("systemCode", "aqtd"))) {
                out.add(pick(b, "imgUrl", "detailsPage"));
            }
            return out;
        });
        // notices, newest first; publishName filters by title or publisher (the search box)
        r.on("tj/listNotices.do", (rq, db) -> {
            String q = rq.param("publishName", "");
            List<Map<String, Object>> rows = db.filter("notices", n -> q.isEmpty()
                    || String.valueOf(n.get("title")).contains(q) || String.valueOf(n.get("publishName")).contains(q));
            rows.sort((a, b) -> String.valueOf(b.get("releaseTime")).compareTo(String.valueOf(a.get("releaseTime"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : Store.page(rows, rq.intParam("pageNum", 1), rq.intParam("pageSize", 10))) {
                out.add(pick(n, "id", "title", "releaseTime", "coverId", "viewUrl", "publishName"));
            }
            return out;
        });
        r.on("video/publicCourse.do", (rq, db) -> {
            Map<String, Object> me = AccountArea.caller(db, rq);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : db.rows("publicCourses")) {
                Map<String, Object> row = pick(c);
                row.remove("id");
                Map<String, Object> log = publicLog(db, c, me);
                row.put("currentPoint", log == null ? 0 : num(log, "currentPoint"));
                out.add(row);
            }
            return out;
        });
        // the caller's play point of a public course; it only moves forward, and the first play counts a watch
        r.on("online/videoLog.do", (rq, db) -> {
            Map<String, Object> me = AccountArea.caller(db, rq);
            if (me == null) return Reply.needLogin();
            Map<String, Object> c = db.find("publicCourses", "detailId", rq.param("detailId"));
            if (c == null) return Reply.fail("课程不存在");
            int point = rq.intParam("currentPoint", 0);
            Map<String, Object> log = publicLog(db, c, me);
            if (log == null) {
                db.insert("publicVideoLogs", map("detailId", c.get("detailId"), "memberId", me.get("memberId"), "currentPoint", point));
                c.put("watchCount", num(c, "watchCount") + 1);
            } else if (point > num(log, "currentPoint")) {
                log.put("currentPoint", Math.min(point, num(c, "videoTime")));
            }
            return Reply.ok(str(c, "detailId"), "保存成功");
        });
        // type "1": the games on the home page; anything else: all. GameCount counts the plays.
        r.on("server/layout/safeGame", (rq, db) -> {
            boolean home = "1".equals(rq.param("type"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : db.rows("games")) {
                if (home && !bool(g, "onHome")) continue;
                int plays = db.filter("gameLogs", l -> Store.same(l.get("gameId"), g.get("ID")) && num(l, "playType") == 0).size();
                Map<String, Object> row = pick(g, "ID", "GameName", "GameContent", "GameImg", "GameUrl");
                row.put("GameCount", String.valueOf(num(g, "baseCount") + plays));
                out.add(row);
            }
            return out;
        });
        r.on("game/gameLog.do", (rq, db) -> {
            if (db.find("games", "ID", rq.param("gameId")) == null) return Reply.fail("游戏不存在");
            db.insert("gameLogs", map("memberId", rq.param("memberId"), "playType", rq.intParam("playType", 0),
                    "gameType", rq.intParam("gameType", 0), "gameId", rq.param("gameId"), "time", new Date().getTime()));
            return Reply.ok("记录成功", "记录成功");
        });
        // activities with lateStatus from today: 1 ended, 2 not started, 0 running
        r.on("knowledgeContest/isLate.do", (rq, db) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : db.rows("homeActivities")) {
                Map<String, Object> row = pick(a, "id", "activityName", "activityImg", "activityContent", "startTime", "endTime", "isTop");
                int late = today.compareTo(str(a, "endTime")) > 0 ? 1 : today.compareTo(str(a, "startTime")) < 0 ? 2 : 0;
                row.put("lateStatus", late);
                out.add(row);
            }
            return out;
        });
        r.on("advertise/shareImg.do", (rq, db) -> db.value("shareImg"));
        r.on("advertise/share.do", (rq, db) -> {
            db.insert("shareLogs", map("memberId", rq.param("memberId"), "deptEmpId", rq.param("deptEmpId"),
                    "classStuId", rq.param("classStuId"), "advertiseId", rq.param("advertiseId"),
                    "shareChannels", rq.intParam("shareChannels", 0)));
            return Reply.ok("分享成功", "分享成功");
        });

        // ---- messages ----
        r.on("my/message.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.where("messages", "memberId", rq.param("memberId"))) {
                if (Store.same(m.get("type"), rq.param("type"))) out.add(pick(m, "id", "title", "content", "type", "memberId", "createTime", "readStatus"));
            }
            out.sort((a, b) -> String.valueOf(b.get("createTime")).compareTo(String.valueOf(a.get("createTime"))));
            return out;
        });

        // ---- campaigns ----
        r.on("user/examActivitySwitch.do", (rq, db) ->
                map("examActivity", db.find("examActivityClaims", "memberId", rq.param("memberId")) == null));
        // the new-member reward: one free mock exam of the chosen type, once per member
        r.on("user/registExamActivity.do", (rq, db) -> {
            String memberId = rq.param("memberId");
            if (AccountArea.member(db, memberId) == null) return Reply.needLogin();
            if (db.find("examActivityClaims", "memberId", memberId) != null) return Reply.fail("您已经领取过");
            db.insert("examActivityClaims", map("memberId", memberId, "time", new Date().getTime()));
            grantExam(db, rq, 0);
            return Reply.ok("领取成功", "领取成功");
        });
        r.on("mkactivity/external/personneltypes", (rq, db) -> db.rows("personTypes"));
        r.on("mkactivity/external/isjoin", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> s : db.where("activitySignups", "activityId", rq.param("activityId"))) {
                if (Store.same(s.get("memberId"), rq.param("memberId"))) out.add(pick(s, "deptId", "personnelType", "deptEmpId"));
            }
            return out;
        });
        // the activity's course with this member's progress (a section is done at 90 % watched)
        r.on("mkactivity/course/list", (rq, db) -> {
            String memberId = rq.param("memberId");
            Map<String, Map<String, Object>> chapters = new LinkedHashMap<>();
            for (Map<String, Object> s : db.where("activityCourses", "activityId", rq.param("activityId"))) {
                Map<String, Object> ch = chapters.computeIfAbsent(str(s, "chapterId"), k -> map("chapterId", k,
                        "chapterName", s.get("chapterName"), "sections", new ArrayList<Map<String, Object>>()));
                Map<String, Object> log = null;
                for (Map<String, Object> l : db.where("activityVideoLogs", "detailId", s.get("detailId"))) {
                    if (Store.same(l.get("memberId"), memberId)) log = l;
                }
                long point = log == null ? 0 : num(log, "currentPoint");
                long rate = num(s, "videoTime") == 0 ? 0 : point * 100 / num(s, "videoTime");
                Map<String, Object> sec = pick(s, "detailId", "vVID", "sectionName", "coursewareId", "videoTime", "chapterId");
                sec.put("videoCurrPoint", point);
                sec.put("playRate", rate);
                sec.put("isFulfil", rate >= 90 ? 1 : 0);
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> list = (List<Map<String, Object>>) ch.get("sections");
                list.add(sec);
            }
            if (chapters.isEmpty()) return Reply.fail("活动暂无课程");
            return map("coursePackName", str(db.find("homeActivities", "id", rq.param("activityId")), "activityName"), "chapters", new ArrayList<>(chapters.values()));
        });
        r.on("mkactivity/course/videoLog", (rq, db) -> {
            String memberId = rq.param("memberId");
            if (AccountArea.member(db, memberId) == null) return Reply.needLogin();
            if (db.find("activityCourses", "detailId", rq.param("detailId")) == null) return Reply.fail("课程不存在");
            Map<String, Object> log = null;
            for (Map<String, Object> l : db.where("activityVideoLogs", "detailId", rq.param("detailId"))) {
                if (Store.same(l.get("memberId"), memberId)) log = l;
            }
            if (log == null) log = db.insert("activityVideoLogs", map("memberId", memberId, "detailId", rq.param("detailId"), "currentPoint", 0));
            log.put("currentPoint", Math.max(num(log, "currentPoint"), rq.intParam("currentPoint", 0)));
            return 1;
        });

        // ---- knowledge contest ----
        // the member's chosen area with the whole area tree
        r.on("activity/getAreas.do", (rq, db) -> {
            Map<String, Object> e = db.find("contestEntries", "memberId", rq.param("memberId"));
            Map<String, Object> out = e == null ? new LinkedHashMap<>() : pick(e, "provinceCode", "provinceName", "cityCode", "cityName", "countyCode", "countyName");
            out.put("areas", db.rows("contestAreas"));
            return out;
        });
        // type "0": the member's chosen department; otherwise the departments under deptId (top level when empty)
        r.on("activity/getCompany.do", (rq, db) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            if ("0".equals(rq.param("type"))) {
                Map<String, Object> e = db.find("contestEntries", "memberId", rq.param("memberId"));
                if (e != null) out.putAll(pick(e, "deptId_1", "deptName_1"));
            }
            String parent = rq.param("deptId", "");
            List<Map<String, Object>> company = new ArrayList<>();
            for (Map<String, Object> d : db.rows("contestDepts")) {
                if (Store.same(d.get("superDeptId"), parent)) company.add(pick(d, "deptId", "deptName"));
            }
            out.put("company", company);
            return out;
        });
        r.on("activity/submitInlet.do", (rq, db) -> {
            String memberId = rq.param("memberId");
            if (AccountArea.member(db, memberId) == null) return Reply.needLogin();
            if (db.find("contestDepts", "deptId", rq.param("deptId")) == null) return Reply.fail("请选择所在单位");
            // areaCode names a province, a city or a county of the tree: stored at its level, with the levels above it
            Map<String, Object> entry = map("memberId", memberId, "deptId_1", rq.param("deptId"), "deptName_1", rq.param("deptName"));
            if (!area(db.rows("contestAreas"), rq.param("areaCode"), 0, entry)) return Reply.fail("请选择所在地区");
            db.delete("contestEntries", "memberId", memberId);
            db.insert("contestEntries", entry);
            return Reply.ok("提交成功", "提交成功");
        });
        // the running contest for the member: today's answers left and the points so far
        r.on("activity/getActivity_new.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            if (db.rows("contests").isEmpty()) return Reply.fail("暂无竞赛");
            return contest(db, rq.param("memberId"), db.rows("contests").get(0));
        });
        // the same after answering, for the given contest
        r.on("activity/getActivity_2.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> c = db.find("contests", "contestId", rq.param("contestId"));
            return c == null ? Reply.fail("竞赛不存在") : contest(db, rq.param("memberId"), c);
        });
        // a handed-out paper {memberId, contestId, contestAnswerId, answerTime, answers:[{quesId, quesAnswerS}]}: one of
        // today's answers, rightIntegral points a right answer
        r.on("activity/submitQuestion.do", (rq, db) -> {
            JsonObject b = rq.jsonObject();
            String memberId = text(b, "memberId");
            if (AccountArea.member(db, memberId) == null) return Reply.needLogin();
            Map<String, Object> c = db.find("contests", "contestId", text(b, "contestId"));
            if (c == null) return Reply.fail("竞赛不存在");
            if (num(contest(db, memberId, c), "surplusAnswer") <= 0) return Reply.fail("今日答题次数已用完");
            if (db.find("contestAnswers", "id", text(b, "contestAnswerId")) != null) return Reply.fail("该试卷已交卷");
            int right = rightAnswers(db, c, b);
            db.insert("contestAnswers", map("id", text(b, "contestAnswerId"), "contestId", c.get("contestId"), "memberId", memberId,
                    "integral", right * num(c, "rightIntegral"), "day", today(), "answerTime", text(b, "answerTime")));
            return "答对" + right + "题，获得" + right * num(c, "rightIntegral") + "积分";
        });
        // practice: the contest's questions with their answers, from a pool of practiceAnswers for everybody
        r.on("activity/getPracticeQuestions.do", (rq, db) -> {
            Map<String, Object> c = db.find("contests", "contestId", rq.param("contestId"));
            if (c == null) return Reply.fail("竞赛不存在");
            if (practiceLeft(db, c) <= 0) return Reply.fail("练习人次已用完");
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> q : db.where("contestQuestions", "contestId", c.get("contestId"))) qs.add(pick(q));
            return map("contestId", c.get("contestId"), "examDuration", num(c, "examDuration"), "questions", qs);
        });
        r.on("activity/submitPracticeQuestion.do", (rq, db) -> {
            JsonObject b = rq.jsonObject();
            Map<String, Object> c = db.find("contests", "contestId", text(b, "contestId"));
            if (c == null) return Reply.fail("竞赛不存在");
            if (practiceLeft(db, c) <= 0) return Reply.fail("练习人次已用完");
            int right = rightAnswers(db, c, b);
            db.insert("contestPractices", map("contestId", c.get("contestId"), "memberId", text(b, "memberId"), "right", right));
            return "答对" + right + "题";
        });
        r.on("activity/getPracticeAnswer.do", (rq, db) -> {
            Map<String, Object> c = db.find("contests", "contestId", rq.param("contestId"));
            return c == null ? Reply.fail("竞赛不存在") : map("contestId", c.get("contestId"), "practiceSurplusWholeAnswer", practiceLeft(db, c));
        });
        // a paper of the contest's questions
        r.on("activity/getQuestions.do", (rq, db) -> {
            Map<String, Object> c = db.find("contests", "contestId", rq.param("contestId"));
            if (c == null) return Reply.fail("竞赛不存在");
            List<Map<String, Object>> qs = new ArrayList<>();
            for (Map<String, Object> q : db.where("contestQuestions", "contestId", c.get("contestId"))) {
                qs.add(pick(q, "serialNo", "quesId", "quesType", "quesTypeName", "quesSubject", "quesOption"));
            }
            return map("contestId", c.get("contestId"), "contestAnswerId", db.nextId("contestAnswers", "id"),
                    "examDuration", num(c, "examDuration"), "questions", qs);
        });
        // the rank picture: the member's place by contest points, drawn as digits
        r.on("mkactivity/whole/country/rankImg", (rq, db) -> {
            Map<String, Long> points = new LinkedHashMap<>();
            for (Map<String, Object> a : db.where("contestAnswers", "contestId", rq.param("activityId"))) {
                points.merge(str(a, "memberId"), num(a, "integral"), Long::sum);
            }
            Long mine = points.get(rq.param("memberId"));
            if (mine == null) return Reply.http(404, "no rank");
            int rank = 1;
            for (long p : points.values()) if (p > mine) rank++;
            return Reply.bytes("image/png", AccountArea.captchaPng(String.valueOf(rank)));
        });

        // ---- PC login by QR code ----
        r.on("user/qrCode_save.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> qr = db.find("qrCodes", "qrstr", rq.param("qrstr"));
            if (qr == null || num(qr, "status") != 0) return Reply.fail("二维码已失效，请刷新后重新扫描");
            qr.put("status", 1);
            qr.put("memberId", rq.param("memberId"));
            return Reply.ok("登录成功", "登录成功");
        });

        // ---- public mock exams, buying and activation, orders ----
        r.on("examOnline/codeType.do", (rq, db) -> db.value("examCodes"));
        r.on("examOnline/memberExam.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : db.where("memberExams", "memberId", rq.param("memberId"))) out.add(pick(e));
            return out;
        });
        // exam type "0" (free) is opened at once; a paid one answers examFree 1: buy or activate first
        r.on("user/new_registExamActivity.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            if (heldExam(db, rq) != null) return Reply.fail("您已开通该考试");
            if ("0".equals(rq.param("examType"))) {
                grantExam(db, rq, 0);
                return map("examFree", 0, "examresult", "开通成功");
            }
            return map("examFree", 1, "examresult", "该考试需购买或激活后使用");
        });
        r.on("examOnline/bindCard.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> card = db.find("activationCards", "cardPwd", rq.param("cardPwd"));
            if (card == null) return Reply.fail("激活码不存在");
            if (bool(card, "used")) return Reply.fail("激活码已被使用");
            if (!Store.same(card.get("qualTypeCode"), rq.param("qualTypeCode"))) return Reply.fail("激活码与所选考试不符");
            card.put("used", true);
            card.put("memberId", rq.param("memberId"));
            grantExam(db, rq, 1);
            return Reply.ok("激活成功", "激活成功");
        });
        r.on("goods/getGoods.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : db.where("goods", "goodsType", rq.param("goodsType"))) {
                out.add(pick(g, "id", "goodsName", "currentPrice", "originalprice", "discount"));
            }
            return out;
        });
        // a new unpaid order; answers its online pay page (paying is not possible here)
        r.on("pay/orders.do", (rq, db) -> {
            if (AccountArea.member(db, rq.param("memberId")) == null) return Reply.needLogin();
            Map<String, Object> g = db.find("goods", "id", rq.param("goodsId"));
            if (g == null) return Reply.fail("商品不存在");
            String no = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + db.digits(4);
            db.insert("orders", map("outTradeNo", no, "memberId", rq.param("memberId"), "goodsId", g.get("id"),
                    "goodsName", g.get("goodsName"), "defaultImg", g.get("defaultImg"), "totalFee", g.get("currentPrice"),
                    "tradeState", "NOTPAY", "timeStart", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                    "timeEnd", "", "qualTypeCode", rq.param("qualTypeCode"), "jobClassCode", rq.param("jobClassCode"),
                    "operItemCode", rq.param("operItemCode"), "areaCode", rq.param("areaCode")));
            return Reply.ok("http://127.0.0.1:8090/pay/h5?outTradeNo=" + no, "下单成功");
        });
        r.on("pay/getOrder.do", (rq, db) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : db.where("orders", "memberId", rq.param("memberId"))) {
                out.add(0, pick(o, "outTradeNo", "goodsName", "defaultImg", "totalFee", "tradeState", "timeStart", "timeEnd"));
            }
            return out;
        });
        // the class's safety mock exam (by the class's codes), with the member's attempts left
        r.on("exam/info.do", (rq, db) -> {
            for (Map<String, Object> m : db.rows("classMockExams")) {
                if (Store.same(m.get("qualTypeCode"), rq.param("qualTypeCode")) && Store.same(m.get("areaCode"), rq.param("areaCode"))) {
                    Map<String, Object> out = pick(m);
                    out.remove("id");
                    out.put("memberId", rq.param("memberId"));
                    return out;
                }
            }
            return Reply.fail("暂无模拟考试");
        });
        r.on("exam/cse_info.do", (rq, db) -> {
            Map<String, Object> cs = db.find("classStudents", "classStuId", rq.param("classStuId"));
            if (cs == null) return Reply.fail("请先选择班级");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : db.where("zhuAnMockExams", "classId", cs.get("classId"))) {
                Map<String, Object> row = pick(m);
                row.remove("id");
                List<Map<String, Object>> taken = zhuAnTaken(db, rq.param("classStuId"), str(m, "ruleId"));
                long best = 0;
                for (Map<String, Object> t : taken) best = Math.max(best, num(t, "score"));
                row.put("surplusNum", Math.max(0, num(m, "maxNum") - taken.size()));
                row.put("score", best);
                out.add(row);
            }
            return out;
        });
        // starts one attempt: a paper of the rule's questions (without the answers)
        r.on("exam/cse_startExam.do", (rq, db) -> {
            Map<String, Object> m = db.find("zhuAnMockExams", "ruleId", rq.param("ruleId"));
            if (m == null) return Reply.fail("考试不存在");
            if (zhuAnTaken(db, rq.param("classStuId"), str(m, "ruleId")).size() >= num(m, "maxNum")) return Reply.fail("模拟考试次数已用完");
            return paper(db, rq, m, null);
        });
        // a public mock exam the member holds (one attempt used up), or the class's safety mock exam
        r.on("exam/startExam.do", (rq, db) -> {
            Map<String, Object> held = db.find("memberExams", "memberExamId", rq.param("memberExamId"));
            if (held != null) {
                if (num(held, "surplusNum") <= 0) return Reply.fail("模拟考试次数已用完");
                held.put("surplusNum", num(held, "surplusNum") - 1);
                return paper(db, rq, held, str(held, "memberExamId"));
            }
            Map<String, Object> cls = db.find("classMockExams", "memberExamId", rq.param("memberExamId"));
            if (cls == null) return Reply.fail("考试不存在");
            return paper(db, rq, cls, str(cls, "memberExamId"));
        });
        // grades a mock paper: the share of right answers out of 100, passed at the rule's pass score
        r.on("exam/submit.do", (rq, db) -> {
            JsonObject b = rq.jsonObject();
            if (b == null || !b.has("answers")) return Reply.fail("数据格式错误");
            Map<String, Object> attempt = null;
            int right = 0, total = 0;
            for (JsonElement el : b.getAsJsonArray("answers")) {
                JsonObject a = el.getAsJsonObject();
                String detail = a.has("examDetailId") && !a.get("examDetailId").isJsonNull() ? a.get("examDetailId").getAsString() : "";
                int dash = detail.indexOf('-');
                if (!detail.startsWith("att") || dash < 0) continue;
                attempt = db.find("memberExamAttempts", "id", detail.substring(3, dash));
                Map<String, Object> q = db.find("mockQuestions", "examId", detail.substring(dash + 1));
                total++;
                if (q != null && str(q, "quesAnswerS").equals(a.get("answer").getAsString())) right++;
            }
            if (attempt == null) return Reply.fail("考试不存在");
            if (bool(attempt, "submitted")) return Reply.fail("该试卷已交卷");
            int score = total == 0 ? 0 : right * 100 / total;
            int pass = score >= num(attempt, "passScore") ? 1 : 0;
            attempt.put("submitted", true);
            attempt.put("score", score);
            return map("id", attempt.get("id"), "ruleName", attempt.get("examName"), "ruleCode", attempt.get("ruleId"), "examScore", score,
                    "isPass", pass, "totalErrorNum", total - right, "examDuration", b.has("examDuration") ? b.get("examDuration").getAsInt() : 0, "status", 1);
        });
    }

    /** The contest c for the member: today's answers left and the points so far. */
    private static Map<String, Object> contest(Store db, String memberId, Map<String, Object> c) {
        int used = 0;
        long points = 0;
        for (Map<String, Object> a : db.where("contestAnswers", "memberId", memberId)) {
            if (!Store.same(a.get("contestId"), c.get("contestId"))) continue;
            if (today().equals(str(a, "day"))) used++;
            points += num(a, "integral");
        }
        Map<String, Object> out = pick(c, "contestId", "title", "content", "shareUrl");
        out.put("surplusAnswer", Math.max(0, num(c, "dailyAnswers") - used));
        out.put("sumIntegral", points);
        return out;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private static long practiceLeft(Store db, Map<String, Object> c) {
        return Math.max(0, num(c, "practiceAnswers") - db.where("contestPractices", "contestId", c.get("contestId")).size());
    }

    /** How many of the paper's answers match the contest questions' quesAnswerC. */
    private static int rightAnswers(Store db, Map<String, Object> c, JsonObject paper) {
        int right = 0;
        if (!paper.has("answers") || !paper.get("answers").isJsonArray()) return 0;
        for (JsonElement el : paper.getAsJsonArray("answers")) {
            Map<String, Object> q = db.find("contestQuestions", "quesId", text(el.getAsJsonObject(), "quesId"));
            String given = text(el.getAsJsonObject(), "quesAnswerS");
            if (q != null && Store.same(q.get("contestId"), c.get("contestId")) && given != null
                    && given.trim().equalsIgnoreCase(str(q, "quesAnswerC"))) right++;
        }
        return right;
    }

    /** The member's play point of a public course, or null (also without a caller). */
    private static Map<String, Object> publicLog(Store db, Map<String, Object> c, Map<String, Object> me) {
        for (Map<String, Object> l : db.where("publicVideoLogs", "detailId", c.get("detailId"))) {
            if (me != null && Store.same(l.get("memberId"), me.get("memberId"))) return l;
        }
        return null;
    }

    /** Puts the levels down to the node of code (province, city, county) into entry; false when the tree has no such node. */
    @SuppressWarnings("unchecked")
    private static boolean area(List<?> nodes, String code, int level, Map<String, Object> entry) {
        String[] names = {"province", "city", "county"};
        for (Object o : nodes) {
            Map<String, Object> n = (Map<String, Object>) o;
            Object below = n.get(level == 0 ? "city" : "region");
            if (Store.same(n.get("code"), code) || (level < 2 && below instanceof List && area((List<?>) below, code, level + 1, entry))) {
                entry.put(names[level] + "Code", n.get("code"));
                entry.put(names[level] + "Name", n.get("name"));
                return true;
            }
        }
        return false;
    }

    /** A new attempt of the exam m (rule, name, pass score) and its paper: the rule's questions without their answers. */
    private static List<Map<String, Object>> paper(Store db, Request rq, Map<String, Object> m, String memberExamId) {
        Map<String, Object> attempt = db.insert("memberExamAttempts", map("classStuId", rq.param("classStuId"), "memberId", rq.param("memberId"),
                "ruleId", m.get("ruleId"), "examName", m.get("examName"), "passScore", num(m, "passScore"), "score", 0));
        String examKey = memberExamId != null ? memberExamId : "cse" + str(attempt, "id");
        List<Map<String, Object>> out = new ArrayList<>();
        int serial = 1;
        for (Map<String, Object> q : db.where("mockQuestions", "ruleId", m.get("ruleId"))) {
            Map<String, Object> row = pick(q, "examId", "quesSubject", "quesTypeName", "quesType", "quesOption");
            row.put("examDetailId", "att" + str(attempt, "id") + "-" + str(q, "examId"));
            row.put("serialNo", serial++);
            row.put("memberExamId", examKey);
            row.put("memberId", rq.param("memberId"));
            row.put("examDuration", m.get("examDuration"));
            out.add(row);
        }
        return out;
    }

    /** The member's exam of the request's type (qualification, job, item, area), or null. */
    private static Map<String, Object> heldExam(Store db, Request rq) {
        for (Map<String, Object> e : db.where("memberExams", "memberId", rq.param("memberId"))) {
            if (Store.same(e.get("qualTypeCode"), rq.param("qualTypeCode")) && Store.same(e.get("jobClassCode"), rq.param("jobClassCode"))
                    && Store.same(e.get("operItemCode"), rq.param("operItemCode")) && Store.same(e.get("areaCode"), rq.param("areaCode"))) {
                return e;
            }
        }
        return null;
    }

    /** Gives the member the public mock exam of the request's type (examType 0 free, 1 paid), made from the rule of its qualification. */
    private static void grantExam(Store db, Request rq, int examType) {
        Map<String, Object> rule = db.find("mockRules", "qualTypeCode", rq.param("qualTypeCode"));
        if (rule == null && !db.rows("mockRules").isEmpty()) rule = db.rows("mockRules").get(0);
        Map<String, Object> e = rule == null ? new LinkedHashMap<>() : pick(rule);
        e.remove("id");
        e.put("memberExamId", db.nextId("memberExams", "memberExamId"));
        e.put("memberId", rq.param("memberId"));
        e.put("qualTypeCode", rq.param("qualTypeCode"));
        e.put("jobClassCode", rq.param("jobClassCode"));
        e.put("operItemCode", rq.param("operItemCode"));
        e.put("areaCode", rq.param("areaCode"));
        e.put("examType", examType);
        e.put("surplusNum", examType == 0 ? 1 : 10);
        e.put("surplusDays", examType == 0 ? 7 : 365);
        db.insert("memberExams", e);
    }

    private static List<Map<String, Object>> zhuAnTaken(Store db, String classStuId, String ruleId) {
        return db.filter("memberExamAttempts", a -> Store.same(a.get("classStuId"), classStuId) && Store.same(a.get("ruleId"), ruleId));
    }
}
