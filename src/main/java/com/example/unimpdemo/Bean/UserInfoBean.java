package com.example.unimpdemo.Bean;

/**
 * Login data the mini program sends with loginData.
 */
public class UserInfoBean {

    private String token;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
