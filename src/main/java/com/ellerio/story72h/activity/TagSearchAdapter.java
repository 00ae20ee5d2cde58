/*
 * ListView adapter for SelectTagActivity's search results, backed by its public tags list, which
 * FindTagCallback clears and refills before notifying. Each row shows a tag name rendered as HTML,
 * with the parts that match the activity's unusedTagName highlighted in the given colour.
 */
package com.ellerio.story72h.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.Tag;
import com.ellerio.story72h.util.HighlightUtils;

import java.util.ArrayList;
import java.util.List;

class TagSearchAdapter extends BaseAdapter {
    // 调用该类的类的引用
    final SelectTagActivity activity;

    TagSearchAdapter(SelectTagActivity activity) {
        this.activity = activity;
    }

    // 标签的列表
    public final List<Tag> tags = new ArrayList<>();

    @Override
    public int getCount() {
        // 返回标签的数量
        return tags.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Tag tag = tags.get(position);
        TagViewHolder holder;
        // Rows are inflated only when no recycled view is passed in. The holder stored as the
        // view's tag lets recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.list_item_tag_search_result, null);
            holder = new TagViewHolder(this);
            // 标签对应的TextView
            holder.nameView = (TextView) convertView.findViewById(R.id.tag);
            // 关键 holder对象与convertView一起存进了ConvertView中
            convertView.setTag(holder);
        } else {
            holder = (TagViewHolder) convertView.getTag();
        }
        // 设置对应的文字的内容
        holder.nameView.setText(Html.fromHtml(HighlightUtils.highlightMatches(tag.name, activity.unusedTagName,
                false, "#F17836")));
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they are not stable when tags is refilled.
        return position;
    }
}
