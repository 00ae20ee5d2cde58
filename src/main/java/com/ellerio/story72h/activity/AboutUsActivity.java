/*
 * Shows the about screen: it inflates the layout, writes a fixed version string into the version
 * label, and passes taps on the about text to an AboutClickListener built with this activity.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        TextView version = (TextView) findViewById(R.id.tv_version);
        // The version shown is this literal, not a value read from the package, so it changes only
        // when this line is edited.
        version.setText("2.5.1");

        findViewById(R.id.tv_about_us).setOnClickListener(new AboutClickListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
