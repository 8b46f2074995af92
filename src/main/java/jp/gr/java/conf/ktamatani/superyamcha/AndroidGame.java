/*
 * Hosts the game as a full-screen Android activity. onCreate builds one frame-buffer bitmap, the
 * graphics, file, audio and input services around it, and a vertical layout with the render view
 * above a 50-pixel ad banner. Lifecycle callbacks drive the current screen and the render view in
 * a fixed order, and a wake lock is held while the activity is resumed. Screens reach the services
 * through the InterfaceGame getters. They swap themselves out with setScreen, which pauses and
 * disposes the old screen before resuming the new one.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AndroidGame extends Activity implements InterfaceGame {
    AndroidFastRenderView mRenderView;
    InterfaceGraphics mGraphics;
    InterfaceAudio mAudio;
    InterfaceInput mInput;
    InterfaceFileIO mFileIO;
    AbstractScreen mScreen;
    WakeLock mWakeLock;
	com.google.ads.AdView adView;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Both window calls come before setContentView, which requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        boolean isLandscape = getResources().getConfiguration().orientation
            == Configuration.ORIENTATION_LANDSCAPE;
        // The frame buffer size depends only on the orientation at creation, 960x590 in landscape
        // and 640x960 in portrait, whatever the display size.
        int frameBufferWidth = isLandscape ? 960 : 640;
        int frameBufferHeight = isLandscape ? 590 : 960;
        Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth, frameBufferHeight, Config.RGB_565);
        
        // These factors map render view pixels to frame buffer pixels. For example, a 1920-pixel-wide
        // landscape display gives 960/1920 = 0.5 for touch coordinates. The view is 50 pixels
        // shorter than the display (see below).
        float scaleX = (float) frameBufferWidth / getWindowManager().getDefaultDisplay().getWidth();
        // For example, a 1920-pixel-tall portrait display gives 960 / (1920 - 50) ≈ 0.513.
        float scaleY = (float) frameBufferHeight / (getWindowManager().getDefaultDisplay().getHeight() - 50);
        
        // The same Bitmap instance goes to both the render view and the graphics object, so
        // drawing through mGraphics changes the bitmap the view holds.
        mRenderView = new AndroidFastRenderView(this, frameBuffer);
        mGraphics = new AndroidGraphics(getAssets(), frameBuffer);
        // The app's external files directory becomes the root for readFile and writeFile.
        mFileIO = new AndroidFileIO(getAssets(), getExternalFilesDir(null).toString());
        mAudio = new AndroidAudio(this);
        mInput = new AndroidInput(this, mRenderView, scaleX, scaleY);
        // The first screen comes from getStartScreen, which a subclass can override; this class
        // returns null.
        mScreen = getStartScreen();
        // The ResourceString static fields are filled here in onCreate, so they are set before
        // onResume runs.
        setResourceString();
        
        LinearLayout  viewLayout = new LinearLayout (this);  
        viewLayout.setOrientation(LinearLayout.VERTICAL);
        // The render view gets the full display width and the display height minus the 50 pixels
        // left for the banner. This matches the divisor used for scaleY.
        LinearLayout.LayoutParams playParam = new LinearLayout.LayoutParams( 
      		getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() - 50
        );
        mRenderView.setLayoutParams(playParam);
        viewLayout.addView(mRenderView); 
		
		adView = new AdView(this, AdSize.SMART_BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams( 
	      		getWindowManager().getDefaultDisplay().getWidth(),50
		);
		adView.setLayoutParams(adParam);   
		// The banner is added after the render view, so it sits at the bottom of the vertical
		// layout.
		viewLayout.addView(adView);
		
		final AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
        
        setContentView(viewLayout);
        // The lock is created once here; onResume acquires it and onPause releases it, so it is
        // held only while the activity is in the foreground.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "GLGame");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The screen resumes before the render view starts. onPause reverses this, pausing the
        // render view before the screen.
        mWakeLock.acquire();
        mScreen.resume();
        mRenderView.resume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        mRenderView.pause();
        mScreen.pause();
        
        // Disposal happens only when the activity is finishing; an ordinary pause keeps the
        // screen's resources.
        if (isFinishing())
            mScreen.dispose();   
    }
    
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}
    
    public InterfaceInput getInput() {
        return mInput;
    }
    
    public InterfaceFileIO getFileIO() {
        return mFileIO;
    }
    
    public InterfaceGraphics getGraphics() {
        return mGraphics;
    }
    
    public InterfaceAudio getAudio() {
        return mAudio;
    }
    
    /**
     * The old screen is paused and disposed first. The new one is then resumed and given one
     * update with zero delta time before it becomes current, so getCurrentScreen still returns the
     * old screen during that first update.
     */
    public void setScreen(AbstractScreen screen) {
        if (mScreen == null)
            throw new IllegalArgumentException("Screen must not be null");
        
        mScreen.pause();
        mScreen.dispose();
        screen.resume();
        screen.update(0);
        mScreen = screen;
    }
    
    public AbstractScreen getCurrentScreen() {
        return mScreen;
    }
    
    public AbstractScreen getStartScreen() {
        return null;
    }
	/**
	 * Copies localized strings into ResourceString's static fields so other classes read them as
	 * plain fields.
	 */
	private void setResourceString(){
		ResourceString.power = getString(R.string.power);
		ResourceString.allPower = getString(R.string.all_power);
		ResourceString.maxPower = getString(R.string.max_power);
		ResourceString.helpHelp = getString(R.string.h_help);
		ResourceString.helpSound = getString(R.string.h_sound);
		ResourceString.helpMax = getString(R.string.h_max);
		ResourceString.helpStart = getString(R.string.h_start);
		ResourceString.helpNext = getString(R.string.h_next);
		ResourceString.helpPower1 = getString(R.string.h_power1);
		ResourceString.helpPower2 = getString(R.string.h_power2);
		ResourceString.helpPower3 = getString(R.string.h_power3);
		ResourceString.helpAllpower = getString(R.string.h_allpower);
		ResourceString.helpYamcha1 = getString(R.string.h_yamcha1);
		ResourceString.helpYamcha2 = getString(R.string.h_yamcha2);
		ResourceString.helpSaibai1 = getString(R.string.h_saibai1);
		ResourceString.helpSaibai2 = getString(R.string.h_saibai2);
	}
}
