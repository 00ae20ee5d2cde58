/*
 * Lets the user publish a captured image as a story: it is started with an image path and optional
 * background tags, checks that the file exists, shows a preview, and collects a description, up to
 * ten tags from a separate selection screen, and a retention period. Helper listeners are handed
 * this activity and reach it through the package-visible publish, pickTags, toggleFileLifePopup
 * and showFileLife. publish saves a local record to the database, posts events carrying the record
 * and tags, opens the home screen, records tag usage history in a JSON file in private storage,
 * and finishes. The retention choice lives in pendingFileLife and is written to user settings in
 * onDestroy only if it differs from the value loaded at start.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.database.entity.Annotation;
import com.ellerio.story72h.eventbus.MarkerEvent;
import com.ellerio.story72h.eventbus.common.TagListEvent;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.crypto.DigestAlgorithm;
import com.ellerio.story72h.crypto.DigestUtils;
import com.ellerio.story72h.view.TagSelectShowGroupView;
import com.ellerio.story72h.view.popup.OptionMenu;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发布故事，选择tag，文件保存时长等
 *
 */
public class SendStoryActivity2 extends BaseActivity {

    /**
     * The name is the MD5 digest of fixed text, so it is the same on every launch and the history
     * file is found again.
     */
    public static final String tagListFileName = DigestUtils.digestText("tag_list_data_file_name", DigestAlgorithm.MD5);

    /**
     * Tags with these names are removed from the published tag list and are never recorded in tag
     * history.
     */
    public static final List<String> reservedTagNames = Arrays.asList("侃图精选", "新人报到", "新人报道", "侃图新闻");

    private static final String filePathExtra = "extra_in_file_path";
    private static final String backgroundTagsExtra = "extra_in_background_tags";

    /**
     * Matched in onActivityResult to recognise the tag selection result.
     */
    private static final int selectTagRequestCode = 10000;
    private static final String tagPattern = "#[^ #]+( |$)";
    private static final String tagColor = "#FD982F";
    /**
     * Enforced both before opening the selection screen and when applying the tags it returns.
     */
    private static final int maxTagCount = 10;

    /**
     * Indices into fileLifeLabels, so the label order must stay forever, 30 days, 72 hours.
     */
    private static final int lifeForeverType = 0;
    private static final int life30dType = 1;
    private static final int life72hType = 2;

    private static final String placeholderText = null;

    @InjectView(R.id.capture_send)
    public View mPublishView;
    @InjectView(R.id.preview_img)
    public ImageView mPreviewImageView;
    @InjectView(R.id.image_desc)
    public EditText mDescEditText;
    @InjectView(R.id.char_count_remain)
    public TextView mCharCountTextView;

    @InjectView(R.id.file_life_select)
    public View mFileLifeSelectView;
    @InjectView(R.id.file_life_text)
    public TextView mFileLifeTextView;

    @InjectView(R.id.sts_group)
    public TagSelectShowGroupView mTagSelectShowGroupView;

    private TextWatcher descWatcher;

    private OptionMenu fileLifePopup;
    private final List<String> fileLifeLabels = Arrays.asList("长期保存", "30天", "72小时");

    private String filePath;

    private String[] backgroundTags;

    private boolean unusedFlag = false;

    /**
     * Background tags are put in the intent only when non-empty, so onCreate reads null otherwise.
     * NEW_TASK is set because starting an activity from a non-Activity context requires it.
     */
    public static void start(Context context, String cameraFilePath, String[] backgroundTags) {
        final Intent intent = new Intent(context, SendStoryActivity2.class);
        intent.putExtra(filePathExtra, cameraFilePath);
        if (backgroundTags != null && backgroundTags.length > 0) {
            intent.putExtra(backgroundTagsExtra, backgroundTags);
        }
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty path, a missing file or a directory shows a toast and finishes before the
        // layout is set, so fields set later stay null and onDestroy has to allow for that.
        filePath = getIntent().getStringExtra(filePathExtra);
        boolean validFilePath = !TextUtils.isEmpty(filePath);
        if (validFilePath) {
            File file = new File(filePath);
            validFilePath = (file.exists() && file.isFile());
        }
        if (!validFilePath) {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        backgroundTags = getIntent().getStringArrayExtra(backgroundTagsExtra);

        setContentView(R.layout.activity_camera2_send);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout.
        ButterKnife.inject(this);

        mTagSelectShowGroupView.addAddButton(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new SendStoryBackClickListener(this));

        ImageLoader.getInstance().displayImage("file://" + filePath, mPreviewImageView);

        // 绑定发送事件
        bindPublishActions();

        // 读取文件保存时长
        loadFileLife();

        // 设置保存时长弹出选项
        setupFileLifePopup();

        // 设置添加标签的按钮
        setupTagAddButton();

        // 0.2s后执行延时任务
        scheduleDelayedTask(200);
    }

    @Override
    protected void onDestroy() {
        // descWatcher is null when onCreate returned early on an invalid file.
        if (descWatcher != null) {
            mDescEditText.removeTextChangedListener(descWatcher);
        }

        // 文件保存时长发生变化
        if (pendingFileLife != null && (fileLife != pendingFileLife)) {
            // Comparing identity is enough because both values are enum constants. The setting is
            // saved whether or not the story was published.
            CurrentSession.getInstance().getUserSettings().setFileLifetime(pendingFileLife.getDuration());
        }

        super.onDestroy();
    }

    /**
     * One listener serves both the publish view and the retention view, so it has to tell them
     * apart.
     */
    private void bindPublishActions() {
        SendStoryClickListener listener = new SendStoryClickListener(this);
        mPublishView.setOnClickListener(listener);
        mFileLifeSelectView.setOnClickListener(listener);
        setupDescInput();
    }

    private void setupFileLifePopup() {
        // The popup is anchored to the content_view container.
        fileLifePopup = new OptionMenu(this, findViewById(R.id.content_view));
        fileLifePopup.setOptions(fileLifeLabels);
        fileLifePopup.setOnOptionSelectedListener(new SaveOptionListener(this));
    }

    private void setupTagAddButton() {
        mTagSelectShowGroupView.setOnAddTagButtonClickListener(new SendStoryRetryListener(this));
    }

    /**
     * Null is ignored, and a constant other than these three leaves the text unchanged.
     */
    void showFileLife(SaveDuration life) {
        if (life == null) {
            return;
        }
        switch (life) {
            case saveForever:
                mFileLifeTextView.setText(fileLifeLabels.get(lifeForeverType));
                break;
            case save30d:
                mFileLifeTextView.setText(fileLifeLabels.get(life30dType));
                break;
            case save72h:
                mFileLifeTextView.setText(fileLifeLabels.get(life72hType));
                break;
        }
    }

    /**
     * pendingFileLife holds the user's current choice; fileLife keeps the loaded value so
     * onDestroy can detect a change.
     */
    SaveDuration pendingFileLife;
    private SaveDuration fileLife;

    /**
     * Only an exact match with the 72h or 30d duration picks those options; any other stored value
     * falls back to saveForever.
     */
    private void loadFileLife() {
        final long lifeDuration = CurrentSession.getInstance().getUserSettings().getFileLifetime();
        if (lifeDuration == SaveDuration.save72h.getDuration()) {
            fileLife = SaveDuration.save72h;
        } else if (lifeDuration == SaveDuration.save30d.getDuration()) {
            fileLife = SaveDuration.save30d;
        } else {
            fileLife = SaveDuration.saveForever;
        }
        pendingFileLife = fileLife;
        showFileLife(pendingFileLife);
    }

    private void setupDescInput() {
        descWatcher = new DescTextWatcher(this);
        mDescEditText.addTextChangedListener(descWatcher);
        mDescEditText.setOnEditorActionListener(new SendEditorActionListener(this));
    }

    // 发布
    final void publish() {
        // publish assumes onCreate validated filePath and set pendingFileLife.
        File file = new File(filePath);
        final String desc = mDescEditText.getText().toString().trim();

        String intactTaggedDesc = desc;
        List<Tag> tagEntityList = new ArrayList<>();
        // Each chosen tag name becomes a Tag with no id or file count.
        for (String tag : mTagSelectShowGroupView.getTagList()) {
            final Tag tagEntity = new Tag();
            tagEntity.tag_id = null;
            tagEntity.name = tag;
            tagEntity.file_count = null;
            tagEntityList.add(tagEntity);
        }

        // 添加背景tag，去掉重复的
        Set<String> flag = new HashSet<>();
        // The set is seeded with the user's tags so background tags that repeat them, or each
        // other, are skipped: user [a, b] plus background [b, c, c] gives [a, b, c].
        for (Tag tag : tagEntityList) {
            flag.add(tag.name);
        }

        if (backgroundTags != null) {
            for (String tag : backgroundTags) {
                if (!flag.contains(tag)) {
                    flag.add(tag);
                    final Tag tagEntity = new Tag();
                    tagEntity.tag_id = null;
                    tagEntity.name = tag;
                    tagEntity.file_count = null;
                    tagEntityList.add(tagEntity);
                }
            }
        }

        // 过滤掉保留的tag
        List<Tag> frozen = new ArrayList<>();
        // Matches are collected first and removed afterwards, because removing from the list
        // inside this for-each would throw ConcurrentModificationException.
        for (Tag tag : tagEntityList) {
            if (reservedTagNames.contains(tag.name)) {
                frozen.add(tag);
            }
        }
        for (Tag tag : frozen) {
            tagEntityList.remove(tag);
        }

        Annotation fileAttr;

        final long saveDuration = pendingFileLife.getDuration();
        // A duration of 0 means no expiry; otherwise it is treated as seconds and added to the
        // current time in milliseconds, so 3600 gives now plus 3,600,000.
        final long expiredTime = (saveDuration == 0) ? 0 : (System.currentTimeMillis() + saveDuration * 1000);
        // The record carries the file size, a SHA-256 digest of the file contents, the
        // description, the expiry and the current user's identity fields.
        fileAttr = new Annotation(null, null, System.currentTimeMillis(), file.getName(),
                file.length(), DigestUtils.digestFile(file, DigestAlgorithm.SHA_256), intactTaggedDesc, expiredTime,
                CurrentSession.getInstance().getUserId(), CurrentSession.getInstance().getWxUnionId(),
                CurrentSession.getInstance().getUserName(), CurrentSession.getInstance().getUserIcon(),
                0, 0, 0, saveDuration, false, true, file.getAbsolutePath());

        // 添加文件
        Story72hApp.getInstance().getDaoSession().getDbLocalCardInfoDao().insertOrReplace(fileAttr);
        // MarkerEvent is posted first; the TagListEvent then carries both the stored record and
        // the filtered tags.
        EventBus.getDefault().post(new MarkerEvent());
        TagListEvent tagListEvent = new TagListEvent();
        tagListEvent.fileAttr = fileAttr;
        tagListEvent.tagList = tagEntityList;
        EventBus.getDefault().post(tagListEvent);

        // 跳转到首页显示
        startActivity(new Intent(this, HomeActivity.class));

        // 最后处理，更新用户历史标签使用记录

        final List<String> tagList = mTagSelectShowGroupView.getTagList();
        // The store starts empty and is replaced only when the history file exists and holds text.
        // A read or parse error is printed and the empty store is kept.
        MyTagStore myTagStore = new MyTagStore();
        try {
            File tagListFile = new File(getFilesDir(), tagListFileName);
            if (tagListFile.exists() && tagListFile.isFile()) {
                final String json = IoUtils.readFileToString(tagListFile, "UTF-8");
                if (!TextUtils.isEmpty(json)) {
                    myTagStore = new Gson().fromJson(json, MyTagStore.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Guards against fromJson yielding null.
        if (myTagStore != null) {
            // Only the tags the user picked are recorded, not background tags. When the set treats
            // the new item as equal to an older one, removing it first lets the fresh lastUseTime
            // replace the old entry.
            for (String tag : tagList) {
                final TagItem tagItem = new TagItem();
                tagItem.lastUseTime = System.currentTimeMillis();
                tagItem.tagName = tag;

                if (reservedTagNames.contains(tag)) {
                    continue;
                }

                if (myTagStore.mySet.contains(tagItem)) {
                    myTagStore.mySet.remove(tagItem);
                }
                myTagStore.mySet.add(tagItem);
            }

            // The whole store is serialised and overwrites the file.
            File tagListFile = new File(getFilesDir(), tagListFileName);
            IoUtils.writeStringToFile(tagListFile, "UTF-8", new Gson().toJson(myTagStore));
        }

        finish();
    }

    // 选择标签
    final void pickTags() {
        // With ten tags already chosen, a toast is shown instead of opening the selection screen.
        if (mTagSelectShowGroupView.getTagList().size() < maxTagCount) {
            final List<String> myTagArrays = mTagSelectShowGroupView.getTagList();
            // The current tags are passed so the selection screen starts from the existing choice.
            final String[] intactTagArray = myTagArrays.toArray(new String[myTagArrays.size()]);
            SelectTagActivity.start3(this, selectTagRequestCode, intactTagArray);
        } else {
            Toast.makeText(this, "最多只能加" + maxTagCount + "个标签", Toast.LENGTH_SHORT).show();
        }
    }

    // 切换文件保存时长选项
    final void toggleFileLifePopup() {
        if (fileLifePopup != null && !fileLifePopup.isShowing()) {
            fileLifePopup.show();
        }
    }

    /**
     * 用户更新tag的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result replaces the whole tag list and keeps at most ten tags, so twelve
        // returned tags keep the first ten. A cancelled result or null data leaves the list
        // unchanged.
        if (requestCode == selectTagRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                final String[] tagArray = data.getStringArrayExtra("extra_out_tag");
                mTagSelectShowGroupView.getTagList().clear();
                if (tagArray != null && tagArray.length > 0) {
                    for (String tag : tagArray) {
                        if (mTagSelectShowGroupView.getTagList().size() >= maxTagCount) {
                            break;
                        }
                        mTagSelectShowGroupView.addTag(tag);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // 延时执行任务
    private void scheduleDelayedTask(long delay) {
        // Posts ShowKeyboardTask to the main thread to run after the given delay, which onCreate
        // sets to 200 ms.
        MainThreadHandler.postDelayed(new ShowKeyboardTask(this), delay);
    }

}
