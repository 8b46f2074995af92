/*
 * A View touch listener that also provides InterfaceInput's per-pointer queries and touch event
 * list.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.view.View;

import java.util.List;

public interface InterfaceTouchHandler extends View.OnTouchListener {
    public boolean isTouchDown(int pointer);
    
    public int getTouchX(int pointer);
    
    public int getTouchY(int pointer);
    
    public List<InterfaceInput.TouchEvent> getTouchEvents();
}
