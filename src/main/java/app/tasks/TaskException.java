/*
 * Unchecked wrapper that Task.getResult throws around a failed task's exception.
 */
package app.tasks;

public class TaskException extends TaskRuntimeException {
  public TaskException(Throwable cause) {
    super(cause);
  }
}
