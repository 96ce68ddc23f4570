/*
 * Turns raw RecyclerView touches into item taps and long presses, each reported with the touched
 * child view and its adapter position. onInterceptTouchEvent records the child under each event in
 * shared fields and feeds the event to a GestureDetector. The detector's callbacks then read those
 * fields to call the supplied OnItemClickListener.
 */
package com.melneria.videoframeart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ItemClickListener implements RecyclerView.OnItemTouchListener{

    protected OnItemClickListener itemListener;
    private GestureDetector gestureDetector;
    /**
     * Updated on every intercepted event; the gesture callbacks run inside that same call and read
     * the latest values.
     */
    private View touchedView;
    private int touchedPosition;

    protected class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event lets the detector go on to recognise the tap or
            // long press.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Touches over empty space leave touchedView null, so no click is reported.
            if( touchedView!=null )
                itemListener.onItemClick(touchedView, touchedPosition);
            return true;
        }

        @Override
        public void onLongPress( MotionEvent e ){

            if( touchedView!=null )
                itemListener.onItemLongPress(touchedView, touchedPosition);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View childView, int position);
        public void onItemLongPress(View childView, int position );
    }

    public ItemClickListener(Context context, OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureListener());
        itemListener = listener;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Remember the child under the touch so the gesture callbacks can report it.
        touchedView = rv.findChildViewUnder(e.getX(), e.getY());
        touchedPosition = rv.getChildAdapterPosition(touchedView);

        // Events over empty space never reach the detector; over a child, a true result makes the
        // RecyclerView intercept the gesture.
        if (touchedView != null && gestureDetector.onTouchEvent(e)) {
            return true;
        }
        return false;

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }
}
