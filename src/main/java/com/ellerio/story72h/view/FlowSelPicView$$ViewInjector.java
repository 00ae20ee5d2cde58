/*
 * Binds the five views of FlowSelPicView's layout to its fields by id and attaches click listeners
 * to four of them, each built with this injector and the target; the layout container gets no
 * listener, and reset clears all five fields.
 */
package com.ellerio.story72h.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ellerio.story72h.R;

public class FlowSelPicView$$ViewInjector<T extends FlowSelPicView> implements ButterKnife.Injector<T>
{
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // findRequiredView fails with the given description if the id is missing, and the same
        // local is reused for each view that also needs a listener.
        view = finder.findRequiredView(source, R.id.float_btn, "field 'floatBtn' and method 'showLL'");
        target.floatBtn = finder.castView(view, R.id.float_btn, "field 'floatBtn'");
        view.setOnClickListener(new ShowLlClickListener(this, target));

        // The panel container only needs a field, so it is looked up and cast in one step.
        target.llTakeOrSelPic = finder.castView(finder.findRequiredView(source, R.id.ll_take_or_selpic, "field 'llTakeOrSelPic'"),
                R.id.ll_take_or_selpic, "field 'llTakeOrSelPic'");

        view = finder.findRequiredView(source, R.id.take_pic, "field 'takePic' and method 'takePic'");
        target.takePic = finder.castView(view, R.id.take_pic, "field 'takePic'");
        view.setOnClickListener(new TakePicClickListener(this, target));

        view = finder.findRequiredView(source, R.id.selpic, "field 'selPic' and method 'selPic'");
        target.selPic = finder.castView(view, R.id.selpic, "field 'selPic'");
        view.setOnClickListener(new SelPicClickListener(this, target));

        view = finder.findRequiredView(source, R.id.cancel_selpic, "field 'cancelPic' and method 'hideLL'");
        target.cancelPic = finder.castView(view, R.id.cancel_selpic, "field 'cancelPic'");
        view.setOnClickListener(new HideLlClickListener(this, target));
    }

    @Override
    public void reset(T target)
    {
        // Only the field references are cleared; listeners set in inject stay on the views.
        target.floatBtn = null;
        target.llTakeOrSelPic = null;
        target.takePic = null;
        target.selPic = null;
        target.cancelPic = null;
    }
}
