/*
 * Both callbacks do the same thing, clearing one key in the shared store. The helper has no state
 * of its own, and the Context passed in is not kept.
 */
package com.jd.lib.Discovery.details.support.helper;

import android.content.Context;

import com.jd.lib.Discovery.common.utils.ArticleExposureStore;

/**
 * Keeps the page's sku exposures to one view of one article: each page view, and an article
 * found offline, starts the record ("ArticleFragmentExpo") empty, so a pause sends what the
 * floors showed since.
 */
public class ExposureHelper {
    public ExposureHelper(Context context) {
    }

    public void onPageView() {
        ArticleExposureStore.clear("ArticleFragmentExpo");
    }

    public void onOffline() {
        ArticleExposureStore.clear("ArticleFragmentExpo");
    }
}
