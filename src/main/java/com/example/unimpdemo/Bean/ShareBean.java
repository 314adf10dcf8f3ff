/*
 * Holds values for one share: a base64 image, a link, a type number, a title, a description and an
 * image URL. Every string setter stores an empty string in place of null, and every string getter
 * returns one for a null field, so no string getter ever returns null. shareType is unchecked and
 * reads as 0 when unset.
 */
package com.example.unimpdemo.Bean;

public class ShareBean {

    private String base64image;
    private String shareUrl;
    private int shareType;
    private String shareTitle;
    private String shareDes;
    private String shareImgUrl;

    public String getBase64image() {
        return base64image==null?"":base64image;
    }

    public void setBase64image(String base64image) {
        this.base64image = base64image == null ? "" : base64image;
    }

    public String getShareUrl() {
        return shareUrl==null?"":shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl == null ? "" : shareUrl;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getShareTitle() {
        return shareTitle==null?"":shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle == null ? "" : shareTitle;
    }

    public String getShareDes() {
        return shareDes==null?"":shareDes;
    }

    public void setShareDes(String shareDes) {
        this.shareDes = shareDes == null ? "" : shareDes;
    }

    public String getShareImgUrl() {
        return shareImgUrl==null?"":shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl == null ? "" : shareImgUrl;
    }
}
