/*
 * Touch input per pointer index. Callers can poll the current touch state and coordinates, or read
 * a list of queued TouchEvents whose type is down, up or dragged.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import java.util.List;

public interface InterfaceInput {
    public static class TouchEvent {
        public static final int TOUCH_DOWN   = 0;
        public static final int TOUCH_UP     = 1;
        public static final int TOUCH_DRAGGED = 2;
        
        public int type;
        public int x, y;
        public int pointer;
    }
    
    public boolean isTouchDown(int pointer);
    
    public int getTouchX(int pointer);
    
    public int getTouchY(int pointer);
    
    public List<TouchEvent> getTouchEvents();
}
