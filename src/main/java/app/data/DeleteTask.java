/*
 * Runnable that keeps one Item and passes it to database.dao.deleteItem when run, so the delete
 * can go to a worker thread.
 */
package app.data;

public final class DeleteTask implements Runnable {
    public final DatabaseViewModel database;
    public final Item item;

    @Override
    public final void run() {
        database.dao.deleteItem(item);
    }

    public DeleteTask(DatabaseViewModel database, Item item) {
        super();
        this.database = database;
        this.item = item;
    }
}
