/*
 * Implements ItemDao on a RoomDatabase for the SQL table named `table`, which holds an int uid
 * plus thirteen string fields. Each write runs in a transaction. insertItem upserts through
 * insertionAdapter. deleteItem and deleteAllItems borrow shared statements that have to be
 * released on every path, failure included. The two read methods build their query once, bind any
 * filters, and return LiveData whose Callable reruns the query whenever Room's invalidation
 * tracker reports a change to `table`, mapping each cursor row to an Item. The writes block the
 * calling thread, which is why the Runnable task classes wrap them.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ItemDaoImpl implements ItemDao {
    /**
     * Used by every statement and query below; transactions and invalidation tracking all go
     * through it.
     */
    public final RoomDatabase database;
    /**
     * Keeps one compiled insert statement and reuses it across calls while it is not already in
     * use.
     */
    public final EntityInsertionAdapter<Item> insertionAdapter;
    /**
     * Its query deletes by uid; deleteItem borrows it as a SharedSQLiteStatement and binds uid
     * itself.
     */
    public final EntityDeletionOrUpdateAdapter<Item> deletionAdapter;
    /**
     * Used only by deleteAllItems.
     */
    public final SharedSQLiteStatement clearStatement;

    public ItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Item>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores uid 0 as NULL, so an Item whose uid was never set does not
                // collide with a row keyed 0. A nonzero uid that clashes with an existing key
                // replaces that row under OR REPLACE. The fourteen placeholders follow the column
                // list in order.
                return "INSERT OR REPLACE INTO `table` (`uid`,`iddb`,`localdb`,`sitedb`,`archdb`,`zoningdb`,`timesdb`,`cmhdb`,`wdb`,`hdb`,`msdb`,`data1`,`data2`,`inputdb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Item value) {
		// uid is an int and is always bound; every field after it is a string that may be null.
		int value_uid = value.uid;
                statement.bindLong(1, value_uid);
		String value_iddb = value.iddb;
                // bindString rejects null, so each string field is bound as SQL NULL when absent;
                // the same check repeats for indices 2 through 14, which must stay in column-list
                // order.
                if (value_iddb == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value_iddb);
                }
		String value_localdb = value.localdb;
                if (value_localdb == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value_localdb);
                }
		String value_sitedb = value.sitedb;
                if (value_sitedb == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value_sitedb);
                }
		String value_archdb = value.archdb;
                if (value_archdb == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value_archdb);
                }
		String value_zoningdb = value.zoningdb;
                if (value_zoningdb == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value_zoningdb);
                }
		String value_timesdb = value.timesdb;
                if (value_timesdb == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value_timesdb);
                }
		String value_cmhdb = value.cmhdb;
                if (value_cmhdb == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value_cmhdb);
                }
		String value_wdb = value.wdb;
                if (value_wdb == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value_wdb);
                }
		String value_hdb = value.hdb;
                if (value_hdb == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value_hdb);
                }
		String value_msdb = value.msdb;
                if (value_msdb == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value_msdb);
                }
		String value_data1 = value.data1;
                if (value_data1 == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value_data1);
                }
		String value_data2 = value.data2;
                if (value_data2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value_data2);
                }
		String value_inputdb = value.inputdb;
                if (value_inputdb == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value_inputdb);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Item>(database) {
            @Override
            public String createQuery() {
                // Matches on uid alone; a uid with no row deletes nothing and raises no error.
                return "DELETE FROM `table` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Item value) {
                statement.bindLong(1, value.uid);
            }
        };
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row but keeps the table.
                return "DELETE FROM `table`";
            }
        };
    }

    @Override
    public void insertItem(Item item) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the insert back.
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteItem(Item item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            SharedSQLiteStatement deleteStatement = this.deletionAdapter;
            // acquire hands out the cached statement, or a new one if the cached one is busy; each
            // path below releases it.
            SupportSQLiteStatement statement = deleteStatement.acquire();
            try {
                // Binds the uid directly instead of going through deletionAdapter.bind; index 1
                // matches the single placeholder.
                statement.bindLong(1, item.uid);
                statement.executeUpdateDelete();
            } catch (Throwable error) {
                deleteStatement.release(statement);
                throw error;
            }
            // Free the shared statement when it is the cached one.
            deleteStatement.release(statement);
            // Reached only after a successful delete, so endTransaction commits.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllItems() {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens, so unlike deleteItem there is no outer finally,
        // and both exit paths end the transaction and release the statement themselves.
        SupportSQLiteStatement statement = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } catch (Throwable error) {
            this.database.endTransaction();
            this.clearStatement.release(statement);
            throw error;
        }
        // Reached only on success, where ending the transaction commits the clear.
        this.database.endTransaction();
        // Free the shared statement when it is the cached one.
        this.clearStatement.release(statement);
    }

    @Override
    public LiveData<List<Item>> getAllItems() {
        // Borrows a pooled query with zero arguments; the Callable below holds it and gives it
        // back only in finalize, so it lives as long as the LiveData does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `table`", 0);
        // Observes the table named "table"; false means each run is not wrapped in a transaction.
        // Room runs the Callable on its query executor while the LiveData is active and again
        // after each invalidation.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"table"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                // false skips copying the cursor; null means no cancellation signal.
                Cursor _cursor = DBUtil.query(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    // Each column index is found once by name; a missing column throws
                    // IllegalArgumentException instead of reading the wrong column.
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfIddb = CursorUtil.getColumnIndexOrThrow(_cursor, "iddb");
                    int _cursorIndexOfLocaldb = CursorUtil.getColumnIndexOrThrow(_cursor, "localdb");
                    int _cursorIndexOfSitedb = CursorUtil.getColumnIndexOrThrow(_cursor, "sitedb");
                    int _cursorIndexOfArchdb = CursorUtil.getColumnIndexOrThrow(_cursor, "archdb");
                    int _cursorIndexOfZoningdb = CursorUtil.getColumnIndexOrThrow(_cursor, "zoningdb");
                    int _cursorIndexOfTimesdb = CursorUtil.getColumnIndexOrThrow(_cursor, "timesdb");
                    int _cursorIndexOfCmhdb = CursorUtil.getColumnIndexOrThrow(_cursor, "cmhdb");
                    int _cursorIndexOfWdb = CursorUtil.getColumnIndexOrThrow(_cursor, "wdb");
                    int _cursorIndexOfHdb = CursorUtil.getColumnIndexOrThrow(_cursor, "hdb");
                    int _cursorIndexOfMsdb = CursorUtil.getColumnIndexOrThrow(_cursor, "msdb");
                    int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data1");
                    int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data2");
                    int _cursorIndexOfInputdb = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdb");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    List<Item> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Passes the 13 string columns in order, iddb through inputdb, turning
                        // each NULL into a null field; this order must match the Item
                        // constructor's parameters.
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
                        // uid is not a constructor argument, so it is assigned after construction.
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when a column lookup throws, so the cursor is never left open.
                    _cursor.close();
                }
            }

            protected void finalize() {
                // Returns the query to Room's pool only once the Callable is garbage collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<Item>> queryItems(String site, String architect, String zoning) {
        // Six placeholders, two per filter. With site "Main%", architect null and zoning "A", the
        // first pair keeps only sites starting with "Main", the second pair reduces to NULL IS
        // NULL, which is always true, and the third pair keeps zoning "A". LIKE needs wildcards
        // for a partial match; without them it compares whole values, ignoring ASCII case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `table` WHERE ( ? IS NULL OR sitedb LIKE ?) AND ( ? IS NULL OR archdb = ?) AND ( ? IS NULL OR zoningdb = ?)", 6);
        // Each value is bound twice, once for the IS NULL test and once for the comparison, so
        // both copies must get the same argument.
        if (site == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, site);
        }
        if (site == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, site);
        }
        if (architect == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, architect);
        }
        if (architect == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, architect);
        }
        if (zoning == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, zoning);
        }
        if (zoning == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, zoning);
        }
        // The bound filters are fixed for this LiveData; other filters need a new call.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"table"}, false, new Callable<List<Item>>() {
            @Override
            public List<Item> call() {
                Cursor _cursor = DBUtil.query(ItemDaoImpl.this.database, _statement, false, null);
                try {
                    // Same row mapping as in getAllItems, including the missing-column check.
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfIddb = CursorUtil.getColumnIndexOrThrow(_cursor, "iddb");
                    int _cursorIndexOfLocaldb = CursorUtil.getColumnIndexOrThrow(_cursor, "localdb");
                    int _cursorIndexOfSitedb = CursorUtil.getColumnIndexOrThrow(_cursor, "sitedb");
                    int _cursorIndexOfArchdb = CursorUtil.getColumnIndexOrThrow(_cursor, "archdb");
                    int _cursorIndexOfZoningdb = CursorUtil.getColumnIndexOrThrow(_cursor, "zoningdb");
                    int _cursorIndexOfTimesdb = CursorUtil.getColumnIndexOrThrow(_cursor, "timesdb");
                    int _cursorIndexOfCmhdb = CursorUtil.getColumnIndexOrThrow(_cursor, "cmhdb");
                    int _cursorIndexOfWdb = CursorUtil.getColumnIndexOrThrow(_cursor, "wdb");
                    int _cursorIndexOfHdb = CursorUtil.getColumnIndexOrThrow(_cursor, "hdb");
                    int _cursorIndexOfMsdb = CursorUtil.getColumnIndexOrThrow(_cursor, "msdb");
                    int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data1");
                    int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data2");
                    int _cursorIndexOfInputdb = CursorUtil.getColumnIndexOrThrow(_cursor, "inputdb");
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
                        // As in getAllItems, uid is set after construction because the constructor
                        // does not take it.
                        _item.uid = _cursor.getInt(_cursorIndexOfUid);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even if mapping a row throws.
                    _cursor.close();
                }
            }

            protected void finalize() {
                // Gives the filtered query back to the pool only once the Callable is collected.
                _statement.release();
            }
        });
    }
}
