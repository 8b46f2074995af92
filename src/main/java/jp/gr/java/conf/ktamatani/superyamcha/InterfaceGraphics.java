/*
 * Drawing API over a frame buffer. It loads images as pixmaps in a chosen pixel format, then
 * clears the buffer and draws primitives, whole, partial and rotated pixmaps, and text, and it
 * reports the buffer size.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfaceGraphics {
    /**
     * ARGB8888 and ARGB4444 keep an alpha channel and RGB565 has none; LoadingScreen uses RGB565
     * only for the two background images.
     */
    public enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }
    
    public InterfacePixmap newPixmap(String fileName, PixmapFormat format, float scale);
    
    public void clear(int color);
    
    public void drawPixel(int x, int y, int color);
    
    public void drawLine(int x, int y, int x2, int y2, int color);
    
    public void drawRect(int x, int y, int width, int height, int color);
    
    public void drawPixmap(InterfacePixmap Pixmap, float x, float y);
    
	public void drawPixmapRotate(InterfacePixmap Pixmap, float x, float y, int angle, int OffsetX, int OffsetY);
    
    public void drawPixmap(InterfacePixmap Pixmap, int x, int y, int srcX, int srcY,
        int srcWidth, int srcHeight);
    
    public void drawText(int x, int y, String text, float scale,int color);
    
    public int getWidth();
    
    public int getHeight();
}
