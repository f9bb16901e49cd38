/*
 * Shows one tab per page of a NoPreLoadViewPager in a horizontally scrolling row, and paints a
 * sliding indicator bar, an underline and dividers beneath the tabs. setViewPager must receive a
 * pager that already has an adapter. It registers the inner page listener on that pager and builds
 * the tabs from the adapter, choosing icon buttons, composite text or image layouts, or plain text
 * according to which provider interface the adapter implements. Pager callbacks update
 * currentPosition and positionOffset, which onDraw uses to slide the indicator, and
 * selectedPosition, which updateTabStyles uses to highlight one tab. Each callback is then passed
 * on to any listener set through setOnPageChangeListener.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jingdong.common.R;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.jdsdk.utils.DPIUtil;

public class DiscoveryPagerSlidingTabStrip extends HorizontalScrollView {
    private static String logTag = "DiscoveryPagerSlidingTabStrip";

    /**
     * Adapters that implement this get an ImageButton tab for every page, and every tab shows the
     * same resource id because getIconResId takes no position.
     */
    public interface IconProvider {
        int getIconResId();
    }

    /**
     * Adapters that implement this supply a string per page. A value containing ".gif" becomes an
     * image-only tab, any other non-empty value is loaded alongside the title text, and an empty
     * value gives a text-only tab.
     */
    public interface TabContentProvider {
        String getTabContent(int position);
    }

    /**
     * setViewPager installs this on the pager. Each callback updates the strip's shared position
     * state first and then forwards the event to pageChangeListener, so an outside listener sees
     * the strip already updated.
     */
    private final class TabStripPageListener implements NoPreLoadViewPager.PageChangeListener {
        private TabStripPageListener() {
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onDraw reads these two values to place the indicator between this tab and the next
            // one. The invalidate call below triggers that redraw on every scroll frame.
            currentPosition = position;
            DiscoveryPagerSlidingTabStrip.this.positionOffset = positionOffset;
            // Scrolling is skipped while scrollSuppressed is set or while the position has no tab,
            // but the indicator is still redrawn.
            if (!DiscoveryPagerSlidingTabStrip.this.scrollSuppressed && position >= 0 && position <= pageCount - 1 && tabContainer != null && tabContainer.getChildAt(position) != null) {
                scrollToTab(position);
            }
            invalidate();
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            // On SCROLL_STATE_IDLE the strip re-centres on the pager's current item and clears
            // scrollSuppressed.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (pager != null) {
                    pager.requestLayout();
                }
                scrollToTab(pager.getCurrentItem());
                scrollSuppressed = false;
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public final void onPageSelected(int position) {
            // Only selection changes restyle the tabs, so scroll frames alone never change text
            // colour, text size or indicator-icon visibility.
            selectedPosition = position;
            updateTabStyles();
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
        }

    }

    /**
     * obtainStyledAttributes reads the attributes in this order, so the constructor uses index 0
     * for text size and index 1 for text colour.
     */
    private static final int[] textAttrs = new int[]{android.R.attr.textSize, android.R.attr.textColor};
    private boolean darkTheme;
    private final TabStripPageListener internalPageListener;
    private boolean indicatorEnabled = true;
    /**
     * The outside listener receives every pager event after the strip has handled it. When this is
     * null, events are not forwarded.
     */
    private NoPreLoadViewPager.PageChangeListener pageChangeListener;
    protected LinearLayout tabContainer;
    private int selectedTabTextSize;
    private boolean selectedTabTextBold;
    protected NoPreLoadViewPager pager;
    protected int currentPosition;
    protected int selectedPosition;
    protected float positionOffset;
    protected int indicatorColor;
    protected int underlineColor;
    protected int dividerColor;
    protected boolean shouldExpand;
    boolean textAllCaps;
    private int scrollOffset;
    protected int indicatorHeight;
    protected int underlineHeight;
    protected int dividerPadding;
    protected int dividerMargin;
    protected int tabPaddingLeftRight;
    protected int pageCount;
    protected LinearLayout.LayoutParams defaultTabLayoutParams;
    protected LinearLayout.LayoutParams expandedTabLayoutParams;
    protected LinearLayout.LayoutParams fixedTabLayoutParams;
    protected Paint dividerPaint;
    protected Paint indicatorPaint;
    int tabTextSize;
    int tabTextColor;
    private int selectedTabTextColor;
    Typeface tabTypeface;
    int typefaceStyle;
    /**
     * Holds the last x offset passed to smoothScrollTo. scrollToTab compares against it so that
     * repeated frames for the same tab do not restart the scroll animation.
     */
    private int scrollTarget;
    /**
     * Half the screen width from DPIUtil, fixed at construction. scrollToTab aims to put the
     * chosen tab's centre at this x.
     */
    private int scrollCenterX;
    /**
     * While this is true, onPageScrolled leaves the scroll position alone. The pager reaching the
     * idle state clears it.
     */
    boolean scrollSuppressed;
    private int tabBackgroundRes;
    public boolean fillTabs;
    /**
     * When false, styleTab leaves the text size of TextViews untouched, for normal and selected
     * tabs alike.
     */
    public boolean tabTextSizeEnabled;
    /**
     * When true, every text tab built by populateTabs is made single-line.
     */
    public boolean singleLineTabs;

    public DiscoveryPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoveryPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.internalPageListener = new TabStripPageListener();
        this.currentPosition = 0;
        this.selectedPosition = 0;
        this.positionOffset = 0.0f;
        this.indicatorColor = -10066330;
        this.underlineColor = 436207616;
        this.dividerColor = 436207616;
        this.shouldExpand = false;
        this.textAllCaps = false;
        // These sizes start in dp (the text size in sp) and are converted to pixels further down.
        // The conversion happens before the XML attributes are read, so any attribute left unset
        // falls back to the converted pixel value.
        this.scrollOffset = 52;
        this.indicatorHeight = 8;
        this.underlineHeight = 2;
        this.dividerPadding = 12;
        this.dividerMargin = 0;
        this.tabPaddingLeftRight = 24;
        this.dividerWidth = 1;
        this.tabTextSize = 12;
        this.tabTextColor = -10066330;
        this.selectedTabTextColor = -10066330;
        this.tabTypeface = Typeface.MONOSPACE;
        this.typefaceStyle = Typeface.NORMAL;
        this.scrollTarget = 0;
        this.scrollCenterX = DPIUtil.getWidth() / 2;
        this.scrollSuppressed = false;
        this.tabBackgroundRes = android.R.color.transparent;
        this.fillTabs = true;
        this.tabTextSizeEnabled = true;
        this.singleLineTabs = true;
        // Filling the viewport lets expanded tabs share the full width. setWillNotDraw(false)
        // makes sure onDraw runs to paint the indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        this.tabContainer = new LinearLayout(context);
        this.tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabContainer.setGravity(Gravity.CENTER_VERTICAL);
        this.tabContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(this.tabContainer);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerWidth, dm);
        this.tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.tabTextSize, dm);
        // The generic text size and colour are read first, so the strip-specific attributes below
        // can default to them.
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
        this.tabTextSize = a.getDimensionPixelSize(0, this.tabTextSize);
        this.tabTextColor = a.getColor(1, this.tabTextColor);
        a.recycle();
        a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip);
        this.indicatorColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsIndicatorColor, this.indicatorColor);
        // The selected text colour defaults to the indicator colour, not the normal text colour.
        // The selected text size defaults to the normal tab text size.
        this.selectedTabTextColor = a.getColor(R.styleable.PagerSlidingTabStrip_selectedTabTextColor, this.indicatorColor);
        this.selectedTabTextSize = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_selectedTabTextSize, this.tabTextSize);
        this.selectedTabTextBold = a.getBoolean(R.styleable.PagerSlidingTabStrip_selectedTabTextBold, false);
        this.underlineColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsUnderlineColor, this.underlineColor);
        this.dividerColor = a.getColor(R.styleable.PagerSlidingTabStrip_pstsDividerColor, this.dividerColor);
        this.indicatorHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight, this.indicatorHeight);
        this.underlineHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight, this.underlineHeight);
        this.dividerWidth = a.getDimensionPixelOffset(R.styleable.PagerSlidingTabStrip_pstsDividerWidth, this.dividerWidth);
        this.dividerPadding = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerPadding, this.dividerPadding);
        this.dividerMargin = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsDividerLeftRightMargin, 0);
        this.tabPaddingLeftRight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight, this.tabPaddingLeftRight);
        this.tabBackgroundRes = a.getResourceId(R.styleable.PagerSlidingTabStrip_pstsTabBackground, this.tabBackgroundRes);
        this.shouldExpand = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsShouldExpand, this.shouldExpand);
        this.scrollOffset = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsScrollOffset, this.scrollOffset);
        this.textAllCaps = a.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTextAllCaps, this.textAllCaps);
        // Zero means the attribute is unset. Fixed params and GIF image views then fall back to
        // WRAP_CONTENT width and MATCH_PARENT height.
        this.tabHeight = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabHeight, 0);
        this.tabWidth = a.getDimensionPixelSize(R.styleable.PagerSlidingTabStrip_pstsTabWidth, 0);
        a.recycle();
        this.indicatorPaint = new Paint();
        this.indicatorPaint.setAntiAlias(true);
        this.indicatorPaint.setStyle(Paint.Style.FILL);
        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStrokeWidth(this.dividerWidth);
        // These are shared params objects: addTab hands the same default or expanded instance to
        // every tab, depending on shouldExpand.
        this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        this.defaultTabLayoutParams.setMargins(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
        // Zero width with weight 1 splits the row equally among all tabs when shouldExpand is set.
        this.expandedTabLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
        this.fixedTabLayoutParams = new LinearLayout.LayoutParams(this.tabWidth == 0 ? LayoutParams.WRAP_CONTENT : this.tabWidth, this.tabHeight == 0 ? LayoutParams.MATCH_PARENT : this.tabHeight);
        this.fixedTabLayoutParams.setMargins(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
    }

    int tabHeight;
    int tabWidth;

    public final void setViewPager(NoPreLoadViewPager pager) {
        this.pager = pager;
        // An adapter is required because populateTabs reads the page count and the titles from it.
        if (pager != null && pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            if (pager != null) {
                pager.setOnPageChangeListener(this.internalPageListener);
            }
            populateTabs();
        }
    }

    /**
     * This is read only when addIndicatorIcon creates the icons, so it must be set before
     * setViewPager to affect them.
     */
    public final void setDarkTheme(boolean useDarkTheme) {
        darkTheme = useDarkTheme;
    }

    public final void setOnPageChangeListener(NoPreLoadViewPager.PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    private void populateTabs() {
        // Old tabs are cleared so that calling setViewPager again rebuilds from the adapter's
        // current count. Afterwards each child index equals its page index.
        this.tabContainer.removeAllViews();
        pageCount = pager.getAdapter().getCount();
        for (int i = 0; i < pageCount; i++) {
            // The provider checks run for each page, so an adapter that implements both interfaces
            // always takes the icon branch.
            if (pager.getAdapter() instanceof IconProvider) {
                int resId = ((IconProvider) pager.getAdapter()).getIconResId();
                ImageButton imageButton = new ImageButton(getContext());
                imageButton.setImageResource(resId);
                addTab(i, imageButton);
            } else if (pager.getAdapter() instanceof TabContentProvider) {
                String url = ((TabContentProvider) pager.getAdapter()).getTabContent(i);
                LinearLayout tabLayout = new LinearLayout(getContext());
                tabLayout.setOrientation(LinearLayout.VERTICAL);
                tabLayout.setGravity(Gravity.CENTER);

                // The text branch also covers null or empty content. Only a string containing
                // ".gif" takes the image-only branch.
                if (TextUtils.isEmpty(url) || !url.contains(".gif")) {
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    if (singleLineTabs) {
                        textView.setSingleLine();
                    }
                    tabLayout.addView(textView);
                    if (TextUtils.isEmpty(url)) {
                        textView.setText(pager.getAdapter().getPageTitle(i));
                    } else {
                        textView.setText(pager.getAdapter().getPageTitle(i));
                        // For non-empty content the background is set here. updateTabStyles only
                        // fills in missing backgrounds, so it keeps this one.
                        textView.setBackgroundResource(tabBackgroundRes);
                        JDImageUtils.loadImage(url, new TabTitleImageCallback(this, textView));
                    }
                    addIndicatorIcon(tabLayout, i);
                } else {
                    SimpleDraweeView imageView = new SimpleDraweeView(getContext());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams((this.tabWidth == 0 ? LayoutParams.WRAP_CONTENT : this.tabWidth), (this.tabHeight == 0 ? LayoutParams.MATCH_PARENT : this.tabHeight)));
                    imageView.setBackgroundResource(tabBackgroundRes);
                    tabLayout.addView(imageView);
                    JDImageUtils.displayImage(url, imageView, new GifImageLoadCallback(this, tabLayout, imageView, i));
                }
                // The layout is added after its children are in place, so the whole composite acts
                // as a single clickable tab.
                addTab(i, tabLayout);


            } else {
                CharSequence title = pager.getAdapter().getPageTitle(i);
                TextView textView = new TextView(getContext());
                textView.setText(title);
                textView.setGravity(Gravity.CENTER);
                if (singleLineTabs) {
                    textView.setSingleLine();
                }

                addTab(i, textView);
            }


        }
        // Styling runs once all tabs exist, because updateTabStyles walks children 0 to pageCount
        // - 1.
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }

    /**
     * 为每个tab添加指示图标，只有选中的tab显示
     */
    void addIndicatorIcon(LinearLayout tabLayout, int position) {
        // INVISIBLE, rather than GONE, keeps the icon's space, so every tab keeps the same height
        // whichever one is selected. updateTabStyles later toggles this visibility when the
        // selection changes.
        ImageView indicatorIcon = new ImageView(getContext());
        tabLayout.addView(indicatorIcon);

        if (darkTheme) {
            indicatorIcon.setImageResource(R.drawable.discover_tab_indicator_dark_icon);
        } else {
            indicatorIcon.setImageResource(R.drawable.discover_tab_indicator_icon);
        }

        if (position == this.selectedPosition) {
            indicatorIcon.setVisibility(View.VISIBLE);
        } else {
            indicatorIcon.setVisibility(View.INVISIBLE);
        }
    }

    private void addTab(final int position, View tabView) {
        tabView.setFocusable(true);
        tabView.setOnClickListener(new TabClickListener(this, position));
        // Each tab is inserted at index position, keeping child index equal to page index.
        // scrollToTab, onDraw and updateTabStyles all rely on that.
        this.tabContainer.addView(tabView, position, shouldExpand ? expandedTabLayoutParams : defaultTabLayoutParams);
        ViewCompat.setAccessibilityDelegate(tabView, new TabAccessibilityDelegate(this));
        if (!(tabView instanceof TextView)){//TextView can handle content description by itself
            tabView.setContentDescription(pager.getAdapter().getPageTitle(position));
        }
    }

    public final LinearLayout getTabsContainer() {
        return tabContainer;
    }

    protected final void updateTabStyles() {
        for (int i = 0; i < pageCount; i++) {
            View v = tabContainer.getChildAt(i);
            if (v != null) {
                // Only a missing background is filled in, so backgrounds set while building the
                // tabs survive restyling.
                if (v.getBackground() == null) {
                    v.setBackgroundResource(tabBackgroundRes);
                }
                // These are composite tabs from the content-provider branch. Plain TextView tabs
                // are styled below, and ImageButton tabs, which are neither, only get the
                // background.
                if (v instanceof LinearLayout) {
                    LinearLayout ll = (LinearLayout) v;
                    for (int j = 0; j < ll.getChildCount(); j++) {
                        View subV = ll.getChildAt(j);
                        if (subV instanceof TextView) {
                            styleTab(subV, i);
                        }
                        // A SimpleDraweeView is also an ImageView, so it is first toggled like the
                        // indicator icon and then forced back to VISIBLE by the next check. Image
                        // tabs therefore stay shown whether or not they are selected.
                        if (subV instanceof ImageView) {
                            if (i == this.selectedPosition) {
                                subV.setVisibility(View.VISIBLE);
                            } else {
                                subV.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (subV instanceof SimpleDraweeView) {
                            subV.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (v instanceof TextView) {
                    styleTab(v, i);
                }

            }
        }
    }

    private void styleTab(View v, int i) {
        TextView tab = (TextView) v;
        // The normal style is applied first and then overridden for the selected tab. A tab that
        // loses selection therefore returns to the normal colour and size on the next pass.
        if (tabTextSizeEnabled) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.tabTextSize);
        }
        tab.setTypeface(tabTypeface, typefaceStyle);
        tab.setTextColor(tabTextColor);
        if (textAllCaps) {
            tab.setAllCaps(true);
        }
        if (i == this.selectedPosition) {
            tab.setTextColor(this.selectedTabTextColor);
            if (tabTextSizeEnabled) {
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTabTextSize);
            }
            if (this.selectedTabTextBold) {
                tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    protected final void scrollToTab(int position) {
        if (pageCount == 0) {
            return;
        } else {
            int left = 0;
            if (position >= 0 && position <= pageCount - 1 && tabContainer != null && tabContainer.getChildAt(position) != null) {
                View selectedChild = tabContainer.getChildAt(position);
                // This is the scroll x that puts the tab's centre at scrollCenterX. Example: a tab
                // with left 900 and width 200, with scrollCenterX 540, gives 900 + 100 - 540 =
                // 460. A tab near the start gives a negative value, which is clamped to 0 below.
                // An invalid position leaves left at 0 and scrolls to the start.
                left = selectedChild.getLeft() + selectedChild.getWidth() / 2 - this.scrollCenterX;

                if (left < 0) {
                    left = 0;
                }
            }

            // smoothScrollTo is skipped when the target is unchanged, since onPageScrolled calls
            // this method on every frame.
            if (left != scrollTarget) {
                this.scrollTarget = left;
                smoothScrollTo(left, 0);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is painted in the layout editor or before any tab exists.
        if (!this.isInEditMode() && pageCount != 0) {
            // After hideIndicator, this early return also skips the underline and the dividers,
            // not just the bar.
            if (!this.indicatorEnabled) {
                return;
            }
            final int height = getHeight();
            // The underline runs along the bottom edge across the whole tab row, including any
            // part scrolled off screen.
            this.indicatorPaint.setColor(this.underlineColor);
            canvas.drawRect(0, height - this.underlineHeight, tabContainer.getWidth(), height, indicatorPaint);

            this.indicatorPaint.setColor(this.indicatorColor);
            // currentPosition must index an existing tab. It comes from pager scroll events or
            // from restored state.
            View currentTab = tabContainer.getChildAt(this.currentPosition);

            float lineLeft = currentTab.getLeft();
            float lineRight = currentTab.getRight();

            // Between pages the bar is blended linearly toward the next tab. Example: current tab
            // 0-100, next tab 100-300, offset 0.25 gives left 0.25*100 + 0.75*0 = 25 and right
            // 0.25*300 + 0.75*100 = 150.
            if (positionOffset > 0.0f && this.currentPosition < this.pageCount - 1) {
                View nextTab = tabContainer.getChildAt(this.currentPosition + 1);
                final float nextTabLeft = nextTab.getLeft();
                final float nextTabRight = nextTab.getRight();
                lineLeft = (positionOffset * nextTabLeft + (1.0f - positionOffset) * lineLeft);
                lineRight = (positionOffset * nextTabRight + (1.0f - positionOffset) * lineRight);
            }

            canvas.drawRect(lineLeft, height - this.indicatorHeight, lineRight, height, indicatorPaint);

            this.dividerPaint.setColor(this.dividerColor);

            // One divider is drawn at the right edge of every tab except the last, inset by
            // dividerPadding from the top and bottom.
            for (int i = 0; i < pageCount - 1; i++) {
                View tab = tabContainer.getChildAt(i);
                canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(), height - this.dividerPadding, dividerPaint);
            }
        }
    }

    public final void hideIndicator() {
        this.indicatorEnabled = false;
        invalidate();
    }

    public final void setTabTextSize(int textSizePixels) {
        // The size is in pixels. The selected tab's size is kept separately and is not changed
        // here.
        this.tabTextSize = textSizePixels;
        updateTabStyles();
    }

    public final void setTabTextColor(int color) {
        this.tabTextColor = color;
        updateTabStyles();
    }

    public final void setSelectedTabTextColor(int color) {
        this.selectedTabTextColor = color;
        updateTabStyles();
    }

    /**
     * Back to the built-in text colours (selected: the indicator colour) and the light theme.
     */
    public final void resetStyle() {
        this.tabTextColor = -10066330;
        this.selectedTabTextColor = this.indicatorColor;
        this.darkTheme = false;
        updateTabStyles();
    }

    public final void setTabPaddingLeftRight(int paddingPixels) {
        this.tabPaddingLeftRight = paddingPixels;
        // This mutates the shared params used by addTab, so tabs built by the next populateTabs
        // get the new margins. No layout is requested here.
        this.defaultTabLayoutParams.setMargins(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
        this.fixedTabLayoutParams.setMargins(tabPaddingLeftRight, 0, tabPaddingLeftRight, 0);
    }

    /**
     * Stroke width in pixels, copied into dividerPaint once in the constructor.
     */
    protected int dividerWidth;

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only currentPosition comes back, which places the indicator. selectedPosition and the
        // tab styles are not part of the saved state.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.position = this.currentPosition;
        return savedState;
    }

    // True if the tab layout holds an indicator icon (a plain ImageView, not an image tab)
    static boolean hasIndicatorIcon(LinearLayout layout) {
        if (layout != null) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ImageView && !(layout.getChildAt(i) instanceof SimpleDraweeView)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the indicator position to the scroll view's own saved state. writeToParcel and the
     * Parcel constructor must keep the same order, super state first and then the int.
     */
    static class SavedState extends BaseSavedState {
        int position;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
