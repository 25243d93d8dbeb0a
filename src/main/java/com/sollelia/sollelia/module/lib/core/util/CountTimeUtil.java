/*
 * Runs one-second countdowns keyed by string, each on its own single-thread scheduled executor
 * whose ticks are posted to the UI thread. putLeftTime starts or restarts a key's countdown. Only
 * after that do putBaseViewHolder and putObjectItem store the list row and item for that key; they
 * ignore keys with no time. Each tick subtracts 1000 ms from the shared leftTimes map and calls
 * the full listener and/or the simple listener. clear stops every executor, and removeListener
 * detaches the callbacks.
 */
package com.sollelia.sollelia.module.lib.core.util;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>包含内容: 秒倒计时通用工具</p>
 * 对应的类名: {@link CountTimeUtil}
 */

public class CountTimeUtil {
    /**
     * Milliseconds remaining per key, shared between the calling thread and the ticks run on the
     * UI thread.
     */
    private HashMap<String, Long> leftTimes;
    private HashMap<String, ScheduledExecutorService> scheduledThreadPoolExecutors;
    private HashMap<String, BaseViewHolder> helpers;
    private HashMap<String, Object> items;
    /**
     * The adapter position recorded when a holder was stored, compared on each tick to tell
     * whether the holder has been recycled for another row.
     */
    private HashMap<String, Integer> layoutPositions;
    private CountTimeListener listener;
    private SimpleCountTimeListener simpleListener;

    public CountTimeUtil() {
        leftTimes = new HashMap<>();
        scheduledThreadPoolExecutors = new HashMap<>();
        helpers = new HashMap<>();
        items = new HashMap<>();
        layoutPositions = new HashMap<>();
    }

    public CountTimeUtil(CountTimeListener listener) {
        this.listener = listener;
        leftTimes = new HashMap<>();
        scheduledThreadPoolExecutors = new HashMap<>();
        helpers = new HashMap<>();
        items = new HashMap<>();
        layoutPositions = new HashMap<>();
    }

    public CountTimeUtil(SimpleCountTimeListener simpleListener) {
        this.simpleListener = simpleListener;
        leftTimes = new HashMap<>();
        scheduledThreadPoolExecutors = new HashMap<>();
        helpers = new HashMap<>();
        items = new HashMap<>();
        layoutPositions = new HashMap<>();
    }

    public interface CountTimeListener {
        void onTimeChange(Long leftTime, BaseViewHolder helper, Object item);
    }

    public interface SimpleCountTimeListener {
        void onTimeChange(Long leftTime);
    }

    /**
     * Stores the holder and its current layout position only for a key that already has a
     * countdown, so putLeftTime must be called first.
     */
    public void putBaseViewHolder(String key, BaseViewHolder helper) {
        if (leftTimes == null) return;
        Long existTime = leftTimes.get(key);
        if (existTime == null) return;
        helpers.put(key, helper);
        layoutPositions.put(key, helper.getLayoutPosition());
    }

    public void putObjectItem(String key, Object item) {
        if (leftTimes == null) return;
        Long existTime = leftTimes.get(key);
        if (existTime == null) return;
        items.put(key, item);
    }

    /**
     * Ignores an empty key and a time of zero or less. Passing the same time a key already holds
     * does nothing, so rebinding a row does not restart its timer; a different value replaces the
     * old executor with a new one.
     */
    public void putLeftTime(final String key, final Long leftTime) {
        if (TextUtils.isEmpty(key)) return;
        if (leftTime > 0 && leftTimes != null) {
            Long existTime = leftTimes.get(key);
            if (existTime != null && existTime.equals(leftTime)) return;
            leftTimes.put(key, leftTime);
            ScheduledExecutorService removeExecutors = scheduledThreadPoolExecutors.get(key);
            if (removeExecutors != null) {
                removeExecutors.shutdownNow();
                scheduledThreadPoolExecutors.remove(key);
            }
            ThreadFactory timeFormat = Executors.defaultThreadFactory();
            ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
            ScheduledExecutorService ScheduledExecutor = new ScheduledThreadPoolExecutor(1, timeFormat, discardPolicy);
            // The first tick runs at once with no delay, so a countdown started at 5000 reports
            // 4000 immediately, then 3000 one second later, and so on.
            ScheduledExecutor.scheduleAtFixedRate(() -> ViewUtils.runOnUiThread(() -> {
                try {
                    if (leftTimes == null) return;
                    Long existTime1 = leftTimes.get(key);
                    if (existTime1 == null) return;
                    existTime1 -= 1000;
                    leftTimes.put(key, existTime1);
                    // The executor is stopped once the time reaches zero or below, but this last
                    // value is still passed to the listeners below.
                    if (existTime1 <= 0) {
                        ScheduledExecutor.shutdownNow();
                    }
                    BaseViewHolder helper = helpers.get(key);
                    Integer layoutPosition = layoutPositions.get(key);
                    Object item = items.get(key);
                    // The full listener fires only when holder, item and recorded position exist
                    // and the holder is still at that position, so a recycled view is not updated
                    // with another row's time.
                    if (listener != null && helper != null && item != null && layoutPosition != null
                            && helper.getLayoutPosition() == layoutPosition) {
                        //当前layoutPosition没有变更才回调
                        listener.onTimeChange(existTime1, helper, item);
                    }
                    if (simpleListener != null) {
                        simpleListener.onTimeChange(existTime1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }), 0, 1000, TimeUnit.MILLISECONDS);
            scheduledThreadPoolExecutors.put(key, ScheduledExecutor);
        }
    }

    /**
     * Returns 0 for a key that was never set or has been cleared, never null.
     */
    public Long getLeftTime(String key) {
        if (leftTimes == null) return 0L;
        Long time = leftTimes.get(key);
        if (time == null) return 0L;
        return time;
    }

    /**
     * Clears the remaining times and stops every executor; a tick that is already queued then
     * finds no time for its key and returns early.
     */
    public void clear() {
        if (leftTimes == null) return;
        if (leftTimes.size() > 0) {
            leftTimes.clear();
        }
        if (scheduledThreadPoolExecutors.size() > 0) {
            for (ScheduledExecutorService item : scheduledThreadPoolExecutors.values()) {
                item.shutdownNow();
            }
            scheduledThreadPoolExecutors.clear();
        }
    }

    public void removeListener() {
        this.listener = null;
        this.simpleListener = null;
    }
}
