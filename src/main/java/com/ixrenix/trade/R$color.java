/*
 * Holds the integer identifiers of the app's color resources as public static final int fields,
 * one per color name, with no methods and no mutable state. The 182 fields take every value from
 * 2131558400 to 2131558581 exactly once, so each name has its own id and no number in that range
 * is skipped. Other code passes one of these ids to an Android Resources or Context color lookup
 * to obtain the color defined for that name. No field here holds a color. Because each field is a
 * compile-time constant, classes that read it copy the number into their own bytecode when they
 * are compiled.
 */
package com.ixrenix.trade;

/**
 * The class is final and made only of primitive static final int fields with literal initializers.
 * Each field is therefore a compile-time constant: Java inlines the number into every class that
 * reads it, and the field can serve as a case label in a switch. A changed value here reaches only
 * callers that are recompiled with it. A caller built against the old number keeps using that
 * number, whichever color now owns it.
 */
public final class R$color {
    /**
     * Like every Android resource id, this number splits into parts. 2131558400 is 0x7F0D0000:
     * 0x7F marks the application package, 0x0D is the type byte shared by every color here, and
     * the low 16 bits, 0x0000, are the entry index. This field is entry 0, the lowest in the
     * class. The highest, text_red_color at 2131558581, is 0x7F0D00B5, entry 181.
     */
    public static final int Main = 2131558400;
    public static final int abc_input_method_navigation_guard = 2131558401;
    /**
     * Numeric order does not follow declaration order. This field is 2131558572, while the names
     * around it run from 2131558401 to 2131558404. Adding one to an id does not reach the next
     * declared name, so code that walks several colors must list the fields by name.
     */
    public static final int abc_search_url_text = 2131558572;
    public static final int abc_search_url_text_normal = 2131558402;
    public static final int abc_search_url_text_pressed = 2131558403;
    public static final int abc_search_url_text_selected = 2131558404;
    public static final int abc_secondary_text_material_dark = 2131558573;
    public static final int abc_secondary_text_material_light = 2131558574;
    public static final int accent_material_dark = 2131558405;
    public static final int accent_material_light = 2131558406;
    public static final int background_floating_material_dark = 2131558407;
    public static final int background_floating_material_light = 2131558408;
    public static final int background_material_dark = 2131558409;
    public static final int background_material_light = 2131558410;
    /**
     * Each bank has a separate end id and start id. Within every pair below, end is declared first
     * and numbered one lower. For example, bank_abc_end is 2131558411 and bank_abc_start is
     * 2131558412. Code that picks both colors of a pair has to name both fields, because the
     * plus-one pattern comes from name ordering and is not something the constants promise.
     */
    public static final int bank_abc_end = 2131558411;
    public static final int bank_abc_start = 2131558412;
    public static final int bank_bea_end = 2131558413;
    public static final int bank_bea_start = 2131558414;
    public static final int bank_bjb_end = 2131558415;
    public static final int bank_bjb_start = 2131558416;
    public static final int bank_boc_end = 2131558417;
    public static final int bank_boc_start = 2131558418;
    public static final int bank_ccb_end = 2131558419;
    public static final int bank_ccb_start = 2131558420;
    public static final int bank_ceb_end = 2131558421;
    public static final int bank_ceb_start = 2131558422;
    public static final int bank_cgb_end = 2131558423;
    public static final int bank_cgb_start = 2131558424;
    public static final int bank_cib_end = 2131558425;
    public static final int bank_cib_start = 2131558426;
    public static final int bank_cmb_end = 2131558427;
    public static final int bank_cmb_start = 2131558428;
    public static final int bank_cmsb_end = 2131558429;
    public static final int bank_cmsb_start = 2131558430;
    public static final int bank_cncb_end = 2131558431;
    public static final int bank_cncb_start = 2131558432;
    public static final int bank_comm_end = 2131558433;
    public static final int bank_comm_start = 2131558434;
    public static final int bank_hxb_end = 2131558435;
    public static final int bank_hxb_start = 2131558436;
    public static final int bank_icbc_end = 2131558437;
    public static final int bank_icbc_start = 2131558438;
    public static final int bank_nbcb_end = 2131558439;
    public static final int bank_nbcb_start = 2131558440;
    public static final int bank_pab_end = 2131558441;
    public static final int bank_pab_start = 2131558442;
    public static final int bank_psbc_end = 2131558443;
    public static final int bank_psbc_start = 2131558444;
    public static final int bank_shb_end = 2131558445;
    public static final int bank_shb_start = 2131558446;
    public static final int bank_spdb_end = 2131558447;
    public static final int bank_spdb_start = 2131558448;
    public static final int big_bg = 2131558449;
    public static final int big_bg1 = 2131558450;
    public static final int big_bg2 = 2131558451;
    public static final int big_bg3 = 2131558452;
    /**
     * These values are ids, not colors. 2131558453 has to go through a Resources or ContextCompat
     * color lookup to yield the color defined for black. Passing the id itself where a color int
     * is expected paints whatever color its bits happen to spell.
     */
    public static final int black = 2131558453;
    public static final int blue_btn_bg_color = 2131558454;
    public static final int blue_btn_bg_pressed_color = 2131558455;
    public static final int book_loading_background = 2131558456;
    public static final int book_loading_book = 2131558457;
    public static final int book_loading_page = 2131558458;
    public static final int bright_foreground_disabled_material_dark = 2131558459;
    public static final int bright_foreground_disabled_material_light = 2131558460;
    public static final int bright_foreground_inverse_material_dark = 2131558461;
    public static final int bright_foreground_inverse_material_light = 2131558462;
    public static final int bright_foreground_material_dark = 2131558463;
    public static final int bright_foreground_material_light = 2131558464;
    public static final int btnclick = 2131558465;
    public static final int button_material_dark = 2131558466;
    public static final int button_material_light = 2131558467;
    public static final int button_text_color = 2131558468;
    public static final int cell_selected = 2131558469;
    /**
     * charge_bank_color belongs to the trailing run of ids at 2131558575, while charge_bar_coolr
     * right after it is 2131558470. Alphabetical neighbors can therefore sit more than a hundred
     * apart.
     */
    public static final int charge_bank_color = 2131558575;
    public static final int charge_bar_coolr = 2131558470;
    public static final int charge_wx_color = 2131558576;
    public static final int charge_zfb_color = 2131558577;
    public static final int check_button_text = 2131558578;
    public static final int colorAccent = 2131558471;
    public static final int colorLineGray = 2131558472;
    public static final int colorPrimary = 2131558473;
    public static final int colorPrimaryDark = 2131558474;
    public static final int colorWhite = 2131558475;
    public static final int color_accent = 2131558476;
    public static final int color_error = 2131558477;
    public static final int color_paint_error = 2131558478;
    public static final int color_paint_right = 2131558479;
    public static final int color_success = 2131558480;
    public static final int dim_foreground_disabled_material_dark = 2131558481;
    public static final int dim_foreground_disabled_material_light = 2131558482;
    public static final int dim_foreground_material_dark = 2131558483;
    public static final int dim_foreground_material_light = 2131558484;
    public static final int error_stroke_color = 2131558485;
    public static final int float_transparent = 2131558486;
    public static final int foreground_material_dark = 2131558487;
    public static final int foreground_material_light = 2131558488;
    public static final int gray = 2131558489;
    public static final int gray_btn_bg_color = 2131558490;
    public static final int gray_btn_bg_pressed_color = 2131558491;
    public static final int green = 2131558492;
    public static final int highlighted_text_material_dark = 2131558493;
    public static final int highlighted_text_material_light = 2131558494;
    public static final int hint_foreground_material_dark = 2131558495;
    public static final int hint_foreground_material_light = 2131558496;
    public static final int layout_back_color = 2131558497;
    public static final int line_gray = 2131558498;
    public static final int load_background = 2131558499;
    public static final int login_input_color = 2131558500;
    public static final int material_blue_grey_80 = 2131558501;
    public static final int material_blue_grey_800 = 2131558502;
    public static final int material_blue_grey_90 = 2131558503;
    public static final int material_blue_grey_900 = 2131558504;
    public static final int material_blue_grey_95 = 2131558505;
    public static final int material_blue_grey_950 = 2131558506;
    public static final int material_deep_teal_20 = 2131558507;
    public static final int material_deep_teal_200 = 2131558508;
    public static final int material_deep_teal_50 = 2131558509;
    public static final int material_deep_teal_500 = 2131558510;
    public static final int material_grey_100 = 2131558511;
    public static final int material_grey_300 = 2131558512;
    public static final int material_grey_50 = 2131558513;
    public static final int material_grey_600 = 2131558514;
    public static final int material_grey_800 = 2131558515;
    public static final int material_grey_850 = 2131558516;
    public static final int material_grey_900 = 2131558517;
    public static final int new_bg_eb = 2131558518;
    public static final int new_bg_gray = 2131558519;
    public static final int new_edit_hint = 2131558520;
    public static final int new_input_border_color = 2131558521;
    public static final int new_lay_click = 2131558522;
    public static final int new_line_gray = 2131558523;
    public static final int new_text_black = 2131558524;
    public static final int new_text_gray = 2131558525;
    public static final int new_text_zfb_color = 2131558526;
    public static final int possible_result_points = 2131558527;
    public static final int primary_dark_material_dark = 2131558528;
    public static final int primary_dark_material_light = 2131558529;
    public static final int primary_material_dark = 2131558530;
    public static final int primary_material_light = 2131558531;
    public static final int primary_text_default_material_dark = 2131558532;
    public static final int primary_text_default_material_light = 2131558533;
    public static final int primary_text_disabled_material_dark = 2131558534;
    public static final int primary_text_disabled_material_light = 2131558535;
    public static final int red = 2131558536;
    public static final int red_btn_bg_color = 2131558537;
    public static final int red_btn_bg_pressed_color = 2131558538;
    public static final int result_view = 2131558539;
    public static final int ripple_material_dark = 2131558540;
    public static final int ripple_material_light = 2131558541;
    public static final int secondary_text_default_material_dark = 2131558542;
    public static final int secondary_text_default_material_light = 2131558543;
    public static final int secondary_text_disabled_material_dark = 2131558544;
    public static final int secondary_text_disabled_material_light = 2131558545;
    public static final int select_btn_bg = 2131558546;
    public static final int success_stroke_color = 2131558547;
    public static final int sweet_dialog_bg_color = 2131558548;
    public static final int switch_thumb_disabled_material_dark = 2131558549;
    public static final int switch_thumb_disabled_material_light = 2131558550;
    /**
     * The switch_thumb_material pair takes 2131558579 and 2131558580. The switch_thumb_normal and
     * switch_thumb_disabled pairs around it stay in the low block near 2131558550. All six ids are
     * distinct.
     */
    public static final int switch_thumb_material_dark = 2131558579;
    public static final int switch_thumb_material_light = 2131558580;
    public static final int switch_thumb_normal_material_dark = 2131558551;
    public static final int switch_thumb_normal_material_light = 2131558552;
    public static final int textColor = 2131558553;
    public static final int textColor3 = 2131558554;
    public static final int text_color = 2131558555;
    /**
     * text_red_color carries the largest value in the class, 2131558581, which is entry 181 of the
     * color type.
     */
    public static final int text_red_color = 2131558581;
    public static final int tou_black = 2131558556;
    public static final int tou_black2 = 2131558557;
    public static final int tou_black_30 = 2131558558;
    public static final int trade_color_green = 2131558559;
    public static final int trans_success_stroke_color = 2131558560;
    public static final int transparent = 2131558561;
    public static final int viewfinder_mask = 2131558562;
    public static final int warning_stroke_color = 2131558563;
    public static final int white = 2131558564;
    /**
     * The last seven fields form one contiguous run, 2131558565 through 2131558571, that starts
     * right after white at 2131558564. Together with the scattered ids from 2131558572 to
     * 2131558581 declared above, they fill the tail of the range with no gaps or repeats.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131558565;
    public static final int abc_background_cache_hint_selector_material_light = 2131558566;
    public static final int abc_color_highlight_material = 2131558567;
    public static final int abc_primary_text_disable_only_material_dark = 2131558568;
    public static final int abc_primary_text_disable_only_material_light = 2131558569;
    public static final int abc_primary_text_material_dark = 2131558570;
    public static final int abc_primary_text_material_light = 2131558571;
}
