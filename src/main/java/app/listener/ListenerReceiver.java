/*
 * Forwards every broadcast to its registry's onReceive; the registry creates and registers one
 * only while it has listeners or is always active.
 */
package app.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ListenerReceiver extends BroadcastReceiver {

  public final BroadcastListenerRegistry registry;

  public ListenerReceiver(BroadcastListenerRegistry registry) {
    this.registry = registry;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    registry.onReceive(context, intent);
  }

}
