package com.brimelia.ductcal3;

import b.q.k;

import app.data.ItemDao;

public abstract class AppDatabase extends k {
    public static final Object instanceLock = new Object();
    public static AppDatabase instance;

    public abstract ItemDao getDao();

}
