package com.ellerio.story72h.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.base.BaseActivity;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.engine.DownloadFileEngine;
import com.ellerio.story72h.imagecache.ImageCache;
import com.ellerio.story72h.util.ImageLoadHelper;
import com.ellerio.story72h.util.IoUtils;
import com.ellerio.story72h.util.ToastUtil;
import com.ellerio.story72h.view.KTProcessBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import butterknife.ButterKnife;

/**
 * A card's original image, full size with progress, and saving it to the Pictures folder.
 */
public class ShowFullImgActivity extends BaseActivity {

    private static final String EXTRA_CARD = "card";

    CardInfo cardInfo;
    KTProcessBar ktProcessBar;
    SubsamplingScaleImageView fullImg;
    ImageView loadingImg;

    public static void start(Context context, CardHolder cardHolder) {
        Intent intent = new Intent(context, ShowFullImgActivity.class);
        intent.putExtra(EXTRA_CARD, new Gson().toJson(cardHolder.card));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_full_img);
        ButterKnife.inject(this);
        cardInfo = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CARD), CardInfo.class);
        findViewById(R.id.btn_back).setOnClickListener(new ShowFullImgBackClickListener(this));
        ImageCache.display(String.valueOf(cardInfo.file_id), DownloadFileEngine.ImageSizeType.origin,
                cardInfo.fileTransferUrls, loadingImg, ktProcessBar, ImageLoadHelper.getDisplayOptions(),
                new ShowFullImgImageLoader(this));
    }

    // copies the cached original into the public Pictures folder
    void savePic() {
        File file = ImageCache.getCacheFile(String.valueOf(cardInfo.file_id), DownloadFileEngine.ImageSizeType.origin);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(dir, "story72h_" + cardInfo.file_id + ".jpg");
        try {
            if (file == null || !file.exists()) {
                throw new IOException("no original image yet");
            }
            dir.mkdirs();
            IoUtils.copyFile(file, target);
            ToastUtil.show(this, getString(R.string.pic_saved) + " " + target.getPath());
        } catch (IOException e) {
            ToastUtil.show(this, getString(R.string.pic_save_failed));
        }
    }
}
