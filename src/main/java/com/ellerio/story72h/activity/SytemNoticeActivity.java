package com.ellerio.story72h.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.BitmapCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.GroupChatEvent;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.Message;
import com.ellerio.story72h.bean.net.SystemNotice;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbSystemNoticeDao;
import com.ellerio.story72h.database.entity.Source;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.FileInfoSaver;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.ui.span.TagSpanHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 官方通知
 */

public class SytemNoticeActivity extends BaseActivity{

    /**
     * Index 0 holds the newest notice, since stored rows load in descending time and incoming ones
     * are inserted at 0.
     */
    List<SystemNoticeItem> notices;
    @EngineInject(QueryIdEngine.class)
    QueryIdEngine queryIdEngine;
    SystemNoticeAdapter noticeAdapter;
    private LinearLayoutManager layoutManager;
    @InjectView(R.id.system_notice_list)
    RecyclerView mSystemNotice;
    @InjectView(R.id.chat_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @InjectView(R.id.system_notice_hint)
    TextView mNoContent;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Both DAOs are set in initDaos, which must run before loadNotices or refreshList.
     */
    private DbFileAttrsInfoDao fileAttrsDao;
    private DbSystemNoticeDao systemNoticeDao;


    /**
     * Each media id appears once; refreshList adds ids, removes those found locally and requests
     * the first one left.
     */
    List<Long> pendingFileIds;//需要图片put url的item

    /**
     * Written out through FileInfoSaver in onDestroy, and only when it holds at least one entry.
     */
    List<FileAttribute> fileAttributes = new ArrayList<>();

    List<Long> readFileIds;

    /**
     * Set by requestFileInfo; while it stays true no further query is sent.
     */
    boolean loadingFileInfo = false;
    private static final String HTTP_PREFIX = "http://";
    /**
     * Overwritten by each linkifyUrl call that finds a url.
     */
    String lastUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        ButterKnife.inject( this);
        EventBus.getDefault().register(this);
        setupToolbar();
        // The lists and the DAOs must exist before loadNotices, which fills notices and calls
        // refreshList.
        notices = new ArrayList<SystemNoticeItem>();
        readFileIds = new ArrayList<Long>();
        pendingFileIds = new ArrayList<Long>();
        setupSwipeRefresh();
        initDaos();
        loadNotices();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (fileAttributes.size() > 0) {
            FileInfoSaver.saveFileInfos(fileAttributes, true);
        }
    }

    private void setupSwipeRefresh() {
        // Set the on refresh listener for this swipe refresh.
        setRefreshColors(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SystemNoticeRefreshListener(this));
    }

    private void initDaos() {
        DaoSession session = Story72hApp.getInstance().getDaoSession();
        this.fileAttrsDao = session.getDbFileAttrsInfoDao();
        this.systemNoticeDao = session.getDbSystemNoticeDao();
    }

    private void loadNotices() {
        // Newest first by notice time, so the list starts in display order.
        List<Source> sources =  systemNoticeDao.queryBuilder().orderDesc(DbSystemNoticeDao.Properties.SystemNoticeTime).list();
        if (sources != null && sources.size() > 0) {
            for (Source source : sources) {
                LogUtils.logDebug(className, "fileId:" + source.getParentId());
                SystemNoticeItem item = new SystemNoticeItem(this);
                // A row maps parentId to the media id, id to the file id and createTime to the
                // extra id; transfer urls start null so refreshList tries to fill them.
                item.setMediaId(source.getParentId());
                item.setText(source.getTitle());
                item.setFileId(source.getId());
                item.setUrl(source.getUrl());
                item.setExtraId(source.getCreateTime());
                item.setTransferUrls(null);
                notices.add(item);
            }
        }
        noticeAdapter = new SystemNoticeAdapter(this, this, notices);
        layoutManager = new LinearLayoutManager(this);
        //RecyclerView的默认动画

        DefaultItemAnimator animator = new DefaultItemAnimator();
        mSystemNotice.setLayoutManager(layoutManager);

        mSystemNotice.setItemAnimator(animator);
        mSystemNotice.setAdapter(noticeAdapter);

        refreshList();
    }

    int newNoticeCount = 0;

    /**
     * Only messages whose type is 5 become notices, and the timestamp is stored as the file id.
     * Each is inserted at 0, so a batch [A, B] ends up as B, A above older notices. A null tag
     * gives an empty url and a null extra id; one refreshList call follows the whole batch.
     */
    public void onEventMainThread(GroupChatEvent event) {
        for (Message message : event.messageList) {
            if (message.type == 5) {
                newNoticeCount += 1;
                SystemNotice system_notice = message.system_notice;
                SystemNoticeItem item = new SystemNoticeItem(this);
                item.setTransferUrls(null);
                item.setMediaId(system_notice.file_id);
                item.setFileId(system_notice.timestamp);
                item.setText(system_notice.text);
                item.setUrl(system_notice.tag == null ? "" : system_notice.tag.name);
                item.setExtraId(system_notice.tag == null ? null : system_notice.tag.tag_id);
                notices.add(0, item);
            }
        }
        refreshList();
    }

    /**
     * Enables every stored row whose parentId is in fileIds, writes all rows back in one
     * transaction and empties readFileIds. Example: ids [7] with rows of parentId 7 and 9 enable
     * only the first, yet both rows are written. A null or empty argument does nothing.
     */
    private void markRead(List<Long> fileIds) {
        if (fileIds != null && fileIds.size() > 0) {
            List<Source> sources =  systemNoticeDao.queryBuilder().list();
            if (sources != null && sources.size() > 0) {
                for (Source source : sources) {
                    Long contentId = source.getParentId();
                    if (contentId != null && fileIds.contains(contentId)) {
                        source.setEnabled(true);
                    }
                }
            }
            systemNoticeDao.insertOrReplaceInTx(sources);
            readFileIds.clear();
        }
    }

    void requestFileInfo(long fileId) {

        // While a query runs the call is dropped, but the id stays in pendingFileIds, so a later
        // refreshList asks for it again.
        if (!loadingFileInfo) {
            loadingFileInfo = true;
            queryIdEngine.queryId(fileId, new SystemNoticeFileCallback(this));
        }

    }

    /**
     * Example: media ids [7, 9, null] with a stored row for 7 give notice 7 its urls, leave
     * pending [9] and query 9; the null entry is never queued.
     */
    final void refreshList() {

        if (notices != null) {
            for (SystemNoticeItem notice : notices) {
                if (notice.getMediaId() != null && notice.getTransferUrls() == null && !pendingFileIds.contains(notice.getMediaId())) {
                    pendingFileIds.add(notice.getMediaId());//加入pending列表，准备去要url
                }
            }
            if (notices.size() > 0) {
                // With notices present the views are switched only while the hint shows, so
                // repeated calls leave visibility as it is.
                if (mNoContent.getVisibility() == View.VISIBLE) {
                    mSystemNotice.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    mNoContent.setVisibility(View.GONE);
                }
            } else {
                mSystemNotice.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                mNoContent.setVisibility(View.VISIBLE);
            }
            if (pendingFileIds.size() > 0) {
                // One query with an IN clause fetches stored rows for all pending ids.
                List<Story> stories = fileAttrsDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.FileId.in(pendingFileIds)).list();
                if (stories != null && stories.size() > 0) {
                    for (SystemNoticeItem notice : notices) {
                        Long fileId = notice.getMediaId();
                        if (null != fileId) {
                            for (Story story : stories) {
                                // Compared with equals because both ids are Long objects, where ==
                                // would compare references.
                                if (story.getId().equals(fileId)) {
                                    notice.setTransferUrls(EntityConverter.toTransferUrls(story.getChapters()));
                                    // Removal is by the position from indexOf; a second notice
                                    // with the same media id still gets its urls but finds -1 and
                                    // removes nothing.
                                    int index = pendingFileIds.indexOf(fileId);
                                    if (index != -1) {
                                        pendingFileIds.remove(index);
                                    }
                                }
                            }
                        }
                    }
                }

            }

            if (pendingFileIds.size() == 0) {
                scheduleRetry();
            }
            noticeAdapter.notifyDataSetChanged();

            if (pendingFileIds.size() > 0) {
                // Only the first pending id is requested per call.
                requestFileInfo(pendingFileIds.get(0));
            }
        }

    }

    private void scheduleRetry() {
        // Posts SystemNoticeStopRefreshRunnable through MainThreadHandler to run after 1500 ms.
        MainThreadHandler.postDelayed(new SystemNoticeStopRefreshRunnable(this), 1500L);
    }


    /**
     * 给关键字添加span
     *
     * @param text    匹配的内容
     * @param spannable   用来做标签
     * @param keyword    关键字
     * @param last   关键字最后一次出现的位置
     * @param id   替换内容的Id
     *
     */
    void highlightAll(String text, SpannableString spannable, String keyword, int last, Long id) {
        // Matching ignores case and starts at last. While a match is not the final one, the method
        // recurses from just past it before setting its own span, so spans go from the last match
        // back to the first. Example: "a-b-a" with keyword "a" and last 0 sets a span on [4,5],
        // then on [0,1].
        int start = StringUtils.indexOfIgnoreCase(text, keyword, last);
        if (start != -1) {
            int lastIndex = StringUtils.lastIndexOfIgnoreCase(text, keyword);
            if (lastIndex != start)
                highlightAll(text, spannable, keyword, start + keyword.length(), id);

            spannable.setSpan(new SystemNoticeTagSpan(this, id, keyword),
                    start, start + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    private void setRefreshColors(@ColorRes int color0, @ColorRes int color1, @ColorRes int color2,
                                  @ColorRes int color3) {
        swipeRefreshLayout.setColorSchemeResources(color0, color1, color2, color3);
    }

    public void linkifyUrl(String content, SpannableString spannable) {
        if (!TextUtils.isEmpty(content)) {
            String contentlowercase = content.toLowerCase();
            if (contentlowercase.contains(HTTP_PREFIX)) {
                int start = contentlowercase.indexOf(HTTP_PREFIX);
                char c = contentlowercase.charAt(start);
                int end = contentlowercase.indexOf(" ", start);
                String contentCut = "";
                if (end == -1) {
                    end = content.length();
                    contentCut = content.substring(start);
                    lastUrl = contentCut;
                } else {
                    contentCut = content.substring(start, end);
                    lastUrl = contentCut;
                }

                URLSpan urlSpan = new URLSpan(lastUrl);
                spannable.setSpan(urlSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 可被点击的url
                ClickableSpan clickableSpan = new SystemNoticeLinkSpan(this);
                spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }

    }

    /**
     * The position of url in contentCut is applied to spanString, so both must hold the same text.
     * A missing or recycled cached bitmap is rebuilt from a tag view and cached; the image
     * replaces the url's characters, and the same spanString is returned.
     */
    final SpannableString insertImageSpan(SpannableString spanString, String url, String contentCut) {

        int start = contentCut.indexOf(url);
        int end = start + url.length();

        BitmapDrawable pic = BitmapCache.getInstance().get(url);
        if (pic == null || pic.getBitmap().isRecycled()) {
            pic = TagSpanHelper.viewToBitmapDrawable(TagSpanHelper.createTagView(url, this));
            BitmapCache.getInstance().put(url, pic);
        }

        if (pic != null) {

            //调整图片大小
            pic.setBounds(5, 5, pic.getIntrinsicWidth(), pic.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(pic);

            // 插入span
            spanString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return spanString;

    }

    private void setupToolbar() {
        toolbar.setTitle("官方通知");
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Home goes back, and every item is still passed to super.
            case android.R.id.home:  onBackPressed(); break;
        }
        return super.onOptionsItemSelected(item);
    }
}
