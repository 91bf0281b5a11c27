// Stand-in for Play Core 1.x's AppUpdateInfo (app store, not served): the store's answer about an update.
package com.google.android.play.core.appupdate;

import android.content.Intent;

public class AppUpdateInfo {
  // 1 no update available, 2 update available, 3 update in progress
  public final int updateAvailability;

  // Starts the immediate update; null when the immediate type is not allowed
  public final Intent immediateUpdateIntent;

  public AppUpdateInfo(int updateAvailability, Intent immediateUpdateIntent) {
    this.updateAvailability = updateAvailability;
    this.immediateUpdateIntent = immediateUpdateIntent;
  }

  public int updateAvailability() {
    return updateAvailability;
  }

  public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
    // Unlike Play Core, flexible (0) is never allowed here.
    return options.updateType == 1 && immediateUpdateIntent != null;
  }
}
