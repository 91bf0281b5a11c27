package b.x.q.p.m;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class b_2 implements a_2 {

    public final Handler b = new Handler(Looper.getMainLooper());

    // Posts every command to the main thread.
    public final Executor c = command -> b.post(command);

    public final Executor a;

    public b_2(Executor backgroundExecutor) {
        // The given executor is wrapped in h before use.
        a = new SerialExecutor(backgroundExecutor);
    }

}
