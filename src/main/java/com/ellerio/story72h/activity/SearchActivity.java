/*
 * Search screen with two result tabs, users and tags, each a fragment inside a ViewPager with a
 * pointer strip above it. The Instagram flag from the intent sets the input hint and is passed to
 * both fragments before the pager adapter is attached. Listener objects handle cancel, text
 * changes and page changes. search stores the keyword and sends it only to the fragment of the
 * current page, and finish cancels both fragments' searches.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.fragments.search.TagSearchResultFragment;
import com.ellerio.story72h.fragments.search.UserSearchResultFragment;
import com.ellerio.story72h.view.ViewPagerPointer;

import java.util.Arrays;
import java.util.List;

public class SearchActivity extends BaseActivity {

    public static final String HIGHLIGHT_COLOR = "#F17836";

    private static final String EXTRA_IS_INSTAGRAM = "extra_is_instagram";

    @InjectView(R.id.et_content)
    public EditText mContentEditText;

    @InjectView(R.id.tv_cancel)
    public TextView mCancelTextView;

    @InjectView(R.id.vpp_navigate)
    public ViewPagerPointer mNavigateViewPagerPointer;

    @InjectView(R.id.vp_result)
    public ViewPager mResultViewPager;

    UserSearchResultFragment userResultFragment;

    TagSearchResultFragment tagResultFragment;

    /**
     * Titles follow the page order that search assumes: 0 is users, 1 is tags.
     */
    private final List<String> tabTitles = Arrays.asList("用户", "标签");

    private boolean isInstagram;

    String keyword;

    public static void start(Context context, boolean isInstagram) {
        // A null context is rejected at once instead of failing later inside the Intent
        // constructor.
        if (null == context) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_IS_INSTAGRAM, isInstagram);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are set up, because the hint and the fragments depend on it.
        isInstagram = getIntent().getBooleanExtra(EXTRA_IS_INSTAGRAM, false);

        setContentView(R.layout.activity_search);
        ButterKnife.inject(this);

        // 设置提示
        if (isInstagram) {
            mContentEditText.setHint("搜索Instagram");
        } else {
            mContentEditText.setHint("搜索");
        }

        initFragments();
        initListeners();
    }

    private void initFragments() {
        userResultFragment = new UserSearchResultFragment();
        tagResultFragment = new TagSearchResultFragment();
        // Both fragments get the mode before the pager adapter is attached.
        userResultFragment.setInsMode(isInstagram);
        tagResultFragment.setInsMode(isInstagram);

        mResultViewPager.setAdapter(new SearchPagerAdapter(this, getSupportFragmentManager()));
        mNavigateViewPagerPointer.setPointerTabList(tabTitles);
        mNavigateViewPagerPointer.setViewPager(mResultViewPager);
    }

    private void initListeners() {
        mCancelTextView.setOnClickListener(new SearchBackClickListener(this));
        mContentEditText.addTextChangedListener(new SearchTextWatcher(this));
        mResultViewPager.addOnPageChangeListener(new SearchPageChangeListener(this));
    }

    final void search(String keyword) {
        this.keyword = keyword;
        // Only the visible page searches; with any other page index, the keyword is stored but not
        // sent.
        if (mResultViewPager.getCurrentItem() == 0) {
            userResultFragment.search(this.keyword);
        } else if (mResultViewPager.getCurrentItem() == 1) {
            tagResultFragment.search(this.keyword);
        }
    }

    @Override
    public void finish() {
        // The null checks cover finish being called before initFragments has run.
        if (null != userResultFragment) {
            userResultFragment.cancelSearch();
        }
        if (null != tagResultFragment) {
            tagResultFragment.cancelSearch();
        }
        super.finish();
    }
}
