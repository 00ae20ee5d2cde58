/*
 * Floating action button that, for a logged-in user, slides in a panel with two buttons that open
 * PictureCaptureActivity3 with the stored tags and a flag, false from takePic and true from
 * selPic, after which the panel slides away again. Opening and closing run on two reusable
 * AnimatorSets, and each click handler ignores taps while either set is running, so one animation
 * never starts over another. Logged-out users get a login prompt instead. Views are bound in the
 * constructor through initView, so the fields can be used only after construction.
 */
package com.ellerio.story72h.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.PictureCaptureActivity3;
import com.ellerio.story72h.session.CurrentSession;
import com.ellerio.story72h.util.CardSizeConfig;
import com.ellerio.story72h.util.LoginPrompts;

public class FlowSelPicView extends FrameLayout
{
    Context context;
    View rootView;

    @InjectView(R.id.float_btn) FloatingActionButton floatBtn;
    @InjectView(R.id.ll_take_or_selpic) LinearLayout llTakeOrSelPic;
    @InjectView(R.id.take_pic) FloatingActionButton takePic;
    @InjectView(R.id.selpic) FloatingActionButton selPic;
    @InjectView(R.id.cancel_selpic) FloatingActionButton cancelPic;

    AnimatorSet showAnimator, hideAnimator;
    BounceInterpolator interpolator;

    private String[] tags;

    /**
     * Milliseconds, shared by the show and hide sets.
     */
    int duration = 800;
    /**
     * Gap in pixels, from 10 dp in initView, added to each button height in the slide offsets.
     */
    int spacing;

    public FlowSelPicView(Context context)
    {
        this(context, null);
    }

    public FlowSelPicView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FlowSelPicView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView()
    {
        rootView = LayoutInflater.from(context).inflate(R.layout.flow_sel_pic_view, this);
        // Inflating with this view as root attaches the layout and returns this view, so inject
        // fills this view's own fields.
        ButterKnife.inject(rootView);
        spacing = CardSizeConfig.dpToPx(10.0F);
        initAnimators();
    }

    private void initAnimators()
    {
        showAnimator = new AnimatorSet();
        hideAnimator = new AnimatorSet();
        showAnimator.setDuration(duration);
        hideAnimator.setDuration(duration);
        // A single interpolator instance is shared by all four slide animators.
        interpolator = new BounceInterpolator(this);
        showAnimator.addListener(new ShowAnimatorListener(this));
        hideAnimator.addListener(new HideAnimatorListener(this));
    }

    public void setTags(String[] tags)
    {
        this.tags = tags;
    }

    @OnClick(R.id.take_pic)
    public void takePic()
    {
        if(!CurrentSession.getInstance().isLoggedIn())
        {
            LoginPrompts.showLoginRequiredDialog(context);
        }
        else if(!(hideAnimator.isRunning() || showAnimator.isRunning()))
        {
            // Launches with the flag false, then closes the panel; skipped while an animation is
            // running.
            PictureCaptureActivity3.launch(context, tags, false);
            hideLL();
        }
    }

    @OnClick(R.id.selpic)
    public void selPic()
    {
        if(!CurrentSession.getInstance().isLoggedIn())
        {
            LoginPrompts.showLoginRequiredDialog(context);
        }
        else if(!(hideAnimator.isRunning() || showAnimator.isRunning()))
        {
            // Same as takePic but with the flag true.
            PictureCaptureActivity3.launch(context, tags, true);
            hideLL();
        }
    }

    @OnClick(R.id.float_btn)
    public void showLL()
    {
        if(!CurrentSession.getInstance().isLoggedIn())
        {
            LoginPrompts.showLoginRequiredDialog(context);
        }
        else if(!showAnimator.isRunning() && !hideAnimator.isRunning() && llTakeOrSelPic.getVisibility() != View.VISIBLE)
        {
            llTakeOrSelPic.setVisibility(View.VISIBLE);
            // takePic starts two button heights plus gaps below its place and selPic one, so both
            // rise into their stacked positions: height 56 and spacing 30 give 172 and 86.
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(takePic, "translationY",
                    (takePic.getMeasuredHeight() + spacing) * 2, 0);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(selPic, "translationY",
                    selPic.getMeasuredHeight() + spacing, 0);
            objectAnimator1.setInterpolator(interpolator);
            objectAnimator2.setInterpolator(interpolator);
            showAnimator.playTogether(objectAnimator1, objectAnimator2);
            showAnimator.start();
        }
    }

    @OnClick(R.id.cancel_selpic)
    public void hideLL()
    {
        if(!hideAnimator.isRunning() && !showAnimator.isRunning())
        {
            // Reverses the show offsets, moving each button back down by the same distance.
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(takePic, "translationY", 0,
                    (takePic.getMeasuredHeight() + spacing) * 2);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(selPic, "translationY", 0,
                    selPic.getMeasuredHeight() + spacing);
            objectAnimator1.setInterpolator(interpolator);
            objectAnimator2.setInterpolator(interpolator);
            hideAnimator.playTogether(objectAnimator1, objectAnimator2);
            hideAnimator.start();
        }
    }

    /**
     * Hides the button and removes the panel at once, without animation or a check for running
     * animations.
     */
    public void collapse()
    {
        floatBtn.hide();
        llTakeOrSelPic.setVisibility(GONE);
    }

    /**
     * Brings back only the button; the panel keeps whatever visibility collapse left.
     */
    public void showFloatButton()
    {
        floatBtn.show();
    }
}
