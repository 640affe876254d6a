/*
 * Wraps the Universal Image Loader singleton. init builds one set of display options and a
 * configuration and installs them on the library's global instance. Both displayImage overloads
 * then hand the address and view to that same shared instance. The display calls need init to have
 * run first, because they keep nothing of their own and go straight through the global instance.
 */
package com.pellarix.utils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 网络图片加载（Universal Image Loader），在 Application 中初始化一次
 */
public class ImageLoader {

    /**
     * 初始化全局的图片加载器：defaultImage 在加载中、地址为空和加载失败时显示，
     * 图片缓存在内存和磁盘中。直接使用 Universal Image Loader 的地方也使用这些设置。
     */
    public static void init(Context context, int defaultImage) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .showImageOnFail(defaultImage)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The application context is given so the global loader does not keep a reference to the
        // calling screen.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
    }

    /**
     * 显示网络图片
     */
    public static void displayImage(String url, ImageView imageView) {
        // Without a listener, loading progress and failure show only through the placeholder
        // image.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
    }

    /**
     * 显示网络图片，并回调加载的开始、完成、失败和取消
     */
    public static void displayImage(String url, ImageView imageView, ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, listener);
    }
}
