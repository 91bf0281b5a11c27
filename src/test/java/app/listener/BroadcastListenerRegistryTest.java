/*
 * "Tests BroadcastListenerRegistry through an anonymous subclass whose onReceive records each
 * action, built on the Robolectric application with a filter for "test.A". One test walks
 * updateRegistration through the listener and alwaysActive cases and checks the application's
 * registered receivers; another sends a matching and a non-matching broadcast; the third checks
 * that notifyListeners reaches every listener."
 */
package app.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import app.ext.split.core.common.shared.StateSource;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BroadcastListenerRegistryTest {
  final List<String> received = new ArrayList<>();
  Application app;
  BroadcastListenerRegistry<String> registry;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    registry = new BroadcastListenerRegistry<String>(new StateSource(), new IntentFilter("test.A"), app) {
      @Override public void onReceive(Context context, Intent intent) { received.add(intent.getAction()); }
    };
  }

  /**
   * True when any receiver registered on the application is a ListenerReceiver; the tests read
   * that as the registry being registered.
   */
  boolean registered() {
    for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
      if (w.broadcastReceiver instanceof ListenerReceiver) return true;
    }
    return false;
  }

  @Test
  public void registeredOnlyWhileAListenerExistsOrAlwaysActive() {
    registry.updateRegistration();
    assertFalse(registered());
    StateUpdateListener<String> listener = s -> {};
    registry.listeners.add(listener);
    registry.updateRegistration();
    assertTrue(registered());
    registry.listeners.remove(listener);
    registry.updateRegistration();
    // Unregistering must also clear the receiver field, not just drop the registration.
    assertNull(registry.receiver);
    assertFalse(registered());
    registry.alwaysActive = true;
    registry.updateRegistration();
    assertTrue(registered());
    registry.alwaysActive = false;
    registry.updateRegistration();
    assertNull(registry.receiver);
    assertFalse(registered());
  }

  @Test
  public void matchingBroadcastReachesOnReceive() {
    registry.alwaysActive = true;
    registry.updateRegistration();
    // test.B does not match the filter and must not arrive; broadcasts are delivered through the
    // main looper, so idle runs them before the check.
    app.sendBroadcast(new Intent("test.B"));
    app.sendBroadcast(new Intent("test.A"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("test.A"), received);
  }

  @Test
  public void notifyListenersReachesEveryListener() {
    List<String> got = new ArrayList<>();
    registry.listeners.add(s -> got.add("1" + s));
    registry.listeners.add(s -> got.add("2" + s));
    registry.notifyListeners("s");
    // Sorted so the check does not depend on the order in which the registry calls its listeners.
    got.sort(null);
    assertEquals(List.of("1s", "2s"), got);
  }
}
