/*
 * Carries the layout resource ids for the purpose dialog and for its list rows, substituting
 * built-in layouts wherever USE_DEFAULT_STYLE is passed.
 */
package com.example.unimpdemo.aim_tip.impl.view;

import com.renbetec.rongtongzgf.R;

//弹出的dialog UI数据
public class DialogStyleData {
    //不指定layout时，使用这个默认的dialog UI
    public final static int USE_DEFAULT_STYLE = -1;

    private int dialogLayoutId; //dialog的布局 id
    private final int itemLayoutId;//item的布局id

    public DialogStyleData() {
        this(USE_DEFAULT_STYLE, USE_DEFAULT_STYLE);
    }

    //构造函数，传入两个的布局id，如果指定 USE_DEFAULT_STYLE 则赋予默认的layout
    public DialogStyleData(int dialogLayoutId, int itemLayoutId) {
        //判断使用默认layout还是自定义的
        dialogLayoutId = dialogLayoutId == USE_DEFAULT_STYLE ? R.layout.permission_aim_dialog : dialogLayoutId;

        itemLayoutId = itemLayoutId == USE_DEFAULT_STYLE ? R.layout.permission_aim_dialog_item : itemLayoutId;
        // The parameters are rewritten before the fields are set, so for example
        // (USE_DEFAULT_STYLE, customId) uses the default dialog layout and keeps customId for the
        // rows.
        this.dialogLayoutId = dialogLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public int getDialogLayoutId() {
        return dialogLayoutId;
    }

    public int getItemLayoutId() {
        return itemLayoutId;
    }

}
