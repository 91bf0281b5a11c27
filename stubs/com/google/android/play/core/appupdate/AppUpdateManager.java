// Stand-in for Play Core 1.x's AppUpdateManager (app store, not served). The store answers
// "no update available" unless a test's own call sets storeAnswer.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import app.tasks.Task;

public class AppUpdateManager {
  public static AppUpdateInfo storeAnswer = new AppUpdateInfo(1, null);

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    Task<AppUpdateInfo> task = new Task<>();
    task.setResult(storeAnswer);
    return task;
  }

  // Starts the update flow for result; false when the update type is not allowed
  public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
    if (!info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(updateType))) {
      return false;
    }
    // Play Core starts an IntentSender; this starts an Activity.
    activity.startActivityForResult(info.immediateUpdateIntent, requestCode);
    return true;
  }
}
