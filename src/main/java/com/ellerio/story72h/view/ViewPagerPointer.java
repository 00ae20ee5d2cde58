/*
 * Builds a tab strip for a ViewPager: a row of equally weighted text tabs above a thin track. The
 * track holds a full-width baseline and a fixed-width indicator bar. setPointerTabList rebuilds
 * the tabs and selects the first, and setSelectPointerTab recolors the tabs and centers the
 * indicator under the chosen one. setViewPager adds a PageChangeListener, so pager scrolling
 * slides the indicator through moveIndicator; TabClickListener turns tab taps into pager jumps. If
 * the indicator is placed before the view has a width, onLayout places it again once the width is
 * known.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerPointer extends LinearLayout {

    // class field
    public static final String TAG = ViewPagerPointer.class.getSimpleName();

    // fields
    private int selectedColor;
    private int unselectedColor;
    private int baselineColor;
    /**
     * Pixel sizes converted once from the dp fields in initViews.
     */
    private int indicatorHeightPx;
    private int indicatorWidthPx;
    private int containerHeightPx;
    private LinearLayout tabContainer;
    private FrameLayout indicatorContainer;
    private View indicatorView;
    private View baselineView;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Null until setViewPager; TabClickListener reads it to move the pager.
     */
    ViewPager viewPager;
    /**
     * Entry i shows tabTitles.get(i); TabClickListener looks up a tapped view here to find its
     * index.
     */
    List<TextView> tabViews = new ArrayList<>();
    /**
     * -1 while there are no tabs.
     */
    int selectedIndex = -1;
    private TabClickListener tabClickListener = new TabClickListener(this);
    /**
     * Passed to TextView.setTextSize(float), which reads the value as sp.
     */
    private float tabTextSizeDp = 17;
    /**
     * These dp values are read only in initViews, so they fix the indicator and track sizes at
     * construction.
     */
    private float indicatorHeightDp = 1.0f;
    private float indicatorWidthDp = 75f;
    private float containerHeightDp = 2f;
    private PageChangeListener pageChangeListener = new PageChangeListener(this);
    /**
     * Set when the indicator was placed at width 0 or the width changed; onLayout clears it after
     * placing the indicator again.
     */
    private boolean needsPositionUpdate = false;
    /**
     * When true, TabClickListener ignores every tap.
     */
    boolean ignoreClick = false;

    public ViewPagerPointer(Context context) {
        super(context);
        initViews();
    }

    public ViewPagerPointer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewPagerPointer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Colors and pixel sizes are read before buildLayout, because it uses them for the baseline
     * and the indicator.
     */
    private void initViews() {
        selectedColor = getContext().getResources().getColor(R.color.default_theme_blue);
        unselectedColor = getContext().getResources().getColor(R.color.default_text_gray_deep);
        baselineColor = getContext().getResources().getColor(R.color.default_line_gray);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        indicatorHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeightDp, metrics);
        indicatorWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorWidthDp, metrics);
        containerHeightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, containerHeightDp, metrics);

        setOrientation(VERTICAL);

        buildLayout();
    }

    private void buildLayout() {
        removeAllViews();

        tabContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams params1 = generateDefaultLayoutParams();
        params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Height 0 with weight 1 gives the tab row all the height left over after the indicator
        // track.
        params1.height = 0;
        params1.weight = 1.0f;
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, params1);

        indicatorContainer = new FrameLayout(getContext());
        LinearLayout.LayoutParams params2 = generateDefaultLayoutParams();
        params2.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params2.height = containerHeightPx;
        addView(indicatorContainer, params2);

        baselineView = new View(getContext());
        baselineView.setBackgroundColor(baselineColor);
        // The baseline is indicatorHeightPx tall at the bottom of the track, while the indicator
        // fills the full containerHeightPx track height, by default 1 dp against 2 dp.
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                indicatorHeightPx, Gravity.BOTTOM);
        indicatorContainer.addView(baselineView, params3);

        indicatorView = new View(getContext());
        indicatorView.setBackgroundColor(selectedColor);
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(indicatorWidthPx,
                FrameLayout.LayoutParams.MATCH_PARENT);
        indicatorContainer.addView(indicatorView, params4);
    }

    /**
     * Copies the titles, so later changes to the caller's list are not seen; null clears all tabs.
     */
    public void setPointerTabList(List<String> titles) {
        tabTitles.clear();
        if (titles != null) tabTitles.addAll(titles);
        populateTabs();
    }

    public void setSelectPointerTab(int index) {
        // Indexes out of range are ignored and the current selection is kept.
        if (index >= 0 && index < tabViews.size()) {
            this.selectedIndex = index;
            //设置未被选中时的字体的颜色
            for (TextView tab : tabViews) {
                tab.setTextColor(unselectedColor);
            }
            //设置指定位置选中时的字体的颜色
            tabViews.get(selectedIndex).setTextColor(selectedColor);
            setBottomActiveLinePosition(selectedIndex);
        }

    }

    /**
     * Removes the listener from any previous pager first, so that pager's events stop moving this
     * indicator. It does not sync to the pager's current page. The pager passed in must not be
     * null.
     */
    public void setViewPager(ViewPager myViewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = myViewPager;
        this.viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public boolean isIgnoreClick() {
        return ignoreClick;
    }

    public void setIgnoreClick(boolean ignoreClick) {
        this.ignoreClick = ignoreClick;
    }

    /**
     * Rebuilds every tab view and resets the selection. When there is at least one title, tab 0 is
     * selected; otherwise selectedIndex stays -1.
     */
    private void populateTabs() {
        tabContainer.removeAllViews();
        tabViews.clear();
        this.selectedIndex = -1;
        for (String title : tabTitles) {
            TextView tab = new TextView(getContext());
            tab.setTextColor(unselectedColor);
            tab.setTextSize(tabTextSizeDp);
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the row equally among the tabs.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params1.weight = 1.0f;
            tabContainer.addView(tab, params1);
            tabViews.add(tab);
            tab.setOnClickListener(tabClickListener);
        }
        if (tabViews.size() > 0) { //默认tab显示第一个
            selectedIndex = 0;

            tabViews.get(selectedIndex).setTextColor(selectedColor);
            setBottomActiveLinePosition(selectedIndex);
        }
    }

    /**
     * Centers the indicator under the tab at position, treating each tab as an equal share of this
     * view's width. Example: width 1080, 3 tabs, indicator 225 px gives tabWidth 360, so tab 1
     * gets 360 + 180 - 112 = 428.
     */
    private void setBottomActiveLinePosition(int position) {
        // At width 0 every tab has width 0, so the flag makes onLayout redo the placement once the
        // width is known.
        if (getWidth() == 0) {
            needsPositionUpdate = true;
        }
        if (position >= 0 && position < tabViews.size()) {
            // Integer division, so remainder pixels are dropped and offsets can lag the true tab
            // centers by under one pixel per tab.
            int tabWidth = getWidth() / tabViews.size();
            indicatorView.setTranslationX(position * tabWidth + tabWidth / 2 - indicatorWidthPx / 2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The indicator offset depends on tab width, so a width change requires placing it again.
        if (w != oldw) {
            needsPositionUpdate = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);
        // Places the indicator again only while the flag is set and the view has a width, then
        // clears the flag so later layouts skip it.
        if (this.needsPositionUpdate && getWidth() != 0) {
            needsPositionUpdate = false;
            if (selectedIndex >= 0 && selectedIndex < tabViews.size()) {
                setBottomActiveLinePosition(selectedIndex);
            }
        }
    }

    /**
     * Adds positionOffset times one tab width to the offset that centers the indicator under the
     * tab. Example: position 0, offset 0.5, tabWidth 360, indicator 225 gives 180 - 112 + 180 =
     * 248. It needs at least one tab, since it divides by tabViews.size().
     */
    final void moveIndicator(int position, float positionOffset) {
        int tabWidth = getWidth() / tabViews.size();
        indicatorView.setTranslationX(position * tabWidth + tabWidth / 2 - indicatorWidthPx / 2
                + positionOffset * tabWidth);
    }
}
