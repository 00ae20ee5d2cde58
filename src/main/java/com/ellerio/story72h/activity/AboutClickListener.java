/*
 * Click handler that routes every click on the view it is attached to into the about screen's
 * onBackPressed.
 */
package com.ellerio.story72h.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
  final AboutUsActivity activity;

  AboutClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onBackPressed();
  }
}
