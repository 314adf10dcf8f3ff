/*
 * Loads a JSON array of AimDescription entries from a raw resource once, at construction, and
 * answers permission lookups against that list. A lookup scans the entries in file order and
 * returns the first entry that lists the permission, or null when none does.
 */
package com.example.unimpdemo.aim_tip.impl.adatper;

import android.app.Activity;
import android.content.Context;

import com.example.unimpdemo.aim_tip.adapter.AimTipAdapter;
import com.example.unimpdemo.aim_tip.bean.AimData;
import com.example.unimpdemo.aim_tip.bean.AimDescription;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

//将文件作为数据源，这里选择的为raw的文件
public class RawAimTipAdapter implements AimTipAdapter {
    /**
     * Never null after construction; it is empty when the JSON parses to null.
     */
    List<AimDescription> aimDescriptionList;

    int rawId;

    public RawAimTipAdapter(Context context, int rawId) {
        this.rawId = rawId;

        // 加载raw中的文件
        InputStream in = context.getResources().openRawResource(rawId);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();// 字节输出流
        byte[] buffer = new byte[1024];

        try {
            int len;
            // read returns -1 at end of stream; after a read error, the bytes gathered so far are
            // still parsed below.
            while ((len = in.read(buffer)) >= 0) { // 读数据，所有内容都读到了输出流中
                outputStream.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        String json = outputStream.toString();
        aimDescriptionList = new Gson().fromJson(json, new TypeToken<List<AimDescription>>() {
        }.getType());
        // Gson yields null for empty input, so fall back to an empty list and lookups simply find
        // nothing.
        if (aimDescriptionList == null) aimDescriptionList = Collections.emptyList();
    }

    @Override
    public AimData getDescriptionForPermission(String permission, Activity activity) {
        AimData aimData = null;
        for (AimDescription aimDescription : aimDescriptionList) {
            aimData = aimDescription.getAimData(permission);
            if (aimData != null) break;
        }
        return aimData;
    }
}
