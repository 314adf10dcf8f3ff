package com.example.unimpdemo.aim_tip.adapter;

import android.app.Activity;

import com.example.unimpdemo.aim_tip.bean.AimData;

//权限目的说明的适配器
public interface AimTipAdapter {
    //根据权限名获取数据，如果没有权限要说明的，返回null即可
    AimData getDescriptionForPermission(String permission, Activity activity);
}
