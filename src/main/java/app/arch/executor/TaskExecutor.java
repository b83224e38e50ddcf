package app.arch.executor;

/**
 * TaskExecutor - 任务执行器基类
 * 定义后台执行和主线程执行的基本接口
 */
public abstract class TaskExecutor {

    /**
     * 在主线程上运行给定的 Runnable
     *
     * @param runnable 要在主线程上运行的任务
     */
    public abstract void postToMainThread(Runnable runnable);

    /**
     * 检查当前线程是否为主线程
     *
     * @return 如果当前线程是主线程返回 true，否则返回 false
     */
    public abstract boolean isMainThread();

    /**
     * 在后台线程执行 IO 操作
     *
     * @param runnable 要执行的任务
     */
    public abstract void executeOnDiskIO(Runnable runnable);
}
