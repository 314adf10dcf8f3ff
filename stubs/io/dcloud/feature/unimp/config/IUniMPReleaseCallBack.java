/* Stand-in for the mini-program engine SDK (not served by any registry): result of releasing a wgt (1 = released). */
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object pArgs);
}
