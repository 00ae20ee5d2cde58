/*
 * RecyclerView adapter for the message list. Position 0 is the private-message row and position 1
 * the comment-reply row, each with a badge count. Then come one row per FileTransferInfo, and a
 * loading footer at items.size() + 2 while showFooter is set. getItemViewType maps these positions
 * to types 0 to 3, and createHolder inflates the matching layout. bindViewHolder fills badges or
 * the footer, and for each item it sets the summary and time, then calls bindPrivateMessage or
 * bindSystemNotice based on the item's status.
 */
package com.ellerio.story72h.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.MessageListActivity;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
import com.ellerio.story72h.eventbus.FileTransferInfo;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.TimeUtils;

import java.util.ArrayList;

/**
 * 消息列表适配器
 * 处理4种视图{@code item_private_message.xml} {@code item_system_message.xml} {@code item_systemnotice_title.xml} {@code item_commentreply_footer.xml}
 *
 */
public class MessageListAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible because MessageListViewHolder uses it to register context menus and set its
     * messageItem.
     */
    MessageListActivity activity;
    /**
     * Read by getItemCount, so a notify call is needed after the caller changes it.
     */
    public boolean showFooter = false;
    /**
     * A badge value of 99 or more shows ELLIPSIS, e.g. 98 shows "98" and 99 shows "...".
     */
    private static final int MAX_BADGE_COUNT = 99;
    private static final String ELLIPSIS = "...";

    /**
     * 私信条目数量
     */
    public int privateCount = 0;

    /**
     * 评论条目数量
     */
    public int commentCount = 0;

    private ArrayList<FileTransferInfo> items;
    private Context context;
    /**
     * May be null; the holder checks it before each call.
     */
    MessageListListener listener;

    @Override
    public MessageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MessageListViewHolder) holder, position);
    }

    /**
     * 构造方法
     *
     * @param items    数据
     * @param activity 所属的Activity
     * @param listener 回调
     */
    public MessageListAdapter(ArrayList<FileTransferInfo> items, MessageListActivity activity, MessageListListener listener) {
        this.items = items;
        this.activity = activity;
        // The activity also serves as the Context for inflating and resources.
        this.context = activity;
        this.listener = listener;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   父类View
     * @param viewType 条目类型
     * @return 创建好的ViewHolder
     */
    public MessageListViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = null;
        // getItemViewType returns only 0 to 3, so one of these cases always sets view.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_systemnotice_title, null);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_private_message, null);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_system_message, null);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_commentreply_footer, null);
                break;
        }
        return new MessageListViewHolder(this, view, viewType);
    }

    /**
     * 绑定ViewHolder到position条目
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    public void bindViewHolder(MessageListViewHolder holder, int position) {
        // The top rows use fixed positions; their holders are types 0 and 1, which hold these
        // badges.
        if (position == 0) {
            // A zero count is INVISIBLE, so the badge keeps its space.
            holder.privateBadge.setVisibility(privateCount > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.privateBadge.setText(privateCount < MAX_BADGE_COUNT ? "" + privateCount : ELLIPSIS);
        } else if (position == 1) {
            holder.commentBadge.setVisibility(commentCount > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.commentBadge.setText(commentCount < MAX_BADGE_COUNT ? "" + commentCount : ELLIPSIS);
        } else if (position == items.size() + 2) {
            if (items.size() == 0) {
                holder.footerContainer.setVisibility(View.GONE);
            } else if (!showFooter) {
                holder.footerContainer.setVisibility(View.GONE);
            } else {
                holder.footerContainer.setVisibility(View.VISIBLE);
                holder.footerText.setVisibility(View.INVISIBLE);
                holder.footerProgress.setVisibility(View.VISIBLE);
            }
        } else {
            // Item rows begin after the two top rows, e.g. position 2 is items[0].
            int pos = position - 2;
            // Type-2 positions run from 2 to size + 1, which map to indexes 0 to size - 1.
            if (pos <= items.size() - 1) {
                FileTransferInfo info = items.get(pos);
                holder.summary.setText(TextUtils.isEmpty(info.getLocalPath()) ? "" : info.getLocalPath());
                // The same getFileSize value is formatted as a date and a time, joined by a space.
                holder.time.setText(TimeUtils.formatDate(info.getFileSize()) + " " + TimeUtils.formatTime(info.getFileSize()));
                // Status 1 binds as a private message and status 3 as a system notice; any other
                // status gets only the summary and time.
                switch (info.getStatus()) {
                    case 1:
                        bindPrivateMessage(holder, info);
                        break;
                    case 3:
                        bindSystemNotice(holder, info);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 绑定私信类型
     *
     * @param holder {@link MessageListViewHolder}
     * @param info   {@link com.ellerio.story72h.eventbus.FileTransferInfo}
     */
    public void bindPrivateMessage(MessageListViewHolder holder, FileTransferInfo info) {
        holder.iconImage.setVisibility(View.VISIBLE);
        holder.avatar.setVisibility(View.INVISIBLE);
        holder.divider.setVisibility(View.INVISIBLE);

        // The badge shows only while getDownloaded is false. A positive getFileType value shows as
        // a number; otherwise the count icon shows instead.
        if (!info.getDownloaded()) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.badgeCount.setVisibility(info.getFileType() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.countIcon.setVisibility(info.getFileType() <= 0 ? View.VISIBLE : View.INVISIBLE);
            // The cutoff here is above 99, so 99 shows "99" and 100 shows "...".
            holder.badgeCount.setText(info.getFileType() > 99 ? "..." : "" + info.getFileType());
        } else {
            holder.badgeContainer.setVisibility(View.INVISIBLE);
        }
        // This plain text stays only when getFileType is zero or less; otherwise the block below
        // replaces it.
        holder.message.setText(info.getFileType() > 0 ? context.getResources().getString(R.string.message_draft) + " " + info.getName() : info.getName());
        if (info.getFileType() > 0) {
            String draft = context.getResources().getString(R.string.message_draft);
            SpannableString sp = new SpannableString(draft + " " + info.getName());
            // Only the draft prefix gets the draft color, covering indexes 0 to draft.length().
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.message_draft_color)),
                    0, draft.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.message.setText(sp);
        }
        // The string of getModifyTime is the cache key for the small icon image.
        ImageCache.display("" + info.getModifyTime(), ImageSizeType.small, info.getFileUrls(), holder.iconImage, ImageLoadHelper.getMemoryCacheOptions());
    }

    /**
     * 绑定系统通知类型
     *
     * @param holder {@link MessageListViewHolder}
     * @param info   {@link com.ellerio.story72h.eventbus.FileTransferInfo}
     */
    public void bindSystemNotice(MessageListViewHolder holder, FileTransferInfo info) {
        holder.message.setText(info.getName());
        holder.iconImage.setVisibility(View.INVISIBLE);
        holder.divider.setVisibility(View.VISIBLE);
        holder.avatar.setVisibility(View.VISIBLE);
        //设置图片
        ImageLoadHelper.getInstance().displayMemoryCached(info.getUrl(), holder.avatar);
        // The badge shows only when the item is not downloaded and its getFileType value is
        // positive, so the count is always shown and the icon hidden in that branch.
        if (!info.getDownloaded() && info.getFileType() > 0) {
            holder.badgeContainer.setVisibility(View.VISIBLE);
            holder.badgeCount.setVisibility(info.getFileType() > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.countIcon.setVisibility(info.getFileType() <= 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.badgeContainer.setVisibility(View.INVISIBLE);
        }
        // The text is set even when the badge is hidden; here 99 already shows "...".
        holder.badgeCount.setText(info.getFileType() < MAX_BADGE_COUNT ? "" + info.getFileType() : "...");
    }

    @Override
    public int getItemCount() {
        // Two fixed top rows plus the items, plus one footer while showFooter is set, e.g. 5 items
        // give 7 rows, or 8 with the footer.
        int size = items.size() + 2;
        size += showFooter ? 1 : 0;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 1;
        // Position 0 is type 0 and position 1 is type 1. The position after the last item is type
        // 3, and every other position is type 2.
        if (position == 0) {
            viewType = 0;
        } else if (position == 1) {
            viewType = 1;
        } else if (position == items.size() + 2) {
            viewType = 3;
        } else {
            viewType = 2;
        }
        return viewType;
    }
}
