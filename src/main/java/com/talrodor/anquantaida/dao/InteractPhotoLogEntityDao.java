/*
 * Maps InteractPhotoLogEntity to and from one ten-column SQLite table for greenDAO's AbstractDao,
 * which prepares the statements and cursors and calls into these methods. bindValues copies an
 * entity into statement parameters for insert and update, readKey and the readEntity pair rebuild
 * an entity from a cursor row, and updateKeyAfterInsert puts the assigned row id back on the
 * entity. All of them depend on one column order: Property ordinal n is cursor column offset+n and
 * statement parameter n+1. The CREATE TABLE column list must keep that order.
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
 * Persists InteractPhotoLogEntity in INTERACT_PHOTO_LOG_ENTITY, keyed by a Long held in column _id.
 */
public class InteractPhotoLogEntityDao extends AbstractDao<InteractPhotoLogEntity, Long> {

    /**
     * Must stay equal to the quoted literal in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "INTERACT_PHOTO_LOG_ENTITY";

    /**
     * Properties of entity InteractPhotoLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary-key property (fourth argument true) on column _id, declared INTEGER PRIMARY KEY,
         * so SQLite uses it as the row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassStuId = new Property(1, String.class, "ClassStuId", false, "ClassStuId");
        public final static Property StuHourDetailId = new Property(2, String.class, "StuHourDetailId", false, "StuHourDetailId");
        public final static Property Serialno = new Property(3, String.class, "Serialno", false, "Serialno");
        public final static Property PhotoPoint = new Property(4, String.class, "PhotoPoint", false, "PhotoPoint");
        public final static Property InteractPhotoPath = new Property(5, String.class, "InteractPhotoPath", false, "InteractPhotoPath");
        public final static Property PhotoName = new Property(6, String.class, "PhotoName", false, "PhotoName");
        public final static Property PhotoTime = new Property(7, String.class, "PhotoTime", false, "PhotoTime");
        /**
         * The constant is named Online but its property and column names are lowercase online,
         * matching the entity field and the createTable column.
         */
        public final static Property Online = new Property(8, String.class, "online", false, "online");
        /**
         * The only primitive-typed property, which is why its column is NOT NULL and bindValues
         * binds it without a null check.
         */
        public final static Property UpdateStatus = new Property(9, int.class, "updateStatus", false, "updateStatus");
    }


    public InteractPhotoLogEntityDao(DaoConfig config) {
        super(config);
    }

    public InteractPhotoLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the guard keeps it apart from the table name. Passing false yields
        // a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTERACT_PHOTO_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ClassStuId\" TEXT ," + // 1: ClassStuId
                "\"StuHourDetailId\" TEXT ," + // 2: StuHourDetailId
                "\"Serialno\" TEXT ," + // 3: Serialno
                "\"PhotoPoint\" TEXT ," + // 4: PhotoPoint
                "\"InteractPhotoPath\" TEXT ," + // 5: InteractPhotoPath
                "\"PhotoName\" TEXT ," + // 6: PhotoName
                "\"PhotoTime\" TEXT ," + // 7: PhotoTime
                "\"online\" TEXT ," + // 8: online
                "\"updateStatus\" INTEGER NOT NULL);"); // 9: updateStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTERACT_PHOTO_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InteractPhotoLogEntity entity) {
        // Resets all ten parameters to NULL first, so a null field that is skipped below is stored
        // as NULL instead of reusing the previous entity's binding on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite parameters are 1-based, hence ordinal plus one. A null id leaves _id unbound,
            // so it is inserted as NULL and SQLite picks a new row id.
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

        String photoPoint = entity.getPhotoPoint();
        if (photoPoint != null) {
            stmt.bindString(5, photoPoint);
        }

        String interactPhotoPath = entity.getInteractPhotoPath();
        if (interactPhotoPath != null) {
            // InteractPhotoPath is bound as a String whatever it holds; there is no length limit
            // here beyond SQLite's own.
            stmt.bindString(6, interactPhotoPath);
        }

        String photoName = entity.getPhotoName();
        if (photoName != null) {
            stmt.bindString(7, photoName);
        }

        String photoTime = entity.getPhotoTime();
        if (photoTime != null) {
            stmt.bindString(8, photoTime);
        }

        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(9, online);
        }
        // updateStatus has ordinal 9, so it is parameter 10 here and cursor column offset+9 in
        // readEntity.
        stmt.bindLong(10, entity.getUpdateStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InteractPhotoLogEntity entity) {
        // Does the same binding for a raw Android SQLiteStatement. Any column change must be made
        // in both overloads, or the two write paths would disagree.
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

        String photoPoint = entity.getPhotoPoint();
        if (photoPoint != null) {
            stmt.bindString(5, photoPoint);
        }

        String interactPhotoPath = entity.getInteractPhotoPath();
        if (interactPhotoPath != null) {
            stmt.bindString(6, interactPhotoPath);
        }

        String photoName = entity.getPhotoName();
        if (photoName != null) {
            stmt.bindString(7, photoName);
        }

        String photoTime = entity.getPhotoTime();
        if (photoTime != null) {
            stmt.bindString(8, photoTime);
        }

        String online = entity.getOnline();
        if (online != null) {
            stmt.bindString(9, online);
        }
        stmt.bindLong(10, entity.getUpdateStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null for a NULL _id instead of reading a number from it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public InteractPhotoLogEntity readEntity(Cursor cursor, int offset) {
        // Every column is read relative to offset, so offset 0 puts _id at column 0 and
        // updateStatus at column 9. The nine nullable columns go through isNull so that SQL NULL
        // becomes a Java null.
        InteractPhotoLogEntity entity = new InteractPhotoLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ClassStuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // StuHourDetailId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Serialno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PhotoPoint
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // InteractPhotoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PhotoName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PhotoTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // online
            cursor.getInt(offset + 9) // updateStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InteractPhotoLogEntity entity, int offset) {
        // Overwrites all fields of an existing object, id included, with the same mapping as the
        // constructor path; keep the two readEntity methods in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassStuId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStuHourDetailId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSerialno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhotoPoint(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInteractPhotoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhotoName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOnline(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read without isNull because the column is NOT NULL and the setter takes a primitive int.
        entity.setUpdateStatus(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(InteractPhotoLogEntity entity, long rowId) {
        // Puts the new row id on the caller's object so that later updates and deletes of it
        // address this row; the long is boxed to Long for the return value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InteractPhotoLogEntity entity) {
        // A null entity yields null here, whereas hasKey below requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InteractPhotoLogEntity entity) {
        // Only a null id means no key; any non-null value, including 0, counts as keyed.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
