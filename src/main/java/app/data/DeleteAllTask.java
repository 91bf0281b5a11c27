/*
 * Runnable that wraps database.dao.deleteAllItems(), so a caller can run the clear on a worker
 * thread.
 */
package app.data;

public final class DeleteAllTask implements Runnable {
    public final DatabaseViewModel database;

    @Override
    public final void run() {
        this.database.dao.deleteAllItems();
    }

    public DeleteAllTask(DatabaseViewModel database) {
        super();
        this.database = database;
    }
}
