/*
 * Holds one image string; its getter returns an empty string for null.
 */
package com.example.unimpdemo.Bean;

public class DowloadImgBean {

    private String img;

    public String getImg() {
        return img==null?"":img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
