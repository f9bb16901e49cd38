// Stand-in for the host's bundle (plug-in) table: which loaded bundle holds a component. The only
// bundle loaded here is this plug-in, so only components under com.jd.lib.Discovery are found;
// for any other the answer is "".
package com.jingdong.jdsdk.auraSetting;

public class AuraBundleConfig {
    private static final String BUNDLE = "com.jd.lib.Discovery";
    private static final AuraBundleConfig INSTANCE = new AuraBundleConfig();

    public static AuraBundleConfig getInstance() {
        return INSTANCE;
    }

    public String getBundleNameForComponet(String component) {
        return component != null && component.startsWith(BUNDLE) ? BUNDLE : "";
    }
}
