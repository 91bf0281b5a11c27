/*
 * Counts its one-count latch down on either success or failure, so a thread awaiting the latch
 * wakes once an outcome arrives.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingCallback implements SuccessListener, FailureListener {

  public final CountDownLatch latch = new CountDownLatch(1);

  public BlockingCallback(byte[] data) {
  }

  @Override
  public final void onSuccess(Object object) {
    latch.countDown();
  }

  @Override
  public final void onFailure(Exception e) {
    latch.countDown();
  }

}
