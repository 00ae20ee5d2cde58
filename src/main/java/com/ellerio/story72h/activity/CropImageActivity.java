/*
 * Lets the user crop an image file and writes the crop as a JPEG to a given path. onCreate reads
 * an ImageCropParams extra, checks its source and output paths with validateParams, shows the
 * title and starts a load task for the source file. The OK button clips the layout, scales the
 * crop down to fit params.maxSize, writes it, and reports success or failure through the result
 * code before closing. Cancel closes without writing anything.
 */
package com.ellerio.story72h.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.LogUtils;
import com.ellerio.story72h.view.clip.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;

public class CropImageActivity extends BaseActivity {
    public static final String EXTRA_PARAMS = "extra_params";

    private ImageCropParams params;

    @InjectView(R.id.clip_layout)
    public ClipImageLayout mClipImageLayout;

    @InjectView(R.id.tv_title)
    public TextView mTitleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_crop_image);
        ButterKnife.inject(this);

        try {
            // A missing extra or a failed cast leaves params null, which the check below turns
            // into a toast and finish.
            params = (ImageCropParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (params == null) {
            Toast.makeText(this, "没有绑定参数打开", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // validateParams already shows its own message and calls finish on failure; the return
            // keeps the title and load steps from running on a finishing activity.
            if (!validateParams()) {
                finish();
                return;
            }

            // display content.
            mTitleTextView.setText(params.title);
            loadImage(new File(params.imageUrl));
        }
    }

    private boolean validateParams() {
        boolean result = false;
        if (TextUtils.isEmpty(params.imageUrl)) {
            Toast.makeText(this, "源文件不能为空", Toast.LENGTH_SHORT).show();
            LogUtils.logWarn(className, "The origin file path is empty: " + params.imageUrl);
            finish();
        } else {
            File sourceFile = new File(params.imageUrl);
            if (!sourceFile.exists() || !sourceFile.isFile()) {
                Toast.makeText(this, "源文件不存在", Toast.LENGTH_SHORT).show();
                LogUtils.logWarn(className, "The origin file not exists: " + sourceFile);
                finish();
            } else {
                if (TextUtils.isEmpty(params.imagePath)) {
                    Toast.makeText(this, "文件输出路径不能为空", Toast.LENGTH_SHORT).show();
                    LogUtils.logWarn(className, "The destin file path is empty: " + params.imagePath);
                    finish();
                } else {
                    File destinFile = new File(params.imagePath);
                    // A path that does not exist yet passes; only an existing entry that is not a
                    // file, such as a directory, is rejected.
                    if (destinFile.exists() && !destinFile.isFile()) {
                        Toast.makeText(this, "文件输出路径无效", Toast.LENGTH_SHORT).show();
                        LogUtils.logWarn(className, "The destin file is invalid: " + destinFile);
                        finish();
                    } else {
                        if (destinFile.exists()) {
                            // An old output file is removed now, before the user confirms, so
                            // cancelling leaves nothing at that path.
                            destinFile.delete();
                        }

                        result = true;
                    }
                }
            }
        }

        return result;
    }

    private void loadImage(File imageFile) {
        CropImageLoadTask task = new CropImageLoadTask(this, imageFile);
        task.execute();
    }

    private boolean saveCroppedImage() {
        Bitmap bitmap = mClipImageLayout.clip();
        // Only a crop larger than maxSize on either side is rescaled; a smaller one is written at
        // its own size.
        if (bitmap.getWidth() > params.maxSize || bitmap.getHeight() > params.maxSize) {
            // Scale the image.
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            float widthRatio = (bitmap.getWidth() * 1.0f) / params.maxSize;
            float heightRatio  = (bitmap.getHeight() * 1.0f) / params.maxSize;
            // Both ratios are set to the larger one so the aspect ratio is kept and the longer
            // side lands on maxSize; for a 1600x800 crop with maxSize 800, the ratios 2.0 and 1.0
            // become 2.0, giving 800x400.
            if (widthRatio > heightRatio) {
                heightRatio = widthRatio;
            } else if (heightRatio > widthRatio) {
                widthRatio = heightRatio;
            }

            int width = (int) (bitmap.getWidth() / widthRatio);
            int height = (int) (bitmap.getHeight() / widthRatio);

            drawable.setBounds(0, 0, width, height);
            // RGB_565 has no alpha channel, which JPEG output cannot store anyway.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            drawable.draw(new Canvas(bitmap));
        }

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(params.imagePath);
            // Quality is 90. The result of compress is returned, a failure to open the output
            // stream yields false, and the stream is closed in every case.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancel})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                try {
                    if (saveCroppedImage()) {
                        // No data Intent is attached, so the result code alone tells the caller
                        // whether the file at imagePath was written.
                        setResult(RESULT_OK);
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
