/*
 * Builds countdown streams from Observable.interval. The first tick fires at once, take limits the
 * stream to start + 1 ticks, and map turns tick n into start − n. So countdown(3) emits 3, 2, 1, 0
 * over three seconds on the main thread and then completes.
 */
package com.sollelia.sollelia.module.lib.core.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Countdowns on the main thread: emits the seconds left, from the start value down to 0, one a second, then
 * completes.
 */
public class RxHelper {
    public static Observable<Integer> countdown(int seconds) {
        // A negative input is clamped to 0, which emits a single 0 and completes.
        final int start = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Long> countdown(long seconds) {
        final long start = Math.max(seconds, 0);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(start + 1)
                .map(tick -> start - tick)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
