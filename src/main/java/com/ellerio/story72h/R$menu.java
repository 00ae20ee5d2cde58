/*
 * Gives eight names the int constants 0x7f0c0000 through 0x7f0c0007, one step per line in name
 * order; the 0x7f0c upper half keeps every value apart from those in R$layout.
 */
package com.ellerio.story72h;

public final class R$menu {
    public static final int menu_home_activity = 0x7f0c0000;
    public static final int menu_ins_tag = 0x7f0c0001;
    public static final int menu_message_activity_clear_key = 0x7f0c0002;
    public static final int menu_tag_detail_none_share = 0x7f0c0003;
    public static final int menu_tag_detail_normal = 0x7f0c0004;
    public static final int menu_user_other_in_blacklist = 0x7f0c0005;
    public static final int menu_user_other_not_in_blacklist = 0x7f0c0006;
    public static final int menu_user_self = 0x7f0c0007;
}
