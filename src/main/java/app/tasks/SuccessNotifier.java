/*
 * Runnable scheduled by SuccessCallbackListener that, under the listener's lock, fetches the task
 * result and passes it to the success callback.
 */
package app.tasks;

public final class SuccessNotifier implements Runnable {

  public final SuccessCallbackListener listener;
  public final Task task;

  public SuccessNotifier(SuccessCallbackListener listener, Task task) {
    this.listener = listener;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (listener.lock) {
      if (listener.successCallback != null) {
        listener.successCallback.onSuccess(task.getResult());
      }
    }
  }


}
