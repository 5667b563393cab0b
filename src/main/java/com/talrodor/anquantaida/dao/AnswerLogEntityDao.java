/*
 * Maps AnswerLogEntity to and from SQLite for greenDAO: Properties fix each field's ordinal and
 * column, createTable builds the table in that column order, the bindValues overloads write an
 * entity into a statement's 1-based parameters at ordinal + 1, and the readEntity overloads read
 * cursor columns at offset + ordinal. The ordinals, the CREATE column order, the bind indices and
 * the entity constructor's parameter order must stay in step, since nothing here checks them
 * against each other.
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
 * Persists AnswerLogEntity in ANSWER_LOG_ENTITY, keyed by a Long held in column _id.
 */
public class AnswerLogEntityDao extends AbstractDao<AnswerLogEntity, Long> {

    /**
     * The same name is also written literally in createTable and dropTable, so renaming the table
     * means changing those strings too.
     */
    public static final String TABLENAME = "ANSWER_LOG_ENTITY";

    /**
     * Properties of entity AnswerLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the field is named id but the column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "classStuId", false, "classStuId");
        public final static Property BusinessQuesId = new Property(2, String.class, "businessQuesId", false, "businessQuesId");
        public final static Property QuesId = new Property(3, String.class, "quesId", false, "quesId");
        public final static Property QuesType = new Property(4, String.class, "quesType", false, "quesType");
        public final static Property QuesOption = new Property(5, String.class, "quesOption", false, "quesOption");
        public final static Property QuesAnswerC = new Property(6, String.class, "quesAnswerC", false, "quesAnswerC");
        public final static Property QuesAnswerS = new Property(7, String.class, "quesAnswerS", false, "quesAnswerS");
        /**
         * The int properties map to NOT NULL columns, matching the primitive fields that cannot
         * hold null.
         */
        public final static Property QuesStatus = new Property(8, int.class, "quesStatus", false, "quesStatus");
        public final static Property Source = new Property(9, int.class, "source", false, "source");
        public final static Property AnswerTime = new Property(10, String.class, "answerTime", false, "answerTime");
        public final static Property MemberId = new Property(11, String.class, "memberId", false, "memberId");
        public final static Property IsUpodata = new Property(12, int.class, "isUpodata", false, "isUpodata");
    }


    public AnswerLogEntityDao(DaoConfig config) {
        super(config);
    }

    public AnswerLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is kept as it is, even if its columns differ
        // from these.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so an insert with a null _id gets
        // the next id assigned automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"ANSWER_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"classStuId\" TEXT ," + // 1: classStuId
                "\"businessQuesId\" TEXT ," + // 2: businessQuesId
                "\"quesId\" TEXT ," + // 3: quesId
                "\"quesType\" TEXT ," + // 4: quesType
                "\"quesOption\" TEXT ," + // 5: quesOption
                "\"quesAnswerC\" TEXT ," + // 6: quesAnswerC
                "\"quesAnswerS\" TEXT ," + // 7: quesAnswerS
                "\"quesStatus\" INTEGER NOT NULL ," + // 8: quesStatus
                "\"source\" INTEGER NOT NULL ," + // 9: source
                "\"answerTime\" TEXT ," + // 10: answerTime
                "\"memberId\" TEXT ," + // 11: memberId
                "\"isUpodata\" INTEGER NOT NULL);"); // 12: isUpodata
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ANSWER_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerLogEntity entity) {
        // The statement is reused across entities; without clearing, a parameter skipped below for
        // a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite assigns the key on insert.
        if (id != null) {
            // Each bind index is ordinal + 1, for example memberId at ordinal 11 binds at 12.
            stmt.bindLong(1, id);
        }

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }

        String businessQuesId = entity.getBusinessQuesId();
        if (businessQuesId != null) {
            stmt.bindString(3, businessQuesId);
        }

        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(4, quesId);
        }

        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(5, quesType);
        }

        String quesOption = entity.getQuesOption();
        if (quesOption != null) {
            stmt.bindString(6, quesOption);
        }

        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(7, quesAnswerC);
        }

        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(8, quesAnswerS);
        }
        // Primitive fields are bound unconditionally; there is no null case for them.
        stmt.bindLong(9, entity.getQuesStatus());
        stmt.bindLong(10, entity.getSource());

        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(11, answerTime);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(12, memberId);
        }
        stmt.bindLong(13, entity.getIsUpodata());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerLogEntity entity) {
        // The same bindings for the platform SQLiteStatement type; both overloads must be changed
        // together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(2, classStuId);
        }

        String businessQuesId = entity.getBusinessQuesId();
        if (businessQuesId != null) {
            stmt.bindString(3, businessQuesId);
        }

        String quesId = entity.getQuesId();
        if (quesId != null) {
            stmt.bindString(4, quesId);
        }

        String quesType = entity.getQuesType();
        if (quesType != null) {
            stmt.bindString(5, quesType);
        }

        String quesOption = entity.getQuesOption();
        if (quesOption != null) {
            stmt.bindString(6, quesOption);
        }

        String quesAnswerC = entity.getQuesAnswerC();
        if (quesAnswerC != null) {
            stmt.bindString(7, quesAnswerC);
        }

        String quesAnswerS = entity.getQuesAnswerS();
        if (quesAnswerS != null) {
            stmt.bindString(8, quesAnswerS);
        }
        stmt.bindLong(9, entity.getQuesStatus());
        stmt.bindLong(10, entity.getSource());

        String answerTime = entity.getAnswerTime();
        if (answerTime != null) {
            stmt.bindString(11, answerTime);
        }

        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(12, memberId);
        }
        stmt.bindLong(13, entity.getIsUpodata());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AnswerLogEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; with offset 0, isUpodata is
        // read from column 12. The three int columns are NOT NULL, so they are read without a null
        // check.
        AnswerLogEntity entity = new AnswerLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // businessQuesId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // quesId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quesType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quesOption
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // quesAnswerC
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // quesAnswerS
            cursor.getInt(offset + 8), // quesStatus
            cursor.getInt(offset + 9), // source
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // answerTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // memberId
            cursor.getInt(offset + 12) // isUpodata
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AnswerLogEntity entity, int offset) {
        // Overwrites every field of an entity already in memory, including fields that become
        // null, so a refresh leaves no stale values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessQuesId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuesId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuesType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuesOption(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuesAnswerC(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQuesAnswerS(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQuesStatus(cursor.getInt(offset + 8));
        entity.setSource(cursor.getInt(offset + 9));
        entity.setAnswerTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMemberId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsUpodata(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(AnswerLogEntity entity, long rowId) {
        // rowId is what SQLite returned for the insert; storing it on the entity lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AnswerLogEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerLogEntity entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update existing rows by key.
        return true;
    }

}
