package com.talrodor.anquantaida.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.greenrobot.greendao.database.Database;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The greenDAO tables on Robolectric's SQLite: each round trip the screens rely on, read back
 * through a second session on the same database so that rows come from SQLite, not from the
 * first session's identity scope.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoRoundTripTest {

    private Database db;
    private DaoSession session;

    @Before
    public void open() {
        db = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "dao-test.db").getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    @After
    public void close() {
        db.close();
    }

    private DaoSession fresh() {
        return new DaoMaster(db).newSession();
    }

    /** Chapter practice: unsent answers are found by IsUpodata 0, and the upload clears the table. */
    @Test
    public void answerLogsQueriedByUploadFlag() {
        AnswerLogEntityDao dao = session.getAnswerLogEntityDao();
        dao.insert(new AnswerLogEntity(null, "cs1", "bq1", "q1", "R", "[\"A\",\"B\"]", "A", "B", 0, 1, "2024-01-01 10:00:00", "m1", 0));
        dao.insert(new AnswerLogEntity(null, "cs1", "bq2", "q2", "R", "[\"A\",\"B\"]", "A", "A", 1, 1, "2024-01-01 10:01:00", "m1", 1));

        List<AnswerLogEntity> unsent = fresh().getAnswerLogEntityDao().queryBuilder()
                .where(AnswerLogEntityDao.Properties.IsUpodata.eq(0)).list();
        assertEquals(1, unsent.size());
        AnswerLogEntity row = unsent.get(0);
        assertEquals("q1", row.quesId);
        assertEquals("B", row.quesAnswerS);
        assertEquals(0, row.quesStatus);
        assertEquals("m1", row.memberId);

        dao.deleteAll();
        assertEquals(0, fresh().getAnswerLogEntityDao().loadAll().size());
    }

    /** Video player: a question counts as answered when a row holds its quesId for the section. */
    @Test
    public void interactLogsQueriedByQuestionAndSection() {
        InteractLogEntity log = new InteractLogEntity();
        log.classStuId = "cs1";
        log.stuHourDetailId = "sec1";
        log.quesId = "q9";
        log.quesAnswerS = "A";
        session.getInteractLogEntityDao().insert(log);
        assertNotNull(log.id);

        InteractLogEntityDao dao = fresh().getInteractLogEntityDao();
        assertEquals(1, dao.queryBuilder().where(InteractLogEntityDao.Properties.QuesId.eq("q9"),
                InteractLogEntityDao.Properties.StuHourDetailId.eq("sec1")).build().list().size());
        assertEquals(0, dao.queryBuilder().where(InteractLogEntityDao.Properties.QuesId.eq("q9"),
                InteractLogEntityDao.Properties.StuHourDetailId.eq("sec2")).build().list().size());
    }

    /** Photo screens store a photo row with a null id; the player reads them back per section. */
    @Test
    public void interactPhotosQueriedBySection() {
        InteractPhotoLogEntity photo = new InteractPhotoLogEntity();
        photo.id = null;
        photo.ClassStuId = "cs1";
        photo.StuHourDetailId = "sec1";
        photo.Serialno = "2";
        photo.PhotoPoint = "120";
        photo.InteractPhotoPath = "base64data";
        photo.PhotoName = "";
        photo.PhotoTime = "2024-01-01 10:00:00";
        photo.online = "0";
        photo.updateStatus = 0;
        session.getInteractPhotoLogEntityDao().insert(photo);
        assertNotNull(photo.id);

        List<InteractPhotoLogEntity> rows = fresh().getInteractPhotoLogEntityDao().queryBuilder()
                .where(InteractPhotoLogEntityDao.Properties.StuHourDetailId.eq("sec1")).build().list();
        assertEquals(1, rows.size());
        assertEquals(120, Integer.parseInt(rows.get(0).PhotoPoint));
        assertEquals("0", rows.get(0).online);
    }

    /** HomeActivity: one row per online tick, all loaded for the report, then cleared. */
    @Test
    public void onlineLogsLoadedAndCleared() {
        OnlineLogEntityDao dao = session.getOnlineLogEntityDao();
        for (int minutes = 1; minutes <= 2; minutes++) {
            OnlineLogEntity tick = new OnlineLogEntity();
            tick.id = null;
            tick.memberId = "m1";
            tick.deptEmpId = "de1";
            tick.onlineDuration = "" + minutes;
            dao.insert(tick);
        }
        List<OnlineLogEntity> all = fresh().getOnlineLogEntityDao().loadAll();
        assertEquals(2, all.size());
        assertEquals("de1", all.get(1).deptEmpId);
        dao.deleteAll();
        assertEquals(0, fresh().getOnlineLogEntityDao().loadAll().size());
    }

    /** Ordered practice: insertOrReplace of a new object with the same classStuId replaces the row. */
    @Test
    public void orderSubReplacedByClassStuId() {
        OrderSubEntityDao dao = session.getOrderSubEntityDao();
        OrderSubEntity first = new OrderSubEntity();
        first.classStuId = "cs1";
        first.version = "v1";
        first.position = 1;
        first.questionbeans = "[{\"quesId\":\"q1\"}]";
        dao.insertOrReplace(first);

        OrderSubEntity second = new OrderSubEntity();
        second.classStuId = "cs1";
        second.version = "v2";
        second.position = 5;
        second.questionbeans = "[{\"quesId\":\"q1\"},{\"quesId\":\"q2\"}]";
        dao.insertOrReplace(second);

        OrderSubEntity other = new OrderSubEntity();
        other.classStuId = "cs2";
        other.position = 1;
        other.questionbeans = "[]";
        dao.insertOrReplace(other);

        OrderSubEntityDao read = fresh().getOrderSubEntityDao();
        assertEquals(2, read.loadAll().size());
        OrderSubEntity row = read.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq("cs1")).unique();
        assertEquals("v2", row.version);
        assertEquals(5, row.position);
        assertEquals(second.questionbeans, row.questionbeans);
        assertNull(read.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq("cs3")).unique());
    }

    /** Video player: the last play status of a section is inserted once, then updated in place. */
    @Test
    public void playStatusUpdatedInPlace() {
        PlayStatusEntityDao dao = session.getPlayStatusEntityDao();
        PlayStatusEntity status = new PlayStatusEntity();
        status.id = null;
        status.playPos = 30;
        status.stuHourDetailId = "sec1";
        status.endTime = "2024-01-01 10:00:00";
        dao.insert(status);

        List<PlayStatusEntity> rows = dao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq("sec1")).build().list();
        PlayStatusEntity last = rows.get(rows.size() - 1);
        last.playPos = 95;
        dao.update(last);

        List<PlayStatusEntity> again = fresh().getPlayStatusEntityDao().queryBuilder()
                .where(PlayStatusEntityDao.Properties.StuHourDetailId.eq("sec1")).build().list();
        assertEquals(1, again.size());
        assertEquals(95, again.get(0).playPos);

        dao.deleteAll();
        assertTrue(fresh().getPlayStatusEntityDao().loadAll().isEmpty());
    }

    /** Video player: a downloaded video's point and rate are updated by its section id. */
    @Test
    public void videoDownloadUpdatedBySection() {
        VideoDownloadEntity video = new VideoDownloadEntity();
        video.Vvid = "vvid1";
        video.StuHourDetailId = "sec1";
        video.videoLength = 300;
        session.getVideoDownloadEntityDao().insert(video);

        VideoDownloadEntityDao dao = fresh().getVideoDownloadEntityDao();
        VideoDownloadEntity row = dao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq("sec1")).build().unique();
        row.playPoint = 90;
        row.playRate = (int) (row.playPoint * 1.0 / row.videoLength * 100);
        dao.update(row);

        VideoDownloadEntity read = fresh().getVideoDownloadEntityDao().queryBuilder()
                .where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq("sec1")).build().unique();
        assertEquals("vvid1", read.Vvid);
        assertEquals(90, read.playPoint);
        assertEquals(30, read.playRate);
    }

    /** The present VideoPlayLogEntity table is created and reached through the session too. */
    @Test
    public void videoPlayLogThroughSession() {
        session.getVideoPlayLogEntityDao().insert(new VideoPlayLogEntity(null, 1, "cs1", "sec1", "m1",
                "2024-01-01 10:00:00", "2024-01-01 10:05:00", 0, "0", 300, 300, "p1", ""));
        List<VideoPlayLogEntity> rows = fresh().getVideoPlayLogEntityDao().queryBuilder()
                .where(VideoPlayLogEntityDao.Properties.StuHourDetailId.eq("sec1")).list();
        assertEquals(1, rows.size());
        assertEquals(300, rows.get(0).getPlayEndPoint());
    }
}
