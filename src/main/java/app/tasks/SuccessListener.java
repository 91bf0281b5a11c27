/*
 * Callback given the result of a task that succeeded.
 */
package app.tasks;

public interface SuccessListener<ResultT> {

  void onSuccess(ResultT result);
}
