// Stand-in for the host SDK's entry point: hands out the application context that the host
// application (HostApplication) registers when it starts.
package com.jingdong.jdsdk;

import android.app.Application;

public class JdSdk {
    private static final JdSdk INSTANCE = new JdSdk();
    private Application application;

    public static JdSdk getInstance() {
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Application getApplicationContext() {
        return application;
    }
}
