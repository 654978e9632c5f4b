/*
 * Glide disk-cache factory whose directory is a subfolder of the app's cache dir, holding up to
 * the given size in bytes.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Glide磁盘缓存：应用缓存目录下的子目录
 */
public class MyDiskLruCacheFactory extends DiskLruCacheFactory {

    public MyDiskLruCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
        super(new CacheDirectoryGetter() {
            @Override
            public File getCacheDirectory() {
                // A null name falls back to Glide's default disk-cache folder name.
                return new File(context.getCacheDir(),
                        diskCacheName != null ? diskCacheName : DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
            }
        }, diskCacheSize);
    }
}
