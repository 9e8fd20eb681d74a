package com.telvefen.helper.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a picture into an ImageView: a URL, or a local path such as a camera or picker result.
 */
public class ImageLoader {

    /**
     * An empty url leaves the view as it is.
     */
    public static void load(Context context, String url, ImageView iv) {
        if (TextUtils.isEmpty(url) || iv == null) {
            return;
        }
        if (url.startsWith("/")) {
            Glide.with(context).load(new File(url)).into(iv);
        } else {
            Glide.with(context).load(url).into(iv);
        }
    }
}
