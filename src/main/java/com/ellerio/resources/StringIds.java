/*
 * Maps string resource names to fixed int identifiers, declared as compile-time constants that
 * Java inlines wherever they are read. The fields are grouped by name prefix and not sorted by
 * value, so no code should assume that the identifiers rise in declaration order or are
 * contiguous. Every value in the class is distinct.
 */
package com.ellerio.resources;

public final class StringIds {

    public static final int UMAppUpdate                     = 2131034233;
    public static final int UMBreak_Network                 = 2131034234;
    public static final int UMDialog_InstallAPK             = 2131034235;
    public static final int UMGprsCondition                 = 2131034236;
    public static final int UMIgnore                        = 2131034237;
    public static final int UMNewVersion                    = 2131034238;
    public static final int UMNotNow                        = 2131034239;
    public static final int UMTargetSize                    = 2131034240;
    public static final int UMToast_IsUpdating              = 2131034241;
    /**
     * This value is 2131034260, which is higher than the fields on either side of it. The UM group
     * is therefore not in value order.
     */
    public static final int UMUpdateCheck                   = 2131034260;
    public static final int UMUpdateContent                 = 2131034242;
    public static final int UMUpdateNow                     = 2131034243;
    public static final int UMUpdateSize                    = 2131034244;
    public static final int UMUpdateTitle                   = 2131034245;
    public static final int umeng_common_action_cancel      = 2131034246;
    public static final int umeng_common_action_continue    = 2131034247;
    public static final int umeng_common_action_info_exist  = 2131034248;
    public static final int umeng_common_action_pause       = 2131034249;
    public static final int umeng_common_download_failed    = 2131034250;
    public static final int umeng_common_download_finish    = 2131034251;
    public static final int umeng_common_download_notification_prefix = 2131034252;
    /**
     * This value, 2131034352, falls outside the consecutive run held by the other umeng_common
     * fields.
     */
    public static final int umeng_common_icon               = 2131034352;
    public static final int umeng_common_info_interrupt     = 2131034253;
    public static final int umeng_common_network_break_alert = 2131034254;
    public static final int umeng_common_patch_finish       = 2131034255;
    public static final int umeng_common_pause_notification_prefix = 2131034256;
    public static final int umeng_common_silent_download_finish = 2131034257;
    public static final int umeng_common_start_download_notification = 2131034258;
    public static final int umeng_common_start_patch_notification = 2131034259;
    /**
     * The value of this last field, 2131034349, is also outside the consecutive run above it.
     */
    public static final int tb_munion_tip_download_prefix    = 2131034349;
}
