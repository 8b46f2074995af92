/*
 * Plays and unloads one sample by the id the shared SoundPool gave it when it was loaded.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.media.SoundPool;

/**
 * One sound effect loaded into the SoundPool.
 */
public class AndroidSound implements InterfaceSound {
    SoundPool mSoundPool;
    int mSoundId;
    
    public AndroidSound(SoundPool soundPool, int soundId) {
    	mSoundPool = soundPool;
    	mSoundId = soundId;
    }
    
    public void play(float volume) {
        // Equal left and right volume, priority 0, no loop and normal rate.
        mSoundPool.play(mSoundId, volume, volume, 0, 0, 1);
    }
    
    public void dispose() {
        mSoundPool.unload(mSoundId);
    }
}
