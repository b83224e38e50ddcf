/*
 * Process-wide TaskExecutor that forwards main-thread posting, main-thread checks and disk IO to a
 * delegate, which the constructor sets to a DefaultTaskExecutor. The instance is created lazily on
 * the first getInstance call, using double-checked locking on a volatile field. Two static
 * Executor adapters route each execute call through getInstance, so they can be passed wherever a
 * plain Executor is expected.
 */
package app.arch.executor;

import java.util.concurrent.Executor;

/**
 * SingletonTaskExecutor - 单例任务执行器
 * 提供对 TaskExecutor 的全局访问点
 */
public class SingletonTaskExecutor extends TaskExecutor {

    /**
     * 执行磁盘 IO 操作的简单 Executor
     */
    private static final Executor diskIoExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().executeOnDiskIO(command);
        }
    };

    /**
     * 执行主线程操作的简单 Executor
     */
    private static final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            getInstance().postToMainThread(command);
        }
    };

    private TaskExecutor defaultExecutor;

    private TaskExecutor delegate;

    private volatile static SingletonTaskExecutor instance;

    private SingletonTaskExecutor() {
        defaultExecutor = new DefaultTaskExecutor();
        delegate = defaultExecutor;
    }

    public static SingletonTaskExecutor getInstance() {
        // This fast path skips the lock once the instance is published; volatile makes the fully
        // built object visible to other threads.
        if (instance != null) {
            return instance;
        }
        synchronized (SingletonTaskExecutor.class) {
            if (instance == null) {
                instance = new SingletonTaskExecutor();
            }
        }
        return instance;
    }

    // ==================== 任务执行器方法 ====================

    @Override
    public void postToMainThread(Runnable runnable) {
        delegate.postToMainThread(runnable);
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        delegate.executeOnDiskIO(runnable);
    }
}
