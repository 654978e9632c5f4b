// Stand-in for youth banner 1.4 (com.youth.banner, not served by any registry): the image loader contract of the banner.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoaderInterface {

    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
