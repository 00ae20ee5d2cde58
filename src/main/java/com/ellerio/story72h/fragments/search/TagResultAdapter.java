/*
 * Feeds TagSearchResultFragment's results list to its ListView, reading the fragment's list
 * directly, so calling notifyDataSetChanged after showResults is enough to refresh. Each row shows
 * the tag name, with matches of the last shown query highlighted, and the tag's content count; row
 * views are reused through TagViewHolder.
 */
package com.ellerio.story72h.fragments.search;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.util.HighlightUtils;

class TagResultAdapter extends BaseAdapter
{
    final TagSearchResultFragment fragment;

    TagResultAdapter(TagSearchResultFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return fragment.results.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TagViewHolder holder;
        if (convertView == null)
        {
            // New rows look up their two text views once and keep them in a TagViewHolder stored
            // as the view's tag; recycled rows read the holder back.
            convertView = View.inflate(fragment.getActivity(), R.layout.item_tag, null);
            holder = new TagViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.countView = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TagViewHolder) convertView.getTag();
        }

        Tag tag = fragment.results.get(position);
        // Highlights against lastQuery, the query the shown results belong to, not a newer query
        // still in flight; the helper's output is parsed as HTML for display.
        holder.nameView.setText(Html.fromHtml(HighlightUtils.highlightMatches(tag.name, fragment.lastQuery, false, "#F17836")));
        // E.g. a file_count of 12 shows as 12条内容.
        holder.countView.setText(tag.file_count + "条内容");
        return convertView;
    }

    @Override
    public Object getItem(int position)
    {
        return fragment.results.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so an id follows the row slot rather than the tag.
        return position;
    }
}
