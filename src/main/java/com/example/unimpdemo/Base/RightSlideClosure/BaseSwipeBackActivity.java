/*
 * Adds edge swipe-to-close to BaseActivity screens. The SwipeBackLayout is created in onCreate
 * after the base class has set the content view and run initView and initData. It is attached in
 * onPostCreate, which follows onCreate, so the field is set by then.
 */
package com.example.unimpdemo.Base.RightSlideClosure;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.example.unimpdemo.Base.BaseActivity;
import com.renbetec.rongtongzgf.R;

public abstract class BaseSwipeBackActivity<VB extends ViewBinding>  extends BaseActivity<VB> {

    private SwipeBackLayout mSwipeBackLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mSwipeBackLayout = new SwipeBackLayout(this);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this, 1);
        // The swipe edge is a sixth of the screen width; for example, 1080 px gives 180 px.
        mSwipeBackLayout.setEdgeSize(getResources().getDisplayMetrics().widthPixels / 6);
    }

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Applies the slide_left_in / slide_right_out animation pair to the transition that
        // follows the pause.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }


}
