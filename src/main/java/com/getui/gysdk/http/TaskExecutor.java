/*
 * Process-wide fixed thread pool sized to the device's CPU count, falling back to four threads
 * when that count reads as 0; submit hands work to it.
 */
package com.getui.gysdk.http;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public final class TaskExecutor
{
    private static final int fixCpuCount = 4;
    private ExecutorService pool;
    private static final FileFilter cpuFilter = new CpuFileFilter();

    private LinkedBlockingDeque<Runnable> pending = new LinkedBlockingDeque<>();

    private static final class InstanceHolder
    {
        private static final TaskExecutor instance = new TaskExecutor();
    }

    public static TaskExecutor getInstance()
    {
        return InstanceHolder.instance;
    }

    private TaskExecutor()
    {
        if (getCpuCount() != 0)
        {
            // 按 CPU 核数创建线程池
            pool = Executors.newFixedThreadPool(getCpuCount());
        } else
        {
            // 拿不到 CPU 核数时默认 4 个线程
            pool = Executors.newFixedThreadPool(fixCpuCount);
        }
    }

    /**
     * API level 10 or below gives 1; otherwise counts entries under /sys/devices/system/cpu/
     * accepted by cpuFilter, or 0 when the listing is denied or returns null.
     */
    private static int getCpuCount()
    {
        int count = 0;
        if (android.os.Build.VERSION.SDK_INT <= 10) return 1;
        try
        {
            File[] cpus = new File("/sys/devices/system/cpu/").listFiles(cpuFilter);
            if (cpus != null) count = cpus.length;
        } catch (SecurityException ignored)
        {
        }
        return count;
    }

    public final void submit(Runnable r)
    {
        // The deque is drained on every call, so it only holds work between push and the loop;
        // real queuing happens inside the pool.
        pending.push(r);
        Runnable task;
        while ((task = pending.poll()) != null)
        {
            pool.execute(task);
        }
    }
}
