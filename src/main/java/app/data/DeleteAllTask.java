package app.data;

public final class DeleteAllTask implements Runnable {
    public final ItemDatabase database;

    @Override
    public final void run() {
        this.database.itemDao.deleteAllItems();
    }

    public DeleteAllTask(ItemDatabase itemDatabase) {
        super();
        this.database = itemDatabase;
    }
}
