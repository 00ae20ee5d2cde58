/*
 * Gives each of 206 names a public static final int, so other code can refer to an entry by a
 * constant value rather than by its name string. Read top to bottom, the values run from
 * 0x7f030000 to 0x7f0300cd, each one more than the line above. The names appear in ascending
 * character order, so an entry's position and its value match. The class has no methods or mutable
 * state, so there is no call order to keep and nothing shared beyond these fixed numbers.
 */
package com.ellerio.story72h;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one; an
 * instance would hold nothing, since every member is static. Each member is a constant variable,
 * so javac copies its value into any class that reads it, and a changed value reaches such a class
 * only when that class is recompiled. Because they are constants, the values can also serve as
 * case labels in a switch, where two equal labels would fail to compile.
 */
public final class R$layout {
    /**
     * On this first entry the low 16 bits start at zero, and they grow by one per line, so a
     * name's low half equals the number of names declared above it; every entry keeps the same
     * upper half, 0x7f03.
     */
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
    /**
     * The abc_search_ entries follow the abc_screen_ ones because 'c' precedes 'e' right after
     * abc_s. This entry's value, 0x16, is 22, the count of names above it.
     */
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030016;
    public static final int abc_search_view = 0x7f030017;
    public static final int abc_select_dialog_material = 0x7f030018;
    /**
     * As a worked check of that rule, 25 names sit above this one, and 0x19 is 25.
     */
    public static final int activity_add_attention = 0x7f030019;
    public static final int activity_attention = 0x7f03001a;
    public static final int activity_comments_chat = 0x7f03001b;
    public static final int activity_crop_image = 0x7f03001c;
    public static final int activity_discover_detail = 0x7f03001d;
    public static final int activity_edit_data = 0x7f03001e;
    public static final int activity_favour_fans = 0x7f03001f;
    public static final int activity_fresh = 0x7f030020;
    public static final int activity_get_share_way_menu = 0x7f030021;
    public static final int activity_look_at_all = 0x7f030022;
    /**
     * 0x23 is 35, matching the 35 names above. Inserting a name higher up while keeping the
     * sequence ordered and gap-free would raise this value and each later one by one, so a class
     * compiled against the old number would then be reading the neighbouring entry.
     */
    public static final int activity_main = 0x7f030023;
    public static final int activity_modify_nickname = 0x7f030024;
    public static final int activity_my_news = 0x7f030025;
    public static final int activity_photo_confirm = 0x7f030026;
    public static final int activity_picture_capture = 0x7f030027;
    /**
     * A name that is a prefix of another sorts first, so activity_picture_capture sits one step
     * below this one; activity_send_story and activity_send_story2 further down follow the same
     * rule.
     */
    public static final int activity_picture_capture_2 = 0x7f030028;
    public static final int activity_popular_choice = 0x7f030029;
    public static final int activity_popular_choice_list = 0x7f03002a;
    public static final int activity_recommended_attention = 0x7f03002b;
    public static final int activity_registered_user_login = 0x7f03002c;
    public static final int activity_remind_who = 0x7f03002d;
    public static final int activity_search = 0x7f03002e;
    public static final int activity_search_user = 0x7f03002f;
    public static final int activity_select_tag = 0x7f030030;
    public static final int activity_select_tag_list_head_1 = 0x7f030031;
    public static final int activity_select_tag_list_head_2 = 0x7f030032;
    public static final int activity_select_tag_list_item = 0x7f030033;
    public static final int activity_send_story = 0x7f030034;
    public static final int activity_send_story2 = 0x7f030035;
    public static final int activity_show_full_img = 0x7f030036;
    public static final int activity_single_card = 0x7f030037;
    /**
     * This entry sorts before activity_start because 'l' precedes 't'. Its place in the order is
     * decided by its exact spelling, so a renamed entry would belong in a different slot.
     */
    public static final int activity_slding_main = 0x7f030038;
    public static final int activity_start = 0x7f030039;
    public static final int activity_start2 = 0x7f03003a;
    public static final int activity_story_burned = 0x7f03003b;
    public static final int activity_system_notice = 0x7f03003c;
    public static final int activity_tag_card_detail = 0x7f03003d;
    public static final int activity_tag_detail = 0x7f03003e;
    public static final int activity_tag_detail2 = 0x7f03003f;
    public static final int activity_test = 0x7f030040;
    public static final int activity_today_list = 0x7f030041;
    public static final int activity_user_home = 0x7f030042;
    public static final int activity_user_homepage = 0x7f030043;
    public static final int activity_user_register = 0x7f030044;
    public static final int activity_wx_and_story72h_login = 0x7f030045;
    public static final int activity_wx_entry = 0x7f030046;
    public static final int bottom_slip_menu_item = 0x7f030047;
    public static final int bottom_slip_menu_layout = 0x7f030048;
    public static final int btn_add_follow = 0x7f030049;
    public static final int custom_view_btn_add_tag = 0x7f03004a;
    public static final int custom_view_selected_tag = 0x7f03004b;
    /**
     * 0x4c is 76, again the count of names above. Each value appears only once, so any two names
     * here compare unequal, and code that tests which constant it was handed can tell every entry
     * apart.
     */
    public static final int design_layout_snackbar = 0x7f03004c;
    public static final int design_layout_snackbar_include = 0x7f03004d;
    public static final int design_layout_tab_icon = 0x7f03004e;
    public static final int design_layout_tab_text = 0x7f03004f;
    public static final int design_menu_item_action_area = 0x7f030050;
    public static final int design_navigation_item = 0x7f030051;
    public static final int design_navigation_item_header = 0x7f030052;
    public static final int design_navigation_item_separator = 0x7f030053;
    public static final int design_navigation_item_subheader = 0x7f030054;
    public static final int design_navigation_menu = 0x7f030055;
    public static final int design_navigation_menu_item = 0x7f030056;
    /**
     * 0x57 is 87. dialog_content comes before dialog_progressbar because 'c' precedes 'p', and
     * both sit before discover_second_zone.
     */
    public static final int dialog_content = 0x7f030057;
    public static final int dialog_progressbar = 0x7f030058;
    public static final int discover_second_zone = 0x7f030059;
    public static final int dividing_line_title_bar = 0x7f03005a;
    public static final int fans_empty_layout = 0x7f03005b;
    public static final int flow_sel_pic_view = 0x7f03005c;
    /**
     * 0x5d is 93; the twelve fragment_ names run from here to 0x68 in name order.
     */
    public static final int fragment_about_us = 0x7f03005d;
    public static final int fragment_base_card = 0x7f03005e;
    public static final int fragment_grid_list = 0x7f03005f;
    public static final int fragment_left_menu = 0x7f030060;
    public static final int fragment_list = 0x7f030061;
    public static final int fragment_msg_pb = 0x7f030062;
    public static final int fragment_setting = 0x7f030063;
    public static final int fragment_tag_search_result = 0x7f030064;
    public static final int fragment_user = 0x7f030065;
    public static final int fragment_user_home = 0x7f030066;
    public static final int fragment_user_search_result = 0x7f030067;
    public static final int fragment_world = 0x7f030068;
    /**
     * 0x69 is 105, because the 105 names from abc_action_bar_title_item through fragment_world
     * come before it.
     */
    public static final int home_content = 0x7f030069;
    public static final int item_attention_fans = 0x7f03006a;
    public static final int item_back_previous_page = 0x7f03006b;
    public static final int item_card = 0x7f03006c;
    public static final int item_comments = 0x7f03006d;
    public static final int item_comments_progerssbar = 0x7f03006e;
    public static final int item_discover = 0x7f03006f;
    public static final int item_discover_img_label = 0x7f030070;
    public static final int item_discover_viewpager = 0x7f030071;
    public static final int item_favour_fans = 0x7f030072;
    public static final int item_head_user_fragment = 0x7f030073;
    public static final int item_hot_label = 0x7f030074;
    public static final int item_loading_more = 0x7f030075;
    public static final int item_loading_more_square = 0x7f030076;
    public static final int item_message_list_favore_fans = 0x7f030077;
    public static final int item_message_list_system_notice = 0x7f030078;
    public static final int item_my_news = 0x7f030079;
    /**
     * This entry sits after item_my_news and before item_popular_choice, since 'o' falls between
     * 'm' and 'p'; its value, 0x7a, is 122.
     */
    public static final int item_ot_imageview = 0x7f03007a;
    public static final int item_popular_choice = 0x7f03007b;
    public static final int item_recommended_attention = 0x7f03007c;
    public static final int item_remind_who = 0x7f03007d;
    public static final int item_remind_who_letter = 0x7f03007e;
    public static final int item_send_file_failure = 0x7f03007f;
    public static final int item_setting_cache_clearing = 0x7f030080;
    public static final int item_side_about_us = 0x7f030081;
    public static final int item_side_add_follower = 0x7f030082;
    public static final int item_side_feedback = 0x7f030083;
    public static final int item_side_setting = 0x7f030084;
    public static final int item_side_top_today = 0x7f030085;
    public static final int item_square_progress = 0x7f030086;
    public static final int item_story_details_no_content_fragment = 0x7f030087;
    public static final int item_system_notice = 0x7f030088;
    public static final int item_tag_search_result = 0x7f030089;
    public static final int item_take_a_picture = 0x7f03008a;
    public static final int item_teasing = 0x7f03008b;
    public static final int item_today_list = 0x7f03008c;
    public static final int item_user_search_result = 0x7f03008d;
    public static final int item_world_top = 0x7f03008e;
    public static final int layout_effect_select_empty = 0x7f03008f;
    public static final int layout_effect_select_item = 0x7f030090;
    public static final int layout_effect_type_item = 0x7f030091;
    public static final int layout_empty_follower = 0x7f030092;
    public static final int layout_empty_my_follow = 0x7f030093;
    public static final int layout_progress = 0x7f030094;
    public static final int layout_progress_recyclerview = 0x7f030095;
    public static final int layout_recyclerview_verticalscroll = 0x7f030096;
    public static final int layout_reply_card = 0x7f030097;
    /**
     * 0x98 is 152, the count of names above, which confirms that the sequence has no gaps or
     * repeats up to this point.
     */
    public static final int list_none = 0x7f030098;
    public static final int menu_item = 0x7f030099;
    public static final int menu_item_big = 0x7f03009a;
    public static final int menu_item_big_with_padding = 0x7f03009b;
    public static final int menu_item_with_value = 0x7f03009c;
    public static final int new_item_discover = 0x7f03009d;
    /**
     * 0x9e is 158. The eight notification_ entries from here run from 0x9e to 0xa5 in name order,
     * so notification_media_action comes before notification_media_cancel_action.
     */
    public static final int notification_media_action = 0x7f03009e;
    public static final int notification_media_cancel_action = 0x7f03009f;
    public static final int notification_template_big_media = 0x7f0300a0;
    public static final int notification_template_big_media_narrow = 0x7f0300a1;
    public static final int notification_template_lines = 0x7f0300a2;
    public static final int notification_template_media = 0x7f0300a3;
    public static final int notification_template_part_chronometer = 0x7f0300a4;
    public static final int notification_template_part_time = 0x7f0300a5;
    public static final int one_square_img = 0x7f0300a6;
    /**
     * 0xa7 is 167. The pg_sdk_edit_ entries that start here run in name order up to 0xb6 on the
     * tiltshift entry, sixteen values in a row.
     */
    public static final int pg_sdk_edit_compare_pgglsurfaceview = 0x7f0300a7;
    public static final int pg_sdk_edit_effect_menu_item = 0x7f0300a8;
    public static final int pg_sdk_edit_face_third_buttom_layout = 0x7f0300a9;
    public static final int pg_sdk_edit_horizontal_layout = 0x7f0300aa;
    public static final int pg_sdk_edit_lighting_seekbar_layout = 0x7f0300ab;
    public static final int pg_sdk_edit_main = 0x7f0300ac;
    public static final int pg_sdk_edit_menu_item_with_value = 0x7f0300ad;
    public static final int pg_sdk_edit_menu_with_icon = 0x7f0300ae;
    public static final int pg_sdk_edit_menu_with_icon_name = 0x7f0300af;
    public static final int pg_sdk_edit_menu_with_icon_name_frame = 0x7f0300b0;
    public static final int pg_sdk_edit_org_photo = 0x7f0300b1;
    public static final int pg_sdk_edit_progress_dialog = 0x7f0300b2;
    public static final int pg_sdk_edit_progress_layer = 0x7f0300b3;
    public static final int pg_sdk_edit_seekbar_layout = 0x7f0300b4;
    public static final int pg_sdk_edit_three_seekbar_layout = 0x7f0300b5;
    public static final int pg_sdk_edit_tiltshift_seekbar_layout = 0x7f0300b6;
    public static final int popupwindow_selector = 0x7f0300b7;
    public static final int round_corner_layout = 0x7f0300b8;
    public static final int round_corner_with_icon_layout = 0x7f0300b9;
    public static final int round_corner_with_text_layout = 0x7f0300ba;
    public static final int select_dialog_item_material = 0x7f0300bb;
    public static final int select_dialog_multichoice_material = 0x7f0300bc;
    public static final int select_dialog_singlechoice_material = 0x7f0300bd;
    public static final int single_img = 0x7f0300be;
    public static final int subview_title_bar_back = 0x7f0300bf;
    public static final int support_simple_spinner_dropdown_item = 0x7f0300c0;
    public static final int tag_detail_first_zone = 0x7f0300c1;
    /**
     * 0xc2 is 194, and the tb_munion_ pair takes the two consecutive values 0xc2 and 0xc3.
     */
    public static final int tb_munion_aditem = 0x7f0300c2;
    public static final int tb_munion_adview = 0x7f0300c3;
    public static final int test_process_bar_demo = 0x7f0300c4;
    /**
     * Digits sort before letters, so top_style_1 and top_style_2, at 0xc5 and 0xc6, come ahead of
     * top_style_home and top_style_without_divider.
     */
    public static final int top_style_1 = 0x7f0300c5;
    public static final int top_style_2 = 0x7f0300c6;
    public static final int top_style_home = 0x7f0300c7;
    public static final int top_style_without_divider = 0x7f0300c8;
    public static final int uialertview_ui_alert_view = 0x7f0300c9;
    /**
     * 0xca is 202. The two umeng_ names sit between uialertview_ui_alert_view and user_agreement
     * in name order.
     */
    public static final int umeng_common_download_notification = 0x7f0300ca;
    public static final int umeng_update_dialog = 0x7f0300cb;
    public static final int user_agreement = 0x7f0300cc;
    /**
     * On this last entry 0xcd is 205, so the low halves cover 0 through 205 with no gaps, 206
     * constants in all. The next free value in this sequence is 0x7f0300ce.
     */
    public static final int world_top_zone = 0x7f0300cd;
}
