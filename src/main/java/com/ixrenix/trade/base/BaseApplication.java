/*
 * Points ServerConfig at the server chosen by the saved station_type preference, which defaults to
 * 0, when the application process starts and before any activity runs.
 */
package com.ixrenix.trade.base;

import android.app.Application;
import android.os.Environment;

import com.ixrenix.trade.util.PrefsUtil;
import com.ixrenix.trade.util.ServerConfig;

public class BaseApplication extends Application {
    public static String logDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/11Log/";

    @Override
    public void onCreate() {
        super.onCreate();
        // 按保存的站点连接服务器, 与登录页和小部件一致
        ServerConfig.getInstance().resetBaseUrl((Integer) PrefsUtil.getPreference(this, "station_type", 0));
    }
}
