package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.TimedFlagEvent;
import com.ellerio.story72h.fragments.SingleCardFragment;
import com.ellerio.story72h.fragments.StoryDetailsNoContentFragment;

import de.greenrobot.event.EventBus;

/**
 * One story in SingleCardFragment; when the server says it is gone, the gone page with the hot
 * stories instead.
 */
public class StoryDetailsActivity extends BaseActivity {

    long fileId;
    public LongSparseArray<CardInfo> cardCache = CardCache.getInstance().cardInfos;
    // the hot list was opened from the gone page
    public boolean openedList;

    public static void start(long fileId, Context context) {
        Intent intent = new Intent(context, StoryDetailsActivity.class);
        intent.putExtra(SingleCardFragment.ARG_FILE_ID, fileId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_details);
        fileId = getIntent().getLongExtra(SingleCardFragment.ARG_FILE_ID, 0L);
        Fragment fragment = new SingleCardFragment();
        Bundle args = new Bundle();
        args.putLong(SingleCardFragment.ARG_FILE_ID, fileId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.story_details_content, fragment).commit();
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // the story is gone (QueryIdCallback, DeleteFileCallback)
    public void onEventMainThread(TimedFlagEvent event) {
        if (event.enabled && event.timestamp == fileId && !destroyed) {
            EventBus.getDefault().removeStickyEvent(event);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.story_details_content, new StoryDetailsNoContentFragment()).commitAllowingStateLoss();
        }
    }
}
