/*
 * Holds four layout identifier constants: two named with a tb_munion prefix and two with an umeng
 * prefix. Java inlines each of them at compile time.
 */
package com.ellerio.resources;

public final class LayoutIds {

    public static final int tb_munion_aditem                    = 2130903234;
    public static final int tb_munion_adview                    = 2130903235;
    public static final int umeng_common_download_notification  = 2130903242;
    public static final int umeng_update_dialog                 = 2130903243;
}
