/* Stand-in for the push SDK's client (not served by any registry): keeps the client's alias and tags. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static PushManager instance;
    private String alias;
    private Tag[] tags = new Tag[0];

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        this.alias = alias;
        return true;
    }

    public int setTag(Context context, Tag[] tags, String sn) {
        this.tags = tags;
        return 0;
    }

    public String getAlias() {
        return alias;
    }

    public Tag[] getTags() {
        return tags;
    }
}
