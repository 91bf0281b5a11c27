package app.data;

public final class DeleteTask implements Runnable {
    public final DatabaseViewModel database;
    public final Item item;

    @Override
    public final void run() {
        DatabaseViewModel itemDatabase = this.database;
        Item item = this.item;
        itemDatabase.dao.deleteItem(item);
    }

    public DeleteTask(DatabaseViewModel itemDatabase, Item item) {
        super();
        this.database = itemDatabase;
        this.item = item;
    }
}
