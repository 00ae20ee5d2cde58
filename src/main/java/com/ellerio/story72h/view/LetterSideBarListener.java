/*
 * Callbacks of LetterSlideIndexBar for a touch's start, letter changes and end.
 */
package com.ellerio.story72h.view;

public interface LetterSideBarListener {
    void onLetterTouchStart();

    void onLetterSelected(char letter);

    void onLetterTouchEnd();
}
