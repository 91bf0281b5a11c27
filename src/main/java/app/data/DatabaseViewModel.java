package app.data;

import android.app.Application;

import com.brimelia.ductcal3.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DatabaseViewModel extends b.n.a_2
{
  public ItemDao dao;

  public ExecutorService executor;

  public DatabaseViewModel(Application application)
  {
    super(application);

    // Build the shared database only once
    AppDatabase db;
    synchronized (AppDatabase.lock)
    {
      if (AppDatabase.instance == null)
      {
        b.q.k.a_2 builder = b.i.b.d.m(application.getApplicationContext(), AppDatabase.class, "db");
        builder.g = true;
        DatabaseCallback callback = new DatabaseCallback();
        if (builder.d == null)
        {
          builder.d = new ArrayList<>();
        }
        builder.d.add(callback);
        AppDatabase.instance = (AppDatabase) builder.b();
      }
      db = AppDatabase.instance;
    }

    dao = db.getDao();

    executor = Executors.newSingleThreadExecutor();
  }
}
