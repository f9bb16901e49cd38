// Stand-in for the host's list-page hook: a page that can be refreshed as by pulling it down.
package com.jingdong.common.listui;

public interface IDragPullRefresh {
    void dragPullRefresh();
}
