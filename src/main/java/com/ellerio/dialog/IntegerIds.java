/*
 * Holds integer resource identifiers as compile-time int constants; each value must match the
 * identifier the resource table assigns to that entry.
 */
package com.ellerio.dialog;

public final class IntegerIds {
    public static final int abc_config_activityDefaultDur = 0x7f090002;
    public static final int abc_config_activityShortDur = 0x7f090003;
    public static final int abc_max_action_buttons = 0x7f090000;
    public static final int cancel_button_image_alpha = 0x7f090004;
    public static final int status_bar_notification_info_maxnum = 0x7f090005;
}
