/*
 * Abstract CountDownTimer: subclasses supply onTick and onFinish, and nothing runs until start()
 * is called.
 */
package com.teldedex.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * 倒计时：每隔 interval 毫秒回调 onTick，结束时回调 onFinish
 */
public abstract class TimeCountDown extends CountDownTimer {

    public TimeCountDown(long millisInFuture, long interval) {
        super(millisInFuture, interval);
    }
}
