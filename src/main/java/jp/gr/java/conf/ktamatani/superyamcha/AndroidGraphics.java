/*
 * Implements the screens' drawing calls by drawing straight into the frame buffer bitmap through
 * one Canvas, and creates pixmaps from asset images. All calls share one Paint and two Rects, and
 * each call sets the colour it needs before drawing. getWidth and getHeight report the frame
 * buffer's size, not the view's.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on a Canvas over the frame buffer; the render view then shows the frame buffer scaled to
 * the view.
 */
public class AndroidGraphics implements InterfaceGraphics {
    AssetManager mAssets;
    Bitmap mFrameBuffer;
    Canvas mCanvas;
    Paint mPaint = new Paint();
    Rect mSrcRect = new Rect();
    Rect mDstRect = new Rect();
    
    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
    	mAssets = assets;
    	mFrameBuffer = frameBuffer;
    	mCanvas = new Canvas(frameBuffer);
    }
    
    /**
     * Decodes the asset in the format's Bitmap.Config and scales it by scale, so an image loaded
     * with scale 4 is drawn at four times its file's size.
     */
    public InterfacePixmap newPixmap(String fileName, PixmapFormat format, float scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (format == PixmapFormat.RGB565)
            options.inPreferredConfig = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            options.inPreferredConfig = Config.ARGB_4444;
        else
            options.inPreferredConfig = Config.ARGB_8888;
        
        Bitmap bitmap;
        try (InputStream in = mAssets.open(fileName)) {
            // decodeStream returns null instead of throwing when it cannot read the data as an
            // image, hence the check below.
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode bitmap from asset '" + fileName + "'");
        
        // Only a scale of exactly 1 keeps the decoded bitmap as is; otherwise, for example,
        // 240x160 at scale 4 becomes 960x640. With filtering off, pixels are repeated rather than
        // blended.
        if (scale != 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), false);
        }
        // inPreferredConfig is only a preference, so the bitmap's real config can differ from the
        // format stored with it.
        return new AndroidPixmap(bitmap, format);
    }
    
    public void clear(int color) {
        mCanvas.drawColor(color);
    }
    
    public void drawPixel(int x, int y, int color) {
        mPaint.setColor(color);
        mCanvas.drawPoint(x, y, mPaint);
    }
    
    public void drawLine(int x, int y, int x2, int y2, int color) {
        mPaint.setColor(color);
        mCanvas.drawLine(x, y, x2, y2, mPaint);
    }
    
    public void drawRect(int x, int y, int width, int height, int color) {
        mPaint.setColor(color);
        // Width and height become the right and bottom edges, and the Paint's default fill style
        // fills the rectangle.
        mCanvas.drawRect(x, y, x + width, y + height, mPaint);
    }
    
    public void drawPixmap(InterfacePixmap Pixmap, float x, float y) {
        // Only an AndroidPixmap can be passed, because any other InterfacePixmap fails the cast.
        // x,y is the top-left corner, and the bitmap is drawn at its own size.
        mCanvas.drawBitmap(((AndroidPixmap) Pixmap).mBitmap, x, y, null);
    }
    
    /**
     * Draws the pixmap at x,y turned by angle degrees (clockwise on screen) about the point
     * (OffsetX, OffsetY).
     */
	public void drawPixmapRotate(InterfacePixmap Pixmap, float x, float y, int angle, int OffsetX, int OffsetY) {
		// save and restore bracket the rotation so that later draws on the shared canvas are not
		// rotated.
		mCanvas.save();
		mCanvas.rotate(angle, OffsetX, OffsetY);
		drawPixmap(Pixmap, x, y);
		mCanvas.restore();
	}
    
    public void drawPixmap(InterfacePixmap Pixmap, int x, int y, int srcX, int srcY,
        int srcWidth, int srcHeight) {
        // Source and destination have the same size, so the region is copied unscaled: srcX 20 and
        // srcWidth 10 drawn at x 100 cover columns 100 to 109.
        mSrcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        mDstRect.set(x, y, x + srcWidth, y + srcHeight);
        mCanvas.drawBitmap(((AndroidPixmap) Pixmap).mBitmap, mSrcRect, mDstRect, null);
    }
    
    /**
     * scale is the text size in pixels and y the baseline.
     */
    public void drawText(int x, int y, String text, float scale, int color) {
        mPaint.setColor(color);
        mPaint.setTextSize(scale);
        mCanvas.drawText(text, x, y, mPaint);
    }
    
    public int getWidth() {
        return mFrameBuffer.getWidth();
    }
    
    public int getHeight() {
        return mFrameBuffer.getHeight();
    }
}
