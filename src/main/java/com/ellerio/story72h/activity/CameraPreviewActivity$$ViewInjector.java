/*
 * Binds the camera preview screen's views. It finds the clip layout and three buttons by id in the
 * source, stores the clip layout on the target, and attaches a listener object to each button.
 * reset clears the stored field. A missing id fails with the description passed in.
 */
package com.ellerio.story72h.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.clip.ClipImageLayout;

public class CameraPreviewActivity$$ViewInjector<T extends com.ellerio.story72h.activity.CameraPreviewActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mClipLayout = (ClipImageLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.clip_layout, "field 'mClipLayout'"),
                R.id.clip_layout, "field 'mClipLayout'");
        // Each button is looked up only to attach its listener and is not kept in a field, so
        // reset has only the clip layout to clear.
        view = (View) finder.findRequiredView(source, R.id.ib_sure_choose_picture, "method 'toStoryActivity'");
        ((View) view).setOnClickListener(new StoryClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ib_back_takePicture, "method 'toTakePhotoActivity'");
        ((View) view).setOnClickListener(new TakePhotoClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.ib_tuya, "method 'tuyaTrigger'");
        ((View) view).setOnClickListener(new TuyaClickListener(this, target));
    }

    @Override
    public void reset(T target) {
        target.mClipLayout = null;
    }
}
