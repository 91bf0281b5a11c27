/*
 * Runnable that keeps one Item and passes it to database.dao.insertItem when run, so the insert
 * can go to a worker thread.
 */
package app.data;

public final class InsertTask implements Runnable {
    public final DatabaseViewModel database;
    public final Item item;

    @Override
    public final void run() {
        database.dao.insertItem(item);
    }

    public InsertTask(DatabaseViewModel database, Item item) {
        super();
        this.database = database;
        this.item = item;
    }
}
