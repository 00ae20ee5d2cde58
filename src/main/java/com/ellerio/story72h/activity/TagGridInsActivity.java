package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.fragments.TagNameCardFragment;

import butterknife.ButterKnife;

/**
 * The cards of an Instagram tag, by name, in TagNameCardFragment.
 */
public class TagGridInsActivity extends BaseActivity {

    private static final String EXTRA_TAG_NAME = "tagName";

    Toolbar toolbar;
    TagNameCardFragment fragment;

    public static void start(Context context, String tagName) {
        Intent intent = new Intent(context, TagGridInsActivity.class);
        intent.putExtra(EXTRA_TAG_NAME, tagName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_grid_ins);
        ButterKnife.inject(this);
        String tagName = getIntent().getStringExtra(EXTRA_TAG_NAME);
        toolbar.setTitle(tagName);
        setSupportActionBar(toolbar);
        fragment = TagNameCardFragment.newInstance(tagName);
        getSupportFragmentManager().beginTransaction().replace(R.id.tag_fragment_container, fragment).commit();
    }

    void scrollToTop() {
        fragment.scrollToTop();
    }
}
