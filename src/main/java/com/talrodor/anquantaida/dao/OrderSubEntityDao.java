/*
 * Maps OrderSubEntity to and from the ORDER_SUB_ENTITY table for greenDAO's AbstractDao, which
 * calls these hooks itself on writes and loads. Writes go through bindValues, which copies the
 * four fields into 1-based statement slots. Reads go through readEntity, which takes the same
 * fields from 0-based cursor columns starting at offset. The key is the caller-supplied classStuId
 * text, so the database never generates it, and an entity must carry a non-null classStuId before
 * it is written.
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
 * Persists OrderSubEntity in ORDER_SUB_ENTITY, keyed by the String classStuId (column classStuId, the primary key).
 */
public class OrderSubEntityDao extends AbstractDao<OrderSubEntity, String> {

    public static final String TABLENAME = "ORDER_SUB_ENTITY";

    /**
     * Properties of entity OrderSubEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; ordinals 0 to 3 are also the column positions
         * readEntity adds to its offset argument.
         */
        public final static Property ClassStuId = new Property(0, String.class, "classStuId", true, "classStuId");
        public final static Property Version = new Property(1, String.class, "version", false, "version");
        public final static Property Position = new Property(2, int.class, "position", false, "position");
        public final static Property Questionbeans = new Property(3, String.class, "questionbeans", false, "questionbeans");
    }


    public OrderSubEntityDao(DaoConfig config) {
        super(config);
    }

    public OrderSubEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_SUB_ENTITY\" (" + //
                "\"classStuId\" TEXT PRIMARY KEY NOT NULL ," + // 0: classStuId
                "\"version\" TEXT ," + // 1: version
                "\"position\" INTEGER NOT NULL ," + // 2: position
                "\"questionbeans\" TEXT);"); // 3: questionbeans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_SUB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderSubEntity entity) {
        // The statement object may be reused between entities; clearing first resets every slot to
        // NULL, so a field skipped below is stored as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        String classStuId = entity.getClassStuId();
        // A null classStuId leaves slot 1 NULL, which the NOT NULL primary key rejects, so the
        // write fails with a constraint error.
        if (classStuId != null) {
            stmt.bindString(1, classStuId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
        // position is a primitive int and is always bound, so an unset value is written as 0.
        stmt.bindLong(3, entity.getPosition());

        String questionbeans = entity.getQuestionbeans();
        if (questionbeans != null) {
            stmt.bindString(4, questionbeans);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderSubEntity entity) {
        // Binds exactly as the DatabaseStatement overload above; the two must stay slot-for-slot
        // identical or rows written through the two statement types would differ.
        stmt.clearBindings();

        String classStuId = entity.getClassStuId();
        if (classStuId != null) {
            stmt.bindString(1, classStuId);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(2, version);
        }
        stmt.bindLong(3, entity.getPosition());

        String questionbeans = entity.getQuestionbeans();
        if (questionbeans != null) {
            stmt.bindString(4, questionbeans);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OrderSubEntity readEntity(Cursor cursor, int offset) {
        // Example: at offset 0 a row ('s1', 'v2', 5, NULL) becomes classStuId s1, version v2,
        // position 5 and questionbeans null; position needs no null check because its column is
        // NOT NULL.
        OrderSubEntity entity = new OrderSubEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // classStuId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // version
            cursor.getInt(offset + 2), // position
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // questionbeans
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OrderSubEntity entity, int offset) {
        entity.setClassStuId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPosition(cursor.getInt(offset + 2));
        entity.setQuestionbeans(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(OrderSubEntity entity, long rowId) {
        // The key is the entity's own classStuId, not the SQLite row id.
        return entity.getClassStuId();
    }

    @Override
    public String getKey(OrderSubEntity entity) {
        if(entity != null) {
            return entity.getClassStuId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderSubEntity entity) {
        // Unlike getKey, this dereferences entity directly, so it must not be given null.
        return entity.getClassStuId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing OrderSubEntity in place through the
        // three-argument readEntity.
        return true;
    }

}
