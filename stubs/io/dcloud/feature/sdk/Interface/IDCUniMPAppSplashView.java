/* Stand-in for the mini-program engine SDK (not served by any registry): the splash view the host hands the engine. */
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String appName, String delegate);

    void onCloseSplash(ViewGroup parentView);
}
