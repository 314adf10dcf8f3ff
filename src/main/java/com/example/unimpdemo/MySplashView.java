/*
 * Provides the splash view that the mini-program SDK shows while the wgt opens, because
 * MainActivity sets it as splashClass. getSplashView builds a white FrameLayout holding the app id
 * text and a full-screen image. The layout is kept in a field so that onCloseSplash can remove the
 * same view from its parent later.
 */
package com.example.unimpdemo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbetec.rongtongzgf.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {
    /**
     * Set by each getSplashView call, so onCloseSplash removes the most recently built view.
     */
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appid, String appName, String delegate) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        // 设置文本内容
        textView.setText(appid);
        // 设置文本颜色
        textView.setTextColor(Color.WHITE);
        // 设置文本字号
        textView.setTextSize(20f);
        textView.setGravity(Gravity.CENTER);

        // The text gets full width and a fixed height of 100 pixels, centred in the frame.
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                // 或者使用WRAP_CONTENT
                100);

        // 文本在中心显示
        textLayoutParams.gravity = Gravity.CENTER;
        splashView.addView(textView, textLayoutParams);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.start_img1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,       // 宽度填满父容器
                ViewGroup.LayoutParams.MATCH_PARENT        // 高度填满父容器
        );
        // Added after the text, so the full-screen image is drawn over it.
        splashView.addView(imageView, layoutParams);

        return splashView;
    }


    /**
     * 打开应用小程序首页时，会调用此方法关闭启动图
     *
     * @param parentView 启动图所在的父容器
     */
    @Override
    public void onCloseSplash(ViewGroup parentView) {
        // A null parent is skipped, so closing before the splash is attached does nothing.
        if(parentView !=null){
            parentView.removeView(splashView);
        }
    }

}
