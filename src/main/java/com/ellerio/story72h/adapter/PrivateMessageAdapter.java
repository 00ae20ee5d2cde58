/*
 * Shows a private chat as a RecyclerView list, with an optional loading row on top when hasHeader
 * is true. Each message is drawn in a self or a partner layout, depending on whether its sender id
 * equals the current session's user id. The partner's name and avatar come from setters, not from
 * each message. Listeners built during binding write the chosen message back to the owning
 * PrivateMessageActivity; the context passed in must be that activity, or the constructor's cast
 * throws.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.PrivateMessageActivity;
import com.ellerio.story72h.activity.PrivateMessageItem;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.TimeUtils;

import java.util.List;

public class PrivateMessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {

    protected Context context;
    protected List<PrivateMessageItem> messages;

    PrivateMessageActivity activity;

    /**
     * When true, adapter position 0 is the loading row and message i sits at position i + 1; the
     * item count, the view type and binding all read this flag.
     */
    public boolean hasHeader = false;

    public PrivateMessageAdapter(Context context, List<PrivateMessageItem> list) {
        this.context = context;
        this.messages = list;
        this.activity = (PrivateMessageActivity) context;
    }

    /**
     * Shared by every partner row; rows bound earlier keep the old values until they are bound
     * again.
     */
    String partnerAvatar;
    String partnerName;

    public void setPartnerAvatar(String avatar) {
        this.partnerAvatar = avatar;
    }

    public String getPartnerAvatar() {
        return this.partnerAvatar;
    }

    public void setPartnerName(String name) {
        this.partnerName = name;
    }

    public String getPartnerName() {
        return this.partnerName;
    }

    /**
     * View types match getItemViewType: 0 inflates the loading row and 1 a message row.
     */
    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_loading_layout, null);
        } else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_private_msg, null);
        }
        return new MessageViewHolder(this, view, viewType);
    }

    /**
     * 绑定消息内容到view
     */
    public void bindMessage(MessageViewHolder holder, int position) {
        // The loading row shows only its spinner; its text stays invisible.
        if (position == 0 && hasHeader) {
            holder.loadingText.setVisibility(View.INVISIBLE);
            holder.loadingLayout.setVisibility(View.VISIBLE);
            holder.loadingBar.setVisibility(View.VISIBLE);
        } else {
            // Converts the adapter position to a message index; for example, with a header,
            // position 3 becomes index 2.
            if (hasHeader) {
                position--;
            }
            if (position == messages.size() - 1) {
                holder.bottomSpace.setVisibility(View.VISIBLE);
            } else {
                holder.bottomSpace.setVisibility(View.GONE);
            }

            final PrivateMessageItem message = messages.get(position);

            // Only messages whose isSending() is true show the date and time above them.
            if (message.isSending()) {
                long time = message.getTimestamp();
                String date = TimeUtils.formatDate(time);
                String hour = TimeUtils.formatTime(time);
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(date + " " + hour);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }
            // Holders are recycled, so the status views and the retry listener are reset first,
            // and the status switch then turns on only what this message needs.
            holder.resendLayout.setVisibility(View.INVISIBLE);
            holder.resendLayout.setOnClickListener(null);
            holder.sendingBar.setVisibility(View.INVISIBLE);
            holder.resendIcon.setVisibility(View.INVISIBLE);
            if (message.getSenderId().longValue() == CurrentSession.getInstance().getUserId()) {
                holder.partnerLayout.setVisibility(View.GONE);
                holder.selfLayout.setVisibility(View.VISIBLE);
                ImageLoadHelper.getInstance().displayAvatar(CurrentSession.getInstance().getUserIcon(), holder.selfAvatar);
                holder.selfMessageText.setText(message.getText());
                // Status 1 shows the sending spinner and 2 shows the resend icon with a retry
                // click; any other value leaves the area hidden.
                switch (message.getStatus()) {
                    case 1:
                        holder.resendLayout.setVisibility(View.VISIBLE);
                        holder.sendingBar.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.resendLayout.setVisibility(View.VISIBLE);
                        holder.resendIcon.setVisibility(View.VISIBLE);
                        holder.resendLayout.setOnClickListener(new MessageRetryClickListener(this,message,holder));
                        break;
                    default:
                        break;
                }

                holder.selfMessageText.setOnTouchListener(new MessageContentTouchListener(this,holder,message));

            } else {

                // Clearing the self text and hiding its layout stops text from a recycled self row
                // from showing; INVISIBLE keeps its space in the layout.
                holder.selfMessageText.setText("");
                holder.selfLayout.setVisibility(View.INVISIBLE);
                holder.partnerLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(partnerName)) {
                    holder.partnerNameText.setText("");
                } else {
                    holder.partnerNameText.setText(partnerName);
                }

                // With no avatar set, the image view is left untouched.
                if (!TextUtils.isEmpty(partnerAvatar)) {
                    ImageLoadHelper.getInstance().displayAvatar(partnerAvatar, holder.partnerAvatar);
                }

                holder.partnerMessageText.setText(message.getText());
                holder.partnerMessageText.setOnTouchListener(new MessageNameTouchListener(this,holder,message));
                holder.partnerAvatar.setOnClickListener(new OpenUserHomeClickListener(this,message));
            }
        }
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        bindMessage(holder, position);
    }


    @Override
    public int getItemCount() {
        // For example, 5 messages with a header give 6 items, and 5 without one.
        return hasHeader ? messages.size() + 1 : messages.size();
    }


    @Override
    public int getItemViewType(int position) {
        return hasHeader && position == 0 ? 0 : 1;
    }

}
