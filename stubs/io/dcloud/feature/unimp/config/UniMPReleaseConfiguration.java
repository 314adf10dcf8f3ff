/* Stand-in for the mini-program engine SDK (not served by any registry): which wgt file to release. */
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
