package com.example.unimpdemo.util;

/**
 * Keys of the saved login state and the backend's success code.
 */
public class MainUtil {
    // 登录token
    public static final String LOCAL_TOKEN = "LOCAL_TOKEN";
    // 指纹解锁开关，"1" 为开
    public static final String PWDIS = "PWDIS";
    // 后台成功码
    public static final int SUCCESS_CODE = 200;
}
