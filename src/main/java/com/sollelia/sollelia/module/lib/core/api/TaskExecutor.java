/*
 * Process-wide Executor backed by one worker thread. Tasks passed to execute run in the order they
 * were submitted, never in parallel, so a slow task delays every later one.
 */
package com.sollelia.sollelia.module.lib.core.api;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, one task after another.
 */
public class TaskExecutor implements Executor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    /**
     * Nothing here shuts this executor down, so its thread lives as long as the process.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
