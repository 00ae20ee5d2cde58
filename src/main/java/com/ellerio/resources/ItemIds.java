/*
 * Holds one int constant, tb_munion_item_force, which is inlined wherever it is read.
 */
package com.ellerio.resources;

public final class ItemIds {

    public static final int tb_munion_item_force                = 2131361942;
}
