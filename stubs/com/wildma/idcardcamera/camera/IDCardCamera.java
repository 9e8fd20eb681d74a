// Stand-in for the ID-card camera (com.wildma.idcardcamera.camera), which no registry serves. No
// camera is rebuilt: openCamera(type) starts IDCardCameraActivity, which writes a placeholder
// photo and returns to the activity's onActivityResult with request code = type, result code 17
// and the file path in the "image_path" extra, so the upload path runs.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;

public class IDCardCamera {

    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        Intent intent = new Intent(activity, IDCardCameraActivity.class);
        intent.putExtra(IDCardCameraActivity.EXTRA_TYPE, type);
        activity.startActivityForResult(intent, type);
    }
}
