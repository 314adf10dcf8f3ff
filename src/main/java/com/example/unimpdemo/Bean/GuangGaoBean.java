package com.example.unimpdemo.Bean;

import java.io.Serializable;

/**
 * Boot ad answer. getData never returns null; banner is null when there is no ad.
 */
public class GuangGaoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data == null ? new DataBean() : data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private BannerBean banner;

        public BannerBean getBanner() {
            return banner;
        }

        public void setBanner(BannerBean banner) {
            this.banner = banner;
        }

        /**
         * Passed to GuangGaoActivity as an extra. countdown is in seconds; strings come back as ""
         * instead of null.
         */
        public static class BannerBean implements Serializable {

            private String url;
            private String filepath;
            private int countdown;

            public String getUrl() {
                return url == null ? "" : url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getFilepath() {
                return filepath == null ? "" : filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

            public int getCountdown() {
                return countdown;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }
        }
    }
}
