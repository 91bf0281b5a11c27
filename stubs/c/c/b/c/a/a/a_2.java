// Stand-in for Play Core 1.x's AppUpdateInfo (app store, not served): the store's answer about an update.
package c.c.b.c.a.a;

import android.content.Intent;

public class a_2 {
  // 1 no update available, 2 update available, 3 update in progress
  public final int updateAvailability;

  // Starts the immediate update; null when the immediate type is not allowed
  public final Intent immediateUpdateIntent;

  public a_2(int updateAvailability, Intent immediateUpdateIntent) {
    this.updateAvailability = updateAvailability;
    this.immediateUpdateIntent = immediateUpdateIntent;
  }

  public int o() {
    return updateAvailability;
  }

  public Intent j(c_2 options) {
    return options.updateType == 1 ? immediateUpdateIntent : null;
  }
}
