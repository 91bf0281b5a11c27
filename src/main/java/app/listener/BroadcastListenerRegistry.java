/*
 * Keeps a set of state listeners and one broadcast receiver whose registration follows that set.
 * Broadcasts reach the subclass's onReceive through ListenerReceiver, and that method can pass a
 * new state to every listener through notifyListeners.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;

import app.ext.split.core.common.shared.StateSource;

import java.util.HashSet;
import java.util.Set;

public abstract class BroadcastListenerRegistry<StateT> {
  public final StateSource stateSource;
  public final Set<StateUpdateListener<StateT>> listeners = new HashSet<>();
  public final IntentFilter filter;
  public final Context appContext;
  @Nullable public ListenerReceiver receiver = null;
  public volatile boolean alwaysActive = false;


  public BroadcastListenerRegistry(
      StateSource stateSource,
      IntentFilter filter,
      Context appContext) {

      this.stateSource = stateSource;
      this.filter = filter;
      // Registering on the application context ties the receiver to the application's lifetime;
      // the given context is the fallback when getApplicationContext returns null.
      Context applicationContext = appContext.getApplicationContext();
      this.appContext =
      applicationContext != null ? applicationContext : appContext;

  }

  public abstract void onReceive(Context context, Intent intent);

  /**
   * At most one branch acts per call. For example, an empty set, alwaysActive false and a
   * registered receiver unregisters the receiver and clears the field, so a later listener gets a
   * fresh receiver.
   */
  public final void updateRegistration() {
    if ((alwaysActive || !listeners.isEmpty()) && receiver == null) {
      receiver = new ListenerReceiver(this);
      appContext.registerReceiver(receiver, filter);

    }

    if (!alwaysActive && listeners.isEmpty() && receiver != null) {
      appContext.unregisterReceiver(receiver);
      receiver = null;
    }
  }

  /**
   * Iterating a copy lets a listener change the set from onStateChanged without disturbing this
   * loop.
   */
  public final synchronized void notifyListeners(StateT newState) {
    // Iterate over a copy of the listener set.
    for(StateUpdateListener<StateT> listener: new HashSet<>(listeners)) {
      listener.onStateChanged(newState);
    }

  }

  }
