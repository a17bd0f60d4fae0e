/*
 * Robolectric base for app tests. Each test gets a new ApiStubServer, started in startServer and
 * stopped in stopServer, and calls startApp to launch IndexActivity. idle, tap and waitUntil drive
 * the main looper so that posted work gets a chance to run.
 */
package com.teldedex.shoppingguide;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.teldedex.shoppingguide.stub.ApiStubServer;
import com.teldedex.shoppingguide.ui.activity.IndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in API server for each test and IndexActivity on it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiStubServer server;
    protected IndexActivity activity;
    protected ActivityController<IndexActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new ApiStubServer();
        server.start();
        // A static flag, so without this reset it would carry over from an earlier test in the
        // same JVM.
        IndexActivity.pushPending = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected IndexActivity startApp() {
        // setup() takes the activity through create, start, resume and visible; idle then runs the
        // work those steps posted.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap at the view's centre, through the window as a phone delivers it. */
    protected void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Sent through the decor view so that intercepting parents, such as a DragFloatView, see
        // the touch, unlike performClick; the position is in window coordinates to match.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs the main looper until the condition holds (at most about 5 s). */
    protected void waitUntil(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of idle plus a 10 ms sleep; the final call fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.call());
    }
}
