// Stand-in for the host's list-framework ReqStatus: the state of a list's next-page request, as
// the load-more row shows it.
package com.jingdong.common.listui;

public enum ReqStatus {
    IDLE, LOADING, END, ERROR
}
