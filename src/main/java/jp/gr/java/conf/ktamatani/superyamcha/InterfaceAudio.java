/*
 * Factory for music tracks and sound effects loaded by file name.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfaceAudio {
    public InterfaceMusic newMusic(String filename);
    public InterfaceSound newSound(String filename);
}
