// Stand-in for the photo-edit SDK's editor screen us.renbenix.edit.sdk.PGEditActivity (not served by any registry;
// its renderer and effects can't be had). It shows the photo of extra "input" and edits nothing: save writes the photo
// as given to extra "output_file" and returns RESULT_OK with that path (or result 2, not changed, if it can't be
// written); quit and back return result 1 (cancel).
package us.renbenix.edit.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.ellerio.story72h.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import us.renbenix.edit.sdk.base.PGEditSDK;
import us.renbenix.edit.sdk.core.utils.ImageUtils;

public class PGEditActivity extends Activity implements View.OnClickListener {
    private String input;
    private String output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pg_sdk_edit_main);
        input = getIntent().getStringExtra("input");
        output = getIntent().getStringExtra("output_file");
        ((ImageView) findViewById(R.id.compare_imageview)).setImageBitmap(
                ImageUtils.createThumbnail(input, getResources().getDisplayMetrics().widthPixels, true));
        findViewById(R.id.quit).setOnClickListener(this);
        findViewById(R.id.save_photo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_photo) {
            save();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(PGEditSDK.PG_EDIT_SDK_RESULT_CODE_CANCEL);
        finish();
    }

    private void save() {
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            setResult(RESULT_OK, new Intent().putExtra("output_file", output));
        } catch (IOException e) {
            setResult(PGEditSDK.PG_EDIT_SDK_RESULT_CODE_NOT_CHANGED);
        }
        finish();
    }
}
