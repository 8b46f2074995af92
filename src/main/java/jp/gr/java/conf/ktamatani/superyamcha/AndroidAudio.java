/*
 * Creates the game's music and sound effects from asset files. Each newMusic call builds its own
 * MediaPlayer-backed AndroidMusic, while every AndroidSound shares the single SoundPool made in
 * the constructor. Both factories open the asset's descriptor, hand it on, and turn an IOException
 * into a RuntimeException that names the file.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Music plays through a MediaPlayer, sound effects through one SoundPool; both read assets/.
 */
public class AndroidAudio implements InterfaceAudio {
    AssetManager mAssets;
    SoundPool mSoundPool;
    
    public AndroidAudio(Activity activity) {
    	// The volume keys control the music stream while the game runs.
    	activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    	mAssets = activity.getAssets();
    	// At most 20 effects sound at once, on the music stream, so the volume keys govern effects
    	// as well as music.
    	mSoundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
    }
    
    /**
     * The player and the pool take their own copy of the file descriptor, so it is closed here.
     */
    public InterfaceMusic newMusic(String filename) {
        try (AssetFileDescriptor assetDescriptor = mAssets.openFd(filename)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + filename + "'", e);
        }
    }
    
    public InterfaceSound newSound(String filename) {
        try (AssetFileDescriptor assetDescriptor = mAssets.openFd(filename)) {
            // load returns the pool's id for the sample, and the sound keeps that id to play and
            // unload it later.
            return new AndroidSound(mSoundPool, mSoundPool.load(assetDescriptor, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + filename + "'", e);
        }
    }
}
