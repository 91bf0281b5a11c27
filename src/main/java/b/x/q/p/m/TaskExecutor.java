/*
 * An interface with no methods, implemented by WorkManagerTaskExecutor.
 */
package b.x.q.p.m;

public interface TaskExecutor {
}
