/*
 * Base for one-off background jobs built on AsyncTask. A subclass puts its work in the
 * parameterless doInBackground, which runs on a worker thread, and may override onPostExecute,
 * which runs on the main thread once that work returns. The final overrides adapt AsyncTask's
 * Void-typed callbacks to these two hooks.
 */
package sk.renrilin.ewsmartapp.util;

import android.os.AsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseAsyncTask extends AsyncTask<Void, Integer, Void> {
    private static int CPU_CORES = Runtime.getRuntime().availableProcessors();
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            Thread th = new Thread(r, "BaseAsyncTask #" + mCount.getAndIncrement());
            th.setPriority(Thread.MIN_PRIORITY + 1);
            return th;
        }
    };
    private static final BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<>(256);
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_CORES, (CPU_CORES + 1) * 2, 1, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);

    /**
     * Runs through execute(), so an instance can be started only once; a second start throws
     * IllegalStateException.
     */
    public void start() {
        execute();
    }

    @Override
    final protected Void doInBackground(Void... params) {
        doInBackground();
        return null;
    }

    @Override
    final protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        onPostExecute();
    }

    public abstract void doInBackground();

    public void onPostExecute() {

    }
}
