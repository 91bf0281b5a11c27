package com.brimelia.ductcal3;

import android.content.Context;

import b.q.j;
import b.q.k;
import b.q.l;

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
    public volatile ItemDao dao;

    @Override
    public b.s.a.c_2 e(b.q.c_2 configuration) {
        l openHelper = new l(configuration, new l.a_2(1) {
            @Override
            public void c(b.s.a.b_2 db) {
                k database = AppDatabase_Impl.this;
                int  version = VERSION;
                List<k.b_2> callbacks = database.h;
                if (callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.h.get(i).a(db);
                    }
                }

            }

            @Override
            public void b(b.s.a.b_2 db) {
                db.f("DROP TABLE IF EXISTS `table`");
                k database = AppDatabase_Impl.this;
                int version = VERSION;
                List<k.b_2> callbacks = database.h;
                if(callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(i));
                    }
                }

            }

            @Override
            public void d(b.s.a.b_2 db) {
                k database = AppDatabase_Impl.this;
                int version = VERSION;
                database.a = db;
                AppDatabase_Impl.this.k(db);
                List<k.b_2> callbacks = AppDatabase_Impl.this.h;
                if(callbacks != null) {
                    int size = callbacks.size();

                    for(int i = 0; i < size; ++i) {
                        AppDatabase_Impl.this.h.get(i).b(db);
                    }
                }

            }

            @Override
            public void a(b.s.a.b_2 db) {
                db.f("CREATE TABLE IF NOT EXISTS `table` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iddb` TEXT, `localdb` TEXT, `sitedb` TEXT, `archdb` TEXT, `zoningdb` TEXT, `timesdb` TEXT, `cmhdb` TEXT, `wdb` TEXT, `hdb` TEXT, `msdb` TEXT, `data1` TEXT, `data2` TEXT, `inputdb` TEXT)");
                db.f("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.f("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '748585bd483215c284837c5ba72d561b')");
            }

            @Override
            public void e(b.s.a.b_2 db) {
            }

            @Override
            public void f(b.s.a.b_2 db) {
                b.q.s.b_2.a(db);
            }

            @Override
            public l.b_2 g(b.s.a.b_2 db) {
                HashMap<String, b.q.s.c_2.a_2> columns = new HashMap<>(14);
                columns.put("uid", new b.q.s.c_2.a_2("uid", "INTEGER", true, 1, (String)null, 1));
                columns.put("iddb", new b.q.s.c_2.a_2("iddb", "TEXT", false, 0, (String)null, 1));
                columns.put("localdb", new b.q.s.c_2.a_2("localdb", "TEXT", false, 0, (String)null, 1));
                columns.put("sitedb", new b.q.s.c_2.a_2("sitedb", "TEXT", false, 0, (String)null, 1));
                columns.put("archdb", new b.q.s.c_2.a_2("archdb", "TEXT", false, 0, (String)null, 1));
                columns.put("zoningdb", new b.q.s.c_2.a_2("zoningdb", "TEXT", false, 0, (String)null, 1));
                columns.put("timesdb", new b.q.s.c_2.a_2("timesdb", "TEXT", false, 0, (String)null, 1));
                columns.put("cmhdb", new b.q.s.c_2.a_2("cmhdb", "TEXT", false, 0, (String)null, 1));
                columns.put("wdb", new b.q.s.c_2.a_2("wdb", "TEXT", false, 0, (String)null, 1));
                columns.put("hdb", new b.q.s.c_2.a_2("hdb", "TEXT", false, 0, (String)null, 1));
                columns.put("msdb", new b.q.s.c_2.a_2("msdb", "TEXT", false, 0, (String)null, 1));
                columns.put("data1", new b.q.s.c_2.a_2("data1", "TEXT", false, 0, (String)null, 1));
                columns.put("data2", new b.q.s.c_2.a_2("data2", "TEXT", false, 0, (String)null, 1));
                columns.put("inputdb", new b.q.s.c_2.a_2("inputdb", "TEXT", false, 0, (String)null, 1));
                HashSet<b.q.s.c_2.b_2> set = new HashSet<>(0);
                HashSet<b.q.s.c_2.d> otherSet = new HashSet<>(0);
                b.q.s.c_2 expected = new b.q.s.c_2("table", columns, set, otherSet);
                b.q.s.c_2 existing = b.q.s.c_2.a(db, "table");
                return !expected.equals(existing) ? new l.b_2(false, "table(com.brimelia.ductcal3.Item).\n Expected:\n" + expected + "\n Found:\n" + existing) : new l.b_2(true, (String)null);
            }
        }, "748585bd483215c284837c5ba72d561b", "916726da874a41708c0c9710f2a49a87");
        Context context = configuration.b;
        String name = configuration.c;
        if(context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            b.s.a.g.c_2 factory = (b.s.a.g.c_2) configuration.a;

            return new b.s.a.g.b_2(context, name, openHelper, false);
        }

    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(ItemDao.class, Collections.emptyList());
        return converters;
    }

    @Override
    public j d() {
        HashMap<String, String> names = new HashMap<>(0);
        HashMap<String, Set<String>> nameSets = new HashMap<>(0);
        return new j(this, names, nameSets, "table");
    }

    @Override
    public ItemDao getDao() {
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
