/*
 * Process-wide keep-alive settings: a master flag, whether a foreground service and a worker are
 * enabled, and when to wake the app. The static getInstance returns the one object created eagerly
 * in Holder, so every caller reading or writing through the getters and setters shares the same
 * fields, which are also public and can be set directly.
 */
package com.drasalor.keepalive;

public class KeepAliveConfig {
    /**
     * 是否开启保活服务
     */
    public boolean keepAlive = true;

    /**
     * 唤醒App时机
     */
    public enum WakeupStrategy {
        Activity,

        Normal,

        /**
         * 一切时机
         */
        All
    }

    /**
     * 唤醒App时机
     */
    public WakeupStrategy wakeupStrategy = WakeupStrategy.Normal;

    /**
     * 是否启动前台服务
     */
    public boolean enableForeground = true;

    /**
     * 是否启用Worker
     */
    public boolean enableWorker = true;

    public WakeupStrategy getWakeupStrategy() {
        return wakeupStrategy;
    }

    public boolean getEnableWorker() {
        return enableWorker;
    }

    public boolean getEnableForeground() {
        return enableForeground;
    }

    public boolean getKeepAlive() {
        return keepAlive;
    }

    public void setEnableWorker(boolean enableWorker) {
        this.enableWorker = enableWorker;
    }

    public void setEnableForeground(boolean enableForeground) {
        this.enableForeground = enableForeground;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void setWakeupStrategy(WakeupStrategy strategy) {
        this.wakeupStrategy = strategy;
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded; the field is public and non-final, so reassigning
         * it changes what every later getInstance call returns.
         */
        public static KeepAliveConfig instance = new KeepAliveConfig();

        public static KeepAliveConfig getInstance() {
            return instance;
        }
    }

    public static KeepAliveConfig getInstance() {
        return Holder.getInstance();
    }
}
