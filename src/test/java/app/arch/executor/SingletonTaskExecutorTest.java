/*
 * A Robolectric test that the shared executor tells the main thread apart from its disk-IO thread,
 * and that work posted back from disk IO runs on the main thread.
 */
package app.arch.executor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingletonTaskExecutorTest {

    @Test
    public void runsOnMainThreadAndOffIt() throws Exception {
        SingletonTaskExecutor executor = SingletonTaskExecutor.getInstance();
        // Under Robolectric the test thread is the main thread.
        assertTrue(executor.isMainThread());

        AtomicBoolean offMain = new AtomicBoolean(false);
        AtomicBoolean onMain = new AtomicBoolean(false);
        CountDownLatch done = new CountDownLatch(1);
        // The outer task runs on the disk-IO thread. It then posts back, and the inner task must
        // see the main thread.
        executor.executeOnDiskIO(() -> {
            offMain.set(!SingletonTaskExecutor.getInstance().isMainThread());
            executor.postToMainThread(() -> {
                onMain.set(executor.isMainThread());
                done.countDown();
            });
        });
        // Robolectric's main looper runs posted tasks only when idled, so the loop idles it until
        // the latch opens, for at most five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A zero wait only checks that the latch has already reached zero.
        assertTrue(done.await(0, TimeUnit.SECONDS));
        assertTrue(offMain.get());
        assertTrue(onMain.get());
    }
}
