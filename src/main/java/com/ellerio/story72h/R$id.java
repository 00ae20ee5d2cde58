/*
 * Declares 604 public static final int constants in one final class with no methods, giving each
 * integer identifier a symbolic name so other code can refer to it by name. The values are the
 * kind Android view lookups such as findViewById take. All of them begin with 0x7f0b and differ
 * only in the low 16 bits, which run from 0x0000 to 0x025b. No field depends on another and no
 * call order exists, because the class holds only constants.
 */
package com.ellerio.story72h;

/**
 * Every member is a static constant, so the class has no instance state. Because no constructor is
 * declared, Java supplies a default public one; creating an instance is legal but gives nothing
 * the static fields do not already give. Being final, the class cannot be subclassed, so no
 * subclass can add or shadow names in this table.
 */
public final class R$id {
    /**
     * Each initializer is a constant expression on a static final primitive, which makes the field
     * a constant variable in Java terms. Other classes that read it get the number copied into
     * their own bytecode at their compile time, and reading it does not trigger initialization of
     * this class. Changing a value here therefore has no effect on already-compiled callers until
     * they are rebuilt. The values can also serve as case labels in a switch statement.
     */
    public static final int action0 = 0x7f0b01e4;
    /**
     * Worked conversion for reading logged ids: 0x7f0b0000 is 2131427328 in decimal, and 0x60 is
     * 96, so this field equals 2131427424. A log line showing 2131427424 therefore points to this
     * name.
     */
    public static final int action_bar = 0x7f0b0060;
    /**
     * This is the lowest value in the table: 0x7f0b0000, or 127 × 16777216 + 11 × 65536 =
     * 2131427328. Since the top byte 0x7f is below 0x80, every value here is a positive int, so
     * none can equal -1, which Android uses as View.NO_ID.
     */
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b005f;
    public static final int action_bar_root = 0x7f0b005b;
    public static final int action_bar_spinner = 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b0041;
    public static final int action_bar_title = 0x7f0b0040;
    public static final int action_context_bar = 0x7f0b0061;
    public static final int action_divider = 0x7f0b01e8;
    public static final int action_menu_divider = 0x7f0b0002;
    public static final int action_menu_presenter = 0x7f0b0003;
    public static final int action_mode_bar = 0x7f0b005d;
    public static final int action_mode_bar_stub = 0x7f0b005c;
    public static final int action_mode_close_button = 0x7f0b0042;
    public static final int activity_chooser_view_content = 0x7f0b0043;
    public static final int ad_image = 0x7f0b0233;
    public static final int add_attention = 0x7f0b018a;
    public static final int add_follow = 0x7f0b0143;
    public static final int add_to_blacklist = 0x7f0b0259;
    public static final int alertTitle = 0x7f0b004f;
    /**
     * Names such as always, never, ifRoom and withText are ordinary int fields in this table like
     * any other. Nothing in this class links them to framework flags of the same spelling, so they
     * must not be passed where such a flag is expected just because the names match.
     */
    public static final int always = 0x7f0b0035;
    public static final int appbar = 0x7f0b00f7;
    public static final int atReply = 0x7f0b01d2;
    public static final int attention_fans_noContent_window = 0x7f0b01ce;
    public static final int attention_oneself_recycler = 0x7f0b0074;
    public static final int back_main = 0x7f0b0204;
    public static final int backdrop = 0x7f0b00f9;
    public static final int banner_ll = 0x7f0b011a;
    public static final int beginning = 0x7f0b0033;
    public static final int bg_view = 0x7f0b021d;
    public static final int bottom = 0x7f0b001f;
    public static final int bottom_action_left = 0x7f0b00f2;
    public static final int bottom_action_right = 0x7f0b00f5;
    public static final int btn_cancel = 0x7f0b0081;
    public static final int btn_delete = 0x7f0b019a;
    public static final int btn_ok = 0x7f0b0080;
    public static final int btn_resend = 0x7f0b0199;
    public static final int btn_save_pic = 0x7f0b00dc;
    public static final int btn_send = 0x7f0b00d5;
    public static final int btn_take_picture = 0x7f0b00e8;
    public static final int btn_userAgreement = 0x7f0b0250;
    public static final int buttonPanel = 0x7f0b004a;
    public static final int cancel = 0x7f0b01f4;
    public static final int cancel_action = 0x7f0b01e5;
    public static final int cancel_pic = 0x7f0b0124;
    public static final int cb_access_protocol = 0x7f0b00e4;
    public static final int cb_follow = 0x7f0b0149;
    public static final int cb_origin_image = 0x7f0b00a2;
    public static final int center = 0x7f0b0020;
    public static final int center_horizontal = 0x7f0b0021;
    public static final int center_layout = 0x7f0b020f;
    public static final int center_layout_parent = 0x7f0b020e;
    public static final int center_tv = 0x7f0b0222;
    public static final int center_vertical = 0x7f0b0022;
    public static final int chat_headPortrait = 0x7f0b0168;
    public static final int chat_read = 0x7f0b0182;
    public static final int chat_read_favour_fans = 0x7f0b0177;
    public static final int chat_read_system_notice = 0x7f0b017a;
    public static final int chat_time = 0x7f0b0156;
    public static final int chat_tv_left = 0x7f0b015b;
    public static final int chat_tv_right = 0x7f0b0161;
    public static final int checkbox = 0x7f0b0058;
    public static final int chronometer = 0x7f0b01eb;
    public static final int civ_attention_fans = 0x7f0b013e;
    public static final int civ_favour_fans = 0x7f0b0176;
    public static final int civ_favour_fans_headPortrait = 0x7f0b0169;
    public static final int civ_myNews_headPortrait = 0x7f0b017d;
    public static final int civ_other = 0x7f0b0186;
    public static final int civ_system_notice = 0x7f0b0179;
    public static final int civ_userIcon = 0x7f0b0129;
    public static final int clear_msg_count = 0x7f0b0255;
    public static final int clip_horizontal = 0x7f0b002e;
    public static final int clip_layout = 0x7f0b007e;
    public static final int clip_vertical = 0x7f0b002f;
    public static final int collapseActionView = 0x7f0b0036;
    public static final int collapsing_toolbar = 0x7f0b00f8;
    public static final int compare_imageview = 0x7f0b01f2;
    public static final int compare_view = 0x7f0b0210;
    public static final int confirm = 0x7f0b01f5;
    public static final int container = 0x7f0b0082;
    public static final int contentPanel = 0x7f0b0050;
    public static final int cp_camera_preview = 0x7f0b00ac;
    public static final int custom = 0x7f0b0056;
    public static final int customPanel = 0x7f0b0055;
    /**
     * The fields from here through view_offset_helper (0x7f0b000d) sit in the lowest block of
     * values, yet they are declared among the rest in name order. Declaration position carries no
     * meaning; only the name and the value do.
     */
    public static final int dataBinding = 0x7f0b0004;
    public static final int decor_content_parent = 0x7f0b005e;
    public static final int default_activity_button = 0x7f0b0046;
    public static final int delete_view = 0x7f0b01dc;
    public static final int design_menu_item_action_area = 0x7f0b0117;
    public static final int design_menu_item_action_area_stub = 0x7f0b0116;
    public static final int design_menu_item_text = 0x7f0b0115;
    public static final int design_navigation_view = 0x7f0b0114;
    public static final int dialog_view = 0x7f0b0118;
    public static final int dis_num = 0x7f0b0232;
    public static final int disableHome = 0x7f0b0011;
    public static final int discover_hot_img = 0x7f0b0164;
    public static final int discover_hot_img_text = 0x7f0b0166;
    public static final int discover_viewpager = 0x7f0b011b;
    public static final int discuss_input = 0x7f0b007c;
    public static final int discuss_left_rl = 0x7f0b0158;
    public static final int discuss_resend_parent_view = 0x7f0b015e;
    public static final int discuss_resend_resting_right = 0x7f0b015f;
    public static final int discuss_resend_rotation_right = 0x7f0b0160;
    public static final int discuss_right_rl = 0x7f0b015c;
    public static final int discuss_rl = 0x7f0b0157;
    public static final int discuss_send = 0x7f0b007d;
    public static final int discuss_text_rl = 0x7f0b0079;
    public static final int divider = 0x7f0b01dd;
    public static final int doubleRipple = 0x7f0b003a;
    public static final int down_line = 0x7f0b01de;
    /**
     * editText (0x7f0b0239), textView (0x7f0b010b) and text_view (0x7f0b007a) are separate
     * constants with different values. Swapping one for another still compiles but targets a
     * different id.
     */
    public static final int editText = 0x7f0b0239;
    public static final int edit_data_icon_item = 0x7f0b0083;
    public static final int edit_data_name_item = 0x7f0b0085;
    /**
     * This is the highest value in the table: 0x7f0b025b, which is 2131427328 + 603 = 2131427931.
     */
    public static final int edit_my_user_data = 0x7f0b025b;
    public static final int edit_query = 0x7f0b0062;
    public static final int editable_delete = 0x7f0b01cc;
    public static final int effect_back = 0x7f0b020b;
    public static final int effect_image = 0x7f0b01bf;
    public static final int effect_image_container = 0x7f0b01be;
    public static final int effect_item_root = 0x7f0b01bd;
    public static final int effect_mask = 0x7f0b01c1;
    public static final int effect_scroll = 0x7f0b01db;
    public static final int effect_selected = 0x7f0b01c2;
    public static final int effect_state_parent = 0x7f0b01c0;
    public static final int effect_text = 0x7f0b01c4;
    public static final int effect_type_color_bar = 0x7f0b01cb;
    public static final int effect_type_image = 0x7f0b01c7;
    public static final int effect_type_image_container = 0x7f0b01c6;
    public static final int effect_type_item_root = 0x7f0b01c5;
    public static final int effect_type_mask = 0x7f0b01c8;
    public static final int effect_type_text = 0x7f0b01c9;
    public static final int empty = 0x7f0b01d0;
    public static final int end = 0x7f0b0023;
    public static final int end_padder = 0x7f0b01f0;
    public static final int enterAlways = 0x7f0b0018;
    public static final int enterAlwaysCollapsed = 0x7f0b0019;
    public static final int et_confirm_password = 0x7f0b010a;
    public static final int et_content = 0x7f0b00bc;
    public static final int et_description = 0x7f0b00d3;
    public static final int et_email = 0x7f0b00b7;
    public static final int et_modify_nickname = 0x7f0b009a;
    public static final int et_password = 0x7f0b00b8;
    public static final int et_tag_input = 0x7f0b00c2;
    public static final int et_teasing = 0x7f0b01d4;
    public static final int exitUntilCollapsed = 0x7f0b001a;
    public static final int expand_activities_button = 0x7f0b0044;
    public static final int expanded_menu = 0x7f0b0057;
    public static final int face_cancel = 0x7f0b0207;
    public static final int face_check = 0x7f0b020d;
    public static final int face_confirm = 0x7f0b0206;
    public static final int face_third_buttom_layout = 0x7f0b0216;
    public static final int fans_others_noContent = 0x7f0b01cd;
    public static final int favour_fans_item = 0x7f0b0167;
    public static final int file_delete = 0x7f0b00e6;
    public static final int fill = 0x7f0b0030;
    public static final int fill_horizontal = 0x7f0b0031;
    public static final int fill_vertical = 0x7f0b0024;
    public static final int first_menus = 0x7f0b0200;
    public static final int first_top = 0x7f0b01fd;
    public static final int fixed = 0x7f0b003d;
    public static final int fl_attention = 0x7f0b01b5;
    public static final int fl_back = 0x7f0b0126;
    public static final int fl_card_tmp = 0x7f0b014a;
    public static final int fl_delete = 0x7f0b010f;
    public static final int fl_is_attention = 0x7f0b0188;
    public static final int fl_loading_more = 0x7f0b0134;
    public static final int fl_msg_show = 0x7f0b0181;
    public static final int fl_result = 0x7f0b00c0;
    public static final int fl_scroll_bg = 0x7f0b00b4;
    public static final int fl_search_for_user = 0x7f0b006f;
    public static final int fl_top = 0x7f0b00ec;
    public static final int float_btn = 0x7f0b0120;
    public static final int frameLayout = 0x7f0b0238;
    public static final int fullImg = 0x7f0b00db;
    public static final int gl_image = 0x7f0b0094;
    public static final int glsurfaceview = 0x7f0b01f1;
    public static final int head_rl_fans = 0x7f0b0104;
    public static final int head_rl_follow = 0x7f0b0101;
    /**
     * A two-letter name; its value 0x7f0b013c is all the code states about it.
     */
    public static final int ho = 0x7f0b013c;
    public static final int home = 0x7f0b0005;
    public static final int homeAsUp = 0x7f0b0012;
    public static final int horizontalSliding = 0x7f0b009d;
    public static final int hotRecycler = 0x7f0b011e;
    public static final int hot_img_divider = 0x7f0b0165;
    public static final int ib_discuss = 0x7f0b0151;
    public static final int ib_menu_mine_somePraise = 0x7f0b014f;
    public static final int ibtn_back = 0x7f0b00a0;
    public static final int ibtn_ok = 0x7f0b009f;
    public static final int ic_left = 0x7f0b0159;
    public static final int ic_right = 0x7f0b015d;
    public static final int icon = 0x7f0b0048;
    public static final int id_effect_click_state = 0x7f0b01c3;
    public static final int id_effect_type_camera = 0x7f0b01ca;
    public static final int ifRoom = 0x7f0b0037;
    public static final int image = 0x7f0b0045;
    public static final int imageView = 0x7f0b00e7;
    public static final int image_layout = 0x7f0b01d9;
    /**
     * img, img2 and img3 hold the consecutive values 0x01e1, 0x01e2 and 0x01e3 in their low bits,
     * matching their declaration order. That is a coincidence of this run, not a rule the rest of
     * the table follows.
     */
    public static final int img = 0x7f0b01e1;
    public static final int img2 = 0x7f0b01e2;
    public static final int img3 = 0x7f0b01e3;
    public static final int img_card = 0x7f0b014b;
    public static final int img_discover = 0x7f0b0162;
    public static final int img_head_bg = 0x7f0b016e;
    public static final int img_local_file = 0x7f0b0197;
    public static final int img_search = 0x7f0b0070;
    public static final int info = 0x7f0b01ef;
    public static final int item_all = 0x7f0b0163;
    public static final int item_bottom_view = 0x7f0b0155;
    public static final int item_favour_fans = 0x7f0b0175;
    public static final int item_left_aboutUs = 0x7f0b012e;
    public static final int item_left_add_follower = 0x7f0b012b;
    public static final int item_left_feedback = 0x7f0b012d;
    public static final int item_left_setting = 0x7f0b012f;
    public static final int item_left_top_today = 0x7f0b012c;
    public static final int item_system_notice = 0x7f0b0178;
    public static final int item_take_a_picture = 0x7f0b0130;
    public static final int item_teasing_left = 0x7f0b01b1;
    public static final int item_touch_helper_previous_elevation = 0x7f0b0006;
    public static final int iv_aboutUs = 0x7f0b01a0;
    public static final int iv_add_follower = 0x7f0b01a1;
    /**
     * iv_back (0x7f0b00ed) and ibtn_back (0x7f0b00a0) differ by one prefix letter group, and
     * fl_back and ll_back are different values again. Choosing the wrong one still compiles and
     * yields a different number.
     */
    public static final int iv_back = 0x7f0b00ed;
    public static final int iv_clock = 0x7f0b00cf;
    public static final int iv_cover = 0x7f0b01bb;
    public static final int iv_edit_data_icon = 0x7f0b0084;
    public static final int iv_entrance = 0x7f0b00f0;
    public static final int iv_favour_fans = 0x7f0b016c;
    public static final int iv_first_release_logo = 0x7f0b00de;
    public static final int iv_focus = 0x7f0b00a8;
    public static final int iv_follow = 0x7f0b00f3;
    public static final int iv_four = 0x7f0b0191;
    public static final int iv_head_icon = 0x7f0b01b6;
    public static final int iv_hot_label_first = 0x7f0b0171;
    public static final int iv_hot_label_second = 0x7f0b0172;
    public static final int iv_hot_label_third = 0x7f0b0173;
    public static final int iv_imageView = 0x7f0b0087;
    public static final int iv_left_icon = 0x7f0b01a3;
    public static final int iv_left_setting = 0x7f0b01a5;
    public static final int iv_menu_mine_selector = 0x7f0b0153;
    public static final int iv_modify_nickname_delete = 0x7f0b009b;
    public static final int iv_msg_dot = 0x7f0b0183;
    public static final int iv_myNews_back = 0x7f0b0231;
    public static final int iv_myNews_groupPic = 0x7f0b017c;
    public static final int iv_nabla = 0x7f0b0228;
    public static final int iv_one = 0x7f0b018e;
    public static final int iv_preview = 0x7f0b009e;
    public static final int iv_recommended_attention_true = 0x7f0b018b;
    public static final int iv_right = 0x7f0b019f;
    public static final int iv_selected = 0x7f0b0193;
    public static final int iv_share = 0x7f0b0154;
    public static final int iv_system_notice_picture = 0x7f0b01ac;
    public static final int iv_tag_join = 0x7f0b01d8;
    public static final int iv_take_a_picture = 0x7f0b01af;
    public static final int iv_teasing = 0x7f0b01b3;
    public static final int iv_three = 0x7f0b0190;
    public static final int iv_title = 0x7f0b0076;
    public static final int iv_top_today = 0x7f0b01a6;
    public static final int iv_two = 0x7f0b018f;
    public static final int iv_tx_instagram = 0x7f0b00fe;
    public static final int iv_user_icon = 0x7f0b00fa;
    public static final int join_tag = 0x7f0b0256;
    public static final int ktProcessBar = 0x7f0b00da;
    public static final int last_step = 0x7f0b0214;
    public static final int last_view_first = 0x7f0b0194;
    public static final int last_view_second = 0x7f0b0195;
    public static final int layout = 0x7f0b01f7;
    public static final int layout_group_view_my_tag = 0x7f0b00c7;
    public static final int layout_group_view_select_tag = 0x7f0b00c4;
    public static final int left = 0x7f0b0025;
    public static final int left_menu = 0x7f0b0128;
    public static final int left_tv = 0x7f0b0223;
    public static final int letter_slide_index_bar = 0x7f0b00bb;
    public static final int lighting_seekbar_layout = 0x7f0b0219;
    /**
     * line, line1 and line3 are independent constants (0x01f3, 0x01e9, 0x01ed). Their numeric
     * suffixes do not match their value order.
     */
    public static final int line = 0x7f0b01f3;
    public static final int line1 = 0x7f0b01e9;
    public static final int line3 = 0x7f0b01ed;
    public static final int list = 0x7f0b0107;
    public static final int listMode = 0x7f0b000e;
    public static final int list_item = 0x7f0b0047;
    public static final int ll_back = 0x7f0b00c1;
    public static final int ll_bottom_action = 0x7f0b00f1;
    public static final int ll_circle = 0x7f0b011c;
    public static final int ll_edit_data_entrance = 0x7f0b00ef;
    public static final int ll_item = 0x7f0b0192;
    public static final int ll_mine_to_myNews = 0x7f0b0131;
    public static final int ll_my_news_null = 0x7f0b009c;
    public static final int ll_parent_attention = 0x7f0b0185;
    public static final int ll_picture = 0x7f0b018d;
    public static final int ll_recommended_attention = 0x7f0b00b0;
    public static final int ll_tag_join = 0x7f0b01d7;
    public static final int ll_take_or_sel_pic = 0x7f0b0121;
    public static final int ll_userInfo = 0x7f0b013f;
    public static final int ll_userInfos = 0x7f0b00ff;
    public static final int ll_user_id = 0x7f0b00fc;
    public static final int loading = 0x7f0b0237;
    public static final int lv_result = 0x7f0b0138;
    public static final int lv_search_result = 0x7f0b00ca;
    public static final int main = 0x7f0b0127;
    public static final int main_content = 0x7f0b00f6;
    public static final int mask = 0x7f0b01df;
    public static final int media_actions = 0x7f0b01e7;
    public static final int middle = 0x7f0b0034;
    public static final int mini = 0x7f0b0032;
    public static final int move_tips_tv = 0x7f0b020c;
    public static final int msg_count = 0x7f0b0253;
    public static final int multiply = 0x7f0b0029;
    public static final int name = 0x7f0b01da;
    public static final int name_auto_hide_textview = 0x7f0b0211;
    public static final int navigation_header_container = 0x7f0b0113;
    public static final int never = 0x7f0b0038;
    public static final int next_step = 0x7f0b0215;
    public static final int none = 0x7f0b0013;
    public static final int normal = 0x7f0b000f;
    public static final int onAttachStateChangeListener = 0x7f0b0007;
    public static final int ot_image_view = 0x7f0b0184;
    public static final int other_user_name = 0x7f0b015a;
    public static final int parallax = 0x7f0b001d;
    public static final int parentPanel = 0x7f0b004c;
    public static final int pb_load_more = 0x7f0b0093;
    public static final int pb_loading_more = 0x7f0b0073;
    public static final int pb_onPull_load = 0x7f0b0174;
    /**
     * The pg_sdk_edit_ names do not form a contiguous block: the banner is 0x01fc while icon, name
     * and progress_layer are 0x021e to 0x0220. Grouping by prefix says nothing about grouping by
     * value.
     */
    public static final int pg_sdk_edit_banner = 0x7f0b01fc;
    public static final int pg_sdk_edit_icon = 0x7f0b021e;
    public static final int pg_sdk_edit_name = 0x7f0b021f;
    public static final int pg_sdk_edit_progress_layer = 0x7f0b0220;
    public static final int pic_mark = 0x7f0b014c;
    public static final int pin = 0x7f0b001e;
    public static final int pm_discuss_lv = 0x7f0b0078;
    public static final int pro_bar_following = 0x7f0b0108;
    public static final int progressBar = 0x7f0b019b;
    public static final int progress_circular = 0x7f0b0008;
    public static final int progress_dialog = 0x7f0b021c;
    public static final int progress_frame = 0x7f0b0235;
    public static final int progress_horizontal = 0x7f0b0009;
    public static final int promoter_frame = 0x7f0b0234;
    public static final int ptr_layout = 0x7f0b01cf;
    public static final int quit = 0x7f0b01fe;
    public static final int radio = 0x7f0b005a;
    public static final int random = 0x7f0b01fa;
    public static final int rectangle = 0x7f0b003b;
    public static final int recyclerWorld = 0x7f0b0252;
    public static final int recycler_view_list = 0x7f0b00eb;
    public static final int refreshLayout = 0x7f0b013b;
    public static final int remove_from_blacklist = 0x7f0b0258;
    public static final int reply_layout = 0x7f0b01d1;
    public static final int right = 0x7f0b0026;
    public static final int right_tv = 0x7f0b0224;
    public static final int riv_menu_mine_headPortrait = 0x7f0b0146;
    public static final int rl_et_teasing = 0x7f0b01d3;
    public static final int rl_head = 0x7f0b016d;
    public static final int rl_label_title = 0x7f0b016f;
    public static final int rl_menu_mine = 0x7f0b0144;
    public static final int rl_menu_mine_ing = 0x7f0b0145;
    public static final int rl_menu_mine_teasing = 0x7f0b014e;
    public static final int rl_myNews = 0x7f0b0230;
    public static final int rl_myNews_item = 0x7f0b017b;
    public static final int root = 0x7f0b01fb;
    /**
     * The six round_corner_progress_ fields occupy the contiguous low-bit values 0x0229 through
     * 0x022e. round_corner_progress_background takes the lowest and round_corner_progress_text the
     * highest.
     */
    public static final int round_corner_progress_background = 0x7f0b0229;
    public static final int round_corner_progress_header = 0x7f0b022c;
    public static final int round_corner_progress_icon = 0x7f0b022d;
    public static final int round_corner_progress_progress = 0x7f0b022b;
    public static final int round_corner_progress_secondary_progress = 0x7f0b022a;
    public static final int round_corner_progress_text = 0x7f0b022e;
    public static final int rv_add_attention = 0x7f0b0072;
    public static final int rv_hot_labels = 0x7f0b0092;
    public static final int rv_myNews = 0x7f0b0089;
    public static final int rv_popular_choice = 0x7f0b00ae;
    public static final int rv_popular_choice_list = 0x7f0b00af;
    public static final int rv_recommended_attention = 0x7f0b00b5;
    public static final int save_effect = 0x7f0b0205;
    public static final int save_photo = 0x7f0b01ff;
    public static final int screen = 0x7f0b002a;
    public static final int scroll = 0x7f0b001b;
    public static final int scrollIndicatorDown = 0x7f0b0054;
    public static final int scrollIndicatorUp = 0x7f0b0051;
    /**
     * scrollView (0x7f0b0052) and scroll_view (0x7f0b01f6) differ only by case and an underscore.
     * Java identifiers are case-sensitive, so both names coexist and refer to different values.
     */
    public static final int scrollView = 0x7f0b0052;
    public static final int scroll_view = 0x7f0b01f6;
    public static final int scrollable = 0x7f0b003e;
    public static final int search_attention_parent = 0x7f0b01b8;
    /**
     * The search_ names together with submit_area cover the low-bit values 0x0063 through 0x006d
     * with no gaps. Within that run, alphabetical declaration order differs from value order:
     * search_bar is 0x63 but is declared after search_badge, which is 0x64.
     */
    public static final int search_badge = 0x7f0b0064;
    public static final int search_bar = 0x7f0b0063;
    public static final int search_button = 0x7f0b0065;
    public static final int search_close_btn = 0x7f0b006a;
    public static final int search_edit_frame = 0x7f0b0066;
    public static final int search_go_btn = 0x7f0b006c;
    public static final int search_mag_icon = 0x7f0b0067;
    public static final int search_plate = 0x7f0b0068;
    public static final int search_src_text = 0x7f0b0069;
    public static final int search_voice_btn = 0x7f0b006d;
    public static final int second_bottom = 0x7f0b0202;
    public static final int second_bottom_name = 0x7f0b0203;
    public static final int second_bottom_top_color = 0x7f0b0208;
    public static final int second_menus = 0x7f0b0209;
    public static final int second_menus_layout = 0x7f0b0201;
    /**
     * seek_bar (0x01f9), seekbar (0x0098), seekbar_bottom, seekbar_layout and seekbar_parent are
     * all distinct values. The underscore in seek_bar is the only thing separating it from
     * seekbar.
     */
    public static final int seek_bar = 0x7f0b01f9;
    public static final int seekbar = 0x7f0b0098;
    public static final int seekbar_bottom = 0x7f0b0221;
    public static final int seekbar_layout = 0x7f0b0217;
    public static final int seekbar_parent = 0x7f0b01f8;
    public static final int sel_pic = 0x7f0b0123;
    public static final int select_dialog_listview = 0x7f0b006e;
    public static final int setting_cache_clearing = 0x7f0b0136;
    public static final int share_my_homepage = 0x7f0b025a;
    public static final int share_other_user_homepage = 0x7f0b0257;
    public static final int share_tag = 0x7f0b0254;
    public static final int shortcut = 0x7f0b0059;
    public static final int showCustom = 0x7f0b0014;
    public static final int showHome = 0x7f0b0015;
    public static final int showTitle = 0x7f0b0016;
    public static final int show_point_iv = 0x7f0b021b;
    public static final int simpleRipple = 0x7f0b003c;
    public static final int singleImg = 0x7f0b022f;
    public static final int sl_root = 0x7f0b00cd;
    public static final int sliding_button = 0x7f0b019c;
    public static final int sliding_button_privacy_protection = 0x7f0b019d;
    public static final int snackbar_action = 0x7f0b0112;
    public static final int snackbar_text = 0x7f0b0111;
    public static final int snap = 0x7f0b001c;
    public static final int spacer = 0x7f0b004b;
    public static final int split_action_bar = 0x7f0b000a;
    public static final int src_atop = 0x7f0b002b;
    public static final int src_in = 0x7f0b002c;
    public static final int src_over = 0x7f0b002d;
    public static final int start = 0x7f0b0027;
    public static final int start_edit = 0x7f0b0095;
    public static final int start_face_whitening = 0x7f0b0096;
    public static final int start_remove_black_eye = 0x7f0b0097;
    public static final int status_bar_latest_event_content = 0x7f0b01e6;
    public static final int status_msg = 0x7f0b0236;
    public static final int step_layout = 0x7f0b0213;
    public static final int story_details_grid_view = 0x7f0b01a9;
    public static final int story_details_no_content = 0x7f0b01a8;
    public static final int submit_area = 0x7f0b006b;
    public static final int swipe_refresh_widget = 0x7f0b0071;
    /**
     * tabLayout (0x7f0b00e9) and tablayout (0x7f0b023a) differ only in the case of one letter.
     * They are separate fields with separate values, so autocomplete slips between them compile
     * silently.
     */
    public static final int tabLayout = 0x7f0b00e9;
    public static final int tabMode = 0x7f0b0010;
    public static final int tablayout = 0x7f0b023a;
    public static final int tag_group_view_hot_tag = 0x7f0b00c9;
    public static final int tag_group_view_my_tag = 0x7f0b00c8;
    public static final int tag_group_view_select_tag = 0x7f0b00c6;
    public static final int take_pic = 0x7f0b0122;
    public static final int text = 0x7f0b01ee;
    public static final int text2 = 0x7f0b01ec;
    public static final int textSpacerNoButtons = 0x7f0b0053;
    public static final int textView = 0x7f0b010b;
    public static final int textWatcher = 0x7f0b000b;
    public static final int text_view = 0x7f0b007a;
    public static final int third_menus = 0x7f0b020a;
    public static final int three_seekbar_layout = 0x7f0b0218;
    public static final int tiltshift_seekbar_layout = 0x7f0b021a;
    public static final int time = 0x7f0b01ea;
    public static final int tipTextView = 0x7f0b0119;
    public static final int title = 0x7f0b0049;
    public static final int title_template = 0x7f0b004e;
    public static final int toolbar = 0x7f0b00b6;
    public static final int top = 0x7f0b0028;
    public static final int topPanel = 0x7f0b004d;
    public static final int tssgv_my_selected_tags = 0x7f0b00d9;
    public static final int tvExpand = 0x7f0b0251;
    public static final int tv_aboutUs = 0x7f0b0125;
    public static final int tv_add_follower = 0x7f0b01a2;
    public static final int tv_add_or_cancel_tag = 0x7f0b00c3;
    public static final int tv_already_attention = 0x7f0b0189;
    public static final int tv_at = 0x7f0b007b;
    public static final int tv_attention_fans_count = 0x7f0b0141;
    public static final int tv_attention_fans_name = 0x7f0b0140;
    public static final int tv_attention_fans_noContent = 0x7f0b011f;
    public static final int tv_cache_clearing = 0x7f0b019e;
    public static final int tv_cancel = 0x7f0b00bd;
    public static final int tv_change_nickname = 0x7f0b0086;
    public static final int tv_char_count = 0x7f0b00d4;
    public static final int tv_current_search_content = 0x7f0b00cb;
    public static final int tv_des = 0x7f0b014d;
    public static final int tv_descriptive_text = 0x7f0b018c;
    public static final int tv_discuss_num = 0x7f0b0152;
    public static final int tv_edit_data_name = 0x7f0b0088;
    public static final int tv_empty = 0x7f0b01d6;
    public static final int tv_fans = 0x7f0b0105;
    public static final int tv_fans_count = 0x7f0b0106;
    public static final int tv_favour_fans_otherName = 0x7f0b016a;
    public static final int tv_favour_fans_time = 0x7f0b016b;
    public static final int tv_file_life = 0x7f0b00d8;
    public static final int tv_flashlight = 0x7f0b00ad;
    public static final int tv_follow_state = 0x7f0b01ba;
    public static final int tv_follow_user = 0x7f0b00f4;
    public static final int tv_followed_type = 0x7f0b0142;
    public static final int tv_follower = 0x7f0b0102;
    public static final int tv_follower_count = 0x7f0b0103;
    public static final int tv_item_remind_letter = 0x7f0b0196;
    public static final int tv_jump_over = 0x7f0b00b1;
    public static final int tv_just_teasing = 0x7f0b01d5;
    public static final int tv_label = 0x7f0b0170;
    public static final int tv_left_text = 0x7f0b01a4;
    public static final int tv_letter = 0x7f0b00ba;
    public static final int tv_loading_more = 0x7f0b0135;
    public static final int tv_loggedOut = 0x7f0b0137;
    public static final int tv_main_msgCount = 0x7f0b00dd;
    public static final int tv_menu_mine_name = 0x7f0b0147;
    public static final int tv_menu_mine_teasingCount = 0x7f0b0150;
    public static final int tv_menu_mine_time = 0x7f0b0148;
    public static final int tv_message = 0x7f0b023b;
    public static final int tv_modify_nickname_save = 0x7f0b0099;
    public static final int tv_myNews_content = 0x7f0b017f;
    public static final int tv_myNews_otherName = 0x7f0b017e;
    public static final int tv_myNews_time = 0x7f0b0180;
    public static final int tv_name = 0x7f0b01bc;
    /**
     * Declaration order is not strictly alphabetical here: tv_no_content sits between
     * tv_network_error and tv_network_error2. Callers always resolve fields by name, so reordering
     * lines changes nothing, but a search by position would miss it.
     */
    public static final int tv_network_error = 0x7f0b0132;
    public static final int tv_no_content = 0x7f0b008a;
    /**
     * tv_network_error2 (0x0133) directly follows tv_network_error (0x0132) in value. The two
     * names still refer to distinct ids.
     */
    public static final int tv_network_error2 = 0x7f0b0133;
    public static final int tv_no_result = 0x7f0b013a;
    public static final int tv_nickname = 0x7f0b01b7;
    public static final int tv_popupWindow_bigPic = 0x7f0b0225;
    public static final int tv_popupWindow_nolike = 0x7f0b0227;
    public static final int tv_popupWindow_report = 0x7f0b0226;
    public static final int tv_publish = 0x7f0b00d6;
    public static final int tv_publish_count = 0x7f0b0100;
    public static final int tv_ranking = 0x7f0b01b4;
    public static final int tv_recommended_attention_title = 0x7f0b00b2;
    public static final int tv_remind_who = 0x7f0b00b9;
    public static final int tv_result_count = 0x7f0b01ae;
    public static final int tv_save_30d = 0x7f0b00d1;
    public static final int tv_save_72h = 0x7f0b00d0;
    public static final int tv_save_forever = 0x7f0b00d2;
    public static final int tv_searching = 0x7f0b0139;
    public static final int tv_select_tag = 0x7f0b00c5;
    public static final int tv_send_file = 0x7f0b0198;
    public static final int tv_sure = 0x7f0b00b3;
    public static final int tv_system_notice_content = 0x7f0b01aa;
    public static final int tv_system_notice_time = 0x7f0b01ab;
    public static final int tv_take_a_picture = 0x7f0b01b0;
    public static final int tv_teasing = 0x7f0b01b2;
    public static final int tv_title = 0x7f0b007f;
    public static final int tv_tag_name = 0x7f0b00cc;
    public static final int tv_top_today = 0x7f0b01a7;
    public static final int tv_top_user_name = 0x7f0b00ee;
    public static final int tv_userName = 0x7f0b012a;
    public static final int tv_user_id = 0x7f0b00fd;
    public static final int tv_user_name = 0x7f0b0187;
    public static final int tv_user_nickname = 0x7f0b00fb;
    public static final int tv_user_protocol = 0x7f0b00e5;
    /**
     * The sixteen umeng_ prefixed fields from here through umeng_update_wifi_indicator fill the
     * low-bit range 0x023f to 0x024e exactly once each. Their values are therefore a contiguous
     * block, even though they are declared in name order rather than value order.
     */
    public static final int umeng_common_icon_view = 0x7f0b023f;
    public static final int umeng_common_notification = 0x7f0b0243;
    public static final int umeng_common_notification_controller = 0x7f0b0240;
    public static final int umeng_common_progress_bar = 0x7f0b0246;
    public static final int umeng_common_progress_text = 0x7f0b0245;
    public static final int umeng_common_rich_notification_cancel = 0x7f0b0242;
    public static final int umeng_common_rich_notification_continue = 0x7f0b0241;
    public static final int umeng_common_title = 0x7f0b0244;
    public static final int umeng_update_content = 0x7f0b024a;
    public static final int umeng_update_frame = 0x7f0b0247;
    public static final int umeng_update_id_cancel = 0x7f0b024d;
    public static final int umeng_update_id_check = 0x7f0b024b;
    public static final int umeng_update_id_close = 0x7f0b0249;
    public static final int umeng_update_id_ignore = 0x7f0b024e;
    public static final int umeng_update_id_ok = 0x7f0b024c;
    public static final int umeng_update_wifi_indicator = 0x7f0b0248;
    public static final int up = 0x7f0b000c;
    public static final int useLogo = 0x7f0b0017;
    public static final int v_add_follow = 0x7f0b01b9;
    public static final int v_add_tag = 0x7f0b010e;
    public static final int v_camera_switch = 0x7f0b00a6;
    public static final int v_cancel = 0x7f0b0091;
    public static final int v_capture = 0x7f0b00aa;
    public static final int v_casual_stroll = 0x7f0b00e1;
    public static final int v_content = 0x7f0b0077;
    public static final int v_control = 0x7f0b008c;
    public static final int v_delete = 0x7f0b0110;
    public static final int v_file_life_select = 0x7f0b00d7;
    public static final int v_flashlight = 0x7f0b00a5;
    public static final int v_menu_item_list = 0x7f0b010d;
    public static final int v_ok = 0x7f0b023e;
    public static final int v_open_album = 0x7f0b00a9;
    public static final int v_open_sns = 0x7f0b00ab;
    public static final int v_origin_image = 0x7f0b00a1;
    public static final int v_outside = 0x7f0b010c;
    public static final int v_qq_share = 0x7f0b008f;
    public static final int v_registered_login = 0x7f0b00e2;
    public static final int v_root = 0x7f0b0075;
    public static final int v_sns_share = 0x7f0b008e;
    public static final int v_space_cancel = 0x7f0b008b;
    public static final int v_top_state = 0x7f0b00a4;
    public static final int v_url_share = 0x7f0b0090;
    public static final int v_user_register = 0x7f0b00e3;
    public static final int v_vertical_divider = 0x7f0b023d;
    public static final int v_wx_login = 0x7f0b00e0;
    public static final int v_wx_share = 0x7f0b008d;
    public static final int value = 0x7f0b01e0;
    public static final int value_auto_hide_textview = 0x7f0b0212;
    public static final int vg_control = 0x7f0b00df;
    public static final int vg_custom_message = 0x7f0b023c;
    public static final int vg_perspective = 0x7f0b00a7;
    public static final int vg_preview = 0x7f0b00a3;
    public static final int vg_save_life = 0x7f0b00ce;
    public static final int view = 0x7f0b0109;
    public static final int viewHotTags = 0x7f0b011d;
    public static final int viewPager = 0x7f0b00ea;
    public static final int view_offset_helper = 0x7f0b000d;
    public static final int view_system_notice = 0x7f0b01ad;
    public static final int vp_main_fragments = 0x7f0b013d;
    public static final int vp_result = 0x7f0b00bf;
    public static final int vpp_navigate = 0x7f0b00be;
    public static final int webView_userAgreement = 0x7f0b024f;
    public static final int withText = 0x7f0b0039;
    /**
     * Java does not check constant values for uniqueness. A field added with a value already
     * present would compile, and the two names would then resolve to the same id. Using both in
     * one switch would fail to compile as duplicate case labels, while equality checks would
     * silently treat them as one.
     */
    public static final int wrap_content = 0x7f0b003f;
}
