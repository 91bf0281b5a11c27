/*
 * Room's concrete database, holding one table named `table` with an auto-increment uid key and
 * thirteen nullable text columns, plus a lazily built ItemDaoImpl. The open helper's delegate runs
 * Room's lifecycle hooks: createAllTables on first creation, onOpen to store the database and
 * start the invalidation tracker, and onValidateSchema to compare the table on disk with the
 * expected layout. Registered RoomDatabase callbacks are forwarded at create, open and
 * destructive-migration time.
 */
package com.brimelia.ductcal3;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.ItemDao;
import app.data.ItemDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase  {
    public static final int VERSION = 0;
    /**
     * Volatile so that the unlocked first check in getDao sees a fully built DAO published by
     * another thread.
     */
    public volatile ItemDao dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                int  version = VERSION;
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                // The callback list is null-checked before looping, and callbacks run in list
                // order.
                if (callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }

            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this hook for destructive migration; after the table is dropped, each
                // callback is told through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `table`");
                AppDatabase_Impl database = AppDatabase_Impl.this;
                int version = VERSION;
                List<RoomDatabase.Callback> callbacks = database.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl database = AppDatabase_Impl.this;
                int version = VERSION;
                // Stores the opened database first, so the instance is usable before the tracker
                // starts and before callbacks see onOpen.
                database.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }

            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types, nullability and the key here must agree with the TableInfo
                // built in onValidateSchema, or validation reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iddb` TEXT, `localdb` TEXT, `sitedb` TEXT, `archdb` TEXT, `zoningdb` TEXT, `timesdb` TEXT, `cmhdb` TEXT, `wdb` TEXT, `hdb` TEXT, `msdb` TEXT, `data1` TEXT, `data2` TEXT, `inputdb` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash in Room's master table under the fixed id 42; on
                // later opens Room compares it with the hash given to the open helper to detect a
                // schema change.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '748585bd483215c284837c5ba72d561b')");
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // A capacity of 14 covers the uid column plus the thirteen text columns.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(14);
                // uid is NOT NULL and primary key position 1; every other column is nullable with
                // position 0, meaning it is not part of the key.
                columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, (String)null, 1));
                columns.put("iddb", new TableInfo.Column("iddb", "TEXT", false, 0, (String)null, 1));
                columns.put("localdb", new TableInfo.Column("localdb", "TEXT", false, 0, (String)null, 1));
                columns.put("sitedb", new TableInfo.Column("sitedb", "TEXT", false, 0, (String)null, 1));
                columns.put("archdb", new TableInfo.Column("archdb", "TEXT", false, 0, (String)null, 1));
                columns.put("zoningdb", new TableInfo.Column("zoningdb", "TEXT", false, 0, (String)null, 1));
                columns.put("timesdb", new TableInfo.Column("timesdb", "TEXT", false, 0, (String)null, 1));
                columns.put("cmhdb", new TableInfo.Column("cmhdb", "TEXT", false, 0, (String)null, 1));
                columns.put("wdb", new TableInfo.Column("wdb", "TEXT", false, 0, (String)null, 1));
                columns.put("hdb", new TableInfo.Column("hdb", "TEXT", false, 0, (String)null, 1));
                columns.put("msdb", new TableInfo.Column("msdb", "TEXT", false, 0, (String)null, 1));
                columns.put("data1", new TableInfo.Column("data1", "TEXT", false, 0, (String)null, 1));
                columns.put("data2", new TableInfo.Column("data2", "TEXT", false, 0, (String)null, 1));
                columns.put("inputdb", new TableInfo.Column("inputdb", "TEXT", false, 0, (String)null, 1));
                // The expected layout has no foreign keys and no indices.
                HashSet<TableInfo.ForeignKey> set = new HashSet<>(0);
                HashSet<TableInfo.Index> otherSet = new HashSet<>(0);
                TableInfo expected = new TableInfo("table", columns, set, otherSet);
                TableInfo existing = TableInfo.read(db, "table");
                // A mismatch gives a failed result whose message prints both the expected and the
                // found layout, which helps diagnose the difference.
                return !expected.equals(existing) ? new RoomOpenHelper.ValidationResult(false, "table(com.brimelia.ductcal3.Item).\n Expected:\n" + expected + "\n Found:\n" + existing) : new RoomOpenHelper.ValidationResult(true, (String)null);
            }
        }, "748585bd483215c284837c5ba72d561b", "916726da874a41708c0c9710f2a49a87");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context throws IllegalArgumentException before any helper is built.
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The configured factory is cast to the framework SQLite factory, so any other factory
            // type throws ClassCastException here.
            FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory) configuration.sqliteOpenHelperFactory;

            // The helper config carries the context, the name and the delegate-backed callback; a
            // null name gives an in-memory database.
            return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }

    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Declares that ItemDao needs no type converters.
        converters.put(ItemDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> names = new HashMap<>(0);
        HashMap<String, Set<String>> nameSets = new HashMap<>(0);
        // Empty maps mean there are no shadow tables or views, so the tracker watches only
        // `table`.
        return new InvalidationTracker(this, names, nameSets, "table");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the database allows main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs inside a transaction, and endTransaction in the finally block rolls
            // it back if setTransactionSuccessful was never reached.
            db.execSQL("DELETE FROM `table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ItemDao getDao() {
        // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
        // re-check under the lock keeps two threads from both creating one.
        if (dao != null) {
            return dao;
        } else{
            synchronized (this){
                if(dao ==null){
                    dao = new ItemDaoImpl(this);
                }
                return dao;
            }
        }
    }
}
