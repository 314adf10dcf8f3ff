/* Stand-in for the mini-program engine SDK (not served by any registry): the answer channel back to the mini program's JS. */
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
