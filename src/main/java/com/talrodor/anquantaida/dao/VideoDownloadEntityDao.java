/*
 * Maps VideoDownloadEntity to and from VIDEO_DOWNLOAD_ENTITY for greenDAO's AbstractDao. Each of
 * the nine columns has one Property ordinal, one 1-based bind slot and one 0-based cursor offset,
 * always in the same order: _id, four text fields, then four ints. The key is the Long _id, an
 * alias of SQLite's rowid: a new entity with a null id is inserted with that slot left NULL,
 * SQLite assigns the row id, and updateKeyAfterInsert writes it back so later updates and deletes
 * address that row.
 */
package com.talrodor.anquantaida.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Persists VideoDownloadEntity in VIDEO_DOWNLOAD_ENTITY, keyed by a Long held in column _id.
 */
public class VideoDownloadEntityDao extends AbstractDao<VideoDownloadEntity, Long> {

    public static final String TABLENAME = "VIDEO_DOWNLOAD_ENTITY";

    /**
     * Properties of entity VideoDownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field id maps to column _id; every other Property keeps the same spelling for field and
         * column, including the leading capitals.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "ClassStuId", false, "ClassStuId");
        public final static Property StuHourDetailId = new Property(2, String.class, "StuHourDetailId", false, "StuHourDetailId");
        public final static Property Vvid = new Property(3, String.class, "Vvid", false, "Vvid");
        public final static Property CoursewareName = new Property(4, String.class, "CoursewareName", false, "CoursewareName");
        /**
         * Ordinals 5 to 8 are the primitive ints, which readEntity reads without null checks.
         */
        public final static Property Bitrate = new Property(5, int.class, "Bitrate", false, "Bitrate");
        public final static Property VideoLength = new Property(6, int.class, "videoLength", false, "videoLength");
        public final static Property PlayPoint = new Property(7, int.class, "playPoint", false, "playPoint");
        public final static Property PlayRate = new Property(8, int.class, "playRate", false, "playRate");
    }


    public VideoDownloadEntityDao(DaoConfig config) {
        super(config);
    }

    public VideoDownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS, which leaves an existing table and
        // its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_DOWNLOAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ClassStuId\" TEXT ," + // 1: ClassStuId
                "\"StuHourDetailId\" TEXT ," + // 2: StuHourDetailId
                "\"Vvid\" TEXT ," + // 3: Vvid
                "\"CoursewareName\" TEXT ," + // 4: CoursewareName
                "\"Bitrate\" INTEGER NOT NULL ," + // 5: Bitrate
                "\"videoLength\" INTEGER NOT NULL ," + // 6: videoLength
                "\"playPoint\" INTEGER NOT NULL ," + // 7: playPoint
                "\"playRate\" INTEGER NOT NULL);"); // 8: playRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoDownloadEntity entity) {
        // Resets all nine slots to NULL, so each null text field skipped below is saved as NULL
        // rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Slot numbers run one ahead of Property ordinals: ordinal 0 (id) binds to slot 1, ordinal
        // 8 (playRate) to slot 9.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }

        String vvid = entity.getVvid();
        if (vvid != null) {
            stmt.bindString(4, vvid);
        }

        String coursewareName = entity.getCoursewareName();
        if (coursewareName != null) {
            stmt.bindString(5, coursewareName);
        }
        // The four ints are always bound; a field never set is saved as 0, which satisfies their
        // NOT NULL columns.
        stmt.bindLong(6, entity.getBitrate());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindLong(8, entity.getPlayPoint());
        stmt.bindLong(9, entity.getPlayRate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoDownloadEntity entity) {
        // Must stay slot-for-slot identical to the DatabaseStatement overload above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(3, stuHourDetailId);
        }

        String vvid = entity.getVvid();
        if (vvid != null) {
            stmt.bindString(4, vvid);
        }

        String coursewareName = entity.getCoursewareName();
        if (coursewareName != null) {
            stmt.bindString(5, coursewareName);
        }
        stmt.bindLong(6, entity.getBitrate());
        stmt.bindLong(7, entity.getVideoLength());
        stmt.bindLong(8, entity.getPlayPoint());
        stmt.bindLong(9, entity.getPlayRate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset + 0; offset is nonzero when this entity's columns
        // follow others in the same cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoDownloadEntity readEntity(Cursor cursor, int offset) {
        // Example: at offset 0 a row (12, 'c1', 'h2', 'v9', NULL, 1, 600, 300, 50) yields id 12,
        // CoursewareName null, Bitrate 1, videoLength 600, playPoint 300 and playRate 50.
        VideoDownloadEntity entity = new VideoDownloadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Vvid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CoursewareName
            cursor.getInt(offset + 5), // Bitrate
            cursor.getInt(offset + 6), // videoLength
            cursor.getInt(offset + 7), // playPoint
            cursor.getInt(offset + 8) // playRate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoDownloadEntity entity, int offset) {
        // Overwrites every field of an existing object, id included; greenDAO may do this because
        // isEntityUpdateable returns true.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVvid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoursewareName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBitrate(cursor.getInt(offset + 5));
        entity.setVideoLength(cursor.getInt(offset + 6));
        entity.setPlayPoint(cursor.getInt(offset + 7));
        entity.setPlayRate(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoDownloadEntity entity, long rowId) {
        // Stores the database-assigned row id in the entity, so an entity passed to insert comes
        // back with its key set.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoDownloadEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoDownloadEntity entity) {
        // False for entities not inserted yet; entity must be non-null, unlike in getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
