/*
 * "Checks both branches of InnerFutureListener.run on a ConstraintTrackingWorker built under
 * Robolectric. With constraints unmet, the worker's future completes at once with a retry result.
 * Otherwise it stays pending until the given inner future is set, then carries that value."
 */
package androidx.work.impl.workers;

import static org.junit.Assert.*;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import java.util.Collections;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InnerFutureListenerTest {
  /**
   * The retry test never sets this future, so its retry result cannot come from it.
   */
  final SettableFuture<Result> given = SettableFuture.create();

  ConstraintTrackingWorker worker() {
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
        Collections.emptyList(), null, 0, null, null, null, null, null);
    return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), params);
  }

  @Test
  public void unmetConstraintsLeaveRetry() throws Exception {
    ConstraintTrackingWorker worker = worker();
    worker.mAreConstraintsUnmet = true;
    new InnerFutureListener(worker, given).run();
    assertTrue(worker.mFuture.isDone());
    assertEquals(Result.retry(), worker.mFuture.get());
  }

  @Test
  public void metConstraintsHandOnTheGivenFuture() throws Exception {
    ConstraintTrackingWorker worker = worker();
    new InnerFutureListener(worker, given).run();
    // The worker's future now follows the given one, so setting given below completes both.
    assertFalse(worker.mFuture.isDone());
    given.set(Result.success());
    assertTrue(worker.mFuture.isDone());
    assertEquals(Result.success(), worker.mFuture.get());
  }
}
