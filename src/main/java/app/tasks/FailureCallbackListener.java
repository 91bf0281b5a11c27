/*
 * Completion listener that, only for a failed task, hands a FailureNotifier to its executor so the
 * failure callback runs on that executor.
 */
package app.tasks;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

public final class FailureCallbackListener<ResultT> implements CompletionListener<ResultT>{

  public final Executor executor;
  @Nullable public final FailureListener failureCallback;
  public final Object lock = new Object();

  public FailureCallbackListener(Executor executor, FailureListener failureCallback) {
    this.executor = executor;
    this.failureCallback = failureCallback;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    if (!task.isSuccessful()) {
      synchronized (lock) {
        // With a null callback there is nothing to report, so no notifier is scheduled.
        if (failureCallback == null) {
          return;
        }
      }
      executor.execute(new FailureNotifier(this, task));
    }
  }

}
