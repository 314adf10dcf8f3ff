/*
 * Callback invoked when the purpose-tip step is done, whether shown or skipped.
 */
package com.example.unimpdemo.aim_tip.dialog;

//描述弹出完成要做什么事的接口
public interface ShowAction {
    void onShowComplete();
}
