/*
 * Runs a floating reply UI over a card: an input row plus a frame holding the user's reply bubble
 * and an at bubble quoting a teased comment. showCard opens plain reply mode, while showTeasing
 * opens teasing mode, prefills an at-mention and pins the at bubble to the event's coordinates.
 * sendGroupMsg turns the input into a Comment whose x and y are fractions of screen width, posts
 * it as a CommentEvent on EventBus and hides everything. The teasingMode flag steers most methods
 * and is cleared only by hideReply.
 */
package com.ellerio.story72h.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ellerio.story72h.R;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.card.TeasingInfo;
import com.ellerio.story72h.bean.net.Comment;
import com.ellerio.story72h.bean.net.UserAttribute;
import com.ellerio.story72h.event.CardEvent;
import com.ellerio.story72h.event.CommentEvent;
import com.ellerio.story72h.util.KeyboardUtils;
import com.ellerio.story72h.util.ImageLoader2;
import com.ellerio.story72h.util.ScreenDimens;
import com.ellerio.story72h.util.TouchPoint;
import com.ellerio.story72h.log.AppLog;
import com.ellerio.story72h.log.LogType;
import com.ellerio.story72h.user.UserSession;
import com.ellerio.story72h.view.cardview.helper.CardLayoutHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public abstract class ReplyCardLayout extends FrameLayout {

    /**
     * Points at this layout itself, since inflating with this as root attaches the children and
     * returns the root.
     */
    public FrameLayout rootLayout;
    /**
     * Child order inside this frame is fixed by initViews: index 0 is the at bubble, index 1 the
     * reply bubble.
     */
    @InjectView(R.id.fl_reply)
    FrameLayout mReplyLayout;
    @InjectView(R.id.rl_et_teasing)
    RelativeLayout mRlEtTeasing;
    @InjectView(R.id.et_teasing)
    EditText mEtTeasing;

    protected FrameLayout.LayoutParams rootLayoutParams;
    protected Activity activity;

    ////////////// 回复框内view /////////////////
    protected RelativeLayout replyBubble;
    protected FrameLayout.LayoutParams replyBubbleParams;
    protected ImageView replyIcon;
    protected TextView replyText;
    protected RelativeLayout.LayoutParams replyIconParams;
    protected RelativeLayout.LayoutParams replyTextParams;
    /**
     * Added to touch and event y to form top margins and subtracted before ratios are computed;
     * bottomLimit caps the reply bubble's top margin.
     */
    protected int topOffset;
    protected int bottomLimit;
    /**
     * Corner code 0 to 3 that setReplyPosition uses as the anchor: 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right of the reply bubble.
     */
    private int iconPosition = 0;
    private int atIconPosition = 0;

    /////////////////// 调侃冒气泡 //////////////
    protected RelativeLayout atBubble;
    protected FrameLayout.LayoutParams atBubbleParams;
    protected ImageView atIcon;
    protected TextView atText;
    protected RelativeLayout.LayoutParams atIconParams;
    protected RelativeLayout.LayoutParams atTextParams;

    boolean isLeftSide = false;
    boolean isTopSide = true;

    float touchX;
    float touchY;
    float lastTouchX = 0.0F;
    float lastTouchY = 0.0F;

    public boolean visible;
    /**
     * Set by showTeasing and read by sendGroupMsg only while teasingMode is true.
     */
    protected CardEvent teasingItem;


    protected final Runnable replyRunnable = new ReplyRunnable(this);

    protected final Runnable atRunnable = new AtRunnable(this);

    /**
     * Receives delayed message 1 from showCard and 0 from showTeasing, each 60 ms later.
     */
    protected Handler handler;

    public ReplyCardLayout(Context context) {
        this(context, null);
    }

    public ReplyCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyCardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        handler = new DelayedMessageHandler((Activity) context, this);
    }

    private void initViews(Context context) {
        activity = (Activity) context;
        // Because root is this, the MATCH_PARENT params set next apply to this layout in both
        // directions.
        rootLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.widget_reply_layout, this);
        rootLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        ButterKnife.inject(this, rootLayout);

///////////////////////////////////回复部分///////////////////////////////
        replyBubble = (RelativeLayout) mReplyLayout.getChildAt(1);
        replyBubbleParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        replyBubble.setLayoutParams(replyBubbleParams);
        replyIcon = (ImageView) replyBubble.getChildAt(1);
        replyText = (TextView) replyBubble.getChildAt(0);
        replyIconParams = (RelativeLayout.LayoutParams) replyIcon.getLayoutParams();
        replyTextParams = (RelativeLayout.LayoutParams) replyText.getLayoutParams();
//////////////////////////////////调侃冒气泡//////////////////////////////
        atBubble = (RelativeLayout) mReplyLayout.getChildAt(0);
        atBubbleParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        atBubble.setLayoutParams(atBubbleParams);
        atIcon = (ImageView) atBubble.getChildAt(1);
        atText = (TextView) atBubble.getChildAt(0);
        atIconParams = (RelativeLayout.LayoutParams) atIcon.getLayoutParams();
        atTextParams = (RelativeLayout.LayoutParams) atText.getLayoutParams();
        mReplyLayout.setOnTouchListener(new ReplyTouchListener(this));
        mEtTeasing.setOnKeyListener(new ReplyKeyListener(this));
    }

    /**
     * Called from updateReplyPosition and setAtChildParam; getHeight returns 0 if the bubble has
     * not been laid out yet.
     */
    public abstract void onHeightChanged(int height);

    /**
     * Each edit, the prefilled mention included, is copied to the reply bubble; teasing mode posts
     * nothing, so the at bubble stays put.
     */
    @OnTextChanged(R.id.et_teasing)
    void changeTeasingText() {
        replyText.setText(mEtTeasing.getText());
        if (!teasingMode) {
            replyBubble.post(replyRunnable);
            atBubble.post(atRunnable);
        }
    }

    /**
     * 根据触摸点计算回复框位置，并限制在可见范围内
     */
    private void updateReplyPosition() {
        // Centers the icon on the touch: topOffset 100, TouchPoint.y 50 and a 40 px icon give y
        // 130; the bottom clamp runs last, so it wins if the limits cross.
        int width = replyBubble.getWidth();
        onHeightChanged(replyBubble.getHeight());
        int y = (int) (topOffset + TouchPoint.y - replyIcon.getHeight() / 2);
        if (y < topOffset) {
            y = topOffset;
        }
        if (y > bottomLimit) {
            y = bottomLimit;
        }

        // On a 1080 px screen with a 300 px bubble and 40 px icon, TouchPoint.x 1000 gives 980,
        // cut to 780; the 0 clamp runs last.
        int x = (int) TouchPoint.x - replyIcon.getWidth() / 2;
        if (x > ScreenDimens.width - width) {
            x = ScreenDimens.width - width;
        }
        if (x < 0) {
            x = 0;
        }
        setReplyPosition(y, x);
    }


    /**
     * True from showTeasing until hideReply; meanwhile showCard only records the card and sets
     * visible.
     */
    boolean teasingMode = false;
    private CardInfo cardInfo;

    public void showCard(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        visible = true;
        if (!teasingMode) {
            mRlEtTeasing.setVisibility(VISIBLE);
            mReplyLayout.setVisibility(VISIBLE);
            handler.sendEmptyMessageDelayed(1, 60);
            atBubble.setVisibility(View.INVISIBLE);
            // Input text survives hideReply unless sent, so a leftover mention from an earlier
            // teasing draft is dropped while a plain draft is kept.
            if (mEtTeasing.getText().toString().startsWith("@")) {
                mEtTeasing.setText("");
            }
            mReplyLayout.post(replyRunnable);
            mEtTeasing.post(new ShowInputRunnable(this));
            // Runs now with the bubble's current sizes, which may be stale or 0; the posted
            // runnable runs later.
            updateReplyPosition();
        }
    }

    /**
     * teasingMode is set last, so from plain mode the text edits below still post both runnables
     * through changeTeasingText.
     */
    public void showTeasing(CardEvent item) {
        cardInfo = item.cardInfo;
        teasingItem = item;
        atIconPosition = item.teasingInfo.content_icon_position;
        mRlEtTeasing.setVisibility(GONE);
        mReplyLayout.setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(0, 60);
        replyBubble.setVisibility(View.INVISIBLE);
        mReplyLayout.post(atRunnable);
        //显示 atbubble
        ImageLoader2.getInstance().displayImage(item.teasingInfo.imgUrl, atIcon);
        atText.setText(item.teasingInfo.text);
        mEtTeasing.setText("");
        // After clearing, the input reads exactly "@" + nickname + " ", for example "@nick ", the
        // prefix sendGroupMsg tests before adding the mention.
        mEtTeasing.getText().insert(0, ("@" + item.teasingInfo.from_nickname + " "));
        setAtChildParam(item);

        teasingMode = true;
        visible = true;
    }


    /**
     * 设置被调侃气泡的位置
     *
     * @param teasing
     */
    private void setAtChildParam(CardEvent teasing) {
        // Positions by top-left margin: with topOffset 100 and teasing.y 400 the top margin is
        // 500; x is used unchanged.
        onHeightChanged(atBubble.getHeight());
        int y = (int) (topOffset + teasing.y);
        int x = (int) teasing.x;
        atBubbleParams.setMargins(x, y, 0, 0);
        atBubble.setLayoutParams(atBubbleParams);
        visible = true;
    }


    /**
     * Both ratios divide by screen width: on a 1080 px screen, top margin 640 with topOffset 100
     * gives yRatio 0.5.
     */
    private float xRatio;
    private float yRatio;


    /**
     * 设置回复框位置，并根据icon方向计算相对于屏幕宽度的坐标
     *
     * @param topMargin
     * @param leftMargin
     */
    final void setReplyPosition(int topMargin, int leftMargin) {
        // The corner code picks which bubble edge the ratios mark: code 3, left margin 780, width
        // 300, screen 1080 gives xRatio 1.0; other codes keep the old ratios.
        replyBubbleParams.setMargins(leftMargin, topMargin, 0, 0);
        replyBubble.setLayoutParams(replyBubbleParams);
        switch (iconPosition) {
            case 0:
                xRatio = leftMargin / (float) ScreenDimens.width;
                yRatio = (topMargin - topOffset) / (float) ScreenDimens.width;
                break;
            case 1:
                xRatio = (leftMargin + replyBubble.getWidth()) / (float) ScreenDimens.width;
                yRatio = (topMargin - topOffset) / (float) ScreenDimens.width;
                break;
            case 2:
                xRatio = leftMargin / (float) ScreenDimens.width;
                yRatio = (topMargin - topOffset + replyBubble.getHeight()) / (float) ScreenDimens.width;
                break;
            case 3:
                xRatio = (leftMargin + replyBubble.getWidth()) / (float) ScreenDimens.width;
                yRatio = (topMargin - topOffset + replyBubble.getHeight()) / (float) ScreenDimens.width;
                break;
        }
    }


    /**
     * Does nothing for blank input or when no card has been shown; the check trims but the stored
     * text is untrimmed.
     */
    @OnClick(R.id.btn_send)
    void sendGroupMsg() {
        String input = mEtTeasing.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            return;
        }
        if (cardInfo == null) {
            return;
        }
        Comment comment = Comment.obtainComment();
        comment.file_id = cardInfo.file_id;
        // Only negative ratios are raised to 0, and the fields themselves change, so the clamp
        // carries into later sends.
        if (xRatio < 0) {
            xRatio = 0;
        }
        if (yRatio < 0) {
            yRatio = 0;
        }
        comment.xpos = xRatio;
        comment.ypos = yRatio;

        comment.text = mEtTeasing.getText().toString();
        comment.icon_position = iconPosition;
        // In teasing mode the reply is anchored to the at bubble instead of the touch position,
        // using its drawn position from getX and getY.
        if (teasingMode) {
            TeasingInfo info = teasingItem.teasingInfo;
            // 根据被调侃气泡的icon方向及其纵向位置，决定回复贴在气泡上方还是下方
            switch (atIconPosition) {
                case 0:
                    comment.xpos = atBubble.getX() / ScreenDimens.width;
                    if (info.yPos > 0.45) {
                        comment.ypos = (atBubble.getY() - topOffset) / ScreenDimens.width;
                        comment.icon_position = 2;
                    } else {
                        comment.ypos = (atBubble.getY() + atBubble.getHeight() - topOffset) /
                                ScreenDimens.width;
                        comment.icon_position = 0;
                    }
                    break;
                case 1:
                    comment.xpos = (atBubble.getX() + atBubble.getWidth()) / ScreenDimens.width;
                    if (info.yPos > 0.45) {
                        comment.ypos = (atBubble.getY() - topOffset) / ScreenDimens.width;
                        comment.icon_position = 3;
                    } else {
                        comment.ypos = (atBubble.getY() + atBubble.getHeight() - topOffset) /
                                ScreenDimens.width;
                        comment.icon_position = 1;
                    }
                    break;
                case 2:
                    comment.xpos = atBubble.getX() / ScreenDimens.width;
                    if (info.yPos < 0.55) {
                        comment.ypos = (atBubble.getY() + atBubble.getHeight() - topOffset) /
                                ScreenDimens.width;
                        comment.icon_position = 0;
                    } else {
                        comment.ypos = (atBubble.getY() - topOffset) / ScreenDimens.width;
                        comment.icon_position = 2;
                    }
                    break;
                case 3:
                    comment.xpos = (atBubble.getX() + atBubble.getWidth()) / ScreenDimens.width;
                    if (info.yPos < 0.55) {
                        comment.ypos = (atBubble.getY() + atBubble.getHeight() - topOffset) /
                                ScreenDimens.width;
                        comment.icon_position = 1;
                    } else {
                        comment.ypos = (atBubble.getY() - topOffset) / ScreenDimens.width;
                        comment.icon_position = 3;
                    }
                    break;
            }


            AppLog.log(LogType.COMMENT, "回复调侃 被调侃者at(xpos %s ,ypos %s ,icon %s ,x %s ,y %s ," +
                            "height %s) " +
                            "我的回复 comment (xpos %s,ypos %s,icon %s)",
                    info.xPos, info.yPos, info.content_icon_position, atBubble.getX(),
                    atBubble.getY(), atBubble.getHeight(), comment.xpos,
                    comment.ypos, comment.icon_position);

        }
        UserAttribute attribute = new UserAttribute();
        attribute.icon = UserSession.getInstance().getIcon();
        attribute.last_update = UserSession.getInstance().getLastUpdate();
        attribute.user_id = UserSession.getInstance().getUserId();
        attribute.nickname = UserSession.getInstance().getNickname();
        comment.from = attribute;

        // The mention is attached only if the input still begins with the exact prefix showTeasing
        // inserted; editing or deleting it sends the text without an at entry.
        if (teasingMode && mEtTeasing.getText().toString().startsWith("@" + teasingItem.teasingInfo.from_nickname +
                " ")) {
            TeasingInfo info = teasingItem.teasingInfo;
            UserAttribute at = new UserAttribute();
            at.icon = info.from_icon;
            at.user_id = info.from_id;
            at.nickname = info.from_nickname;
            comment.at = new ArrayList<UserAttribute>();
            comment.at.add(at);
        }
        CommentEvent event = new CommentEvent();
        event.comment = comment;
        event.fileId = cardInfo.file_id;
        event.type = 2;
        EventBus.getDefault().post(event);
        mEtTeasing.setText("");
        // Recomputes the reply corner code from the side flags for the next reply.
        updateIconPosition();
        hideReply();
    }


    /**
     * Keeps the input text, so an unsent draft is shown again next time, and restores the default
     * hint.
     */
    public void hideReply() {
        KeyboardUtils.hideSoftInput(activity);
        mReplyLayout.setVisibility(View.GONE);
        mRlEtTeasing.setVisibility(View.GONE);
        atBubble.setVisibility(View.INVISIBLE);
        replyBubble.setVisibility(View.INVISIBLE);
        mEtTeasing.setHint(R.string.join_in_conversation);
        visible = false;
        teasingMode = false;
    }


    /**
     * 根据所在区域更新icon位置
     */
    final void updateIconPosition() {
        if (isLeftSide & isTopSide) {
            iconPosition = 1;
        }
        if (isLeftSide & !isTopSide) {
            iconPosition = 3;
        }
        if (!isLeftSide & isTopSide) {
            iconPosition = 0;
        }
        if (!isLeftSide & !isTopSide) {
            iconPosition = 2;
        }
        CardLayoutHelper.applyIconPosition(replyIcon, replyIconParams, replyText, replyTextParams, iconPosition);
    }

    /**
     * 更新被调侃气泡的icon位置
     */
    final void updateAtIconPosition() {
        CardLayoutHelper.applyIconPosition(atIcon, atIconParams, atText, atTextParams, atIconPosition);
    }


    /**
     * Shows only the input row; atRunnable is posted 100 ms later.
     */
    public void showInput() {
        mRlEtTeasing.setVisibility(VISIBLE);
        mRlEtTeasing.postDelayed(atRunnable, 100);
    }
}
