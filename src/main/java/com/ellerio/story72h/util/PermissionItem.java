/*
 * Pairs a permission name with the explanation that is shown for it.
 */
package com.ellerio.story72h.util;

class PermissionItem {

    String name;
    String message;

    PermissionItem(String name, String message) {
        this.name = name;
        this.message = message;
    }

}
