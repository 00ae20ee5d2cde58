/*
 * Shows a feature description screen whose button and underlined text hand clicks to one shared
 * FeatureDescriptionClickListener, and opens the home screen on back.
 */
package com.ellerio.story72h.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;

public class FeatureDescriptionActivity extends BaseActivity {
    @InjectView(R.id.feature_try_capture_btn)
    public Button mTryCaptureButton;
    @InjectView(R.id.feature_casual_stroll_tv)
    public TextView mCasualStrollTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feature_description);

        setupViews();
    }

    private void setupViews() {
        // Runs after setContentView because the fields are found in the layout already set on the
        // activity.
        ButterKnife.inject(this);

        // Re-parses the layout's own text inside an underline tag so that it shows underlined.
        mCasualStrollTextView.setText(Html.fromHtml("<u>" + mCasualStrollTextView.getText() + "</u>"));

        // listen to Click
        View.OnClickListener onClickListener = new FeatureDescriptionClickListener(this);
        mTryCaptureButton.setOnClickListener(onClickListener);
        mCasualStrollTextView.setOnClickListener(onClickListener);
    }

    @Override
    public void onBackPressed() {
        // With no super call, back opens HomeActivity rather than finishing this screen.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }
}
