/*
 * Pairs a Bitmap with the PixmapFormat requested when it was loaded. Width and height are the
 * bitmap's, so they already include any scaling applied at load time.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.graphics.Bitmap;

import jp.gr.java.conf.ktamatani.superyamcha.InterfaceGraphics.PixmapFormat;

/**
 * A decoded image held as a Bitmap; AndroidGraphics creates and draws it.
 */
public class AndroidPixmap implements InterfacePixmap {
    Bitmap mBitmap;
    PixmapFormat mFormat;
    
    public AndroidPixmap(Bitmap bitmap, PixmapFormat format) {
    	mBitmap = bitmap;
    	mFormat = format;
    }
    
    public int getWidth() {
        return mBitmap.getWidth();
    }
    
    public int getHeight() {
        return mBitmap.getHeight();
    }
    
    public PixmapFormat getFormat() {
        return mFormat;
    }
    
    public void dispose() {
        // Recycling frees the bitmap's pixels, so the pixmap must not be drawn afterwards.
        mBitmap.recycle();
    }
}
