/*
 * Reads a photo's EXIF orientation tag and turns it into a clockwise angle in degrees. A second
 * helper hands a bitmap back without rotating it. Both are static helpers with no shared state.
 */
package com.study.fileselectlibrary.utils;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import java.io.IOException;

public class BitmapUtil {

    /**
     *
     * 说明 查看图片旋转角度
     *
     */

    public static int getPicRotate(String path) {
        // Starts at 0, so a file whose EXIF data cannot be read (the IOException is caught below)
        // reports no rotation.
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing orientation tag defaults to ORIENTATION_NORMAL and therefore maps to 0.
            int result = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (result) {
                case ExifInterface.ORIENTATION_NORMAL:
                    angle = 0;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;

                // Mirrored or transposed orientations land here and return the
                // ORIENTATION_UNDEFINED constant itself rather than one of the four angles.
                default:
                    angle = ExifInterface.ORIENTATION_UNDEFINED;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return angle;
    }




    /**
     *说明 ：不做旋转处理，直接返回原图
     * @param bm
     *            图片
     * @param path
     *            图片路径
     * @return 原图
     *
     */

    public static Bitmap reviewPicRotate(Bitmap bm, final String path) {

        // Returns the same Bitmap instance it received; path is not consulted.
        return bm;
    }
}
