/*
 * Lets the user turn the gesture lock on or off and set it again, keeping the switch pwdSb and the
 * two rows cashRl and telRl in step with the PATTERNIS preference. The switch starts
 * PatternActivity with request 1 to turn the lock on, or ColsePatternCheckActivity with gestureFlg
 * 1 and request 2 to turn it off. The rows start ColsePatternCheckActivity with gestureFlg 2 or 3
 * and ask for no result. onActivityResult applies returned results, and onResume re-reads the
 * preference each time the screen comes back.
 */
package com.example.unimpdemo.Ysactivity.Gesture;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.unimpdemo.Base.RightSlideClosure.BaseSwipeBackActivity;
import com.example.unimpdemo.util.MyUtil;
import com.example.unimpdemo.util.SharePreferencesUtils;
import com.renbetec.rongtongzgf.databinding.SetPatternActivityBinding;

public class PatternSetActivity extends BaseSwipeBackActivity<SetPatternActivityBinding> {

    ImageView arrow2, arrow3;
    CheckBox pwdSb;
    RelativeLayout pwdRl, cashRl, telRl;
    LinearLayout ll_bar;
    private Context context;
    TextView showTv;
    private String pattern = "";

    @Override
    protected SetPatternActivityBinding getViewBinding() {
        return SetPatternActivityBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initView() {
        SetPatternActivityBinding binding = getBinding();
        arrow2 = binding.arrow2;
        arrow3 = binding.arrow3;
        pwdSb = binding.pwdSb;
        pwdRl = binding.pwdRl;
        cashRl = binding.cashRl;
        telRl = binding.telRl;
        ll_bar = binding.llBar;
        showTv = binding.showTv;
        defaultState(PatternSetActivity.this, "手势密码", true, true, false);
        context = this;
        MyUtil.setStatusBar(this, false, false);
        MyUtil.initState(ll_bar, this);
        showTv.setText("重置手势密码");
        // Listeners are attached only after pwdSb, cashRl and telRl have been read from the
        // binding, since the listeners use them.
        setListener();

    }

    private void setListener() {
        pwdSb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox flips its checked state before onClick runs, so unchecked here means
                // the user just switched it off. For example, tapping a switch that is on gives
                // isChecked() false and starts verification with gestureFlg 1.
                if (!pwdSb.isChecked()) {
                    Intent intent = new Intent(context, ColsePatternCheckActivity.class);
                    intent.putExtra("gestureFlg",1);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(context, PatternActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Started without asking for a result, so whatever ColsePatternCheckActivity saves shows
        // up here only through onResume.
        cashRl.setOnClickListener(view -> {
            Intent intent = new Intent(context, ColsePatternCheckActivity.class);
            intent.putExtra("gestureFlg", 2);
            startActivity(intent);
        });
        telRl.setOnClickListener(view -> {
            Intent intent = new Intent(context, ColsePatternCheckActivity.class);
            intent.putExtra("gestureFlg", 3);
            startActivity(intent);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child leaves the switch in its flipped state at this point; onResume, which
        // Android runs after onActivityResult, resets it from PATTERNIS.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//设置成功
                pwdSb.setChecked(true);
                cashRl.setVisibility(View.VISIBLE);
                telRl.setVisibility(View.VISIBLE);
                SharePreferencesUtils.save(context, "PATTERNIS", "1");
            } else {
                cashRl.setVisibility(View.GONE);
                telRl.setVisibility(View.GONE);
                SharePreferencesUtils.save(context, "PATTERNIS", "0");
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The default "" and any value other than "1" both mean off, so with nothing stored the
        // switch shows off and both rows are hidden.
        if ("1".equals(SharePreferencesUtils.getString(context, "PATTERNIS", ""))) {
            pwdSb.setChecked(true);
            cashRl.setVisibility(View.VISIBLE);
            telRl.setVisibility(View.VISIBLE);
        } else {
            pwdSb.setChecked(false);
            cashRl.setVisibility(View.GONE);
            telRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

}
