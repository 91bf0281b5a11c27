package app.data;

public final class DeleteTask implements Runnable {
    public final ItemDatabase database;
    public final Item item;

    @Override
    public final void run() {
        ItemDatabase itemDatabase = this.database;
        Item item = this.item;
        itemDatabase.itemDao.deleteItem(item);
    }

    public DeleteTask(ItemDatabase itemDatabase, Item item) {
        super();
        this.database = itemDatabase;
        this.item = item;
    }
}
