/*
 * Builds endpoint URLs by appending a path to a base chosen by an environment number: 1 selects a
 * LAN base over plain http, 2 selects a beta host in buildUrl only, and any other value selects
 * the production host. The path is appended unchanged, and every base ends with a slash.
 */
package jd.wjlogin_sdk.util.net;

/**
 * Utility that constructs endpoint URLs for the WJLogin SDK based on
 * the current environment (production, beta, or LAN).
 */
public final class UrlBuilder {

    private static String getLanBaseUrl() {
        // The base already ends with a slash, so paths passed in should not start with one.
        return "http://" + "192" + ".168" + ".144" + ".121" + "/";
    }

    public static String buildUrl(String path, int environment) {
        StringBuilder sb;
        if (environment == 1) {
            sb = new StringBuilder();
            sb.append(getLanBaseUrl());
        } else if (environment == 2) {
            sb = new StringBuilder("https://beta-auth.service.example/");
        } else {
            sb = new StringBuilder("https://auth.service.example/");
        }
        sb.append(path);
        return sb.toString();
    }

    /**
     * There is no beta branch here, so environment 2 falls through to the production monitoring
     * host. For example, ("login_report", 0) gives that host's base followed by login_report.
     */
    public static String buildMonitorUrl(String path, int environment) {
        StringBuilder sb;
        if (environment == 1) {
            sb = new StringBuilder();
            sb.append(getLanBaseUrl());
        } else {
            sb = new StringBuilder("https://monitor.service.example/");
        }
        sb.append(path);
        return sb.toString();
    }
}
