package com.ellerio.story72h.fragments.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ellerio.story72h.engine.factory.inject.EngineInjecter;

/**
 * Base of the app's fragments: fills the @EngineInject fields, as BaseActivity does for activities.
 */
public class BaseCardFragment extends Fragment {

    public String TAG = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineInjecter.inject(this);
    }

    /** Attached and its activity not finishing. */
    public boolean isAlive() {
        return getActivity() != null && isAdded() && !isDetached() && !isRemoving() && !getActivity().isFinishing();
    }

    public boolean isAvailable() {
        return isAlive();
    }

    /** Alive and its view made. */
    public boolean isReady() {
        return isAlive() && getView() != null;
    }

    public boolean isFragmentVisible() {
        return isReady() && isVisible() && getUserVisibleHint();
    }
}
