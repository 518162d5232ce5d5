/*
 * File fixed at "/storage" that serves as the topmost folder in the picker. Listing it returns the
 * readable storage directories it holds plus the primary external storage. It reports itself as
 * its own parent, so moving up from it stays at the same folder.
 */
package com.quabetor;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class RootDir extends File {

    private static RootDir instance;

    public RootDir(String pathname) {
        super(pathname);
    }

    public RootDir(String parent, String child) {
        super(parent, child);
    }

    public RootDir(File parent, String child) {
        super(parent, child);
    }

    public RootDir(URI uri) {
        super(uri);
    }

    public static RootDir getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new RootDir("/storage");
        }
        return instance;
    }

    @Override
    public File[] listFiles() {
        Log.d("FP-Tag", "RootDir listFiles()");
        List<File> extraStorages = new ArrayList<>();

        // A root that cannot be listed gives null; the primary storage is still returned.
        File[] storages = super.listFiles();
        for (File file : storages != null ? storages : new File[0]) {
            // The primary storage is skipped here because it is appended once below; paths are
            // compared ignoring case.
            if (file.isDirectory() && file.canRead() && !file.getAbsolutePath().equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath()) ) {
                extraStorages.add(file);
            }
        }

        extraStorages.add(Environment.getExternalStorageDirectory());
        return extraStorages.toArray(new File[extraStorages.size()]);
    }

    @Override
    public String getParent() {
        // Returning its own path keeps upward navigation from leaving this folder.
        return getPath();
    }

    public static boolean isParentRoot(File currentRoot) {
        // Treats a file as sitting at the top when its parent is "/storage/emulated", "/storage"
        // or "/".
        String parent = currentRoot.getParent();
        return parent.equalsIgnoreCase("/storage/emulated")
                || parent.equalsIgnoreCase("/storage")
                || parent.equalsIgnoreCase("/");
    }

    @Override
    public File getParentFile() {
        return this;
    }

}
