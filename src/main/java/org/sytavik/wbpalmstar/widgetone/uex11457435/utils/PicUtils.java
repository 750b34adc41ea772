/*
 * Offers four ways to show an image in an ImageView. Three start a Glide request bound to the
 * context's lifecycle and differ only in disk caching and fallback drawable. The fourth sets a
 * Bitmap directly after dropping any Glide request on that view.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.sytavik.wbpalmstar.widgetone.uex11457435.R;

/**
 * 用 Glide 加载图片到 ImageView。
 */
public class PicUtils {

    /**
     * 头像等：原图和缩放后的图都缓存到磁盘。
     */
    public static void setGlideDiskImage(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the source and the resized result, so a later load at
        // another size reuses the downloaded file.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * 动态、话题等内容图片。
     */
    public static void setGlideNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 资讯、报告的缩略图，加载中和失败时显示默认图。
     */
    public static void setNetimageview(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.icon_book_default)
                .error(R.drawable.icon_book_default).into(imageView);
    }

    /**
     * 显示本地刚选好的图片。先取消该 ImageView 上未完成的 Glide 加载，免得它随后覆盖这张图。
     */
    public static void setGlideLocationImage(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.clear(imageView);
        imageView.setImageBitmap(bitmap);
    }
}
