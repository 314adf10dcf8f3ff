/* Stand-in for the mini-program engine SDK (not served by any registry): an opened mini program. */
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean sendUniMPEvent(String event, Object data);
}
