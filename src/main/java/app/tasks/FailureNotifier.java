/*
 * Runnable scheduled by FailureCallbackListener that reads the task's exception under the task
 * lock and passes it to the failure callback, holding the listener's lock throughout.
 */
package app.tasks;

public final class FailureNotifier implements Runnable {

  public final FailureCallbackListener listener;
  public final Task task;

  public FailureNotifier(FailureCallbackListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listener.lock) {
      if (listener.failureCallback != null) {
        Exception exception;
        synchronized (task.lock) {
          exception = task.exception;
        }
        listener.failureCallback.onFailure(exception);
      }
    }
  }
}
