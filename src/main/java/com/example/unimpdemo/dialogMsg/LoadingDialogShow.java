/*
 * Lazily creates one IssLoadingDialog for the context and reuses it across show and dismiss calls.
 */
package com.example.unimpdemo.dialogMsg;

import android.app.Activity;
import android.content.Context;

public class LoadingDialogShow {

    private Context context;

    private IssLoadingDialog issLoadingDialog = null;


    public LoadingDialogShow(Context context) {
        this.context = context;
    }


    public void LogindShow() {
        if (context != null) {
            if (issLoadingDialog == null) {
                issLoadingDialog = new IssLoadingDialog(context);
                issLoadingDialog.setCancelable(true);
            }
            try {
                // The context must be an Activity; otherwise the cast throws, the exception is
                // caught below and nothing shows. A finishing activity is skipped.
                if (!((Activity) context).isFinishing()) {
                    issLoadingDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void LoginDimiss() {
        try {
            if (issLoadingDialog != null) {
                // Does nothing when the dialog was never created.
                issLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
