/*
 * Horizontal row of an icon followed by a label that shows a follow state. setFollowingState sets
 * the label from the state and applyState picks the background, icon and text color for it;
 * hasFollowing and eachOtherFollowing use the same three values, so they differ only in their
 * label. The view starts in addFollowing. A null state clears the label and shows the addFollowing
 * look, while getFollowingState still returns null.
 */
package com.ellerio.story72h.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用于显示关注状态的按钮.
 */
@Deprecated
public class FollowingStateButton extends LinearLayout
{
    // 当前关注按钮状态
    private FollowState followingState;

    private TextView textView;
    private ImageView iconView;

    // 文字大小(sp)
    private static final float textSizeSp = 14f;

    // 图标与文字TextView间的间距
    private static final float iconMarginDp = 3f;
    /**
     * Right margin of the icon in pixels, computed once in initViews.
     */
    private int iconMargin;

    // 添加关注状态的图标与文字
    private static final int addIconRes = 2130837680;
    private static final int addTextColor = Color.WHITE;
    private static final int addBackgroundRes = 2130837681;

    // 已关注状态或单向关注完成时的图标与文字
    private static final int hasFollowingIcon = 2130837764;
    private static final int hasFollowingTextColor = 0xfffd982f;
    private static final int hasFollowingBackground = 2130837683;

    // 互相关注状态的图标与文字
    private static final int eachOtherIcon = 2130837764;
    private static final int eachOtherTextColor = 0xfffd982f;
    private static final int eachOtherBackground = 2130837683;

    public FollowingStateButton(Context context)
    {
        super(context);
        initViews();
    }

    public FollowingStateButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public FollowingStateButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        // Converts iconMarginDp to pixels with the display metrics and truncates: a factor of 2.0
        // gives 6.
        iconMargin = (int) TypedValue.applyDimension(1, iconMarginDp, getContext().getResources().getDisplayMetrics());
        setOrientation(HORIZONTAL);
        iconView = new ImageView(getContext());
        LinearLayout.LayoutParams params = generateDefaultLayoutParams();
        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        // The right margin is the only gap between icon and label.
        params.setMargins(0, 0, iconMargin, 0);
        // Added before the text so the icon sits to its left in the horizontal row.
        addView(iconView, params);

        textView = new TextView(getContext());
        LinearLayout.LayoutParams textParams = generateDefaultLayoutParams();
        textParams.width = LayoutParams.WRAP_CONTENT;
        textParams.height = LayoutParams.WRAP_CONTENT;
        textParams.gravity = Gravity.CENTER_VERTICAL;
        addView(textView, textParams);

        // 初始为未关注状态
        setFollowingState(FollowState.addFollowing);
    }

    public FollowState getFollowingState()
    {
        return followingState;
    }

    public void setFollowingState(FollowState followingState)
    {
        // Stored even when null, so the getter returns exactly what was passed in.
        this.followingState = followingState;
        if(this.followingState != null)
        {
            textView.setText(this.followingState.getLabel());
            applyState(followingState);
        }
        else
        {
            textView.setText("");
            // applyState switches on the enum, which would throw on null, so the addFollowing look
            // is used instead.
            applyState(FollowState.addFollowing);
        }
    }

    private void applyState(FollowState followingState)
    {
        // Sets all three of background, icon and text color on every listed state, so nothing from
        // the previous state remains.
        switch(followingState)
        {
            case addFollowing:
                setBackgroundResource(addBackgroundRes);
                iconView.setImageResource(addIconRes);
                textView.setTextColor(addTextColor);
                break;
            case hasFollowing:
                setBackgroundResource(hasFollowingBackground);
                iconView.setImageResource(hasFollowingIcon);
                textView.setTextColor(hasFollowingTextColor);
                break;
            case eachOtherFollowing:
                setBackgroundResource(eachOtherBackground);
                iconView.setImageResource(eachOtherIcon);
                textView.setTextColor(eachOtherTextColor);
        }
    }

}
