package com.ixrenix.trade.wallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for the WeChat share.
 */
public class ImageUtils {

    /**
     * Draws the bitmap on white (the view's drawing cache is transparent around the code) and
     * recycles the source.
     */
    public static Bitmap prepareShareBitmap(Bitmap src) {
        // The copy is always ARGB_8888, whatever config the source has.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Fill white first so the source's transparent pixels come out white in the copy.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, 0, 0, null);
        // The source is recycled here, so callers must not use it after this call.
        src.recycle();
        return out;
    }

    /** PNG bytes of the bitmap, e.g. for WXMediaMessage.thumbData. */
    public static byte[] toByteArray(Bitmap bmp, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the bytes.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (recycle) {
            // Recycle only after compress, which still reads the pixels.
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
