/*
 * Stand-in for the mini-program engine's screen: a plain page that shows the host's splash view while
 * it opens, removes it through onCloseSplash once the page is up, and shows the released app's id,
 * name, version and the extraData it was opened with.
 */
package io.dcloud.feature.unimp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.json.JSONObject;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class DCUniMPActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appid = getIntent().getStringExtra("appid");
        JSONObject manifest = DCUniMPSDK.manifest(appid);
        String name = manifest == null ? "" : manifest.optString("name");
        JSONObject version = manifest == null ? new JSONObject() : manifest.optJSONObject("version");
        FrameLayout root = new FrameLayout(this);
        TextView page = new TextView(this);
        page.setText("mini program " + appid + "\nname: " + name
                + "\nversion: " + version.optString("name") + " (" + version.optString("code") + ")"
                + "\nextraData: " + getIntent().getStringExtra("extraData"));
        root.addView(page);
        setContentView(root);
        String splashClass = getIntent().getStringExtra("splashClass");
        if (splashClass != null) {
            try {
                IDCUniMPAppSplashView splash = (IDCUniMPAppSplashView) Class.forName(splashClass).getDeclaredConstructor().newInstance();
                root.addView(splash.getSplashView(this, appid, name, ""));
                // the page is up once its first frame is laid out: the engine closes the splash then
                root.post(() -> splash.onCloseSplash(root));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
