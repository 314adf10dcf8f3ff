/*
 * Stand-in for the mini-program engine SDK's entry point (the engine is a host program and no registry
 * serves it). It keeps only what the app calls: releasing a wgt (a zip holding manifest.json and the
 * pages) into a run folder per app id, telling whether a released copy is there, opening it on the
 * plain screen DCUniMPActivity, the event channel between the mini program and the host, and the
 * released app's version. fireEvent is the mini-program side: it raises an event to the host's callback.
 */
package io.dcloud.feature.sdk;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPActivity;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    private static DCUniMPSDK instance;
    private IOnUniMPEventCallBack eventCallBack;
    /** Events the host sent to the mini programs through IUniMP.sendUniMPEvent, "event: data". */
    public final List<String> receivedEvents = new ArrayList<>();

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    private static Context context() {
        return ActivityThread.currentApplication();
    }

    /** The folder a released mini program runs from. */
    public static File runPath(String appid) {
        return new File(context().getFilesDir(), "unimp/" + appid);
    }

    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        File wgt = configuration.wgtPath == null ? null : new File(configuration.wgtPath);
        if (wgt == null || !wgt.isFile()) {
            callBack.onCallBack(-1, "wgt file not found: " + configuration.wgtPath);
            return;
        }
        File dir = runPath(appid);
        try (ZipFile zip = new ZipFile(wgt)) {
            if (zip.getEntry("manifest.json") == null) {
                callBack.onCallBack(-2, "not a wgt, no manifest.json: " + wgt);
                return;
            }
            deleteAll(dir);
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside the run folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); FileOutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        } catch (IOException e) {
            deleteAll(dir);
            callBack.onCallBack(-3, "release failed: " + e.getMessage());
            return;
        }
        callBack.onCallBack(1, dir.getPath());
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    public boolean isExistsApp(String appid) {
        return new File(runPath(appid), "manifest.json").isFile();
    }

    /** The released app's manifest.json, or null when none is released. */
    public static JSONObject manifest(String appid) {
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(runPath(appid), "manifest.json").toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** {"name": version name, "code": version code} of the released app, or null. */
    public JSONObject getAppVersionInfo(String appid) {
        JSONObject manifest = manifest(appid);
        return manifest == null ? null : manifest.optJSONObject("version");
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!isExistsApp(appid)) {
            throw new Exception("mini program " + appid + " is not released");
        }
        Intent intent = new Intent(context, DCUniMPActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appid", appid);
        intent.putExtra("extraData", configuration.extraData.toString());
        if (configuration.splashClass != null) {
            intent.putExtra("splashClass", configuration.splashClass.getName());
        }
        context.startActivity(intent);
        return (event, data) -> {
            receivedEvents.add(event + ": " + data);
            return true;
        };
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void startActivityForUniMPTask(String appid, Intent intent) {
        context().startActivity(intent);
    }

    /** The mini-program side: raises an event to the host with data as a map whose text is its JSON. */
    public void fireEvent(String appid, String event, JSONObject data, DCUniMPJSCallback callback) {
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(appid, event, new EventData(data), callback);
        }
    }

    /** Event data as the engine hands it over: a Map whose toString() is its JSON text. */
    public static class EventData extends LinkedHashMap<String, Object> {
        public EventData(JSONObject json) {
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.opt(key);
                put(key, convert(value));
            }
        }

        /** Nested objects become maps and arrays lists, as the engine hands them over. */
        private static Object convert(Object value) {
            if (value instanceof JSONObject) {
                return new EventData((JSONObject) value);
            }
            if (value instanceof org.json.JSONArray) {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < ((org.json.JSONArray) value).length(); i++) {
                    list.add(convert(((org.json.JSONArray) value).opt(i)));
                }
                return list;
            }
            return value;
        }

        @Override
        public String toString() {
            return new JSONObject(this).toString();
        }
    }
}
