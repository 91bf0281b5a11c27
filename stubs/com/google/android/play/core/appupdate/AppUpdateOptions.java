// Stand-in for Play Core 1.x's AppUpdateOptions (app store, not served).
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
  // 0 flexible, 1 immediate
  public final int updateType;

  public AppUpdateOptions(int updateType) {
    this.updateType = updateType;
  }

  public static AppUpdateOptions defaultOptions(int updateType) {
    return new AppUpdateOptions(updateType);
  }
}
