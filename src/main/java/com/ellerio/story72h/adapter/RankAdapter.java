/*
 * Feeds a ranked list of users to a RecyclerView, optionally followed by a load-more row.
 * showLoadMore is read when counting, typing and binding rows, so whoever changes it must notify
 * the adapter before the extra row appears or disappears. Each user row shows a rank badge,
 * avatar, nickname, like count and follow state. Taps are sent to the AddAttentionListener by the
 * listeners that RankViewHolder attaches.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.UserCardItem;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.List;

public class RankAdapter extends RecyclerView.Adapter {
    /**
     * When true, one extra row of type 1 sits at index rankItems.size(), after the last user.
     */
    public boolean showLoadMore = false;
    private List<UserCardItem> rankItems;
    private Context context;
    AddAttentionListener clickListener;

    public RankAdapter(Context context, List<UserCardItem> items, AddAttentionListener listener) {
        this.context = context;
        this.rankItems = items;
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the load-more row and type 0 is a user row; RankViewHolder looks up different
        // views for each type.
        return showLoadMore && position == rankItems.size() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // For example, 20 users with showLoadMore set gives 21 rows.
        return showLoadMore ? rankItems.size() + 1 : rankItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RankViewHolder) holder, position);
    }

    public RankViewHolder createHolder(ViewGroup parent, int viewType) {
        View convertView = null;
        // Views are inflated without a parent, so the inflater does not apply the layout root's
        // layout params.
        if (viewType == 1) {
            convertView = View.inflate(context, R.layout.item_loadmore, null);
        } else {
            convertView = View.inflate(context, R.layout.item_rank, null);
        }
        return new RankViewHolder(this, convertView, viewType);
    }

    public void bindItem(RankViewHolder holder, int position) {
        // The load-more row shows only its spinner; its text stays invisible.
        if (showLoadMore && position == rankItems.size()) {
            holder.loadingLayout.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.VISIBLE);
            holder.loadingText.setVisibility(View.INVISIBLE);
        } else {
            UserCardItem item = rankItems.get(position);
            UserAttribute attribute = item.getUserAttribute();
            if (attribute != null) {
                // The text and background are cleared first because holders are reused, so a medal
                // from position 0 cannot linger on a later row.
                holder.rankText.setText("");
                holder.rankText.setBackground(null);

                // Positions 0 to 2 get medal drawables and no text. From position 3 on, the rank
                // number is shown, so position 3 displays "4".
                if(position==0)
                    holder.rankText.setBackgroundResource(R.drawable.iconfont_rank_01);
                else if(position==1)
                    holder.rankText.setBackgroundResource(R.drawable.iconfont_rank_02);
                else if(position==2)
                    holder.rankText.setBackgroundResource(R.drawable.iconfont_rank_03);
                else
                    holder.rankText.setText("" + (position+1));

                ImageLoadHelper.getInstance().displayMemoryCached(attribute.icon, holder.avatar);
                holder.nickname.setText(attribute.nickname);
                holder.likeCount.setText("获赞" + item.getFavorites());
                // Both follow views are hidden first. Relation 0 or 2 shows the follow button, 1
                // shows "已关注", 3 shows "互相关注", and any other value leaves both hidden.
                holder.followLayout.setVisibility(View.INVISIBLE);
                holder.relationText.setVisibility(View.INVISIBLE);
                int type = attribute.relation;
                if (type == 0 || type == 2) {
                    holder.followLayout.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    holder.relationText.setVisibility(View.VISIBLE);
                    holder.relationText.setText("已关注");
                } else if (type == 3) {
                    holder.relationText.setVisibility(View.VISIBLE);
                    holder.relationText.setText("互相关注");
                }
            }
        }
    }
}
