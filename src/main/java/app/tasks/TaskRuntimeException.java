/*
 * Abstract unchecked base for task errors, built from either a message or a cause.
 */
package app.tasks;

public abstract class TaskRuntimeException extends  RuntimeException {

  public TaskRuntimeException(String detailMessage) {
    super(detailMessage);
  }

  public TaskRuntimeException(Throwable exception) {
    super(exception);
  }

}
