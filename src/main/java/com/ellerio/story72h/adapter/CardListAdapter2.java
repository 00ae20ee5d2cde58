/*
 * Turns a list of CardInfo into RecyclerView rows: remote story cards, local cards that are
 * sending or failed, and a trailing loading row when not in edit mode. onCreateViewHolder inflates
 * a layout for each view type and hooks each tappable view to a small listener that holds this
 * adapter and the holder. Those listeners read the clicked position on tap, then either call back
 * into helpers here (checkLogin, confirmDelete, refreshCardIds) or post EventBus events. bindCard
 * fills a row from the card at its position: it sizes the image from the card's ratio, decides
 * whether the follow button and the description show, and slides the row in the first time it
 * passes the furthest position seen. The cards list, progressBars and lastAnimatedPosition are the
 * state shared by rows and listeners, and subclasses supply getLayoutType.
 */
package com.ellerio.story72h.adapter;

import com.ellerio.story72h.R;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.util.LongSparseArray;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.activity.CardHolder;
import com.ellerio.story72h.activity.ShowFullImgActivity;
import com.ellerio.story72h.holder.TypedViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.entity.Tag2;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.eventbus.IdEvent;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.LoginPrompts;
import com.ellerio.story72h.util.TagFilter;
import com.ellerio.story72h.util.TimeUtils;
import com.ellerio.story72h.util.UserRelations;
import com.ellerio.story72h.ui.span.TagSpanHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class CardListAdapter2 extends RecyclerView.Adapter<TypedViewHolder> {

    /**
     * When true, the trailing loading row is dropped, so getItemCount equals cards.size() and
     * getItemViewType never returns 6. Toggle it through enterEditMode and exitEditMode so the
     * list is redrawn.
     */
    public boolean editMode = false;
    /**
     * Passed as the filter argument to HighlightUtils.extractMatches when reposting. Being null,
     * it holds no tag.
     */
    public static final String NO_TAG_FILTER = null;
    /**
     * Matches a '#' followed by one or more characters that are neither a space nor '#', ending at
     * a space or at the end of the text; in "#sky walk" it matches "#sky ".
     */
    public static final String TAG_PATTERN = "#[^ #]+( |$)";
    protected Context context;
    /**
     * The constructor replaces this list with its argument, so the adapter and its creator share
     * one list, and changes to it need a notify call before they show.
     */
    protected ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
    /**
     * The last position that bindCard filled with a real card; footer positions leave it
     * unchanged.
     */
    public int position = 0;
    public boolean highlighted = false;//背景是否高亮显示
    /**
     * Keyed by CardInfo.localDbId. bindCard puts the bar of each local card here so that upload
     * progress can reach its row; a rebind for the same id replaces the entry, and bindCard never
     * removes one.
     */
    public LongSparseArray<RoundCornerProgressBar> progressBars = new LongSparseArray<RoundCornerProgressBar>();//保存进度条  记录进度条更新

    /**
     * Length in milliseconds of the slide-in for each newly bound card.
     */
    private int animDuration = 600;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Highest position that has played the slide-in. The starting value of -1 lets position 0
     * animate on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean animateOnBind = true;

    @Override
    public void onBindViewHolder(TypedViewHolder viewHolder, final int position) {
        bindCard(viewHolder, position);
    }

    @Override
    public TypedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createTypedViewHolder(viewGroup, viewType);
    }

    public CardListAdapter2(Context context, ArrayList<CardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }


    /**
     * 根据不同的类型生成不同的布局
     */
    public TypedViewHolder createTypedViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type not handled below, and that null is what gets returned.
        TypedViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.item_card, null);
                viewHolder = new TypedViewHolder(rootView, 0);
                // Read only when the holder is created, so changing highlighted later affects only
                // holders made after the change.
                if (highlighted) {
                    viewHolder.divider.setBackgroundResource(R.color._white_bg_dark);
                }
                // Each listener keeps the holder rather than a position and asks for the adapter
                // position on click, so a recycled holder acts on the card it currently shows.
                viewHolder.levelIcon.setOnClickListener(new FavoriteClickListener(this, viewHolder));
                viewHolder.likeIcon.setOnClickListener(new ShareClickListener(this, viewHolder));
                viewHolder.imageContainer.setOnClickListener(new FollowClickListener(this, viewHolder));
                viewHolder.avatar.setOnClickListener(new UserAvatarClickListener(this, viewHolder));
                viewHolder.genderIcon.setOnClickListener(new CommentClickListener(this, viewHolder));
                viewHolder.commentIcon.setOnClickListener(new MoreClickListener(this, viewHolder));
                // Lets clickable spans in the description, such as those added by TagSpanHelper,
                // receive taps.
                MovementMethod m = LinkMovementMethod.getInstance();
                viewHolder.progressText.setMovementMethod(m);
                break;
            case 1:
                View itemView = inflater.inflate(R.layout.item_head_user_fragment, null);
                viewHolder = new TypedViewHolder(itemView, 1);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.new_item_discover, null);
                viewHolder = new TypedViewHolder(itemView, 2);
                viewHolder.iconOne.setOnClickListener(new TagClickListener(this, viewHolder));
                viewHolder.iconTwo.setOnClickListener(new DiscoverFirstClickListener(this, viewHolder));
                viewHolder.iconThree.setOnClickListener(new DiscoverSecondClickListener(this, viewHolder));
                break;
            case 6:
                // Footer row shown after the last card.
                itemView = inflater.inflate(R.layout.item_loading_more, null);
                viewHolder = new TypedViewHolder(itemView, 6);
                break;
            case 10:
                // Row for a local card; the left icon starts a repost and the right icon starts a
                // delete.
                rootView = (LinearLayout) inflater.inflate(R.layout.item_send_file_failure, null);
                viewHolder = new TypedViewHolder(rootView, 10);
                viewHolder.progressLeftIcon.setOnClickListener(new RepostClickListener(this, viewHolder));
                viewHolder.progressRightIcon.setOnClickListener(new DeleteClickListener(this, viewHolder));
                break;
            case 11:
                itemView = inflater.inflate(R.layout.item_square_progress, null);
                viewHolder = new TypedViewHolder(itemView, 6);
                break;
        }
        return viewHolder;
    }

    /**
     * 刷新缓存的卡片id列表
     */
    void refreshCardIds() {
        // The id list in CardCache is shared, so it is cleared first and then mirrors cards in
        // order, one file_id per card, with duplicates kept.
        CardCache.getInstance().fansIds.clear();
        for (CardInfo card : cards) {
            CardCache.getInstance().fansIds.add(card.file_id);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The index one past the last card is the footer; in edit mode getItemCount never reaches
        // that index.
        if (cards.size() == position && !editMode) {
            return 6;
        }
        // Local cards (sending or failed) show the progress row.
        return cards.get(position).cardType == 1 ? 10 : 0;
    }

    abstract int getLayoutType();

    /**
     * 绑定数据
     */
    public void bindCard(TypedViewHolder holder, int position) {
        // Positions at or beyond cards.size(), which is the footer, bind nothing.
        if (position < cards.size()) {
            this.position = position;
            CardInfo card = cards.get(position);
            // A cardType of 1 marks a local card, which is shown with the upload progress row.
            if (card.cardType == 1) {
                // Both action icons are hidden first and shown again only for a failed send, so a
                // recycled holder never keeps them while a card is sending.
                holder.progressLeftIcon.setVisibility(View.GONE);
                holder.progressRightIcon.setVisibility(View.GONE);
                if (card.isSending) {
                    // A send starts the bar at 0; later progress reaches the bar through
                    // progressBars.
                    holder.roundProgressBar.setProgress(0);
                    holder.roundProgressBar.setProgressColor(context.getResources().getColor(R.color.sending_file));
                    holder.progressLabel.setText("发表中...");
                    holder.progressLabel.setTextColor(context.getResources().getColor(R.color.sending_file));
                } else {
                    holder.progressLabel.setText("发表失败");
                    // A failed send fills the bar completely (100 of 100) in the failure colour.
                    holder.roundProgressBar.setMax(100);
                    holder.roundProgressBar.setProgress(100);
                    holder.roundProgressBar.setProgressColor(context.getResources().getColor(R.color.send_file_failure));
                    holder.progressLabel.setTextColor(context.getResources().getColor(R.color.send_file_failure));
                    holder.progressRightIcon.setVisibility(View.VISIBLE);
                    holder.progressLeftIcon.setVisibility(View.VISIBLE);
                }
                String path = "file://" + card.fileLocalPath;
                ImageLoadHelper.getInstance().displayMemoryCached(path, holder.progressIcon);
                progressBars.put(card.localDbId, holder.roundProgressBar);
            } else {
                // The image is sized first, from the card's own width and height values.
                bindCardSize(holder, card);

                ImageLoadHelper.getInstance().displayAvatar(card.publish_icon, holder.avatar);
                // The text is compared first so that setText is skipped when the recycled holder
                // already shows this name.
                if (!TextUtils.equals(holder.name.getText(), card.publish_name)) {
                    holder.name.setText(card.publish_name);
                }

                bindDate(holder, card); //过期时间 发表时间

                // A favored value of 0 shows the gray icon; any other value shows the red one.
                holder.levelIcon.setImageResource(card.favored == 0 ? R.drawable.card_icon_like_gray : R.drawable.card_icon_like_red);
                holder.time.setText("" + card.favorites);
                holder.followCount.setText("" + card.chat_count);
                // The image key is insParam when it is set, otherwise the file id as text.
                ImageCache.display(TextUtils.isEmpty(card.insParam) ? "" + card.file_id : "" + card.insParam, DownloadFileEngine.ImageSizeType.middle, card.fileTransferUrls, holder.followIcon, holder.progressBar, ImageLoadHelper.getDisplayOptions(), null);
                holder.fansCount.setVisibility(View.GONE);
                if (CurrentSession.getInstance().isLoggedIn()) {//显示关注按钮
                    if (card.publish_id == CurrentSession.getInstance().getUserId() || card.file_id == 0) {//自己分享的 或者空事件隐藏
                        holder.imageContainer.setVisibility(View.GONE);
                    } else {
                        //根据关注关系显示关注按钮
                        UserAttribute userAttribute = CardCache.getInstance().userAttributes.get(card.publish_id);
                        boolean followRelation = userAttribute != null ? UserRelations.isFollowRelation(userAttribute.relation)
                                : UserRelations.isFollowRelation(card.userRelation);
                        if (followRelation) {
                            holder.imageContainer.setVisibility(View.GONE);
                        } else {
                            holder.imageContainer.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    holder.imageContainer.setVisibility(View.GONE);
                }

                // Cards with file_id 0 show the raw description, with no trimming, no tags and no
                // hiding.
                if (card.file_id == 0) {
                    holder.progressText.setText(card.description);
                } else {

                    String desc = card.description.trim();
                    List<Tag2> tagList = card.tagList;

                    // The text row is hidden only when both the filtered tag list and the trimmed
                    // description are empty. Visibility is checked before each set to avoid
                    // redundant calls.
                    if (TagFilter.filterTags(tagList).isEmpty() && TextUtils.isEmpty(desc)) {
                        if (holder.progressText.getVisibility() != View.GONE) {
                            holder.progressText.setVisibility(View.GONE);
                        }
                    } else {
                        if (holder.progressText.getVisibility() != View.VISIBLE) {
                            holder.progressText.setVisibility(View.VISIBLE);
                        }
                        // The trimmed text is set first. For cardType 0 it is then replaced,
                        // either by tag spans or, when there are no tags, by the untrimmed
                        // description.
                        holder.progressText.setText(desc);

                        if (card.cardType == 0) {
                            if (tagList != null && !tagList.isEmpty()) {
                                TagSpanHelper.applyTagSpans(tagList, card, holder.progressText);
                            } else {
                                holder.progressText.setText(card.description);
                            }
                        }

                    }
                }

                // A position slides in only when it is beyond the highest position animated so
                // far; an earlier position has any leftover translation cleared instead. For
                // example, after binding 0 to 5, lastAnimatedPosition is 5, so rebinding 3 resets
                // the row while binding 6 animates it.
                if (!animateOnBind || position > lastAnimatedPosition) {
                    for (Animator anim : createAnimators(holder.itemView)) {
                        anim.setDuration(animDuration).start();
                        anim.setInterpolator(interpolator);
                    }
                    lastAnimatedPosition = position;
                } else {
                    resetTranslation(holder.itemView);
                }
            }
        }
    }

    protected Animator[] createAnimators(View view) {
        // The start offset is half the measured height, using integer division, so a 301-pixel row
        // starts 150 pixels below. A view not yet measured has height 0 and does not move.
        Animator animatorTranlsationY = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2, 0);

        return new Animator[]{animatorTranlsationY};
    }

    private void resetTranslation(View view) {
        ViewCompat.setTranslationY(view, 0);
    }

    /*
     * 通过卡片本身的长宽尺寸, 调节头图的显示大小
     */
    private void bindCardSize(TypedViewHolder holder, CardInfo card) {
        // Nothing is sized when the card, the holder or the image view is missing.
        if (card == null || holder == null || holder.followIcon == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.followIcon.getLayoutParams();
        // The image width always follows the configured card width.
        if (layoutParams != null && layoutParams.width != CardSizeConfig.cardWidth) {
            layoutParams.width = CardSizeConfig.cardWidth;
        }

        // The fields hRatio and wRatio are read as the card's height and width, and the local
        // hRatio below is their quotient.
        float cardHeight = card.hRatio;
        float cardWidth = card.wRatio;
        float hRatio = cardHeight / cardWidth;
        int visibility = holder.statusText.getVisibility();
        CharSequence statusText = holder.statusText.getText();

        // Example: a height of 400 and a width of 1000 give 0.4, which is under 0.5, so the row
        // gets the wide label and the fixed wide height.
        if (hRatio < 0.5) {// 过宽(hRatio*parentWidth小于0.5*parentWidth)的长方形

            if (visibility != View.VISIBLE) {
                holder.statusText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(statusText, "宽图")) {
                holder.statusText.setText("宽图");
            }

            if (layoutParams != null && layoutParams.height != CardSizeConfig.wideImageHeight) {
                layoutParams.height = CardSizeConfig.wideImageHeight;
            }

        } else if (hRatio > 1.5) {// 过长(hRatio*parentWidth大于1.5*parentWidth)的长方形

            // Reached when the height is more than 1.5 times the width, for example a height of
            // 2000 and a width of 1000, giving 2.0. A width of 0 with a positive height gives an
            // infinite ratio and also lands here.
            if (visibility != View.VISIBLE) {
                holder.statusText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(statusText, "长图")) {
                holder.statusText.setText("长图");
            }

            if (layoutParams != null && layoutParams.height != CardSizeConfig.longImageHeight) {
                layoutParams.height = CardSizeConfig.longImageHeight;
            }

        } else {// 其他宽高正常比例的长方形

            // Ratios from 0.5 to 1.5 hide the label.
            if (visibility != View.GONE) {
                holder.statusText.setVisibility(View.GONE);
            }
            if (layoutParams != null) {
                // The height keeps the card's proportions at the configured width: a height of 600
                // and a width of 800 with a card width of 720 give 600 * 720 / 800 = 540. When
                // both values are 0 the ratio is NaN, every comparison above fails, and the cast
                // gives 0.
                layoutParams.height = (int) (cardHeight * CardSizeConfig.cardWidth / cardWidth);
            }

        }
    }

    private void bindDate(TypedViewHolder holder, CardInfo card) {
        String timestamp;
        // When the date reads "今天" only the time is shown; otherwise the date and the time are
        // shown. The remaining time until expiration is appended with no separator.
        String date = TimeUtils.formatDate(card.timestamp);
        if ("今天".equals(date)) {
            timestamp = TimeUtils.formatTime(card.timestamp);
        } else {
            timestamp = date + " " + TimeUtils.formatTime(card.timestamp);
        }

        String expire = TimeUtils.getRemainingTime(card.expiration);
        holder.content.setText(timestamp + expire);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows and therefore no footer. Otherwise one footer row is
        // added unless edit mode is on: 5 cards give 6 rows, or 5 rows in edit mode.
        return cards == null || cards.size() == 0 ? 0 : editMode ? cards.size() : cards.size() + 1;  // one more for the trailing item
    }

    /**
     * Rebinds every row so that the footer disappears.
     */
    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }


    /**
     * 检查登录
     *
     * @return 登录状态
     */
    public boolean checkLogin() {
        // When the user is not logged in, the prompt dialog is shown and false is returned, so
        // callers stop.
        if (CurrentSession.getInstance().isLoggedIn()) {
            return true;
        } else {
            LoginPrompts.showLoginRequiredDialog(context);
            return false;
        }
    }


    /*
     * 用户操作响应
     */


    public void confirmDelete(CardInfo card) {
        // The confirm listener captures the card; the cancel button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("确定要删除这个故事吗？");
        builder.setPositiveButton("确定", new DeleteConfirmListener(this, card));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * The confirm listener captures only the file id.
     */
    public void confirmReport(long fileId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("您确定不是手抖误点“举报”");
        builder.setPositiveButton("确定", new ReportConfirmListener(this, fileId));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    public void showFullImage(CardInfo card) {
        // The card is wrapped in a CardHolder so it can be passed to ShowFullImgActivity.start.
        CardHolder cardHolder = new CardHolder();
        cardHolder.card = card;
        ShowFullImgActivity.start(context, cardHolder);
    }

    public void postFileIdEvent(Long fileId) {
        // Posted on the default bus, where IdEvent subscribers receive the id.
        IdEvent idEvent = new IdEvent();
        idEvent.id = fileId;
        EventBus.getDefault().post(idEvent);
    }

}
