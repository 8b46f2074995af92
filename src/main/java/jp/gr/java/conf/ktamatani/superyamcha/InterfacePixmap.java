/*
 * A loaded image with its size and pixel format; dispose releases it.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfacePixmap {
    public int getWidth();
    
    public int getHeight();
    
    public InterfaceGraphics.PixmapFormat getFormat();
    
    public void dispose();
}
