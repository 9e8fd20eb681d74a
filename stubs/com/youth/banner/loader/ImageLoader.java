// Stand-in for Banner's ImageLoader (com.youth.banner.loader), which no registry serves: the base
// class an app extends to put one banner item's image into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
