/*
 * Asks for the current gesture before it is turned off or replaced; the caller's intent extra
 * gestureFlg chooses what happens after a match. Messages from the gesture view go into showTv
 * instead of toasts. On a match, modes 1, 2 and 3 all set PATTERNIS to "0". Mode 1 also clears the
 * view's cache and returns RESULT_OK, while modes 2 and 3 open PatternActivity to draw a new
 * gesture.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.GestureBean;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.renbetec.rongtongzgf.databinding.PatternActivityBinding;

import java.util.List;

public class ColsePatternCheckActivity extends BaseActivity<PatternActivityBinding> implements ChaosGestureView.GestureCallBack {
    //手势验证取消/不使用手势密码,清空手势
    private Context context;
    /**
     * Stays -1 when the intent has no gestureFlg, and none of the callback's branches handle -1,
     * so a matched gesture then has no effect.
     */
    private int gestureFlg = -1;

    @Override
    protected PatternActivityBinding getViewBinding() {
        return PatternActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        context = this;
        ll_bar = getBinding().llBar;
        patternLockView111 = getBinding().patternLockView111;
        showTv = getBinding().showTv;
        MyUtil.setStatusBar(this, false, false);
        MyUtil.initState(ll_bar, this);
        defaultState(ColsePatternCheckActivity.this, "手势密码");
        showTv.setText("请输入原手势密码");
    }

    @Override
    protected void initData() {
        gestureFlg= getIntent().getIntExtra("gestureFlg", -1);
        patternLockView111.setGestureCallBack(this);
        patternLockView111.stateFlag = 100;//设置验证手势密码
        patternLockView111.setOnTextChangeListener(new ChaosGestureView.SetTextShow() {
            @Override
            public void onTextShow(String text) {
                showTv.setText(text);
            }
        });
    }


    @Override
    public void gestureVerifySuccessListener(int stateFlag, List<GestureBean> list, boolean matched) {
        if (matched) {
            // Mode 1 comes from PatternSetActivity's switch being turned off. That screen started
            // this one for a result with request code 2, so RESULT_OK makes it hide its extra rows
            // and store "0".
            if (gestureFlg == 1) {
                SharePreferencesUtils.save(context, "PATTERNIS", "0");
                patternLockView111.clearCache();
                ToastAlone.showToast(context, "清空手势密码成功");
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            } else if (gestureFlg == 2) {
                //状态改成0,然后清空手势密码，重新设置
                SharePreferencesUtils.save(context, "PATTERNIS", "0");
                ToastAlone.showToast(context, "验证手势密码成功,请重新设置");
                // PatternActivity is started without asking for a result, so its RESULT_OK is not
                // delivered. It writes PATTERNIS "1" itself, and PatternSetActivity picks that up
                // in onResume.
                startActivity(new Intent(context, PatternActivity.class));
                finish();
            } else if (gestureFlg == 3) {
                SharePreferencesUtils.save(context, "PATTERNIS", "0");
                ToastAlone.showToast(context, "验证手势密码成功,请重新设置");
                startActivity(new Intent(context, PatternActivity.class));
                finish();
            }
        }


    }

    /**
     * Assigned from the binding in initView, then used by initData and by the callback.
     */
    LinearLayout ll_bar;
    ChaosGestureView patternLockView111;
    TextView showTv;

}
