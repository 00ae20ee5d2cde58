/*
 * Shows hot tags as a list in which each tag becomes a pair of items: a visible group and a hidden
 * group of file icons. onCreate binds the views, sets up the toolbar, DAOs and adapter, then runs
 * LookAtAllQueryTask on a single-thread executor. restoreFromDb rebuilds groups from stored
 * Bookmark rows and their note of file ids. requestTags asks the engine for a page of tags,
 * guarded by the loading flag, and handleTagFiles merges such a page, recording tag-to-file links
 * and file data along the way. onDestroy writes the links and the current groups back to the
 * database, in the form restoreFromDb reads.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.hotfile.IconLists;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.bean.net.TagFile;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbFileToTagDao;
import com.ellerio.story72h.database.dao.DbHotTagIdsDao;
import com.ellerio.story72h.database.entity.Bookmark;
import com.ellerio.story72h.database.entity.Chapter;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.database.entity.StoryTag;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.GetTagListWithFileEngine;
import com.ellerio.story72h.eventbus.ConnectionState;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LookAtAllActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;
    private static final int MAX_ICONS = 6;
    /**
     * Separates the file ids stored in each Bookmark note. saveTagsToDb writes the same "&&"
     * literal, so the two must stay equal.
     */
    private static final String ID_SEPARATOR = "&&";

    @EngineInject(GetTagListWithFileEngine.class)
    private GetTagListWithFileEngine tagListEngine;

    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;

    @InjectView(R.id.rv_hot_labels)
    RecyclerView mHotLabelsLists;

    @InjectView(R.id.pb_load_more)
    ProgressBar loadMore;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tag names already shown. handleTagFiles and restoreFromDb both skip a tag whose name is
     * here, and requestTags derives the next page from its size.
     */
    private List<String> tagNames;

    private DbFileToTagDao fileToTagDao;

    DbHotTagIdsDao hotTagIdsDao;

    private DbFileAttrsInfoDao fileAttrsDao;

    /**
     * Each tag adds a visible item followed by a hidden one, and saveTagsToDb relies on that
     * order.
     */
    List<TagGroupItem> tagGroups;

    TagGroupAdapter tagAdapter;

    LinearLayoutManager layoutManager;

    ExecutorService executor;

    /**
     * Tag-to-file links gathered by recordTagFiles and written only in onDestroy. fileAttributes
     * holds file data until handleTagFiles saves and clears it.
     */
    List<StoryTag> storyTags = new ArrayList<>();
    List<FileAttribute> fileAttributes = new ArrayList<>();
    List<Bookmark> bookmarks;

    private int page = 1;

    int offset = 0;
    /**
     * Set by requestTags, which returns early while it is true.
     */
    boolean loading = false;
    int scrollCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_all);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        setupToolbar();

        tagGroups = new ArrayList<>();
        tagNames = new ArrayList<>();

        initDaos();
        setupViews();

        loadLocalTags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // After shutdown the executor takes no new tasks. The save then runs on the main thread,
        // and any exception is only logged, so a failed write drops this session's records.
        if (executor != null) {
            executor.shutdown();
        }
        try{
            saveTagsToDb();
        }catch ( Exception e ){
            LogUtils.logDebug(className,"插入数据库异常");
        }

    }

    private void initDaos() {
        DaoSession daoSession = Story72hApp.getInstance().getDaoSession();
        hotTagIdsDao = daoSession.getDbHotTagIdsDao();
        fileToTagDao = daoSession.getDbFileToTagDao();
        fileAttrsDao = daoSession.getDbFileAttrsInfoDao();
    }

    private void setupViews() {
        tagAdapter = new TagGroupAdapter(this, this, tagGroups);
        layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mHotLabelsLists.setLayoutManager(layoutManager);
        mHotLabelsLists.setItemAnimator(animator);
        setRefreshColors(android.R.color.holo_orange_light,
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        mHotLabelsLists.setAdapter(tagAdapter);
        swipeRefreshLayout.setOnRefreshListener(new LookAtAllRefreshListener(this));
        mHotLabelsLists.addOnScrollListener(new LookAtAllScrollListener(this));
    }

    private void loadLocalTags() {
        // A single-thread executor runs the local query off the main thread.
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new LookAtAllQueryTask(this));
    }

    /**
     * count is the page size sent to the engine, while the page number itself is derived from
     * PAGE_SIZE.
     */
    void requestTags(int count, boolean refresh) {
        if (loading) {
            return;
        }

        loading = true;
        // On refresh the first page is asked for. Otherwise page is one past the number of full
        // pages of names: 25 names give 25 / 10 = 2 by integer division, so page 3. With no names,
        // page keeps its current value.
        if (refresh) {
            page = 1;
        } else {
            if (tagNames.size() > 0) {
                int size = (int) Math.floor(tagNames.size() / PAGE_SIZE);
                page = ++size;
            }
        }
        // MAX_ICONS is sent as the third argument, and TagFileCallback is given the refresh flag.
        tagListEngine.getTagListWithFile(page, count, MAX_ICONS, new TagFileCallback(this, refresh));
    }

    /**
     * Stops the pull-to-refresh spinner and hides the adapter footer. It redraws the last group so
     * the footer change shows.
     */
    final void finishLoading() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (tagGroups.size() > 0) {
            tagAdapter.showFooter = false;
            tagAdapter.notifyItemChanged(tagGroups.size() - 1);
        }
    }

    void handleTagFiles(List<TagFile> tagFiles, boolean refresh) {
        //如果网络返回的最新数据与本地存储的不同，先清除缓存再插入新数据.
        if (refresh && tagGroups.size() > 0) {
            // On refresh with groups already shown, the first local tag name and first icon id are
            // compared with the first network tag and its first file id. Equal values return
            // without any change; different values clear groups and names so the page is rebuilt.
            // An empty or null part throws, is logged, and the page is then merged into the
            // existing groups.
            try {
                String tagName = tagGroups.get(0).getTagName();
                String url_tagName = tagFiles.get(0).tag.name;

                List<IconLists> iconLists = tagGroups.get(0).getIcons();
                Long id = iconLists.get(0).getFileId();
                Long url_id = tagFiles.get(0).file_attributes.get(0).file_id;
                // Calling longValue unboxes both sides, so the ids compare by value.
                if (url_id != id.longValue() || !tagName.equals(url_tagName)) {
                    LogUtils.logDebug(className, "网络数据与本地不符合");
                    tagGroups.clear();
                    tagNames.clear();
                }else{
                    return;
                }

            }catch ( Exception e){
                LogUtils.logDebug(className,"插入数据错误:"+e.toString());
            }


        }


        // Reused across tags. Every tag that enters the icon loop leaves it empty again after the
        // sixth file.
        List<IconLists> iconLists = new ArrayList<>();

        for (TagFile tagFile : tagFiles) {
            if (tagFile == null) {
                continue;
            }

            Tag tag = tagFile.tag;
            if (tag == null) {
                continue;
            }

            // Only new names are handled. A tag already present, from this page or an earlier one,
            // is neither grouped again nor recorded.
            if (!tagNames.contains(tag.name)) {
                tagNames.add(tag.name);
                TagGroupItem group = new TagGroupItem(this);
                TagGroupItem group_hide = new TagGroupItem(this);
                group.setTagId(tag.tag_id);
                group.setTagName(tag.name);
                group.setHidden(false);
                group_hide.setTagId(tag.tag_id);
                group_hide.setTagName(tag.name);

                group_hide.setHidden(true);
                // This local shadows the fileAttributes field, which is the one saved and cleared
                // after the loop.
                List<FileAttribute> fileAttributes = tagFile.file_attributes;
                // Only tags with at least MAX_ICONS files get groups. With 8 files, files 1 to 3
                // go to the visible group, 4 to 6 to the hidden one, and 7 and 8 are not shown.
                if (fileAttributes.size() >= MAX_ICONS) {
                    for (int i = 1; i < fileAttributes.size() + 1; i++) {
                        if (i > MAX_ICONS) {
                            break;
                        }
                        FileAttribute fileAttribute = fileAttributes.get(i - 1);
                        IconLists iconList = new IconLists();
                        iconList.setFileId(fileAttribute.file_id);

                        iconList.setFileTransferUrls(fileAttribute.file_transfer_url);
                        iconLists.add(iconList);
                        if (i == 3) {
                            group.setIcons(iconLists);
                            tagGroups.add(group);
                            iconLists = new ArrayList<>();
                        } else if (i == MAX_ICONS) {
                            group_hide.setIcons(iconLists);
                            tagGroups.add(group_hide);
                            iconLists = new ArrayList<>();
                        }
                    }
                }
                // Runs for every new tag, so tags with too few files for groups are still
                // recorded.
                recordTagFiles(tag.tag_id, fileAttributes);
            }
        }

        // Writes the file data of every tag recorded on this page, then empties the field so the
        // next page starts fresh.
        FileInfoSaver.saveFileInfos(fileAttributes, true);
        fileAttributes.clear();
    }

    /**
     * 记录标签、数据卡信息,准备插入数据库
     */
    private void recordTagFiles(Long tagId, List<FileAttribute> fileAttributes) {
        // Each file gives one StoryTag link. With a null tagId no links are made, but the files
        // are still added for saving.
        for (FileAttribute fileAttribute : fileAttributes) {

            Long storyId = fileAttribute.file_id;
            StoryTag storyTag = new StoryTag();
            if (tagId != null) {
                storyTag.setTagId(tagId);
                storyTag.setStoryId(storyId);
                storyTags.add(storyTag);
            }
        }

        this.fileAttributes.addAll(fileAttributes);
    }

    /**
     * 将标签信息存入数据库
     */
    private void saveTagsToDb() {
        long start = System.currentTimeMillis();
        // Links are written first, even when there are no groups.
        if (storyTags.size() > 0) fileToTagDao.insertOrReplaceInTx(storyTags);
        List<Bookmark> tags = new ArrayList<>();
        // The hot-tag table is replaced only when groups exist. With none, the stored rows stay
        // for the next restore.
        if (tagGroups.size() > 0) {
            hotTagIdsDao.deleteAll();
            StringBuilder builder = new StringBuilder();
            Bookmark bookmark = null;
            // Walks the groups in pairs. A visible group opens a Bookmark with the tag id in
            // storyId and the name as title, and each group's icon ids are appended. The hidden
            // group closes the Bookmark, so its note holds both groups' ids, e.g.
            // "11&&12&&13&&14&&15&&16&&".
            for (int j = 0; j < tagGroups.size(); j++) {


                TagGroupItem groupItem = tagGroups.get(j);
                List<IconLists> iconLists = groupItem.getIcons();

                for (IconLists icon : iconLists) {
                    Long id = icon.getFileId();
                    if (id != null) {
                        builder.append(String.valueOf(id)).append("&&");
                    }
                }


                if (!groupItem.getHidden()) {
                    bookmark = new Bookmark();
                    bookmark.setStoryId(groupItem.getTagId());
                    bookmark.setTitle(groupItem.getTagName());
                } else {
                    if (bookmark != null) {
                        bookmark.setNote(builder.toString());
                        tags.add(bookmark);
                        builder = new StringBuilder();
                    }
                }

            }

            // All bookmarks go in one transaction after the deleteAll above.
            hotTagIdsDao.insertOrReplaceInTx(tags);
        }

        long end = System.currentTimeMillis();
        LogUtils.logDebug(className, "插入本地时间:" + (end - start));
    }

    /**
     * Rebuilds the visible and hidden group pair for each bookmark whose title is not yet shown.
     * It loads stories from the local file table using the ids in the note.
     */
    final void restoreFromDb(List<Bookmark> tags) {
        long start = System.currentTimeMillis();

        for (Bookmark tag : tags) {
            if (TextUtils.isEmpty(tag.getTitle()) || tagNames.contains(tag.getTitle())) {
                continue;
            }

            // The title is claimed before the note is checked, so a bookmark with an empty note
            // still blocks later ones with the same title.
            tagNames.add(tag.getTitle());
            TagGroupItem group = new TagGroupItem(this);
            TagGroupItem group_hide = new TagGroupItem(this);
            group.setTagName(tag.getTitle());
            group.setTagId(tag.getStoryId());
            group.setExpanded(true);
            group.setHidden(false);
            group_hide.setTagName(tag.getTitle());
            group_hide.setTagId(tag.getStoryId());
            group_hide.setExpanded(true);
            group_hide.setHidden(true);


            String idsStr = tag.getNote();
            if (TextUtils.isEmpty(idsStr)) {
                continue;
            }
            String[] ids = idsStr.split(ID_SEPARATOR);
            List<Long> idList_L = new ArrayList<>();
            for (String id : ids) {
                if (!TextUtils.isEmpty(id)) {
                    // Long.valueOf throws NumberFormatException for a non-numeric piece.
                    idList_L.add(Long.valueOf(id));
                }
            }

            // At most MAX_ICONS stories are loaded. Their order comes from the database, not the
            // note, so the loop below restores note order by matching each id against getId.
            List<Story> datas = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(idList_L)).limit(MAX_ICONS).list();
            List<Story> temp = new ArrayList<>();
            if (datas != null) {

                for (Long id : idList_L) {
                    for (Story fileAttrsInfo : datas) {

                        if (id.equals(fileAttrsInfo.getId())) {
                            temp.add(fileAttrsInfo);
                        }

                    }
                }

            }
            // When none of the ids exist locally, no groups are added for this tag.
            if (temp.size() > 0) {
                List<IconLists> iconLists = new ArrayList<>();
                int num = 0;
                for (Story fileAttrsInfo : temp) {
                    // Each restored story also fills the shared card cache under its id.
                    CardCache.getInstance()
                            .cardInfos
                            .put(fileAttrsInfo.getId(), new CardInfo(fileAttrsInfo));
                    List<Chapter> chapters = fileAttrsInfo.getChapters();
                    IconLists iconList = new IconLists();
                    iconList.setFileId(fileAttrsInfo.getId());
                    iconList.setFileTransferUrls(EntityConverter.toTransferUrls(chapters));
                    iconLists.add(iconList);

                    // Splits temp at its half. For example, 6 stories give 3 visible and 3 hidden,
                    // and 5 give 2 visible and 3 hidden; fewer than 3 all stay visible.
                    if (temp.size() >= 3 && num == (temp.size() / 2) - 1) {
                        group.setIcons(iconLists);
                        iconLists = new ArrayList<>();
                    } else if (num == temp.size() - 1) {
                        if (temp.size() < 3) {
                            group.setIcons(iconLists);
                        } else {
                            group_hide.setIcons(iconLists);
                        }

                    }

                    num++;
                }

                // Appended as a pair, visible item first, matching what saveTagsToDb expects.
                tagGroups.add(group);
                tagGroups.add(group_hide);
            }

        }

        long end = System.currentTimeMillis();
        LogUtils.logDebug(className, "时长:" + (end - start));

    }

    /**
     * Only logs for CONNECTED; other states are ignored.
     */
    public void onEventMainThread(ConnectionState state) {
        switch (state) {
            case CONNECTED:
                LogUtils.logDebug(className, "网络已连接");
                break;
            default:
                break;
        }
    }

    public void setRefreshColors(@ColorRes int first, @ColorRes int second,
                                 @ColorRes int third, @ColorRes int forth) {
        swipeRefreshLayout.setColorSchemeResources(first, second, third, forth);
    }

    private void setupToolbar() {
        // The title is set before setSupportActionBar so the action bar starts with it.
        toolbar.setTitle("热门标签");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
