package b.x.q.p.m;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class WorkManagerTaskExecutor implements TaskExecutor {

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    // Posts every command to the main thread.
    public final Executor mainThreadExecutor = command -> mainThreadHandler.post(command);

    /**
     * Commands run one at a time in the order given. The wrapped executor is handed only one
     * command at a time.
     */
    public final Executor backgroundExecutor;

    public WorkManagerTaskExecutor(Executor backgroundExecutor) {
        // The given executor is wrapped in a SerialExecutor before use.
        this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
    }

}
