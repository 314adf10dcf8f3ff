/*
 * Inflates the dialog layout named by dialogStyleData and fills its RecyclerView with one row per
 * AimData, using the item layout from the same object. A click on the aim_tip_id_recycle_view view
 * dismisses the dialog. The optional Runnable runs after each dismissal.
 */
package com.example.unimpdemo.aim_tip.impl.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.unimpdemo.aim_tip.bean.AimData;
import com.renbetec.rongtongzgf.R;

import java.util.List;

//权限目的说明对话框：列出每个权限的名称和用途，确认后消失
public class PermissionsAimDescribeDialog extends DialogFragment {
    private final Activity activity;
    private final List<AimData> aims;
    private final DialogStyleData dialogStyleData;
    private Runnable onDismissLister;

    /**
     * The list is kept by reference, so changes made to it before rows bind show up in the dialog.
     */
    public PermissionsAimDescribeDialog(Activity activity, List<AimData> aims, DialogStyleData dialogStyleData) {
        this.activity = activity;
        this.aims = aims;
        this.dialogStyleData = dialogStyleData;
    }

    //对话框消失后要做的事
    public void setOnDismissLister(Runnable onDismissLister) {
        this.onDismissLister = onDismissLister;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog layout must contain views with ids dialog_rv and aim_tip_id_recycle_view, and
        // the item layout must hold both aim_tip_id_item ids; a missing one ends in a
        // NullPointerException.
        View view = inflater.inflate(dialogStyleData.getDialogLayoutId(), container, false);
        RecyclerView recyclerView = view.findViewById(R.id.dialog_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
                // rows look up their text views on every bind instead of caching them.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(dialogStyleData.getItemLayoutId(), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.aim_tip_id_item_title)).setText(aims.get(position).getName());
                ((TextView) holder.itemView.findViewById(R.id.aim_tip_id_item_content)).setText(aims.get(position).getDescription());
            }

            @Override
            public int getItemCount() {
                return aims.size();
            }
        });
        view.findViewById(R.id.aim_tip_id_recycle_view).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super.onDismiss, so the fragment's own dismiss handling comes first; nothing
        // extra happens when no listener was set.
        if (onDismissLister != null) {
            onDismissLister.run();
        }
    }
}
