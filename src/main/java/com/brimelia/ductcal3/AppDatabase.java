/*
 * Room database declaring one DAO accessor, plus a public static instance field and its lock.
 */
package com.brimelia.ductcal3;

import androidx.room.RoomDatabase;

import app.data.ItemDao;

public abstract class AppDatabase extends RoomDatabase {
    public static final Object instanceLock = new Object();
    public static AppDatabase instance;

    public abstract ItemDao getDao();

}
