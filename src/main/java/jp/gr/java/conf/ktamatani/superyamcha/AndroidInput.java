/*
 * Gives the screens touch state and queued touch events by forwarding every call to an
 * AndroidTouchHandler, which registers itself on the view. scaleX and scaleY convert view pixels
 * to frame-buffer pixels.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Input from the render view's touches, handed on to its touch handler.
 */
public class AndroidInput implements InterfaceInput {
    InterfaceTouchHandler mTouchHandler;
    
    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
    	mTouchHandler = new AndroidTouchHandler(view, scaleX, scaleY);
    }
    
    public boolean isTouchDown(int pointer) {
        return mTouchHandler.isTouchDown(pointer);
    }
    
    public int getTouchX(int pointer) {
        return mTouchHandler.getTouchX(pointer);
    }
    
    public int getTouchY(int pointer) {
        return mTouchHandler.getTouchY(pointer);
    }
    
    public List<TouchEvent> getTouchEvents() {
        return mTouchHandler.getTouchEvents();
    }
}
