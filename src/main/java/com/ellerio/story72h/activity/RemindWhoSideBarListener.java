/*
 * Handles touches on the letter side bar. It shows the chosen letter in an overlay while the
 * finger is down, and jumps the list to the first section matching that letter.
 */
package com.ellerio.story72h.activity;

import com.ellerio.story72h.view.LetterSideBarListener;

class RemindWhoSideBarListener implements LetterSideBarListener {
    final RemindWhoActivity activity;

    RemindWhoSideBarListener(RemindWhoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterTouchStart() {
        this.activity.letterText.setVisibility(0);
    }

    @Override
    public void onLetterSelected(char letter) {
        // The overlay shows the letter as touched, while matching ignores case on both sides.
        this.activity.letterText.setText("" + letter);
        String text = String.valueOf(letter).toUpperCase();
        // Only the first matching key is used. If no section has the letter, the list does not
        // move.
        for (String keyword : this.activity.letterIndexMap.keySet()) {
            if (text.equals(keyword.toUpperCase())) {
                this.activity.layoutManager.scrollToPositionWithOffset(((Integer) this.activity.letterIndexMap.get(keyword)).intValue(), 0);
                return;
            }
        }
    }

    @Override
    public void onLetterTouchEnd() {
        this.activity.letterText.setVisibility(4);
    }
}
