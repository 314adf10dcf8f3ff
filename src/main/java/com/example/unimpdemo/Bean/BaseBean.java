package com.example.unimpdemo.Bean;

/**
 * The backend's answer frame: code is MainUtil.SUCCESS_CODE on success. msg is returned as "" instead
 * of null.
 */
public class BaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
