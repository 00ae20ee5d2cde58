/*
 * Click handler that ends UserAgreementActivity with RESULT_CANCELED.
 */
package com.ellerio.story72h.activity;

import android.app.Activity;
import android.view.View;

/**
* UserAgreementActivity的取消监听，返回RESULT_CANCELED并关闭页面
*/
class CancelClickListener implements View.OnClickListener {

    final UserAgreementActivity activity;

    CancelClickListener(UserAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result is set before finish() so the calling activity receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
