/*
 * Declares only the view callbacks: the parsed ad answer on success, or a message on error.
 */
package com.example.unimpdemo.moduleMsg;

import com.example.unimpdemo.Bean.GuangGaoBean;

/**
 * 开屏广告
 */
public class GuangGao_M {

    public interface GuangGaoView {
        void BootAnimation_ok(GuangGaoBean guangGaoBean);

        void BootAnimation_error(String message);
    }
}
