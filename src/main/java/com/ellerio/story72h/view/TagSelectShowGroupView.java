/*
 * Shows an editable set of tags that wrap into rows. Each tag is inflated from view_tag_show with
 * a delete button, and an optional add button comes first. setTagList, addTag and deletes change
 * tagList, clear laidOut and call refreshTags, which keeps tagViews the same length and order as
 * tagList. layoutWhenReady then waits until the add button and every tag have a size before
 * layoutTags places them by translation. After that, adjustHeight sets this view's height to fit
 * the rows.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellerio.story72h.R;

import java.util.ArrayList;
import java.util.List;

public class TagSelectShowGroupView extends FrameLayout {

    // class fields
    private static final float defaultSpacing = 15f;
    /**
     * Both spacings are in dp; initDimensions converts them to pixels.
     */
    private static final float defaultVerticalSpacing = 15f;
    private static final int defaultLineCount = 2;

    // fields
    private float horizontalSpacing;
    private float verticalSpacing;
    /**
     * Tag strings; entry i pairs with tagViews.get(i), and TagSelectClickListener edits both lists
     * directly.
     */
    final List<String> tagList = new ArrayList<>();
    final List<View> tagViews = new ArrayList<>();
    /**
     * Null until addAddButton runs. Once set, the button sits at the top left and the tags flow
     * after it.
     */
    View addButton;
    private View.OnClickListener itemClickListener = new TagSelectClickListener(this);
    /**
     * Blocks repeated layout until a change clears it.
     */
    boolean laidOut;
    OnAddTagButtonClickListener addTagListener;
    OnDeleteTagClickListener deleteTagListener;
    private boolean tagColorEnabled = false; //是否开启标签样式颜色。默认false


    public TagSelectShowGroupView(Context context) {
        super(context);
        initDimensions(context);
    }

    public TagSelectShowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimensions(context);
    }

    public TagSelectShowGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimensions(context);
    }

    private void initDimensions(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        horizontalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultSpacing, metrics);
        verticalSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultVerticalSpacing, metrics);
    }

    /**
     * Does not clear laidOut or trigger a layout, so tags already placed move only after the next
     * setTagList, addTag or delete.
     */
    public void addAddButton(Context context) {
        // Inflated without a parent, so the root layout params from the XML are not used; the
        // wrap-content params below apply instead.
        addButton = View.inflate(context, R.layout.view_tag_add_button, null);
        addButton.setOnClickListener(itemClickListener);
        addButton.setTranslationX(0);
        addButton.setTranslationY(0);

        LayoutParams tagParams = generateDefaultLayoutParams();
        tagParams.width = LayoutParams.WRAP_CONTENT;
        tagParams.height = LayoutParams.WRAP_CONTENT;
        addView(addButton, tagParams);
    }

    /**
     * 自定义Set方法
     *
     * @param list 标签集合
     */
    public void setTagList(List<String> list) {
        // The given list replaces the shown tags; null or empty clears them. Duplicates are not
        // filtered here, unlike addTag.
        tagList.clear();
        if (list != null) {
            tagList.addAll(list);
        }
        laidOut = false;

        refreshTags();
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Trims the string and ignores null or blank input. Example: addTag(" a ") on [a, b] removes
     * the first entry and its view, giving [b, a].
     */
    public void addTag(String str) {
        if (str != null) {
            String tag = str.trim();
            if (tag.length() > 0) {
                int idx = tagList.indexOf(tag);
                if (idx >= 0) {
                    // 已存在的标签移到末尾
                    tagList.remove(idx);
                    // The matching view is removed as well, so refreshTags inflates one fresh view
                    // for the appended tag.
                    View view = tagViews.remove(idx);
                    removeView(view);
                }
                tagList.add(tag);
                laidOut = false;
                refreshTags();
            }
        }
    }

    public void setOnAddTagButtonClickListener(OnAddTagButtonClickListener listener) {
        this.addTagListener = listener;
    }

    public void setOnDeleteTagClickListener(OnDeleteTagClickListener listener) {
        this.deleteTagListener = listener;
    }

    /**
     * Brings tagViews to the same length as tagList. It then relabels each tag, colors its text
     * and shadow by tagColorEnabled, renumbers its delete button and tries to lay out. The empty
     * case removes only tag views, so the add button stays.
     */
    final void refreshTags() {
        if (tagList.size() == 0) {
            for (View tag : tagViews) {
                removeView(tag);
            }
            tagViews.clear();
        } else {
            if (tagViews.size() < tagList.size()) {
                int diff = tagList.size() - tagViews.size();
                for (int i = 0; i < diff; i++) {
                    View tag = View.inflate(getContext(), R.layout.view_tag_show, null);
                    if (tagColorEnabled == true) { //实现标签样式颜色
                        tag.setBackgroundResource(R.drawable.bg_tag_icon); //标签背景图标
                    }
                    tagViews.add(tag);
                    LayoutParams tagParams = generateDefaultLayoutParams();
                    tagParams.width = LayoutParams.WRAP_CONTENT;
                    tagParams.height = LayoutParams.WRAP_CONTENT;
                    addView(tag, tagParams);

                }
            } else if (tagViews.size() > tagList.size()) {
                int diff = tagViews.size() - tagList.size();
                for (int i = 0; i < diff; i++) {
                    // Surplus views come from the front; every remaining view is relabeled below.
                    View tag = tagViews.remove(0);
                    removeView(tag);
                }
            }

            for (int i = 0; i < tagList.size(); i++) {
                View tagView = tagViews.get(i);
                // Each tag is hidden until layoutTags places it.
                tagView.setVisibility(INVISIBLE);
                TextView tag = (TextView) tagView.findViewById(R.id.tag);
                tag.setText(tagList.get(i));
                tag.setTextColor(tagColorEnabled?getResources().getColor(R.color.default_theme_blue):getResources().getColor(R.color.default_text_gray));

                View button = tagView.findViewById(R.id.delete);
                View shadow = tagView.findViewById(R.id.delete_shadow);
                // The delete button carries the tag's current index, which TagSelectClickListener
                // reads. Resetting it on every pass keeps it correct after deletions shift
                // positions.
                button.setTag(i);
                button.setOnClickListener(itemClickListener);
                shadow.setBackgroundResource(tagColorEnabled ? R.drawable.select_color_tag_shadow_background:R.drawable.select_tag_shadow_background);

            }
            layoutWhenReady();
        }
    }


    /**
     * Registers a global layout listener on the first view that has no size yet, checking the add
     * button before the tags. It then returns without setting laidOut.
     */
    final void layoutWhenReady() {
        if (laidOut) {
            return;
        }

        if (addButton != null) {
            if (addButton.getWidth() == 0 || addButton.getHeight() == 0) {
                addButton.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
                return;
            }
        }

        for (View tag : tagViews) {
            if (tag.getWidth() == 0 || tag.getHeight() == 0) {
                tag.getViewTreeObserver().addOnGlobalLayoutListener(new TagLayoutListener(this, tag));
                return;
            }
        }

        layoutTags();

        laidOut = true;
    }

    /**
     * Starts from the add button when it exists, so the first tag is tested against the space to
     * its right; without a button, the first tag goes to the origin. lines starts at 1 even with
     * no tags. Example: width 500, add button 100 px wide at x 0, spacing 15; a tag up to 370 px
     * wide joins that row.
     */
    private void layoutTags() {
        View lastTag = null;
        int lines = 1;

        if (addButton != null) {
            addButton.setTranslationX(0);
            addButton.setTranslationY(0);
            lastTag = addButton;
        }

        for (View tag : tagViews) {
            if (lastTag == null) {
                tag.setTranslationX(0);
                tag.setTranslationY(0);
            } else if (getWidth() - (lastTag.getX() + lastTag.getWidth() + horizontalSpacing) >= tag.getWidth() + horizontalSpacing) {
                // 再放当前行
                tag.setTranslationX(lastTag.getTranslationX() + lastTag.getWidth() + horizontalSpacing);
                tag.setTranslationY(lastTag.getTranslationY());
            } else {
                ++lines;
                tag.setTranslationX(0);
                float translationY = lastTag.getTranslationY();
                tag.setTranslationY(translationY + lastTag.getHeight() + verticalSpacing);
            }
            tag.setVisibility(VISIBLE);
            lastTag = tag;
        }

        adjustHeight(lines);
    }

    /**
     * Always overwrites the height, including one set in XML. Every row counts as tall as the add
     * button when there is one, otherwise as tall as the first tag. Example: 3 rows of 50 px,
     * spacing 15, no padding gives 150 + 30 + 1 = 181.
     */
    private void adjustHeight(final int lines) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            int tagHeight = 0;
            if (addButton != null) {
                tagHeight = addButton.getHeight();
            } else if (tagViews.size() > 0) {
                View tagView = tagViews.get(0);
                tagHeight = tagView.getHeight();
            }

            params.height = (int) ((float) (tagHeight * lines) + getPaddingTop()
                    + (lines > 0 ? verticalSpacing * (lines - 1) : 0)
                    + getPaddingBottom()) + 1; // Prevent crop view
            // setLayoutParams requests a new layout.
            setLayoutParams(params);
        }
    }


    /**
     * 设置标签样式
     * @param colorEnabled true为开启样式颜色，false为默认样式颜色
     */
    public void setIsSetTagColor(boolean colorEnabled){
        // The flag is only stored. At the next refreshTags it recolors the text and delete shadow
        // of every tag, but sets the background only on views inflated after the change.
        tagColorEnabled = colorEnabled;
    }

}
