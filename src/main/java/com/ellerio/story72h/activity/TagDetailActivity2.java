package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.TitledFragmentPagerAdapter;
import com.ellerio.story72h.fragments.TagCardFragment;
import com.ellerio.story72h.fragments.TagDbCardFragment;
import com.ellerio.story72h.fragments.TagPublicCardFragment;
import com.ellerio.story72h.util.ShareDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 话题详情: a tag's public, hot and own cards, and Join, which posts a photo to the tag.
 */
public class TagDetailActivity2 extends BaseActivity {

    private static final String EXTRA_TAG_ID = "tagId";
    private static final String EXTRA_TAG_NAME = "tagName";

    long tagId;
    String tagName;

    public static void start(Context context, TagDetailParams params) {
        Intent intent = new Intent(context, TagDetailActivity2.class);
        intent.putExtra(EXTRA_TAG_ID, params.tagId);
        intent.putExtra(EXTRA_TAG_NAME, params.tagName);
        context.startActivity(intent);
    }

    public static void open(Context context, TagDetailParams params) {
        start(context, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail2);
        tagId = getIntent().getLongExtra(EXTRA_TAG_ID, 0L);
        tagName = getIntent().getStringExtra(EXTRA_TAG_NAME);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(tagName);
        setSupportActionBar(toolbar);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TagPublicCardFragment.newInstance(tagId, tagName));
        fragments.add(TagDbCardFragment.newInstance(tagId, tagName));
        fragments.add(TagCardFragment.newInstance(tagId, tagName));
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.tag_detail_tabs));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);

        findViewById(R.id.ll_tag_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tag_detail_none_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.join_tag) {
            join();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 参与话题: camera or album, then PictureCaptureActivity3 with this tag
    void join() {
        ShareDialogs.showPhotoSourceMenu(this, new PhotoChoiceListener(this));
    }
}
