/*
 * Shows the cards of one tag. start() stores a TagInfo in DataCache and passes only its key, which
 * onCreate pops, unless a TagInfo was retained across a configuration change; the count and total
 * fields of TagInfo carry the position and tag type. When the fields pass their checks, onCreate
 * hosts a TagCardListFragment and registers for EventBus. A CardEvent aimed at this activity
 * stores its card and opens the share-way chooser, and onActivityResult shares that card with the
 * chosen way.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.CardEvent;
import com.ellerio.story72h.fragments.TagCardListFragment;
import com.ellerio.story72h.util.DataCache;
import com.ellerio.story72h.util.ShareDialogs;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.List;

public class TagCardActivity extends BaseActivity {
    /**
     * These tag types pick the subtitle; TYPE_INSTAGRAM tags are checked by name rather than by
     * id.
     */
    public static final int TYPE_NEW = 0;
    public static final int TYPE_HOT = 1;
    public static final int TYPE_MINE = 2;
    public static final int TYPE_INSTAGRAM = 3;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    public int    position;
    public long   tagId;
    public String tagName;
    public int    tagType;

    protected TagCardListFragment tagFragment;
    List<CardInfo> cards;

    public List<CardInfo> getCards() {
        return cards;
    }

    /**
     * Empties the list in place, so anything holding the same list sees it emptied.
     */
    public void clearCards(){
        if (cards != null && !cards.isEmpty()) {
            cards.clear();
        }
    }

    public static void start(TagInfo tagInfo,Context context){
        Intent intent = new Intent(context, TagCardActivity.class);
        // The key returned by DataCache.put travels as a long extra; onCreate reads a missing
        // extra as -1 and ends the launch.
        intent.putExtra("DataCache_Key_Id", DataCache.getInstance().put(tagInfo));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 提前使能FEATURE_NO_TITLE
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate( savedInstanceState);

        setContentView(R.layout.activity_tag);
        getWindow().setBackgroundDrawableResource(R.color.tag_background);
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        // Each failure shows a toast and calls finish, and the nested else branches keep the rest
        // of onCreate from running after it.
        if(getIntent()==null) {
            Toast.makeText(this,"启动标签页失败,请重试",Toast.LENGTH_SHORT).show();
            finish();
        }
        else{
            long id = getIntent().getLongExtra("DataCache_Key_Id", -1);
            if(id == -1) {
                Toast.makeText(this,"启动标签页失败,请重试",Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // A recreated screen (e.g. after a rotation) gets back the tag it kept, as its
                // DataCache entry was popped on the first launch.
                Object obj = getLastCustomNonConfigurationInstance() != null
                        ? getLastCustomNonConfigurationInstance() : DataCache.getInstance().pop(id);
                TagInfo tagInfo = null;
                // An object of another type, or none, leaves tagInfo null and ends the launch.
                if (obj instanceof TagInfo) tagInfo = (TagInfo) obj;
                if(tagInfo == null){
                    Toast.makeText(this,"启动标签页失败,请重试",Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    // The count field holds the position and total holds the tag type, the same
                    // mapping onRetainCustomNonConfigurationInstance writes.
                    position = tagInfo.count;
                    tagId = tagInfo.tagId;
                    tagName = tagInfo.tagName;
                    tagType = tagInfo.total;
                    cards = tagInfo.cards;
                    // The checks after the position check form one else-if chain. Only the last branch builds the
                    // fragment, registers with EventBus and sets up the toolbar. A negative
                    // position is reset to 0 with a toast before that chain runs.
                    if(position<0) {
                        position = 0;
                        Toast.makeText(this,"获取位置失败",Toast.LENGTH_SHORT).show();
                    }
                    if(this.tagType == -1){
                        Toast.makeText(this,"获取标签类型失败",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else if(this.tagType != TYPE_INSTAGRAM && tagId == -1){
                        Toast.makeText(this,"获取标签id失败",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else if(this.tagType == TYPE_INSTAGRAM && TextUtils.isEmpty(this.tagName)){
                        Toast.makeText(this,"获取标签名称失败",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    else {
                        tagFragment = TagCardListFragment.newInstance(tagType, position, tagId, tagName);
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.tag_fragment_container, tagFragment)
                                .commit();
                        EventBus.getDefault().register(this);
                        setupSubtitle();
                        setupActionBar();
                    }
                }
            }
        }
    }



    private void setupSubtitle(){
        // Unknown types get the same subtitle as TYPE_NEW.
        switch (tagType){
            case TYPE_NEW:      toolbar.setSubtitle("新鲜");      break;
            case TYPE_HOT:      toolbar.setSubtitle("热门");      break;
            case TYPE_MINE:     toolbar.setSubtitle("我的");     break;
            case TYPE_INSTAGRAM:toolbar.setSubtitle("Instagram");break;
            default:            toolbar.setSubtitle("新鲜");
        }
        toolbar.setTitle(tagName);
    }

    private void setupActionBar(){
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        toolbar.setOnTouchListener(new GestureTouchListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:     onBackPressed();        break;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Keeps the tag, with the cards shown now, for the recreated screen. */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Built with the field mapping onCreate reads back, so the recreated screen gets its
        // position, id, name and type, plus the cards the fragment holds now.
        TagInfo tagInfo = new TagInfo();
        tagInfo.count = position;
        tagInfo.tagId = tagId;
        tagInfo.tagName = tagName;
        tagInfo.total = tagType;
        tagInfo.cards = tagFragment.cards;
        return tagInfo;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void onEventMainThread(CardEvent event){
        // Events name the activity they are meant for; those for other activities are ignored.
        if(event.activity == this) {
            // The card is kept until the chooser returns its result.
            this.pendingShareCard = event.card;
            GetShareWayMenuActivity.startForResult(this, REQUEST_CODE_GET_SHARE_WAY);
        }
    }

    /*****
     * 分享
     *****/
    private static final int REQUEST_CODE_GET_SHARE_WAY = 0;
    private CardInfo pendingShareCard;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sharing happens only for RESULT_OK on REQUEST_CODE_GET_SHARE_WAY, and only when the
        // extra is a ShareWay.
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_GET_SHARE_WAY:
                    Serializable serializableExtra = data.getSerializableExtra("extra_out_selected_share_way");
                    ShareWay shareWay = null;
                    if (serializableExtra instanceof ShareWay) shareWay = (ShareWay) serializableExtra;
                    if (shareWay != null)
                        ShareDialogs.shareCard(this, shareWay, pendingShareCard);
                    break;
            }
        }
        // Cleared after every result, so a later result cannot share the same card again.
        pendingShareCard = null;
    }
}
