/*
 * Holds view ID resource identifiers as public static final ints. Most are compile-time constants
 * set at declaration. The six IDs that CustomAlertDialog and the click listeners look up are blank
 * finals assigned in the static block: tv_title, tv_message, v_ok, v_cancel, v_vertical_divider
 * and vg_custom_message. They are read from this class at run time, and the listeners compare
 * against them with if and else, since a switch could not take them as case labels.
 */
package com.ellerio.dialog;

public final class ViewIds {
    /**
     * Each value must match the identifier the resource table assigns to that view ID, or
     * findViewById on an inflated layout finds a different view or returns null.
     */
    public static final int action0 = 0x7f0b01e4;
    public static final int action_bar = 0x7f0b0060;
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
    public static final int alertTitle = 0x7f0b004f;
    public static final int always = 0x7f0b0035;
    public static final int beginning = 0x7f0b0033;
    public static final int buttonPanel = 0x7f0b004a;
    public static final int cancel_action = 0x7f0b01e5;
    public static final int checkbox = 0x7f0b0058;
    public static final int chronometer = 0x7f0b01eb;
    public static final int collapseActionView = 0x7f0b0036;
    public static final int contentPanel = 0x7f0b0050;
    public static final int custom = 0x7f0b0056;
    public static final int customPanel = 0x7f0b0055;
    public static final int decor_content_parent = 0x7f0b005e;
    public static final int default_activity_button = 0x7f0b0046;
    public static final int disableHome = 0x7f0b0011;
    public static final int edit_query = 0x7f0b0062;
    public static final int end = 0x7f0b0023;
    public static final int end_padder = 0x7f0b01f0;
    public static final int expand_activities_button = 0x7f0b0044;
    public static final int expanded_menu = 0x7f0b0057;
    public static final int home = 0x7f0b0005;
    public static final int homeAsUp = 0x7f0b0012;
    public static final int icon = 0x7f0b0048;
    public static final int ifRoom = 0x7f0b0037;
    public static final int image = 0x7f0b0045;
    public static final int info = 0x7f0b01ef;
    public static final int line1 = 0x7f0b01e9;
    public static final int line3 = 0x7f0b01ed;
    public static final int listMode = 0x7f0b000e;
    public static final int list_item = 0x7f0b0047;
    public static final int media_actions = 0x7f0b01e7;
    public static final int middle = 0x7f0b0034;
    public static final int multiply = 0x7f0b0029;
    public static final int never = 0x7f0b0038;
    public static final int none = 0x7f0b0013;
    public static final int normal = 0x7f0b000f;
    public static final int parentPanel = 0x7f0b004c;
    public static final int progress_circular = 0x7f0b0008;
    public static final int progress_horizontal = 0x7f0b0009;
    public static final int radio = 0x7f0b005a;
    public static final int screen = 0x7f0b002a;
    public static final int scrollIndicatorDown = 0x7f0b0054;
    public static final int scrollIndicatorUp = 0x7f0b0051;
    public static final int scrollView = 0x7f0b0052;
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
    public static final int select_dialog_listview = 0x7f0b006e;
    public static final int shortcut = 0x7f0b0059;
    public static final int showCustom = 0x7f0b0014;
    public static final int showHome = 0x7f0b0015;
    public static final int showTitle = 0x7f0b0016;
    public static final int spacer = 0x7f0b004b;
    public static final int split_action_bar = 0x7f0b000a;
    public static final int src_atop = 0x7f0b002b;
    public static final int src_in = 0x7f0b002c;
    public static final int src_over = 0x7f0b002d;
    public static final int status_bar_latest_event_content = 0x7f0b01e6;
    public static final int submit_area = 0x7f0b006b;
    public static final int tabMode = 0x7f0b0010;
    public static final int text = 0x7f0b01ee;
    public static final int text2 = 0x7f0b01ec;
    public static final int textSpacerNoButtons = 0x7f0b0053;
    public static final int time = 0x7f0b01ea;
    public static final int title = 0x7f0b0049;
    public static final int title_template = 0x7f0b004e;
    public static final int topPanel = 0x7f0b004d;
    public static final int up = 0x7f0b000c;
    public static final int useLogo = 0x7f0b0017;
    /**
     * v_ok and v_cancel must stay distinct because both listeners dispatch on the clicked button's
     * ID. If the two were equal, every cancel click would run the OK callback, since that branch
     * is tested first.
     */
    public static final int v_cancel;
    public static final int v_ok;
    /**
     * Looked up as the divider between the two buttons; build() shows it only when both have text
     * and hides it when exactly one has.
     */
    public static final int v_vertical_divider;
    /**
     * Container for the custom message view; inflateViews hides it when no custom view is set.
     */
    public static final int vg_custom_message;
    public static final int withText = 0x7f0b0039;
    public static final int wrap_content = 0x7f0b003f;
    /**
     * tv_message and tv_title are read by inflateViews for the message and title TextViews;
     * build() hides either one whose text is null or empty.
     */
    public static final int tv_message;
    public static final int tv_title;

    static {
        // Each blank final above is assigned exactly once here, and Java rejects the class if one
        // is missed or assigned twice. Static initializers run in textual order, after the
        // declarations' own initializers above, and before any other class can read these fields.
        tv_message = 0x7f0b023b;
        tv_title = 0x7f0b007f;
        v_cancel = 0x7f0b0091;
        v_ok = 0x7f0b023e;
        v_vertical_divider = 0x7f0b023d;
        vg_custom_message = 0x7f0b023c;
    }
}
