/*
 * Six integer-resource IDs, all under 0x7f09, with low halves 0x0000 to 0x0005 each used once.
 * They are listed by name, so abc_max_action_buttons (0x0000) is not listed first.
 */
package com.ellerio.story72h;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 0x7f090002;
    public static final int abc_config_activityShortDur = 0x7f090003;
    public static final int abc_max_action_buttons = 0x7f090000;
    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int design_snackbar_text_max_lines = 0x7f090001;
    public static final int status_bar_notification_info_maxnum = 0x7f090005;
}
