/*
 * Controls one music track: play, pause, stop, looping and volume, with state queries and a
 * dispose call.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfaceMusic {
    public void play();
    public void stop();
    public void pause();
    public void setLooping(boolean loop);
    public void setVolume(float volume);
    public boolean isPlaying();
    public boolean isStopped();
    public boolean isLooping();
    public void dispose();
}
