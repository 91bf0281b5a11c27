package b.x.q.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a_2 implements Runnable {
    public final ConstraintTrackingWorker d;
    public final c.c.c.a.a.a_2 c;

    public a_2(ConstraintTrackingWorker worker, c.c.c.a.a.a_2 future) {
        d = worker;
        c = future;
    }

    @Override
    public void run() {
        // Under the worker's lock: either call b() or hand the future to k.
        synchronized (d.i_2) {
            if (d.j) {
                d.b();
            } else {
                d.k.m(c);
            }
        }
    }

}
