/*
 * Lets the user build a list of up to ten tags, then returns it to the calling activity as a
 * string array. A locally saved tag store and two remote lists fill the "my" and "hot" tag groups.
 * Tags chosen from those groups, from search results or from typed input all pass through
 * addSelectedTag. setTagSelected then colors the matching views in both groups and makes them
 * unclickable. Listener and callback objects get this activity and act on its package-visible
 * fields. The store is written back to disk on destroy only when tagsChanged is set.
 */
package com.ellerio.story72h.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FindTagEngine;
import com.ellerio.story72h.engine.interaction.GetPrivateTagListEngine;
import com.ellerio.story72h.engine.interaction.GetTagListEngine;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.view.TagGroupView;
import com.ellerio.story72h.view.TagSelectShowGroupView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectTagActivity extends BaseActivity {
    public static final String TAG_COLOR = "#F17836";
    public static final String EXTRA_OUT_TAG = "extra_out_tag";
    /**
     * Key shared by start3 and loadTags for the tags that are already selected on entry.
     */
    private static final String EXTRA_SELECTED_TAG = "selected_tag";
    @InjectView(R.id.et_tag_input)
    public EditText mTagInputEditText;
    @InjectView(R.id.tv_add_or_cancel_tag)
    public TextView mAddOrCancelTagTextView;
    @InjectView(R.id.tag_group_view_my_tag)
    public TagGroupView mMyTagGroupView;
    @InjectView(R.id.tag_group_view_hot_tag)
    public TagGroupView mHotTagGroupView;
    @InjectView(R.id.layout_group_view_select_tag)
    public LinearLayout mLayoutGroupViewSelectTag;
    @InjectView(R.id.layout_group_view_my_tag)
    public LinearLayout mLayoutGroupViewMyTag;
    @InjectView(R.id.tag_group_view_select_tag)
    public TagSelectShowGroupView mSelectTagGroupView;
    @InjectView(R.id.tv_select_tag)
    public TextView mSelectTag;
    @InjectView(R.id.lv_search_result)
    public ListView mSearchResultListView;
    @InjectView(R.id.ll_back)
    public LinearLayout mBackButton;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    TagSearchAdapter searchResultAdapter;
    TextView mAddTagTextView;
    String unusedTagName;
    String unusedTagKeyword;
    @EngineInject(GetTagListEngine.class)
    private GetTagListEngine tagListEngine;
    @EngineInject(GetPrivateTagListEngine.class)
    private GetPrivateTagListEngine privateTagListEngine;
    @EngineInject(FindTagEngine.class)
    private FindTagEngine findTagEngine;
    /**
     * Caps the "my" tag group at four lines through setLineMax.
     */
    private static final int MAX_TAG_LINE = 4;
    /**
     * addSelectedTag stops adding tags at this count, and the "(n/10)" label assumes the same
     * value.
     */
    private static final int MAX_SELECTED_TAG_COUNT = 10;
    /**
     * Set by searchTag before each query is sent.
     */
    boolean searching = false;
    boolean inputFocusChanged = false;

    /**
     * Replaced in loadTags when the saved file parses, otherwise this default instance is kept and
     * later saved.
     */
    MyTagStore tagStore = new MyTagStore();

    /**
     * Order of insertion is kept, and setResultTags returns tags in this order.
     */
    List<String> selectedTags = new ArrayList<>();
    /**
     * Views returned by the group views' setTags; setTagSelected matches them by their displayed
     * text.
     */
    List<TextView> myTagViews = new ArrayList<>();
    List<TextView> hotTagViews = new ArrayList<>();
    /**
     * onDestroy saves the store only when this is true, and nothing in this class sets it.
     */
    boolean tagsChanged = false;

    /**
     * The array goes in under EXTRA_SELECTED_TAG and may be null; loadTags then simply selects
     * nothing.
     */
    public static void start3(final Activity activity, int requestCode, String[] tag) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_TAG, tag);
        intent.setClass(activity, SelectTagActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_tag);
        // Must run before any injected field is used, because every later call in onCreate touches
        // those views.
        ButterKnife.inject(this);
        mSelectTagGroupView.setIsSetTagColor(true);

        // Views are not laid out yet during onCreate, so the input width is 0. The width animation
        // is skipped and only the button text and back button change.
        setEditMode(false);
        initListeners();
        loadTags();
        loadTagLists();
        initSearchResult();
    }

    @Override
    protected void onDestroy() {
        // Writes the store to the same file that loadTags reads, so changes made in this screen
        // persist across launches.
        if (tagsChanged)
            saveTags();

        super.onDestroy();
    }

    private void initListeners() {
        mTagInputEditText.addTextChangedListener(new TagInputWatcher(this));
        mTagInputEditText.getViewTreeObserver().addOnGlobalLayoutListener(new TagLayoutListener(this));
        toolbar.setVisibility(View.INVISIBLE);
        mMyTagGroupView.setLineMax(MAX_TAG_LINE);
        mMyTagGroupView.setTagItemViewBackgroundResource(R.drawable.ic_tag_frame);
        mHotTagGroupView.setTagItemViewBackgroundResource(R.drawable.ic_tag_frame);
        TagClickListener tagClickListener = new TagClickListener(this);
        mMyTagGroupView.setOnItemClickListener(tagClickListener);
        mHotTagGroupView.setOnItemClickListener(tagClickListener);

        SelectTagClickListener selectTagClickListener = new SelectTagClickListener(this);
        mAddOrCancelTagTextView.setOnClickListener(selectTagClickListener);
        mBackButton.setOnClickListener(selectTagClickListener);
        mSelectTagGroupView.setOnDeleteTagClickListener(new TagRemovedListener(this));
    }

    private void loadTags() {
        MyTagStore myTagStore = null;
        try {
            // The file name is shared with SendStoryActivity2, so both screens read and write one
            // store.
            File file = new File(getFilesDir(), SendStoryActivity2.tagListFileName);
            if (file.exists() && file.isFile()) {
                String json = IoUtils.readFileToString(file, "UTF-8");
                if (!TextUtils.isEmpty(json))
                    myTagStore = new Gson().fromJson(json, MyTagStore.class);
            }
        } catch (Exception e) {
            // Any read or parse error is only logged, and the screen continues with the default
            // store.
            e.printStackTrace();
        }
        if (myTagStore != null)
            tagStore = myTagStore;
        // Group views are filled before the preselected tags are marked, because setTagSelected
        // can only find views that already exist.
        myTagViews = mMyTagGroupView.setTags(toTagNames(tagStore.mySet));
        hotTagViews = mHotTagGroupView.setTags(tagStore.hotList);

        Intent intent = getIntent();
        if (intent != null) {
            String[] selectedTagArr = intent.getStringArrayExtra(EXTRA_SELECTED_TAG);
            // Preselected tags are added directly and skip addSelectedTag's duplicate and ten-tag
            // checks. The "(n/10)" label is also not updated here.
            if (selectedTagArr != null && selectedTagArr.length > 0) {
                for (String t : selectedTagArr) {
                    selectedTags.add(t);
                    setTagSelected(t, true);
                }
                mLayoutGroupViewSelectTag.setVisibility(View.VISIBLE);
                mSelectTagGroupView.setTagList(selectedTags);
            }
        }
        updateMyTagVisibility();
    }

    private void loadTagLists() {
        // Both requests report back through callbacks that hold this activity, which update the
        // groups when results arrive.
        privateTagListEngine.getPrivateTagList(20, new PrivateTagCallback(this));
        tagListEngine.getTagList(1, 30, new HotTagCallback(this));
    }

    List<String> toTagNames(Set<TagItem> tagItems) {
        List<String> list = new ArrayList<>();
        if (tagItems != null) {
            List<TagItem> myList = new ArrayList<>(tagItems);
            // Sorting relies on TagItem's natural ordering, so the display order does not depend
            // on the set's iteration order.
            Collections.sort(myList);
            for (TagItem item : myList) {
                if (!TextUtils.isEmpty(item.tagName)) {
                    // Strips the leading '#' from the stored item itself, not only from the
                    // returned list. The store therefore holds the bare name if it is saved later.
                    if (item.tagName.startsWith("#"))
                        item.tagName = item.tagName.replaceFirst("#", "");
                    list.add(item.tagName);
                }
            }
        }
        return list;
    }

    private void saveTags() {
        IoUtils.writeStringToFile(new File(getFilesDir(), SendStoryActivity2.tagListFileName), "UTF-8", new Gson().toJson(tagStore));
    }

    // Adds tags not yet in the set, skipping reserved ones and names shorter than two characters.
    void mergeTags(Set<TagItem> tagItems, List<Tag> tags) {
        // Existing names seed the lookup, so a fetched tag matching a saved one is skipped.
        // Duplicates within the fetched list are also caught because each added name joins the
        // set.
        Set<String> all = new HashSet<>();
        for (TagItem tagItem : tagItems) {
            all.add(tagItem.tagName);
        }
        for (Tag tag : tags) {
            String name = tag.name;
            // The reserved check runs on the raw name, before trimming and stripping '#'.
            if (TextUtils.isEmpty(name) || SendStoryActivity2.reservedTagNames.contains(name))
                continue;
            name = name.trim();
            if (name.startsWith("#"))
                name = name.replaceFirst("#", "");
            // After cleanup "#ab" becomes "ab" and is kept, while "#a" becomes "a" and is dropped.
            if (name.length() > 1 && !all.contains(name)) {
                TagItem item = new TagItem();
                item.tagName = name;
                tagItems.add(item);
                all.add(name);
            }
        }
    }

    void replaceTags(List<String> tagNames, List<Tag> tags) {
        // Clears and refills the caller's list in place, so any holder of that list sees the new
        // names. Unlike mergeTags, it does not filter reserved names.
        tagNames.clear();
        for (Tag tag : tags) {
            String name = tag.name;
            if (TextUtils.isEmpty(name))
                continue;
            name = name.trim();
            if (name.startsWith("#"))
                name = name.replaceFirst("#", "");
            if (name.length() > 1) {
                tagNames.add(name);
            }
        }
    }

    public String[] getInputTags() {
        String input = mTagInputEditText.getText().toString().trim();
        // Splits on runs of spaces after trimming, so "  a   b " gives "a" and "b". Empty input
        // splits to one empty string, which the length check skips.
        String[] tags = input.split(" +");
        List<String> result = new ArrayList<>();
        for (String tag : tags) {
            tag = tag.trim();
            if (tag.length() == 0)
                continue;
            // Reserved names are left out of the returned array but still go to addSelectedTag.
            // They can therefore appear among the selected tags.
            if (!SendStoryActivity2.reservedTagNames.contains(tag))
                result.add(tag);
            addSelectedTag(tag);
        }
        return result.toArray(new String[result.size()]);
    }

    private void initSearchResult() {
        View header = View.inflate(this, R.layout.search_result_add_tag_header_layout, null);
        mAddTagTextView = (TextView) header.findViewById(R.id.add_tag_title);
        mAddTagTextView.setOnClickListener(new ClearInputClickListener(this));
        // The first header can be clicked and the second cannot. ListView counts both headers in
        // the item-click position, so the first adapter row arrives as position 2.
        mSearchResultListView.addHeaderView(header, null, true);
        View headerOther = View.inflate(this, R.layout.search_result_header_other, null);
        mSearchResultListView.addHeaderView(headerOther, null, false);

        searchResultAdapter = new TagSearchAdapter(this);
        mSearchResultListView.setAdapter(searchResultAdapter);
        mSearchResultListView.setOnItemClickListener(new TagSearchItemClickListener(this));
    }

    void searchTag(String key) {
        // The key is passed to the callback, which receives the query that produced its results.
        searching = true;
        findTagEngine.findTag(key, 20, new FindTagCallback(this, key));
    }

    final void addSelectedTag(String tag) {
        // Does nothing for a duplicate or once ten tags are selected; the view and the list change
        // only on success.
        if (selectedTags.contains(tag) || selectedTags.size() >= MAX_SELECTED_TAG_COUNT)
            return;
        selectedTags.add(tag);
        if (mLayoutGroupViewSelectTag.getVisibility() == View.GONE)
            mLayoutGroupViewSelectTag.setVisibility(View.VISIBLE);
        // The label reads, for example, "已选标签 (3/10)" after the third tag is added.
        mSelectTag.setText("已选标签 (" + selectedTags.size() + "/10)");
        mSelectTagGroupView.addTag(tag);

        setTagSelected(tag, true);
    }

    void setTagSelected(String tag, boolean selected) {
        if (TextUtils.isEmpty(tag))
            return;

        // Only the first view with matching text in each group is changed. Selected views become
        // unclickable so the same tag cannot be picked twice from the groups.
        if (myTagViews != null) {
            for (TextView view : myTagViews) {
                if (tag.equals(view.getText().toString())) {
                    view.setTextColor(selected ? getResources().getColor(R.color.tag_text_selected) : getResources().getColor(R.color.text_color));
                    view.setClickable(!selected);
                    view.setClickable(!selected);
                    break;
                }
            }
        }

        if (hotTagViews != null) {
            for (TextView view : hotTagViews) {
                if (tag.equals(view.getText().toString())) {
                    view.setTextColor(selected ? getResources().getColor(R.color.tag_text_selected) : getResources().getColor(R.color.text_color));
                    view.setClickable(!selected);
                    view.setClickable(!selected);
                    break;
                }
            }
        }
    }

    void setEditMode(boolean isShowMode) {
        if (!isShowMode) {
            mAddOrCancelTagTextView.setText("完成");
            // A zero width means the input is not laid out yet, so no animation runs.
            if (mTagInputEditText.getWidth() != 0) {
                ObjectAnimator.ofInt(new WidthHolder(mTagInputEditText), "width", mTagInputEditText.getWidth() - CardSizeConfig.dpToPx(this, 40.0f)).setDuration(100).start();
            }
            mBackButton.setVisibility(View.VISIBLE);
        } else {
            exitEditMode();
        }
    }

    private void exitEditMode() {
        mBackButton.setVisibility(View.GONE);
        mAddOrCancelTagTextView.setText("取消");
        // Widens by the same 40 dp that setEditMode subtracts, so one shrink followed by one widen
        // restores the width.
        ObjectAnimator.ofInt(new WidthHolder(mTagInputEditText), "width", mTagInputEditText.getWidth() + CardSizeConfig.dpToPx(this, 40.0f)).setDuration(200).start();
    }

    final void updateMyTagVisibility() {
        // Hides the whole "my" section when loadTags found no saved tags to show.
        mLayoutGroupViewMyTag.setVisibility(myTagViews.size() == 0 ? View.GONE : View.VISIBLE);
    }

    // Fixes the input's current size and anchors it to the end of its frame.
    final void adjustInputWidth() {
        LogUtils.logDebug(className, "width -------" + mTagInputEditText.getWidth());
        // Sets the input's current pixel size as explicit layout params. Its width is then fixed
        // instead of being computed by the frame.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mTagInputEditText.getWidth(), mTagInputEditText.getHeight());
        // Leaves 11.5 dp at the start and 66.5 dp at the end, and pads the text 12 dp on each
        // side.
        params.setMargins(CardSizeConfig.dpToPx(this, 11.5f), 0, CardSizeConfig.dpToPx(this, 66.5f), 0);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        mTagInputEditText.setLayoutParams(params);
        mTagInputEditText.setPadding(CardSizeConfig.dpToPx(this, 12.0f), 0, CardSizeConfig.dpToPx(this, 12.0f), 0);
        LogUtils.logDebug(className, "width" + mTagInputEditText.getWidth());
    }

    final void setResultTags() {
        Intent intent = new Intent();
        // Only sets the result, so the activity still has to finish for the caller to receive it
        // under EXTRA_OUT_TAG.
        intent.putExtra(EXTRA_OUT_TAG, selectedTags.toArray(new String[selectedTags.size()]));
        setResult(RESULT_OK, intent);
    }
}
