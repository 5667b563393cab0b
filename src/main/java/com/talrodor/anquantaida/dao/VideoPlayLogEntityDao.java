/*
 * Maps VideoPlayLogEntity to the VIDEO_PLAY_LOG_ENTITY table for greenDAO's AbstractDao, which
 * drives inserts, loads and updates through the hooks below. Four places share one column order:
 * the Properties ordinals, the column list in createTable, the bind positions in bindValues
 * (ordinal + 1) and the cursor reads in readEntity (offset + ordinal). Adding or moving a column
 * means changing all four together. The primary key is the Long id in "_id": it is null for a new
 * entity, SQLite fills it on insert, and updateKeyAfterInsert copies it back into the entity.
 */
package com.talrodor.anquantaida.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoPlayLogEntityDao extends AbstractDao<VideoPlayLogEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_PLAY_LOG_ENTITY";

    /**
     * Properties of entity VideoPlayLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key, and it maps to the "_id" column, not "id". Its
         * ordinal 0 matches cursor column offset + 0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here must equal the column's position in createTable; for example,
         * PlayStartPoint is 7, so it is bound at 8 and read from offset + 7.
         */
        public final static Property PlayType = new Property(1, int.class, "playType", false, "playType");
        public final static Property ClassStuId = new Property(2, String.class, "classStuId", false, "classStuId");
        public final static Property StuHourDetailId = new Property(3, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property MemberId = new Property(4, String.class, "memberId", false, "memberId");

        public final static Property PlayStartTime = new Property(5, String.class, "playStartTime", false, "playStartTime");
        public final static Property PlayEndTime = new Property(6, String.class, "playEndTime", false, "playEndTime");

        public final static Property PlayStartPoint = new Property(7, int.class, "playStartPoint", false, "playStartPoint");
        public final static Property LogType = new Property(8, String.class, "logType", false, "logType");
        public final static Property PlayEndPoint = new Property(9, int.class, "playEndPoint", false, "playEndPoint");
        public final static Property LastPlayPotion = new Property(10, int.class, "lastPlayPotion", false, "lastPlayPotion");
        public final static Property PackId = new Property(11, String.class, "packId", false, "packId");
        public final static Property Sign = new Property(12, String.class, "sign", false, "sign");
    }


    public VideoPlayLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VideoPlayLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already present
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Under SQLite, "_id INTEGER PRIMARY KEY" aliases the rowid, so an insert with NULL there
        // gets a fresh id. Columns backed by Java ints are NOT NULL, while String columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_PLAY_LOG_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"playType\" INTEGER NOT NULL ," + // 1: playType
                "\"classStuId\" TEXT," + // 2: classStuId
                "\"stuHourDetailId\" TEXT," + // 3: stuHourDetailId
                "\"memberId\" TEXT," + // 4: memberId
                "\"playStartTime\" TEXT," + //5: playStartTime
                "\"playEndTime\" TEXT," + // 6: playEndTime
                "\"playStartPoint\" INTEGER NOT NULL ," + // 7: playStartPoint
                "\"logType\" TEXT," + // 8: logType
                "\"playEndPoint\" INTEGER NOT NULL ," + // 9: playEndPoint
                "\"lastPlayPotion\" INTEGER NOT NULL ," + // 10: lastPlayPotion
                "\"packId\" TEXT," + // 11: packId
                "\"sign\" TEXT);"); // 12: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_PLAY_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoPlayLogEntity entity) {
        // Resets every parameter to NULL first, so a field skipped below for being null cannot
        // keep a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Int fields are always bound because they can never be null; this also satisfies the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getPlayType());
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        // An entity that kept the default memberId binds an empty string here, not NULL.
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(5, memberId);
        }
 
        String playStartTime = entity.getPlayStartTime();
        if (playStartTime != null) {
            stmt.bindString(6, playStartTime);
        }
 
        String playEndTime = entity.getPlayEndTime();
        if (playEndTime != null) {
            stmt.bindString(7, playEndTime);
        }
        stmt.bindLong(8, entity.getPlayStartPoint());
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(9, logType);
        }
        stmt.bindLong(10, entity.getPlayEndPoint());
        stmt.bindLong(11, entity.getLastPlayPotion());
 
        String packId = entity.getPackId();
        if (packId != null) {
            stmt.bindString(12, packId);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(13, sign);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoPlayLogEntity entity) {
        // Same binding as the DatabaseStatement overload, with identical positions; the two must
        // change together or rows would differ depending on which statement type the base class
        // uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayType());
 
        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(3, classStuId);
        }
 
        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(5, memberId);
        }
 
        String playStartTime = entity.getPlayStartTime();
        if (playStartTime != null) {
            stmt.bindString(6, playStartTime);
        }
 
        String playEndTime = entity.getPlayEndTime();
        if (playEndTime != null) {
            stmt.bindString(7, playEndTime);
        }
        stmt.bindLong(8, entity.getPlayStartPoint());
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(9, logType);
        }
        stmt.bindLong(10, entity.getPlayEndPoint());
        stmt.bindLong(11, entity.getLastPlayPotion());
 
        String packId = entity.getPackId();
        if (packId != null) {
            stmt.bindString(12, packId);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(13, sign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; a NULL in the key column
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoPlayLogEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 to offset + 12 in constructor order; with offset 3, for
        // example, playType comes from column 4. Int columns skip the null check because the
        // schema declares them NOT NULL; each String column becomes null when the stored value is
        // NULL.
        VideoPlayLogEntity entity = new VideoPlayLogEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // playType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classStuId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stuHourDetailId
           cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // memberId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playStartTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playEndTime
            cursor.getInt(offset + 7), // playStartPoint
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logType
            cursor.getInt(offset + 9), // playEndPoint
            cursor.getInt(offset + 10), // lastPlayPotion
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // packId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // sign
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoPlayLogEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, including id, using the same
        // column positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayType(cursor.getInt(offset + 1));
        entity.setClassStuId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStuHourDetailId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlayStartTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlayEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayStartPoint(cursor.getInt(offset + 7));
        entity.setLogType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPlayEndPoint(cursor.getInt(offset + 9));
        entity.setLastPlayPotion(cursor.getInt(offset + 10));

        entity.setPackId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSign(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoPlayLogEntity entity, long rowId) {
        // rowId is what SQLite assigned on insert; storing it lets later updates and deletes find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoPlayLogEntity entity) {
        // Returns null both for a null entity and for an entity that has not been stored yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoPlayLogEntity entity) {
        // True only once an id has been set, whether through the constructor, setId or an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new rowid back through updateKeyAfterInsert
        // after each insert.
        return true;
    }
    
}
