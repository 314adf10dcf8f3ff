/*
 * Decides which screen follows app launch. initView reads the saved token and clears the isCloseUp
 * flag. initData then either shows the first-run privacy dialog or asks the GuangGao_P presenter
 * for a boot banner. A banner opens GuangGaoActivity at once, while no banner or a failed request
 * goes to loginMain, which picks the next activity from stored flags. Every other route writes its
 * target into intentHelp and posts message 1001 to handler2, which after one second starts that
 * intent and finishes this activity, so intentHelp must be set before the message is sent.
 */
package com.example.unimpdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.GuangGaoBean;
import com.example.unimpdemo.Ysactivity.FaceRecognitionActivity;
import com.example.unimpdemo.Ysactivity.FingerprintOpenActivity;
import com.example.unimpdemo.Ysactivity.Gesture.CheckActivity;
import com.example.unimpdemo.Ysactivity.GuangGaoActivity;
import com.example.unimpdemo.dialogMsg.FirstOpenDialog;
import com.example.unimpdemo.moduleMsg.GuangGao_M;
import com.example.unimpdemo.presenterMsg.GuangGao_P;
import com.example.unimpdemo.util.MainUtil;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.example.unimpdemo.webview.BannerWebViewActivity;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.ActivityAppStartBinding;

public class AppStart extends BaseActivity<ActivityAppStartBinding> {
    private Activity activity;
    private Context context;
    private GuangGao_P guangGao_p;
    private FirstOpenDialog firstOpenDialog;
    String success_token = "";
    private String pwd = "";
    /**
     * Holds the target of the delayed launch; each route sets its class just before posting to
     * handler2, and handler2 reads it only when the message is handled.
     */
    Intent intentHelp = new Intent();
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected ActivityAppStartBinding getViewBinding() {
        return ActivityAppStartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        context = this;
        activity = this;
        // loginMain reads the token again before using it, so this early value is not what decides
        // the route.
        success_token = SharePreferencesUtils.getString(AppStart.this,MainUtil.LOCAL_TOKEN,"");
        MyUtil.setStatusBar(activity,false,true);
        reductionState();
    }

    @Override
    protected void initData() {
        guangGao_p = new GuangGao_P(context,new GuangGao_M.GuangGaoView() {
            @Override
            public void BootAnimation_ok(GuangGaoBean guangGaoBean) {
                // A null banner is treated the same as a failed request and goes on to the unlock
                // routing; with a banner, that screen takes over and this one closes at once,
                // without the one-second delay.
                if (guangGaoBean.getData().getBanner()!=null){
                    Intent intent = new Intent(context, GuangGaoActivity.class);
                    intent.putExtra("DataBean",guangGaoBean.getData().getBanner());

                    startActivity(intent);
                    finish();
                } else {
                    loginMain();
                }
            }

            @Override
            public void BootAnimation_error(String message) {
                loginMain();
            }
        });
        // The cancel button stores false for this key, so declining brings the dialog back on the
        // next launch, and the boot banner is requested only after the user has confirmed on an
        // earlier launch.
        if (!SharePreferencesUtils.getBoolean(context,"first_open")){//用于判断是否是第一次打开软件
            firstOpenDialog = new FirstOpenDialog(context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    // The two text links open the web view over the dialog, which stays shown so
                    // the user can still confirm or cancel.
                    if (id == R.id.yinsizhengce_text) {
                        Intent intent = new Intent(context, BannerWebViewActivity.class);
                        intent.putExtra("url", "https://admin.host.example/prod/app/page/privacy");
                        startActivity(intent);
                    } else if (id == R.id.tiaokuan_text) {
                        Intent intent = new Intent(context, BannerWebViewActivity.class);
                        intent.putExtra("url", "https://admin.host.example/prod/app/page/reg_protocol");
                        startActivity(intent);
                    } else if (id == R.id.tv_confirm) {
                        // Confirming records both flags and always goes to MainActivity after the
                        // delay, skipping the banner and the fingerprint, face and pattern checks
                        // for this launch.
                        SharePreferencesUtils.save(context,"first_open",true);
                        SharePreferencesUtils.save(context,"SubmitPolicyGrant",true);
                        firstOpenDialog.dissmis();
                        intentHelp.setClass(context,MainActivity.class);
                        handler2.sendEmptyMessageDelayed(1001,1000);

                    } else if (id == R.id.tv_cancle) {
                        SharePreferencesUtils.save(context,"first_open",false);
                        firstOpenDialog.dissmis();
                        finish();
                    }
                }
            });
            firstOpenDialog.Create();
            SharePreferencesUtils.save(context,"iskejian",false);
        } else {

            guangGao_p.BootAnimation();


        }
    }

    private void reductionState(){//恢复状态
        SharePreferencesUtils.save(context,"isCloseUp",false);
    }



    /**
     * Checks run in a fixed order: with no token, it goes straight to MainActivity; with a token,
     * PWDIS equal to "1" wins over FACEIS, which wins over PATTERNIS. Example: PWDIS "0", FACEIS
     * "1" and PATTERNIS "1" opens FaceRecognitionActivity. The pattern screen is used only when
     * MyUtil.MylocalSave also returns true, otherwise MainActivity.
     */
    private void loginMain(){
        success_token= SharePreferencesUtils.getString(context,MainUtil.LOCAL_TOKEN,"");

        if(!success_token.equals("")){
            if ("1".equals(SharePreferencesUtils.getString(context,MainUtil.PWDIS,""))){
                intentHelp.setClass(context,FingerprintOpenActivity.class);
                handler2.sendEmptyMessageDelayed(1001,1000);
            }else {
                if ("1".equals(SharePreferencesUtils.getString(context,"FACEIS",""))){
                    intentHelp.setClass(context,FaceRecognitionActivity.class);
                    handler2.sendEmptyMessageDelayed(1001,1000);
                }else {
                    if ("1".equals(SharePreferencesUtils.getString(context,"PATTERNIS",""))){
                        if (MyUtil.MylocalSave(context)){
                            intentHelp.setClass(context,CheckActivity.class);
                            handler2.sendEmptyMessageDelayed(1001,1000);
                        }else {
                            intentHelp.setClass(context,MainActivity.class);
                            handler2.sendEmptyMessageDelayed(1001,1000);
                        }
                    }else {
                        intentHelp.setClass(context,MainActivity.class);
                        handler2.sendEmptyMessageDelayed(1001,1000);
                    }
                }
            }
        }else {
            intentHelp.setClass(context,MainActivity.class);
            handler2.sendEmptyMessageDelayed(1001,1000);
        }
    }


    /**
     * Built with no looper argument, so it runs on the thread that constructs the activity. It
     * ignores msg.what: any message starts whatever intentHelp holds when it is handled, then
     * closes this screen.
     */
    Handler handler2 = new Handler(){

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            startActivity(intentHelp);
            AppStart.this.finish();

        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        // Zero for both animations turns off the transition shown when this screen is left.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A launch left during the delay opens no next screen.
        handler2.removeCallbacksAndMessages(null);
    }
}
