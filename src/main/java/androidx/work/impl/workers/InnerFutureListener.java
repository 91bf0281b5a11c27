package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker d;
    public final ListenableFuture c;

    public a_2(ConstraintTrackingWorker worker, ListenableFuture future) {
        d = worker;
        c = future;
    }

    @Override
    public void run() {
        // Under the worker's lock: either call b() or hand the future to k.
        synchronized (d.mLock) {
            if (d.mAreConstraintsUnmet) {
                d.setFutureRetry();
            } else {
                d.mFuture.setFuture(c);
            }
        }
    }

}
