/*
 * Turns a tap or long press on a RecyclerView child into a real down and up event pair, so the
 * list's own touch handling decides what a click means.
 */
package com.melneria.videoframeart;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Taps and long presses on a RecyclerView's item, as a finger would. */
final class Touch {
    static void tap(RecyclerView list, int position) {
        press(list, position, 0);
    }

    static void longPress(RecyclerView list, int position) {
        // Holds 100 ms past the system long-press timeout, so the long-press fires before the
        // finger lifts.
        press(list, position, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(RecyclerView list, int position, long holdMs) {
        // Idling first finishes any pending layout, so the child exists and has its final bounds.
        ShadowLooper.idleMainLooper();
        // The position is an index among children now on screen, not an adapter position.
        View item = list.getChildAt(position);
        // The touch lands at the child's centre, in the list's coordinates.
        float x = (item.getLeft() + item.getRight()) / 2f;
        float y = (item.getTop() + item.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(holdMs, TimeUnit.MILLISECONDS);
        // Both events share the same down time, so they form one gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
