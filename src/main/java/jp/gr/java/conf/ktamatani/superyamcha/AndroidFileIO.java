/*
 * Gives the game byte streams, either bundled assets through the Android AssetManager or files
 * under one directory fixed at construction. Callers own the returned streams and must close them.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

import android.content.res.AssetManager;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements InterfaceFileIO {
    AssetManager mAssets;
    String mExternalStoragePath;
    
    public AndroidFileIO(AssetManager assets, String externalStoragePath) {
    	mAssets = assets;
    	// The trailing slash lets readFile and writeFile join a bare file name straight onto the
    	// directory path.
    	mExternalStoragePath = externalStoragePath + "/";
    }
    
    public InputStream readAsset(String fileName) throws IOException {
        return mAssets.open(fileName);
    }
    
    public InputStream readFile(String fileName) throws IOException {
        return new FileInputStream(mExternalStoragePath + fileName);
    }
    
    public OutputStream writeFile(String fileName) throws IOException {
        // FileOutputStream replaces any existing file content rather than appending.
        return new FileOutputStream(mExternalStoragePath + fileName);
    }
}
