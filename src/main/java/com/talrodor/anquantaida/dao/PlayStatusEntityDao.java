/*
 * Maps PlayStatusEntity to and from PLAY_STATUS_ENTITY for greenDAO's AbstractDao, which calls
 * these hooks on insert, update and load. The key is the Long _id column, an alias of SQLite's
 * rowid, so an entity with a null id gets its key from the database. bindValues leaves id unbound
 * when it is null, SQLite picks the row id, and updateKeyAfterInsert copies that number back into
 * the entity. Later writes with the id set then address the same row.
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
 * Persists PlayStatusEntity in PLAY_STATUS_ENTITY, keyed by a Long held in column _id.
 */
public class PlayStatusEntityDao extends AbstractDao<PlayStatusEntity, Long> {

    public static final String TABLENAME = "PLAY_STATUS_ENTITY";

    /**
     * Properties of entity PlayStatusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column is _id while the field is id; QueryBuilder conditions built from this
         * Property use the right column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayRate = new Property(1, int.class, "playRate", false, "playRate");
        public final static Property PlayPos = new Property(2, int.class, "playPos", false, "playPos");
        public final static Property StuHourDetailId = new Property(3, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "endTime");
    }


    public PlayStatusEntityDao(DaoConfig config) {
        super(config);
    }

    public PlayStatusEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_STATUS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"playRate\" INTEGER NOT NULL ," + // 1: playRate
                "\"playPos\" INTEGER NOT NULL ," + // 2: playPos
                "\"stuHourDetailId\" TEXT ," + // 3: stuHourDetailId
                "\"endTime\" TEXT);"); // 4: endTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_STATUS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayStatusEntity entity) {
        // Clears values left from the previously bound entity; a null id then stays NULL, which
        // SQLite turns into a new row id on insert.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both ints are always bound, so an unset rate or position is saved as 0, which satisfies
        // the NOT NULL columns.
        stmt.bindLong(2, entity.getPlayRate());
        stmt.bindLong(3, entity.getPlayPos());

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayStatusEntity entity) {
        // Must bind exactly as the DatabaseStatement overload above, slot for slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPlayRate());
        stmt.bindLong(3, entity.getPlayPos());

        String stuHourDetailId = entity.getStuHourDetailId();
        if (stuHourDetailId != null) {
            stmt.bindString(4, stuHourDetailId);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PlayStatusEntity readEntity(Cursor cursor, int offset) {
        // Example: at offset 0 a row (7, 1, 95, 'h3', NULL) gives id 7, playRate 1, playPos 95,
        // stuHourDetailId h3 and endTime null; the two int columns need no null check because they
        // are NOT NULL.
        PlayStatusEntity entity = new PlayStatusEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // playRate
            cursor.getInt(offset + 2), // playPos
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // stuHourDetailId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // endTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PlayStatusEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayRate(cursor.getInt(offset + 1));
        entity.setPlayPos(cursor.getInt(offset + 2));
        entity.setStuHourDetailId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(PlayStatusEntity entity, long rowId) {
        // Example: inserting an entity whose id is null into a table whose largest row id is 3
        // normally yields rowId 4, which is stored in the entity so a later update or delete finds
        // that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PlayStatusEntity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayStatusEntity entity) {
        // A null id marks an entity that has not been inserted; entity itself must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
