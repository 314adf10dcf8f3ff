/*
 * Base fragment offering a lazily created loading dialog and a title bar setup helper. showLoading
 * builds the dialog from the fragment's context on first use and reuses it afterwards;
 * cancelLoading dismisses it if it exists. FdefaultState looks up the title bar views inside the
 * view it is given and applies title text, alignment, back-arrow visibility and a two-colour
 * theme.
 */
package com.example.unimpdemo.Base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.unimpdemo.dialogMsg.LoadingDialogShow;
import com.renbetec.rongtongzgf.R;

public abstract class BaseFragment extends Fragment {
    private LoadingDialogShow loadingDialogShow;

    /**
     * Needs the fragment to be attached, since the first call builds the dialog from getContext();
     * later calls reuse that dialog.
     */
    public void showLoading(){
        if (loadingDialogShow==null){
            loadingDialogShow=new LoadingDialogShow(getContext());
            loadingDialogShow.LogindShow();
        }else{
            loadingDialogShow.LogindShow();
        }
    }
    /**
     * Does nothing if showLoading was never called.
     */
    public void cancelLoading(){
        if (loadingDialogShow!=null){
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
    private Context context;

    private void findView(View view){
        title_bar_goback = view.findViewById(R.id.title_bar_goback);
        title_bar_titleName = view.findViewById(R.id.title_bar_titleName);
        title_bar_bgcolor = view.findViewById(R.id.title_bar_bgcolor);
        title_bar_right = view.findViewById(R.id.title_bar_right);
    }
    /**
     * The passed view must contain the title bar ids, usually the fragment's root view. True gives
     * a bgColor1 background with white text, false a white background with title_balck text.
     * Unlike the activity version, the arrow image is left unchanged.
     */
    public void FdefaultState(View view, String title, boolean is_titleGravity_center, boolean is_titleGravity_goback, boolean which_title_color_state){
        findView(view);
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
        if(which_title_color_state){
            title_bar_bgcolor.setBackgroundColor(getResources().getColor(R.color.bgColor1));
            title_bar_titleName.setTextColor(getResources().getColor(R.color.white));
        }else{
            title_bar_bgcolor.setBackgroundColor(getResources().getColor(R.color.white));
            title_bar_titleName.setTextColor(getResources().getColor(R.color.title_balck));
        }

    }

}
