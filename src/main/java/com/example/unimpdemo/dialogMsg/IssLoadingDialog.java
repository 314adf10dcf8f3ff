/*
 * A Dialog in the dialog theme whose content is fixed to the issloading layout when it is built.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.Dialog;
import android.content.Context;

import com.renbetec.rongtongzgf.R;

/**
 * 加载中
 */
public class IssLoadingDialog extends Dialog {

    public IssLoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.issloading);
    }
}
