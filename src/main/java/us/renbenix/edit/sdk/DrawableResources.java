/*
 * Holds the integer identifiers for the drawable images and states that the editing SDK refers to,
 * as public static final int fields. The class has no methods and stores no state beyond these
 * fields. Callers pass a field, such as DrawableResources.pg_sdk_edit_save, wherever a drawable
 * identifier is expected. Every field except one is set by a constant initializer, so the compiler
 * copies those values into each calling class. The remaining field,
 * pg_sdk_edit_tilt_shift_seekbar_thumb, is assigned in the static block at the end. Its value is
 * read at run time and is not copied into callers.
 */
package us.renbenix.edit.sdk;

/**
 * The class is final and declares only static fields, so code reads it as a lookup table and never
 * needs an instance. Field values rise strictly in the order the fields are listed. Names sort by
 * plain character order, which makes the underscore-free progress entries come after the
 * pg_sdk_edit run. Any new field must keep a value distinct from all others here, because two
 * equal values would make two names refer to one drawable.
 */
public final class DrawableResources {

    /**
     * Smallest value in the class. The next field, ic_launcher at 2130837774, is 72 higher, so no
     * name here maps to the values in between. Changing any constant initialized like this one
     * means recompiling every class that reads it, because those classes hold a copy of the old
     * number.
     */
    public static final int btn_fx_del_selector = 2130837702;

    /**
     * From here through icon_fxstore, the values run 2130837774, then 2130837776 to 2130837779.
     * 2130837775 has no field.
     */
    public static final int ic_launcher = 2130837774;

    public static final int icon_effect_select_camera = 2130837776;

    public static final int icon_fx_del = 2130837777;

    public static final int icon_fx_del_click = 2130837778;

    public static final int icon_fxstore = 2130837779;

    /**
     * menu_item_btn_delete and its _click and _normal fields take the consecutive values
     * 2130837796 to 2130837798, followed by menu_item_text at 2130837799.
     */
    public static final int menu_item_btn_delete = 2130837796;

    public static final int menu_item_btn_delete_click = 2130837797;

    public static final int menu_item_btn_delete_normal = 2130837798;

    public static final int menu_item_text = 2130837799;

    /**
     * The pg_sdk_edit_ run starts here at 2130837822 and continues without gaps, one per field, up
     * to pg_sdk_edit_txt at 2130838075. That makes 254 values for 254 fields, counting the one
     * assigned in the static block.
     */
    public static final int pg_sdk_edit_about = 2130837822;

    public static final int pg_sdk_edit_about_click = 2130837823;

    public static final int pg_sdk_edit_about_close = 2130837824;

    public static final int pg_sdk_edit_about_close_click = 2130837825;

    public static final int pg_sdk_edit_about_close_normal = 2130837826;

    public static final int pg_sdk_edit_about_normal = 2130837827;

    public static final int pg_sdk_edit_about_title = 2130837828;

    /**
     * Many names here come as a triple of base name, _normal and _selected, with three consecutive
     * values. For example, adjust_class is 2130837829, adjust_class_normal is 2130837830 and
     * adjust_class_selected is 2130837831. Code that picks a state by name should use the matching
     * field and not add an offset to the base value, because some groups below lack members.
     */
    public static final int pg_sdk_edit_adjust_class = 2130837829;

    public static final int pg_sdk_edit_adjust_class_normal = 2130837830;

    public static final int pg_sdk_edit_adjust_class_selected = 2130837831;

    public static final int pg_sdk_edit_adjust_color_temp = 2130837832;

    public static final int pg_sdk_edit_adjust_color_temp_normal = 2130837833;

    public static final int pg_sdk_edit_adjust_color_temp_selected = 2130837834;

    public static final int pg_sdk_edit_adjust_contrast = 2130837835;

    public static final int pg_sdk_edit_adjust_contrast_normal = 2130837836;

    public static final int pg_sdk_edit_adjust_contrast_selected = 2130837837;

    public static final int pg_sdk_edit_adjust_exposure = 2130837838;

    public static final int pg_sdk_edit_adjust_exposure_normal = 2130837839;

    public static final int pg_sdk_edit_adjust_exposure_selected = 2130837840;

    public static final int pg_sdk_edit_adjust_highlight = 2130837841;

    public static final int pg_sdk_edit_adjust_highlight_normal = 2130837842;

    public static final int pg_sdk_edit_adjust_highlight_selected = 2130837843;

    public static final int pg_sdk_edit_adjust_saturation = 2130837844;

    public static final int pg_sdk_edit_adjust_saturation_normal = 2130837845;

    public static final int pg_sdk_edit_adjust_saturation_selected = 2130837846;

    public static final int pg_sdk_edit_adjust_shadow = 2130837847;

    public static final int pg_sdk_edit_adjust_shadow_normal = 2130837848;

    public static final int pg_sdk_edit_adjust_shadow_selected = 2130837849;

    public static final int pg_sdk_edit_adjust_sharpen = 2130837850;

    public static final int pg_sdk_edit_adjust_sharpen_normal = 2130837851;

    public static final int pg_sdk_edit_adjust_sharpen_selected = 2130837852;

    public static final int pg_sdk_edit_angle_random = 2130837853;

    public static final int pg_sdk_edit_angle_random_normal = 2130837854;

    public static final int pg_sdk_edit_angle_random_selected = 2130837855;

    public static final int pg_sdk_edit_back = 2130837856;

    public static final int pg_sdk_edit_back_normal = 2130837857;

    public static final int pg_sdk_edit_back_selected = 2130837858;

    public static final int pg_sdk_edit_banner = 2130837859;

    public static final int pg_sdk_edit_bg_effect_child_normal = 2130837860;

    public static final int pg_sdk_edit_bg_effect_child_selected = 2130837861;

    public static final int pg_sdk_edit_child_item_bg = 2130837862;

    public static final int pg_sdk_edit_child_item_bg_selected = 2130837863;

    /**
     * The crop group is not uniform. crop11 has a full triple (2130837864 to 2130837866), but
     * crop169 has only a _selected field at 2130837867. That is directly followed by crop23 at
     * 2130837868, so the numbering stays consecutive even where a name is missing from a triple.
     */
    public static final int pg_sdk_edit_crop_crop11 = 2130837864;

    public static final int pg_sdk_edit_crop_crop11_normal = 2130837865;

    public static final int pg_sdk_edit_crop_crop11_selected = 2130837866;

    /**
     * Only a _selected field exists for crop169. Likewise, crop32 and crop43 appear only as
     * _selected. Looking up a base or _normal field for these names fails at compile time.
     */
    public static final int pg_sdk_edit_crop_crop169_selected = 2130837867;

    public static final int pg_sdk_edit_crop_crop23 = 2130837868;

    public static final int pg_sdk_edit_crop_crop23_normal = 2130837869;

    public static final int pg_sdk_edit_crop_crop23_selected = 2130837870;

    public static final int pg_sdk_edit_crop_crop32_selected = 2130837871;

    public static final int pg_sdk_edit_crop_crop34 = 2130837872;

    public static final int pg_sdk_edit_crop_crop34_normal = 2130837873;

    public static final int pg_sdk_edit_crop_crop34_selected = 2130837874;

    public static final int pg_sdk_edit_crop_crop43_selected = 2130837875;

    public static final int pg_sdk_edit_crop_crop618 = 2130837876;

    /**
     * crop618 has a horizontal _selected field but no horizontal _normal field, while the vertical
     * side has both. The values run 2130837876 for the base through 2130837879 for
     * vertical_selected.
     */
    public static final int pg_sdk_edit_crop_crop618_horizontal_selected = 2130837877;

    public static final int pg_sdk_edit_crop_crop618_vertical_normal = 2130837878;

    public static final int pg_sdk_edit_crop_crop618_vertical_selected = 2130837879;

    public static final int pg_sdk_edit_crop_crop916 = 2130837880;

    public static final int pg_sdk_edit_crop_crop916_normal = 2130837881;

    public static final int pg_sdk_edit_crop_crop916_selected = 2130837882;

    public static final int pg_sdk_edit_crop_crop_free = 2130837883;

    public static final int pg_sdk_edit_crop_crop_free_normal = 2130837884;

    public static final int pg_sdk_edit_crop_crop_free_selected = 2130837885;

    public static final int pg_sdk_edit_crop_round = 2130837886;

    /**
     * The crop side and round entries and custom_progress_dialog are single fields with no _normal
     * or _selected companion.
     */
    public static final int pg_sdk_edit_crop_side_horizontal = 2130837887;

    public static final int pg_sdk_edit_crop_side_vertical = 2130837888;

    public static final int pg_sdk_edit_custom_progress_dialog = 2130837889;

    public static final int pg_sdk_edit_effect_back = 2130837890;

    public static final int pg_sdk_edit_effect_back_normal = 2130837891;

    public static final int pg_sdk_edit_effect_back_selected = 2130837892;

    public static final int pg_sdk_edit_effect_check = 2130837893;

    public static final int pg_sdk_edit_effect_child_selected_bg = 2130837894;

    public static final int pg_sdk_edit_effect_class = 2130837895;

    public static final int pg_sdk_edit_effect_class_normal = 2130837896;

    public static final int pg_sdk_edit_effect_class_selected = 2130837897;

    public static final int pg_sdk_edit_effect_item_bg = 2130837898;

    public static final int pg_sdk_edit_effect_item_bg_selected = 2130837899;

    public static final int pg_sdk_edit_effect_mask_bg = 2130837900;

    public static final int pg_sdk_edit_effect_scroll = 2130837901;

    public static final int pg_sdk_edit_effect_start_store = 2130837902;

    public static final int pg_sdk_edit_effect_start_store_normal = 2130837903;

    public static final int pg_sdk_edit_effect_start_store_selected = 2130837904;

    public static final int pg_sdk_edit_face_art_custom_curve = 2130837905;

    /**
     * The face_art entries from here to face_art_sweet are single fields with consecutive values,
     * 2130837905 through 2130837916. None has state variants.
     */
    public static final int pg_sdk_edit_face_art_light_color_color_blue = 2130837906;

    public static final int pg_sdk_edit_face_art_light_color_lighting = 2130837907;

    public static final int pg_sdk_edit_face_art_light_color_low_green = 2130837908;

    public static final int pg_sdk_edit_face_art_light_color_sweet = 2130837909;

    public static final int pg_sdk_edit_face_art_light_color_sweet_color_balance = 2130837910;

    public static final int pg_sdk_edit_face_art_none = 2130837911;

    public static final int pg_sdk_edit_face_art_skin_plus_bw = 2130837912;

    public static final int pg_sdk_edit_face_art_skin_plus_lab = 2130837913;

    public static final int pg_sdk_edit_face_art_skin_plus_red_clear = 2130837914;

    public static final int pg_sdk_edit_face_art_skin_plus_sunshine = 2130837915;

    public static final int pg_sdk_edit_face_art_sweet = 2130837916;

    public static final int pg_sdk_edit_face_class = 2130837917;

    public static final int pg_sdk_edit_face_class_normal = 2130837918;

    public static final int pg_sdk_edit_face_class_selected = 2130837919;

    /**
     * The face_point fields have _normal and _selected variants plus search_line, but no base
     * field. The values run 2130837920, 2130837921 and 2130837922.
     */
    public static final int pg_sdk_edit_face_point_normal = 2130837920;

    public static final int pg_sdk_edit_face_point_search_line = 2130837921;

    public static final int pg_sdk_edit_face_point_selected = 2130837922;

    public static final int pg_sdk_edit_face_portrait_art = 2130837923;

    public static final int pg_sdk_edit_face_portrait_art_normal = 2130837924;

    public static final int pg_sdk_edit_face_portrait_art_selected = 2130837925;

    public static final int pg_sdk_edit_face_portrait_face_lift = 2130837926;

    public static final int pg_sdk_edit_face_portrait_face_lift_normal = 2130837927;

    public static final int pg_sdk_edit_face_portrait_face_lift_selected = 2130837928;

    public static final int pg_sdk_edit_face_portrait_skin = 2130837929;

    public static final int pg_sdk_edit_face_portrait_skin_normal = 2130837930;

    public static final int pg_sdk_edit_face_portrait_skin_selected = 2130837931;

    public static final int pg_sdk_edit_face_show_point = 2130837932;

    public static final int pg_sdk_edit_face_skin_white = 2130837933;

    public static final int pg_sdk_edit_face_skin_white_normal = 2130837934;

    public static final int pg_sdk_edit_face_skin_white_selected = 2130837935;

    public static final int pg_sdk_edit_first_back_tip = 2130837936;

    public static final int pg_sdk_edit_frame_class = 2130837937;

    public static final int pg_sdk_edit_frame_class_normal = 2130837938;

    public static final int pg_sdk_edit_frame_class_selected = 2130837939;

    public static final int pg_sdk_edit_hsl_class = 2130837940;

    public static final int pg_sdk_edit_hsl_class_normal = 2130837941;

    public static final int pg_sdk_edit_hsl_class_selected = 2130837942;

    public static final int pg_sdk_edit_image_selector_bg = 2130837943;

    public static final int pg_sdk_edit_item_text = 2130837944;

    /**
     * The last group has four members rather than three: base 2130837945, _disable 2130837946,
     * _normal 2130837947 and _selected 2130837948. _disable sorts before _normal, which places it
     * second.
     */
    public static final int pg_sdk_edit_last = 2130837945;

    public static final int pg_sdk_edit_last_disable = 2130837946;

    public static final int pg_sdk_edit_last_normal = 2130837947;

    public static final int pg_sdk_edit_last_selected = 2130837948;

    public static final int pg_sdk_edit_lighting_class = 2130837949;

    public static final int pg_sdk_edit_lighting_class_normal = 2130837950;

    public static final int pg_sdk_edit_lighting_class_selected = 2130837951;

    /**
     * The lightzone fields form the largest block, mostly in triples, starting with center_strong
     * at 2130837952. lightzone_skin further down is a single field with no variants.
     */
    public static final int pg_sdk_edit_lightzone_center_strong = 2130837952;

    public static final int pg_sdk_edit_lightzone_center_strong_normal = 2130837953;

    public static final int pg_sdk_edit_lightzone_center_strong_selected = 2130837954;

    public static final int pg_sdk_edit_lightzone_class = 2130837955;

    public static final int pg_sdk_edit_lightzone_class_normal = 2130837956;

    public static final int pg_sdk_edit_lightzone_class_selected = 2130837957;

    public static final int pg_sdk_edit_lightzone_contrast = 2130837958;

    public static final int pg_sdk_edit_lightzone_contrast_normal = 2130837959;

    public static final int pg_sdk_edit_lightzone_contrast_selected = 2130837960;

    public static final int pg_sdk_edit_lightzone_enhance = 2130837961;

    public static final int pg_sdk_edit_lightzone_enhance_normal = 2130837962;

    public static final int pg_sdk_edit_lightzone_enhance_selected = 2130837963;

    public static final int pg_sdk_edit_lightzone_exposure = 2130837964;

    public static final int pg_sdk_edit_lightzone_exposure_normal = 2130837965;

    public static final int pg_sdk_edit_lightzone_exposure_selected = 2130837966;

    public static final int pg_sdk_edit_lightzone_highlight = 2130837967;

    public static final int pg_sdk_edit_lightzone_highlight_normal = 2130837968;

    public static final int pg_sdk_edit_lightzone_highlight_selected = 2130837969;

    public static final int pg_sdk_edit_lightzone_hue = 2130837970;

    public static final int pg_sdk_edit_lightzone_hue_normal = 2130837971;

    public static final int pg_sdk_edit_lightzone_hue_selected = 2130837972;

    public static final int pg_sdk_edit_lightzone_saturation = 2130837973;

    public static final int pg_sdk_edit_lightzone_saturation_normal = 2130837974;

    public static final int pg_sdk_edit_lightzone_saturation_selected = 2130837975;

    public static final int pg_sdk_edit_lightzone_shadow = 2130837976;

    public static final int pg_sdk_edit_lightzone_shadow_normal = 2130837977;

    public static final int pg_sdk_edit_lightzone_shadow_selected = 2130837978;

    public static final int pg_sdk_edit_lightzone_sharpen = 2130837979;

    public static final int pg_sdk_edit_lightzone_sharpen_normal = 2130837980;

    public static final int pg_sdk_edit_lightzone_sharpen_selected = 2130837981;

    /**
     * lightzone_skin has no _normal or _selected field. The temperature triple that follows starts
     * at the next value, 2130837983.
     */
    public static final int pg_sdk_edit_lightzone_skin = 2130837982;

    public static final int pg_sdk_edit_lightzone_temperature = 2130837983;

    public static final int pg_sdk_edit_lightzone_temperature_normal = 2130837984;

    public static final int pg_sdk_edit_lightzone_temperature_selected = 2130837985;

    public static final int pg_sdk_edit_lightzone_vibrance = 2130837986;

    public static final int pg_sdk_edit_lightzone_vibrance_normal = 2130837987;

    public static final int pg_sdk_edit_lightzone_vibrance_selected = 2130837988;

    public static final int pg_sdk_edit_lightzone_vignette_strong = 2130837989;

    public static final int pg_sdk_edit_lightzone_vignette_strong_normal = 2130837990;

    public static final int pg_sdk_edit_lightzone_vignette_strong_selected = 2130837991;

    public static final int pg_sdk_edit_loading = 2130837992;

    /**
     * The next group mirrors last, with four members: base 2130837993, _disable 2130837994,
     * _normal 2130837995 and _selected 2130837996.
     */
    public static final int pg_sdk_edit_next = 2130837993;

    public static final int pg_sdk_edit_next_disable = 2130837994;

    public static final int pg_sdk_edit_next_normal = 2130837995;

    public static final int pg_sdk_edit_next_selected = 2130837996;

    public static final int pg_sdk_edit_replace_effect = 2130837997;

    public static final int pg_sdk_edit_replace_effect_normal = 2130837998;

    public static final int pg_sdk_edit_replace_effect_selected = 2130837999;

    /**
     * rotate_left starts the first value past 2130837999, at 2130838000. The rotate_right,
     * rotate_x and rotate_y triples follow in steps of three.
     */
    public static final int pg_sdk_edit_rotate_left = 2130838000;

    public static final int pg_sdk_edit_rotate_left_normal = 2130838001;

    public static final int pg_sdk_edit_rotate_left_selected = 2130838002;

    public static final int pg_sdk_edit_rotate_right = 2130838003;

    public static final int pg_sdk_edit_rotate_right_normal = 2130838004;

    public static final int pg_sdk_edit_rotate_right_selected = 2130838005;

    public static final int pg_sdk_edit_rotate_x = 2130838006;

    public static final int pg_sdk_edit_rotate_x_normal = 2130838007;

    public static final int pg_sdk_edit_rotate_x_selected = 2130838008;

    public static final int pg_sdk_edit_rotate_y = 2130838009;

    public static final int pg_sdk_edit_rotate_y_normal = 2130838010;

    public static final int pg_sdk_edit_rotate_y_selected = 2130838011;

    public static final int pg_sdk_edit_save = 2130838012;

    public static final int pg_sdk_edit_save_normal = 2130838013;

    public static final int pg_sdk_edit_save_selected = 2130838014;

    public static final int pg_sdk_edit_seekbar_bg = 2130838015;

    public static final int pg_sdk_edit_seekbar_round = 2130838016;

    public static final int pg_sdk_edit_skin_class = 2130838017;

    public static final int pg_sdk_edit_skin_class_normal = 2130838018;

    public static final int pg_sdk_edit_skin_class_selected = 2130838019;

    public static final int pg_sdk_edit_texture_class = 2130838020;

    public static final int pg_sdk_edit_texture_class_normal = 2130838021;

    public static final int pg_sdk_edit_texture_class_selected = 2130838022;

    /**
     * The texture items are ordered as text, not as numbers. item1 is 2130838023 and item10 is
     * 2130838024, while item6 is 2130838029 and item9 is 2130838030, since "10" sorts before "6"
     * character by character. Items such as 2, 3 or 5 have no field.
     */
    public static final int pg_sdk_edit_texture_item1 = 2130838023;

    public static final int pg_sdk_edit_texture_item10 = 2130838024;

    public static final int pg_sdk_edit_texture_item12 = 2130838025;

    public static final int pg_sdk_edit_texture_item14 = 2130838026;

    public static final int pg_sdk_edit_texture_item17 = 2130838027;

    public static final int pg_sdk_edit_texture_item18 = 2130838028;

    public static final int pg_sdk_edit_texture_item6 = 2130838029;

    public static final int pg_sdk_edit_texture_item9 = 2130838030;

    public static final int pg_sdk_edit_texture_rotate = 2130838031;

    /**
     * The three_seekbar_txt entries take 2130838032 to 2130838034. The tilt-shift thumb field
     * below takes the next value, 2130838035, set in the static block.
     */
    public static final int pg_sdk_edit_three_seekbar_txt = 2130838032;

    public static final int pg_sdk_edit_three_seekbar_txt_bg = 2130838033;

    public static final int pg_sdk_edit_three_seekbar_txt_bg_selected = 2130838034;

    /**
     * This is a blank final field, so it is not a compile-time constant. Other classes read it
     * through a field access that first triggers initialization of DrawableResources. The value
     * therefore cannot be used as a case label in a switch, unlike the other fields. Giving it an
     * initializer here as well as in the static block would not compile, because a final field is
     * assigned exactly once.
     */
    public static final int pg_sdk_edit_tilt_shift_seekbar_thumb;

    /**
     * The sequence resumes at 2130838036, one past the value assigned to the thumb field.
     * tiltshift_class is spelled without the underscore used in the thumb field's name, so the two
     * are separate entries in name order.
     */
    public static final int pg_sdk_edit_tiltshift_class = 2130838036;

    public static final int pg_sdk_edit_tiltshift_class_normal = 2130838037;

    public static final int pg_sdk_edit_tiltshift_class_selected = 2130838038;

    /**
     * The tiltshift direction and shape entries (horizontal, line, none, round, vertical) are full
     * triples occupying 2130838039 through 2130838053.
     */
    public static final int pg_sdk_edit_tiltshift_horizontal = 2130838039;

    public static final int pg_sdk_edit_tiltshift_horizontal_normal = 2130838040;

    public static final int pg_sdk_edit_tiltshift_horizontal_selected = 2130838041;

    public static final int pg_sdk_edit_tiltshift_line = 2130838042;

    public static final int pg_sdk_edit_tiltshift_line_normal = 2130838043;

    public static final int pg_sdk_edit_tiltshift_line_selected = 2130838044;

    public static final int pg_sdk_edit_tiltshift_none = 2130838045;

    public static final int pg_sdk_edit_tiltshift_none_normal = 2130838046;

    public static final int pg_sdk_edit_tiltshift_none_selected = 2130838047;

    public static final int pg_sdk_edit_tiltshift_round = 2130838048;

    public static final int pg_sdk_edit_tiltshift_round_normal = 2130838049;

    public static final int pg_sdk_edit_tiltshift_round_selected = 2130838050;

    public static final int pg_sdk_edit_tiltshift_vertical = 2130838051;

    public static final int pg_sdk_edit_tiltshift_vertical_normal = 2130838052;

    public static final int pg_sdk_edit_tiltshift_vertical_selected = 2130838053;

    public static final int pg_sdk_edit_tint_class = 2130838054;

    public static final int pg_sdk_edit_tint_class_normal = 2130838055;

    public static final int pg_sdk_edit_tint_class_selected = 2130838056;

    /**
     * tint_high_light_color, tint_middle_color and tint_shadow_color each have a triple, in name
     * order rather than tonal order, spanning 2130838057 to 2130838065.
     */
    public static final int pg_sdk_edit_tint_high_light_color = 2130838057;

    public static final int pg_sdk_edit_tint_high_light_color_normal = 2130838058;

    public static final int pg_sdk_edit_tint_high_light_color_selected = 2130838059;

    public static final int pg_sdk_edit_tint_middle_color = 2130838060;

    public static final int pg_sdk_edit_tint_middle_color_normal = 2130838061;

    public static final int pg_sdk_edit_tint_middle_color_selected = 2130838062;

    public static final int pg_sdk_edit_tint_shadow_color = 2130838063;

    public static final int pg_sdk_edit_tint_shadow_color_normal = 2130838064;

    public static final int pg_sdk_edit_tint_shadow_color_selected = 2130838065;

    /**
     * The tool fields cover class, crop and rotate as triples from 2130838066 to 2130838074.
     */
    public static final int pg_sdk_edit_tool_class = 2130838066;

    public static final int pg_sdk_edit_tool_class_normal = 2130838067;

    public static final int pg_sdk_edit_tool_class_selected = 2130838068;

    public static final int pg_sdk_edit_tool_crop = 2130838069;

    public static final int pg_sdk_edit_tool_crop_normal = 2130838070;

    public static final int pg_sdk_edit_tool_crop_selected = 2130838071;

    public static final int pg_sdk_edit_tool_rotate = 2130838072;

    public static final int pg_sdk_edit_tool_rotate_normal = 2130838073;

    public static final int pg_sdk_edit_tool_rotate_selected = 2130838074;

    /**
     * pg_sdk_edit_txt closes the pg_sdk_edit run at 2130838075. progress follows at 2130838079,
     * leaving 2130838076 to 2130838078 without a field.
     */
    public static final int pg_sdk_edit_txt = 2130838075;

    public static final int progress = 2130838079;

    /**
     * progress1 to progress8 take consecutive values, 2130838080 to 2130838087. Code that steps
     * through them could compute progress1 plus an offset of 0 to 7, but only while these eight
     * fields stay consecutive.
     */
    public static final int progress1 = 2130838080;

    public static final int progress2 = 2130838081;

    public static final int progress3 = 2130838082;

    public static final int progress4 = 2130838083;

    public static final int progress5 = 2130838084;

    public static final int progress6 = 2130838085;

    public static final int progress7 = 2130838086;

    public static final int progress8 = 2130838087;

    /**
     * progress_bg is the largest value in the class. It sorts after progress8 because the
     * underscore sorts after the digits.
     */
    public static final int progress_bg = 2130838088;

    static {
        // Runs once, when the class is initialized, and gives the blank final thumb field its
        // value. 2130838035 sits between three_seekbar_txt_bg_selected (2130838034) and
        // tiltshift_class (2130838036), which keeps the ascending order without a gap. Removing
        // this assignment leaves the final field unassigned, which does not compile.
        pg_sdk_edit_tilt_shift_seekbar_thumb = 2130838035;
    }

}
