/*
 * Gives each dimension resource name an int ID. Android's Resources dimension lookups take that ID
 * and turn it into a pixel size for the current display. All 185 values share the prefix 0x7f07,
 * and their low halves cover 0x0000 through 0x00b8 exactly once, so every name has its own ID.
 * Unlike the color table, the entries are listed by name while the IDs jump between separate runs,
 * so a position in the list says nothing about the number. Like the other constant classes, every
 * field is a compile-time constant that Java copies into the classes that read it.
 */
package com.ellerio.story72h;

/**
 * The class is final and holds only static constants, so it has nothing to instantiate or
 * override. A constant changed here reaches callers only after they are recompiled.
 */
public final class R$dimen {
    /**
     * The numbering is not in list order. This first entry is 0x0035, but the next is 0x0013, and
     * the third and fourth return to 0x0036 and 0x0037.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070035;
    public static final int abc_action_bar_default_height_material = 0x7f070013;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070036;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070037;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070043;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f070044;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070045;
    public static final int abc_action_bar_progress_bar_size = 0x7f070014;
    public static final int abc_action_bar_stacked_max_height = 0x7f070046;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070047;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070048;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070049;
    public static final int abc_action_button_min_height_material = 0x7f07004a;
    public static final int abc_action_button_min_width_material = 0x7f07004b;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07004c;
    /**
     * abc_alert_dialog_button_bar_height holds the lowest ID, 0x0000, even though it appears in
     * the middle of the abc_ names.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int abc_button_inset_horizontal_material = 0x7f07004d;
    public static final int abc_button_inset_vertical_material = 0x7f07004e;
    public static final int abc_button_padding_horizontal_material = 0x7f07004f;
    public static final int abc_button_padding_vertical_material = 0x7f070050;
    /**
     * abc_config_prefDialogWidth at 0x0017 opens a run that ends at 0x001e. That run is shared
     * with the abc_dialog_fixed_ and abc_dialog_min_width_ entries and
     * abc_search_view_text_min_width. The abc_ names around them sit in the 0x0043 range instead.
     */
    public static final int abc_config_prefDialogWidth = 0x7f070017;
    public static final int abc_control_corner_material = 0x7f070051;
    public static final int abc_control_inset_material = 0x7f070052;
    public static final int abc_control_padding_material = 0x7f070053;
    public static final int abc_dialog_fixed_height_major = 0x7f070018;
    public static final int abc_dialog_fixed_height_minor = 0x7f070019;
    public static final int abc_dialog_fixed_width_major = 0x7f07001a;
    public static final int abc_dialog_fixed_width_minor = 0x7f07001b;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070054;
    public static final int abc_dialog_min_width_major = 0x7f07001c;
    public static final int abc_dialog_min_width_minor = 0x7f07001d;
    public static final int abc_dialog_padding_material = 0x7f070055;
    public static final int abc_dialog_padding_top_material = 0x7f070056;
    public static final int abc_disabled_alpha_material_dark = 0x7f070057;
    public static final int abc_disabled_alpha_material_light = 0x7f070058;
    public static final int abc_dropdownitem_icon_width = 0x7f070059;
    public static final int abc_dropdownitem_text_padding_left = 0x7f07005a;
    public static final int abc_dropdownitem_text_padding_right = 0x7f07005b;
    public static final int abc_edit_text_inset_bottom_material = 0x7f07005c;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f07005d;
    public static final int abc_edit_text_inset_top_material = 0x7f07005e;
    public static final int abc_floating_window_z = 0x7f07005f;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070060;
    public static final int abc_panel_menu_list_width = 0x7f070061;
    public static final int abc_search_view_preferred_width = 0x7f070062;
    public static final int abc_search_view_text_min_width = 0x7f07001e;
    public static final int abc_seekbar_track_background_height_material = 0x7f070063;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070064;
    public static final int abc_select_dialog_padding_start_material = 0x7f070065;
    /**
     * The IDs 0x0040 to 0x0042 are spread across three unrelated names: abc_switch_padding,
     * activity_horizontal_margin (0x0042) and design_navigation_padding_top_default (0x0041).
     */
    public static final int abc_switch_padding = 0x7f070040;
    public static final int abc_text_size_body_1_material = 0x7f070066;
    public static final int abc_text_size_body_2_material = 0x7f070067;
    public static final int abc_text_size_button_material = 0x7f070068;
    public static final int abc_text_size_caption_material = 0x7f070069;
    public static final int abc_text_size_display_1_material = 0x7f07006a;
    public static final int abc_text_size_display_2_material = 0x7f07006b;
    public static final int abc_text_size_display_3_material = 0x7f07006c;
    public static final int abc_text_size_display_4_material = 0x7f07006d;
    public static final int abc_text_size_headline_material = 0x7f07006e;
    public static final int abc_text_size_large_material = 0x7f07006f;
    public static final int abc_text_size_medium_material = 0x7f070070;
    public static final int abc_text_size_menu_material = 0x7f070071;
    public static final int abc_text_size_small_material = 0x7f070072;
    public static final int abc_text_size_subhead_material = 0x7f070073;
    /**
     * The two toolbar text sizes take 0x0015 and 0x0016. Together with
     * abc_action_bar_default_height_material and abc_action_bar_progress_bar_size (0x0013, 0x0014)
     * they fill the short run from 0x0013 to 0x0016.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070015;
    public static final int abc_text_size_title_material = 0x7f070074;
    public static final int abc_text_size_title_material_toolbar = 0x7f070016;
    public static final int activity_horizontal_margin = 0x7f070042;
    public static final int activity_vertical_margin = 0x7f070075;
    public static final int button_margin = 0x7f070076;
    public static final int card_margin = 0x7f070077;
    public static final int cardview_compat_inset_shadow = 0x7f070078;
    public static final int cardview_default_elevation = 0x7f070079;
    public static final int cardview_default_radius = 0x7f07007a;
    public static final int comments_dialog_height = 0x7f07007b;
    public static final int design_appbar_elevation = 0x7f07007c;
    public static final int design_fab_border_width = 0x7f07007d;
    public static final int design_fab_content_size = 0x7f07007e;
    public static final int design_fab_elevation = 0x7f07007f;
    public static final int design_fab_size_mini = 0x7f070080;
    public static final int design_fab_size_normal = 0x7f070081;
    public static final int design_fab_translation_z_pressed = 0x7f070082;
    public static final int design_navigation_elevation = 0x7f070083;
    public static final int design_navigation_icon_padding = 0x7f070084;
    public static final int design_navigation_icon_size = 0x7f070085;
    public static final int design_navigation_max_width = 0x7f070086;
    public static final int design_navigation_padding_bottom = 0x7f070087;
    public static final int design_navigation_padding_top_default = 0x7f070041;
    public static final int design_navigation_separator_vertical_padding = 0x7f070088;
    /**
     * The snackbar and tab names alternate between two runs. Seven of them take 0x0038 to 0x003e,
     * while design_snackbar_elevation, the padding entries and the tab text sizes take 0x0089 to
     * 0x008f. For example, design_snackbar_min_width is 0x003c but
     * design_snackbar_padding_horizontal is 0x008a.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f070038;
    public static final int design_snackbar_background_corner_radius = 0x7f070039;
    public static final int design_snackbar_elevation = 0x7f070089;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f07003a;
    public static final int design_snackbar_max_width = 0x7f07003b;
    public static final int design_snackbar_min_width = 0x7f07003c;
    public static final int design_snackbar_padding_horizontal = 0x7f07008a;
    public static final int design_snackbar_padding_vertical = 0x7f07008b;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f07003d;
    public static final int design_snackbar_text_size = 0x7f07008c;
    public static final int design_tab_max_width = 0x7f07008d;
    public static final int design_tab_scrollable_min_width = 0x7f07003e;
    public static final int design_tab_text_size = 0x7f07008e;
    public static final int design_tab_text_size_2line = 0x7f07008f;
    public static final int dimen_edit_data_icon_iv = 0x7f070090;
    public static final int dimen_edit_data_item_height = 0x7f070091;
    public static final int dimen_edit_data_item_padding_left = 0x7f070092;
    public static final int dimen_edit_data_item_padding_right = 0x7f070093;
    public static final int dimen_edit_data_left_text = 0x7f070094;
    public static final int dimen_font_style = 0x7f070095;
    public static final int dimen_fragment_left_font_size = 0x7f070096;
    public static final int dimen_fragment_left_marginLeft = 0x7f070097;
    public static final int dimen_fragment_left_userName = 0x7f070098;
    public static final int dimen_message_attention_fans_noContent = 0x7f070099;
    public static final int dimen_setting_loggedOut = 0x7f07009a;
    public static final int dimen_start_accept = 0x7f07009b;
    public static final int dimen_start_button_height = 0x7f07009c;
    public static final int dimen_start_casual_stroll = 0x7f07009d;
    public static final int dimen_start_user_protocol = 0x7f07009e;
    public static final int dimen_start_weixin_login = 0x7f07009f;
    public static final int disabled_alpha_material_dark = 0x7f0700a0;
    public static final int disabled_alpha_material_light = 0x7f0700a1;
    /**
     * This discover_divider shares its name with a color entry but not its ID. Its type byte is
     * 07, not 0a, so a dimension lookup needs this constant and not the color one.
     */
    public static final int discover_divider = 0x7f0700a2;
    /**
     * dnd_effect_item_delete_container_width at 0x003f closes the run from 0x0035 to 0x003f.
     * abc_action_bar_content_inset_material opens that run, and the snackbar and tab entries fill
     * its middle.
     */
    public static final int dnd_effect_item_delete_container_width = 0x7f07003f;
    public static final int effect_select_img_size = 0x7f0700a3;
    public static final int file_life_clock_interval = 0x7f0700a4;
    public static final int file_life_clock_interval_of_close = 0x7f0700a5;
    public static final int file_life_text_interval = 0x7f0700a6;
    public static final int highlight_alpha_material_colored = 0x7f0700a7;
    public static final int highlight_alpha_material_dark = 0x7f0700a8;
    public static final int highlight_alpha_material_light = 0x7f0700a9;
    public static final int item_discover_hot_vertical_divider = 0x7f0700aa;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ab;
    public static final int item_world_top_horizontal = 0x7f0700ac;
    public static final int item_world_top_vertical = 0x7f0700ad;
    public static final int main_menu_textSize = 0x7f0700ae;
    /**
     * The seven menu_item_ sizes take 0x0001 to 0x0007. They are listed between main_menu_textSize
     * (0x00ae) and notification_large_icon_height (0x00af), so neighbours in the list can be far
     * apart in number.
     */
    public static final int menu_item_big_text_size = 0x7f070001;
    public static final int menu_item_size = 0x7f070002;
    public static final int menu_item_text_size = 0x7f070003;
    public static final int menu_item_with_value_size = 0x7f070004;
    public static final int menu_item_with_value_text_margin = 0x7f070005;
    public static final int menu_item_with_value_text_number_size = 0x7f070006;
    public static final int menu_item_with_value_text_size = 0x7f070007;
    public static final int notification_large_icon_height = 0x7f0700af;
    public static final int notification_large_icon_width = 0x7f0700b0;
    public static final int notification_subtext_size = 0x7f0700b1;
    /**
     * The pg_sdk_edit_ entries take 0x001f to 0x0034 in order, with two exceptions:
     * pg_sdk_edit_seekbar_margin is 0x0008 and pg_sdk_edit_tilt_shift_seekbar_text_size is 0x0009.
     */
    public static final int pg_sdk_edit_back_relativelayout_width = 0x7f07001f;
    public static final int pg_sdk_edit_back_width_height = 0x7f070020;
    public static final int pg_sdk_edit_bottom_height = 0x7f070021;
    public static final int pg_sdk_edit_center_margin_bottom = 0x7f070022;
    public static final int pg_sdk_edit_center_margin_left_right = 0x7f070023;
    public static final int pg_sdk_edit_center_margin_top = 0x7f070024;
    public static final int pg_sdk_edit_center_move_top_height = 0x7f070025;
    public static final int pg_sdk_edit_effect_back_margin_left = 0x7f070026;
    public static final int pg_sdk_edit_effect_back_size = 0x7f070027;
    public static final int pg_sdk_edit_face_move_top = 0x7f070028;
    public static final int pg_sdk_edit_face_point_text_size = 0x7f070029;
    public static final int pg_sdk_edit_face_radius = 0x7f07002a;
    public static final int pg_sdk_edit_first_margin_left = 0x7f07002b;
    public static final int pg_sdk_edit_other_1point5_margin_left = 0x7f07002c;
    public static final int pg_sdk_edit_other_margin_left = 0x7f07002d;
    public static final int pg_sdk_edit_second_bottom_down_height = 0x7f07002e;
    public static final int pg_sdk_edit_second_bottom_height = 0x7f07002f;
    public static final int pg_sdk_edit_second_bottom_item_size = 0x7f070030;
    public static final int pg_sdk_edit_seekbar_margin = 0x7f070008;
    public static final int pg_sdk_edit_seekbar_width = 0x7f070031;
    public static final int pg_sdk_edit_start_store_icon_size = 0x7f070032;
    public static final int pg_sdk_edit_tilt_shift_seekbar_text_size = 0x7f070009;
    public static final int pg_sdk_edit_tilt_shift_width = 0x7f070033;
    public static final int pg_sdk_edit_top_height = 0x7f070034;
    /**
     * The nine seekbar_ sizes take 0x000a to 0x0012 consecutively. With the alert dialog,
     * menu_item_ and the two pg_sdk_edit_ exceptions, they complete the block from 0x0000 to
     * 0x0012.
     */
    public static final int seekbar_button_height = 0x7f07000a;
    public static final int seekbar_gradient_seek_bar_line_width = 0x7f07000b;
    public static final int seekbar_layout_height = 0x7f07000c;
    public static final int seekbar_line_width = 0x7f07000d;
    public static final int seekbar_margin_left = 0x7f07000e;
    public static final int seekbar_margin_right = 0x7f07000f;
    public static final int seekbar_nail_radius = 0x7f070010;
    public static final int seekbar_nail_stroke_width = 0x7f070011;
    public static final int seekbar_thumb_radius = 0x7f070012;
    /**
     * From shadow_width to the end the IDs again rise by one, 0x00b2 to 0x00b8. This is the tail
     * of the long ascending run that starts at 0x0043 and takes every name not already given a
     * lower ID.
     */
    public static final int shadow_width = 0x7f0700b2;
    public static final int slidingmenu_offset = 0x7f0700b3;
    public static final int story_72h_size = 0x7f0700b4;
    public static final int story_72h_size_double = 0x7f0700b5;
    public static final int title_bar_height = 0x7f0700b6;
    public static final int title_bar_text_size = 0x7f0700b7;
    /**
     * uialertview_round_radius holds the highest ID, 0x7f0700b8, whose low half is 184. Counting
     * from 0, that accounts for the 185 entries in this class.
     */
    public static final int uialertview_round_radius = 0x7f0700b8;
}
