/*
 * Maps view names to fixed int identifiers, declared as compile-time constants that Java inlines
 * wherever they are read. Every value is distinct, and the fields are listed alphabetically rather
 * than in value order.
 */
package com.ellerio.resources;

public final class ViewIds {

    /**
     * The first five fields cover 2131427891 to 2131427895. In value order they are ad_image,
     * promoter_frame, progress_frame, status_msg and loading.
     */
    public static final int ad_image                            = 2131427891;
    public static final int loading                             = 2131427895;
    public static final int progress_frame                      = 2131427893;
    public static final int promoter_frame                      = 2131427892;
    public static final int status_msg                          = 2131427894;
    /**
     * The umeng_common view ids span 2131427903 to 2131427910.
     */
    public static final int umeng_common_icon_view              = 2131427903;
    public static final int umeng_common_notification           = 2131427907;
    public static final int umeng_common_notification_controller = 2131427904;
    public static final int umeng_common_progress_bar           = 2131427910;
    public static final int umeng_common_progress_text          = 2131427909;
    public static final int umeng_common_rich_notification_cancel = 2131427906;
    public static final int umeng_common_rich_notification_continue = 2131427905;
    public static final int umeng_common_title                  = 2131427908;
    /**
     * The umeng_update view ids span 2131427911 to 2131427918, with one value for each name.
     */
    public static final int umeng_update_content                = 2131427914;
    public static final int umeng_update_frame                  = 2131427911;
    public static final int umeng_update_id_cancel              = 2131427917;
    public static final int umeng_update_id_check               = 2131427915;
    public static final int umeng_update_id_close               = 2131427913;
    public static final int umeng_update_id_ignore              = 2131427918;
    public static final int umeng_update_id_ok                  = 2131427916;
    public static final int umeng_update_wifi_indicator         = 2131427912;
}
