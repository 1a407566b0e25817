/*
 * Memory cache of bitmaps keyed by string, with capacity counted in bytes. sizeOf charges row
 * bytes times height, so a 100x100 ARGB_8888 bitmap costs 400 × 100 = 40000.
 */
package com.ixrenix.trade.base;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * BitmapDiskCache 的内存层, 按字节计量
 */
class BitmapLruCache extends LruCache<String, Bitmap> {

    final BitmapDiskCache diskCache;

    BitmapLruCache(BitmapDiskCache diskCache, int maxBytes) {
        super(maxBytes);
        this.diskCache = diskCache;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
