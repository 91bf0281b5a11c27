package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database callback whose hook does nothing.
 */

public class ItemDatabaseCallback extends RoomDatabase.Callback {
    /**
     * Nothing runs when the database file is first created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }
}
