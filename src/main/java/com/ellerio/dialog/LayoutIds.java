/*
 * Holds layout resource identifiers as public static final ints. Every entry but the last is set
 * at declaration, so each is a compile-time constant copied into the classes that use it.
 * uialertview_ui_alert_view is assigned in the static block, so it is read from this class at run
 * time.
 */
package com.ellerio.dialog;

public final class LayoutIds {
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    public static final int abc_alert_dialog_button_bar_material = 0x7f030009;
    public static final int abc_alert_dialog_material = 0x7f03000a;
    public static final int abc_dialog_title_material = 0x7f03000b;
    public static final int abc_expanded_menu_layout = 0x7f03000c;
    public static final int abc_list_menu_item_checkbox = 0x7f03000d;
    public static final int abc_list_menu_item_icon = 0x7f03000e;
    public static final int abc_list_menu_item_layout = 0x7f03000f;
    public static final int abc_list_menu_item_radio = 0x7f030010;
    public static final int abc_popup_menu_item_layout = 0x7f030011;
    public static final int abc_screen_content_include = 0x7f030012;
    public static final int abc_screen_simple = 0x7f030013;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030014;
    public static final int abc_screen_toolbar = 0x7f030015;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    public static final int notification_media_action = 0x7f03009e;
    public static final int notification_media_cancel_action = 0x7f03009f;
    public static final int notification_template_big_media = 0x7f0300a0;
    public static final int notification_template_big_media_narrow = 0x7f0300a1;
    public static final int notification_template_lines = 0x7f0300a2;
    public static final int notification_template_media = 0x7f0300a3;
    public static final int notification_template_part_chronometer = 0x7f0300a4;
    public static final int notification_template_part_time = 0x7f0300a5;
    public static final int select_dialog_item_material = 0x7f0300bb;
    public static final int select_dialog_multichoice_material = 0x7f0300bc;
    public static final int select_dialog_singlechoice_material = 0x7f0300bd;
    public static final int support_simple_spinner_dropdown_item = 0x7f0300c0;
    /**
     * Inflated by CustomAlertDialog.inflateViews on every build. The layout must contain TextViews
     * with the IDs ViewIds.v_ok, v_cancel, tv_title and tv_message, because inflateViews casts
     * them to TextView and calls setOnClickListener and setText on them without null checks. The
     * v_vertical_divider view is also used unchecked once either button shows.
     */
    public static final int uialertview_ui_alert_view;

    static {
        // This blank final must be assigned exactly once here, or the class does not compile.
        uialertview_ui_alert_view = 0x7f0300c9;
    }
}
