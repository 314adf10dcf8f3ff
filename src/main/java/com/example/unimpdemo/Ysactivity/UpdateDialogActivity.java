package com.example.unimpdemo.Ysactivity;

import android.app.Activity;
import android.os.Bundle;

import com.example.unimpdemo.util.VersionUpdataUtils;

/**
 * Shows the app update dialog over the mini program (checkUpdate); closes when the dialog is closed.
 */
public class UpdateDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new VersionUpdataUtils(this, this, 2, this::finish).alertVersion(
                getIntent().getStringExtra("getAndroidDownApk"),
                getIntent().getStringExtra("getAndAppLog"),
                getIntent().getStringExtra("apkName"),
                getIntent().getIntExtra("getAndAppFlag", 0));
    }
}
