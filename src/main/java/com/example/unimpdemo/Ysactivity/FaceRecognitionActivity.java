/*
 * Runs a biometric unlock screen through BiometricUtil. initData builds the cancel dialog and
 * starts authentication right away, and tapping the unlock view starts it again. The callbacks
 * show a toast when the device can't take part, open the dialog when authentication starts and
 * close it on error or success. Success opens MainActivity and finishes this screen, while the
 * other-login link opens MainActivity and leaves this screen behind it. The dialog must exist
 * before faceOpen runs, because onAuthenticationStart uses it without a null check.
 */
package com.example.unimpdemo.Ysactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.dialogMsg.ZhiWenDialog;
import com.example.unimpdemo.util.BiometricUtil;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.NoFastClickUtils;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.ActivityFaceRecognitionBinding;

public class FaceRecognitionActivity extends BaseActivity<ActivityFaceRecognitionBinding> {
    /**
     * Holds the activity itself so the lambdas and anonymous callbacks can start activities and
     * show toasts; initData depends on it being set in initView.
     */
    private Context context;
    private ZhiWenDialog zhiWenDialog;
    private ActivityFaceRecognitionBinding binding;
    private TextView zhiwen_login_other;

    @Override
    protected ActivityFaceRecognitionBinding getViewBinding() {
        return ActivityFaceRecognitionBinding.inflate(getLayoutInflater());
    }

    protected void initView() {
        context = this;
        MyUtil.setStatusBar(this, false, true);
        binding = getBinding();
        zhiwen_login_other = binding.zhiwenLoginOther;
        // Restarts authentication on tap, so the user can retry after a cancel or an error.
        binding.zhiwen.setOnClickListener(view -> faceOpen());

        //跳转其他方式登录
        zhiwen_login_other.setOnClickListener(view -> {
            // isFastClick filters repeated taps so that one burst of taps does not launch
            // MainActivity several times.
            if (!NoFastClickUtils.isFastClick()) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("from", "FingerprintOpen");
                startActivity(intent);
            }
        });
    }

    protected void initData() {
        // Gives the dialog dailoglisten, so its cancel view calls back into this activity; that
        // listener already exists because it is a field initializer.
        zhiWenDialog = new ZhiWenDialog(context, dailoglisten);
        faceOpen();
    }

    public View.OnClickListener dailoglisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the tv_quxiao view is handled; other clicks passed to this listener do nothing.
            if (v.getId() == R.id.tv_quxiao) {
                //关闭
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
                // Cancel closes the dialog first and then stops the pending biometric session.
                BiometricUtil.cancel();
            }
        }
    };

    private void faceOpen() {
        BiometricUtil.callBiometric(new BiometricUtil.OnCallBackListenr() {
            @Override
            public void onSupportFailed() {
                ToastAlone.showToast(context, "当前设备不支持人脸识别");
            }

            @Override
            public void onInsecurity() {
                ToastAlone.showToast(context, "当前设备未处于安全保护中");
            }

            @Override
            public void onEnrollFailed() {
                ToastAlone.showToast(context, "请到设置中设置人脸");
            }

            @Override
            public void onAuthenticationStart() {
                // No null check here, so faceOpen must not run before initData has built the
                // dialog.
                zhiWenDialog.Create("取消");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // Errors end the attempt, so the system message is shown as given and the dialog
                // is closed.
                ToastAlone.showToast(context, errString.toString());
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match only shows a toast and leaves the dialog open; only error and
                // success close it.
                ToastAlone.showToast(context, "解锁失败");
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen, so pressing back in MainActivity does not return
                // to the unlock prompt.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it does not outlive its activity window.
        if (zhiWenDialog != null) zhiWenDialog.dissmis();
        // Releases the prompt that BiometricUtil keeps, and this screen with it.
        BiometricUtil.cancel();
    }

    private boolean isFaceRecognitionAvailable(Context context) {
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 先判断Android版本
            BiometricManager biometricManager = BiometricManager.from(context);
            if (biometricManager != null) { // 再判断是否有此服务
                int canAuthenticate = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    canAuthenticate = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
                }
                if (canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS) { // 最后判断是否是一切准备就绪的状态
                    flag = true;
                }
            }
        }

        return flag;
    }
}
