/*
 * Gives each view model a DAO from one shared Room database and its own single-thread executor for
 * background work. The database is built on first use and reused after that, and the executor is
 * shut down when the view model is cleared.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.brimelia.ductcal3.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseViewModel extends AndroidViewModel
{
  public ItemDao dao;

  public ExecutorService executor;

  public DatabaseViewModel(Application application)
  {
    super(application);

    // Build the shared database only once
    AppDatabase db;
    // Checking and building under instanceLock means two of these constructors running at once
    // still build only one database.
    synchronized (AppDatabase.instanceLock)
    {
      if (AppDatabase.instance == null)
      {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(application.getApplicationContext(), AppDatabase.class, "db");
        // With this set, Room does not reject DAO calls made on the UI thread.
        builder.allowMainThreadQueries();
        ItemDatabaseCallback callback = new ItemDatabaseCallback();
        builder.addCallback(callback);
        AppDatabase.instance = (AppDatabase) builder.build();
      }
      db = AppDatabase.instance;
    }

    dao = db.getDao();

    executor = Executors.newSingleThreadExecutor();
  }

  @Override
  protected void onCleared()
  {
    // Tasks already queued still run, but any execute call after this is rejected.
    executor.shutdown();
  }
}
