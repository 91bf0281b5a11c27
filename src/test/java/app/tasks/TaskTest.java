/*
 * "Tests Task's completion rules with Recorder, an Executor that only queues commands, so each
 * test decides when listeners actually run."
 */
package app.tasks;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;

public class TaskTest {
  static class Recorder implements Executor {
    final List<Runnable> commands = new ArrayList<>();
    public void execute(Runnable command) { commands.add(command); }
  }

  final Task<String> task = new Task<>();
  final Recorder executor = new Recorder();

  @Test
  public void successListenersRunOnlyOnTheirExecutor() {
    Recorder later = new Recorder();
    List<String> got = new ArrayList<>();
    // A listener added before completion is queued when the result is set, one added afterwards is
    // queued at once, and neither runs until its own executor runs it.
    task.addOnSuccessListener(executor, r -> got.add("before " + r));
    task.setResult("x");
    assertEquals(1, executor.commands.size());
    task.addOnSuccessListener(later, r -> got.add("after " + r));
    assertEquals(1, later.commands.size());
    assertTrue(got.isEmpty());
    executor.commands.get(0).run();
    later.commands.get(0).run();
    assertEquals(Arrays.asList("before x", "after x"), got);
  }

  @Test
  public void failedTaskRunsNoSuccessListener() {
    Exception cause = new Exception("boom");
    task.addOnSuccessListener(executor, r -> fail());
    // Listeners added before and after the failure are never queued; getResult wraps the cause in
    // a TaskException.
    task.setException(cause);
    task.addOnSuccessListener(executor, r -> fail());
    assertTrue(executor.commands.isEmpty());
    assertFalse(task.isSuccessful());
    TaskException e = assertThrows(TaskException.class, task::getResult);
    assertSame(cause, e.getCause());
  }

  @Test
  public void completesOnlyOnce() {
    // getResult throws before completion; after the first result both setters throw and the first
    // value stays.
    assertThrows(IllegalStateException.class, task::getResult);
    task.setResult("a");
    assertThrows(IllegalStateException.class, () -> task.setResult("b"));
    assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
    assertEquals("a", task.getResult());
  }
}
