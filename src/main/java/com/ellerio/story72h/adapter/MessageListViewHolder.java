/*
 * Holds the views of one MessageListAdapter row for its four view types. It looks up only the
 * views of the given type, so the others stay null. The private-message row, the comment-reply row
 * and each message item report taps with the adapter position to the adapter's
 * MessageListListener. Message items also report long presses and are registered for the
 * activity's context menu.
 */
package com.ellerio.story72h.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.CircleImageView;

/**
 * 消息列表ViewHolder
 * 处理4种视图{@code item_private_message.xml} {@code item_system_message.xml} {@code item_systemnotice_title.xml} {@code item_commentreply_footer.xml}
 */
public class MessageListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    CircleImageView avatar;
    LinearLayout privateRow;
    LinearLayout commentRow;
    TextView privateBadge;
    TextView commentBadge;
    ImageView iconImage;
    TextView summary;
    TextView message;
    TextView time;
    private View messageItem;

    FrameLayout badgeContainer;
    TextView badgeCount;
    ImageView countIcon;
    View divider;

    FrameLayout footerContainer;
    TextView footerText;
    ProgressBar footerProgress;
    final MessageListAdapter adapter;

    /**
     * @param adapter  适配器
     * @param view     相应的视图
     * @param type     条目类型{@link MessageListAdapter#getItemViewType(int)}
     */
    public MessageListViewHolder(final MessageListAdapter adapter, final View view, int type) {
        super(view);
        this.adapter = adapter;
        // Type 0 is the private-message row at position 0, and type 1 the comment-reply row at
        // position 1.
        if (type == 0) {
            privateBadge = (TextView) view.findViewById(R.id.private_message_badge);
            privateRow = (LinearLayout) view.findViewById(R.id.private_message_row);
            privateRow.setOnClickListener(this);
        } else if (type == 1) {
            commentRow = (LinearLayout) view.findViewById(R.id.comment_reply_row);
            commentBadge = (TextView) view.findViewById(R.id.comment_reply_badge);
            commentRow.setOnClickListener(this);
        } else if (type == 2) {
            avatar = (CircleImageView) view.findViewById(R.id.message_icon_image);
            badgeCount = (TextView) view.findViewById(R.id.message_badge_count);
            iconImage = (ImageView) view.findViewById(R.id.message_icon);
            summary = (TextView) view.findViewById(R.id.message_location);
            message = (TextView) view.findViewById(R.id.message_summary);
            time = (TextView) view.findViewById(R.id.message_time);
            messageItem = view.findViewById(R.id.system_notice);
            countIcon = (ImageView) view.findViewById(R.id.message_count_icon_image);
            badgeContainer = (FrameLayout) view.findViewById(R.id.badge_container);
            divider = view.findViewById(R.id.divider);
            messageItem.setOnClickListener(this);
            messageItem.setOnLongClickListener(this);

            // Each type-2 holder registers its own item view, and each one overwrites the
            // activity's messageItem field, which ends up holding the item of the most recently
            // created holder.
            adapter.activity.registerForContextMenu(messageItem);
            adapter.activity.messageItem = messageItem;
        } else if (type == 3) {
            footerContainer = (FrameLayout) view.findViewById(R.id.loading_container);
            footerText = (TextView) view.findViewById(R.id.loading_text);
            footerProgress = (ProgressBar) view.findViewById(R.id.loading_progress);
        }
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            // The position counts the two top rows, so the first message item reports 2. It can be
            // NO_POSITION while the holder is being removed, and is passed on unchanged.
            adapter.listener.onItemClick(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        //返回false，长按事件继续交给上下文菜单处理
        if (adapter.listener != null) {
            adapter.listener.onItemLongClick(getAdapterPosition());
        }
        return false;
    }
}
