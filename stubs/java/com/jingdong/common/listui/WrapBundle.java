// Stand-in for the host's list-framework WrapBundle: the extras the page injects into an item
// (here the click hook).
package com.jingdong.common.listui;

public class WrapBundle {
    private ItemExtraHook itemHook;

    public WrapBundle setItemHook(ItemExtraHook itemHook) {
        this.itemHook = itemHook;
        return this;
    }

    public ItemExtraHook getItemHook() {
        return itemHook;
    }
}
