/*
 * Completion listener that, only for a successful task, hands a SuccessNotifier to its executor so
 * the success callback runs on that executor.
 */
package app.tasks;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

public final class SuccessCallbackListener<ResultT> implements CompletionListener<ResultT> {

  public final Executor executor;
  @Nullable public final SuccessListener<? super ResultT> successCallback;
  public final Object lock = new Object();

  public SuccessCallbackListener(Executor executor,SuccessListener<? super ResultT>successCallback) {
    this.executor = executor;
    this.successCallback = successCallback;
  }

  @Override
  public final void onComplete(Task<ResultT> task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        // With a null callback there is nothing to deliver, so no notifier is scheduled.
        if (successCallback == null) {
          return;
        }
      }
      executor.execute(new SuccessNotifier(this, task));
    }
  }

}
