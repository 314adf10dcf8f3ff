/*
 * Shows a non-cancelable dialog explaining why a batch of permissions is requested, then hands
 * control back through ShowAction. Each permission name is looked up through the AimTipAdapter,
 * null answers are dropped and the rest keep the request order. If the host is not a
 * FragmentActivity, or no permission has a description, the callback runs at once instead. When
 * the dialog does appear, the callback runs on its dismiss, so the caller's next step waits for
 * the user.
 */
package com.example.unimpdemo.aim_tip.impl;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.example.unimpdemo.aim_tip.adapter.AimTipAdapter;
import com.example.unimpdemo.aim_tip.bean.AimData;
import com.example.unimpdemo.aim_tip.dialog.AimTipShowController;
import com.example.unimpdemo.aim_tip.dialog.ShowAction;
import com.example.unimpdemo.aim_tip.impl.view.DialogStyleData;
import com.example.unimpdemo.aim_tip.impl.view.PermissionsAimDescribeDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TRSTipShowController implements AimTipShowController {

    AimTipAdapter adapter; //权限目的说明适配器，用于获取指定权限的目的说明
    DialogStyleData dialogStyleData; //dialog UI数据

    public TRSTipShowController(AimTipAdapter adapter) {
        this(adapter, new DialogStyleData()); //使用默认的dialog UI
    }

    public TRSTipShowController(AimTipAdapter adapter, DialogStyleData dialogStyleData) {
        this.adapter = adapter;
        this.dialogStyleData = dialogStyleData;
    }

    @Override
    public void showTipDialog(Activity activity, String[] permissions, int requestCode, ShowAction showAction) {
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
        if (fragmentActivity == null) {//是fragmentActivity子类才能弹dialogFragment
            showAction.onShowComplete();//直接走继续弹的动作
            return;
        }

        List<AimData> aims = getAims(activity, permissions);//将权限转化为要弹出的说明
        if (aims.isEmpty()) {//空的就继续
            showAction.onShowComplete();
        } else {
            PermissionsAimDescribeDialog dialog = new PermissionsAimDescribeDialog(activity, aims, dialogStyleData);
            // Back presses and outside taps won't close it, so the flow resumes only when the
            // dialog dismisses itself.
            dialog.setCancelable(false);
            dialog.setOnDismissLister(showAction::onShowComplete);//注册对话框消失后的接口
            dialog.show(fragmentActivity.getSupportFragmentManager(), "top");
        }
    }

    //用权限名获取说明，用linked去重
    private List<AimData> getAims(Activity activity, String[] permissions) {
        // Insertion follows the permissions array, and repeated results collapse according to
        // AimData's equals and hashCode.
        Set<AimData> descriptions = new LinkedHashSet<>();//去重并保持顺序
        for (int i = 0; i < permissions.length; i++) {
            AimData des = adapter.getDescriptionForPermission(permissions[i], activity);
            if (des != null) descriptions.add(des);
        }
        return new ArrayList<>(descriptions);
    }
}
