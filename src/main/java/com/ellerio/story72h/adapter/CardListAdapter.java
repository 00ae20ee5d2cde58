/*
 * Binds a list of CardInfo records into a RecyclerView, with one card row per entry and, when
 * showFooter is set, one extra footer row after the last card. onCreateViewHolder builds holders
 * and gives each tappable view a listener that holds this adapter and the holder. onBindViewHolder
 * fills text, images, visibility and sizes from the card at that position. It slides the row in
 * when its position is past the last animated one. checkLogin, confirmDelete, confirmReport,
 * showFullImage and postCardEvent are visible to those listeners so they can act through the
 * adapter's context.
 */
package com.ellerio.story72h.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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

import com.ellerio.story72h.CardCache;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.CardHolder;
import com.ellerio.story72h.activity.ShowFullImgActivity;
import com.ellerio.story72h.holder.BaseCardViewHolder;
import com.ellerio.story72h.holder.UserViewHolder;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.database.entity.Tag2;
import com.ellerio.story72h.engine.DownloadFileEngine.ImageSizeType;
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

public class CardListAdapter extends RecyclerView.Adapter<BaseCardViewHolder> {

    public Context context;
    /**
     * When true, getItemCount adds one row at index cards.size() that getItemViewType reports as
     * type 4; it has no effect while the list is empty.
     */
    public boolean showFooter = false;
    /**
     * The constructor replaces this with the caller's list, kept by reference, so changes the
     * caller makes to that list show up in later count and bind calls.
     */
    public ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
    /**
     * Set to the position of the card being bound and compared with lastAnimatedPosition to decide
     * whether that row animates.
     */
    public int currentPosition = 0;

    // 动画相关的成员字段
    private int animDuration = 600;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Starts at -1 so that position 0 is animated on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean animationEnabled = true;

    public CardListAdapter(Context context, ArrayList<CardInfo> datas) {
        this.context = context;
        this.cards = datas;
    }

    @Override
    public BaseCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

    public BaseCardViewHolder createCardHolder(ViewGroup parent, int viewType) {
        BaseCardViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        switch (viewType) {
            case 2:
                // Inflated with a null parent, so the root layout_ attributes in the layout file
                // are not applied; the cast requires the layout root to be a LinearLayout.
                LinearLayout cardView = (LinearLayout) layoutInflater
                        .inflate(R.layout.card_normal_layout, null);
                UserViewHolder userViewHolder = new UserViewHolder(cardView);
                // Each tappable view gets its own listener object that holds both this adapter and
                // the holder.
                userViewHolder.levelIcon
                        .setOnClickListener(new FavoriteClickListener2(this, userViewHolder));
                userViewHolder.likeIcon.setOnClickListener(new CardOpenClickListener(this,
                        userViewHolder));
                userViewHolder.imageContainer.setOnClickListener(new CardFlipClickListener(this,
                        userViewHolder));
                userViewHolder.avatar
                        .setOnClickListener(new CardUserClickListener(this, userViewHolder));
                userViewHolder.genderIcon.setOnClickListener(new CardCommentClickListener(this,
                        userViewHolder));
                userViewHolder.commentIcon
                        .setOnClickListener(new CardMoreClickListener(this, userViewHolder));
                // set link movement method
                MovementMethod movementMethod = LinkMovementMethod.getInstance();
                // LinkMovementMethod lets clickable spans in this text receive taps.
                userViewHolder.progressText.setMovementMethod(movementMethod);

                holder = userViewHolder;
                break;
            case 4:
                View footView1 = layoutInflater.inflate(R.layout.card_footer_view, null);
                BaseCardViewHolder footViewHolder = new BaseCardViewHolder(footView1);
                holder = footViewHolder;
                break;
        }
        // Any view type other than 2 or 4 leaves holder null; getItemViewType only ever returns
        // those two.
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 2;
        // Only the index one past the last card is the footer, and only while showFooter is set;
        // e.g. with 5 cards, positions 0 to 4 are type 2 and position 5 is type 4.
        if (cards.size() == position && showFooter) {
            type = 4;
        }

        return type;
    }

    private CardInfo getCard(int position) {
        if (showFooter && position == cards.size()) {
            // footer item
            return null;
        }

        // Positions outside the list give null instead of throwing.
        if (position >= 0 && position < cards.size()) {
            return cards.get(position);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(BaseCardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    public void bindCard(BaseCardViewHolder holder, int position) {
        CardInfo cardInfo = getCard(position);
        // Footer and out-of-range positions stop here, so the footer view is never filled with
        // card data.
        if (cardInfo == null) {
            return;
        }
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 2:
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                currentPosition = position;

                updateImageSize(userViewHolder, cardInfo);

                ImageLoadHelper.getInstance().displayAvatar(cardInfo.publish_icon,
                        userViewHolder.avatar);

                CharSequence newName = cardInfo.publish_name;
                CharSequence oldName = userViewHolder.name.getText();
                // Text is set only when it differs, which avoids redundant updates on recycled
                // holders that already show this name.
                if (!TextUtils.equals(oldName, newName)) {
                    userViewHolder.name.setText(newName);
                }

                bindTimestamp(userViewHolder, cardInfo);

                int flagResId = cardInfo.favored == 0 ? R.drawable.card_icon_like_gray
                        : R.drawable.card_icon_like_red;
                userViewHolder.levelIcon.setImageResource(flagResId);
                // Concatenating with an empty string turns the count into text; an int passed
                // straight to setText would be read as a string resource id.
                userViewHolder.time.setText("" + cardInfo.favorites);

                userViewHolder.followCount.setText("" + cardInfo.chat_count);
                // The image cache key is insParam when it is non-empty, otherwise file_id as text.
                String cacheKey = TextUtils.isEmpty(cardInfo.insParam) ? "" + cardInfo.file_id : ""
                        + cardInfo.insParam;
                ImageCache.display(cacheKey, ImageSizeType.middle, cardInfo.fileTransferUrls,
                        userViewHolder.followIcon, userViewHolder.progressBar,
                        ImageLoadHelper.getDisplayOptions(), null);

                userViewHolder.fansCount.setVisibility(View.GONE);

                // The image container stays visible only for a logged-in user viewing someone
                // else's card with a non-zero file_id whose publisher is not in a follow relation;
                // every other case hides it.
                if (CurrentSession.getInstance().isLoggedIn()) {
                    if (cardInfo.publish_id == CurrentSession.getInstance().getUserId()
                            || cardInfo.file_id == 0) {
                        // 自己发布的卡片或文字卡片不显示
                        userViewHolder.imageContainer.setVisibility(View.GONE);
                    } else {
                        // 判断对这个用户的关系
                        UserAttribute attribute = CardCache.getInstance().userAttributes
                                .get(cardInfo.publish_id);
                        int relation;
                        if (attribute != null) {
                            relation = attribute.relation;
                        } else {
                            relation = cardInfo.userRelation;
                        }

                        if (UserRelations.isFollowRelation(relation)) {
                            userViewHolder.imageContainer.setVisibility(View.GONE);
                        } else {
                            userViewHolder.imageContainer.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    userViewHolder.imageContainer.setVisibility(View.GONE);
                }

                if (cardInfo.file_id == 0) {
                    /**
                     * 1. 显示纯文字的卡片是不加入Text Span的高亮设置
                     */
                    userViewHolder.progressText.setText(cardInfo.description);
                } else {
                    // The trimmed description decides visibility; e.g. a description of only
                    // spaces, with no tags left after TagFilter, hides the text view.
                    String description = cardInfo.description.trim();
                    List<Tag2> tagList = cardInfo.tagList;
                    if (!TagFilter.filterTags(tagList).isEmpty()
                            || !TextUtils.isEmpty(description)) {
                        if (userViewHolder.progressText.getVisibility() != View.VISIBLE) {
                            userViewHolder.progressText.setVisibility(View.VISIBLE);
                        }

                        userViewHolder.progressText.setText(description);

                        if (cardInfo.cardType == 0) {
                            /**
                             * 1. 只有类型为普通类型的卡片才会对tag设置高亮
                             */
                            if (tagList != null && !tagList.isEmpty()) {
                                TagSpanHelper.applyTagSpans(tagList, cardInfo,
                                        userViewHolder.progressText);
                            } else {
                                // 没有tag就直接展示description
                                userViewHolder.progressText.setText(cardInfo.description);
                            }
                        }
                    } else {
                        if (userViewHolder.progressText.getVisibility() != View.GONE) {
                            userViewHolder.progressText.setVisibility(View.GONE);
                        }
                    }
                }

                // Positions at or below the last animated one get their translation reset, because
                // a recycled view may still carry an offset from an earlier animation.
                if (animationEnabled && currentPosition <= lastAnimatedPosition) {
                    resetTranslation(userViewHolder.itemView);
                } else {
                    Animator[] animators = createAnimators(userViewHolder.itemView);
                    for (Animator animator : animators) {
                        animator.setDuration(animDuration).start();
                        animator.setInterpolator(interpolator);
                    }
                    // Recording this position stops rows at or above it from replaying the slide
                    // when the list is scrolled back.
                    lastAnimatedPosition = currentPosition;
                }

                break;
        }
    }

    @Override
    public int getItemCount() {
        int count;
        // An empty list yields zero rows even with showFooter true; 10 cards with the footer give
        // 11.
        if (cards.size() == 0) {
            count = 0;
        } else {
            count = showFooter ? cards.size() + 1 : cards.size();
        }
        return count;
    }

    /**
     * 子类可以重写改变动画的属性..
     */
    protected Animator[] createAnimators(View view) {
        Animator[] an = new Animator[1];
        // Slides the view up from half its measured height to rest; e.g. a 400 px row starts 200
        // px low. A view not yet measured has height 0 and does not visibly move.
        an[0] = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() / 2, 0);
        return an;
    }

    private void resetTranslation(final View targetView) {
        ViewCompat.setTranslationY(targetView, 0);
    }

    /**
     * Sets followIcon to the configured card width and picks its height from the card's
     * height-to-width ratio, labelling very wide or very tall images in statusText.
     */
    private void updateImageSize(UserViewHolder userViewHolder, CardInfo cardInfo) {
        if (cardInfo == null || userViewHolder == null || userViewHolder.followIcon == null) {
            return;
        }
        ViewGroup.LayoutParams params = userViewHolder.followIcon.getLayoutParams();
        if (params != null && params.width != CardSizeConfig.cardWidth) {
            params.width = CardSizeConfig.cardWidth;
        }
        // E.g. hRatio 300 with wRatio 100 gives 3.0, above 1.5, so the long-image label and
        // longImageHeight apply; a ratio below 0.5 takes the wide-image branch.
        float ratio = cardInfo.hRatio / cardInfo.wRatio;
        int oldVisible = userViewHolder.statusText.getVisibility();
        CharSequence oldText = userViewHolder.statusText.getText();
        if (ratio < 0.5) {
            // 设置宽图图标
            if (oldVisible != View.VISIBLE) {
                userViewHolder.statusText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(oldText, "宽图")) {
                userViewHolder.statusText.setText("宽图");
            }
            if (params != null && params.height != CardSizeConfig.wideImageHeight) {
                params.height = CardSizeConfig.wideImageHeight;
            }
        } else if (ratio > 1.5) {
            // 设置长图图标
            if (oldVisible != View.VISIBLE) {
                userViewHolder.statusText.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.equals(oldText, "长图")) {
                userViewHolder.statusText.setText("长图");
            }
            if (params != null && params.height != CardSizeConfig.longImageHeight) {
                params.height = CardSizeConfig.longImageHeight;
            }
        } else {
            if (oldVisible != View.GONE) {
                userViewHolder.statusText.setVisibility(View.GONE);
            }
            if (params != null) {
                // In the middle range the height follows the aspect ratio; e.g. hRatio 4, wRatio 3
                // and cardWidth 600 give 800.
                params.height = (int) (cardInfo.hRatio * CardSizeConfig.cardWidth / cardInfo.wRatio);
            }
        }
    }

    /**
     * For a date that formatDate reports as today (今天) only the time is shown, otherwise the date
     * and time joined by a space; the remaining time until expiration is appended with no
     * separator.
     */
    private void bindTimestamp(UserViewHolder userViewHolder, CardInfo cardInfo) {
        String dateString = TimeUtils.formatDate(cardInfo.timestamp);
        String timeString;
        if ("今天".equals(dateString)) {
            timeString = TimeUtils.formatTime(cardInfo.timestamp);
        } else {
            timeString = dateString + " " + TimeUtils.formatTime(cardInfo.timestamp);
        }
        String expirationTime = TimeUtils.getRemainingTime(cardInfo.expiration);
        String text = timeString + expirationTime;
        userViewHolder.content.setText(text);
    }

    /**
     * Returns true for a logged-in session; otherwise shows the login prompt dialog and returns
     * false, so the caller can stop the action.
     */
    final boolean checkLogin() {
        boolean result;
        CurrentSession session = CurrentSession.getInstance();
        if (session.isLoggedIn()) {
            result = true;
        } else {
            // 没有登录.提示用户登录
            LoginPrompts.showLoginRequiredDialog(context);
            result = false;
        }
        return result;
    }

    /**
     * The positive button hands the card to DeleteCardDialogListener; the negative button has no
     * listener and only closes the dialog.
     */
    public void confirmDelete(CardInfo cardInfo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("确定要删除这个故事吗？");
        builder.setPositiveButton("确定", new DeleteCardDialogListener(this, cardInfo));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Confirmation dialog whose positive button passes the card id to
     * CancelFavoriteDialogListener.
     */
    void confirmReport(long cardId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setMessage("您确定不是手抖误点“举报”");
        builder.setPositiveButton("确定", new CancelFavoriteDialogListener(this, cardId));
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * The card is wrapped in a CardHolder because ShowFullImgActivity.start takes that type.
     */
    void showFullImage(CardInfo cardInfo) {
        CardHolder cardHolder = new CardHolder();
        cardHolder.card = cardInfo;

        ShowFullImgActivity.start(context, cardHolder);
    }

    /**
     * Publishes the card id as an IdEvent on the default EventBus, where subscribers registered
     * for that event type receive it.
     */
    void postCardEvent(Long cardId) {
        IdEvent event = new IdEvent();
        event.id = cardId;
        EventBus.getDefault().post(event);
    }
}
