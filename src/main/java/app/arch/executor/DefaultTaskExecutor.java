/*
 * Adapts androidx's executor to TaskExecutor: each of the three overrides forwards its call
 * unchanged to one delegate made with this object, so posts and disk jobs share that delegate's
 * handler and pool.
 */
package app.arch.executor;

/**
 * The default executor: androidx's DefaultTaskExecutor (main looper handler, disk IO pool).
 */
public class DefaultTaskExecutor extends TaskExecutor {
    private final androidx.arch.core.executor.DefaultTaskExecutor executor =
        new androidx.arch.core.executor.DefaultTaskExecutor();

    @Override
    public void postToMainThread(Runnable runnable) {
        executor.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return executor.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        executor.executeOnDiskIO(runnable);
    }
}
