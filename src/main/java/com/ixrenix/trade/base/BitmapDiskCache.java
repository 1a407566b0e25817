/*
 * Singleton image cache for Volley's ImageLoader that keeps bitmaps in an in-memory LRU cache and
 * as PNG files in a hidden folder on external storage. Lookups try the disk file first and fall
 * back to memory. Stores write the file only when neither place has the image yet, then always put
 * it in memory. Files are named after the last path segment of the URL, so different URLs ending
 * in the same name share one file.
 */
package com.ixrenix.trade.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapDiskCache implements ImageLoader.ImageCache {
    private LruCache<String, Bitmap> memoryCache = null;
    private static BitmapDiskCache instance = null;

    private BitmapDiskCache() {
        // The maximum size passed to BitmapLruCache is 8 × 1024 × 1024; its units depend on how
        // that class sizes entries.
        memoryCache = new BitmapLruCache(this, 8388608);
    }

    /**
     * Creates the cache on the first call and returns the same instance on later calls.
     */
    public static BitmapDiskCache getInstance() {
        BitmapDiskCache bitmapDiskCache;
        try {
            if (instance == null)
                instance = new BitmapDiskCache();
            synchronized (instance) {
                bitmapDiskCache = instance;
                return bitmapDiskCache;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        synchronized (instance) {
            bitmapDiskCache = instance;
            return bitmapDiskCache;
        }
    }

    /**
     * Creates the folder on first use. A failed mkdir or exception is ignored and the path is
     * still returned, so reads then find no file and writes hit FileNotFoundException, which
     * writeToDisk prints.
     */
    private String getCacheDirectory() {
        File folder = Environment.getExternalStorageDirectory();
        try {
            File appPath = new File(folder.toString() + "/.bi600/");
            if (!appPath.exists())
                appPath.mkdir();
        } catch (Exception e) {
        }
        return folder.toString() + "/.bi600/";
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Disk is checked before memory, so the file is decoded again on every lookup while it
        // exists, even when memory already holds the bitmap.
        Bitmap bitmap = readFromDisk(url);
        if (bitmap == null)
            bitmap = memoryCache.get(url);
        return bitmap;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        // getBitmap checks both disk and memory, so a file already present is not rewritten.
        if (getBitmap(url) == null) {
            writeToDisk(url, bitmap);
        }
        memoryCache.put(url, bitmap);
    }

    /**
     * Returns null when no file exists or when decoding fails.
     */
    public Bitmap readFromDisk(String url) {
        Bitmap bitmap = null;
        String filename = getCacheDirectory() + fileNameFromUrl(url);
        File file = new File(filename);
        if (file.exists())
            bitmap = BitmapFactory.decodeFile(filename);
        return bitmap;
    }

    public void writeToDisk(String url, Bitmap bitmap) {
        File cacheDirectory = new File(getCacheDirectory() + fileNameFromUrl(url));
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(cacheDirectory);
            // PNG is lossless, so the quality value 50 has no effect on the file written.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 50, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Flush and close run only if the stream opened; compress errors are not caught here.
        if (stream != null)
            try {
                stream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String fileNameFromUrl(String url) {
        for (int i = url.length() - 1; i >= 0; i--) {
            if (url.charAt(i) != '/')
                continue;
            return url.substring(i + 1);
        }
        // without any slash the first character is skipped
        return url.substring(1);
    }
}
