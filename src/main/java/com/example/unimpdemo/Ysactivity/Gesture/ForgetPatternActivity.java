/*
 * Shows the screen for changing the gesture password. It inflates its layout through the binding,
 * applies the status bar styling and the header with its title, and keeps references to the top
 * bar and the real-name input field.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.unimpdemo.Base.RightSlideClosure.BaseSwipeBackActivity;
import com.example.unimpdemo.util.MyUtil;
import com.renbetec.rongtongzgf.databinding.ForgetPatternPassActivityBinding;

public class ForgetPatternActivity extends BaseSwipeBackActivity<ForgetPatternPassActivityBinding> {

    private Context context;

    LinearLayout ll_bar;
    EditText realNameEt;
    private String surepass = "";

    @Override
    protected ForgetPatternPassActivityBinding getViewBinding() {
        return ForgetPatternPassActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        context =this;
        ll_bar = getBinding().llBar;
        realNameEt = getBinding().realNameEt;
        MyUtil.setStatusBar(this, false, false);
        // ll_bar is taken from the binding just above, because initState receives it here.
        MyUtil.initState(ll_bar, this);
        defaultState(ForgetPatternActivity.this, "修改手势密码", true, true, false);
    }

    @Override
    protected void initData() {

    }

}
