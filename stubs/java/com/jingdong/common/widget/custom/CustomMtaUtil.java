// Stand-in for the host's analytics helper (com.jingdong.common.widget.custom.CustomMtaUtil):
// zuhe joins values into one analytics parameter, "_" between them, a null as "".
package com.jingdong.common.widget.custom;

public class CustomMtaUtil {
    public static String zuhe(Object[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "" : "_").append(values[i] == null ? "" : values[i]);
        }
        return sb.toString();
    }
}
