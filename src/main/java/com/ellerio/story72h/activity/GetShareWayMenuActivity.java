/*
 * Presents a bottom panel of share choices and returns the pick to the caller through the activity
 * result. startForResult opens it, onCreate slides mControlView up into place, and a tap on any
 * listened view, or the back key, slides the panel down and hands the chosen ShareWay to
 * ShareWayMenuAnimationListener. finishWithShareWay turns that choice into RESULT_OK with
 * EXTRA_SELECTED_SHARE_WAY, or RESULT_CANCELED for NONE.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;

// 用来选择分享方式的Activity
public class GetShareWayMenuActivity extends Activity implements View.OnClickListener {
    /**
     * Key under which the chosen ShareWay comes back in the result Intent.
     */
    public static final String EXTRA_SELECTED_SHARE_WAY = "extra_out_selected_share_way";
    /**
     * Milliseconds, used for both the slide-in and the slide-out.
     */
    private static final long ANIMATION_DURATION = 300L;

    @InjectView(R.id.v_space_cancel) public View mSpaceCancelView;
    @InjectView(R.id.v_cancel) public View mCancelView;
    @InjectView(R.id.v_wx_share) public View mWxShareView;
    @InjectView(R.id.v_sns_share) public View mSnsShareView;
    @InjectView(R.id.v_qq_share) public View mQQShareView;
    @InjectView(R.id.v_url_share) public View mUrlShareView;
    @InjectView(R.id.v_control) public View mControlView;
    
    public static void startForResult(Activity context, int requestCode) {
        // A null activity fails here at once rather than inside startActivityForResult.
        if (context == null) {
            throw new IllegalArgumentException("The activity must not be null.");
        }
        Intent intent = new Intent(context, GetShareWayMenuActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_get_share_way_menu);
        ButterKnife.inject(this);

        // mControlView gets no listener, so only these six views start the slide-out.
        mSpaceCancelView.setOnClickListener(this);
        mCancelView.setOnClickListener(this);
        mWxShareView.setOnClickListener(this);
        mSnsShareView.setOnClickListener(this);
        mQQShareView.setOnClickListener(this);
        mUrlShareView.setOnClickListener(this);

        // Y moves from one panel height below (1, relative to itself) to its resting place (0), so
        // the panel rises from the bottom.
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        animation.setDuration(ANIMATION_DURATION);
        mControlView.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the cancel view, so it plays the same slide-out and ends with NONE.
        onClick(mCancelView);
    }

    @Override
    public void onClick(View v) {
        // mSpaceCancelView, mCancelView and any other id fall to default and keep NONE.
        ShareWay selected = ShareWay.NONE;
        switch (v.getId()) {
            case R.id.v_wx_share:
                selected = ShareWay.WX;
                break;
            case R.id.v_sns_share:
                selected = ShareWay.SNS;
                break;
            case R.id.v_qq_share:
                selected = ShareWay.QQ;
                break;
            case R.id.v_url_share:
                selected = ShareWay.URL;
                break;
            default:
                break;
        }
        
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(ANIMATION_DURATION);
        // The activity is not finished here; the choice travels with the listener until the
        // slide-out animation.
        animation.setAnimationListener(new ShareWayMenuAnimationListener(this, selected));
        mControlView.startAnimation(animation);
    }

    final void finishWithShareWay(ShareWay shareWay) {
        // An enum is Serializable, so it can be put into the Intent as is.
        if (shareWay != ShareWay.NONE) {
            Intent data = new Intent();
            data.putExtra(GetShareWayMenuActivity.EXTRA_SELECTED_SHARE_WAY, shareWay);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        // Calling overridePendingTransition right after finish replaces the default exit
        // animation.
        overridePendingTransition(R.anim.hold, R.anim.activity_bottom_out);
    }
}
