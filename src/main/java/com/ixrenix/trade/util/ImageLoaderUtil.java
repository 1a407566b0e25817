/*
 * Shows a network image in an ImageView through one shared Volley ImageLoader backed by
 * BitmapDiskCache and created on first use. The placeholder is shown at once and stays as the
 * error image.
 */
package com.ixrenix.trade.util;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.base.BitmapDiskCache;

/**
 * 网络图片, 经 BitmapDiskCache 缓存; 加载中和失败时显示占位图
 */
public class ImageLoaderUtil {

	private static ImageLoader imageLoader;

	public static void displayImage(Context context, String url, ImageView imageView, int placeholderRes) {
		if (imageLoader == null) {
			// Using the application context keeps the queue from holding the first caller's
			// activity.
			imageLoader = new ImageLoader(Volley.newRequestQueue(context.getApplicationContext()), BitmapDiskCache.getInstance());
		}
		imageView.setImageResource(placeholderRes);
		imageLoader.get(url, ImageLoader.getImageListener(imageView, placeholderRes, placeholderRes));
	}
}
