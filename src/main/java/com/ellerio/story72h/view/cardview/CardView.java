/*
 * Shows a card's teasing infos as child views inside a square frame as wide as the screen.
 * setCardInfo first resizes the child list to the info count, capped at seven. It then binds each
 * info's text, image and a posted TeasingRunnable to the child at the same index, and shows or
 * hides the children according to the card's isDanmuShow flag. When a card has more than seven
 * infos, refreshChild reuses a child for the next info in the list, keeping its place in
 * teasingIndex between calls.
 */
package com.ellerio.story72h.view.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.bean.card.TeasingInfo;
import com.ellerio.story72h.util.ImageLoader2;
import com.ellerio.story72h.util.ScreenDimens;
import com.ellerio.story72h.view.cardview.task.TeasingRunnable;

import java.util.List;

/**
 * Square FrameLayout that holds one teasing view per shown teasing info.
 */

public class CardView extends FrameLayout {

    private Context context ;

    /**
     * Cursor used only in overflow mode; it advances before each read, so with ten infos the first
     * refresh reads index 7, right after the seven bound at first (indices 0–6).
     */
    int teasingIndex = 6;
    private List<TeasingInfo> teasingInfos;
    /**
     * Info count of the last non-empty card; hasOverflow compares it to seven.
     */
    private int teasingCount;




    public CardView(Context context){
        this(context, null);

    }

    public CardView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setContext(context);

    }

    /**
     * With hasNext true the existing children are kept for reuse by the next setCardInfo.
     */
    public void resetViews(boolean hasNext){
        if (!hasNext){
            this.removeAllViews();
        }

    }


    public void setCardInfo(CardInfo card){
        // A null card, missing list or empty list only clears the children; teasingInfos and
        // teasingCount keep their previous values.
        if (card == null || card.teasingInfoArrayList == null || card.teasingInfoArrayList.size()<=0){
            removeAllViews();
            return;
        }
        this.teasingInfos = card.teasingInfoArrayList;
        teasingCount = teasingInfos.size();
        // With ten infos seven children are kept; with three infos exactly three.
        setMaxTeasingView(hasOverflow() ? 7 : teasingCount);
        int visibility;
        int total = hasOverflow() ? 7 : teasingCount;
        int childCount = getChildCount();
        if (childCount == 0){
            return;
        }
        for (int i=0; i<total; i++){
            // An exception while binding ends the whole method, leaving earlier children bound and
            // later ones untouched.
            try {
                if (i <= childCount) {
                    TeasingView view = (TeasingView) getChildAt(i);
                    TeasingInfo info = teasingInfos.get(i);
                    view.teasingText.setText(info.text);
                    view.setTeasingInfo(info);
                    ImageLoader2.getInstance().displayImage(info.imgUrl, view.teasingImage);
                    post(new TeasingRunnable(view, info));
                    visibility = View.VISIBLE;
                    // Every pass applies the same visibility to all children; showTeasing runs
                    // only when the card is shown.
                    if (!card.isDanmuShow){
                        visibility = View.GONE;
                        for (int j=0; j<childCount; j++){
                            getChildAt(j).setVisibility(visibility);
                        }
                    }else {
                        for (int j=0; j<childCount; j++){
                            getChildAt(j).setVisibility(visibility);
                        }
                        view.showTeasing(i);
                    }
            }}  catch (Exception e){
                return;
            }


        }

    }

    private boolean hasOverflow(){
        return teasingCount>7;
    }

    private void setContext(Context context){
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isInEditMode()) {
            return;
        }
        // square with the screen width
        setMeasuredDimension(ScreenDimens.screenWidth, ScreenDimens.screenWidth);
    }

    /**
     * Leaves exactly count children; removals always take index 0, so 5 children with count 3 lose
     * the first two.
     */
    private void setMaxTeasingView(int count){
        int childCount = getChildCount();
        int diff = count - childCount;
        if (diff > 0){
            for (int i=0; i<diff; i++){
                addView(new TeasingChildView(this, context));
            }
        }else if (diff < 0){
            for (int i=diff; i<0; i++){
                removeViewAt(0);
            }
        }

    }

    private void refreshChild(int childIndex){
        View target = null;
        if (childIndex>= getChildCount()){
            return;
        }
        target = getChildAt(childIndex);

        if (target == null){
            return;
        }
        TeasingView targetTeasing = (TeasingView)target;
        if (hasOverflow()){
            // more infos than views: cycle through the infos
            if (teasingIndex++ >= teasingInfos.size()-1){
                teasingIndex = 0;
            }

            if (teasingIndex>= teasingInfos.size())  {
                teasingIndex=0;
            }
            TeasingInfo info = teasingInfos.get(teasingIndex);
            targetTeasing.teasingText.setText(info.text);
            targetTeasing.setTeasingInfo(info);
            ImageLoader2.getInstance().displayImage(info.imgUrl, targetTeasing.teasingImage);
            post(new TeasingRunnable(targetTeasing, info));
        }else {
            // Without overflow each child shows the info at its own index; children beyond the
            // list are left as they are.
            if (childIndex >= teasingInfos.size()){
                return;
            }
            TeasingInfo info = teasingInfos.get(childIndex);
            targetTeasing.teasingText.setText(info.text);
            targetTeasing.setTeasingInfo(info);
            ImageLoader2.getInstance().displayImage(info.imgUrl, targetTeasing.teasingImage);
            post(new TeasingRunnable(targetTeasing, info));
        }

        // Runs after either branch, always with the child's index rather than the info index.
        targetTeasing.showTeasing(childIndex);
    }

}
