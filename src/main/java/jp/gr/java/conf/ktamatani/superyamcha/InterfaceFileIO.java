/*
 * Stream access to read-only bundled assets and to readable and writable files; AndroidFileIO
 * implements it on Android.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface InterfaceFileIO {
     InputStream readAsset(String fileName) throws IOException;
     InputStream readFile(String fileName) throws IOException;     
     OutputStream writeFile(String fileName) throws IOException;
}
