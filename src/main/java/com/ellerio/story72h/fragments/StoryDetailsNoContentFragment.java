/*
 * Shows a grid of hot cards on the story details screen, first from stored data, then from a
 * server request. On creation it reads the stored hot file IDs and builds a first page of up to 12
 * cards from the file-attribute table, or 12 blank cards when nothing is stored, then asks
 * QueryHotFileEngine for the current list once. When the answer arrives, onFilesLoaded replaces
 * the stored IDs and file infos and rebuilds the first page if the first ID changed.
 */
package com.ellerio.story72h.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.Story72hApp;
import com.ellerio.story72h.activity.StoryDetailsActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.database.dao.DaoSession;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.dao.DbHotFileIdsDao;
import com.ellerio.story72h.database.entity.ReadMark;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryHotFileEngine;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.FileInfoSaver;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片详情页面 - 热门卡片列表Fragment
 */
public class StoryDetailsNoContentFragment extends BaseCardFragment
{
  private static final int PAGE_SIZE = 12;
  /**
   * 1000 * 60 * 30 = 1,800,000 ms.
   */
  private static final long CACHE_EXPIRE_MS = 1000 * 60 * 30;  // 30分钟

  @InjectView(R.id.story_details_grid_view)
  GridView gridView;

  @InjectView(R.id.swipe_refresh_widget)
  SwipeRefreshLayout swipeRefreshLayout;

  StoryDetailsActivity activity;
  StoryDetailsCardAdapter adapter;
  List<CardInfo> cards;
  boolean loaded = false;
  boolean requested = false; // 标记当前是否已经提交过数据请求

  @EngineInject(QueryHotFileEngine.class)
  private QueryHotFileEngine hotFileEngine;

  private DbFileAttrsInfoDao fileAttrsInfoDao;
  private DbHotFileIdsDao hotFileIdsDao;

  private List<Long> fileIds;

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    // The host must be a StoryDetailsActivity, or this cast throws; onFilesLoaded later reads its
    // cardCache.
    this.activity = (StoryDetailsActivity) activity;
    this.cards = new ArrayList<>();
    this.fileIds = new ArrayList<>();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View root = inflater.inflate(R.layout.activity_card_details_no_content, null);
    // Views are injected first because setupRefresh uses swipeRefreshLayout, and the DAOs must
    // exist before loadCards queries them.
    ButterKnife.inject(this, root);

    // 初始化需要用到的数据库连接
    initDaos();

    // 初始化下拉刷新
    setupRefresh();

    // 初始加载卡片列表
    loadCards();

    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    // The adapter is created after onCreateView, so the first page built by loadCards is already
    // in cards.
    adapter = new StoryDetailsCardAdapter(StoryDetailsNoContentFragment.this);
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new CardItemClickListener(StoryDetailsNoContentFragment.this));
  }

  /**
   * Stored IDs are replaced as a whole, each held in a ReadMark's chapter ID, which loadCards
   * reads back; an empty ID list leaves the table empty.
   */
  private void saveFileIds()
  {
    // 清除之前存储的热门文件ID
    hotFileIdsDao.deleteAll();

    // 新的热门文件ID存入数据库
    List<ReadMark> dbFileIds = new ArrayList<>();
    for (Long fileId : fileIds)
    {
      ReadMark dbFileId = new ReadMark();
      dbFileId.setChapterId(fileId);
      dbFileIds.add(dbFileId);
    }
    if (dbFileIds.size() > 0)
    {
      hotFileIdsDao.insertOrReplaceInTx(dbFileIds);
    }
  }

  private void initDaos()
  {
    DaoSession session = Story72hApp.getInstance().getDaoSession();
    hotFileIdsDao = session.getDbHotFileIdsDao();
    fileAttrsInfoDao = session.getDbFileAttrsInfoDao();
  }

  private void setupRefresh()
  {
    swipeRefreshLayout.setOnRefreshListener(new RefreshCooldownListener(this));
  }

  private void loadCards()
  {
    // 从本地数据库加载热门文件列表
    List<ReadMark> hotFileIds = hotFileIdsDao.queryBuilder().list();
    if (hotFileIds != null && hotFileIds.size() > 0)
    {
      for (ReadMark dbFileId : hotFileIds)
      {
        Long fileId = dbFileId.getChapterId();
        fileIds.add(fileId);
      }

      // 只加载第一页
      int pageEnd = PAGE_SIZE > fileIds.size() ? fileIds.size() : PAGE_SIZE;
      // At most PAGE_SIZE IDs form the first page: 30 stored IDs give 12, 5 give 5.
      List<Long> pageIds = new ArrayList<>(fileIds.subList(0, pageEnd));
      List<Story> dbCards = fileAttrsInfoDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.in(pageIds)).list();
      // Walking the page IDs and matching rows keeps the cards in stored-ID order; an ID with no
      // row in the attribute table is skipped.
      for (Long fileId : pageIds)
      {
        for (Story dbCard : dbCards)
        {
          if (fileId.equals(dbCard.getId()))
          {
            cards.add(new CardInfo(dbCard));
            break;
          }
        }
      }
    } else
    {
      // With no stored IDs, 12 blank cards stand in for the page.
      for (int i = 0; i < PAGE_SIZE; i++)
      {
        CardInfo card = new CardInfo();
        cards.add(card);
      }
    }

    // 请求数据
    requestHotFiles();
  }

  final void requestHotFiles()
  {
    if (!requested)
    {
      // The flag is set before the request, so later calls send no second request.
      requested = true;
      hotFileEngine.queryHotFile(null, 1, 60, new HotFileCallback(StoryDetailsNoContentFragment.this));
    }
  }

  /**
   * Expects fileAttributes to be non-empty, because it reads index 0; empty cards mean no local ID. The
   * list is only rebuilt when the first server ID differs from the first local card, so an
   * unchanged first ID keeps the old cards.
   */
  final void onFilesLoaded(List<FileAttribute> fileAttributes)
  {
    // 该判断是为了检测如果本地保存的第一个ID与当前获取到的热门文件的ID不一致，即说明有更新，需要重新加载新的文件以及更新缓存数据
    long fileId = fileAttributes.get(0).file_id;
    CardInfo card = cards.isEmpty() ? null : cards.get(0);
    // No cards gives -1 as the local ID, so any server ID other than -1 triggers the rebuild.
    long localId = card == null ? -1 : (card.file_id == -1 ? -1 : card.file_id);

    if (fileId != localId) // 更新缓存文件
    {
      cards.clear();
      fileIds.clear();

      for (FileAttribute attr : fileAttributes)
      {
        // 收集新的热门文件ID
        if (attr != null)
        {
          // Null entries add no ID, but the full list, nulls included, is passed to FileInfoSaver.
          Long fileId1 = attr.file_id;
          fileIds.add(fileId1);
        }
      }
      // The new IDs are stored before the page is rebuilt, so a later loadCards reads them.
      saveFileIds();

      // 保存新的热门文件信息到数据库
      FileInfoSaver.saveFileInfos(fileAttributes, true);

      // 载入新的第一页文件
      for (int i = 0; i < PAGE_SIZE && i < fileIds.size(); i++)
      {
        Long fileId1 = fileIds.get(i);

        // Each ID is taken from the activity's cardCache first and otherwise from the attribute
        // table; an ID in neither adds no card, so the page can hold fewer than 12.
        CardInfo card1 = activity.cardCache.get(fileId1);
        if (card1 != null)
        {
          cards.add(card1);
        } else
        {
          List<Story> dbCards1 = fileAttrsInfoDao.queryBuilder().where(DbFileAttrsInfoDao.Properties.fileId.eq(fileId1)).list();
          if (dbCards1 != null && dbCards1.size() > 0)
          {
            cards.add(new CardInfo(dbCards1.get(0)));
          }
        }
      }
    }
  }
}
