/*
 * Parcelable.Creator for the strip's SavedState: createFromParcel hands the Parcel to the
 * SavedState Parcel constructor, which must read values in the order they were written, and
 * newArray gives the typed array that Parcel needs.
 */
package com.jd.lib.Discovery.view.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the tab strip's saved state back from a Parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<DiscoveryPagerSlidingTabStrip.SavedState> {
    @Override
    public DiscoveryPagerSlidingTabStrip.SavedState createFromParcel(Parcel in) {
        return new DiscoveryPagerSlidingTabStrip.SavedState(in);
    }

    @Override
    public DiscoveryPagerSlidingTabStrip.SavedState[] newArray(int size) {
        return new DiscoveryPagerSlidingTabStrip.SavedState[size];
    }
}
