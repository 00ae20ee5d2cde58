/*
 * Builds and shows a styled Dialog from a custom layout. Setters only store text, callbacks and an
 * optional custom view, and clear the built flag. When that flag is clear, show() calls build(),
 * which inflates a fresh copy of the layout into the same Dialog. build() then shows or hides each
 * part by whether its text is empty and picks button backgrounds by how many buttons remain.
 * Clicks on either button go through one CustomAlertClickListener, which reads okCallback and
 * cancelCallback when clicked.
 */
package com.ellerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomAlertDialog {
    private Context context;
    /**
     * Created once in the constructor and never reassigned, so the cancelable flag and listeners
     * set below persist across rebuilds.
     */
    private Dialog dialog;
    /**
     * Cleared by the text and button setters but not by setCustomView. A view set after a build
     * therefore appears only after another setter runs or build() is called directly.
     */
    private boolean built = false;

    private TextView titleView;
    private String titleText;

    private TextView messageView;
    private String messageText;

    private TextView okButton;
    private String okText;   // 确定按钮的文字
    private TextView cancelButton;
    private String cancelText; // 取消按钮的文字
    private View divider;

    private ViewGroup customMessageContainer;
    private View customMessageView;

    CustomAlertCallback okCallback;
    CustomAlertCallback cancelCallback;

    public CustomAlertDialog(Context context) {
        this.context = context;
        dialog = new Dialog(this.context, StyleIds.UIAlertView_Dialog);
    }

    /**
     * Inflates a new content view on each call and makes it the dialog's content, so every build
     * replaces all the view references held in the fields.
     */
    private void inflateViews() {
        View contentView = View.inflate(context, LayoutIds.uialertview_ui_alert_view, null);

        okButton = (TextView) contentView.findViewById(ViewIds.v_ok);
        divider = contentView.findViewById(ViewIds.v_vertical_divider);
        cancelButton = (TextView) contentView.findViewById(ViewIds.v_cancel);
        titleView = (TextView) contentView.findViewById(ViewIds.tv_title);
        messageView = (TextView) contentView.findViewById(ViewIds.tv_message);
        customMessageContainer = (ViewGroup) contentView.findViewById(ViewIds.vg_custom_message);

        if (customMessageContainer != null) {
            if (customMessageView != null) {
                customMessageContainer.setVisibility(View.VISIBLE);
                customMessageContainer.removeAllViews();
                // A view can have only one parent. On a rebuild the custom view still sits in the
                // previous layout's container, and addView would throw if it were not removed from
                // there first.
                if (customMessageView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customMessageView.getParent()).removeView(customMessageView);
                }
                customMessageContainer.addView(customMessageView);
            } else {
                customMessageContainer.setVisibility(View.GONE);
            }
        }

        // One listener serves both buttons; it tells them apart by view ID.
        CustomAlertClickListener listener = new CustomAlertClickListener(this);
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);

        // 设置文本分别为空串
        okButton.setText("");
        cancelButton.setText("");
        titleView.setText("");
        messageView.setText("");

        dialog.setContentView(contentView);
    }

    public String getTitle() {
        return titleText;
    }

    public void setTitle(String title) {
        this.titleText = title;
        built = false;
    }

    public String getMessage() {
        return messageText;
    }

    public void setMessage(String message) {
        this.messageText = message;
        built = false;
    }

    public CustomAlertDialog setPositiveButton(String okText, CustomAlertCallback callback) {
        this.okText = okText;
        this.okCallback = callback;
        built = false;
        return this;
    }

    public CustomAlertDialog setNegativeButton(String cancelText, CustomAlertCallback callback) {
        this.cancelText = cancelText;
        this.cancelCallback = callback;
        built = false;
        return this;
    }

    public void setCustomView(View view) {
        customMessageView = view;
    }

    public CustomAlertDialog build() {
        inflateViews();

        if (titleView != null) {
            // TextUtils.isEmpty treats null and "" alike, so an unset title hides the title view.
            if (!TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(titleText);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        if (messageView != null) {
            if (!TextUtils.isEmpty(messageText)) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(messageText);
            } else {
                messageView.setVisibility(View.GONE);
            }
        }

        // 统计左右按钮的有效个数
        boolean hasLeft = false;
        // hasLeft tracks the cancel button and hasRight the OK button, matching the left and right
        // backgrounds they get below.
        boolean hasRight = false;
        if (okButton != null) {
            if (!TextUtils.isEmpty(okText)) {
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(okText);
                hasRight = true;
            } else {
                okButton.setVisibility(View.GONE);
            }
        }

        if (cancelButton != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText(cancelText);
                hasLeft = true;
            } else {
                cancelButton.setVisibility(View.GONE);
            }
        }

        // 设置按钮的背景图使其与按钮个数对应
        if (hasRight && hasLeft) {
            // Example: okText "OK" and cancelText "Cancel" set both flags, so the divider shows
            // and each button gets its side background. With only okText, the next branch hides
            // the divider and gives OK uialertview_sel_btn_back. With neither text, no branch runs
            // and the divider keeps its visibility as inflated.
            divider.setVisibility(View.VISIBLE);
            okButton.setBackgroundResource(DrawableIds.uialertview_sel_right_btn_back);
            cancelButton.setBackgroundResource(DrawableIds.uialertview_sel_left_btn_back);
        } else if (hasRight && !hasLeft) {
            divider.setVisibility(View.GONE);
            okButton.setBackgroundResource(DrawableIds.uialertview_sel_btn_back);
        } else if (hasLeft && !hasRight) {
            divider.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(DrawableIds.uialertview_sel_btn_back);
        }

        // Set only after a full build, so show() skips rebuilding until a setter clears it again.
        built = true;
        return this;
    }

    public void show() {
        if (!built) {
            build();
        }
        // Reuses the current content when nothing has changed since the last build.
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        if (dialog != null) {
            dialog.setOnShowListener(listener);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }
}
