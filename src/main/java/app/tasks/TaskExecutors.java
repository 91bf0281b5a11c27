/*
 * Shared executors: one posts commands to the main thread, the other runs them on the caller's
 * thread.
 */
package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
  public static final Executor mainExecutor = new MainThreadExecutor();

  public static final Executor directExecutor = new DirectExecutor();
}
