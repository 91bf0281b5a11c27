/*
 * "Checks both executors: a command posted from another thread runs on the main looper only once
 * that looper is idled, and background commands reach the wrapped executor one at a time in
 * submission order."
 */
package b.x.q.p.m;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkManagerTaskExecutorTest {
  @Test
  public void mainThreadExecutorRunsOnMainLooper() throws Exception {
    WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    List<Looper> ran = new ArrayList<>();
    Thread caller = new Thread(() -> executor.mainThreadExecutor.execute(() -> ran.add(Looper.myLooper())));
    caller.start();
    caller.join();
    assertTrue(ran.isEmpty());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(Looper.getMainLooper()), ran);
  }

  @Test
  public void backgroundExecutorRunsInOrderOneAtATime() {
    List<Runnable> pending = new ArrayList<>();
    // pending::add is the wrapped executor: it holds each handed-over command until the loop below
    // runs it.
    WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(pending::add);
    List<Integer> ran = new ArrayList<>();
    for (int i = 0; i < 3; i++) {
      int n = i;
      executor.backgroundExecutor.execute(() -> ran.add(n));
    }
    while (!pending.isEmpty()) {
      // Only one command is ever waiting, because the next is handed over only after the running
      // one finishes, which keeps 0, 1, 2 in order.
      assertEquals(1, pending.size());
      pending.remove(0).run();
    }
    assertEquals(List.of(0, 1, 2), ran);
  }
}
