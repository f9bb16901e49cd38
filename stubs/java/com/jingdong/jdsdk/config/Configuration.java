// Stand-in for the host's configuration: the portal host (host:port of the content server) comes
// from the system property "jd.portalHost", never a fixed address.
package com.jingdong.jdsdk.config;

public class Configuration {
    public static final String PORTAL_HOST = "jd.portalHost";

    public static String getPortalHost() {
        return System.getProperty(PORTAL_HOST);
    }
}
