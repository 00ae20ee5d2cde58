/*
 * Shows a full-width popup at the bottom of the parent view, or of the activity's decor view when
 * parent is null. It holds one centred text row per option string plus a final cancel row.
 * setOptions and setOnOptionSelectedListener take effect on the next show(), which builds a new
 * sheet and PopupWindow from the current list on every call. A tap on any row first dismisses the
 * popup. It then reports the row's index to the listener, except for the cancel row, which reports
 * nothing.
 */
package com.ellerio.story72h.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellerio.story72h.R;
import com.ellerio.story72h.view.dialog.ListPickDialogListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list-pick sheet: one row per option and a cancel row; a tap tells the listener the option's index.
 */
public class OptionMenu {

    private final Context context;
    private final View parent;
    /**
     * Starts empty, so show() without setOptions gives only the cancel row; setOptions keeps the
     * caller's list object, so changes made to it later appear on the next show().
     */
    private List<String> options = new ArrayList<>();
    private ListPickDialogListener listener;
    /**
     * Null until the first show(), which isShowing and dismiss guard against; each later show()
     * replaces it with a new window.
     */
    private PopupWindow popup;

    public OptionMenu(Context context, View parent) {
        this.context = context;
        this.parent = parent;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setOnOptionSelectedListener(ListPickDialogListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void show() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < options.size(); i++) {
            sheet.addView(row(options.get(i), i));
        }
        // The cancel row gets index -1, which the click handler treats as dismiss only.
        sheet.addView(row(context.getString(R.string.menu_cancel), -1));
        popup = new PopupWindow(sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // With no parent the context must be an Activity, or this cast throws ClassCastException.
        View anchor = parent != null ? parent : ((Activity) context).getWindow().getDecorView();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    private TextView row(String text, final int position) {
        TextView row = new TextView(context);
        // 14 dp in pixels, truncated; at density 2.0 that is 28 px of padding on each side.
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.DKGRAY);
        row.setText(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so a listener that calls show() again gets
                // a new popup that this dismiss has already passed.
                dismiss();
                if (position >= 0 && listener != null) {
                    listener.onOptionSelected(position);
                }
            }
        });
        return row;
    }
}
