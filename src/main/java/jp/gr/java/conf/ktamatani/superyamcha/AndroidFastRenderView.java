/*
 * Runs the game loop on its own thread. resume starts a thread that times the last frame, lets the
 * current screen update and draw into the shared frame buffer, and copies that buffer onto the
 * surface. pause clears mRunning and joins the thread. mRunning is volatile so the loop sees the
 * change made from another thread, and pause needs an earlier resume because it joins
 * mRenderThread.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game view. Its render thread runs the current screen's update and present each frame, then
 * shows the frame buffer scaled to the view.
 */
public class AndroidFastRenderView extends SurfaceView implements Runnable {
    AndroidGame mGame;
    Bitmap mFrameBuffer;
    Thread mRenderThread = null;
    SurfaceHolder mHolder;
    volatile boolean mRunning = false;
    
    public AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        mGame = game;
        mFrameBuffer = frameBuffer;
        mHolder = getHolder();
    }
    
    public void resume() {
        mRunning = true;
        mRenderThread = new Thread(this);
        mRenderThread.start();
    }
    
    public void run() {
        Rect dstRect = new Rect();
        long startTime = System.nanoTime();
        while (mRunning) {
            // Seconds since the previous frame began; for example 16,666,667 ns gives about
            // 0.0167. The first frame is measured from just before the loop.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            
            // The screen is asked for each time, because update may switch screens.
            mGame.getCurrentScreen().update(deltaTime);
            mGame.getCurrentScreen().present(deltaTime);
            
            // lockCanvas gives null while no surface is ready; the frame is then not shown.
            Canvas canvas = mHolder.lockCanvas();
            if (canvas == null)
                continue;
            // dstRect is reused every frame and set to the canvas's clip bounds; with a null
            // source rectangle, drawBitmap scales the whole buffer into it.
            canvas.getClipBounds(dstRect);
            canvas.drawBitmap(mFrameBuffer, null, dstRect, null);
            mHolder.unlockCanvasAndPost(canvas);
        }
    }
    
    /**
     * Stops the render thread and waits for it to end.
     */
    public void pause() {
        mRunning = false;
        while (true) {
            try {
                mRenderThread.join();
                return;
            } catch (InterruptedException e) {
                // The thread is still running: wait again.
            }
        }
    }
}
