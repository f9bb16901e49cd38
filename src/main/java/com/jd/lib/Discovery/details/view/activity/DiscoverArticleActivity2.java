/*
 * Each page registers itself in OPEN_PAGES on create and drops out on destroy, which is how
 * backToChannel finds all of them.
 */
package com.jd.lib.Discovery.details.view.activity;

import android.os.Bundle;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.view.article.ArticleFragment;
import com.jingdong.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The article page as the host opens it: an Intent whose extras are ArticleFragment's arguments
 * ("id", "channel", "index", ...).
 */
public class DiscoverArticleActivity2 extends BaseActivity {
    /** The article pages open now; an article opened from an article stacks on top of it. */
    private static final List<DiscoverArticleActivity2> OPEN_PAGES = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_article);
        // Added on every create, recreation included, and removed only in onDestroy, so the list
        // holds the live instances.
        OPEN_PAGES.add(this);
        // On recreation the fragment manager restores the ArticleFragment itself, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            // An Intent without extras gets an empty Bundle: no id, so the page closes.
            Bundle extras = getIntent().getExtras();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.jd_fragment, ArticleFragment.newInstance(extras == null ? new Bundle() : extras))
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OPEN_PAGES.remove(this);
    }

    /**
     * Back to the channel the page came from: closes this and every article page stacked on that
     * channel.
     */
    public void backToChannel() {
        // Finishes every page in OPEN_PAGES, this one included. Looping over a copy keeps the loop
        // separate from the removals made in onDestroy.
        for (DiscoverArticleActivity2 page : new ArrayList<>(OPEN_PAGES)) {
            page.finish();
        }
    }
}
