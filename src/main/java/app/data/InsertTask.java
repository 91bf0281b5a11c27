package app.data;

public final class InsertTask implements Runnable {
    public final DatabaseViewModel database;
    public final Item item;

    @Override
    public final void run() {
        DatabaseViewModel itemDatabase = this.database;
        Item item = this.item;
        itemDatabase.dao.insertItem(item);
    }

    public InsertTask(DatabaseViewModel itemDatabase, Item item) {
        super();
        this.database = itemDatabase;
        this.item = item;
    }
}
