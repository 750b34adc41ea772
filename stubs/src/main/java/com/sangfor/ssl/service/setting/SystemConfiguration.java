// Stand-in for the Sangfor SSL VPN SDK (not rebuilt): holds the session id SangforAuth creates at login.
package com.sangfor.ssl.service.setting;

public class SystemConfiguration {
    private static final SystemConfiguration INSTANCE = new SystemConfiguration();
    private String sessionId;

    public static SystemConfiguration getInstance() {
        return INSTANCE;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
