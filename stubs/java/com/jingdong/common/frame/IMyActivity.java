// Stand-in for the host's activity interface: the part the plug-in uses, its request pool.
package com.jingdong.common.frame;

import com.jingdong.jdsdk.network.toolbox.HttpGroup;

public interface IMyActivity {
    HttpGroup getHttpGroupaAsynPool();
}
