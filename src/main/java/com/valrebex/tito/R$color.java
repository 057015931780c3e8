/*
 * Maps each color resource name to a fixed int id, which the app hands to resource lookups in
 * place of holding color values itself. Every member is a public static final int in one final
 * class with no methods, so there is no shared mutable state, no call order and nothing to set up
 * before use. Each id has the upper half 0x7f06 and its own low half between 0x0000 and 0x015b.
 * The ids rise with the ASCII order of the names, with one exception in the nb_read_bg group.
 * Callers read a field and pass the int to an Android lookup such as getColor or
 * getColorStateList, which returns the real color.
 */
package com.valrebex.tito;

/**
 * Only constants live here, so reading any field has no side effects and needs no instance. Each
 * initializer is a literal, which makes every field a compile-time constant. The Java compiler
 * copies such a value into each class that reads it. A changed number here therefore reaches only
 * classes compiled again against this one. Being constants, the fields can also serve as case
 * labels in a switch over a resource id.
 */
public final class R$color {
    /**
     * The value is an identifier, not a color: 0x7f060000 is not the ARGB value painted on screen.
     * Resolving it goes through the resource system. Passing the int straight to a method that
     * expects a packed color would draw whatever color those bits happen to form. Uppercase
     * letters sort before lowercase in ASCII, which is why this name comes first with low half
     * 0x0000.
     */
    public static final int UserName_color = 0x7f060000;
    /**
     * Each _dark/_light pair here is simply two distinct ids one apart (0x0001 and 0x0002).
     * Nothing in this class chooses between them, so the caller or the resource files decide which
     * one applies.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
    public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
    public static final int abc_btn_colored_text_material = 0x7f060004;
    public static final int abc_color_highlight_material = 0x7f060005;
    public static final int abc_decor_view_status_guard = 0x7f060006;
    public static final int abc_decor_view_status_guard_light = 0x7f060007;
    public static final int abc_hint_foreground_material_dark = 0x7f060008;
    public static final int abc_hint_foreground_material_light = 0x7f060009;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f06000a;
    public static final int abc_primary_text_disable_only_material_light = 0x7f06000b;
    public static final int abc_primary_text_material_dark = 0x7f06000c;
    public static final int abc_primary_text_material_light = 0x7f06000d;
    /**
     * The three abc_search_url_text_ variants come right after the bare name because the shared
     * prefix sorts first. The result is 0x000e for the bare name, then 0x000f, 0x0010 and 0x0011
     * for normal, pressed and selected.
     */
    public static final int abc_search_url_text = 0x7f06000e;
    public static final int abc_search_url_text_normal = 0x7f06000f;
    public static final int abc_search_url_text_pressed = 0x7f060010;
    public static final int abc_search_url_text_selected = 0x7f060011;
    public static final int abc_secondary_text_material_dark = 0x7f060012;
    public static final int abc_secondary_text_material_light = 0x7f060013;
    public static final int abc_tint_btn_checkable = 0x7f060014;
    public static final int abc_tint_default = 0x7f060015;
    public static final int abc_tint_edittext = 0x7f060016;
    public static final int abc_tint_seek_thumb = 0x7f060017;
    public static final int abc_tint_spinner = 0x7f060018;
    public static final int abc_tint_switch_track = 0x7f060019;
    public static final int accent_material_dark = 0x7f06001a;
    public static final int accent_material_light = 0x7f06001b;
    public static final int androidx_core_ripple_material_light = 0x7f06001c;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;
    public static final int background_floating_material_dark = 0x7f06001e;
    public static final int background_floating_material_light = 0x7f06001f;
    public static final int background_material_dark = 0x7f060020;
    public static final int background_material_light = 0x7f060021;
    /**
     * The digits after black_ in the next names are part of the name only. black_151723 holds
     * 0x7f060023, not a color built from those digits. The same holds for every gray_, red_,
     * yellow_ and ps_color_ name that ends in hex-looking text.
     */
    public static final int black = 0x7f060022;
    public static final int black_151723 = 0x7f060023;
    public static final int black_323232 = 0x7f060024;
    public static final int black_333333 = 0x7f060025;
    /**
     * Digits sort before letters, so black_333333 (0x0025) comes before black_3A3A44 (0x0026).
     */
    public static final int black_3A3A44 = 0x7f060026;
    public static final int bright_foreground_disabled_material_dark = 0x7f060027;
    public static final int bright_foreground_disabled_material_light = 0x7f060028;
    public static final int bright_foreground_inverse_material_dark = 0x7f060029;
    public static final int bright_foreground_inverse_material_light = 0x7f06002a;
    public static final int bright_foreground_material_dark = 0x7f06002b;
    public static final int bright_foreground_material_light = 0x7f06002c;
    public static final int button_material_dark = 0x7f06002d;
    public static final int button_material_light = 0x7f06002e;
    public static final int cardview_dark_background = 0x7f06002f;
    public static final int cardview_light_background = 0x7f060030;
    public static final int cardview_shadow_end_color = 0x7f060031;
    public static final int cardview_shadow_start_color = 0x7f060032;
    public static final int checkbox_themeable_attribute_color = 0x7f060033;
    /**
     * These four names mix upper and lower case. Their place in the list still follows ASCII order
     * on the whole name: colorAccent 0x0034, colorLight 0x0035, colorPrimary 0x0036, then
     * colorPrimaryDark 0x0037, because a name that is a prefix of another sorts first.
     */
    public static final int colorAccent = 0x7f060034;
    public static final int colorLight = 0x7f060035;
    public static final int colorPrimary = 0x7f060036;
    public static final int colorPrimaryDark = 0x7f060037;
    public static final int content_color = 0x7f060038;
    public static final int design_bottom_navigation_shadow_color = 0x7f060039;
    public static final int design_box_stroke_color = 0x7f06003a;
    public static final int design_dark_default_color_background = 0x7f06003b;
    public static final int design_dark_default_color_error = 0x7f06003c;
    public static final int design_dark_default_color_on_background = 0x7f06003d;
    public static final int design_dark_default_color_on_error = 0x7f06003e;
    public static final int design_dark_default_color_on_primary = 0x7f06003f;
    public static final int design_dark_default_color_on_secondary = 0x7f060040;
    public static final int design_dark_default_color_on_surface = 0x7f060041;
    public static final int design_dark_default_color_primary = 0x7f060042;
    public static final int design_dark_default_color_primary_dark = 0x7f060043;
    public static final int design_dark_default_color_primary_variant = 0x7f060044;
    public static final int design_dark_default_color_secondary = 0x7f060045;
    public static final int design_dark_default_color_secondary_variant = 0x7f060046;
    public static final int design_dark_default_color_surface = 0x7f060047;
    /**
     * The design_default_color_ group starts at 0x0048, right after the design_dark_default_color_
     * group ends at 0x0047. Like every other group here, it is a run of adjacent ids.
     */
    public static final int design_default_color_background = 0x7f060048;
    public static final int design_default_color_error = 0x7f060049;
    public static final int design_default_color_on_background = 0x7f06004a;
    public static final int design_default_color_on_error = 0x7f06004b;
    public static final int design_default_color_on_primary = 0x7f06004c;
    public static final int design_default_color_on_secondary = 0x7f06004d;
    public static final int design_default_color_on_surface = 0x7f06004e;
    public static final int design_default_color_primary = 0x7f06004f;
    public static final int design_default_color_primary_dark = 0x7f060050;
    public static final int design_default_color_primary_variant = 0x7f060051;
    public static final int design_default_color_secondary = 0x7f060052;
    public static final int design_default_color_secondary_variant = 0x7f060053;
    public static final int design_default_color_surface = 0x7f060054;
    public static final int design_error = 0x7f060055;
    public static final int design_fab_shadow_end_color = 0x7f060056;
    public static final int design_fab_shadow_mid_color = 0x7f060057;
    public static final int design_fab_shadow_start_color = 0x7f060058;
    public static final int design_fab_stroke_end_inner_color = 0x7f060059;
    public static final int design_fab_stroke_end_outer_color = 0x7f06005a;
    public static final int design_fab_stroke_top_inner_color = 0x7f06005b;
    public static final int design_fab_stroke_top_outer_color = 0x7f06005c;
    public static final int design_icon_tint = 0x7f06005d;
    public static final int design_snackbar_background_color = 0x7f06005e;
    public static final int dim_foreground_disabled_material_dark = 0x7f06005f;
    public static final int dim_foreground_disabled_material_light = 0x7f060060;
    public static final int dim_foreground_material_dark = 0x7f060061;
    public static final int dim_foreground_material_light = 0x7f060062;
    public static final int ec_store_window_background = 0x7f060063;
    public static final int error_color_material_dark = 0x7f060064;
    public static final int error_color_material_light = 0x7f060065;
    public static final int foreground_material_dark = 0x7f060066;
    public static final int foreground_material_light = 0x7f060067;
    public static final int gray_666666 = 0x7f060068;
    public static final int gray_999999 = 0x7f060069;
    public static final int gray_BEBABB = 0x7f06006a;
    public static final int gray_D5D6DA = 0x7f06006b;
    public static final int gray_DCDCDC = 0x7f06006c;
    public static final int gray_F5F5F5 = 0x7f06006d;
    public static final int gray_F7F7F7 = 0x7f06006e;
    /**
     * The uppercase suffix here sorts before the lowercase ones that follow. gray_F9FAFE is
     * 0x006f, while gray_c1c1c1 is 0x0070 and gray_c5c5c5 is 0x0071, so case alone decides this
     * order.
     */
    public static final int gray_F9FAFE = 0x7f06006f;
    public static final int gray_c1c1c1 = 0x7f060070;
    public static final int gray_c5c5c5 = 0x7f060071;
    public static final int highlighted_text_material_dark = 0x7f060072;
    public static final int highlighted_text_material_light = 0x7f060073;
    public static final int hint_foreground_material_dark = 0x7f060074;
    public static final int hint_foreground_material_light = 0x7f060075;
    /**
     * The numbered item_color_ names are sorted as text, not as numbers. item_color_1 is 0x0076
     * and item_color_10 is 0x0077, but item_color_2 is 0x0081 and item_color_9 is 0x0090. Adding
     * an index to item_color_1 therefore does not reach the matching numbered name: item_color_1 +
     * 1 gives item_color_10's id. Code that walks these colors by number needs a table of the
     * fields in the order it wants.
     */
    public static final int item_color_1 = 0x7f060076;
    public static final int item_color_10 = 0x7f060077;
    public static final int item_color_11 = 0x7f060078;
    public static final int item_color_12 = 0x7f060079;
    public static final int item_color_13 = 0x7f06007a;
    public static final int item_color_14 = 0x7f06007b;
    public static final int item_color_15 = 0x7f06007c;
    public static final int item_color_16 = 0x7f06007d;
    public static final int item_color_17 = 0x7f06007e;
    public static final int item_color_18 = 0x7f06007f;
    public static final int item_color_19 = 0x7f060080;
    /**
     * item_color_2 gets 0x0081, right after item_color_19 at 0x0080. In text order, "2" follows
     * every name that starts with "1".
     */
    public static final int item_color_2 = 0x7f060081;
    public static final int item_color_20 = 0x7f060082;
    public static final int item_color_21 = 0x7f060083;
    public static final int item_color_22 = 0x7f060084;
    public static final int item_color_23 = 0x7f060085;
    public static final int item_color_24 = 0x7f060086;
    public static final int item_color_25 = 0x7f060087;
    public static final int item_color_26 = 0x7f060088;
    public static final int item_color_27 = 0x7f060089;
    public static final int item_color_3 = 0x7f06008a;
    public static final int item_color_4 = 0x7f06008b;
    public static final int item_color_5 = 0x7f06008c;
    public static final int item_color_6 = 0x7f06008d;
    public static final int item_color_7 = 0x7f06008e;
    public static final int item_color_8 = 0x7f06008f;
    public static final int item_color_9 = 0x7f060090;
    /**
     * The lowercase word suffix sorts after every digit suffix, so this id, 0x0091, closes the
     * item_color_ run.
     */
    public static final int item_color_blue = 0x7f060091;
    public static final int main_backgroud = 0x7f060092;
    public static final int main_color = 0x7f060093;
    public static final int material_blue_grey_800 = 0x7f060094;
    public static final int material_blue_grey_900 = 0x7f060095;
    public static final int material_blue_grey_950 = 0x7f060096;
    public static final int material_deep_teal_200 = 0x7f060097;
    public static final int material_deep_teal_500 = 0x7f060098;
    /**
     * Same text ordering as above: material_grey_100 (0x0099) and material_grey_300 (0x009a) come
     * before material_grey_50 (0x009b), even though 50 is the smaller number.
     */
    public static final int material_grey_100 = 0x7f060099;
    public static final int material_grey_300 = 0x7f06009a;
    public static final int material_grey_50 = 0x7f06009b;
    public static final int material_grey_600 = 0x7f06009c;
    public static final int material_grey_800 = 0x7f06009d;
    public static final int material_grey_850 = 0x7f06009e;
    public static final int material_grey_900 = 0x7f06009f;
    public static final int material_on_background_disabled = 0x7f0600a0;
    public static final int material_on_background_emphasis_high_type = 0x7f0600a1;
    public static final int material_on_background_emphasis_medium = 0x7f0600a2;
    public static final int material_on_primary_disabled = 0x7f0600a3;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600a4;
    public static final int material_on_primary_emphasis_medium = 0x7f0600a5;
    public static final int material_on_surface_disabled = 0x7f0600a6;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600a7;
    public static final int material_on_surface_emphasis_medium = 0x7f0600a8;
    public static final int material_on_surface_stroke = 0x7f0600a9;
    public static final int material_slider_active_tick_marks_color = 0x7f0600aa;
    public static final int material_slider_active_track_color = 0x7f0600ab;
    public static final int material_slider_halo_color = 0x7f0600ac;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0600ad;
    public static final int material_slider_inactive_track_color = 0x7f0600ae;
    public static final int material_slider_thumb_color = 0x7f0600af;
    /**
     * The double underscore is part of the name as written. References must spell it exactly,
     * since a name with one underscore is a different, undeclared field.
     */
    public static final int materialcolorpicker__black = 0x7f0600b0;
    public static final int materialcolorpicker__blue = 0x7f0600b1;
    public static final int materialcolorpicker__dialogcolor = 0x7f0600b2;
    public static final int materialcolorpicker__dribble = 0x7f0600b3;
    public static final int materialcolorpicker__dribbledark = 0x7f0600b4;
    public static final int materialcolorpicker__green = 0x7f0600b5;
    public static final int materialcolorpicker__grey = 0x7f0600b6;
    public static final int materialcolorpicker__lightgrey = 0x7f0600b7;
    public static final int materialcolorpicker__red = 0x7f0600b8;
    public static final int materialcolorpicker__white = 0x7f0600b9;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ba;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600bb;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600bc;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600bd;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600be;
    public static final int mtrl_btn_ripple_color = 0x7f0600bf;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600c0;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600c1;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600c2;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600c3;
    public static final int mtrl_btn_text_color_selector = 0x7f0600c4;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600c5;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600c6;
    public static final int mtrl_calendar_selected_range = 0x7f0600c7;
    public static final int mtrl_card_view_foreground = 0x7f0600c8;
    public static final int mtrl_card_view_ripple = 0x7f0600c9;
    public static final int mtrl_chip_background_color = 0x7f0600ca;
    public static final int mtrl_chip_close_icon_tint = 0x7f0600cb;
    public static final int mtrl_chip_ripple_color = 0x7f0600cc;
    public static final int mtrl_chip_surface_color = 0x7f0600cd;
    public static final int mtrl_chip_text_color = 0x7f0600ce;
    public static final int mtrl_choice_chip_background_color = 0x7f0600cf;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0600d0;
    public static final int mtrl_choice_chip_text_color = 0x7f0600d1;
    /**
     * mtrl_error sits between the chip entries and the fab entries at 0x00d2 purely by ASCII
     * order. It has no link to the design_error id 0x0055 beyond the shared suffix.
     */
    public static final int mtrl_error = 0x7f0600d2;
    public static final int mtrl_fab_bg_color_selector = 0x7f0600d3;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0600d4;
    public static final int mtrl_fab_ripple_color = 0x7f0600d5;
    public static final int mtrl_filled_background_color = 0x7f0600d6;
    public static final int mtrl_filled_icon_tint = 0x7f0600d7;
    public static final int mtrl_filled_stroke_color = 0x7f0600d8;
    public static final int mtrl_indicator_text_color = 0x7f0600d9;
    public static final int mtrl_navigation_item_background_color = 0x7f0600da;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0600db;
    public static final int mtrl_navigation_item_text_color = 0x7f0600dc;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600dd;
    public static final int mtrl_outlined_icon_tint = 0x7f0600de;
    public static final int mtrl_outlined_stroke_color = 0x7f0600df;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0600e0;
    public static final int mtrl_scrim_color = 0x7f0600e1;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600e2;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0600e3;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600e4;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600e5;
    public static final int mtrl_tabs_ripple_color = 0x7f0600e6;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0600e7;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600e8;
    public static final int mtrl_textinput_disabled_color = 0x7f0600e9;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600ea;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0600eb;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600ec;
    /**
     * The numbered background entries are adjacent from 0x00ee to 0x00f3, so nb_read_bg_1 + k is
     * nb_read_bg_(k+1) for k from 0 to 5. This is the one run where name order and id order
     * differ. nb_read_bg_night, listed after them, holds the lower id 0x00ed.
     */
    public static final int nb_read_bg_1 = 0x7f0600ee;
    public static final int nb_read_bg_2 = 0x7f0600ef;
    public static final int nb_read_bg_3 = 0x7f0600f0;
    public static final int nb_read_bg_4 = 0x7f0600f1;
    public static final int nb_read_bg_5 = 0x7f0600f2;
    public static final int nb_read_bg_6 = 0x7f0600f3;
    /**
     * This id, 0x00ed, is one below nb_read_bg_1. Scanning the declarations from top to bottom
     * therefore does not give ascending ids at this point. Code that picks a background by offset
     * from nb_read_bg_1 cannot reach this entry, because it lies below the start.
     */
    public static final int nb_read_bg_night = 0x7f0600ed;
    /**
     * Unlike the backgrounds, the font entries keep name order. nb_read_font_1 to nb_read_font_5
     * run from 0x00f4 to 0x00f8, and nb_read_font_night follows at 0x00f9.
     */
    public static final int nb_read_font_1 = 0x7f0600f4;
    public static final int nb_read_font_2 = 0x7f0600f5;
    public static final int nb_read_font_3 = 0x7f0600f6;
    public static final int nb_read_font_4 = 0x7f0600f7;
    public static final int nb_read_font_5 = 0x7f0600f8;
    public static final int nb_read_font_night = 0x7f0600f9;
    public static final int notification_action_color_filter = 0x7f0600fa;
    public static final int notification_icon_bg_color = 0x7f0600fb;
    public static final int noty_color = 0x7f0600fc;
    public static final int primary_dark_material_dark = 0x7f0600fd;
    public static final int primary_dark_material_light = 0x7f0600fe;
    public static final int primary_material_dark = 0x7f0600ff;
    public static final int primary_material_light = 0x7f060100;
    public static final int primary_text_default_material_dark = 0x7f060101;
    public static final int primary_text_default_material_light = 0x7f060102;
    public static final int primary_text_disabled_material_dark = 0x7f060103;
    public static final int primary_text_disabled_material_light = 0x7f060104;
    /**
     * The ps_color_ suffixes have different lengths. Text order mixes the two-character names with
     * the six-character ones: ps_color_20 is 0x0106, then ps_color_20c064 0x0107, then ps_color_33
     * 0x0108.
     */
    public static final int ps_color_0077F6 = 0x7f060105;
    public static final int ps_color_20 = 0x7f060106;
    public static final int ps_color_20c064 = 0x7f060107;
    public static final int ps_color_33 = 0x7f060108;
    public static final int ps_color_394a3e = 0x7f060109;
    public static final int ps_color_4d = 0x7f06010a;
    public static final int ps_color_4e4d4e = 0x7f06010b;
    public static final int ps_color_529BeA = 0x7f06010c;
    public static final int ps_color_53575e = 0x7f06010d;
    public static final int ps_color_66 = 0x7f06010e;
    public static final int ps_color_70 = 0x7f06010f;
    public static final int ps_color_80 = 0x7f060110;
    public static final int ps_color_8D57FC = 0x7f060111;
    public static final int ps_color_99_black = 0x7f060112;
    public static final int ps_color_9b = 0x7f060113;
    public static final int ps_color_E4E4E4 = 0x7f060114;
    public static final int ps_color_a83 = 0x7f060115;
    public static final int ps_color_aab2bd = 0x7f060116;
    public static final int ps_color_ba3 = 0x7f060117;
    public static final int ps_color_bd = 0x7f060118;
    public static final int ps_color_bfe85d = 0x7f060119;
    public static final int ps_color_black = 0x7f06011a;
    public static final int ps_color_blue = 0x7f06011b;
    public static final int ps_color_e = 0x7f06011c;
    /**
     * The eight-character suffix is still just a name. This field resolves through the resource
     * system like the rest and does not hold an ARGB value.
     */
    public static final int ps_color_e0ff6100 = 0x7f06011d;
    public static final int ps_color_eb = 0x7f06011e;
    public static final int ps_color_ec = 0x7f06011f;
    public static final int ps_color_f0 = 0x7f060120;
    public static final int ps_color_f2 = 0x7f060121;
    public static final int ps_color_fa = 0x7f060122;
    public static final int ps_color_fa632d = 0x7f060123;
    public static final int ps_color_ff572e = 0x7f060124;
    public static final int ps_color_ffd042 = 0x7f060125;
    public static final int ps_color_ffe85d = 0x7f060126;
    public static final int ps_color_grey = 0x7f060127;
    public static final int ps_color_grey_3e = 0x7f060128;
    public static final int ps_color_half_grey = 0x7f060129;
    public static final int ps_color_half_white = 0x7f06012a;
    public static final int ps_color_light_grey = 0x7f06012b;
    /**
     * Three names begin with ps_color_transparent. The bare name sorts first (0x012c), then the
     * suffixed ones: ps_color_transparent_e0db 0x012d, then ps_color_transparent_white 0x012e.
     */
    public static final int ps_color_transparent = 0x7f06012c;
    public static final int ps_color_transparent_e0db = 0x7f06012d;
    public static final int ps_color_transparent_white = 0x7f06012e;
    public static final int ps_color_white = 0x7f06012f;
    public static final int purple_200 = 0x7f060130;
    public static final int purple_500 = 0x7f060131;
    public static final int purple_700 = 0x7f060132;
    public static final int radiobutton_themeable_attribute_color = 0x7f060133;
    public static final int red = 0x7f060134;
    public static final int red_EE3D57 = 0x7f060135;
    public static final int ripple_material_dark = 0x7f060136;
    public static final int ripple_material_light = 0x7f060137;
    /**
     * The rsb entries use camel case. Lowercase "rsb" follows "ripple" in ASCII order, so they
     * follow ripple_material_light at 0x0137, starting at 0x0138.
     */
    public static final int rsbColorSeekBarDefault = 0x7f060138;
    public static final int rsbColorThumbBorder = 0x7f060139;
    public static final int rsbColorThumbDefault = 0x7f06013a;
    public static final int rsbColorThumbPressed = 0x7f06013b;
    public static final int secondary_text_default_material_dark = 0x7f06013c;
    public static final int secondary_text_default_material_light = 0x7f06013d;
    public static final int secondary_text_disabled_material_dark = 0x7f06013e;
    public static final int secondary_text_disabled_material_light = 0x7f06013f;
    public static final int switch_thumb_disabled_material_dark = 0x7f060140;
    public static final int switch_thumb_disabled_material_light = 0x7f060141;
    public static final int switch_thumb_material_dark = 0x7f060142;
    public static final int switch_thumb_material_light = 0x7f060143;
    public static final int switch_thumb_normal_material_dark = 0x7f060144;
    public static final int switch_thumb_normal_material_light = 0x7f060145;
    public static final int teal_200 = 0x7f060146;
    public static final int teal_700 = 0x7f060147;
    /**
     * Entries with a test_ prefix are ordinary constants in the same id range as the rest. Nothing
     * here keeps them out of normal lookups.
     */
    public static final int test_mtrl_calendar_day = 0x7f060148;
    public static final int test_mtrl_calendar_day_selected = 0x7f060149;
    public static final int tooltip_background_dark = 0x7f06014a;
    public static final int tooltip_background_light = 0x7f06014b;
    /**
     * transparent (0x014c) and transparentE6 (0x014d) are separate ids. The first is a prefix of
     * the second, so it sorts and numbers first.
     */
    public static final int transparent = 0x7f06014c;
    public static final int transparentE6 = 0x7f06014d;
    /**
     * The tt_appdownloader_s entries again sort as text: s1, s13, s18, s4, s8 take 0x0150 to
     * 0x0154 in that order. The numeric suffix gives no index into them.
     */
    public static final int tt_appdownloader_notification_material_background_color = 0x7f06014e;
    public static final int tt_appdownloader_notification_title_color = 0x7f06014f;
    public static final int tt_appdownloader_s1 = 0x7f060150;
    public static final int tt_appdownloader_s13 = 0x7f060151;
    public static final int tt_appdownloader_s18 = 0x7f060152;
    public static final int tt_appdownloader_s4 = 0x7f060153;
    public static final int tt_appdownloader_s8 = 0x7f060154;
    /**
     * The name without an underscore after "tt" sorts after every tt_ name because "d" (0x64) is
     * greater than "_" (0x5f). That puts it at 0x0155, after the tt_appdownloader_ run.
     */
    public static final int ttdownloader_transparent = 0x7f060155;
    public static final int white = 0x7f060156;
    public static final int yellow = 0x7f060157;
    public static final int yellow_FBF5F5 = 0x7f060158;
    public static final int yellow_FDE4D0 = 0x7f060159;
    public static final int yellow_FFC859 = 0x7f06015a;
    /**
     * This last constant has low half 0x015b, which is 347. Across the 348 declarations the low
     * halves run from 0x0000 to 0x015b, one per name. The numbers track name order, so a raw id
     * stored outside the app (for example in saved settings) stays tied to this exact list.
     * Storing the name and looking it up again keeps working if the list changes.
     */
    public static final int zhanweiColor = 0x7f06015b;
}
