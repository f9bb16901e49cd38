// Stand-in for the host's router: the destinations are host screens that are not here, so each
// jump is recorded (com.jingdong.stub.Calls) as the destination and its parameters.
package com.jingdong.common.jump;

import android.content.Context;
import android.os.Bundle;

import com.jingdong.common.entity.JumpEntity;
import com.jingdong.stub.Calls;

public class JumpUtil {
    public static void execJump(Context context, JumpEntity jump, int from) {
        Calls.record("execJump", jump == null ? null : jump.des, jump == null ? null : jump.params, from);
    }

    public static void execJumpByDes(String des, Context context, Bundle bundle) {
        Calls.record("execJumpByDes", des, bundle);
    }
}
