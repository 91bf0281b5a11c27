package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Settles the worker's future once. The check and the hand-off run under mLock so the constraint
 * flag cannot change in between.
 */
public class InnerFutureListener implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Under the worker's lock: either retry or hand the inner future to the worker's future.
        synchronized (worker.mLock) {
            // When constraints are unmet, the inner future's result is never used.
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }

}
