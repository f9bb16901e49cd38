// Stand-in for the host's list-framework AModel: the data of one list, the items in the order
// they are shown.
package com.jingdong.common.listui;

import java.util.ArrayList;
import java.util.List;

public class AModel {
    private final List<AListItem> list = new ArrayList<>();

    public List<AListItem> getList() {
        return list;
    }
}
