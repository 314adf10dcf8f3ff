/*
 * Holds a set of values as plain fields: strings such as method, url, content type, title, content
 * and picture, several int flags, a nested two-string parameter object and a list of key/value
 * entries. Only some string getters turn null into an empty string: method, pic, content, title,
 * requestXml, signMsg and value do, while contentType, url, key, params and headersArr come back
 * exactly as stored. Setters store values unchanged, and unset int fields read as 0.
 */
package com.example.unimpdemo.Bean;

import java.util.List;

public class DCUniBean {

    private String method;
    private int shareType;
    private String pic;
    private String content;
    private String title;
    /**
     * These int flags have no range check here, so any value set is returned as is.
     */
    private int backReload;
    private int encoding;
    private int navReloadBtn;
    private int alwaysAppearClose;
    private ParamsBean params;
    private String contentType;
    private String url;
    /**
     * May be null, and getHeadersArr returns it unchanged, so callers that iterate it must check
     * first.
     */
    private List<HeadersArrBean> headersArr;

    /**
     * Null becomes an empty string only on read; the field itself can still hold null.
     */
    public String getMethod() {
        return method == null ? "" : method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getPic() {
        return pic==null?"":pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackReload() {
        return backReload;
    }

    public void setBackReload(int backReload) {
        this.backReload = backReload;
    }

    public int getEncoding() {
        return encoding;
    }

    public void setEncoding(int encoding) {
        this.encoding = encoding;
    }

    public int getNavReloadBtn() {
        return navReloadBtn;
    }

    public void setNavReloadBtn(int navReloadBtn) {
        this.navReloadBtn = navReloadBtn;
    }

    public int getAlwaysAppearClose() {
        return alwaysAppearClose;
    }

    public void setAlwaysAppearClose(int alwaysAppearClose) {
        this.alwaysAppearClose = alwaysAppearClose;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<HeadersArrBean> getHeadersArr() {
        return headersArr;
    }

    public void setHeadersArr(List<HeadersArrBean> headersArr) {
        this.headersArr = headersArr;
    }

    /**
     * Two-string holder whose getters both turn null into an empty string.
     */
    public static class ParamsBean {

        private String requestXml;
        private String signMsg;

        public String getRequestXml() {
            return requestXml==null?"":requestXml;
        }

        public void setRequestXml(String requestXml) {
            this.requestXml = requestXml;
        }

        public String getSignMsg() {
            return signMsg==null?"":signMsg;
        }

        public void setSignMsg(String signMsg) {
            this.signMsg = signMsg;
        }
    }

    /**
     * One key/value pair; getValue never returns null, but getKey can.
     */
    public static class HeadersArrBean {

        private String value;
        private String key;

        public String getValue() {
            return value==null?"":value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
