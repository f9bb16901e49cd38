/*
 * Two Robolectric scenarios that drive the plug-in's screens the way the host would and report
 * what they show. Each starts an activity with Robolectric.buildActivity(...).setup(), waits with
 * ContentServerRule.await until data from the stub server is on screen, and gives images time to
 * arrive with settle. It then prints the visible state and saves a 360×640 PNG with screenshot.
 * The rule runs around each test, so every test gets a fresh server and cleared Calls. Native
 * graphics mode is what lets draw produce real pixels for the screenshots.
 */
package com.jd.lib.Discovery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.view.activity.DiscoverArticleActivity2;
import com.jd.lib.Discovery.details.view.adapter.FloorAdapter;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jd.lib.Discovery.view.FaxianGuideHelper;
import com.jd.lib.Discovery.view.adapter.FaxianPagerAdapter;
import com.jd.lib.Discovery.view.widget.FaxianBottomWidget;
import com.jd.lib.Discovery.view.widget.NoPreLoadViewPager;
import com.jingdong.app.mall.MainFrameActivity;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.view.BaseUIRecyleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: the host's part, played under Robolectric against the content server on the sample
 * content in stubs/content. Run with {@code mvn -B test -Dtest=Start}; it prints what each screen
 * shows and writes a screenshot of it to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    @Rule
    public ContentServerRule rule = new ContentServerRule();

    /** The host opens an article: an Intent to the plug-in's article page with the article's extras. */
    @Test
    public void article() throws Exception {
        // The article id and channel travel as Intent extras, as the host sends them.
        Intent intent = new Intent().putExtra("id", "100001").putExtra("channel", "huwai");
        DiscoverArticleActivity2 activity = Robolectric.buildActivity(DiscoverArticleActivity2.class, intent).setup().get();
        RecyclerView floors = activity.findViewById(R.id.discover_article_recycler_view);
        TextView commentCount = activity.findViewById(R.id.tv_article_comment_num);
        // Both must be in place before printing: floors in the list and a visible comment count.
        ContentServerRule.await(() -> floors.getAdapter().getItemCount() > 0 && commentCount.getVisibility() == View.VISIBLE);
        settle();

        System.out.println("== Article page (" + activity.getClass().getSimpleName() + ", article 100001)");
        System.out.println("title bar: " + text(activity, R.id.tv_discover_article_title) + " | author: "
                + text(activity, R.id.tv_author_name) + " [" + text(activity, R.id.author_follow) + "]");
        System.out.println("floors:");
        for (IFloorEntity floor : ((FloorAdapter) floors.getAdapter()).getData()) {
            System.out.println("  " + floor.getClass().getSimpleName());
        }
        // True when the adapter has rows beyond the floor data, which the printout reads as
        // comments being shown.
        System.out.println("  + comments: " + (floors.getAdapter().getItemCount() > ((FloorAdapter) floors.getAdapter()).getData().size()));
        System.out.println("goods: " + text(activity, R.id.tv_goods_num));
        FaxianBottomWidget.BottomViews footer = ((FaxianBottomWidget) activity.findViewById(R.id.article_bottom_widget)).getViews();
        System.out.println("footer: comments " + footer.commentCountText.getText() + ", likes " + footer.followButton.getText()
                + ", share " + (footer.shareLayout.getVisibility() == View.VISIBLE));
        screenshot(activity.getWindow().getDecorView(), "article");
    }

    /** The host shows its discovery tab: the main activity stand-in holding the plug-in's page. */
    @Test
    public void discovery() throws Exception {
        MainFrameActivity activity = Robolectric.buildActivity(MainFrameActivity.class).setup().get();
        NoPreLoadViewPager pager = activity.findViewById(R.id.viewpager);
        // Tabs exist only once the pager adapter has pages, which needs the banner data.
        ContentServerRule.await(() -> pager.getAdapter().getCount() > 0);
        // the guide over a first visit: the user taps it away
        if (FaxianGuideHelper.guideView != null) {
            FaxianGuideHelper.guideView.performClick();
        }
        // getItem returns the page the pager already shows, because FaxianPagerAdapter hands back
        // the instance kept in its SparseArray instead of building a new one.
        Fragment page = ((FaxianPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        System.out.println("== Discovery tab (" + activity.getClass().getSimpleName() + ")");
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            // Marks the current page: titles a, b and c with page 1 shown print as "tabs: a [b]
            // c".
            tabs.append(' ').append(i == pager.getCurrentItem() ? "[" + title + "]" : title);
        }
        System.out.println(tabs);
        System.out.println("page " + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + " (" + page.getClass().getSimpleName() + "):");
        // Only a video list page is listed item by item; a web page prints just its header line.
        if (page.getView() instanceof BaseUIRecyleView) {
            BaseUIRecyleView list = (BaseUIRecyleView) page.getView();
            ContentServerRule.await(() -> list.getItemCount() > 0);
            for (AListItem item : list.getList()) {
                // Each item of the video feed is taken to hold a RecommendEntity.
                RecommendEntity video = (RecommendEntity) item.getData();
                System.out.println("  " + video.title + " / " + video.authorName);
            }
        }
        settle();
        screenshot(activity.getWindow().getDecorView(), "discovery");
    }

    /** Time for the images to arrive and the lists to lay out. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms on both the looper clock and the wall clock, about one second of
        // each, since images load on real background threads while their callbacks wait on the
        // looper.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void screenshot(View decor, String name) throws Exception {
        // Exactly 360×640 px, matching the w360dp-h640dp-mdpi config, where one dp is one pixel.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 640);
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // Creates target/screenshots on the first write.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored; the assert fails the test if
            // encoding fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot: " + out.getPath());
    }
}
