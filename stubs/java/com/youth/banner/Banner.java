// Stand-in for youth banner 1.4 (com.youth.banner, not served by any registry): a small working banner view.
// In start() it makes one view for each image through the given ImageLoader and loads each once; it shows one
// of them at a time, turns to the next every delay while auto-play is on, and reports the shown position on a
// click. Style and indicator gravity are kept only.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

public class Banner extends FrameLayout {
    private int bannerStyle;
    private int indicatorGravity;
    private ImageLoaderInterface imageLoader;
    private List<?> images;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private int currentItem;
    private OnBannerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (isAutoPlay && images != null && images.size() > 1) {
                currentItem = (currentItem + 1) % images.size();
                showCurrent();
                handler.postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; images != null && i < images.size(); i++) {
            ImageView imageView = imageLoader.createImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(currentItem);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), images.get(i), imageView);
        }
        currentItem = 0;
        showCurrent();
        if (isAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    /**
     * No touch handling pauses this timer here, whereas the library's banner stops auto-play while
     * a finger is down and restarts it on release.
     */
    public void startAutoPlay() {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    /**
     * Pages switch by flipping child visibility, with no slide animation and no way to drag
     * between them, unlike the library's banner, which pages through a ViewPager the user can
     * swipe.
     */
    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == currentItem ? VISIBLE : INVISIBLE);
        }
    }
}
