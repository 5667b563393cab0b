/*
 * Maps OnlineLogEntity to and from a four-column SQLite table for greenDAO's AbstractDao, which
 * supplies the statements and cursors and calls into these methods. bindValues writes an entity's
 * fields as parameters, readKey and readEntity rebuild an entity from a cursor row, and
 * updateKeyAfterInsert stores the assigned row id on the entity. Property ordinal n is cursor
 * column offset+n and statement parameter n+1. Unlike the other log tables, this one has no
 * primitive column, so every field, onlineDuration included, may be NULL.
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
 * Persists OnlineLogEntity in ONLINE_LOG_ENTITY, keyed by a Long held in column _id.
 */
public class OnlineLogEntityDao extends AbstractDao<OnlineLogEntity, Long> {

    /**
     * Must match the quoted literal in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "ONLINE_LOG_ENTITY";

    /**
     * Properties of entity OnlineLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key, on column _id, declared INTEGER PRIMARY KEY so that SQLite uses it as
         * the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, String.class, "memberId", false, "memberId");
        public final static Property DeptEmpId = new Property(2, String.class, "deptEmpId", false, "deptEmpId");
        /**
         * Typed String and stored as TEXT; nothing in the DAO checks that the value is numeric.
         */
        public final static Property OnlineDuration = new Property(3, String.class, "onlineDuration", false, "onlineDuration");
    }


    public OnlineLogEntityDao(DaoConfig config) {
        super(config);
    }

    public OnlineLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS "ONLINE_LOG_ENTITY"; false gives a plain CREATE
        // TABLE, which fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"memberId\" TEXT ," + // 1: memberId
                "\"deptEmpId\" TEXT ," + // 2: deptEmpId
                "\"onlineDuration\" TEXT);"); // 3: onlineDuration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without the guard, SQLite reports an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineLogEntity entity) {
        // Resetting all parameters to NULL first means a skipped null field stores NULL rather
        // than a value left over from an earlier entity. An entity with every field null is
        // therefore inserted as a row of NULLs that gets only a new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters are 1-based: id is parameter 1 and onlineDuration, ordinal 3, is
            // parameter 4. A null id leaves _id NULL, so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }

        String deptEmpId = entity.getDeptEmpId();
        if (deptEmpId != null) {
            stmt.bindString(3, deptEmpId);
        }

        String onlineDuration = entity.getOnlineDuration();
        if (onlineDuration != null) {
            stmt.bindString(4, onlineDuration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineLogEntity entity) {
        // Same bindings for a raw Android SQLiteStatement; keep them identical to the overload
        // above.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(2, memberId);
        }

        String deptEmpId = entity.getDeptEmpId();
        if (deptEmpId != null) {
            stmt.bindString(3, deptEmpId);
        }

        String onlineDuration = entity.getOnlineDuration();
        if (onlineDuration != null) {
            stmt.bindString(4, onlineDuration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null for a NULL _id rather than a number read from it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OnlineLogEntity readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset onward, turning SQL NULL into Java null for each, so with
        // offset 0 the row's columns 0 to 3 become id, memberId, deptEmpId and onlineDuration.
        OnlineLogEntity entity = new OnlineLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deptEmpId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // onlineDuration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineLogEntity entity, int offset) {
        // Refills an existing object, id included, with the same mapping as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeptEmpId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOnlineDuration(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineLogEntity entity, long rowId) {
        // Stores the new row id on the caller's object so that a later update or delete addresses
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineLogEntity entity) {
        // Accepts a null entity and returns null; hasKey below does not accept one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OnlineLogEntity entity) {
        // A null id means unkeyed; any non-null id, including 0, is a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
