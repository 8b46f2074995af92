/*
 * Keeps, for up to ten pointer ids, whether each is down and where it last was, and queues one
 * TouchEvent per changed pointer. onTouch maps Android's masked actions to down, up or dragged and
 * scales the coordinates. It then updates the arrays and the buffer together, and getTouchEvents
 * hands back and empties the buffer.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import jp.gr.java.conf.ktamatani.superyamcha.InterfaceInput.TouchEvent;

/**
 * Turns the view's touches into TouchEvents in frame buffer pixels. The UI thread adds events while
 * the render thread takes them, so both sides hold this object's lock.
 */
public class AndroidTouchHandler implements InterfaceTouchHandler {
    private static final int MAX_POINTERS = 10;
    
    boolean[] mIsTouched = new boolean[MAX_POINTERS];
    int[] mTouchX = new int[MAX_POINTERS];
    int[] mTouchY = new int[MAX_POINTERS];
    List<TouchEvent> mTouchEventsBuffer = new ArrayList<TouchEvent>();
    float mScaleX;
    float mScaleY;
    
    public AndroidTouchHandler(View view, float scaleX, float scaleY) {
    	view.setOnTouchListener(this);
    	mScaleX = scaleX;
    	mScaleY = scaleY;
    }
    
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        int type;
        // ACTION_CANCEL counts as an up, so a gesture the system takes over leaves no pointer
        // marked down. Returning false leaves every other action unconsumed.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
            type = TouchEvent.TOUCH_DOWN;
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
            || action == MotionEvent.ACTION_CANCEL)
            type = TouchEvent.TOUCH_UP;
        else if (action == MotionEvent.ACTION_MOVE)
            type = TouchEvent.TOUCH_DRAGGED;
        else
            return false;
        
        synchronized (this) {
            // A move reports every pointer; a down or up only the pointer that changed.
            for (int i = 0; i < event.getPointerCount(); i++) {
                // getActionIndex is the index of the pointer that went down or up: with two
                // fingers down and the second one lifted, only index 1 yields an event.
                if (type != TouchEvent.TOUCH_DRAGGED && i != event.getActionIndex())
                    continue;
                int pointer = event.getPointerId(i);
                // Pointer ids of 10 or more would run past the arrays, so those touches are
                // dropped.
                if (pointer >= MAX_POINTERS)
                    continue;
                TouchEvent touchEvent = new TouchEvent();
                touchEvent.type = type;
                touchEvent.pointer = pointer;
                // Scaled coordinates are truncated toward zero: a view x of 150.7 at scale 1 gives
                // 150.
                touchEvent.x = mTouchX[pointer] = (int) (event.getX(i) * mScaleX);
                touchEvent.y = mTouchY[pointer] = (int) (event.getY(i) * mScaleY);
                mIsTouched[pointer] = type != TouchEvent.TOUCH_UP;
                mTouchEventsBuffer.add(touchEvent);
            }
        }
        return true;
    }
    
    public synchronized boolean isTouchDown(int pointer) {
        return mIsTouched[pointer];
    }
    
    public synchronized int getTouchX(int pointer) {
        return mTouchX[pointer];
    }
    
    public synchronized int getTouchY(int pointer) {
        return mTouchY[pointer];
    }
    
    /**
     * Returns the events that came since the last call, oldest first.
     */
    public synchronized List<TouchEvent> getTouchEvents() {
        // Copying before clearing gives the caller a list that later touches cannot change.
        List<TouchEvent> touchEvents = new ArrayList<TouchEvent>(mTouchEventsBuffer);
        mTouchEventsBuffer.clear();
        return touchEvents;
    }
}
