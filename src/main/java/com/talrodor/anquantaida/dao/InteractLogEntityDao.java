/*
 * Maps InteractLogEntity to and from one SQLite table for greenDAO's AbstractDao, which owns the
 * statements and cursors and calls into these methods. On a write, bindValues turns an entity into
 * statement parameters. On a read, readKey and the two readEntity methods turn a cursor row back
 * into an entity, and after an insert updateKeyAfterInsert stores the new row id in the entity.
 * Column position is the rule they all share: Property ordinal n is cursor column offset+n and
 * statement parameter n+1, and createTable must declare the columns in that same order.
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
 * Persists InteractLogEntity in INTERACT_LOG_ENTITY, keyed by a Long held in column _id.
 */
public class InteractLogEntityDao extends AbstractDao<InteractLogEntity, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, because those build their SQL from
     * literals rather than from this constant.
     */
    public static final String TABLENAME = "INTERACT_LOG_ENTITY";

    /**
     * Properties of entity InteractLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true); it maps to _id, which
         * createTable declares INTEGER PRIMARY KEY, so SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "classStuId", false, "classStuId");
        public final static Property StuHourDetailId = new Property(2, String.class, "stuHourDetailId", false, "stuHourDetailId");
        public final static Property Serialno = new Property(3, String.class, "serialno", false, "serialno");
        public final static Property QuesId = new Property(4, String.class, "quesId", false, "quesId");
        public final static Property QuesAnswerC = new Property(5, String.class, "quesAnswerC", false, "quesAnswerC");
        public final static Property QuesAnswerS = new Property(6, String.class, "quesAnswerS", false, "quesAnswerS");
        public final static Property AnswerTime = new Property(7, String.class, "answerTime", false, "answerTime");
        /**
         * The only primitive-typed property, which matches the NOT NULL column and the
         * unconditional bind in bindValues.
         */
        public final static Property UpdateStatus = new Property(8, int.class, "updateStatus", false, "updateStatus");
    }


    public InteractLogEntityDao(DaoConfig config) {
        super(config);
    }

    public InteractLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space joins the guard to the table name. True gives CREATE TABLE IF NOT
        // EXISTS "INTERACT_LOG_ENTITY", while false gives CREATE TABLE "INTERACT_LOG_ENTITY",
        // which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACT_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"classStuId\" TEXT ," + // 1: classStuId
                "\"stuHourDetailId\" TEXT ," + // 2: stuHourDetailId
                "\"serialno\" TEXT ," + // 3: serialno
                "\"quesId\" TEXT ," + // 4: quesId
                "\"quesAnswerC\" TEXT ," + // 5: quesAnswerC
                "\"quesAnswerS\" TEXT ," + // 6: quesAnswerS
                "\"answerTime\" TEXT ," + // 7: answerTime
                "\"updateStatus\" INTEGER NOT NULL);"); // 8: updateStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes SQLite report an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACT_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractLogEntity entity) {
        // Clearing first resets every parameter to NULL. A field left unbound below because it is
        // null is then written as NULL, rather than keeping the value bound for the previous
        // entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // The parameter index is the ordinal plus one because SQLite parameters start at 1.
            // When id is null nothing is bound, so _id is inserted as NULL and SQLite assigns the
            // next row id.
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

        String serialno = entity.getSerialno();
        if (serialno != null) {
            stmt.bindString(4, serialno);
        }

        // quesId has ordinal 4, so it is bound at parameter 5 and read back from cursor column
        // offset+4.
        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(5, quesId);
        }

        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(6, quesAnswerC);
        }

        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(7, quesAnswerS);
        }

        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(8, answerTime);
        }
        // Bound without a null check because an int cannot be null and the column is NOT NULL.
        stmt.bindLong(9, entity.getUpdateStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractLogEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement. The two overloads must change together or the two write paths would
        // store different columns.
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

        String serialno = entity.getSerialno();
        if (serialno != null) {
            stmt.bindString(4, serialno);
        }

        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(5, quesId);
        }

        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(6, quesAnswerC);
        }

        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(7, quesAnswerS);
        }

        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(8, answerTime);
        }
        stmt.bindLong(9, entity.getUpdateStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null for a NULL _id rather than reading a number from it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InteractLogEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so with offset 0 column 0 is _id and column 8 is
        // updateStatus; the same entity can also be read from later columns of a wider row. Each
        // nullable column goes through isNull so that SQL NULL becomes a Java null.
        InteractLogEntity entity = new InteractLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // stuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serialno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quesId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quesAnswerC
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // quesAnswerS
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answerTime
            cursor.getInt(offset + 8) // updateStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InteractLogEntity entity, int offset) {
        // Refills an existing object in place, including its id, with the same column mapping as
        // the constructor path, so a change to one readEntity must be mirrored in the other.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerialno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuesId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuesAnswerC(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuesAnswerS(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswerTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // No isNull check is needed: the column is NOT NULL and the setter takes a primitive int.
        entity.setUpdateStatus(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(InteractLogEntity entity, long rowId) {
        // Writes the new row id back into the caller's object so that a later update or delete of
        // that object targets this row; rowId is boxed to Long for the return.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InteractLogEntity entity) {
        // Accepts a null entity and returns null for it, unlike hasKey below, which needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InteractLogEntity entity) {
        // Only a null id counts as unkeyed; any non-null value, including 0, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
