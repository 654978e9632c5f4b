/*
 * Loads banner images into ImageViews through Glide. For commodity detail banners it prefixes each
 * path with the server image base URL, and it shows a placeholder image when loading fails.
 */
package com.jalmetec.smartfamily;

import com.jalmetec.smartfamily.Utils.ServerUrlUtils;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader extends com.youth.banner.loader.ImageLoader {

    private boolean isCommodityDetails = false;

    public ImageLoader() {
    }

    public ImageLoader(boolean isCommodityDetails) {
        this.isCommodityDetails = isCommodityDetails;
    }

    private ImageView imageView;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        this.imageView = imageView;
        // The URI is set first; Glide then replaces it with the loaded image or with the error
        // placeholder.
        Uri uri = Uri.parse(String.valueOf(path));
        imageView.setImageURI(uri);
        Glide.with(MyApp.getMycontext()).load(isCommodityDetails ? ServerUrlUtils.BASE_IMAGE_URL + path : path)
                .error(R.mipmap.im_zhanwei02).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return super.createImageView(context);
    }
}
