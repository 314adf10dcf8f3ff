/*
 * Contract for showing a permission-purpose dialog and then signalling completion through
 * ShowAction.
 */
package com.example.unimpdemo.aim_tip.dialog;

import android.app.Activity;

//权限目的提示对话框弹出控制类
public interface AimTipShowController {
    void showTipDialog(Activity activity, String[] permissions, int requestCode, ShowAction showAction);//弹出对话框
}
