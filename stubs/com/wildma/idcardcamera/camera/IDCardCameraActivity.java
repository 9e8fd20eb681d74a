// Part of the stand-in for the ID-card camera (com.wildma.idcardcamera.camera), which no registry
// serves: instead of taking a photo it writes a small solid-grey JPEG into the app's cache dir and
// finishes with result code 17 and the file path in "image_path".
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;

public class IDCardCameraActivity extends Activity {

    static final String EXTRA_TYPE = "type";
    private static final int RESULT_CODE = 17;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        File file = new File(getCacheDir(), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(428, 270, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            setResult(RESULT_CODE, new Intent().putExtra("image_path", file.getAbsolutePath()));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        } finally {
            bitmap.recycle();
        }
        finish();
    }
}
