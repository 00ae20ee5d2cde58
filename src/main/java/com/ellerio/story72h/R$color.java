/*
 * Gives each color resource name an int ID. Android's Resources and Context lookups take that ID
 * and return the color, so none of these numbers is a color value. There are no methods or state,
 * so the only contract is that each name keeps its number. All 184 values share the upper half
 * 0x7f0a, and their lower halves run from 0x0000 to 0x00b7 with no gap or repeat, so each name has
 * exactly one ID. In Android's ID layout the top byte 0x7f marks the app's own package and the
 * next byte the resource type, so this shared prefix puts every entry in a single type.
 */
package com.ellerio.story72h;

/**
 * The class is final and declares only static final ints with constant initializers. Java
 * therefore copies each value into any class that reads it at compile time, and an edited number
 * reaches those callers only after they are recompiled.
 */
public final class R$color {
    /**
     * Names that start with an underscore sort first and take 0x0000 through 0x0011. The
     * alphabetical run then continues with abc_input_method_navigation_guard at 0x0012, so up to
     * white the low half equals the entry's zero-based position in this list.
     */
    public static final int _btn_share_cancel_normal = 0x7f0a0000;
    public static final int _btn_share_cancel_press = 0x7f0a0001;
    public static final int _gray_tab_text = 0x7f0a0002;
    public static final int _hint_light_blue = 0x7f0a0003;
    public static final int _hint_light_yellow = 0x7f0a0004;
    public static final int _light_gray = 0x7f0a0005;
    public static final int _list_divider = 0x7f0a0006;
    public static final int _status_bar = 0x7f0a0007;
    public static final int _text_highlight = 0x7f0a0008;
    public static final int _text_level_1 = 0x7f0a0009;
    public static final int _text_level_2 = 0x7f0a000a;
    public static final int _text_level_3 = 0x7f0a000b;
    public static final int _title_bar_bg = 0x7f0a000c;
    public static final int _title_bar_btn_bg_press = 0x7f0a000d;
    public static final int _top_background = 0x7f0a000e;
    public static final int _top_divider = 0x7f0a000f;
    public static final int _white_bg = 0x7f0a0010;
    public static final int _white_bg_dark = 0x7f0a0011;
    public static final int abc_input_method_navigation_guard = 0x7f0a0012;
    public static final int abc_search_url_text_normal = 0x7f0a0013;
    public static final int abc_search_url_text_pressed = 0x7f0a0014;
    public static final int abc_search_url_text_selected = 0x7f0a0015;
    public static final int accent_material_dark = 0x7f0a0016;
    public static final int accent_material_light = 0x7f0a0017;
    public static final int background_floating_material_dark = 0x7f0a0018;
    public static final int background_floating_material_light = 0x7f0a0019;
    public static final int background_material_dark = 0x7f0a001a;
    public static final int background_material_light = 0x7f0a001b;
    /**
     * black and black_overlay are separate keys, 0x001c and 0x001d. Nothing in this class records
     * the color either one resolves to.
     */
    public static final int black = 0x7f0a001c;
    public static final int black_overlay = 0x7f0a001d;
    public static final int bright_foreground_disabled_material_dark = 0x7f0a001e;
    public static final int bright_foreground_disabled_material_light = 0x7f0a001f;
    public static final int bright_foreground_inverse_material_dark = 0x7f0a0020;
    public static final int bright_foreground_inverse_material_light = 0x7f0a0021;
    public static final int bright_foreground_material_dark = 0x7f0a0022;
    public static final int bright_foreground_material_light = 0x7f0a0023;
    public static final int btn_bg_with_title_bar_normal = 0x7f0a0024;
    public static final int btn_bg_with_title_bar_press = 0x7f0a0025;
    public static final int button_material_dark = 0x7f0a0026;
    public static final int button_material_light = 0x7f0a0027;
    public static final int cardview_dark_background = 0x7f0a0028;
    public static final int cardview_light_background = 0x7f0a0029;
    public static final int cardview_shadow_end_color = 0x7f0a002a;
    public static final int cardview_shadow_start_color = 0x7f0a002b;
    public static final int color_font_at_me = 0x7f0a002c;
    public static final int color_font_style = 0x7f0a002d;
    public static final int color_fragment_left_font_color = 0x7f0a002e;
    public static final int color_hot_labels_title = 0x7f0a002f;
    public static final int color_message_attention_fans_noContent = 0x7f0a0030;
    public static final int color_mffs_title = 0x7f0a0031;
    public static final int color_mffs_whole = 0x7f0a0032;
    public static final int color_start_accept = 0x7f0a0033;
    public static final int color_start_font = 0x7f0a0034;
    public static final int content_background = 0x7f0a0035;
    public static final int dark = 0x7f0a0036;
    public static final int design_fab_shadow_end_color = 0x7f0a0037;
    public static final int design_fab_shadow_mid_color = 0x7f0a0038;
    public static final int design_fab_shadow_start_color = 0x7f0a0039;
    public static final int design_fab_stroke_end_inner_color = 0x7f0a003a;
    public static final int design_fab_stroke_end_outer_color = 0x7f0a003b;
    public static final int design_fab_stroke_top_inner_color = 0x7f0a003c;
    public static final int design_fab_stroke_top_outer_color = 0x7f0a003d;
    public static final int design_snackbar_background_color = 0x7f0a003e;
    public static final int design_textinput_error_color = 0x7f0a003f;
    public static final int dim_foreground_disabled_material_dark = 0x7f0a0040;
    public static final int dim_foreground_disabled_material_light = 0x7f0a0041;
    public static final int dim_foreground_material_dark = 0x7f0a0042;
    public static final int dim_foreground_material_light = 0x7f0a0043;
    /**
     * The name discover_divider also appears among the dimension IDs, as 0x7f0700a2. The two
     * cannot collide because the second byte differs (0a here, 07 there), so a lookup has to use
     * the constant from the class of the matching resource type.
     */
    public static final int discover_divider = 0x7f0a0044;
    public static final int discuss_default_text = 0x7f0a0045;
    public static final int discuss_sendBtn_default = 0x7f0a0046;
    public static final int eighty_percent = 0x7f0a0047;
    public static final int et_publish_focus = 0x7f0a0048;
    public static final int et_publish_normal = 0x7f0a0049;
    /**
     * The percent names are ordinary color IDs placed by spelling, not by the number in the word.
     * For example, eighty_percent is 0x0047, fifty_percent is 0x004a and forty_percent is 0x0050,
     * and ten_percent only comes at 0x0097.
     */
    public static final int fifty_percent = 0x7f0a004a;
    public static final int file_life_length_curr_selected = 0x7f0a004b;
    public static final int file_life_length_no_selected = 0x7f0a004c;
    public static final int followed_text = 0x7f0a004d;
    public static final int foreground_material_dark = 0x7f0a004e;
    public static final int foreground_material_light = 0x7f0a004f;
    public static final int forty_percent = 0x7f0a0050;
    public static final int highlighted_text_material_dark = 0x7f0a0051;
    public static final int highlighted_text_material_light = 0x7f0a0052;
    public static final int hint_foreground_material_dark = 0x7f0a0053;
    public static final int hint_foreground_material_light = 0x7f0a0054;
    public static final int home_bg = 0x7f0a0055;
    public static final int item_myNews_background = 0x7f0a0056;
    public static final int item_myNews_background_onClick = 0x7f0a0057;
    public static final int left_layout = 0x7f0a0058;
    public static final int left_menu = 0x7f0a0059;
    public static final int light = 0x7f0a005a;
    public static final int main_menu_color = 0x7f0a005b;
    public static final int material_blue_grey_800 = 0x7f0a005c;
    public static final int material_blue_grey_900 = 0x7f0a005d;
    public static final int material_blue_grey_950 = 0x7f0a005e;
    public static final int material_deep_teal_200 = 0x7f0a005f;
    public static final int material_deep_teal_500 = 0x7f0a0060;
    public static final int material_grey_100 = 0x7f0a0061;
    public static final int material_grey_300 = 0x7f0a0062;
    public static final int material_grey_50 = 0x7f0a0063;
    public static final int material_grey_600 = 0x7f0a0064;
    public static final int material_grey_800 = 0x7f0a0065;
    public static final int material_grey_850 = 0x7f0a0066;
    public static final int material_grey_900 = 0x7f0a0067;
    public static final int menu_color = 0x7f0a0068;
    public static final int menu_color_background = 0x7f0a0069;
    public static final int menu_color_check = 0x7f0a006a;
    public static final int menu_item_bg = 0x7f0a006b;
    public static final int menu_item_text_normal = 0x7f0a006c;
    public static final int menu_item_text_selected = 0x7f0a006d;
    public static final int menu_item_with_value_bg = 0x7f0a006e;
    /**
     * nine_nine, one_zero and three_three also get their IDs from alphabetical position (0x006f,
     * 0x0072 and 0x009a). Nothing in this class ties them to any numeric color.
     */
    public static final int nine_nine = 0x7f0a006f;
    public static final int ninety_percent = 0x7f0a0070;
    public static final int one_hundred_percent = 0x7f0a0071;
    public static final int one_zero = 0x7f0a0072;
    /**
     * The pg_sdk_edit_ entries hold the consecutive IDs 0x0073 to 0x0079 only because their names
     * sort together. Nothing here groups them beyond that.
     */
    public static final int pg_sdk_edit_bg = 0x7f0a0073;
    public static final int pg_sdk_edit_dialog_mask = 0x7f0a0074;
    public static final int pg_sdk_edit_line = 0x7f0a0075;
    public static final int pg_sdk_edit_seekbar_txt_selected = 0x7f0a0076;
    public static final int pg_sdk_edit_top_bg = 0x7f0a0077;
    public static final int pg_sdk_edit_txt_normal = 0x7f0a0078;
    public static final int pg_sdk_edit_txt_selected = 0x7f0a0079;
    public static final int primary_color = 0x7f0a007a;
    public static final int primary_dark_material_dark = 0x7f0a007b;
    public static final int primary_dark_material_light = 0x7f0a007c;
    public static final int primary_material_dark = 0x7f0a007d;
    public static final int primary_material_light = 0x7f0a007e;
    public static final int primary_text_default_material_dark = 0x7f0a007f;
    public static final int primary_text_default_material_light = 0x7f0a0080;
    public static final int primary_text_disabled_material_dark = 0x7f0a0081;
    public static final int primary_text_disabled_material_light = 0x7f0a0082;
    public static final int reply_other = 0x7f0a0083;
    public static final int rippelColor = 0x7f0a0084;
    public static final int ripple_material_dark = 0x7f0a0085;
    public static final int ripple_material_light = 0x7f0a0086;
    public static final int secondary_text_default_material_dark = 0x7f0a0087;
    public static final int secondary_text_default_material_light = 0x7f0a0088;
    public static final int secondary_text_disabled_material_dark = 0x7f0a0089;
    public static final int secondary_text_disabled_material_light = 0x7f0a008a;
    public static final int selected_tag = 0x7f0a008b;
    public static final int send_file_failure = 0x7f0a008c;
    public static final int sending_file = 0x7f0a008d;
    public static final int seventy_percent = 0x7f0a008e;
    public static final int sixty_percent = 0x7f0a008f;
    public static final int sixty_percent_white = 0x7f0a0090;
    public static final int switch_thumb_disabled_material_dark = 0x7f0a0091;
    public static final int switch_thumb_disabled_material_light = 0x7f0a0092;
    public static final int switch_thumb_normal_material_dark = 0x7f0a0093;
    public static final int switch_thumb_normal_material_light = 0x7f0a0094;
    public static final int tag_color_tmp = 0x7f0a0095;
    public static final int tb_munion_item_force = 0x7f0a0096;
    public static final int ten_percent = 0x7f0a0097;
    public static final int ten_percent_white = 0x7f0a0098;
    public static final int thirty_percent = 0x7f0a0099;
    public static final int three_three = 0x7f0a009a;
    /**
     * trans and transparent are two distinct IDs, 0x009b and 0x009c. Code that compares IDs sees
     * them as different even if both resolve to the same color.
     */
    public static final int trans = 0x7f0a009b;
    public static final int transparent = 0x7f0a009c;
    public static final int tv_publish_click = 0x7f0a009d;
    public static final int tv_publish_normal = 0x7f0a009e;
    public static final int twenty_percent = 0x7f0a009f;
    public static final int twenty_percent_white = 0x7f0a00a0;
    public static final int uialertview_btn_press = 0x7f0a00a1;
    public static final int uialertview_theme_backgroud = 0x7f0a00a2;
    public static final int un_followed_text = 0x7f0a00a3;
    public static final int un_followed_text_userhome = 0x7f0a00a4;
    public static final int user_bottom_action_click = 0x7f0a00a5;
    public static final int user_bottom_action_normal = 0x7f0a00a6;
    public static final int vpi__dark_theme = 0x7f0a00a7;
    public static final int while_completely_transparent = 0x7f0a00a8;
    /**
     * Worked position: white is 0x7f0a00a9, whose low half 0xa9 is 169. Counting from
     * _btn_share_cancel_normal at 0, that makes it the 170th entry and the last one of the first
     * sorted run.
     */
    public static final int white = 0x7f0a00a9;
    /**
     * A second alphabetical run starts here. abc_background_cache_hint_selector_material_dark
     * takes 0x00aa even though its name sorts before many entries with lower IDs. IDs follow the
     * runs, not a single name order across the class, so a new name's ID cannot be worked out from
     * its alphabetical place.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0a00aa;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0a00ab;
    public static final int abc_color_highlight_material = 0x7f0a00ac;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0a00ad;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0a00ae;
    public static final int abc_primary_text_material_dark = 0x7f0a00af;
    public static final int abc_primary_text_material_light = 0x7f0a00b0;
    public static final int abc_search_url_text = 0x7f0a00b1;
    public static final int abc_secondary_text_material_dark = 0x7f0a00b2;
    public static final int abc_secondary_text_material_light = 0x7f0a00b3;
    public static final int sel_tvcolor_follow_in_card = 0x7f0a00b4;
    public static final int switch_thumb_material_dark = 0x7f0a00b5;
    public static final int switch_thumb_material_light = 0x7f0a00b6;
    /**
     * tag_color_bg holds the highest ID, 0x7f0a00b7, whose low half is 183. Counting from 0, that
     * accounts for the 184 entries in this class.
     */
    public static final int tag_color_bg = 0x7f0a00b7;
}
