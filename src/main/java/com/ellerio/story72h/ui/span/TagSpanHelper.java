/*
 * Builds text views for cards. applyTagSpans scans a card's description and attaches a TagSpan to
 * each "#name" of the given tags, and a click on one opens that tag's page. createTagView makes a
 * padded label, and viewToBitmapDrawable measures and draws any view into a bitmap, so a label can
 * be used as an image.
 */
package com.ellerio.story72h.ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.activity.TagDetailActivity2;
import com.ellerio.story72h.activity.TagDetailParams;
import com.ellerio.story72h.bean.card.CardInfo;
import com.ellerio.story72h.database.entity.Tag2;

import java.util.List;

/**
 * The #tags of a card's description as links to their tag pages, and tag labels drawn as images.
 */
public class TagSpanHelper {

    /** Shows the card's description with every "#name" of its tags clickable. */
    public static void applyTagSpans(List<Tag2> tags, CardInfo card, TextView view) {
        // A null description becomes empty text with no spans.
        String text = card.description == null ? "" : card.description;
        SpannableString spannable = new SpannableString(text);
        for (Tag2 tag : tags) {
            // A tag needs an id because TagSpan takes a primitive long, and unboxing a null id
            // there would throw.
            if (tag.getName() == null || tag.getId() == null) {
                continue;
            }
            String mark = "#" + tag.getName();
            // Each search resumes after the end of the last match. For "#a #a" with mark "#a" of
            // length 2, it finds 0, then searches from 2 and finds 3, then searches from 5 and
            // finds none, giving two spans.
            for (int start = text.indexOf(mark); start >= 0; start = text.indexOf(mark, start + mark.length())) {
                spannable.setSpan(new TagSpan(tag.getId(), tag.getName()), start, start + mark.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** A tag label view for the text. */
    public static TextView createTagView(String text, Context context) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(context.getResources().getColor(R.color.tag_span_text));
        view.setBackgroundResource(R.drawable.bg_tag_icon);
        // 4dp scaled by the display density, so the side padding looks the same on every screen.
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    /** Draws the view at its own size into a drawable. */
    public static BitmapDrawable viewToBitmapDrawable(View view) {
        // UNSPECIFIED lets the view measure to its natural content size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap throws for a zero width or height, so an empty view still gets a 1×1
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(view.getResources(), bitmap);
    }

    static class TagSpan extends ClickableSpan {
        final long tagId;
        final String tagName;

        TagSpan(long tagId, String tagName) {
            this.tagId = tagId;
            this.tagName = tagName;
        }

        @Override
        public void onClick(View widget) {
            TagDetailParams params = new TagDetailParams();
            params.tagId = tagId;
            params.tagName = tagName;
            TagDetailActivity2.start(widget.getContext(), params);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Clickable spans are underlined by default, and this turns that off while keeping the
            // link colour.
            ds.setUnderlineText(false);
        }
    }
}
