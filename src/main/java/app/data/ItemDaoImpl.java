package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import b.q.p;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDaoImpl implements ItemDao {
    public final b.q.k database;
    public final b.q.f<Item> insertionAdapter;
    public final b.q.e<Item> deletionAdapter;
    public final p clearStatement;

    public ItemDaoImpl(b.q.k database) {
        this.database = database;
        this.insertionAdapter = new b.q.f<Item>(database) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `table` (`uid`,`iddb`,`localdb`,`sitedb`,`archdb`,`zoningdb`,`timesdb`,`cmhdb`,`wdb`,`hdb`,`msdb`,`data1`,`data2`,`inputdb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(b.s.a.f statement, Item value) {
		int value_uid = value.uid;
                statement.i(1, value_uid);
		String value_iddb = value.iddb;
                if (value_iddb == null) {
                    statement.p(2);
                } else {
                    statement.g(2, value_iddb);
                }
		String value_localdb = value.localdb;
                if (value_localdb == null) {
                    statement.p(3);
                } else {
                    statement.g(3, value_localdb);
                }
		String value_sitedb = value.sitedb;
                if (value_sitedb == null) {
                    statement.p(4);
                } else {
                    statement.g(4, value_sitedb);
                }
		String value_archdb = value.archdb;
                if (value_archdb == null) {
                    statement.p(5);
                } else {
                    statement.g(5, value_archdb);
                }
		String value_zoningdb = value.zoningdb;
                if (value_zoningdb == null) {
                    statement.p(6);
                } else {
                    statement.g(6, value_zoningdb);
                }
		String value_timesdb = value.timesdb;
                if (value_timesdb == null) {
                    statement.p(7);
                } else {
                    statement.g(7, value_timesdb);
                }
		String value_cmhdb = value.cmhdb;
                if (value_cmhdb == null) {
                    statement.p(8);
                } else {
                    statement.g(8, value_cmhdb);
                }
		String value_wdb = value.wdb;
                if (value_wdb == null) {
                    statement.p(9);
                } else {
                    statement.g(9, value_wdb);
                }
		String value_hdb = value.hdb;
                if (value_hdb == null) {
                    statement.p(10);
                } else {
                    statement.g(10, value_hdb);
                }
		String value_msdb = value.msdb;
                if (value_msdb == null) {
                    statement.p(11);
                } else {
                    statement.g(11, value_msdb);
                }
		String value_data1 = value.data1;
                if (value_data1 == null) {
                    statement.p(12);
                } else {
                    statement.g(12, value_data1);
                }
		String value_data2 = value.data2;
                if (value_data2 == null) {
                    statement.p(13);
                } else {
                    statement.g(13, value_data2);
                }
		String value_inputdb = value.inputdb;
                if (value_inputdb == null) {
                    statement.p(14);
                } else {
                    statement.g(14, value_inputdb);
                }
            }
        };
        this.deletionAdapter = new b.q.e<Item>(database) {
            @Override
            public String c() {
                return "DELETE FROM `table` WHERE `uid` = ?";
            }
        };
        this.clearStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM `table`";
            }
        };
    }

    @Override
    public void insertItem(Item item) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(item);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteItem(Item item) {
        this.database.b();
        this.database.c();
        try {
            p deleteStatement = this.deletionAdapter;
            b.s.a.f statement = deleteStatement.a();
            try {
                statement.i(1, item.uid);
                statement.k();
            } catch (Throwable error) {
                deleteStatement.d(statement);
                throw error;
            }
            // Free the shared statement when it is the cached one.
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public void deleteAllItems() {
        this.database.b();
        b.s.a.f statement = this.clearStatement.a();
        this.database.c();
        try {
            statement.k();
            this.database.n();
        } catch (Throwable error) {
            this.database.f();
            this.clearStatement.d(statement);
            throw error;
        }
        this.database.f();
        // Free the shared statement when it is the cached one.
        if (statement == this.clearStatement.c) {
            this.clearStatement.a.set(false);
        }
    }

    @Override
    public LiveData<List<Item>> getAllItems() {
        final b.q.m _statement = b.q.m.s("SELECT * FROM `table`", 0);
        return this.database.e.b(new String[]{"table"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                Cursor _cursor = b.q.s.b_2.c(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfUid = b.i.b.d.n(_cursor, "uid");
                    int _cursorIndexOfIddb = b.i.b.d.n(_cursor, "iddb");
                    int _cursorIndexOfLocaldb = b.i.b.d.n(_cursor, "localdb");
                    int _cursorIndexOfSitedb = b.i.b.d.n(_cursor, "sitedb");
                    int _cursorIndexOfArchdb = b.i.b.d.n(_cursor, "archdb");
                    int _cursorIndexOfZoningdb = b.i.b.d.n(_cursor, "zoningdb");
                    int _cursorIndexOfTimesdb = b.i.b.d.n(_cursor, "timesdb");
                    int _cursorIndexOfCmhdb = b.i.b.d.n(_cursor, "cmhdb");
                    int _cursorIndexOfWdb = b.i.b.d.n(_cursor, "wdb");
                    int _cursorIndexOfHdb = b.i.b.d.n(_cursor, "hdb");
                    int _cursorIndexOfMsdb = b.i.b.d.n(_cursor, "msdb");
                    int _cursorIndexOfData1 = b.i.b.d.n(_cursor, "data1");
                    int _cursorIndexOfData2 = b.i.b.d.n(_cursor, "data2");
                    int _cursorIndexOfInputdb = b.i.b.d.n(_cursor, "inputdb");
                    List<Item> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Item _item = new Item((_cursor.isNull(_cursorIndexOfIddb) ? null
                                : _cursor.getString(_cursorIndexOfIddb)), (_cursor.isNull(_cursorIndexOfLocaldb) ? null
                                : _cursor.getString(_cursorIndexOfLocaldb)), (_cursor.isNull(_cursorIndexOfSitedb) ? null
                                : _cursor.getString(_cursorIndexOfSitedb)), (_cursor.isNull(_cursorIndexOfArchdb) ? null
                                : _cursor.getString(_cursorIndexOfArchdb)), (_cursor.isNull(_cursorIndexOfZoningdb) ?
                                null : _cursor.getString(_cursorIndexOfZoningdb)), (_cursor.isNull(_cursorIndexOfTimesdb) ?
                                null : _cursor.getString(_cursorIndexOfTimesdb)), (_cursor.isNull(_cursorIndexOfCmhdb) ? null
                                : _cursor.getString(_cursorIndexOfCmhdb)), (_cursor.isNull(_cursorIndexOfWdb) ? null
                                : _cursor.getString(_cursorIndexOfWdb)), (_cursor.isNull(_cursorIndexOfHdb) ? null
                                : _cursor.getString(_cursorIndexOfHdb)), (_cursor.isNull(_cursorIndexOfMsdb) ? null
                                : _cursor.getString(_cursorIndexOfMsdb)), (_cursor.isNull(_cursorIndexOfData1) ? null
                                : _cursor.getString(_cursorIndexOfData1)), (_cursor.isNull(_cursorIndexOfData2) ? null
                                : _cursor.getString(_cursorIndexOfData2)), (_cursor.isNull(_cursorIndexOfInputdb) ?
                                null : _cursor.getString(_cursorIndexOfInputdb)));
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.x();
            }
        });
    }

    @Override
    public LiveData<List<Item>> queryItems(String site, String architect, String zoning) {
        final b.q.m _statement = b.q.m.s("SELECT * FROM `table` WHERE ( ? IS NULL OR sitedb LIKE ?) AND ( ? IS NULL OR archdb = ?) AND ( ? IS NULL OR zoningdb = ?)", 6);
        if (site == null) {
            _statement.p(1);
        } else {
            _statement.g(1, site);
        }
        if (site == null) {
            _statement.p(2);
        } else {
            _statement.g(2, site);
        }
        if (architect == null) {
            _statement.p(3);
        } else {
            _statement.g(3, architect);
        }
        if (architect == null) {
            _statement.p(4);
        } else {
            _statement.g(4, architect);
        }
        if (zoning == null) {
            _statement.p(5);
        } else {
            _statement.g(5, zoning);
        }
        if (zoning == null) {
            _statement.p(6);
        } else {
            _statement.g(6, zoning);
        }
        return this.database.e.b(new String[]{"table"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                Cursor _cursor = b.q.s.b_2.c(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfUid = b.i.b.d.n(_cursor, "uid");
                    int _cursorIndexOfIddb = b.i.b.d.n(_cursor, "iddb");
                    int _cursorIndexOfLocaldb = b.i.b.d.n(_cursor, "localdb");
                    int _cursorIndexOfSitedb = b.i.b.d.n(_cursor, "sitedb");
                    int _cursorIndexOfArchdb = b.i.b.d.n(_cursor, "archdb");
                    int _cursorIndexOfZoningdb = b.i.b.d.n(_cursor, "zoningdb");
                    int _cursorIndexOfTimesdb = b.i.b.d.n(_cursor, "timesdb");
                    int _cursorIndexOfCmhdb = b.i.b.d.n(_cursor, "cmhdb");
                    int _cursorIndexOfWdb = b.i.b.d.n(_cursor, "wdb");
                    int _cursorIndexOfHdb = b.i.b.d.n(_cursor, "hdb");
                    int _cursorIndexOfMsdb = b.i.b.d.n(_cursor, "msdb");
                    int _cursorIndexOfData1 = b.i.b.d.n(_cursor, "data1");
                    int _cursorIndexOfData2 = b.i.b.d.n(_cursor, "data2");
                    int _cursorIndexOfInputdb = b.i.b.d.n(_cursor, "inputdb");
                    List<Item> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        Item _item = new Item((_cursor.isNull(_cursorIndexOfIddb) ? null
                                : _cursor.getString(_cursorIndexOfIddb)), (_cursor.isNull(_cursorIndexOfLocaldb) ? null
                                : _cursor.getString(_cursorIndexOfLocaldb)), (_cursor.isNull(_cursorIndexOfSitedb) ? null
                                : _cursor.getString(_cursorIndexOfSitedb)), (_cursor.isNull(_cursorIndexOfArchdb) ? null
                                : _cursor.getString(_cursorIndexOfArchdb)), (_cursor.isNull(_cursorIndexOfZoningdb) ? null
                                : _cursor.getString(_cursorIndexOfZoningdb)), (_cursor.isNull(_cursorIndexOfTimesdb) ? null
                                : _cursor.getString(_cursorIndexOfTimesdb)), (_cursor.isNull(_cursorIndexOfCmhdb) ? null
                                : _cursor.getString(_cursorIndexOfCmhdb)), (_cursor.isNull(_cursorIndexOfWdb) ? null
                                : _cursor.getString(_cursorIndexOfWdb)), (_cursor.isNull(_cursorIndexOfHdb) ? null
                                : _cursor.getString(_cursorIndexOfHdb)), (_cursor.isNull(_cursorIndexOfMsdb) ? null
                                : _cursor.getString(_cursorIndexOfMsdb)), (_cursor.isNull(_cursorIndexOfData1) ? null
                                : _cursor.getString(_cursorIndexOfData1)), (_cursor.isNull(_cursorIndexOfData2) ? null
                                : _cursor.getString(_cursorIndexOfData2)), (_cursor.isNull(_cursorIndexOfInputdb) ? null
                                : _cursor.getString(_cursorIndexOfInputdb)));
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            protected void finalize() {
                _statement.x();
            }
        });
    }
}
