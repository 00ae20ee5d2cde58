/*
 * Shows a friend picker grouped under letter headers: rows with a non-empty letter are headers,
 * and all others are friends with an avatar, a name, a selection icon and dividers. Taps on friend
 * rows go through RemindWhoViewHolder to the listener passed in here, which receives the position
 * and the select icon. Selection state is read from each bean's isSelected on every bind.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.RemindWhoBean;
import com.ellerio.story72h.util.ImageLoadHelper;

import java.util.List;

/**
 * @Description: 提醒TA 好友列表适配器
 */
public class RemindWhoAdapter extends RecyclerView.Adapter<RemindWhoViewHolder> {

    private Context context;
    private List<RemindWhoBean> remindWhoList;
    /**
     * Reached by RemindWhoClickListener through the holder's adapter.
     */
    RemindWhoItemClickListener listener;

    public RemindWhoAdapter(Context context, List<RemindWhoBean> list, RemindWhoItemClickListener listener) {
        this.context = context;
        this.remindWhoList = list;
        this.listener = listener;
    }

    public RemindWhoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 inflates the letter header layout, and every other type the friend row.
        if (viewType == 0) {

            view = LayoutInflater.from(context).inflate(R.layout.item_remind_who_letter, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_remind_who, null);
        }
        return new RemindWhoViewHolder(this, view, viewType);
    }

    public void bindItem(RemindWhoViewHolder holder, int position) {
        RemindWhoBean remindWho = remindWhoList.get(position);
        if (!TextUtils.isEmpty(remindWho.getLetter())) {
            // Header text is upper-cased; for example, "b" shows as "B".
            holder.letterView.setText(remindWho.getLetter().toUpperCase());
        } else {
            // Defaults are top divider shown and bottom divider hidden; the checks below then
            // adjust them.
            holder.topDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.INVISIBLE);
            // Hides the top divider when the next row is a header. The bound is size - 1, so with
            // 5 rows only positions 0 to 2 look ahead.
            if (position + 1 < remindWhoList.size() - 1 && !TextUtils.isEmpty(remindWhoList.get(position + 1).getLetter())) {
                holder.topDivider.setVisibility(View.INVISIBLE);
            }
            // The last row shows only a bottom divider, overriding the look-ahead.
            if (position == remindWhoList.size() - 1) {
                holder.topDivider.setVisibility(View.INVISIBLE);
                holder.bottomDivider.setVisibility(View.VISIBLE);
            }
            if (remindWho.isSelected()) {
                holder.selectIcon.setBackgroundResource(R.drawable.icon_selected);
            } else {
                holder.selectIcon.setBackgroundResource(R.drawable.icon_unselect);
            }
            ImageLoadHelper.getInstance().displayAvatar(remindWho.getUserAttribute().icon, holder.avatarView);

            holder.nameView.setText(remindWho.getNameNick());
        }
    }

    @Override
    public RemindWhoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RemindWhoViewHolder holder, int position) {
        bindItem(holder, position);
    }


    @Override
    public int getItemCount() {
        return this.remindWhoList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A non-empty letter marks a section header (type 0); all other rows are friends (type 1).
        return !TextUtils.isEmpty(remindWhoList.get(position).getLetter()) ? 0 : 1;
    }


}
