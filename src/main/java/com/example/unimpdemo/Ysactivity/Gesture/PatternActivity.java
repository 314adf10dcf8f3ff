/*
 * Records a new gesture. initData clears the gesture view's cache, routes the view's messages into
 * show_tv and registers this activity as the callback. When the view reports stateFlag 100, the
 * gesture counts as set: PATTERNIS becomes "1" and the screen finishes with RESULT_OK.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.unimpdemo.Base.BaseActivity;
import com.example.unimpdemo.Bean.GestureBean;
import com.example.unimpdemo.util.MyToast.ToastAlone;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.renbetec.rongtongzgf.databinding.PatternActivityBinding;

import java.util.List;

public class PatternActivity extends BaseActivity<PatternActivityBinding> implements ChaosGestureView.GestureCallBack {
    //设置手势密码
    private Context context;
    private String patternStr = "";

    @Override
    protected PatternActivityBinding getViewBinding() {
        return PatternActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        ll_bar = getBinding().llBar;
        pattern_lock_view111 = getBinding().patternLockView111;
        show_tv = getBinding().showTv;
        MyUtil.setStatusBar(this, false, false);
        MyUtil.initState(ll_bar, this);
        defaultState(PatternActivity.this, "设置手势密码");
        context = this;
    }

    @Override
    protected void initData() {
        pattern_lock_view111.setGestureCallBack(this);//手势回调
        // Cleared before the user draws, so the new setup starts from an empty cache.
        pattern_lock_view111.clearCache();//清空手势密码
        pattern_lock_view111.setOnTextChangeListener(new ChaosGestureView.SetTextShow() {
            @Override
            public void onTextShow(String text) {
                show_tv.setText(text);
            }
        });
    }

    @Override
    public void gestureVerifySuccessListener(int stateFlag, List<GestureBean> list, boolean matched) {
        // The matched flag and the list are not read here; only stateFlag decides, so any other
        // value leaves the screen open.
        if (stateFlag == 100) {
            SharePreferencesUtils.save(context, "PATTERNIS", "1");
            ToastAlone.showToast(context, "设置成功");
            // setResult comes before finish so the result reaches a caller that started this
            // screen for one. PatternSetActivity uses request code 1 and turns its switch on.
            setResult(Activity.RESULT_OK, getIntent());
            finish();
        }
    }

    LinearLayout ll_bar;
    ChaosGestureView pattern_lock_view111;
    TextView show_tv;
}
