/*
 * Shows a timed start screen and then picks the next screen. initData takes the banner from the
 * "DataBean" extra, shows its image and starts a countdown, or falls back to the bundled
 * start_img1 and five seconds when no banner is passed. The timer's ticks update the skip label,
 * and onFinish calls loginMain. A tap on the label or image cancels the timer first and then calls
 * loginMain, so the timer cannot trigger a second navigation. loginMain reads the stored token and
 * unlock flags to choose between the fingerprint, face, pattern and main screens.
 */
package com.example.unimpdemo.Ysactivity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.GuangGaoBean;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.Ysactivity.Gesture.CheckActivity;
import com.example.unimpdemo.util.ImageLoader;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.ActivityGuangGaoBinding;

public class GuangGaoActivity extends BaseActivity<ActivityGuangGaoBinding> {

    private ActivityGuangGaoBinding binding;
    private Context context;
    /**
     * Created in initData; the click handlers, back key and onDestroy all cancel it, so they rely
     * on initData having run.
     */
    private MyCountDownTimer mc;
    /**
     * Filled by loginMain with the stored token; it only decides whether any unlock screen is
     * considered.
     */
    String success_token = "";

    /**
     * Banner link passed on to MainActivity; it stays empty when no banner arrived.
     */
    private String guagngao_url = "";

    @Override
    protected ActivityGuangGaoBinding getViewBinding() {
        return ActivityGuangGaoBinding.inflate(getLayoutInflater());
    }

    protected void initView() {
        context = this;
        binding = getBinding();
        MyUtil.setStatusBar(this, false, true);//设置状态栏
        binding.tvGg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling before navigating keeps onFinish from calling loginMain a second time
                // later.
                mc.cancel();
                loginMain();
            }
        });
        binding.guanggaoImgBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mc.cancel();
                loginMain();
            }
        });
    }

    private GuangGaoBean.DataBean.BannerBean dataBean;

    protected void initData() {
        dataBean = (GuangGaoBean.DataBean.BannerBean) getIntent().getSerializableExtra("DataBean");
        binding.guanggaoImgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // With no banner, start_img1 is passed as the loader's fallback resource and a fixed 5000
        // ms timer with 1000 ms ticks runs.
        if (dataBean == null) {
            ImageLoader.ShowByUrlCenterCrop(context, "", binding.guanggaoImgBg,
                    R.mipmap.start_img1);
            mc = new MyCountDownTimer(5 * 1000, 1000);
            mc.start();
        } else {
            guagngao_url = dataBean.getUrl();
            // Any path containing ".gif" anywhere goes to the animated loader, and every other
            // path goes to the static center-crop loader.
            if (dataBean.getFilepath().contains(".gif")) {
                ImageLoader.ShowGifImg(context, dataBean.getFilepath(), binding.guanggaoImgBg,
                        R.mipmap.start_img1);
            } else {
                ImageLoader.ShowByUrlCenterCrop(context, dataBean.getFilepath(), binding.guanggaoImgBg,
                        R.mipmap.start_img1);
            }
            // The long literal makes the seconds-to-milliseconds product long; a countdown of 3
            // gives 3000 ms with one tick per second.
            mc = new MyCountDownTimer(dataBean.getCountdown() * 1000L, 1000);
            mc.start();
        }
    }

    private void loginMain() {
        // The checks run in order and the first flag equal to "1" wins. For example, with a token
        // stored, PWDIS "0" and FACEIS "1", the face screen opens. An empty token goes straight to
        // MainActivity.
        if (!(success_token = SharePreferencesUtils.getString(context, MainUtil.LOCAL_TOKEN, "")).isEmpty()) {
            if ("1".equals(SharePreferencesUtils.getString(context, MainUtil.PWDIS, ""))) {
                //进入指纹界面
                Intent intent = new Intent(context, FingerprintOpenActivity.class);
                startActivity(intent);
                finish();
            } else if ("1".equals(SharePreferencesUtils.getString(context, "FACEIS", ""))) {
                //进入人脸界面
                Intent intent = new Intent(context, FaceRecognitionActivity.class);
                startActivity(intent);
                finish();
            } else if ("1".equals(SharePreferencesUtils.getString(context, "PATTERNIS", ""))) {
                //得到本地保存
                if (MyUtil.MylocalSave(context)) {
                    //进入到图案密码
                    Intent intent = new Intent(context, CheckActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    // Only the MainActivity routes carry guagngao_url; the three unlock screens
                    // get no extras.
                    intent.putExtra("guagngao_url", guagngao_url);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("guagngao_url", guagngao_url);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("guagngao_url", guagngao_url);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Cancelling on back stops onFinish from navigating after the user has left this
            // screen.
            mc.cancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish cannot call loginMain after the activity is destroyed.
        mc.cancel();
    }

    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The label is updated before navigation because loginMain finishes this screen.
            binding.tvGg.setText("正在跳转");
            loginMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds left are rounded up. For example, 4999 ms left shows as "(5)".
            binding.tvGg.setText("跳过(" + (millisUntilFinished + 999) / 1000 + ")");
        }
    }
}
