package com.ellerio.story72h;

import com.ellerio.story72h.util.PermissionCallback;

import java.util.List;

/**
 * Defines an empty implementation of PermissionCallback.
 */
final class EmptyPermissionCallback implements PermissionCallback {
    EmptyPermissionCallback() {
        // Package-private constructor.
    }

    /**
     * Results are dropped. Callers needing grant outcomes must pass their own callback.
     */
    @Override
    public void onPermissionsResult(List<String> granted, List<String> deniedTexts) {
        // Empty, no need to do anything here.
    }
}
