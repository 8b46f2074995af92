/*
 * Wraps one MediaPlayer holding a piece of music read from an asset descriptor, and keeps it
 * playable across stop and play. The constructor prepares the player. stop and the completion
 * callback both stop it and clear mIsPrepared, and play prepares it again before starting. The
 * methods that read or change mIsPrepared are synchronized so those steps do not interleave.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.IOException;

/**
 * Music over a MediaPlayer. A stopped player must be prepared again before it plays, so
 * mIsPrepared tells whether play can start it at once.
 */
public class AndroidMusic implements InterfaceMusic, OnCompletionListener {
    MediaPlayer mMediaPlayer;
    boolean mIsPrepared = false;
    
    public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
    	mMediaPlayer = new MediaPlayer();
    	// The asset sits inside the packaged file, so the player reads only the given offset and
    	// length.
    	mMediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
    		assetDescriptor.getStartOffset(), assetDescriptor.getLength());
    	mMediaPlayer.prepare();
    	mIsPrepared = true;
    	mMediaPlayer.setOnCompletionListener(this);
    }
    
    public synchronized void play() {
        // A player that is already playing is left alone, so repeated calls do not restart the
        // track.
        if (mMediaPlayer.isPlaying())
            return;
        try {
            if (!mIsPrepared) {
                mMediaPlayer.prepare();
                mIsPrepared = true;
            }
            mMediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't prepare music", e);
        }
    }
    
    public synchronized void stop() {
        mMediaPlayer.stop();
        mIsPrepared = false;
    }
    
    public void pause() {
        // A paused player keeps mIsPrepared true, so the next play resumes from the same point.
        if (mMediaPlayer.isPlaying())
            mMediaPlayer.pause();
    }
    
    public void setLooping(boolean loop) {
        mMediaPlayer.setLooping(loop);
    }
    
    public void setVolume(float volume) {
        mMediaPlayer.setVolume(volume, volume);
    }
    
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }
    
    public synchronized boolean isStopped() {
        return !mIsPrepared;
    }
    
    public boolean isLooping() {
        return mMediaPlayer.isLooping();
    }
    
    public void dispose() {
        if (mMediaPlayer.isPlaying())
            mMediaPlayer.stop();
        // A released player cannot be used again, so dispose must be the last call on this object.
        mMediaPlayer.release();
    }
    
    /**
     * A finished player counts as stopped: it is stopped here, so play prepares it again.
     */
    public synchronized void onCompletion(MediaPlayer player) {
        player.stop();
        mIsPrepared = false;
    }
}
