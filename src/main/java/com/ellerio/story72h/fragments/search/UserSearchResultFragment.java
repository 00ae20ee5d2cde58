/*
 * Runs user searches, shows the users found and starts follow requests for them. search trims the
 * query, cancels a pending request and calls the regular or the ins user engine according to
 * insMode; UserSearchCallback checks that a reply is current and hands it to showResults, which
 * refills results and clears selectedUsers. followUser and followInsUser add the user to
 * selectedUsers, refresh the list at once and then send the follow request through the matching
 * engine. SearchResultAdapter and SearchResultItemClickListener are both given this fragment.
 */
package com.ellerio.story72h.fragments.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FindInsUserEngine;
import com.ellerio.story72h.engine.interaction.FindUserEngine;
import com.ellerio.story72h.engine.interaction.FollowInsUserEngine;
import com.ellerio.story72h.engine.interaction.FollowUserEngine;
import com.ellerio.story72h.fragments.base.BaseCardFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class UserSearchResultFragment extends BaseCardFragment
{

    /**
     * 每次请求用户的数量
     */
    private static final int SEARCH_LIMIT = 50;

    /**
     * Four engines, one search and one follow engine for each mode, assigned nowhere in this
     * class; the EngineInject annotation names the type each one needs.
     */
    @EngineInject(FindUserEngine.class)
    private FindUserEngine findUserEngine;
    @EngineInject(FollowUserEngine.class)
    private FollowUserEngine followUserEngine;

    @EngineInject(FindInsUserEngine.class)
    private FindInsUserEngine findInsUserEngine;
    @EngineInject(FollowInsUserEngine.class)
    private FollowInsUserEngine followInsUserEngine;

    /**
     * 结果列表
     */
    @InjectView(R.id.search_result_list)
    public ListView mResultListView;
    /**
     * 没有结果
     */
    @InjectView(R.id.search_no_result)
    public TextView mNoResultTextView;
    /**
     * 正在搜索
     */
    @InjectView(R.id.search_in_progress)
    public TextView mSearchingTextView;


    /**
     * 结果
     */
    List<UserAttribute> results = new ArrayList<>();
    /**
     * Users marked by followUser or followInsUser; membership follows UserAttribute's equals and
     * hashCode, and the set is emptied whenever a non-empty result replaces the list.
     */
    HashSet<UserAttribute> selectedUsers = new HashSet<>();
    /**
     * Created with this fragment so it can reach the fragment's fields; notifyDataSetChanged is
     * called after every change to results or selectedUsers.
     */
    SearchResultAdapter resultAdapter = new SearchResultAdapter(this);


    /**
     * The current normalized query; UserSearchCallback compares its own query with it to drop
     * stale replies.
     */
    String query;
    /**
     * The query of the users now listed; it is updated only when a non-empty result arrives.
     */
    String lastQuery;
    /**
     * Handle of the last search request for cancelSearch; follow requests are not tracked here and
     * cancelSearch does not cancel them.
     */
    private BaseEngine.EngineHandler searchRequest;
    /**
     * Chooses the ins engine for searches only; which follow engine runs depends on whether the
     * caller uses followUser or followInsUser, not on this flag.
     */
    boolean insMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_user_search_result, null);
        ButterKnife.inject(this, view);

        //初始值
        mResultListView.setVisibility(View.INVISIBLE);
        mNoResultTextView.setVisibility(View.INVISIBLE);

        mResultListView.setAdapter(resultAdapter);
        setupListeners();

        return view;
    }

    private void setupListeners()
    {
        mResultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
    }

    public String getQuery()
    {
        return query;
    }

    public void search(String query)
    {
        // Cancelling before starting keeps a single tracked search at a time.
        cancelSearch();

        mSearchingTextView.setVisibility(View.VISIBLE);
        mResultListView.setVisibility(View.INVISIBLE);
        mNoResultTextView.setVisibility(View.INVISIBLE);
        // Stored and then normalized before the request, so the callback and this field hold the
        // same text; null becomes an empty string and "  bob " becomes bob.
        this.query = query;

        //参数校正
        this.query = this.query == null ? "" : this.query.trim();

        //请求
        if (TextUtils.isEmpty(this.query))
        {
            // Blank query: nothing is sent and all three views are hidden, while the previous
            // results and selections stay in memory.
            mSearchingTextView.setVisibility(View.INVISIBLE);
            mResultListView.setVisibility(View.INVISIBLE);
            mNoResultTextView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Only the regular user search takes SEARCH_LIMIT; the ins search sends the query
            // alone.
            if (insMode)
            {
                searchInsUsers(this.query);
            }
            else
            {
                searchUsers(this.query);
            }
        }
    }

    public void cancelSearch()
    {
        if (searchRequest != null)
        {
            // Clearing the handle makes a second call do nothing.
            searchRequest.cancel();
            searchRequest = null;
        }
    }

    private void searchUsers(String query)
    {
        searchRequest = findUserEngine.findUser(query, SEARCH_LIMIT, new UserSearchCallback(this, query));
    }

    private void searchInsUsers(String query)
    {
        searchRequest = findInsUserEngine.findInsUser(query, new FindInsUserCallback(this, query));
    }

    final void showResults(List<UserAttribute> users, String query)
    {
        mSearchingTextView.setVisibility(View.INVISIBLE);

        // Empty or null users show the no-result notice and leave results, lastQuery and
        // selectedUsers as they were.
        if (users == null || users.size() == 0)
        {
            mResultListView.setVisibility(View.INVISIBLE);
            mNoResultTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            // New results clear the selections first, so marks made on an earlier list are dropped
            // along with it.
            selectedUsers.clear();
            results.clear();
            results.addAll(users);
            // lastQuery is set before the refresh so it is already updated when the rows are
            // redrawn.
            lastQuery = query;
            resultAdapter.notifyDataSetChanged();
            mResultListView.setVisibility(View.VISIBLE);
            mNoResultTextView.setVisibility(View.INVISIBLE);
        }
    }

    void followUser(UserAttribute user)
    {
        // The user is marked and the list refreshed before the request is sent, so the mark shows
        // without waiting for the reply; the call passes the user id and the value 1 with a
        // FollowUserCallback for this user.
        selectedUsers.add(user);
        resultAdapter.notifyDataSetChanged();

        followUserEngine.followUser(user.user_id, 1, new FollowUserCallback(this, user));
    }

    void followInsUser(UserAttribute user)
    {
        // Same order as followUser, but the request carries user.params through the ins follow
        // engine instead of the user id.
        selectedUsers.add(user);
        resultAdapter.notifyDataSetChanged();

        followInsUserEngine.followInsUser(user.params, new FollowInsUserCallback(this, user));
    }

    public boolean isInsMode()
    {
        return insMode;
    }

    public void setInsMode(boolean insMode)
    {
        // Affects only searches started after this call.
        this.insMode = insMode;
    }
}
