/*
 * Maps drawable resource names to fixed int identifiers so that other code can refer to each
 * drawable by a readable name. Every field is a public static final compile-time constant, so Java
 * inlines its value wherever it is read, and changing a value here has no effect on a class until
 * that class is recompiled. The class has no state and no methods.
 */
package com.ellerio.resources;

public final class DrawableIds {

    /**
     * These two values are consecutive. They are followed by a gap before the next group starts at
     * 2130838200.
     */
    public static final int tb_munion_icon                                  = 2130838185;
    public static final int tb_munion_item_selector                         = 2130838186;
    /**
     * From this field to the end of the class, the values rise by exactly one in declaration
     * order, so each name has a distinct value.
     */
    public static final int umeng_common_gradient_green                     = 2130838200;
    public static final int umeng_common_gradient_orange                    = 2130838201;
    public static final int umeng_common_gradient_red                       = 2130838202;
    /**
     * The check-box drawables come in off and on sets, and each set has focused, plain and pressed
     * variants.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light   = 2130838203;
    public static final int umeng_update_btn_check_off_holo_light           = 2130838204;
    public static final int umeng_update_btn_check_off_pressed_holo_light   = 2130838205;
    public static final int umeng_update_btn_check_on_focused_holo_light    = 2130838206;
    public static final int umeng_update_btn_check_on_holo_light            = 2130838207;
    public static final int umeng_update_btn_check_on_pressed_holo_light    = 2130838208;
    public static final int umeng_update_button_cancel_bg_focused           = 2130838209;
    public static final int umeng_update_button_cancel_bg_normal            = 2130838210;
    /**
     * Each selector entry is declared between the focused or normal entry and the tap entry that
     * share its prefix.
     */
    public static final int umeng_update_button_cancel_bg_selector          = 2130838211;
    public static final int umeng_update_button_cancel_bg_tap               = 2130838212;
    public static final int umeng_update_button_check_selector              = 2130838213;
    public static final int umeng_update_button_close_bg_selector           = 2130838214;
    public static final int umeng_update_button_ok_bg_focused               = 2130838215;
    public static final int umeng_update_button_ok_bg_normal                = 2130838216;
    public static final int umeng_update_button_ok_bg_selector              = 2130838217;
    public static final int umeng_update_button_ok_bg_tap                   = 2130838218;
    public static final int umeng_update_close_bg_normal                    = 2130838219;
    public static final int umeng_update_close_bg_tap                       = 2130838220;
    public static final int umeng_update_dialog_bg                          = 2130838221;
    public static final int umeng_update_title_bg                           = 2130838222;
    public static final int umeng_update_wifi_disable                       = 2130838223;
}
