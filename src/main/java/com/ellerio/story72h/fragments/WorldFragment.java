/*
 * Shows the world page: a header of categories, each with one cover card, above a three-column
 * staggered grid of cards. setupList first fills classifyInfos and cards from the local database
 * and the shared CardCache, then builds the adapter over both lists. Fresh data arrives as
 * EventBus events: CategoryFilesEvent replaces and stores the categories, while DismissEvent and
 * ListActionEvent rebuild cards from CardCache. Loading more posts an IdPairEvent of type 13 with
 * the last card's timestamp, and the ListActionEvent handler acts on that same type.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.WorldHeaderAdapter;
import com.ellerio.story72h.bean.WorldClassifyInfo;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.Category;
import com.ellerio.story72h.bean.net.CategoryFile;
import com.ellerio.story72h.bean.net.FileAttribute;
import com.ellerio.story72h.database.dao.DbFileAttrsInfoDao;
import com.ellerio.story72h.database.entity.DownloadTask;
import com.ellerio.story72h.database.entity.IdPair2;
import com.ellerio.story72h.database.entity.Story;
import com.ellerio.story72h.eventbus.CategoryFilesEvent;
import com.ellerio.story72h.eventbus.DismissEvent;
import com.ellerio.story72h.eventbus.IdPairEvent;
import com.ellerio.story72h.eventbus.ListActionEvent;
import com.ellerio.story72h.eventbus.feed.FeedType;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.CardComparators;
import com.ellerio.story72h.util.DbManager;
import com.ellerio.story72h.util.EntityConverter;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.LoadMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;
import com.ellerio.story72h.view.divider.ListDividerBuilder;
import com.ellerio.story72h.view.divider.ListSpacingBuilder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 世界页面
 */
public class WorldFragment extends BaseCardFragment implements LoadMoreListener
{
  public static WorldFragment newInstance()
  {
    return new WorldFragment();
  }

  @InjectView(R.id.list)
  SuperRecyclerView list;

  public StaggeredGridLayoutManager layoutManager;
  public WorldHeaderAdapter adapter;
  private ArrayList<CardInfo> cards;
  private ArrayList<WorldClassifyInfo> classifyInfos;
  Handler handler;

  /**
   * 加载分类列表
   * 注意：每个分类只取第一个文件
   */
  public void onEventMainThread(CategoryFilesEvent event)
  {
    // 更新数据
    classifyInfos.clear();
    // The old categories are dropped even when the event carries none, so a null or empty file
    // list leaves classifyInfos empty while the database keeps the stored categories.
    List<CategoryFile> list = event.files;
    if (list != null && !list.isEmpty())
    {
      // One builder serves all categories; both its values are set again before each build.
      WorldClassifyInfo.Builder classifyInfoBuilder = new WorldClassifyInfo.Builder();
      List<DownloadTask> dbCategories = new ArrayList<>();
      for (CategoryFile info : list)
      {
        // A category missing its category or file list is logged and skipped, as is one with no
        // files.
        if (info == null || info.category == null || info.file_attributes == null)
        {
          LogUtils.logError("NET", "Category wrong,need debug");
          continue;
        }
        if (info.file_attributes.isEmpty())
        {
          LogUtils.logDebug("NET", "Category don't contains file");
          continue;
        }
        FileAttribute attr = info.file_attributes.get(0);
        classifyInfoBuilder.setCategory(info.category);
        classifyInfoBuilder.setCardInfo(new CardInfo(attr));

        WorldClassifyInfo classifyInfo = classifyInfoBuilder.build();
        if(classifyInfo == null)
        {
          LogUtils.logError("BEAN", "Category Info Wrong");
          continue;
        }

        classifyInfos.add(classifyInfo);

        // The row keeps the category ID, name, source and cover file ID for loadCachedCards;
        // stored rows are replaced only when at least one category was valid, so a response with
        // none keeps the previous rows.
        DownloadTask dbCategory = new DownloadTask(null, Long.valueOf(classifyInfo.category.category_id),
            classifyInfo.category.name, classifyInfo.category.source, Long.valueOf(classifyInfo.cardInfo.file_id));
        dbCategories.add(dbCategory);
      }

      // 将该分类及文件属性信息存入本地数据库
      if(!dbCategories.isEmpty())
      {
        // 删除所有之前的分类
        DbManager.getInstance().getDaoSession().getDbCategoryDao().deleteAll();
        // 然后插入本次获取到的分类
        DbManager.getInstance().getDaoSession().getDbCategoryDao().insertOrReplaceInTx(dbCategories);
      }
    }
    adapter.refresh();

    // The refresh spinner stops whether or not any category was received.
    if (this.list != null && this.list.getSwipeToRefresh() != null)
    {
      // 适配器刷新，请求结束
      this.list.getSwipeToRefresh().setRefreshing(false);
    }
  }

  public void onEventMainThread(DismissEvent event)
  {
    cards.clear();
    // Cards are rebuilt in CardCache.cachedIds order, skipping IDs with no cached card, then
    // sorted by timestamp.
    for (int i = 0, j = CardCache.getInstance().cachedIds.size(); i < j; i++)
    {
      Long fileId = CardCache.getInstance().cachedIds.get(i);
      CardInfo card = CardCache.getInstance().cardInfos.get(fileId);
      if (card != null)
      {
        cards.add(card);
      }
    }
    Collections.sort(cards, CardComparators.BY_TIMESTAMP);

    adapter.notifyDataSetChanged();
    if (list != null && list.getSwipeToRefresh() != null)
    {
      list.getSwipeToRefresh().setRefreshing(false);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.fragment_recycler_world, null);
    // Views are injected before setupList, which uses list; registering before posting
    // FeedType.WORLD means events received from then on reach the handlers.
    ButterKnife.inject(this, v);

    setupList();
    EventBus.getDefault().register(this);
    EventBus.getDefault().post(FeedType.WORLD);

    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    handler = new Handler();
  }

  /**
   * 加载本地缓存的卡片数据
   */
  private void loadCachedCards()
  {
    // 加载分类列表
    List<DownloadTask> dbWorldCategories = DbManager.getInstance().getDaoSession().getDbCategoryDao()
            .queryBuilder().limit(50).list();
    WorldClassifyInfo.Builder classifyInfoBuilder = new WorldClassifyInfo.Builder();
    // Up to 50 category rows are read; in them getSize holds the cover file ID, getChapterId the
    // category ID, getUrl the name and getPath the source.
    if(!dbWorldCategories.isEmpty())
    {
      // 获取分类对应的卡片列表
      List<Long> fileIds = new ArrayList<>();
      // First pass: collect the cover IDs of categories whose card is not in CardCache, so they
      // load in one query.
      for (DownloadTask dbCategory : dbWorldCategories)
      {
        // 提取文件ID
        Long fileId = dbCategory.getSize();
        if (fileId == null)
        {
          LogUtils.logError("WORLD", "FileId is null");
          continue;
        }

        // 检查分类ID
        Long categoryId = dbCategory.getChapterId();
        if (categoryId == null)
        {
          LogUtils.logError("WORLD", "CategoryId is null");
          continue;
        }

        // 检查当前数据是否有缓存
        CardInfo cachedCard = CardCache.getInstance().cardInfos.get(fileId);
        if (cachedCard == null)
        {
          fileIds.add(fileId);
        }
      }

      // 从本地数据库加载没有缓存的分类封面
      if (!fileIds.isEmpty())
      {
        List<Story> dbCards = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao().queryBuilder()
                .where(DbFileAttrsInfoDao.Properties.fileId.in(fileIds)).list();
        // Loaded cards go into CardCache, so the second pass finds them there.
        for (CardInfo card : EntityConverter.toCardInfos(dbCards))
        {
          CardCache.getInstance().cardInfos.put(card.file_id, card);
        }
      }

      // 构建分类信息列表
      for (DownloadTask dbCategory : dbWorldCategories)
      {
        // 提取文件ID
        Long fileId = dbCategory.getSize();
        if (fileId == null)
        {
          LogUtils.logError("WORLD", "FileId is null");
          continue;
        }

        // 检查分类ID
        Long categoryId = dbCategory.getChapterId();
        if (categoryId == null)
        {
          LogUtils.logError("WORLD", "CategoryId is null");
          continue;
        }

        // 检查当前数据是否有缓存
        CardInfo cachedCard = CardCache.getInstance().cardInfos.get(fileId);
        // Second pass: only categories whose card is now cached get a header entry; one whose
        // cover is in neither the cache nor the database is dropped.
        if (cachedCard != null)
        {
          // 处理已经有缓存者的数据
          // 填充到分类列表中
          classifyInfoBuilder.setCardInfo(cachedCard);

          // 添加分类信息
          Category category = new Category();
          category.category_id = dbCategory.getChapterId();
          category.name = dbCategory.getUrl();
          category.source = dbCategory.getPath();
          classifyInfoBuilder.setCategory(category);

          // 构建分类信息
          WorldClassifyInfo build = classifyInfoBuilder.build();

          classifyInfos.add(build);
        }
      }
    }

    // 从本地加载世界列表
    List<IdPair2> ids = DbManager.getInstance().getDaoSession().getDbWorldFileIdsDao().queryBuilder().limit(50).list();
    List<Long> dbNotFoundIds = new ArrayList<>();
    // Up to 50 world IDs are read; cached cards are used as they are, and the rest are loaded with
    // one IN query, added to CardCache and appended.
    for (IdPair2 pair : ids)
    {
      CardInfo card = CardCache.getInstance().cardInfos.get(pair.getRightId());
      if (card != null)    // 使用缓存数据
      {
        cards.add(card);
      } else    // 使用本地数据库信息
      {
        dbNotFoundIds.add(pair.getRightId());
      }
    }
    if (!dbNotFoundIds.isEmpty())
    {
      List<Story> dbCards = DbManager.getInstance().getDaoSession().getDbFileAttrsInfoDao().queryBuilder()
        .where(DbFileAttrsInfoDao.Properties.fileId.in(dbNotFoundIds)).list();
      for (CardInfo card : EntityConverter.toCardInfos(dbCards))
      {
        CardCache.getInstance().cardInfos.put(card.file_id, card);
        cards.add(card);
      }
    }

    // Cached and database cards were appended in two groups, so sorting merges them into one
    // timestamp order.
    Collections.sort(cards, CardComparators.BY_TIMESTAMP);
  }

  @Override
  public void onDestroyView()
  {
    EventBus.getDefault().unregister(this);

    super.onDestroyView();
    ButterKnife.reset(this);
  }

  private void setupList()
  {
    // The lists are created and filled before the adapter is built on them.
    cards = new ArrayList<>();
    classifyInfos = new ArrayList<>();

    loadCachedCards();

    // Three columns, scrolling vertically.
    layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    list.setLayoutManager(layoutManager);
    list.addItemDecoration(new ListDividerBuilder(getActivity())
      .sizeResId(R.dimen.card_top_margin)
      .colorResId(R.color.common_listview_divider_color)
      .build());
    list.addItemDecoration(new ListSpacingBuilder(getActivity())
      .sizeResId(R.dimen.card_top_margin)
      .colorResId(R.color.common_listview_divider_color)
      .build());

    adapter = new WorldHeaderAdapter(getActivity(), classifyInfos, cards);
    list.setAdapter(adapter);
    list.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
        android.R.color.holo_green_light, android.R.color.holo_red_light);
    list.setupMoreListener(this, 3);
    list.setRefreshListener(new WorldRefreshListener(this));
    // The recycled-view pool keeps up to 30 views of view type 1.
    list.getRecyclerView().getRecycledViewPool().setMaxRecycledViews(1, 30);
  }

  @Override
  public void onLoadMore(int position, int totalItemsCount, int lastPosition)
  {
    // An empty list has no last timestamp, so nothing is requested; otherwise the event carries
    // type 13 and the last card's timestamp.
    if (!cards.isEmpty())
    {
      IdPairEvent event = new IdPairEvent();
      event.type = 13;
      event.time = cards.get(cards.size() - 1).timestamp;
      EventBus.getDefault().post(event);
    }
  }

  /**
   * Rebuilds cards from CardCache and updates the view only when the count changed. A full refresh
   * is used, since the rebuilt list may shrink or be reordered.
   */
  public void onEventMainThread(ListActionEvent event)
  {
    if(event.type == 13)
    {
      // 记录之前的卡片数量
      int oldSize = cards.size();

      // 更新最新的卡片列表
      cards.clear();
      // Rebuilt in cachedIds order, skipping null IDs and IDs without a cached card.
      for (Long fileId : CardCache.getInstance().cachedIds)
      {
        if (fileId != null)
        {
          CardInfo card = CardCache.getInstance().cardInfos.get(fileId);
          if (card != null)
          {
            cards.add(card);
          }
        }
      }

      // 有数据更新才更新列表视图
      if (oldSize != cards.size())
      {
        // Sorting and redrawing happen only when the count changed; with the same count, e.g. 20
        // before and 20 after, the list keeps cachedIds order and the view is not redrawn.
        Collections.sort(cards, CardComparators.BY_TIMESTAMP);

        try
        {
          adapter.notifyDataSetChanged();
        }catch (Exception e)
        {
          adapter.notifyDataSetChanged();
          e.printStackTrace();
        }
      }
    }
  }

  public void refreshList()
  {
    // Runs only once the list and its layout manager exist; the scroll-to-top runs first and the
    // offset runnable 500 ms later.
    if (layoutManager != null && list != null && list.getRecyclerView() != null)
    {
      MainThreadHandler.post(new WorldScrollTopRunnable(WorldFragment.this));
      MainThreadHandler.postDelayed(new WorldOffsetScrollRunnable(WorldFragment.this), 500);
    }
  }
}
