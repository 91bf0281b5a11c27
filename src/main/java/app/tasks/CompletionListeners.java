/*
 * Queues completion listeners and drains them one at a time under a shared lock; polling removes
 * each listener, so each runs at most once.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

public final class CompletionListeners<ResultT> {

  public final Object lock = new Object();
  public Queue<CompletionListener<ResultT>> listeners;
  public boolean dispatching;

    public final void addListener(CompletionListener<ResultT> listener) {
      synchronized (lock) {
        if (listeners == null) {
          listeners = new ArrayDeque<>();
        }

        listeners.add(listener);
      }
    }

  public final void dispatch(Task<ResultT> task) {
    CompletionListener<ResultT> listener;
    synchronized (lock) {
      // A dispatch already draining the queue also picks up listeners added meanwhile, so a second
      // call returns at once.
      if (listeners == null || dispatching) {
        return;
      }

      dispatching = true;
    }

    while (true) {
      synchronized (lock) {
        listener = listeners.poll();
        if (listener == null) {
          dispatching = false;
          return;
        }
      }

      // Runs outside the lock so the callback may add listeners without blocking.
      listener.onComplete(task);
    }
  }

}
