/*
 * Holds the parsed version-config answer in three nested levels: the inherited code and msg, a
 * data object, and its configs. Getters at every level put empty values in place of missing ones,
 * so a chain such as getData().getConfigs().getAndCode() never meets null, even when the JSON has
 * no data or configs at all.
 */
package com.example.unimpdemo.Bean;

/**
 * Version config: the app's version and APK (andAppVersion, androidDownApk, andAppLog, andAppFlag 1 =
 * forced) and the mini program's (andName, andCode, androidDown). Strings come back as "" instead of
 * null.
 */
public class UpVersionBean extends BaseBean {

    private DataBean data;

    /**
     * When data is absent, a new empty DataBean is built on each call and never stored, so values
     * set on the returned object are lost; only setData keeps one.
     */
    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ConfigsBean configs;

        /**
         * Same rule one level down: a missing configs gives a fresh empty ConfigsBean on every
         * call, whose strings all read as "".
         */
        public ConfigsBean getConfigs() {
            return configs == null ? new ConfigsBean() : configs;
        }

        public void setConfigs(ConfigsBean configs) {
            this.configs = configs;
        }
    }

    public static class ConfigsBean {

        private String andCode;
        private String andName;
        private String andAppVersion;
        private String androidDown;
        private String androidDownApk;
        private String andAppLog;
        /**
         * Being an int, a missing flag reads as 0, so callers cannot tell an absent flag from an
         * explicit 0.
         */
        private int andAppFlag;

        public String getAndCode() {
            return andCode == null ? "" : andCode;
        }

        public void setAndCode(String andCode) {
            this.andCode = andCode;
        }

        public String getAndName() {
            return andName == null ? "" : andName;
        }

        public void setAndName(String andName) {
            this.andName = andName;
        }

        public String getAndAppVersion() {
            return andAppVersion == null ? "" : andAppVersion;
        }

        public void setAndAppVersion(String andAppVersion) {
            this.andAppVersion = andAppVersion;
        }

        public String getAndroidDown() {
            return androidDown == null ? "" : androidDown;
        }

        public void setAndroidDown(String androidDown) {
            this.androidDown = androidDown;
        }

        public String getAndroidDownApk() {
            return androidDownApk == null ? "" : androidDownApk;
        }

        public void setAndroidDownApk(String androidDownApk) {
            this.androidDownApk = androidDownApk;
        }

        public String getAndAppLog() {
            return andAppLog == null ? "" : andAppLog;
        }

        public void setAndAppLog(String andAppLog) {
            this.andAppLog = andAppLog;
        }

        public int getAndAppFlag() {
            return andAppFlag;
        }

        public void setAndAppFlag(int andAppFlag) {
            this.andAppFlag = andAppFlag;
        }
    }
}
