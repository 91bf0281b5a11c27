// Stand-in for Play Core 1.x's AppUpdateManager (app store, not served). The store answers
// "no update available" unless a test's own call sets storeAnswer.
package c.c.b.c.a.a;

import android.app.Activity;
import android.content.Intent;

import app.tasks.Task;

public class b_2 {
  public static a_2 storeAnswer = new a_2(1, null);

  public Task<a_2> getAppUpdateInfo() {
    Task<a_2> task = new Task<>();
    task.setResult(storeAnswer);
    return task;
  }

  // Starts the update flow for result; false when the update type is not allowed
  public boolean b(a_2 info, int updateType, Activity activity, int requestCode) {
    Intent intent = info.j(c_2.c(updateType));
    if (intent == null) {
      return false;
    }
    activity.startActivityForResult(intent, requestCode);
    return true;
  }
}
