/*
 * Shows a refreshable list of favour and follow entries, built first from stored rows and then
 * extended by incoming message events. Both sources are mapped into FileTransferInfo objects in
 * the shared items list, with a favoured file's id carried in modifyTime and -1 there for follow
 * entries. updateContent is the hub: it switches between the list and the empty text, queues
 * unresolved file ids in fileIds, fills file URLs from the local file-attribute table, and then
 * asks queryIdEngine about the first id still unresolved or schedules the refresh stop. onDestroy
 * writes every stored row back with its finished flag set.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.net.Fans;
import com.ellerio.story72h.bean.net.Favored;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFavourAndFansDao;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.Novel;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavourAndFansActivity extends BaseActivity {
    @InjectView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.rv_myNews)
    RecyclerView mFavourFans;
    @InjectView(R.id.tv_no_content)
    TextView mNoContent;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until the end of initList, so the first updateContent call skips the notify.
     */
    FavourAndFansAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The list the adapter is given; new entries are placed at index 0, so it stays newest first.
     */
    List<FileTransferInfo> items;
    /**
     * Queue of favoured file ids whose URLs are still unknown; its head is the next id sent to
     * queryIdEngine.
     */
    List<Long> fileIds;
    List<FileAttribute> fileAttributes;
    private DbFileAttrsInfoDao fileAttrsDao;
    private DbFavourAndFansDao favourAndFansDao;

    @EngineInject(QueryIdEngine.class)
    QueryIdEngine queryIdEngine;
    /**
     * Set when a query starts and cleared nowhere in this class, so queryFileId drops calls while
     * it is true.
     */
    boolean requesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favour);
        // Views must be injected before initToolbar and initSwipeRefresh use toolbar and
        // swipeRefreshLayout.
        ButterKnife.inject(this);
        initToolbar();
        EventBus.getDefault().register(this);
        items = new ArrayList<FileTransferInfo>();
        fileIds = new ArrayList<Long>();
        initSwipeRefresh();
        // initDaos must run before initList, which reads favourAndFansDao, and items and fileIds
        // must already exist because initList and updateContent append to them.
        initDaos();
        initList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, no further GroupChatEvent is delivered to this activity while the
        // rows are saved.
        EventBus.getDefault().unregister(this);
        long startTime = System.currentTimeMillis();
        FileInfoSaver.saveFileInfos(fileAttributes, true);
        // Every stored row is reloaded, gets finished set to true and is written back in one
        // transaction; the time this takes is logged.
        List<Novel> novels = favourAndFansDao.queryBuilder()
                .list();
        if (novels != null && novels.size() > 0) {
            for (Novel item : novels) {
                item.setFinished(true);
            }
            favourAndFansDao.insertOrReplaceInTx(novels);
        }
        LogUtils.logDebug(className, "退出所需时间:" + (System.currentTimeMillis() - startTime));
    }

    private void initSwipeRefresh() {
        setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light);
        // Pull-to-refresh is handled by FavourRefreshListener, which is given this activity.
        swipeRefreshLayout.setOnRefreshListener(new FavourRefreshListener(this));
    }

    private void initDaos() {
        // Both DAOs come from the application-wide DaoSession.
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        fileAttrsDao = session.getDbFileAttrsInfoDao();
        favourAndFansDao = session.getDbFavourAndFansDao();
    }

    private void initList() {
        fileAttributes = new ArrayList<FileAttribute>();
        // Rows come newest first by Timestamp, the same order onEventMainThread keeps by inserting
        // at index 0.
        List<Novel> novels = favourAndFansDao.queryBuilder().orderDesc(DbFavourAndFansDao.Properties.Timestamp).list();
        if (novels != null && novels.size() > 0) {
            for (Novel item : novels) {
                FileTransferInfo fti = new FileTransferInfo();
                // Each column goes into the slot onEventMainThread fills from a message: author
                // where the nickname goes, chapterCount as status, createTime as fileSize,
                // updateTime as fileId, lastReadTime as the file id in modifyTime, coverUrl as url
                // and description as thumbnail.
                fti.setLocalPath(item.getAuthor());
                fti.setStatus(item.getChapterCount());
                fti.setFileSize(item.getCreateTime());
                fti.setFileId(item.getUpdateTime());
                fti.setModifyTime(item.getLastReadTime());
                fti.setUrl(item.getCoverUrl());
                fti.setThumbnail(item.getDescription());
                items.add(fti);
            }
        }
        // Runs before the adapter exists: views are toggled and queued ids resolved or queried,
        // but nothing is notified yet.
        updateContent();
        adapter = new FavourAndFansAdapter(this, this, items);
        layoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        mFavourFans.setLayoutManager(layoutManager);
        mFavourFans.setItemAnimator(animator);
        mFavourFans.setAdapter(adapter);
    }

    /**
     * Touches views and the adapter, so it must run on the main thread; it is called from initList
     * and onEventMainThread.
     */
    final void updateContent() {
        if (items.size() > 0) {
            // The list views are only re-shown while the empty text is visible, so this switch
            // happens once per change from empty to non-empty.
            if (mNoContent.getVisibility() == View.VISIBLE) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                mFavourFans.setVisibility(View.VISIBLE);
                mNoContent.setVisibility(View.GONE);
            }
            for (FileTransferInfo item : items) {
                // contains() keeps each id queued once even if several items share it; -1 (a follow
                // entry) has no file to query.
                if (item.getModifyTime() != null && item.getModifyTime() != -1 && item.getFileUrls() == null && !fileIds.contains(item.getModifyTime())) {
                    fileIds.add(item.getModifyTime());
                }
            }
        } else {
            // With no items the refresh layout is hidden too, yet any ids still in fileIds are
            // looked up below.
            swipeRefreshLayout.setVisibility(View.GONE);
            mFavourFans.setVisibility(View.GONE);
            mNoContent.setVisibility(View.VISIBLE);
        }

        if (fileIds.size() > 0) {
            // Resolves as many queued ids as possible from the local file-attribute table before
            // any network query.
            List<Story> attributes = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.in(fileIds)).list();
            if (attributes != null && attributes.size() > 0) {
                for (Story attribute : attributes) {
                    Long fileID = attribute.getId();
                    for (FileTransferInfo item : items) {
                        // One Story can fill several items sharing its id; the fileUrls null check
                        // stops an item from being filled twice.
                        if (item.getModifyTime() != null && item.getFileUrls() == null && item.getModifyTime().equals(fileID)) {
                            item.setFileUrls((ArrayList) EntityConverter.toTransferUrls(attribute.getChapters()));
                            // After the first matching item removes the id, indexOf gives -1 for
                            // the next one, and the check avoids remove(-1), which would throw.
                            // Example: fileIds [7, 9] and a Story with id 7 matched by two items
                            // leaves [9] after the first match and skips the second.
                            int index = fileIds.indexOf(fileID);
                            if (index != -1) {
                                fileIds.remove(index);
                            }
                        }
                    }
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Only the head of the queue is queried; when nothing is left, the refresh indicator is
        // stopped after a delay instead.
        if (fileIds.size() > 0) {
            queryFileId(fileIds.get(0));
        } else {
            delayRefresh();
        }
    }

    /**
     * Called on the main thread. Each message is inserted at index 0, so later messages end up
     * above earlier ones; updateContent then shows them and queries the queued file ids.
     */
    public void onEventMainThread(GroupChatEvent event) {
        List<Message> messages = event.messageList;
        if (items == null) {
            items = new ArrayList<FileTransferInfo>();
        }
        if (fileIds == null) {
            fileIds = new ArrayList<Long>();
        }
        for (Message message : messages) {
            // Type 2 messages carry a Favored with a file id, queued at once; type 4 carries Fans
            // with no file, stored with modifyTime -1 so updateContent never queues it; any other
            // type is ignored.
            if (message.type == 2) {
                Favored favored = message.favored;
                UserAttribute user = favored.user;
                FileTransferInfo info = new FileTransferInfo();
                // A null fileUrls marks the entry as unresolved, which updateContent's queueing
                // and matching both test for.
                info.setFileUrls((ArrayList) null);
                info.setLocalPath(user.nickname);
                info.setFileSize(favored.timestamp);
                info.setModifyTime(favored.file_id);
                info.setFileId(user.user_id);
                info.setStatus(2);
                info.setUrl(user.icon);
                info.setThumbnail(user.source);
                items.add(0, info);
                fileIds.add(favored.file_id);
            } else if (message.type == 4) {
                Fans fans = message.fans;
                UserAttribute user = fans.user;
                FileTransferInfo info = new FileTransferInfo();
                info.setFileUrls((ArrayList) null);
                info.setLocalPath(user.nickname);
                info.setFileSize(fans.timestamp);
                info.setModifyTime(-1L);
                info.setFileId(user.user_id);
                info.setStatus(4);
                info.setUrl(user.icon);
                info.setThumbnail(user.source);
                items.add(0, info);
            }
        }
        updateContent();
    }

    private void markAllRead() {
        for (FileTransferInfo item : items) {
            item.setDownloaded(true);
        }
    }

    private void removeFavour(Long fileId) {
        if (fileId != null) {
            if (items.size() > 0) {
                Iterator<FileTransferInfo> iterator = items.iterator();
                while (iterator.hasNext()) {
                    FileTransferInfo info = iterator.next();
                    if (fileId.equals(info.getModifyTime())) {
                        iterator.remove();
                    }
                }
            }
            List<Novel> favours = favourAndFansDao.queryBuilder().where(DbFavourAndFansDao.Properties.FileId.eq(fileId)).list();
            try {
                if (favours != null && favours.size() > 0) {
                    favourAndFansDao.deleteInTx(favours);
                }
            } catch (Exception e) {
                LogUtils.logDebug(className, "数据库删除失败");
            }
        }
    }




    /**
     * A call while requesting is true is dropped, not queued; nothing here retries it, and the id
     * remains at the head of fileIds.
     */
    void queryFileId(long fileId) {
        // 同一时间只发起一个查询
        if (!requesting) {
            requesting = true;
            queryIdEngine.queryId(fileId, new FavourFileQueryCallback(this, fileId));
        }
    }


    /**
     * Posts a FavourRefreshStopRunnable to the main thread after 1.5 seconds; each call posts its
     * own runnable.
     */
    public void delayRefresh() {
        MainThreadHandler.postDelayed(new FavourRefreshStopRunnable(this), 1500L);
    }

    private void initToolbar() {
        toolbar.setTitle("赞和关注");
        setSupportActionBar(toolbar);
        // getSupportActionBar is null-checked before the up button is enabled.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts like back; the result of super is still returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    private void setRefreshColors(@ColorRes int colorRes1, @ColorRes int colorReds2, @ColorRes int colorRes3, @ColorRes int colorRes4) {
        swipeRefreshLayout.setColorSchemeResources(colorRes1, colorReds2, colorRes3, colorRes4);
    }
}
