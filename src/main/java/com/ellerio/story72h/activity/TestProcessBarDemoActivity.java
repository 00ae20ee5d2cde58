/*
 * Demo screen that reads a numeric id from a text field and passes it to QueryIdEngine, with the
 * reply going to an ImageDownloadCallback built around this activity. onCreate also attaches a
 * SquareLayoutListener to the global layout of the top FrameLayout.
 */
package com.ellerio.story72h.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.engine.factory.inject.EngineInject;
import com.ellerio.story72h.engine.interaction.QueryIdEngine;
import com.ellerio.story72h.view.KTProcessBar;

public class TestProcessBarDemoActivity extends BaseActivity {

    /**
     * These fields are package-private, so other classes in this package can reach them.
     */
    KTProcessBar processBar;
    ImageView imageView;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_process_bar_demo);

        processBar = (KTProcessBar)findViewById(R.id.pb);
        imageView = (ImageView)findViewById(R.id.adImage);
        editText = (EditText) findViewById(R.id.et_query);

        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.layoutTop);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SquareLayoutListener(TestProcessBarDemoActivity.this, frameLayout));
    }

    @EngineInject(QueryIdEngine.class) private QueryIdEngine queryIdEngine;

    public void load(View view) {
        String fileIdString = editText.getText().toString();
        if (fileIdString != null) {
            long fileId;
            try {
                // Non-numeric text, including an empty field, throws here, and the method then
                // returns without a request. For example, typing 44378 queries id 44378.
                fileId = Long.parseLong(fileIdString);
            } catch (NumberFormatException e) {
                return;
            }
            queryIdEngine.queryId(fileId,
                    new ImageDownloadCallback(TestProcessBarDemoActivity.this));
        }
    }
}
