package app.data;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Reads return LiveData; ItemDaoImpl runs each write on the calling thread.
 */
public interface ItemDao {

    LiveData<List<Item>> getAllItems();

    // Filters on site (LIKE), arch and zoning; a null argument skips that filter.
    LiveData<List<Item>> queryItems(String site, String architect, String zoning);

    void insertItem(Item item);

    void deleteItem(Item item);

    void deleteAllItems();

}
