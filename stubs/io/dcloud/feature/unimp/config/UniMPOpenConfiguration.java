/* Stand-in for the mini-program engine SDK (not served by any registry): how a mini program is opened. */
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public Class<?> splashClass;
    public JSONObject extraData = new JSONObject();
}
