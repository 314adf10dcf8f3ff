package com.example.unimpdemo.util;

/**
 * The bundled mini program (assets apps/WGTName) and the backend's address.
 */
public class Configs {
    public static final String WGTId = "__UNI__0A1B2C3";
    public static final String WGTName = WGTId + ".wgt";

    /**
     * The backend's base URL, ending in "/". The setting backend.url (a system property) points the
     * app at another backend, such as the stand-in in stubs/ on this machine.
     */
    public static String getBaseUrl() {
        return System.getProperty("backend.url", "https://api.host.example/prod/app/");
    }
}
