/*
 * Gates entry to MainActivity behind the stored gesture. initView caches the activity, context and
 * binding, and initData then wires up the gesture view's callbacks. A matching gesture or a tap on
 * the forget link leads to MainActivity. Text that the gesture view reports through its listener
 * is shown as toasts, and the view calls gestureVerifySuccessListener once a drawn gesture has
 * been judged.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.GestureBean;
import com.example.unimpdemo.MainActivity;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.renbetec.rongtongzgf.databinding.CheckPatternActivityBinding;

import java.util.List;

public class CheckActivity extends BaseActivity<CheckPatternActivityBinding> implements ChaosGestureView.GestureCallBack {

    private CheckPatternActivityBinding binding;
    private Activity activity;
    private Context context;
    private String patternStr = "", username = "",pwd="";
    private int error_count = 0;

    @Override
    protected CheckPatternActivityBinding getViewBinding() {
        return CheckPatternActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyUtil.setStatusBar(this, false, true);
        activity = this;
        context = this;
        // initData reads binding, so this assignment has to happen before initData runs.
        binding = getBinding();
    }

    @Override
    protected void initData() {
        binding.patternLockView.setGestureCallBack(this);//手势回调
        // The value 100 is the same one ColsePatternCheckActivity sets to verify the saved
        // gesture, and the one PatternActivity's callback checks for.
        binding.patternLockView.stateFlag = 100;
        binding.patternLockView.setOnTextChangeListener(new ChaosGestureView.SetTextShow() {
            @Override
            public void onTextShow(String text) {
                ToastAlone.showToast(context,text);
            }
        });
        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The forget path calls MyUtil.Deleteinformation before opening MainActivity, and
                // finish removes this screen so back does not return to the check.
                MyUtil.Deleteinformation(context);
                //忘记手势密码,直接到登录页面进行登陆操作
                Intent intent=new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void gestureVerifySuccessListener(int stateFlag, List<GestureBean> list, boolean isMatched) {
        // Nothing happens here on a mismatch, so the user stays on this screen and can draw again.
        if (isMatched) {
            //手势验证通过，跳转到主界面
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
