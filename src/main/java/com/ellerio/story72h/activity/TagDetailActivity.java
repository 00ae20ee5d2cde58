/*
 * Shows one tag in a TagDetailFragment, with a tag-name header and a join button that opens
 * picture capture preset with that tag. onCreate reads tagId and tagName from the intent that
 * start builds and creates the fragment. onNewIntent reuses the same fragment for a different tag
 * through resetTag. loadData and loadMore are public and are not called in this class. loadData
 * sends a hot-file query and a first file-list page together, and loadMore continues the file list
 * from a given last id.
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
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryFileListByTagEngine;
import com.ellerio.story72h.engine.interaction.QueryHotFileByTagEngine;
import com.ellerio.story72h.fragments.TagDetailFragment;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.util.LoginHelper;
import com.ellerio.story72h.util.StringUtils;

import java.util.ArrayList;

public class TagDetailActivity extends BaseActivity2 {
    /**
     * Neither engine is assigned in this class. loadData and loadMore dereference them, so they
     * must be set before either runs.
     */
    @EngineInject(QueryHotFileByTagEngine.class)
    private QueryHotFileByTagEngine hotFileEngine;
    @EngineInject(QueryFileListByTagEngine.class)
    private QueryFileListByTagEngine fileListEngine;

    @InjectView(R.id.tv_tag_name)
    TextView tvTagName;
    @InjectView(R.id.tv_join_tag)
    TextView tvJoinTag;

    ArrayList<CardInfo> cards;
    long tagId;
    String tagName;
    TagDetailFragment fragment;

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
            // In onCreate a missing tagId reads as 0 and is rejected, while onNewIntent reads a
            // missing id as -1.
            tagId = intent.getLongExtra("tagId", 0);
            tagName = intent.getStringExtra("tagName");
            if (tagId == 0) {
                Toast.makeText(this, "获取标签信息失败", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                tvTagName.setText(tagName);
                // A reserved tag keeps its header but hides the join button. INVISIBLE keeps the
                // button's space in the layout.
                if (StringUtils.isReservedTag(tagName)) {
                    tvJoinTag.setVisibility(View.INVISIBLE);
                }
                fragment = TagDetailFragment.newInstance(tagId, tagName);
                cards = new ArrayList<CardInfo>();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that
        // launched the screen.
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
                // Reopening the same tag leaves the fragment untouched. A different tag updates
                // the header and sets join visibility both ways, because an earlier reserved tag
                // may have hidden the button.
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

    private long lastClickTime;

    @OnClick(R.id.tv_tag_name)
    void scrollToTop() {
        // The fragment scrolls only when this tap comes under 1000 ms after the previous one.
        // Every tap restarts the timer, so taps at 0, 300 and 600 ms scroll on both the second and
        // the third.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            fragment.scrollToTop();
        }
        lastClickTime = System.currentTimeMillis();
    }

    @OnClick(R.id.tv_join_tag)
    void joinTag() {
        // joinTag checks for a reserved tag again because the button is hidden, not disabled. An
        // empty name passes null, so capture opens with no preset tag.
        if (checkLogin() && !StringUtils.isReservedTag(tagName)) {
            PictureCaptureActivity2.launch(this, TextUtils.isEmpty(tagName) ? null : new String[]{tagName});
        }
    }

    public boolean checkLogin() {
        // Returning false also opens the login prompt.
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginHelper.showLogin(this);
            return false;
        }
        return true;
    }

    public void loadData() {
        // Both queries start together and have separate listeners, so their results can arrive in
        // either order.
        hotFileEngine.query(tagId, 9, new TagHotFileListener(this));
        fileListEngine.query(tagId, 0L, 0L, 30, 5, new TagFileListListener(this));
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    public static void start(Context context, long tagId, String tagName) {
        Intent intent = new Intent(context, TagDetailActivity.class);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagName", tagName);
        context.startActivity(intent);
    }

    public void loadMore(Long lastId) {
        // Skipped while the fragment reports a load in progress. lastId replaces the 0 start
        // cursor that loadData uses.
        if (!fragment.isLoading()) {
            fileListEngine.query(tagId, lastId, 0L, 30, 5, new TagMoreFileListener(this));
        }
    }
}
