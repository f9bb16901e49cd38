// Stand-in for the host's list-framework ItemExtraHook: lets the page act on a tap of an item
// before the item's own click handling.
package com.jingdong.common.listui;

public interface ItemExtraHook {
    void beforeOnClick(AView aView, AModel aModel, AListItem aListItem);
}
