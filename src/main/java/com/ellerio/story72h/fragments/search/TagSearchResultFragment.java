/*
 * Runs tag searches and shows the outcome in one of three views: a searching notice, a result list
 * or a no-result notice. search normalizes the query, cancels any pending request and sends the
 * query to the regular or the ins tag engine, depending on insMode. The callback checks that the
 * query is still current and calls showResults, which fills results and lastQuery for
 * TagResultAdapter. Tapping a row goes through TagItemClickListener, and onCreateView must have
 * run before search or showResults, since both use the injected views.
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
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.engine.base.BaseEngine;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.FindInsTagEngine;
import com.ellerio.story72h.engine.interaction.FindTagEngine;
import com.ellerio.story72h.fragments.base.BaseCardFragment;

import java.util.ArrayList;
import java.util.List;

public class TagSearchResultFragment extends BaseCardFragment
{

    /**
     * 每次请求标签的数量
     */
    private static final int SEARCH_LIMIT = 50;

    /**
     * Neither engine is assigned anywhere in this class; the EngineInject annotation names the
     * type each one needs.
     */
    @EngineInject(FindTagEngine.class)
    private FindTagEngine findTagEngine;
    @EngineInject(FindInsTagEngine.class)
    private FindInsTagEngine findInsTagEngine;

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
    List<Tag> results = new ArrayList<>();
    /**
     * Built with this fragment when the fragment is constructed; it reads results and lastQuery
     * from it, so both must be updated before notifyDataSetChanged.
     */
    private TagResultAdapter resultAdapter = new TagResultAdapter(this);


    /**
     * The current normalized query; callbacks compare against it to reject replies to older
     * searches.
     */
    String query;
    /**
     * The query of the results now in the list, used for highlighting; it changes only when a
     * non-empty result arrives.
     */
    String lastQuery;
    /**
     * Handle of the last started request, kept so cancelSearch can cancel it; it is null before
     * the first search and after cancelSearch.
     */
    private BaseEngine.EngineHandler searchRequest;
    /**
     * Chooses the ins engine for the next search; setInsMode does not rerun a search already made.
     */
    boolean insMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search_result, null);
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
        mResultListView.setOnItemClickListener(new TagItemClickListener(this));
    }

    public String getQuery()
    {
        return query;
    }

    public void search(String query)
    {
        // Cancelling first keeps at most one request tracked through searchRequest.
        cancelSearch();

        mSearchingTextView.setVisibility(View.VISIBLE);
        mResultListView.setVisibility(View.INVISIBLE);
        mNoResultTextView.setVisibility(View.INVISIBLE);
        // Stored, then trimmed with null turned into an empty string, before any request starts;
        // e.g. "  cat " becomes cat, which both the request and its callback carry.
        this.query = query;

        //参数校正
        this.query = this.query == null ? "" : this.query.trim();

        //请求
        if (TextUtils.isEmpty(this.query))
        {
            // An empty query hides all three views and sends nothing, so the screen stays blank
            // while the old results remain in the list.
            mSearchingTextView.setVisibility(View.INVISIBLE);
            mResultListView.setVisibility(View.INVISIBLE);
            mNoResultTextView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // The ins engine takes no limit; the regular engine caps results at SEARCH_LIMIT.
            if (insMode)
            {
                searchInsTags(this.query);
            }
            else
            {
                searchTags(this.query);
            }
        }
    }

    public void cancelSearch()
    {
        if (searchRequest != null)
        {
            // Clearing the handle after cancelling makes a second call do nothing.
            searchRequest.cancel();
            searchRequest = null;
        }
    }

    private void searchTags(String query)
    {
        // The callback carries this query so that its reply can be matched against the fragment's
        // query when it arrives.
        searchRequest = findTagEngine.findTag(query, SEARCH_LIMIT, new TagSearchCallback(this, query));
    }

    private void searchInsTags(String query)
    {
        searchRequest = findInsTagEngine.findInsTag(query, new InsTagSearchCallback(this, query));
    }

    final void showResults(List<Tag> tags, String query)
    {
        // The searching notice is hidden on both outcomes.
        mSearchingTextView.setVisibility(View.INVISIBLE);
        // Null or empty tags show the no-result notice without touching results or lastQuery.
        if (tags == null || tags.size() == 0)
        {
            mResultListView.setVisibility(View.INVISIBLE);
            mNoResultTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            // The list is refilled rather than replaced because TagResultAdapter reads this same
            // list; lastQuery is set before the refresh so the rows highlight the new query.
            results.clear();
            results.addAll(tags);
            lastQuery = query;
            resultAdapter.notifyDataSetChanged();
            mResultListView.setVisibility(View.VISIBLE);
            mNoResultTextView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isInsMode()
    {
        return insMode;
    }

    public void setInsMode(boolean insMode)
    {
        this.insMode = insMode;
    }
}
