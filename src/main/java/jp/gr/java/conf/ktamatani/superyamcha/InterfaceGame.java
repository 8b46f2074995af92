/*
 * Contract screens use to reach the input, file, graphics and audio services and to query or
 * replace the active screen.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public interface InterfaceGame {
    public InterfaceInput getInput();
    public InterfaceFileIO getFileIO();
    public InterfaceGraphics getGraphics();
    public InterfaceAudio getAudio();
    public void setScreen(AbstractScreen screen);
    public AbstractScreen getCurrentScreen();
    public AbstractScreen getStartScreen();    
}
