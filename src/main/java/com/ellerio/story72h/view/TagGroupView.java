/*
 * Shows a list of strings as single-line TextView tags, wrapped into rows with fixed dp spacing,
 * and sizes its own height to fit the rows. setTags reuses or trims the tag views, relabels them
 * and hides them. limitTagWidth then waits until every tag has a measured size, caps each tag at
 * the inner width and posts a ResizeRunnable. layoutTags places tags through translationX/Y
 * instead of FrameLayout positions, and stops after lineMax rows when lineMax is set.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;

import java.util.ArrayList;
import java.util.List;

public class TagGroupView extends FrameLayout {


    // class fields
    private static final float tagTextSize = 13f;
    /**
     * Sizes in dp that initDimensions converts to pixels. tagSpacingLarge sets the horizontal gap
     * and tagSpacing sets the vertical gap.
     */
    private static final float tagPaddingLarge = 10f;
    private static final float tagPaddingSmall = 5f;
    private static final float tagSpacingLarge = 15f;
    private static final float tagSpacing = 15f;
    /**
     * Read once from the application context when the class loads. Each constructor then
     * overwrites it from its own context, so all instances share the value read last.
     */
    private static int tagTextColor = Story72hApp.getAppContext().getResources().getColor(R.color.default_text_gray);

    // field
    private int lineMax = -1; // Not set
    /**
     * The list last given to setTags, stored by reference rather than copied.
     */
    private List<String> tagList;
    /**
     * Tag views in display order; after refreshTags, view i shows tagList.get(i).
     */
    private List<TextView> tagViews = new ArrayList<>();
    /**
     * Set once limitTagWidth has capped the widths and posted the resize. setTags clears it so
     * that a new list goes through that step again.
     */
    private boolean laidOut = false;
    /**
     * The height that adjustHeight last wrote. It lets a later pass recompute that height even
     * though params.height is no longer WRAP_CONTENT.
     */
    private int adjustedHeight = LayoutParams.WRAP_CONTENT;
    /**
     * The value 0 means unset; tags created while it is 0 get a red background.
     */
    private int tagItemViewBackgroundResource;
    private int tagPaddingH;
    private int tagPaddingV;
    private float horizontalSpacing;
    private float verticalSpacing;
    OnItemClickListener onItemClickListener;

    public TagGroupView(Context context) {
        super(context);
        initDimensions();
    }

    public TagGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions();
    }

    public TagGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimensions();
    }

    /**
     * Converts the dp constants for this display. Padding is truncated to int, while the spacings
     * stay float for translation math.
     */
    private void initDimensions() {
        tagTextColor = getContext().getResources().getColor(R.color.default_text_gray);
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        tagPaddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingLarge, metrics);
        tagPaddingV = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagPaddingSmall, metrics);
        horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagSpacingLarge, metrics);
        verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tagSpacing, metrics);
    }

    /**
     * Items background drawable, resource id
     */
    public int getTagItemViewBackgroundResource() {
        return tagItemViewBackgroundResource;
    }

    public void setTagItemViewBackgroundResource(int tagItemViewBackgroundResource) {
        this.tagItemViewBackgroundResource = tagItemViewBackgroundResource;
    }

    /**
     * Max line count
     */
    public int getLineMax() {
        return lineMax;
    }

    public void setLineMax(int lineMax) {
        // Takes effect at the next layoutTags. A negative value, as with the default -1, means no
        // limit; 0 shows no tags at all.
        this.lineMax = lineMax;
    }

    /**
     * The list last passed to {@link TagGroupView#setTags(java.util.List)}.
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Fill tag group with tags.
     *
     * @return Returns the tag views for controlling items.<br/>
     */
    public List<TextView> setTags(List<String> list) {
        // Clearing laidOut before refreshTags lets limitTagWidth run again for the new list.
        this.tagList = list;
        laidOut = false;
        refreshTags();
        // Returns the internal list itself, so the caller sees later changes to it.
        return tagViews;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void refreshTags() {
        // A null or empty list removes every child view, not only the tag views.
        if (tagList == null || tagList.size() == 0) {
            removeAllViews();
            tagViews.clear();
        } else {
            // Only the difference in count is created or removed; existing views are reused and
            // relabeled in the loop below.
            if (tagViews.size() < tagList.size()) {
                int diff = tagList.size() - tagViews.size();
                for (int i = 0; i < diff; i++) {
                    TextView tag = createTagView();
                    tagViews.add(tag);
                    addView(tag);
                }
            } else if (tagViews.size() > tagList.size()) {
                int diff = tagViews.size() - tagList.size();
                for (int i = 0; i < diff; i++) {
                    // Surplus views are taken from the front. All views that remain are relabeled
                    // afterwards, so which ones are removed makes no difference.
                    TextView tag = tagViews.remove(0);
                    removeView(tag);
                }
            }
            // A single listener serves every tag. Each tag carries its list index through setTag;
            // for example, the third tag holds 2.
            TagClickListener tagClickListener = new TagClickListener(this);
            for (int i = 0; i < tagList.size(); i++) {
                TextView tag = tagViews.get(i);
                tag.setText(tagList.get(i));
                tag.setTag(i);
                tag.setOnClickListener(tagClickListener);
                // The tag stays hidden until layoutTags places it. Tags cut off by lineMax stay
                // hidden.
                tag.setVisibility(INVISIBLE);
            }
            limitTagWidth();
        }
    }

    /**
     * Builds a wrap-content, single-line tag with a middle ellipsis, so a tag wider than the cap
     * from limitTagWidth shows its start and its end.
     */
    private TextView createTagView() {
        TextView tag = new TextView(getContext());
        LayoutParams tagParams = generateDefaultLayoutParams();
        tagParams.width = LayoutParams.WRAP_CONTENT;
        tagParams.height = LayoutParams.WRAP_CONTENT;
        tag.setLayoutParams(tagParams);
        tag.setTextColor(tagTextColor);
        tag.setTextSize(tagTextSize);
        tag.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tag.setSingleLine(true);

        if (tagItemViewBackgroundResource > 0) {
            tag.setBackgroundResource(tagItemViewBackgroundResource);
        } else {
            tag.setBackgroundColor(Color.RED);
        }
        tag.setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV);
        tag.setGravity(Gravity.CENTER);
        return tag;
    }

    /**
     * Runs at most once per list: it returns early while laidOut is set.
     */
    final void limitTagWidth() {
        if (laidOut) {
            return;
        }

        for (TextView tag : tagViews) {
            // A tag with zero width or height has not been measured yet. A global layout listener
            // is added to the first such tag, and the method returns without setting laidOut.
            if (tag.getWidth() == 0 || tag.getHeight() == 0) {
                tag.getViewTreeObserver().addOnGlobalLayoutListener(new TextViewLayoutListener(this, tag));
                return;
            }
        }

        // Inner width; for example, a 720 px view with 20 px padding on each side caps every tag
        // at 680 px.
        final int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (viewWidth > 0) {
            for (TextView tag : tagViews) {
                tag.setMaxWidth(viewWidth);
            }
        }

        // ResizeRunnable receives this view and runs about 100 ms later on the UI thread's message
        // queue.
        postDelayed(new ResizeRunnable(this), 100);

        laidOut = true;
    }

    /**
     * Places tags row by row and counts rows for adjustHeight. A tag joins the current row when
     * the space to the right of the previous tag, minus one spacing, still holds its width plus
     * one spacing. Example: width 600, previous tag at x 0 with width 200, spacing 15; 600 - 215 =
     * 385 fits a tag up to 370 px wide.
     */
    final void layoutTags() {
        int line = 0;
        TextView lastTag = null;
        for (TextView tag : tagViews) {
            if (lastTag == null) {
                // This branch is reached only for the first tag, so lineMax 0 stops before any tag
                // is shown.
                if (lineMax >= 0 && line == lineMax) {
                    break;
                }
                ++line;
                tag.setTranslationX(0);
                tag.setTranslationY(0);
            } else if (getWidth() - (lastTag.getX() + lastTag.getWidth() + horizontalSpacing) >= tag.getWidth() + horizontalSpacing) {
                // 再放当前行
                tag.setTranslationX(lastTag.getTranslationX() + lastTag.getWidth() + horizontalSpacing);
                tag.setTranslationY(lastTag.getTranslationY());
            } else {
                // Once lineMax rows are in use, this tag and every later one stay INVISIBLE.
                if (lineMax >= 0 && line == lineMax) {
                    break;
                }
                ++line;
                tag.setTranslationX(0);
                // The new row's top is the previous tag's top plus that tag's height plus
                // verticalSpacing.
                float translationY = lastTag.getTranslationY();
                tag.setTranslationY(translationY + lastTag.getHeight() + verticalSpacing);
            }
            tag.setVisibility(VISIBLE);
            lastTag = tag;
        }

        // 调整高度
        adjustHeight(line);
    }

    /**
     * Computes the height from the row count, taking the first tag's height as the height of every
     * row. Nothing happens when the view has no layout params yet.
     */
    private void adjustHeight(final int lines) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            int tagHeight = 0;
            if (tagViews.size() > 0) {
                TextView tagView = tagViews.get(0);
                tagHeight = tagView.getHeight();
            }

            if (params.height == LayoutParams.WRAP_CONTENT || params.height == adjustedHeight) {
                // The height is recomputed only when it was WRAP_CONTENT. Example: 2 rows of 40 px,
                // spacing 15, padding 10 and 10 gives 80 + 15 + 20 + 1 = 116.
                params.height = (int) ((float) (tagHeight * lines) + getPaddingTop()
                        + (lines > 0 ? verticalSpacing * (lines - 1) : 0)
                        + getPaddingBottom()) + 1; // Prevent crop view
                adjustedHeight = params.height;
            }

            // Called even when the height did not change; setLayoutParams requests a new layout.
            setLayoutParams(params);
        }
    }
}
