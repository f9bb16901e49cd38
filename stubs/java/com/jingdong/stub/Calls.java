// Part of the host stand-ins (not a host class): the record of what the plug-in asked of the
// host's analytics, router, share and reporting stand-ins. Each call is logged and kept in
// memory as "name|arg1|arg2|..." so that a test can read what was sent.
package com.jingdong.stub;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Calls {
    private static final List<String> CALLS = new ArrayList<>();

    private Calls() {
    }

    public static synchronized void record(String name, Object... args) {
        StringBuilder sb = new StringBuilder(name);
        for (Object arg : args) {
            sb.append('|').append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : arg);
        }
        Log.i("HostStub", sb.toString());
        CALLS.add(sb.toString());
    }

    /** The recorded calls whose name is the given one, oldest first. */
    public static synchronized List<String> named(String name) {
        List<String> out = new ArrayList<>();
        for (String call : CALLS) {
            if (call.equals(name) || call.startsWith(name + "|")) {
                out.add(call);
            }
        }
        return out;
    }

    public static synchronized void clear() {
        CALLS.clear();
    }
}
