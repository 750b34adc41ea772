// Stand-in for the Sangfor SSL VPN SDK (not rebuilt): the callbacks LasVpnActivity implements.
package com.sangfor.ssl;

public interface IVpnDelegate {
    void vpnCallback(int vpnResult, int authType);

    void vpnRndCodeCallback(byte[] data);

    void reloginCallback(int status, int result);
}
