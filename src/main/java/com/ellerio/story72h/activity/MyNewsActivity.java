/*
 * Lists the private messages stored on the device, each paired with the card of the file it refers
 * to, and deletes messages whose card has expired. onCreate binds views, registers with EventBus,
 * opens the DAOs, sets up the RecyclerView and builds the list. onStart rebuilds the list when the
 * app-wide needReload flag is set, and connection events either rebuild it or mark it pending.
 * refreshList fills the newsItems list shared with the adapter and, when online, asks the news
 * engine for fresh attributes of every listed file.
 */
package com.ellerio.story72h.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.adapter.NewsAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.bean.net.FileTransferUrl;
import com.ellerio.story72h.event.ConnectionState;
import com.ellerio.story72h.dao.DaoManager;
import com.ellerio.story72h.dao.FileAttrsInfo;
import com.ellerio.story72h.dao.FileAttrsInfoDao;
import com.ellerio.story72h.dao.PrivateMsg;
import com.ellerio.story72h.dao.PrivateMsgDao;
import com.ellerio.story72h.engine.impl.NewsEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.util.ToastUtils;
import com.ellerio.story72h.xmpp.model.NewsItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyNewsActivity extends BaseActivity {

    @EngineInject(NewsEngine.class)
    private NewsEngine newsEngine;

    @InjectView(R.id.iv_myNews_back)
    ImageView ivMyNewsBack;
    @InjectView(R.id.rv_myNews)
    RecyclerView rvMyNews;
    @InjectView(R.id.progress_myNews)
    ProgressBar progressBar;
    @InjectView(R.id.ll_my_news_null)
    LinearLayout llMyNewsNull;
    private NewsAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
    /**
     * File ids of the listed messages in query order, one per message, so an id repeats if several
     * messages share a file.
     */
    ArrayList<Long> msgIds = new ArrayList<Long>();

    private FileAttrsInfoDao fileAttrsDao;
    PrivateMsgDao privateMsgDao;

    /**
     * True when the remote fetch should be skipped. It is set when offline or disconnected and
     * cleared by a reconnect or a forced reload. While it is set, refreshList shows the local list
     * and hides the progress bar itself.
     */
    boolean reloadPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_news);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so events are received for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this);
        progressBar.setVisibility(View.VISIBLE);
        // The DAOs and the adapter must exist before refreshList, which queries the first and
        // notifies the second.
        initDaos();
        setupRecycler();
        refreshList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // needReload is app-wide, so clearing it here makes each request trigger one reload. The
        // views go back to the loading state and reloadPending is cleared so the refresh may fetch
        // again. onStart also follows onCreate, so a flag already set at first launch builds the
        // list twice.
        if (Story72hApp.needReload) {
            progressBar.setVisibility(View.VISIBLE);
            rvMyNews.setVisibility(View.GONE);
            llMyNewsNull.setVisibility(View.GONE);
            reloadPending = false;
            Story72hApp.needReload = false;
            refreshList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only warns; the list is not rebuilt here.
        if (!isNetworkAvailable()) {
            ToastUtils.show(this, "无网络连接", Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to this destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    public void initDaos() {
        DaoManager daoManager = Story72hApp.getInstance().getDaoManager();
        this.fileAttrsDao = daoManager.getFileAttrsDao();
        this.privateMsgDao = daoManager.getPrivateMsgDao();
    }

    /**
     * Rebuilds the list from the database on the calling thread. A message whose file has no
     * stored attributes is still shown, with a null card.
     */
    public void refreshList() {
        newsItems.clear();
        msgIds.clear();
        List<PrivateMsg> privateMsgs = privateMsgDao.queryBuilder().list();
        if (privateMsgs.size() != 0) {
            for (PrivateMsg msg : privateMsgs) {
                FileAttrsInfo fileAttrsInfo = fileAttrsDao.queryBuilder()
                        .where(FileAttrsInfoDao.Properties.FileId.eq(msg.getFileId())).unique();
                CardInfo cardInfo = null;
                if (null != fileAttrsInfo) {
                    // A card is kept only while its expiration is strictly in the future; an
                    // expiration equal to now counts as expired. An expired card deletes every
                    // message with that file id, and its item is skipped.
                    if (System.currentTimeMillis() - fileAttrsInfo.getExpiration() < 0) {
                        cardInfo = new CardInfo(fileAttrsInfo);
                    } else {
                        // 已过期的卡片，删除对应私信
                        privateMsgDao.queryBuilder().where(PrivateMsgDao.Properties.FileId.eq(msg.getFileId())).buildDelete()
                                .executeDeleteWithoutDetachingEntities();
                        continue;
                    }
                }
                // Ids are collected only for messages that were not skipped.
                msgIds.add(msg.getFileId());
                NewsItem item = new NewsItem();
                // A message that has a recipient nickname is shown as a reply.
                if (msg.getToNickname() != null) {
                    item.setTitle(msg.getFromNickname() + " (回复)");
                } else {
                    item.setTitle(msg.getFromNickname());
                }
                item.setContent(msg.getContentText());
                item.setTime(msg.getRecTime());
                item.setFileId(msg.getFileId());
                item.setUserIcon(msg.getFromIcon());
                item.setCardInfo(cardInfo);
                // Inserting at index 0 reverses the query order, so the last row returned is shown
                // first.
                newsItems.add(0, item);
            }
            // One fetch covers all collected ids. When offline or already pending, the fetch is
            // skipped and the mark is set, so later refreshes stay local until a reconnect or a
            // forced reload clears it.
            if (!reloadPending && isNetworkAvailable()) {
                long[] ids = new long[msgIds.size()];
                for (int i = 0; i < msgIds.size(); i++) {
                    ids[i] = msgIds.get(i);
                }
                loadFileAttrs(ids);
            } else {
                reloadPending = true;
            }
        } else {
            // With no stored messages, the empty view is shown and the spinner stopped;
            // reloadPending is left as it was.
            rvMyNews.setVisibility(View.GONE);
            llMyNewsNull.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // When no fetch was started, visibility is settled here from the adapter count; when one
        // was started, the views are left as they are.
        if (reloadPending) {
            if (adapter.getItemCount() == 0) {
                llMyNewsNull.setVisibility(View.VISIBLE);
                rvMyNews.setVisibility(View.GONE);
            } else {
                rvMyNews.setVisibility(View.VISIBLE);
                llMyNewsNull.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setupRecycler() {
        createAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

        rvMyNews.setLayoutManager(linearLayoutManager);
        rvMyNews.setItemAnimator(itemAnimator);
        rvMyNews.setAdapter(adapter);
    }

    public void createAdapter() {
        adapter = new NewsAdapter(newsItems, this, new AdapterCallback(this));
    }

    public void loadFileAttrs(long[] ids) {
        newsEngine.fetchFileAttrs(ids, new LoadCallback(this));
    }

    /**
     * Saves one file's attributes and sorts its transfer URLs by type: type 1 fills the original
     * slot and any other type fills the second slot, with the last match winning. A slot with no
     * match stays a new empty FileTransferUrl. An empty URL list saves nothing.
     */
    private void saveFileAttribute(FileAttribute fileAttribute) {
        if (fileAttribute.file_transfer_url.size() <= 0) {
            return;
        }
        FileTransferUrl life = new FileTransferUrl();
        FileTransferUrl original = new FileTransferUrl();
        for (FileTransferUrl ftf : fileAttribute.file_transfer_url) {
            if (1 == ftf.type) {
                original = ftf;
            } else {
                life = ftf;
            }
        }
        FileAttrsInfo fileAttrsInfo = new FileAttrsInfo(null, fileAttribute.file_id, fileAttribute.timestamp
                , fileAttribute.filename, fileAttribute.size, fileAttribute.hash, fileAttribute.expiration
                , fileAttribute.publisher.user_id, fileAttribute.publisher.nickname, fileAttribute.publisher.icon
                , fileAttribute.publisher.last_update, fileAttribute.description, fileAttribute.favorites
                , fileAttribute.favored, fileAttribute.comment_count, fileAttribute.comment_last_update
                , fileAttribute.sharing_url, original.url, original.type, original.file_id, life.url, life.type
                , life.file_id, 0l);
        fileAttrsDao.insertOrReplace(fileAttrsInfo);
    }

    @OnClick(R.id.iv_myNews_back)
    public void onClick(View v) {
        finish();
    }

    /**
     * EventBus delivers this on the main thread, so views can be updated directly. A disconnect
     * only marks the list as pending; a reconnect clears the mark first, so its refresh fetches.
     */
    public void onEventMainThread(ConnectionState event) {
        switch (event) {
            case CONNECTED:
                reloadPending = false;
                refreshList();
                break;
            case DISCONNECTED:
                reloadPending = true;
                break;
        }
    }

    /**
     * Returns true only if there is an active network that reports itself available; with no
     * active network, the info is null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
