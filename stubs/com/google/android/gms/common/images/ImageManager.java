// Stand-in for Play services' ImageManager: loads an image from a content or file Uri into an
// ImageView (network images are not fetched).
package com.google.android.gms.common.images;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class ImageManager {
    private final Context context;

    private ImageManager(Context context) {
        this.context = context;
    }

    public static ImageManager create(Context context) {
        return new ImageManager(context);
    }

    public void loadImage(ImageView view, Uri uri) {
        if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme()))
            view.setImageURI(uri);
    }
}
