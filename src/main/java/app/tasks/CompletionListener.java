/*
 * Called with the finished task; implementations check its outcome themselves.
 */
package app.tasks;

public interface CompletionListener<ResultT> {

  void onComplete(Task<ResultT> task);
}
