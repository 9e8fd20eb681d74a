/*
 * Builds a new file location in the app's external pictures directory, shares it to a camera app
 * through a FileProvider content URI and starts that app for a result. The chosen path is kept in
 * the shared singleton so the caller can read it in onActivityResult after the camera writes the
 * file. Failures show a toast and start nothing.
 */
package com.telvefen.helper.widget.photoPicker.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.telvefen.helper.util.LogUtils;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file in the app's pictures folder; the caller's
 * onActivityResult gets RESULT_OK and reads the file through getPhotoPath.
 */
public class CameraUtil {

    /**
     * One instance for the process; photoPath only ever holds the latest request's file.
     */
    private static CameraUtil instance;
    private String photoPath = "";

    public static synchronized CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
        }
        return instance;
    }

    /**
     * Path of the last photo asked for; "" before any.
     */
    public String getPhotoPath() {
        return photoPath;
    }

    public void takePhotoByMethod(int requestCode, Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable; a missing
        // directory is created, and failing to create it stops here.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            Toast.makeText(activity, "存储不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // The current time in milliseconds keeps names distinct between photos; the file itself is
        // created by the camera app, not here.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // The authority must match a provider declared as the package name plus
            // ".fileprovider"; a path outside that provider's configured roots throws, which the
            // catch below handles.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Set before the launch, so if startActivityForResult throws (for example when no
            // camera app exists) photoPath still names the file that was never written.
            photoPath = file.getAbsolutePath();
            activity.startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            LogUtils.d("takePhoto " + e);
            Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }
}
