// Stand-in for youth banner 1.4 (com.youth.banner, not served by any registry): the base image loader, which makes a plain ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
