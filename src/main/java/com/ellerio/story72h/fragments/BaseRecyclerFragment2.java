/*
 * Base for card-list fragments whose list supports pull-to-refresh and loading more on scroll.
 * Subclasses supply loadInitialData, onRefreshStarted and loadMoreData and fill the shared cards
 * list shown by the CardListAdapter. The fragment registers on EventBus in onCreateView and
 * unregisters in onDestroyView, so its handlers, which redraw or remove cards when an item is
 * reported changed or deleted, run only between those two calls.
 */
package com.ellerio.story72h.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.adapter.CardListAdapter;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.eventbus.ItemIdEvent;
import com.ellerio.story72h.eventbus.common.UserIdEvent;
import com.ellerio.story72h.fragments.base.BaseCardFragment;
import com.ellerio.story72h.util.MainThreadHandler;
import com.ellerio.story72h.view.LoadMoreListener;
import com.ellerio.story72h.view.SuperRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 列表Fragment基类
 * 这里的RecyclerView能实现下拉刷新与上拉加载更多
 */
public abstract class BaseRecyclerFragment2 extends BaseCardFragment implements LoadMoreListener
{
  public SuperRecyclerView recyclerView;
  public LinearLayoutManager layoutManager;
  public CardListAdapter adapter;
  public ArrayList<CardInfo> cards = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.base_fragment_recycler_view_2, null);
    recyclerView = (SuperRecyclerView) view.findViewById(R.id.list);
    initRecyclerView();
    EventBus.getDefault().register(this);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    // Loading starts before the superclass call; the recycler and adapter already exist because
    // onCreateView ran earlier.
    loadInitialData();
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroyView()
  {
    // 注销事件监听
    EventBus.getDefault().unregister(this);

    super.onDestroyView();
  }

  public void initRecyclerView()
  {
    layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
      android.R.color.holo_green_light, android.R.color.holo_red_light);
    recyclerView.setupMoreListener(this, 3);
    recyclerView.setRefreshListener(new RefreshListener(BaseRecyclerFragment2.this));
    adapter = createAdapter();
    recyclerView.setAdapter(adapter);
  }

  public void startRefresh()
  {
    // Without the swipe layout nothing happens, so onRefreshStarted is not called either.
    if (recyclerView != null && recyclerView.getSwipeToRefresh() != null)
    {
      recyclerView.getSwipeToRefresh().setRefreshing(true);

      onRefreshStarted();
      // ReloadRunnable is posted 8000 ms (8 s) after the refresh starts, whether or not the
      // refresh has finished by then.
      MainThreadHandler.postDelayed(new ReloadRunnable(BaseRecyclerFragment2.this), 8000);
    }
  }

  /**
   * 请求数据
   */
  public abstract void loadInitialData();

  /**
   * 更新
   */
  public abstract void onRefreshStarted();

  /**
   * 继续加载数据
   */
  public abstract void loadMoreData();

  public void onEventMainThread(ItemIdEvent event)
  {
    // Only positive item IDs are checked, and the whole list is redrawn only when a card with that
    // file_id is present, e.g. an event for 42 with no card 42 does nothing.
    if (event.itemId > 0)
    {
      // 判断该文件ID，是否在当前列表中
      boolean isExists = false;
      for (CardInfo card : cards)
      {
        if (card.file_id == event.itemId)
        {
          isExists = true;
          break;
        }
      }
      if(isExists)
      {
        adapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * 接收动态删除的事件
   */
  public void onEventMainThread(UserIdEvent event)
  {
    CardInfo info;
    int index = -1;
    if(event.userId!=null)
    {
      // The scan does not stop at a match, so if several cards match, the last one's index is
      // used.
      for(int i = 0;i<cards.size();i++)
      {
        info = cards.get(i);

        if(event.userId.equals(info.file_id))
        {
          index = i ;
        }
      }
    }
    else return;

    if(index != -1)
    {
      info = cards.get(index);
      if(recyclerView!=null&&recyclerView.getAdapter()!=null)
      {
        cards.remove(info);
        // An emptied list gets a full refresh; otherwise only the removed row is notified, falling
        // back to a full refresh if that call throws.
        if(cards.size()==0)
        {
          recyclerView.getAdapter().notifyDataSetChanged();
        }
        else {
          try {
            recyclerView.getAdapter().notifyItemRemoved(index);
          } catch (Exception e) {
            recyclerView.getAdapter().notifyDataSetChanged();
            e.printStackTrace();
          }
        }

      }
    }
  }

  /**
   * recyclerView must already be set, since it is used without a check; the spinner is switched
   * off only while it is showing.
   */
  public void stopRefresh()
  {
    SwipeRefreshLayout swipe = recyclerView.getSwipeToRefresh();
    if (swipe != null && swipe.isRefreshing())
    {
      swipe.setRefreshing(false);
    }
  }

  public void refreshIfVisible()
  {
    // Runs only while the fragment is visible and the list is built; the scroll-to-top runs first
    // and the offset runnable 500 ms later.
    if (isFragmentVisible() && layoutManager != null && recyclerView != null && recyclerView.getRecyclerView() != null)
    {
      MainThreadHandler.post(new FragmentScrollTopRunnable(BaseRecyclerFragment2.this));
      MainThreadHandler.postDelayed(new FragmentOffsetRunnable(BaseRecyclerFragment2.this), 500);
    }
  }

  public CardListAdapter createAdapter()
  {
    return new CardListAdapter(getActivity(), cards);
  }

  @Override
  public void onLoadMore(int position, int totalItemsCount, int lastPosition)
  {
    // More data is requested only while the adapter shows its footer and at least one card is
    // loaded.
    if (adapter.showFooter && !cards.isEmpty())
    {
      loadMoreData();
    }
  }

}
