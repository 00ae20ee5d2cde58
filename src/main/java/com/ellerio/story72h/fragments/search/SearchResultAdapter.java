/*
 * Renders fragment.results as list rows. Each getView call reads the fragment's results,
 * lastQuery, selectedUsers and insMode, so rows reflect fragment state after each
 * notifyDataSetChanged. Row views are recycled through a ViewHolder stored as the row's tag. One
 * shared FollowButtonClickListener serves every follow button and finds its row from the position
 * tag set on each bind. Login status, whether the row is the current user, the relation value and
 * a pending follow decide whether the button or the label shows.
 */
package com.ellerio.story72h.fragments.search;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.HighlightUtils;
import com.ellerio.story72h.util.ImageLoadHelper;

class SearchResultAdapter extends BaseAdapter {

    final UserSearchResultFragment fragment;

    /**
     * One listener instance is enough for all rows because the row position travels on each
     * button's tag.
     */
    private final FollowButtonClickListener clickListener = new FollowButtonClickListener(this);

    SearchResultAdapter(UserSearchResultFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.results.size();
    }

    @Override
    public Object getItem(int i) {
        return fragment.results.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id stays tied to a user only while the result list
        // keeps its order.
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Child views are looked up once per inflated row; recycled rows reuse the references
        // cached in the holder.
        if (null == convertView) {
            convertView = View.inflate(fragment.getActivity(), R.layout.id_search_and_add_list_item, null);
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.id_iv_icon);
            holder.nickname = (TextView) convertView.findViewById(R.id.id_tv_nickname);
            holder.fansCount = (TextView) convertView.findViewById(R.id.id_tv_fans);
            holder.followButton = convertView.findViewById(R.id.id_fl_follow_button);
            holder.followedLabel = (TextView) convertView.findViewById(R.id.id_tv_followed_label);
            holder.actionContainer = (FrameLayout) convertView.findViewById(R.id.id_fl_action_container);
            holder.followButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This is set on every bind, because a recycled button still carries the position of the
        // row it showed before.
        holder.followButton.setTag(pos);

        UserAttribute attribute = fragment.results.get(pos);
        // 设置头像
        ImageLoadHelper.getInstance().displayAvatar(attribute.icon, holder.icon);

        // 设置用户名
        String highlightName = HighlightUtils.highlightMatches(attribute.nickname, fragment.lastQuery, false, "");
        Spanned displayName = Html.fromHtml(highlightName);
        holder.nickname.setText(displayName);

        // Concatenating with a string avoids setText(int), which would treat the count as a string
        // resource id.
        holder.fansCount.setText(attribute.fans_count + "");

        // 填充相关数据
        if(CurrentSession.getInstance().getUserId() != attribute.user_id && CurrentSession.getInstance().isLoggedIn()) {
            // 已登录，且不是自己的信息
            if(attribute.relation == 1) {
                // 已关注了的用户
                holder.followButton.setVisibility(View.INVISIBLE);
                holder.followedLabel.setVisibility(View.VISIBLE);
                holder.followedLabel.setText("");

            } else if(attribute.relation == 3){
                // 相互关注的用户
                holder.followButton.setVisibility(View.INVISIBLE);
                holder.followedLabel.setVisibility(View.VISIBLE);
                holder.followedLabel.setText("");

            } else if(fragment.selectedUsers.contains(attribute)){
                // 已点击的按钮，还未确定结果的数据
                holder.followButton.setVisibility(View.INVISIBLE);
                holder.followedLabel.setVisibility(View.VISIBLE);
                holder.followedLabel.setText("");

            } else{
                // 未关注了的数据
                holder.followButton.setVisibility(View.VISIBLE);
                // Re-enables the button that FollowButtonClickListener disabled on tap, so a
                // recycled row or a failed follow is tappable again.
                holder.followButton.setClickable(true);
                holder.followedLabel.setVisibility(View.INVISIBLE);
            }

        } else {
            // 没登录，或者是自己的数据
            holder.followButton.setVisibility(View.INVISIBLE);
            holder.followedLabel.setVisibility(View.INVISIBLE);
        }

        // In ins mode the whole action container is hidden, whatever state was set on its button
        // and label above.
        if(fragment.isInsMode()){
            holder.actionContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.actionContainer.setVisibility(View.VISIBLE);
        }


        return convertView;
    }
}
