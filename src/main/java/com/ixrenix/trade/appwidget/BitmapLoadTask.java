/*
 * Downloads a coin icon off the main thread and stores it in the owning MarketInfoWidget's
 * iconBitmap field. doInBackground hands the first URL to downloadBitmap, and onPostExecute passes
 * the result to onBitmapLoaded on the main thread, so the field is written from both threads.
 */
package com.ixrenix.trade.appwidget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class BitmapLoadTask extends AsyncTask {
   final  MarketInfoWidget widget;
    BitmapLoadTask(MarketInfoWidget widget) {
        this.widget = widget;
    }
    protected Bitmap downloadBitmap(String... params) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(params[0]);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            int responseCode = conn.getResponseCode();//得到服务器的响应码
            // Cleared before the status check, so any response other than 200 leaves the field
            // null and returns null; an exception thrown before this line leaves it unchanged.
            widget.iconBitmap = null;
            if (responseCode == 200) {//访问成功
                InputStream is = conn.getInputStream();
                widget.iconBitmap = BitmapFactory.decodeStream(is);
            }
            bitmap = widget.iconBitmap;
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void onBitmapLoaded(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // A null result never overwrites the stored icon here.
        if (bitmap != null)
            widget.iconBitmap = bitmap;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return downloadBitmap((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onBitmapLoaded((Bitmap) result);
    }
}
