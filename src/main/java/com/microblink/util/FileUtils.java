package com.microblink.util;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Utility class for handling of file operations.
 */
public class FileUtils {

    /**
     * Copies assets from specified directory to the specified destination directory. Files that
     * already exist at the destination are not overwritten.
     * @param am asset manager used to read the assets
     * @param assetDir the path of the asset path to copy
     * @param destDir the path where to copy the asset
     * @return true on success, otherwise false
     */
    public static boolean copyAssets(@NonNull AssetManager am, @NonNull String assetDir, @NonNull String destDir) {
        try {
            File dest = new File(destDir);
            // A plain file lists as empty, so a non-empty listing is treated as a directory and
            // copied recursively.
            String[] files = am.list(assetDir);
            if (files.length > 0) {
                dest.mkdirs();
                for (String file : files) {
                    // The results of nested copies are not checked, so the return value reflects
                    // only this level.
                    copyAssets(am, assetDir + File.separator + file, destDir + File.separator + file);
                }
            } else {
                File parent = dest.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Existing files are kept as they are, even if they differ from the asset.
                if (!dest.exists()) {
                    Log.d("Copy", dest.toString());
                    InputStream input = am.open(assetDir);
                    try {
                        FileOutputStream output = new FileOutputStream(dest.getAbsolutePath());
                        try {
                            byte[] buffer = new byte[4096];
                            int len;
                            while ((len = input.read(buffer)) != -1) {
                                output.write(buffer, 0, len);
                            }
                            output.flush();
                        } finally {
                            output.close();
                        }
                    } finally {
                        input.close();
                    }
                }
            }
            return true;
        } catch (Exception e ) {
            Log.d(FileUtils.class, "File copy failed!");
            return false;
        }
    }
    
    /**
     * Deletes the specified file/directory (directory deletion is recursive)
     * @param file File or directory that needs to be deleted
     */
    public static void delete(@NonNull File file) {
        // Children go first because a directory must be empty before File.delete can remove it.
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                delete(child);
            }
        }
        try {
            Log.d("Delete", file.toString());
            if (file.exists()) {
                // The result of delete is not checked.
                file.delete();
            }
        } catch (Exception e) {
            Log.d(FileUtils.class, "Failed to delete file", e.getMessage());
        }
    }
}
