/*
 * A sound effect played at a given volume and later disposed.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfaceSound {
    public void play(float volume);
    public void dispose();
}
