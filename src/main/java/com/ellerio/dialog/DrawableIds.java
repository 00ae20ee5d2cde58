/*
 * Holds drawable resource identifiers as public static final ints. Most get their values at
 * declaration, which makes them compile-time constants that Java copies into any class using them.
 * The three uialertview_sel entries are assigned in the static block instead, so they are not
 * constant expressions: they are read from this class at run time and cannot serve as switch case
 * labels. CustomAlertDialog.build passes those three to setBackgroundResource to fit the button
 * backgrounds to the number of visible buttons.
 */
package com.ellerio.dialog;

public final class DrawableIds {
    /**
     * The entries from here through abc_textfield_search_material hold consecutive values in
     * declaration order. Each value must stay equal to the identifier the resource table assigns
     * to that drawable, or a lookup through it loads a different resource or fails.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020062;
    public static final int abc_action_bar_item_background_material = 0x7f020063;
    public static final int abc_btn_borderless_material = 0x7f020064;
    public static final int abc_btn_check_material = 0x7f020065;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020066;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020067;
    public static final int abc_btn_colored_material = 0x7f020068;
    public static final int abc_btn_default_mtrl_shape = 0x7f020069;
    public static final int abc_btn_radio_material = 0x7f02006a;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f02006b;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02006c;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f02006d;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02006e;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02006f;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020070;
    public static final int abc_cab_background_internal_bg = 0x7f020071;
    public static final int abc_cab_background_top_material = 0x7f020072;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f020073;
    public static final int abc_control_background_material = 0x7f020074;
    public static final int abc_dialog_material_background_dark = 0x7f020075;
    public static final int abc_dialog_material_background_light = 0x7f020076;
    public static final int abc_edit_text_material = 0x7f020077;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020078;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020079;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f02007a;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f02007b;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f02007c;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f02007d;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f02007e;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02007f;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020080;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020081;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f020082;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f020083;
    public static final int abc_item_background_holo_dark = 0x7f020084;
    public static final int abc_item_background_holo_light = 0x7f020085;
    public static final int abc_list_divider_mtrl_alpha = 0x7f020086;
    public static final int abc_list_focused_holo = 0x7f020087;
    public static final int abc_list_longpressed_holo = 0x7f020088;
    public static final int abc_list_pressed_holo_dark = 0x7f020089;
    public static final int abc_list_pressed_holo_light = 0x7f02008a;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02008b;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f02008c;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f02008d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f02008e;
    public static final int abc_list_selector_holo_dark = 0x7f02008f;
    public static final int abc_list_selector_holo_light = 0x7f020090;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020091;
    public static final int abc_popup_background_mtrl_mult = 0x7f020092;
    public static final int abc_ratingbar_full_material = 0x7f020093;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020094;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f020095;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f020096;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f020097;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f020098;
    public static final int abc_seekbar_thumb_material = 0x7f020099;
    public static final int abc_seekbar_track_material = 0x7f02009a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02009b;
    public static final int abc_spinner_textfield_background_material = 0x7f02009c;
    public static final int abc_switch_thumb_material = 0x7f02009d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f02009e;
    public static final int abc_tab_indicator_material = 0x7f02009f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0200a0;
    public static final int abc_text_cursor_material = 0x7f0200a1;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0200a2;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0200a3;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0200a4;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0200a5;
    public static final int abc_textfield_search_material = 0x7f0200a6;
    /**
     * Its value lies outside the consecutive run above, as a separate entry in the same identifier
     * space.
     */
    public static final int notification_template_icon_bg = 0x7f0202d9;
    /**
     * Blank final: Java requires the static block to assign it exactly once before any other class
     * can read it. The same holds for the two fields after it.
     */
    public static final int uialertview_sel_btn_back;
    public static final int uialertview_sel_left_btn_back;
    public static final int uialertview_sel_right_btn_back;
    /**
     * The four shape entries are plain compile-time constants. Unlike the three sel entries, a
     * change to their value takes effect in other classes only once those classes are recompiled.
     */
    public static final int uialertview_shape_btn_press = 0x7f0202b4;
    public static final int uialertview_shape_left_btn_press = 0x7f0202b5;
    public static final int uialertview_shape_right_btn_press = 0x7f0202b6;
    public static final int uialertview_shape_round_rect = 0x7f0202b7;

    static {
        // Used by build() when exactly one of OK and cancel has text, for whichever button
        // remains.
        uialertview_sel_btn_back = 0x7f0202b1;
        // The left and right entries go together: build() gives the cancel button the left one and
        // the OK button the right one when both have text.
        uialertview_sel_left_btn_back = 0x7f0202b2;
        uialertview_sel_right_btn_back = 0x7f0202b3;
    }
}
