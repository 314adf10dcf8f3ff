/*
 * Requests the boot ad through HttpEngine and routes the outcome to the view through the two
 * BaseObserver methods it overrides. Both a backend error code and a transport failure end in
 * BootAnimation_error.
 */
package com.example.unimpdemo.presenterMsg;

import android.content.Context;

import com.example.unimpdemo.Base.BaseObserver;
import com.example.unimpdemo.Bean.GuangGaoBean;
import com.example.unimpdemo.httpManage.HttpEngine;
import com.example.unimpdemo.moduleMsg.GuangGao_M;
import com.example.unimpdemo.util.JsonUtil;
import com.example.unimpdemo.util.MainUtil;
import com.google.gson.JsonObject;

/**
 * 开屏广告：a success code hands the bean to BootAnimation_ok, anything else BootAnimation_error.
 */
public class GuangGao_P {
    private final Context context;
    private final GuangGao_M.GuangGaoView view;

    public GuangGao_P(Context context, GuangGao_M.GuangGaoView view) {
        this.context = context;
        this.view = view;
    }

    public void BootAnimation() {
        HttpEngine.BootAnimation(new BaseObserver<JsonObject>(context) {
            @Override
            protected void onSuccees(Object o) {
                // The JSON object is turned back into text and parsed again with JsonUtil into a
                // GuangGaoBean.
                GuangGaoBean guangGaoBean = JsonUtil.parserGsonToObject(o.toString(), GuangGaoBean.class);
                if (guangGaoBean.getCode() == MainUtil.SUCCESS_CODE) {
                    view.BootAnimation_ok(guangGaoBean);
                } else {
                    view.BootAnimation_error(guangGaoBean.getMsg());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) {
                // String.valueOf turns a null exception message into the text "null", so the view
                // never receives null.
                view.BootAnimation_error(String.valueOf(e.getMessage()));
            }
        });
    }
}
