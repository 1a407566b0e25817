/*
 * Holds the integer identifiers of the app's dimension resources, one public static final int per
 * name, with no methods or mutable state. The 190 fields take every value from 2131361792 to
 * 2131361981 exactly once, so each name has its own id. Callers pass an id to a Resources
 * dimension lookup, which reads the size defined for that name and converts it to pixels for the
 * current display. No field here holds a size. As compile-time constants, the numbers are copied
 * into each referencing class when that class is compiled.
 */
package com.ixrenix.trade;

/**
 * The class is final and built only from primitive static final int fields with literal values.
 * Each field is a compile-time constant that can serve as a switch case label, and Java inlines it
 * into its callers. Editing a number here without recompiling those callers leaves them on the old
 * id, which may name a different dimension once resources are rebuilt.
 */
public final class R$dimen {
    /**
     * This field is declared first but is not numbered first. 2131361805 is entry 13 of this type,
     * because the lowest ids, 2131361792 to 2131361810, go to a scattered set of names rather than
     * to the top of the list.
     */
    public static final int abc_action_bar_content_inset_material = 2131361805;
    /**
     * 2131361793 is entry 1 of the type, just one above abc_alert_dialog_button_bar_height, which
     * is declared fourteen lines below it.
     */
    public static final int abc_action_bar_default_height_material = 2131361793;
    public static final int abc_action_bar_default_padding_end_material = 2131361806;
    public static final int abc_action_bar_default_padding_start_material = 2131361807;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131361810;
    public static final int abc_action_bar_overflow_padding_end_material = 2131361811;
    public static final int abc_action_bar_overflow_padding_start_material = 2131361812;
    public static final int abc_action_bar_progress_bar_size = 2131361794;
    public static final int abc_action_bar_stacked_max_height = 2131361813;
    public static final int abc_action_bar_stacked_tab_max_width = 2131361814;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361815;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131361816;
    public static final int abc_action_button_min_height_material = 2131361817;
    public static final int abc_action_button_min_width_material = 2131361818;
    public static final int abc_action_button_min_width_overflow_material = 2131361819;
    /**
     * This is the lowest value in the class. In the Android id layout it reads as 0x7F0A0000: 0x7F
     * marks the application package, 0x0A is the type byte shared by every dimension here, and the
     * low 16 bits give entry 0. The top field by value, viewpager_padding_0 at 2131361981, is
     * 0x7F0A00BD, entry 189, which matches the 190 fields.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131361792;
    public static final int abc_button_inset_horizontal_material = 2131361820;
    public static final int abc_button_inset_vertical_material = 2131361821;
    public static final int abc_button_padding_horizontal_material = 2131361822;
    public static final int abc_button_padding_vertical_material = 2131361823;
    /**
     * abc_config_prefDialogWidth and the fixed and minimum dialog sizes that follow take
     * 2131361797 to 2131361803 from the low block. abc_control_corner_material, declared between
     * them, continues the main run at 2131361824. An id therefore cannot be worked out from a
     * neighbor's value.
     */
    public static final int abc_config_prefDialogWidth = 2131361797;
    public static final int abc_control_corner_material = 2131361824;
    public static final int abc_control_inset_material = 2131361825;
    public static final int abc_control_padding_material = 2131361826;
    public static final int abc_dialog_fixed_height_major = 2131361798;
    public static final int abc_dialog_fixed_height_minor = 2131361799;
    public static final int abc_dialog_fixed_width_major = 2131361800;
    public static final int abc_dialog_fixed_width_minor = 2131361801;
    public static final int abc_dialog_list_padding_vertical_material = 2131361827;
    public static final int abc_dialog_min_width_major = 2131361802;
    public static final int abc_dialog_min_width_minor = 2131361803;
    public static final int abc_dialog_padding_material = 2131361828;
    public static final int abc_dialog_padding_top_material = 2131361829;
    public static final int abc_disabled_alpha_material_dark = 2131361830;
    public static final int abc_disabled_alpha_material_light = 2131361831;
    public static final int abc_dropdownitem_icon_width = 2131361832;
    public static final int abc_dropdownitem_text_padding_left = 2131361833;
    public static final int abc_dropdownitem_text_padding_right = 2131361834;
    public static final int abc_edit_text_inset_bottom_material = 2131361835;
    public static final int abc_edit_text_inset_horizontal_material = 2131361836;
    public static final int abc_edit_text_inset_top_material = 2131361837;
    public static final int abc_floating_window_z = 2131361838;
    public static final int abc_list_item_padding_horizontal_material = 2131361839;
    public static final int abc_panel_menu_list_width = 2131361840;
    public static final int abc_search_view_preferred_width = 2131361841;
    public static final int abc_search_view_text_min_width = 2131361804;
    public static final int abc_seekbar_track_background_height_material = 2131361842;
    public static final int abc_seekbar_track_progress_height_material = 2131361843;
    public static final int abc_select_dialog_padding_start_material = 2131361844;
    /**
     * abc_switch_padding takes 2131361808 from the low block. It is numerically adjacent to
     * activity_horizontal_margin at 2131361809, even though the two are declared nineteen lines
     * apart.
     */
    public static final int abc_switch_padding = 2131361808;
    public static final int abc_text_size_body_1_material = 2131361845;
    public static final int abc_text_size_body_2_material = 2131361846;
    public static final int abc_text_size_button_material = 2131361847;
    public static final int abc_text_size_caption_material = 2131361848;
    public static final int abc_text_size_display_1_material = 2131361849;
    public static final int abc_text_size_display_2_material = 2131361850;
    public static final int abc_text_size_display_3_material = 2131361851;
    public static final int abc_text_size_display_4_material = 2131361852;
    public static final int abc_text_size_headline_material = 2131361853;
    public static final int abc_text_size_large_material = 2131361854;
    public static final int abc_text_size_medium_material = 2131361855;
    public static final int abc_text_size_menu_material = 2131361856;
    public static final int abc_text_size_small_material = 2131361857;
    public static final int abc_text_size_subhead_material = 2131361858;
    public static final int abc_text_size_subtitle_material_toolbar = 2131361795;
    public static final int abc_text_size_title_material = 2131361859;
    public static final int abc_text_size_title_material_toolbar = 2131361796;
    public static final int actionbar_height = 2131361860;
    /**
     * The horizontal and vertical margins are not adjacent ids. Horizontal is 2131361809 in the
     * low block and vertical is 2131361861 in the main run, a gap of 52. Code that treats them as
     * a pair has to reference each name.
     */
    public static final int activity_horizontal_margin = 2131361809;
    public static final int activity_vertical_margin = 2131361861;
    public static final int alert_width = 2131361862;
    public static final int book_border = 2131361863;
    public static final int book_padding = 2131361864;
    public static final int button_height = 2131361865;
    public static final int button_margin_left = 2131361866;
    public static final int button_margin_top = 2131361867;
    public static final int button_width = 2131361868;
    public static final int common_circle_width = 2131361869;
    /**
     * getDimensionPixelSize rounds the converted size to a whole pixel and turns a positive size
     * smaller than one pixel into one pixel. getDimensionPixelOffset truncates instead, and
     * getDimension keeps the fraction. The call a caller picks decides whether a sub-pixel size
     * like this still draws as a visible line on low-density screens.
     */
    public static final int dimen_line_1px = 2131361870;
    public static final int dimen_module_45dp = 2131361871;
    public static final int dimen_module_48dp = 2131361872;
    public static final int disabled_alpha_material_dark = 2131361873;
    public static final int disabled_alpha_material_light = 2131361874;
    public static final int emoj_icon_size = 2131361875;
    public static final int forget_all_text_size = 2131361876;
    public static final int forget_button_height = 2131361877;
    public static final int forget_cell_height = 2131361878;
    public static final int forget_cell_padding_left = 2131361879;
    public static final int header_footer_left_right_padding = 2131361880;
    public static final int header_footer_top_bottom_padding = 2131361881;
    public static final int highlight_alpha_material_colored = 2131361882;
    public static final int highlight_alpha_material_dark = 2131361883;
    public static final int highlight_alpha_material_light = 2131361884;
    public static final int indicator_corner_radius = 2131361885;
    public static final int indicator_internal_padding = 2131361886;
    public static final int indicator_right_padding = 2131361887;
    public static final int layout_item_high = 2131361888;
    public static final int login_all_text_size = 2131361889;
    public static final int news_item_content = 2131361890;
    public static final int news_item_title = 2131361891;
    public static final int notification_large_icon_height = 2131361892;
    public static final int notification_large_icon_width = 2131361893;
    public static final int notification_subtext_size = 2131361894;
    public static final int padding_attention_list = 2131361895;
    public static final int padding_attention_list_item = 2131361896;
    public static final int padding_em = 2131361897;
    public static final int padding_es = 2131361898;
    public static final int padding_es_dp = 2131361899;
    public static final int padding_focus_list_item = 2131361900;
    public static final int padding_interests_select_dv = 2131361901;
    public static final int padding_interests_select_go = 2131361902;
    public static final int padding_interests_select_index = 2131361903;
    public static final int padding_l = 2131361904;
    public static final int padding_m = 2131361905;
    public static final int padding_recommend_number = 2131361906;
    public static final int padding_recommend_number_line = 2131361907;
    public static final int padding_recommend_number_text = 2131361908;
    public static final int padding_s = 2131361909;
    public static final int padding_xl = 2131361910;
    public static final int padding_xm = 2131361911;
    public static final int padding_xs = 2131361912;
    public static final int padding_xxl = 2131361913;
    public static final int padding_xxm = 2131361914;
    public static final int padding_xxxl = 2131361915;
    public static final int padding_xxxm = 2131361916;
    public static final int padding_xxxxl = 2131361917;
    public static final int padding_xxxxxl = 2131361918;
    public static final int padding_xxxxxxl = 2131361919;
    public static final int padding_xxxxxxxl = 2131361920;
    public static final int page_border = 2131361921;
    public static final int progress_circle_radius = 2131361922;
    public static final int real_all_text_size = 2131361923;
    public static final int real_button_height = 2131361924;
    public static final int real_cell_height = 2131361925;
    public static final int real_cell_padding_left = 2131361926;
    public static final int register_all_text_size = 2131361927;
    public static final int register_button_height = 2131361928;
    public static final int register_cell_height = 2131361929;
    public static final int register_cell_padding_left = 2131361930;
    public static final int shape_button_corners_radius = 2131361931;
    public static final int shape_button_hollow_stroke_width = 2131361932;
    public static final int single_chart_height = 2131361933;
    public static final int size_bg_radius = 2131361934;
    /**
     * A dimension lookup returns pixels, while TextView.setTextSize(float) reads its argument as
     * scaled pixels. A size fetched with this id therefore has to be applied with
     * TypedValue.COMPLEX_UNIT_PX, or the text is scaled a second time on dense screens.
     */
    public static final int text_size_11dp = 2131361935;
    public static final int text_size_12dp = 2131361936;
    public static final int text_size_13sp = 2131361937;
    public static final int text_size_es = 2131361938;
    public static final int text_size_l = 2131361939;
    public static final int text_size_m = 2131361940;
    public static final int text_size_s = 2131361941;
    public static final int text_size_xl = 2131361942;
    public static final int text_size_xm = 2131361943;
    public static final int text_size_xs = 2131361944;
    public static final int text_size_xss = 2131361945;
    public static final int text_size_xxl = 2131361946;
    public static final int text_size_xxm = 2131361947;
    public static final int text_size_xxs = 2131361948;
    public static final int text_size_xxxl = 2131361949;
    public static final int text_size_xxxm = 2131361950;
    public static final int text_size_xxxs = 2131361951;
    public static final int textsize_actionbar_title = 2131361952;
    public static final int textsize_button_desc = 2131361953;
    public static final int textsize_listview_desc = 2131361954;
    public static final int textsize_listview_desc_s = 2131361955;
    public static final int textsize_realtime_size = 2131361956;
    public static final int textsize_trade_14sp = 2131361957;
    public static final int textsize_trade_28sp = 2131361958;
    public static final int textsize_trade_cell = 2131361959;
    public static final int textsize_trade_cell_current_price = 2131361960;
    public static final int textsize_up_state = 2131361961;
    /**
     * toolbar_height at 2131361962, actionbar_height at 2131361860 and
     * abc_action_bar_default_height_material at 2131361793 are three separate entries. Each is
     * looked up on its own, so changing one in resources does not change the others through these
     * ids.
     */
    public static final int toolbar_height = 2131361962;
    public static final int trade_buy_btnh = 2131361963;
    public static final int trade_buy_btnw = 2131361964;
    public static final int trade_buy_textsize = 2131361965;
    public static final int trade_coin_h = 2131361966;
    public static final int trade_coin_w = 2131361967;
    public static final int trade_detail_button_size = 2131361968;
    public static final int trade_divider = 2131361969;
    public static final int trade_item_bottom = 2131361970;
    public static final int trade_item_h = 2131361971;
    public static final int trade_item_up = 2131361972;
    public static final int trade_text_size_11sp = 2131361973;
    public static final int trade_text_size_12dp = 2131361974;
    public static final int trade_text_size_13sp = 2131361975;
    public static final int trade_text_size_14dp = 2131361976;
    public static final int trade_text_size_17sp = 2131361977;
    public static final int trade_text_size_normal = 2131361978;
    public static final int trade_text_size_small = 2131361979;
    public static final int up_state_margin = 2131361980;
    /**
     * From activity_vertical_margin down to this line, each field is exactly one above the field
     * before it. The run ends here at the highest value in the class, 2131361981.
     */
    public static final int viewpager_padding_0 = 2131361981;
}
