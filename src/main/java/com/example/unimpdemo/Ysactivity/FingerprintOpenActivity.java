/*
 * Runs a fingerprint unlock screen through FingerprintUtil, with the same flow as the face screen.
 * initData builds the cancel dialog and starts authentication at once, and tapping the unlock view
 * starts it again. The callbacks show a toast for missing support, an unsecured device or no
 * enrolled fingerprint, open the dialog when authentication starts and close it on error or
 * success. Success opens MainActivity and finishes this screen, while the other-login link opens
 * MainActivity with a "from" extra and keeps this screen.
 */
package com.example.unimpdemo.Ysactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.dialogMsg.ZhiWenDialog;
import com.example.unimpdemo.util.FingerprintUtil;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.NoFastClickUtils;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.ActivityFingerprintOpenBinding;

public class FingerprintOpenActivity extends BaseActivity<ActivityFingerprintOpenBinding> {
    ActivityFingerprintOpenBinding binding;
    private Context context;
    private ZhiWenDialog zhiWenDialog;
    TextView zhiwen_login_other;

    @Override
    protected ActivityFingerprintOpenBinding getViewBinding() {
        return ActivityFingerprintOpenBinding.inflate(getLayoutInflater());
    }

    protected void initView() {
        binding = getBinding();
        context = this;
        MyUtil.setStatusBar(this, false, true);//设置状态栏
        zhiwen_login_other = binding.zhiwenLoginOther;
        //点击指纹解锁
        binding.zhiwen.setOnClickListener(view -> zhiwenOpen());
        //跳转其他方式登录
        zhiwen_login_other.setOnClickListener(view -> {
            // isFastClick stops quick repeated taps from starting MainActivity more than once.
            if (!NoFastClickUtils.isFastClick()) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("from", "FingerprintOpen");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void initData() {
        // initData uses the context set in initView, and it builds the dialog before zhiwenOpen,
        // whose start callback calls Create without a null check.
        zhiWenDialog = new ZhiWenDialog(context, dailoglisten);
        zhiwenOpen();

    }

    /**
     * Built when the activity is constructed, so it already exists when initData hands it to the
     * dialog.
     */
    public View.OnClickListener dailoglisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_quxiao) {
                //关闭
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
                // Closes the dialog first and then stops the fingerprint session, so no later
                // callback reopens or updates it.
                FingerprintUtil.cancel();
            }
        }
    };

    private void zhiwenOpen() {
        FingerprintUtil.callFingerPrint(new FingerprintUtil.OnCallBackListenr() {
            @Override
            public void onSupportFailed() {
                ToastAlone.showToast(context, "当前设备不支持指纹");
            }

            @Override
            public void onInsecurity() {
                ToastAlone.showToast(context, "当前设备未处于安全保护中");
            }

            @Override
            public void onEnrollFailed() {
                ToastAlone.showToast(context, "请到设置中设置指纹");
            }

            @Override
            public void onAuthenticationStart() {
                zhiWenDialog.Create("取消");
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                ToastAlone.showToast(context, errString.toString());
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            }

            @Override
            public void onAuthenticationFailed() {
                // A single mismatch shows a toast but keeps the dialog; only the error and success
                // callbacks dismiss it.
                ToastAlone.showToast(context, "解锁失败");
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                if (zhiWenDialog != null) zhiWenDialog.dissmis();
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen so back navigation from MainActivity skips it.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog when the activity goes, so its window is not left attached to a
        // dead activity.
        if (zhiWenDialog != null) zhiWenDialog.dissmis();
    }
}
