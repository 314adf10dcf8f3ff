/* Stand-in for the share/privacy SDK (not served by any registry): keeps the user's privacy answer. */
package com.mob;

public class MobSDK {
    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** The answer submitted last, or null before any. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
