/*
 * Lazily created singleton holding one Settings object for the process. getSettings always returns
 * that same instance, so an updateState stored once is seen by every later caller.
 */
package com.ixrenix.trade.rlfr;

/**
 * 账户相关的设置
 */
public class AppConfig {

    private static AppConfig instance;

    private final Settings settings = new Settings();

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        private int updateState;

        public void setUpdateState(int updateState) {
            this.updateState = updateState;
        }
    }
}
