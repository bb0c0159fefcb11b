package com.dalrelio.puzzlekidsgirls.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

/**
 * Files for pictures saved to the shared Pictures folder, and the write permission they need.
 */
public class FileUtil {

    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;

    /**
     * Set by the caller once the permission check has passed; read back before writing.
     */
    private static boolean permissionWriteDenied;

    /**
     * From Android 11 an app may create its own images in the shared Pictures folder without the
     * permission. Below that, a missing permission is asked for and false is returned, so the
     * caller saves on a later try.
     */
    public static boolean checkPermissionWRITE_EXTERNAL_STORAGE(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_EXTERNAL_STORAGE);
        return false;
    }

    public static void setPermissionWriteDenied(boolean permissionWriteDenied) {
        FileUtil.permissionWriteDenied = permissionWriteDenied;
    }

    public static boolean isPermissionWriteDenied() {
        return permissionWriteDenied;
    }

    /**
     * A new PNG file, named by the time, in Pictures/folderName; null when that folder cannot be
     * made.
     */
    public static File getNewFile(Activity activity, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                folderName);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        return new File(folder, folderName + "_" + System.currentTimeMillis() + ".png");
    }
}
