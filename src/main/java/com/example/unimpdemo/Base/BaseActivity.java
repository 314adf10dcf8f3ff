/*
 * Base activity for screens built on view binding. onCreate inflates the subclass binding, sets it
 * as content, creates a loading dialog and registers the activity with AppManager, then calls
 * initView and initData in that order. Subclasses set up the shared title bar by calling one of
 * the defaultState overloads, which bind the title bar views, wire the back button and apply title
 * text, alignment, back-arrow visibility and colours. onDestroy hands the activity to AppManager
 * and drops the binding.
 */
package com.example.unimpdemo.Base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.example.unimpdemo.dialogMsg.LoadingDialogShow;
import com.renbetec.rongtongzgf.R;
import com.renbetec.rongtongzgf.databinding.TitleBarBinding;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {
    /**
     * Set to this in onCreate and overwritten by whichever activity a defaultState call passes in.
     */
    private Activity context;
    protected abstract void initData();

    protected abstract void initView();
    private VB binding;
    protected abstract VB getViewBinding();
    /**
     * Checked by onKeyDown; while it is false the back key is swallowed. Starts true.
     */
    private boolean allowDestroy = true;

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, and before initView so subclasses can
        // reach views through getBinding there.
        binding = getViewBinding();
        setContentView(binding.getRoot());
        context = this;
        // Created before initView and initData so showLoading and cancelLoading already work
        // inside them.
        loadingDialogShow = new LoadingDialogShow(context);
        AppManager.getAppManager().addActivity(this);
        initView();
        initData();
    }
    private LoadingDialogShow loadingDialogShow;

    public void showLoading() {
        if (loadingDialogShow != null) {
            loadingDialogShow.LogindShow();
        }
    }
    public void cancelLoading() {
        if (loadingDialogShow != null) {
            loadingDialogShow.LoginDimiss();
        }
    }


    //返回键
    private ImageView title_bar_goback;
    //title文字
    private TextView title_bar_titleName;
    //整个titlebar
    private LinearLayout title_bar_bgcolor;
    //右边功能按钮
    private ImageView title_bar_right;

    private void findView(){
        // The title bar the layout includes, if any; otherwise a detached one.
        View titleBar = findViewById(R.id.title_bar_layout);
        TitleBarBinding inflate = titleBar != null ? TitleBarBinding.bind(titleBar) : TitleBarBinding.inflate(getLayoutInflater());
        title_bar_goback = inflate.titleBarGoback;
        title_bar_titleName = inflate.titleBarTitleName;
        title_bar_bgcolor = inflate.titleBarBgcolor;
        title_bar_right = inflate.titleBarRight;

    }
    /**
     * First step of every defaultState overload. It binds the title bar and makes the back arrow
     * hide the soft keyboard, then finish the activity. Hiding uses the decor view's window token,
     * so it works whichever view holds focus.
     */
    private void defaultInit(Activity context){
        this.context = context;
        findView();
        //返回按钮
        title_bar_goback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                finish();
            }
        });
    }
    /**
     * Preset theme: true gives a title_balck background, white text and a white arrow; false gives
     * a white background, text333 text and a black arrow. INVISIBLE rather than GONE keeps the
     * arrow's space, so a left-aligned title does not shift.
     */
    public void defaultState(Activity context, String title, boolean is_titleGravity_center, boolean is_titleGravity_goback, boolean which_title_color_state){
        defaultInit(context);
        title_bar_titleName.setText(title);
        //是否文字居中
        if(is_titleGravity_center){
            title_bar_titleName.setGravity(Gravity.CENTER);
        }else{
            title_bar_titleName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        //是否显示返回箭头
        if(is_titleGravity_goback){
            title_bar_goback.setVisibility(View.VISIBLE);
        }else{
            title_bar_goback.setVisibility(View.INVISIBLE);
        }
        //背景色
        if(which_title_color_state){//黑白样式
            title_bar_bgcolor.setBackgroundColor(getResources().getColor(R.color.title_balck));
            title_bar_titleName.setTextColor(getResources().getColor(R.color.white));
            title_bar_goback.setImageResource(R.mipmap.white_goback);
        }else{
            title_bar_bgcolor.setBackgroundColor(getResources().getColor(R.color.white));
            title_bar_titleName.setTextColor(getResources().getColor(R.color.text333));
            title_bar_goback.setImageResource(R.mipmap.black_goback);
        }

    }
    /**
     * Inverts each RGB channel and keeps alpha. For example, 0xFF102030 becomes 0xFFEFDFCF (red
     * 0x10 = 16 becomes 255 − 16 = 239 = 0xEF, and likewise for green and blue).
     */
    public int invertColor(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        int alpha = Color.alpha(color);
        int invertedColor = Color.argb(alpha, 255 - r, 255 - g, 255 - b);

        return invertedColor;
    }

    /**
     * Same as the five-argument overload, but with caller-supplied colour ints (resolved colours,
     * not resource ids). The boolean now only chooses the white or black arrow image.
     */
    public void defaultState(Activity context, String title, boolean is_titleGravity_center, boolean is_titleGravity_goback, boolean which_title_color_state,int title_bgcolor,int title_textcolor){
        defaultInit(context);
        title_bar_titleName.setText(title);
        //是否文字居中
        if(is_titleGravity_center){
            title_bar_titleName.setGravity(Gravity.CENTER);
        }else{
            title_bar_titleName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        //是否显示返回箭头
        if(is_titleGravity_goback){
            title_bar_goback.setVisibility(View.VISIBLE);
        }else{
            title_bar_goback.setVisibility(View.INVISIBLE);
        }
        //背景色
        title_bar_bgcolor.setBackgroundColor(title_bgcolor);
        title_bar_titleName.setTextColor(title_textcolor);
        //返回图标变化
        if(which_title_color_state){//白色
            title_bar_goback.setImageResource(R.mipmap.white_goback);
        }else{//黑色
            title_bar_goback.setImageResource(R.mipmap.black_goback);
        }
    }

    /**
     * Instead of swapping arrow images, tints the arrow with the title text colour, so the arrow
     * always matches the text.
     */
    public void defaultState2(Activity context, String title, boolean is_titleGravity_center, boolean is_titleGravity_goback,int title_bgcolor,int title_textcolor){
        defaultInit(context);
        title_bar_titleName.setText(title);
        //是否文字居中
        if(is_titleGravity_center){
            title_bar_titleName.setGravity(Gravity.CENTER);
        }else{
            title_bar_titleName.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        //是否显示返回箭头
        if(is_titleGravity_goback){
            title_bar_goback.setVisibility(View.VISIBLE);
        }else{
            title_bar_goback.setVisibility(View.INVISIBLE);
        }
        //背景色
        title_bar_bgcolor.setBackgroundColor(title_bgcolor);
        title_bar_titleName.setTextColor(title_textcolor);
        //返回图标着色
        title_bar_goback.setColorFilter(title_textcolor);
    }

    /**
     * Only binds the title bar and sets the text; alignment, arrow visibility and colours stay as
     * the layout defines them.
     */
    public void defaultState(Activity context, String title){
        defaultInit(context);
        title_bar_titleName.setText(title);

    }

    /**
     * Precondition: a defaultState overload has run, because the title view field is filled there
     * and is null before.
     */
    public void BasesetTitle(String title){
        title_bar_titleName.setText(title);
    }

    //不允许销毁时拦截返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) ) {
            if (!allowDestroy) {
                // Returning false without calling super leaves the back press unhandled here, so
                // it does not finish the activity.
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Cleared after super.onDestroy, so getBinding returns null once the activity is
        // destroyed.
        binding = null;
    }

    protected VB getBinding() {
        return binding;
    }

}
