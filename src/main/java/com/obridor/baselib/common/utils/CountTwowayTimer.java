package com.obridor.baselib.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A countdown on the main thread like CountDownTimer, but its last tick comes at the end as well:
 * (60000, 1000) ticks with 60000, 59000, ... 1000 and 0 left, then calls onFinish. start() on a
 * running timer starts it over; cancel() inside onTick stops it at once.
 */
public abstract class CountTwowayTimer {

    private final long millisInFuture;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private long elapsed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = Math.max(millisInFuture - elapsed, 0);
            onTick(left);
            if (!running) {
                return;
            }
            if (left == 0) {
                running = false;
                onFinish();
            } else {
                long next = Math.min(interval, left);
                elapsed += next;
                handler.postDelayed(this, next);
            }
        }
    };

    public CountTwowayTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
    }

    public abstract void onTick(long millisUntilFinished);

    public void onFinish() {
    }

    public CountTwowayTimer start() {
        cancel();
        running = true;
        elapsed = 0;
        handler.post(tick);
        return this;
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
