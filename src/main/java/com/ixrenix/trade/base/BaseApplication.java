package com.ixrenix.trade.base;

import android.app.Application;
import android.os.Environment;

public class BaseApplication extends Application {
    /**
     * Built from external storage at class load; nothing here creates the folder.
     */
    public static String logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/11Log/";

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
