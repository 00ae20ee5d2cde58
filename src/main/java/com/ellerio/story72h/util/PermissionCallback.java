/*
 * Receives the names of the granted permissions and the denied permissions after a check.
 */
package com.ellerio.story72h.util;

import java.util.List;

public interface PermissionCallback {
    void onPermissionsResult(List<String> granted, List<String> denied);
}
