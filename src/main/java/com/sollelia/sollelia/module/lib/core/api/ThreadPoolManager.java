/*
 * Supplies shared executors held in static fields: two bounded pools for immediate background
 * work, one scheduler for delayed and fixed-rate tasks, and a factory for separate single-thread
 * schedulers. Each wrapper builds its executor lazily on first use and rebuilds it if it was shut
 * down. Every executor here uses DiscardPolicy, so work that cannot be accepted is dropped without
 * an exception. The delayed scheduler keeps the future for each task so that cancelTask can stop
 * it later.
 */
package com.sollelia.sollelia.module.lib.core.api;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * Core 1 and max 3 with a queue of 3. The first task runs, the next three wait, tasks five and
     * six start extra threads, and a seventh concurrent task is discarded.
     */
    private static BoundedThreadPool singleThreadPool = new BoundedThreadPool(
            1, 3, 5000);

    /**
     * Three fixed threads plus three queued tasks; a seventh task submitted while all are busy is
     * dropped.
     */
    private static BoundedThreadPool multiThreadPool = new BoundedThreadPool(3, 3, 5 * 1000L);

    private static DelayedTaskScheduler delayedScheduler = new DelayedTaskScheduler();

    /**
     * Each call returns a new, untracked executor, so the caller owns it and must shut it down.
     * Tasks submitted after that shutdown are discarded silently.
     */
    public static ScheduledExecutorService createScheduler() {
        return new ScheduledThreadPoolExecutor(1,
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.DiscardPolicy());
    }

    public static BoundedThreadPool getSingleThreadPool() {
        return singleThreadPool;
    }

    public static BoundedThreadPool getMultiThreadPool() {
        return multiThreadPool;
    }

    public static DelayedTaskScheduler getDelayedScheduler() {
        return delayedScheduler;
    }

    public static class BoundedThreadPool {
        private ThreadPoolExecutor executor;
        private final int corePoolSize;
        private final int maxPoolSize;
        private final long keepAliveMillis;

        public BoundedThreadPool(int corePoolSize, int maxPoolSize,
                                 long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Besides lazy creation, a pool shut down elsewhere is replaced with a fresh one of the
         * same sizes, so execute and submit keep working.
         */
        private void ensureExecutor() {
            if (executor == null || executor.isShutdown()) {
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                        keepAliveMillis, TimeUnit.MILLISECONDS,
                        new ArrayBlockingQueue<>(3),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.DiscardPolicy());
            }
        }

        public void execute(Runnable task) {
            ensureExecutor();
            executor.execute(task);
        }

        public Future<?> submit(Runnable task) {
            ensureExecutor();
            return executor.submit(task);
        }

        /**
         * Only removes a task still waiting in the queue, compared by identity; running tasks
         * continue. A task passed to submit sits in the queue as a wrapping future, so a task is
         * matched only if it was queued through execute.
         */
        public void cancelTask(Runnable task) {
            if (executor != null && !executor.isShutdown()) {
                executor.getQueue().remove(task);
            }
        }
    }

    public static class DelayedTaskScheduler {
        private ScheduledThreadPoolExecutor executor;
        /**
         * Keyed by the Runnable itself, so scheduling the same Runnable twice replaces the stored
         * future. The earlier one still runs, but cancelTask can no longer reach it.
         */
        private final Map<Runnable, ScheduledFuture<?>> futures = new ConcurrentHashMap<>();

        private void ensureExecutor() {
            if (executor == null || executor.isShutdown()) {
                executor = new ScheduledThreadPoolExecutor(6,
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.DiscardPolicy());
            }
        }

        public void scheduleDelayed(long delayMillis, Runnable task) {
            ensureExecutor();
            // Drops finished one-shot futures before each insert so the map does not grow with
            // every call. Fixed-rate futures stay until they are cancelled or throw.
            futures.values().removeIf(Future::isDone);
            futures.put(task, executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
        }

        public void schedule(long delayMillis, Runnable task) {
            scheduleDelayed(delayMillis, task);
        }

        public void scheduleRepeating(long initialDelay, long period, Runnable task) {
            ensureExecutor();
            futures.values().removeIf(Future::isDone);
            futures.put(task, executor.scheduleAtFixedRate(task, initialDelay, period, TimeUnit.MILLISECONDS));
        }

        /**
         * By default ScheduledThreadPoolExecutor still runs pending one-shot tasks after shutdown
         * but drops periodic ones. The next schedule call builds a new executor.
         */
        public void shutdown() {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
            }
        }

        public void cancelTask(Runnable task) {
            if (executor != null && !executor.isShutdown()) {
                ScheduledFuture<?> future = futures.remove(task);
                // cancel(false) lets a run already in progress finish and only prevents later
                // runs.
                if (future != null) future.cancel(false);
            }
        }
    }
}
