/*
 * Holds one outcome, a result or an exception, which can be set only once. Setting it drains the
 * queued completion listeners, and adding a success listener drains them again when the task is
 * already complete, so a listener added before or after completion still runs. The lock guards
 * complete, result and exception, and dispatch runs only after the lock is released.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class Task<ResultT> {

  public final Object lock = new Object();
  public final CompletionListeners<ResultT> listeners = new CompletionListeners<>();
  public boolean complete;
  public ResultT result;
  public Exception exception;

  public final void setResult(ResultT result) {
    synchronized (lock) {
      // A second setResult or setException throws IllegalStateException, so the first outcome is
      // final.
      verifyComplete();
      complete = true;
      this.result = result;
    }

    listeners.dispatch(this);
  }

  public final void setException(Exception exception) {
    synchronized (lock) {
      verifyComplete();
      complete = true;
      this.exception = exception;
    }

    listeners.dispatch(this);
  }

  public final ResultT getResult() {
    synchronized (lock) {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      } else if (exception != null) {
        // For a failed task, the stored exception is wrapped in an unchecked TaskException instead
        // of a result being returned.
        throw new  TaskException(exception);
      } else {
        return result;
      }
    }
  }

  public final Task<ResultT> addOnSuccessListener(
      Executor executor, SuccessListener<? super ResultT> listener) {
    listeners.addListener(new SuccessCallbackListener<>(executor, listener));
    dispatchIfComplete();
    return this;
  }

  public final void dispatchIfComplete() {
    synchronized (lock) {
      if (!complete) {
        return;
      }
    }
    listeners.dispatch(this);
  }

  public final boolean isSuccessful() {
    synchronized (lock) {
      return complete && exception == null;
    }
  }

  private void verifyComplete() {
    if (complete) {
      throw new IllegalStateException("Task is already complete");
    }
  }
}
