/*
 * Shows one tag's cards through a TagOnlyNewFragment, using the tag detail layout with a tag-name
 * header and a join button. onCreate checks the tagId and tagName that start writes and installs
 * the fragment. onNewIntent switches that same fragment to another tag through resetTag. Only the
 * file-list engine is used: loadData asks for the first page, and loadMore continues from a last
 * id unless the fragment is already loading.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity2;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.fragments.TagOnlyNewFragment;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.util.LoginHelper;
import com.ellerio.story72h.util.StringUtils;

public class TagOnlyNewActivity extends BaseActivity2 {
    /**
     * Not assigned in this class. loadData and loadMore both need it set first.
     */
    @EngineInject(QueryFileListByTagEngine.class)
    private QueryFileListByTagEngine fileListEngine;

    @InjectView(R.id.tv_tag_name)
    TextView tvTagName;
    @InjectView(R.id.tv_join_tag)
    TextView tvJoinTag;

    TagOnlyNewFragment fragment;
    long tagId;
    String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_detail);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent == null) {
            Toast.makeText(this, "获取标签信息失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // A missing tagId reads as -1 and ends the screen with a toast. Any other value, 0
            // included, is accepted.
            tagId = intent.getLongExtra("tagId", -1);
            tagName = intent.getStringExtra("tagName");
            if (tagId == -1) {
                Toast.makeText(this, "获取标签信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                tvTagName.setText(tagName);
                // A reserved tag gets an invisible join button, and joinTag also rejects it.
                if (StringUtils.isReservedTag(tagName)) {
                    tvJoinTag.setVisibility(View.INVISIBLE);
                }
                fragment = TagOnlyNewFragment.newInstance(tagId, tagName);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent reflects the current tag.
        setIntent(intent);
        if (intent == null) {
            Toast.makeText(this, "获取标签信息失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            long tagId = intent.getLongExtra("tagId", -1);
            String tagName = intent.getStringExtra("tagName");
            if (tagId == -1) {
                Toast.makeText(this, "获取标签信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // Reopening the same tag changes nothing. A new tag updates the header, sets join
                // visibility in both directions and resets the fragment's tag.
                if (tagId != this.tagId) {
                    this.tagId = tagId;
                    this.tagName = tagName;
                    tvTagName.setText(tagName);
                    if (StringUtils.isReservedTag(tagName)) {
                        tvJoinTag.setVisibility(View.INVISIBLE);
                    } else {
                        tvJoinTag.setVisibility(View.VISIBLE);
                    }
                    fragment.resetTag(this.tagId, tagName);
                }
            }
        }
    }

    public void loadData() {
        // The first page starts from 0 as the last id. loadMore uses the same call with its cursor
        // in that place and different values for the two int arguments.
        fileListEngine.query(tagId, 0L, 0L, 29, 3, new TagOnlyNewFileListListener(this));
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    private long lastClickTime;

    @OnClick(R.id.tv_tag_name)
    void scrollToTop() {
        // With lastClickTime starting at 0, the first tap only records the time. Taps at 0 and 800
        // ms scroll, while taps at 0 and 1200 ms do not.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            fragment.scrollToTop();
        }
        lastClickTime = System.currentTimeMillis();
    }

    @OnClick(R.id.tv_join_tag)
    void joinTag() {
        // Login is checked first, so a logged-out tap opens the login prompt even on a reserved
        // tag. An empty tag name passes null instead of a one-element array.
        if (checkLogin() && !StringUtils.isReservedTag(tagName)) {
            PictureCaptureActivity2.launch(this, TextUtils.isEmpty(tagName) ? null : new String[]{tagName});
        }
    }

    public boolean checkLogin() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.showLogin(this);
            return false;
        }
        return true;
    }

    public static void start(Context context, long tagId, String tagName) {
        Intent intent = new Intent(context, TagOnlyNewActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagName", tagName);
        context.startActivity(intent);
    }

    public void loadMore(Long lastId) {
        // Skipped while the fragment is loading, so reaching the bottom once sends a single query.
        if (!fragment.isLoading()) {
            fileListEngine.query(tagId, lastId, 0L, 30, 7, new TagOnlyNewMoreFileListener(this));
        }
    }
}
