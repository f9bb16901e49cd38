// Stand-in for the host's sign-in helper: the user counts as signed in unless the system
// property "jd.signedOut" is "true"; then the sign-in page is asked for (Calls "login") and the
// runnable does not run.
package com.jingdong.common.login;

import android.app.Activity;

import com.jingdong.stub.Calls;

public class LoginUserHelper {
    private static final LoginUserHelper INSTANCE = new LoginUserHelper();

    public static LoginUserHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasLogin() {
        return !Boolean.getBoolean("jd.signedOut");
    }

    public void executeLoginRunnable(Activity activity, Runnable runnable) {
        if (hasLogin()) {
            runnable.run();
        } else {
            Calls.record("login", activity.getClass().getName());
        }
    }
}
