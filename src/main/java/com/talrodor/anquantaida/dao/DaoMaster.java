package com.talrodor.anquantaida.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry point to the local database: knows the schema version and every table, and makes
 * DaoSessions. Typical use: {@code new DaoMaster(new DaoMaster.DevOpenHelper(context, name)
 * .getWritableDb()).newSession()}.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raise this whenever a table gains, loses or changes a column. DevOpenHelper then drops and
     * recreates every table, so the local logs and caches are lost on that upgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates every table. With ifNotExists true, tables that already exist are left as they are. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AnswerLogEntityDao.createTable(db, ifNotExists);
        InteractLogEntityDao.createTable(db, ifNotExists);
        InteractPhotoLogEntityDao.createTable(db, ifNotExists);
        OnlineLogEntityDao.createTable(db, ifNotExists);
        OrderSubEntityDao.createTable(db, ifNotExists);
        PlayStatusEntityDao.createTable(db, ifNotExists);
        VideoDownloadEntityDao.createTable(db, ifNotExists);
        VideoPlayLogEntityDao.createTable(db, ifNotExists);
    }

    /** Drops every table. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AnswerLogEntityDao.dropTable(db, ifExists);
        InteractLogEntityDao.dropTable(db, ifExists);
        InteractPhotoLogEntityDao.dropTable(db, ifExists);
        OnlineLogEntityDao.dropTable(db, ifExists);
        OrderSubEntityDao.dropTable(db, ifExists);
        PlayStatusEntityDao.dropTable(db, ifExists);
        VideoDownloadEntityDao.dropTable(db, ifExists);
        VideoPlayLogEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all tables and creates new ones, for development only. Opens the named
     * database and returns a session on it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AnswerLogEntityDao.class);
        registerDaoClass(InteractLogEntityDao.class);
        registerDaoClass(InteractPhotoLogEntityDao.class);
        registerDaoClass(OnlineLogEntityDao.class);
        registerDaoClass(OrderSubEntityDao.class);
        registerDaoClass(PlayStatusEntityDao.class);
        registerDaoClass(VideoDownloadEntityDao.class);
        registerDaoClass(VideoPlayLogEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
