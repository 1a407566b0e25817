/*
 * Assigns each of 769 names a fixed int value and has no methods, state or behaviour of its own.
 * Code elsewhere names an entry through one of these fields and passes the int around in place of
 * any text. Every field is public static final with a constant initializer, so the compiler copies
 * the value into each class that reads it. A changed value reaches those classes only when they
 * are recompiled. The values form one unbroken block with no value used twice, but the order of
 * declaration does not follow numeric order.
 */
package com.ixrenix.trade;

/**
 * Declared final, so it cannot be extended. No constructor is written, so Java supplies a public
 * no-argument one, but an instance holds nothing because every member is static. Each field is a
 * constant variable, so it can serve as a case label in a switch on an int. Two labels in one
 * switch must differ, and that holds for any pair taken from here because no two fields share a
 * value.
 */
public final class R$string {

    /**
     * Opens a run of 23 fields whose values climb by one, from 2131230743 here to 2131230765 at
     * WaitForOperatio, so WaitForOperatio is Australia plus 22. The single field declared inside
     * the run but valued outside it is LOADING. Code that counts from Australia must step over
     * that field's position, not its value.
     */
    public static final int Australia = 2131230743;
    public static final int Brazil = 2131230744;
    public static final int Canada = 2131230745;
    /**
     * Separate from the lowercase cancel field further down. Java names are case-sensitive, so
     * Cancel is 2131230746 and cancel is 2131230772. Passing one where the other is expected
     * compiles without complaint but selects a different entry.
     */
    public static final int Cancel = 2131230746;
    public static final int Come = 2131230747;
    public static final int France = 2131230748;
    public static final int Germany = 2131230749;
    public static final int Holland = 2131230750;
    public static final int HongKong = 2131230751;
    public static final int Invalidate = 2131230752;
    public static final int Japan = 2131230753;
    public static final int Korea = 2131230754;
    /**
     * Sits among the capitalised names but is valued 2131231485, far above its neighbours Korea at
     * 2131230754 and MaCao at 2131230755. It also shares no value with the lowercase loading field
     * at 2131230847; the two names differ only by case.
     */
    public static final int LOADING = 2131231485;
    /**
     * Continues the run directly after Korea: 2131230754 + 1 = 2131230755, so LOADING took no slot
     * between them.
     */
    public static final int MaCao = 2131230755;
    public static final int Malaysia = 2131230756;
    public static final int NoGiven = 2131230757;
    public static final int OperationLoc = 2131230758;
    public static final int OperationSuccess = 2131230759;
    public static final int TaiWan = 2131230760;
    public static final int Thailand = 2131230761;
    public static final int UK = 2131230762;
    public static final int USA = 2131230763;
    public static final int WaitForComing = 2131230764;
    /**
     * Last of the capitalised run at 2131230765. The next value, 2131230766, belongs to
     * about_hotline, not to the pull_to_refresh fields declared just below.
     */
    public static final int WaitForOperatio = 2131230765;
    /**
     * The three pull_to_refresh labels are 2131230740, 2131230742 and 2131230741 in the order
     * declared. The release label is declared before the refreshing label yet is numerically above
     * it. Adding 1 to the pull label therefore reaches the refreshing label, and adding 2 reaches
     * the release label.
     */
    public static final int pull_to_refresh_pull_label = 2131230740;
    public static final int pull_to_refresh_release_label = 2131230742;
    public static final int pull_to_refresh_refreshing_label = 2131230741;
    /**
     * The same pattern appears in a higher block: pull 2131231482, release 2131231484, refreshing
     * 2131231483. These three fill the gap between wallet_tx_records at 2131231481, which ends the
     * long lowercase run, and LOADING at 2131231485.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131231482;
    public static final int pull_to_refresh_from_bottom_release_label = 2131231484;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131231483;
    /**
     * Valued 2131230739, one above the last abc_ field and one below the first pull_to_refresh
     * label, although it is declared before the whole abc_ block.
     */
    public static final int status_bar_notification_info_overflow = 2131230739;
    /**
     * First of 19 abc_ fields spaced one apart, from 2131230720 to 2131230738. 2131230720 is the
     * lowest value in the class, lower than Australia, which is declared first.
     */
    public static final int abc_action_bar_home_description = 2131230720;
    public static final int abc_action_bar_home_description_format = 2131230721;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
    public static final int abc_action_bar_up_description = 2131230723;
    public static final int abc_action_menu_overflow_description = 2131230724;
    public static final int abc_action_mode_done = 2131230725;
    public static final int abc_activity_chooser_view_see_all = 2131230726;
    public static final int abc_activitychooserview_choose_application = 2131230727;
    public static final int abc_capital_off = 2131230728;
    public static final int abc_capital_on = 2131230729;
    public static final int abc_search_hint = 2131230730;
    public static final int abc_searchview_description_clear = 2131230731;
    public static final int abc_searchview_description_query = 2131230732;
    public static final int abc_searchview_description_search = 2131230733;
    public static final int abc_searchview_description_submit = 2131230734;
    public static final int abc_searchview_description_voice = 2131230735;
    public static final int abc_shareactionprovider_share_with = 2131230736;
    public static final int abc_shareactionprovider_share_with_application = 2131230737;
    /**
     * Ends the abc_ run: 2131230720 + 18 = 2131230738, the 19th value.
     */
    public static final int abc_toolbar_collapse_description = 2131230738;
    /**
     * Opens the longest unbroken run. From here to wallet_tx_records there are 716 fields, each
     * one above the field before it, covering 2131230766 to 2131231481 (1481 - 766 + 1 = 716).
     */
    public static final int about_hotline = 2131230766;
    public static final int about_right = 2131230767;
    public static final int account = 2131230768;
    public static final int account_pwd_error = 2131230769;
    public static final int app_name = 2131230770;
    public static final int back = 2131230771;
    /**
     * The lowercase counterpart of Cancel, with the value 2131230772 instead of 2131230746. The
     * other cancel-like names are separate ids again: ssdk_oks_cancel at 2131230957,
     * text_update_cancel at 2131231307 and dialog_cancel at 2131231486. None of them can stand in
     * for another by value.
     */
    public static final int cancel = 2131230772;
    public static final int canceling = 2131230773;
    public static final int checking_account = 2131230774;
    public static final int chedan = 2131230775;
    public static final int china = 2131230776;
    public static final int china_station = 2131230777;
    public static final int chose_language = 2131230778;
    public static final int click_to_exit = 2131230779;
    public static final int committing = 2131230780;
    /**
     * confirm, normal_confirm and ssdk_oks_confirm are three entries at 2131230781, 2131230872 and
     * 2131230958. Choosing among them picks a distinct int, not a shared one.
     */
    public static final int confirm = 2131230781;
    public static final int confirm_pwd = 2131230782;
    public static final int confirm_real_name = 2131230783;
    public static final int exit_tip = 2131230784;
    /**
     * exit_tip 2131230784, exitapp 2131230785, click_to_exit 2131230779, sign_out 2131230919,
     * text_exit 2131231137 and user_setting_exit 2131231451 all carry exit-like names but are six
     * unrelated values.
     */
    public static final int exitapp = 2131230785;
    public static final int feedback = 2131230786;
    public static final int forget_confirm_new_pwd = 2131230787;
    public static final int forget_google_code = 2131230788;
    public static final int forget_next = 2131230789;
    public static final int forget_pwd_account = 2131230790;
    public static final int forget_set_new_pwd = 2131230791;
    public static final int forget_title_forget = 2131230792;
    public static final int forget_title_reset = 2131230793;
    public static final int input_real_name = 2131230794;
    public static final int input_your_id = 2131230795;
    public static final int international_station = 2131230796;
    public static final int kline_cjl = 2131230797;
    public static final int kline_close = 2131230798;
    public static final int kline_di = 2131230799;
    public static final int kline_fu = 2131230800;
    public static final int kline_gao = 2131230801;
    public static final int kline_high = 2131230802;
    public static final int kline_liang = 2131230803;
    public static final int kline_low = 2131230804;
    public static final int kline_open = 2131230805;
    public static final int level_complet = 2131230806;
    /**
     * The numbered level_remind fields are declared in text order, so level_remind10 (2131230808)
     * falls between level_remind1 (2131230807) and level_remind2 (2131230809). The suffix is
     * therefore not an offset. level_remind2 through level_remind9 equal 2131230807 + n for n from
     * 2 to 9, while level_remind10 is 2131230807 + 1.
     */
    public static final int level_remind1 = 2131230807;
    public static final int level_remind10 = 2131230808;
    public static final int level_remind2 = 2131230809;
    public static final int level_remind3 = 2131230810;
    public static final int level_remind4 = 2131230811;
    public static final int level_remind5 = 2131230812;
    public static final int level_remind6 = 2131230813;
    public static final int level_remind7 = 2131230814;
    public static final int level_remind8 = 2131230815;
    /**
     * Highest of the level_remind group at 2131230816 = 2131230807 + 9. The next value,
     * 2131230817, starts the licai_ fields.
     */
    public static final int level_remind9 = 2131230816;
    /**
     * First of 29 licai_ fields, from 2131230817 to 2131230845 with no gaps (845 - 817 + 1 = 29).
     */
    public static final int licai_bxbz = 2131230817;
    public static final int licai_day = 2131230818;
    public static final int licai_days = 2131230819;
    public static final int licai_end_date = 2131230820;
    public static final int licai_insert_je = 2131230821;
    public static final int licai_kcy = 2131230822;
    public static final int licai_mount = 2131230823;
    public static final int licai_mtc_licai = 2131230824;
    public static final int licai_records = 2131230825;
    public static final int licai_rll = 2131230826;
    public static final int licai_save = 2131230827;
    public static final int licai_save_date = 2131230828;
    /**
     * A trailing 2 marks a separate entry one value higher, not a value derived from the first.
     * licai_save_mount is 2131230829 and licai_save_mount2 is 2131230830. Likewise
     * licai_save_trdpwd is 2131230832 and licai_save_trdpwd2 is 2131230833.
     */
    public static final int licai_save_mount = 2131230829;
    public static final int licai_save_mount2 = 2131230830;
    public static final int licai_save_success = 2131230831;
    public static final int licai_save_trdpwd = 2131230832;
    public static final int licai_save_trdpwd2 = 2131230833;
    public static final int licai_set_trd_pwd = 2131230834;
    public static final int licai_sfyhbj = 2131230835;
    public static final int licai_sjysy = 2131230836;
    public static final int licai_sx_date = 2131230837;
    public static final int licai_sywj = 2131230838;
    public static final int licai_text_je = 2131230839;
    public static final int licai_tip_not_enough_mount = 2131230840;
    public static final int licai_tip_null_mount_or_trdpwd = 2131230841;
    public static final int licai_yjsy = 2131230842;
    public static final int licai_zhye = 2131230843;
    public static final int licai_zsy = 2131230844;
    public static final int licai_zykk = 2131230845;
    public static final int load_more = 2131230846;
    /**
     * The lowercase loading field at 2131230847. Its value is unrelated to LOADING at 2131231485
     * and to text_update_loading at 2131231308.
     */
    public static final int loading = 2131230847;
    /**
     * First of 14 login_ fields, from 2131230848 to 2131230861 at login_tip_null_pwd.
     */
    public static final int login_forget_pwd = 2131230848;
    public static final int login_ing = 2131230849;
    public static final int login_input_hint_id = 2131230850;
    public static final int login_input_hint_pwd = 2131230851;
    public static final int login_login = 2131230852;
    public static final int login_pwd = 2131230853;
    public static final int login_register = 2131230854;
    public static final int login_tip_illegal_account = 2131230855;
    public static final int login_tip_illegal_vcode = 2131230856;
    public static final int login_tip_logon_failed = 2131230857;
    public static final int login_tip_logon_success = 2131230858;
    public static final int login_tip_not_long_pwd = 2131230859;
    public static final int login_tip_null_account = 2131230860;
    public static final int login_tip_null_pwd = 2131230861;
    public static final int manage_financial_matters = 2131230862;
    public static final int name_not_rename = 2131230863;
    /**
     * Five network_ fields with consecutive values from 2131230864 to 2131230868: auth, network,
     * other, server and timeout, in that order.
     */
    public static final int network_auth_error = 2131230864;
    public static final int network_network_error = 2131230865;
    public static final int network_other_error = 2131230866;
    public static final int network_server_error = 2131230867;
    public static final int network_timeout_error = 2131230868;
    public static final int news_detail_title = 2131230869;
    public static final int next = 2131230870;
    public static final int no_data = 2131230871;
    public static final int normal_confirm = 2131230872;
    public static final int normal_getcode = 2131230873;
    public static final int normal_no = 2131230874;
    public static final int normal_no_more = 2131230875;
    public static final int normal_yes = 2131230876;
    public static final int not_dev_tip = 2131230877;
    /**
     * password_forgot2_pwd1 and password_forgot2_pwd2 are 2131230878 and 2131230879. They are
     * separate from the forget_ fields above (2131230787 to 2131230793), although both groups
     * carry password-reset names.
     */
    public static final int password_forgot2_pwd1 = 2131230878;
    public static final int password_forgot2_pwd2 = 2131230879;
    public static final int password_forgot_reset_pwd = 2131230880;
    public static final int password_forgot_tip = 2131230881;
    public static final int pcode_format_error = 2131230882;
    public static final int please_input_correct_pwd = 2131230883;
    public static final int pull_refresh = 2131230884;
    public static final int pwd_email_success = 2131230885;
    public static final int pwd_not_repwd = 2131230886;
    public static final int real_confirm_name = 2131230887;
    public static final int real_confirm_trade_pwd = 2131230888;
    public static final int real_id = 2131230889;
    public static final int real_name = 2131230890;
    public static final int real_trade_pwd = 2131230891;
    public static final int recommand = 2131230892;
    public static final int refresh = 2131230893;
    public static final int refresh_load = 2131230894;
    public static final int refreshing = 2131230895;
    public static final int registe_ing = 2131230896;
    public static final int registe_success = 2131230897;
    public static final int register_86 = 2131230898;
    public static final int register_code = 2131230899;
    public static final int register_code2 = 2131230900;
    public static final int register_confirm_pwd = 2131230901;
    public static final int register_country = 2131230902;
    public static final int register_pwd = 2131230903;
    public static final int register_pwd1_tip = 2131230904;
    public static final int register_pwd2_tip = 2131230905;
    public static final int register_register = 2131230906;
    public static final int register_repwd = 2131230907;
    public static final int regiter_login_pwd = 2131230908;
    public static final int safe_setting = 2131230909;
    public static final int scan_qr = 2131230910;
    public static final int scan_text = 2131230911;
    public static final int send_again = 2131230912;
    public static final int set_trade_pwd = 2131230913;
    public static final int set_trade_tip_code = 2131230914;
    public static final int set_trade_tip_pwd = 2131230915;
    public static final int set_trade_tip_repwd = 2131230916;
    public static final int setting = 2131230917;
    public static final int setting_password = 2131230918;
    public static final int sign_out = 2131230919;
    /**
     * First of 85 ssdk_ fields, from 2131230920 to 2131231004. The group has no gaps, so
     * ssdk_youdao, its last member, is 2131230920 + 84.
     */
    public static final int ssdk_alipay = 2131230920;
    /**
     * Most ssdk_ entries that have a _client_inavailable partner sit one value below it, as the
     * first two fields here do at 2131230920 and 2131230921. Not all pairs follow this: in one
     * pair the _client_inavailable field is declared first and takes the lower value. A fixed +1
     * between a name and its partner does not hold across the group.
     */
    public static final int ssdk_alipay_client_inavailable = 2131230921;
    public static final int ssdk_bluetooth = 2131230922;
    public static final int ssdk_douban = 2131230923;
    public static final int ssdk_dropbox = 2131230924;
    public static final int ssdk_email = 2131230925;
    public static final int ssdk_evernote = 2131230926;
    public static final int ssdk_facebook = 2131230927;
    public static final int ssdk_facebookmessenger = 2131230928;
    public static final int ssdk_facebookmessenger_client_inavailable = 2131230929;
    public static final int ssdk_flickr = 2131230930;
    public static final int ssdk_foursquare = 2131230931;
    public static final int ssdk_google_plus_client_inavailable = 2131230932;
    public static final int ssdk_googleplus = 2131230933;
    public static final int ssdk_instagram = 2131230934;
    public static final int ssdk_instagram_client_inavailable = 2131230935;
    public static final int ssdk_instapager_email_or_password_incorrect = 2131230936;
    public static final int ssdk_instapager_login_html = 2131230937;
    public static final int ssdk_instapaper = 2131230938;
    public static final int ssdk_instapaper_email = 2131230939;
    public static final int ssdk_instapaper_login = 2131230940;
    public static final int ssdk_instapaper_logining = 2131230941;
    public static final int ssdk_instapaper_pwd = 2131230942;
    public static final int ssdk_kaixin = 2131230943;
    public static final int ssdk_kakaostory = 2131230944;
    public static final int ssdk_kakaostory_client_inavailable = 2131230945;
    public static final int ssdk_kakaotalk = 2131230946;
    public static final int ssdk_kakaotalk_client_inavailable = 2131230947;
    public static final int ssdk_laiwang = 2131230948;
    public static final int ssdk_laiwang_client_inavailable = 2131230949;
    public static final int ssdk_laiwangmoments = 2131230950;
    public static final int ssdk_line = 2131230951;
    public static final int ssdk_line_client_inavailable = 2131230952;
    public static final int ssdk_linkedin = 2131230953;
    public static final int ssdk_mingdao = 2131230954;
    public static final int ssdk_mingdao_share_content = 2131230955;
    public static final int ssdk_neteasemicroblog = 2131230956;
    /**
     * The ssdk_oks_ fields run from 2131230957 to 2131230968. They include their own cancel,
     * confirm and pull-to-refresh entries, which are separate from cancel, confirm and the
     * pull_to_refresh_ fields declared earlier.
     */
    public static final int ssdk_oks_cancel = 2131230957;
    public static final int ssdk_oks_confirm = 2131230958;
    public static final int ssdk_oks_contacts = 2131230959;
    public static final int ssdk_oks_multi_share = 2131230960;
    /**
     * ssdk_oks_pull_to_refresh, ssdk_oks_refreshing and ssdk_oks_release_to_refresh are
     * 2131230961, 2131230962 and 2131230963. Their values rise in the order pull, refreshing,
     * release, the same order the pull_to_refresh_ labels have by value, though not by
     * declaration.
     */
    public static final int ssdk_oks_pull_to_refresh = 2131230961;
    public static final int ssdk_oks_refreshing = 2131230962;
    public static final int ssdk_oks_release_to_refresh = 2131230963;
    public static final int ssdk_oks_share = 2131230964;
    public static final int ssdk_oks_share_canceled = 2131230965;
    public static final int ssdk_oks_share_completed = 2131230966;
    public static final int ssdk_oks_share_failed = 2131230967;
    public static final int ssdk_oks_sharing = 2131230968;
    public static final int ssdk_pinterest = 2131230969;
    public static final int ssdk_pinterest_client_inavailable = 2131230970;
    public static final int ssdk_plurk = 2131230971;
    public static final int ssdk_pocket = 2131230972;
    public static final int ssdk_qq = 2131230973;
    public static final int ssdk_qq_client_inavailable = 2131230974;
    public static final int ssdk_qzone = 2131230975;
    public static final int ssdk_renren = 2131230976;
    public static final int ssdk_share_to_facebook = 2131230977;
    public static final int ssdk_share_to_googleplus = 2131230978;
    public static final int ssdk_share_to_mingdao = 2131230979;
    public static final int ssdk_share_to_qq = 2131230980;
    public static final int ssdk_share_to_qzone = 2131230981;
    public static final int ssdk_share_to_qzone_default = 2131230982;
    public static final int ssdk_shortmessage = 2131230983;
    public static final int ssdk_sinaweibo = 2131230984;
    public static final int ssdk_sohumicroblog = 2131230985;
    public static final int ssdk_sohusuishenkan = 2131230986;
    public static final int ssdk_tencentweibo = 2131230987;
    public static final int ssdk_tumblr = 2131230988;
    public static final int ssdk_twitter = 2131230989;
    public static final int ssdk_use_login_button = 2131230990;
    public static final int ssdk_vkontakte = 2131230991;
    public static final int ssdk_website = 2131230992;
    public static final int ssdk_wechat = 2131230993;
    public static final int ssdk_wechat_client_inavailable = 2131230994;
    public static final int ssdk_wechatfavorite = 2131230995;
    public static final int ssdk_wechatmoments = 2131230996;
    public static final int ssdk_weibo_oauth_regiseter = 2131230997;
    public static final int ssdk_weibo_upload_content = 2131230998;
    public static final int ssdk_whatsapp = 2131230999;
    public static final int ssdk_whatsapp_client_inavailable = 2131231000;
    public static final int ssdk_yixin = 2131231001;
    public static final int ssdk_yixin_client_inavailable = 2131231002;
    public static final int ssdk_yixinmoments = 2131231003;
    public static final int ssdk_youdao = 2131231004;
    /**
     * Twenty string_ fields run from 2131231005 to 2131231024. Several echo text_ names further
     * down but are separate entries. For example, string_btc is 2131231006 and text_btc is
     * 2131231066, sixty apart, and string_lever_remind is 2131231014 while text_lever_remind is
     * 2131231195.
     */
    public static final int string_activity_remind = 2131231005;
    public static final int string_btc = 2131231006;
    public static final int string_buyvip_remind = 2131231007;
    public static final int string_cash_remind = 2131231008;
    public static final int string_charge_jc = 2131231009;
    public static final int string_current_prize = 2131231010;
    public static final int string_current_wt = 2131231011;
    public static final int string_dui_jp = 2131231012;
    public static final int string_home_zdf = 2131231013;
    public static final int string_lever_remind = 2131231014;
    public static final int string_ltc = 2131231015;
    public static final int string_rmb_charge_remind = 2131231016;
    public static final int string_rmb_wx = 2131231017;
    public static final int string_rmb_zz = 2131231018;
    public static final int string_text_btc_charge = 2131231019;
    public static final int string_text_ltc_charge = 2131231020;
    public static final int string_text_ytf_charge = 2131231021;
    public static final int string_trade_amount = 2131231022;
    public static final int string_yft = 2131231023;
    public static final int string_zfb_zz = 2131231024;
    public static final int sure = 2131231025;
    /**
     * The text_ fields start here at 2131231026 and continue for 343 fields to text_zfb at
     * 2131231368. textchoice_bank has no underscore after text and comes right after at
     * 2131231369.
     */
    public static final int text_about_bc = 2131231026;
    public static final int text_account = 2131231027;
    public static final int text_account_wx = 2131231028;
    public static final int text_account_wxstr = 2131231029;
    public static final int text_account_zfb = 2131231030;
    public static final int text_account_zfbstr = 2131231031;
    public static final int text_activity_remind = 2131231032;
    public static final int text_add_ = 2131231033;
    public static final int text_add_address_remark = 2131231034;
    public static final int text_add_bank = 2131231035;
    public static final int text_add_ewm = 2131231036;
    public static final int text_add_wallet_address = 2131231037;
    public static final int text_address = 2131231038;
    public static final int text_agree_bz = 2131231039;
    public static final int text_apply = 2131231040;
    public static final int text_apply_type = 2131231041;
    public static final int text_bank_address_area = 2131231042;
    public static final int text_bank_address_detail = 2131231043;
    public static final int text_bank_card = 2131231044;
    public static final int text_bank_choice = 2131231045;
    public static final int text_bank_choice_address = 2131231046;
    public static final int text_bank_gl = 2131231047;
    public static final int text_bank_name = 2131231048;
    public static final int text_bank_owner = 2131231049;
    public static final int text_bank_str = 2131231050;
    public static final int text_bank_username = 2131231051;
    public static final int text_bc_app = 2131231052;
    public static final int text_bind_bank = 2131231053;
    public static final int text_bindbank_address = 2131231054;
    public static final int text_bindbank_address_hint = 2131231055;
    public static final int text_bindbank_banknumber = 2131231056;
    public static final int text_bindbank_banktype = 2131231057;
    public static final int text_bindbank_choice_banknumber = 2131231058;
    public static final int text_bindbank_choice_banktype = 2131231059;
    public static final int text_bindbank_identifying = 2131231060;
    public static final int text_bindbank_identifying_hint = 2131231061;
    public static final int text_bindbank_ownernamae = 2131231062;
    public static final int text_bindbank_sure = 2131231063;
    public static final int text_bindbank_usernamae = 2131231064;
    public static final int text_binding = 2131231065;
    public static final int text_btc = 2131231066;
    public static final int text_btc_cash = 2131231067;
    public static final int text_btc_str = 2131231068;
    public static final int text_can_inputa_ddress = 2131231069;
    public static final int text_cancel_lock = 2131231070;
    public static final int text_cancel_login = 2131231071;
    public static final int text_cannot_btc = 2131231072;
    public static final int text_canuse = 2131231073;
    public static final int text_canuse_btc = 2131231074;
    public static final int text_canuse_btcoin = 2131231075;
    public static final int text_canuse_cny = 2131231076;
    public static final int text_card = 2131231077;
    public static final int text_card_benlong_bank = 2131231078;
    public static final int text_card_num = 2131231079;
    public static final int text_card_type = 2131231080;
    public static final int text_card_type_card = 2131231081;
    public static final int text_carried = 2131231082;
    public static final int text_cash_people = 2131231083;
    public static final int text_cashing_type = 2131231084;
    public static final int text_charage = 2131231085;
    public static final int text_charage_hint = 2131231086;
    public static final int text_charage_num = 2131231087;
    public static final int text_charage_remind = 2131231088;
    public static final int text_charage_remind1 = 2131231089;
    public static final int text_charage_remind2 = 2131231090;
    public static final int text_charge = 2131231091;
    public static final int text_charge_2step_remind = 2131231092;
    public static final int text_charge_2step_zfb_remind = 2131231093;
    public static final int text_charge_address = 2131231094;
    public static final int text_charge_coin_remind1 = 2131231095;
    public static final int text_charge_coin_remind2 = 2131231096;
    public static final int text_charge_coin_remind3 = 2131231097;
    public static final int text_charge_num = 2131231098;
    public static final int text_charge_record = 2131231099;
    public static final int text_charge_rmb = 2131231100;
    public static final int text_charge_statue = 2131231101;
    public static final int text_charge_sucess = 2131231102;
    public static final int text_charge_type = 2131231103;
    public static final int text_check_version = 2131231104;
    public static final int text_china = 2131231105;
    /**
     * text_choce_bank (2131231106), text_choice_bank (2131231109), text_please_choice_bank
     * (2131231248) and textchoice_bank (2131231369) are four separate entries. The compiler
     * rejects a name only when no field with that exact spelling exists. A near-miss that matches
     * one of the others therefore compiles and yields a different value.
     */
    public static final int text_choce_bank = 2131231106;
    public static final int text_choice = 2131231107;
    public static final int text_choice_account = 2131231108;
    public static final int text_choice_bank = 2131231109;
    public static final int text_choice_birth = 2131231110;
    public static final int text_choice_quesiton = 2131231111;
    public static final int text_choice_zfb = 2131231112;
    public static final int text_commend_num = 2131231113;
    public static final int text_copy_address = 2131231114;
    public static final int text_copy_sucess = 2131231115;
    public static final int text_count = 2131231116;
    public static final int text_current_version = 2131231117;
    public static final int text_cz_jc = 2131231118;
    public static final int text_czm_dh = 2131231119;
    public static final int text_czm_insert = 2131231120;
    public static final int text_czm_nodu = 2131231121;
    public static final int text_czm_num = 2131231122;
    public static final int text_czm_statu = 2131231123;
    public static final int text_czm_str = 2131231124;
    public static final int text_czm_time = 2131231125;
    public static final int text_czm_type = 2131231126;
    public static final int text_detail_describle = 2131231127;
    public static final int text_detail_describle_remind = 2131231128;
    public static final int text_detail_str = 2131231129;
    public static final int text_dj = 2131231130;
    public static final int text_dj_btc = 2131231131;
    public static final int text_download_update = 2131231132;
    public static final int text_dyb = 2131231133;
    public static final int text_error = 2131231134;
    public static final int text_error_time = 2131231135;
    public static final int text_ewm_downlaod = 2131231136;
    public static final int text_exit = 2131231137;
    public static final int text_feedback = 2131231138;
    public static final int text_forget_lock = 2131231139;
    public static final int text_get_jf = 2131231140;
    public static final int text_getmoney_usernum = 2131231141;
    public static final int text_getmoney_zfbnum = 2131231142;
    public static final int text_have_bank = 2131231143;
    public static final int text_hint_ts = 2131231144;
    public static final int text_icbc = 2131231145;
    public static final int text_input_czm = 2131231146;
    public static final int text_input_czmuse = 2131231147;
    public static final int text_input_name_remind = 2131231148;
    public static final int text_input_remark = 2131231149;
    public static final int text_insert_bankaddress = 2131231150;
    public static final int text_insert_bankarea = 2131231151;
    public static final int text_insert_banknum = 2131231152;
    public static final int text_insert_bankowner = 2131231153;
    public static final int text_insert_googlemodifty = 2131231154;
    public static final int text_insert_lock = 2131231155;
    public static final int text_insert_newpass = 2131231156;
    public static final int text_insert_oldpass = 2131231157;
    public static final int text_insert_out_bank = 2131231158;
    public static final int text_insert_phone = 2131231159;
    public static final int text_insert_rnb = 2131231160;
    public static final int text_insert_username = 2131231161;
    public static final int text_insert_zfb = 2131231162;
    public static final int text_insert_zfbs = 2131231163;
    public static final int text_is_cancel = 2131231164;
    public static final int text_is_upload = 2131231165;
    public static final int text_jf_level = 2131231166;
    public static final int text_jy_version = 2131231167;
    public static final int text_jycg = 2131231168;
    public static final int text_language_china = 2131231169;
    public static final int text_language_eng = 2131231170;
    public static final int text_language_tw = 2131231171;
    public static final int text_level_email_yz = 2131231172;
    public static final int text_level_first_charge = 2131231173;
    public static final int text_level_google_yz = 2131231174;
    public static final int text_level_jye = 2131231175;
    public static final int text_level_phone_yz = 2131231176;
    public static final int text_level_rule = 2131231177;
    public static final int text_level_sqed = 2131231178;
    public static final int text_level_zced = 2131231179;
    public static final int text_level_zcsm = 2131231180;
    public static final int text_lever_agree = 2131231181;
    public static final int text_lever_agree_str = 2131231182;
    public static final int text_lever_apply_ed = 2131231183;
    public static final int text_lever_apply_ed_input = 2131231184;
    public static final int text_lever_argee = 2131231185;
    public static final int text_lever_bcgh = 2131231186;
    public static final int text_lever_bcz = 2131231187;
    public static final int text_lever_can_apply = 2131231188;
    public static final int text_lever_current = 2131231189;
    public static final int text_lever_dqye = 2131231190;
    public static final int text_lever_fl = 2131231191;
    public static final int text_lever_have_apply = 2131231192;
    public static final int text_lever_history = 2131231193;
    public static final int text_lever_manange = 2131231194;
    public static final int text_lever_remind = 2131231195;
    public static final int text_lever_remind1 = 2131231196;
    public static final int text_lever_remind2 = 2131231197;
    public static final int text_lever_return = 2131231198;
    public static final int text_lever_return_prize = 2131231199;
    public static final int text_lever_return_remind1 = 2131231200;
    public static final int text_lever_return_remind2 = 2131231201;
    public static final int text_lever_returns = 2131231202;
    public static final int text_lever_risk = 2131231203;
    /**
     * The _nob and _str variants are their own ids, each one step above the base name.
     * text_lever_sxf is 2131231204, text_lever_sxf_nob 2131231205 and text_lever_sxf_str
     * 2131231206. Likewise text_lever_yhze is 2131231207 and text_lever_yhze_nob 2131231208.
     */
    public static final int text_lever_sxf = 2131231204;
    public static final int text_lever_sxf_nob = 2131231205;
    public static final int text_lever_sxf_str = 2131231206;
    public static final int text_lever_yhze = 2131231207;
    public static final int text_lever_yhze_nob = 2131231208;
    public static final int text_lever_yjz = 2131231209;
    public static final int text_lever_ysqed = 2131231210;
    public static final int text_lever_zc = 2131231211;
    public static final int text_lever_zjje = 2131231212;
    public static final int text_licai_ddsy = 2131231213;
    public static final int text_licai_ffsy = 2131231214;
    public static final int text_licai_hysy = 2131231215;
    public static final int text_licai_wsx = 2131231216;
    public static final int text_ltc_cash = 2131231217;
    public static final int text_money_recharge = 2131231218;
    public static final int text_msg_time = 2131231219;
    public static final int text_msgbank_address = 2131231220;
    public static final int text_msgbank_num = 2131231221;
    public static final int text_msgbank_owner = 2131231222;
    public static final int text_msgbank_type = 2131231223;
    public static final int text_name = 2131231224;
    public static final int text_need_bank_choice = 2131231225;
    public static final int text_need_update = 2131231226;
    public static final int text_new_user_jf = 2131231227;
    public static final int text_new_version = 2131231228;
    public static final int text_nexttime_update = 2131231229;
    public static final int text_no_bank = 2131231230;
    public static final int text_no_bind = 2131231231;
    public static final int text_no_set = 2131231232;
    public static final int text_no_txrecord = 2131231233;
    public static final int text_operation_steps = 2131231234;
    public static final int text_operation_steps_bank = 2131231235;
    public static final int text_operation_steps_zfb = 2131231236;
    public static final int text_operation_zfb_text = 2131231237;
    public static final int text_order_notify = 2131231238;
    public static final int text_order_num = 2131231239;
    public static final int text_out_bank = 2131231240;
    public static final int text_out_banks = 2131231241;
    /**
     * text_pass_notequa at 2131231242 and text_pass_notequal at 2131231243 are adjacent but
     * separate. Either name compiles, and each selects its own entry.
     */
    public static final int text_pass_notequa = 2131231242;
    public static final int text_pass_notequal = 2131231243;
    public static final int text_pass_time = 2131231244;
    public static final int text_password_remind = 2131231245;
    public static final int text_perprize = 2131231246;
    public static final int text_please_choice = 2131231247;
    public static final int text_please_choice_bank = 2131231248;
    public static final int text_please_input = 2131231249;
    public static final int text_please_input_content = 2131231250;
    public static final int text_please_update = 2131231251;
    public static final int text_pmoney_content1 = 2131231252;
    public static final int text_pmoney_content2 = 2131231253;
    public static final int text_price_high = 2131231254;
    public static final int text_price_low = 2131231255;
    public static final int text_price_remind = 2131231256;
    public static final int text_prize = 2131231257;
    public static final int text_quesiton_deal = 2131231258;
    public static final int text_question_nodeal = 2131231259;
    public static final int text_question_type = 2131231260;
    public static final int text_real_country = 2131231261;
    public static final int text_real_csrq = 2131231262;
    public static final int text_real_msg_sure = 2131231263;
    public static final int text_real_name = 2131231264;
    public static final int text_real_name_remind = 2131231265;
    public static final int text_real_remind = 2131231266;
    public static final int text_receivables_account = 2131231267;
    public static final int text_receivables_bank = 2131231268;
    public static final int text_receivables_comment = 2131231269;
    public static final int text_receivables_money = 2131231270;
    public static final int text_receivables_next = 2131231271;
    public static final int text_receivables_people = 2131231272;
    public static final int text_receivables_remind = 2131231273;
    public static final int text_recharge_content1 = 2131231274;
    public static final int text_recharge_content2 = 2131231275;
    public static final int text_recommend = 2131231276;
    public static final int text_regis_remind1 = 2131231277;
    public static final int text_regis_remind2 = 2131231278;
    public static final int text_remmit_content = 2131231279;
    public static final int text_rmb_cny = 2131231280;
    public static final int text_send = 2131231281;
    public static final int text_send_failed = 2131231282;
    public static final int text_send_sucess = 2131231283;
    public static final int text_setting_sucess = 2131231284;
    public static final int text_share_content = 2131231285;
    public static final int text_share_erw = 2131231286;
    public static final int text_share_title = 2131231287;
    public static final int text_share_url = 2131231288;
    public static final int text_slogen = 2131231289;
    public static final int text_smerw = 2131231290;
    public static final int text_statue = 2131231291;
    public static final int text_string_remind = 2131231292;
    public static final int text_submmit = 2131231293;
    public static final int text_such_bank = 2131231294;
    public static final int text_such_bank_te = 2131231295;
    public static final int text_sumbit_tomoneymsg = 2131231296;
    public static final int text_sure = 2131231297;
    public static final int text_sure_add = 2131231298;
    public static final int text_sycs = 2131231299;
    public static final int text_time = 2131231300;
    public static final int text_tomoney_num = 2131231301;
    public static final int text_trade_ggsq = 2131231302;
    public static final int text_trade_sq_cny = 2131231303;
    public static final int text_tx_account = 2131231304;
    public static final int text_update = 2131231305;
    public static final int text_update_bankmsg = 2131231306;
    public static final int text_update_cancel = 2131231307;
    public static final int text_update_loading = 2131231308;
    public static final int text_update_update = 2131231309;
    /**
     * text_updatye is 2131231310, apart from text_update at 2131231305, text_update_update at
     * 2131231309, text_need_update at 2131231226 and text_please_update at 2131231251.
     */
    public static final int text_updatye = 2131231310;
    public static final int text_usd_cny = 2131231311;
    public static final int text_user_aggree = 2131231312;
    public static final int text_user_birth = 2131231313;
    public static final int text_user_feedback = 2131231314;
    public static final int text_user_feedback_context = 2131231315;
    public static final int text_user_online_qa = 2131231316;
    public static final int text_user_phone = 2131231317;
    public static final int text_user_proper = 2131231318;
    public static final int text_version = 2131231319;
    public static final int text_vip_buybuybuy = 2131231320;
    public static final int text_vip_day_txe = 2131231321;
    public static final int text_vip_day_txe_str = 2131231322;
    /**
     * text_vip_get1 through text_vip_get7 are consecutive from 2131231323. Their suffixes run 1 to
     * 7 with no two-digit member, so here text_vip_getN equals 2131231323 + N - 1. For example,
     * text_vip_get5 is 2131231323 + 4 = 2131231327. This contrasts with the level_remind group,
     * where no such formula holds.
     */
    public static final int text_vip_get1 = 2131231323;
    public static final int text_vip_get2 = 2131231324;
    public static final int text_vip_get3 = 2131231325;
    public static final int text_vip_get4 = 2131231326;
    public static final int text_vip_get5 = 2131231327;
    public static final int text_vip_get6 = 2131231328;
    public static final int text_vip_get7 = 2131231329;
    public static final int text_vip_gg_value1 = 2131231330;
    public static final int text_vip_gg_value2 = 2131231331;
    public static final int text_vip_gg_value3 = 2131231332;
    /**
     * text_vip_jf1 to text_vip_jf6 likewise run from 2131231333 to 2131231338, so text_vip_jfN is
     * 2131231332 + N.
     */
    public static final int text_vip_jf1 = 2131231333;
    public static final int text_vip_jf2 = 2131231334;
    public static final int text_vip_jf3 = 2131231335;
    public static final int text_vip_jf4 = 2131231336;
    public static final int text_vip_jf5 = 2131231337;
    public static final int text_vip_jf6 = 2131231338;
    public static final int text_vip_kscz = 2131231339;
    public static final int text_vip_kstx = 2131231340;
    public static final int text_vip_level = 2131231341;
    public static final int text_vip_level_title = 2131231342;
    public static final int text_vip_price = 2131231343;
    public static final int text_vip_price_1888 = 2131231344;
    public static final int text_vip_tq = 2131231345;
    public static final int text_vip_tqstr = 2131231346;
    public static final int text_vip_trade_sx = 2131231347;
    public static final int text_vip_trade_sxf = 2131231348;
    /**
     * text_vip_txfl1 to text_vip_txfl6 run from 2131231349 to 2131231354, and text_vip_value1
     * continues at 2131231355 through text_vip_value7 at 2131231361. A step of 1 past txfl6 lands
     * on value1, not on another txfl entry.
     */
    public static final int text_vip_txfl1 = 2131231349;
    public static final int text_vip_txfl2 = 2131231350;
    public static final int text_vip_txfl3 = 2131231351;
    public static final int text_vip_txfl4 = 2131231352;
    public static final int text_vip_txfl5 = 2131231353;
    public static final int text_vip_txfl6 = 2131231354;
    public static final int text_vip_value1 = 2131231355;
    public static final int text_vip_value2 = 2131231356;
    public static final int text_vip_value3 = 2131231357;
    public static final int text_vip_value4 = 2131231358;
    public static final int text_vip_value5 = 2131231359;
    public static final int text_vip_value6 = 2131231360;
    public static final int text_vip_value7 = 2131231361;
    public static final int text_wallet = 2131231362;
    public static final int text_wallet_address_manange = 2131231363;
    public static final int text_wx_circle = 2131231364;
    public static final int text_wx_friends = 2131231365;
    public static final int text_wy_tomoney = 2131231366;
    public static final int text_ytf_cash = 2131231367;
    public static final int text_zfb = 2131231368;
    public static final int textchoice_bank = 2131231369;
    public static final int time_send_again = 2131231370;
    /**
     * Five title_ fields, from 2131231371 to 2131231375: home, mine, news, trade, user.
     */
    public static final int title_home = 2131231371;
    public static final int title_mine = 2131231372;
    public static final int title_news = 2131231373;
    public static final int title_trade = 2131231374;
    public static final int title_user = 2131231375;
    /**
     * First of 40 trade_ fields, from 2131231376 to 2131231415 at trade_wqcj.
     */
    public static final int trade_amount_null = 2131231376;
    public static final int trade_amount_small_zero = 2131231377;
    public static final int trade_average_price = 2131231378;
    public static final int trade_balance = 2131231379;
    public static final int trade_bfcj = 2131231380;
    /**
     * The _s forms are separate entries one above their base name: trade_buy 2131231381 and
     * trade_buy_s 2131231382, trade_sale 2131231410 and trade_sale_s 2131231411. trade_cbuy at
     * 2131231384 and trade_csale at 2131231387 are separate again.
     */
    public static final int trade_buy = 2131231381;
    public static final int trade_buy_s = 2131231382;
    public static final int trade_canuse_money = 2131231383;
    public static final int trade_cbuy = 2131231384;
    public static final int trade_charge = 2131231385;
    public static final int trade_cj_price = 2131231386;
    public static final int trade_csale = 2131231387;
    public static final int trade_cuse = 2131231388;
    public static final int trade_cx = 2131231389;
    public static final int trade_deal_num = 2131231390;
    public static final int trade_deal_total = 2131231391;
    public static final int trade_detail_buy_text = 2131231392;
    public static final int trade_detail_entrust_before = 2131231393;
    public static final int trade_detail_entrust_current = 2131231394;
    public static final int trade_detail_entrust_hq = 2131231395;
    public static final int trade_detail_options_buy_mount = 2131231396;
    public static final int trade_detail_options_buy_price = 2131231397;
    public static final int trade_detail_options_sale_mount = 2131231398;
    public static final int trade_detail_options_sale_price = 2131231399;
    public static final int trade_detail_sale_text = 2131231400;
    public static final int trade_frozen = 2131231401;
    public static final int trade_high_price_label = 2131231402;
    public static final int trade_input_pwd = 2131231403;
    public static final int trade_jye = 2131231404;
    public static final int trade_low_price_label = 2131231405;
    public static final int trade_mount_label = 2131231406;
    public static final int trade_not_enough_balance = 2131231407;
    /**
     * trade_price_null and trade_price_small_zero at 2131231408 and 2131231409 mirror
     * trade_amount_null and trade_amount_small_zero at 2131231376 and 2131231377. The two pairs
     * are 32 apart.
     */
    public static final int trade_price_null = 2131231408;
    public static final int trade_price_small_zero = 2131231409;
    public static final int trade_sale = 2131231410;
    public static final int trade_sale_s = 2131231411;
    public static final int trade_trust_num = 2131231412;
    public static final int trade_trust_price = 2131231413;
    public static final int trade_trust_total = 2131231414;
    public static final int trade_wqcj = 2131231415;
    public static final int uid = 2131231416;
    /**
     * The user_ fields run from 2131231417 to 2131231465, 49 in all. uid, declared just above at
     * 2131231416, sits outside the prefix but continues the sequence.
     */
    public static final int user_center_info_binding_mail = 2131231417;
    public static final int user_center_info_binding_phone = 2131231418;
    public static final int user_center_info_head = 2131231419;
    public static final int user_center_info_nickname = 2131231420;
    public static final int user_center_modify_nn = 2131231421;
    public static final int user_center_nickname_tip = 2131231422;
    public static final int user_gusture_agin = 2131231423;
    public static final int user_gusture_errorr = 2131231424;
    public static final int user_gusture_set = 2131231425;
    public static final int user_info = 2131231426;
    public static final int user_is_yan = 2131231427;
    public static final int user_language_set = 2131231428;
    /**
     * Three near-identical names hold three ids: user_modify_login_pwd 2131231429,
     * user_modify_pwd_login 2131231430 and user_modify_pwd_loginpwd 2131231431. The trade-password
     * names follow the same pattern at 2131231439, 2131231437 and 2131231438.
     */
    public static final int user_modify_login_pwd = 2131231429;
    public static final int user_modify_pwd_login = 2131231430;
    public static final int user_modify_pwd_loginpwd = 2131231431;
    public static final int user_modify_pwd_new_login = 2131231432;
    public static final int user_modify_pwd_new_trade = 2131231433;
    public static final int user_modify_pwd_newpwd = 2131231434;
    public static final int user_modify_pwd_re_new = 2131231435;
    public static final int user_modify_pwd_renewpwd = 2131231436;
    public static final int user_modify_pwd_trade = 2131231437;
    public static final int user_modify_pwd_tradepwd = 2131231438;
    public static final int user_modify_trade_pwd = 2131231439;
    public static final int user_no_yan = 2131231440;
    public static final int user_please_login = 2131231441;
    public static final int user_safe_message_gesture = 2131231442;
    public static final int user_safe_message_login_pwd = 2131231443;
    public static final int user_safe_message_real_verify = 2131231444;
    public static final int user_safe_message_reset_gusture = 2131231445;
    public static final int user_safe_message_trade_pwd = 2131231446;
    public static final int user_safe_message_verify = 2131231447;
    public static final int user_setting = 2131231448;
    public static final int user_setting_about_us = 2131231449;
    public static final int user_setting_account_safe = 2131231450;
    public static final int user_setting_exit = 2131231451;
    public static final int user_setting_version = 2131231452;
    public static final int user_text_wallet = 2131231453;
    public static final int user_wallet_bservice = 2131231454;
    public static final int user_wallet_charge = 2131231455;
    public static final int user_wallet_lc = 2131231456;
    public static final int user_wallet_rmb_charge = 2131231457;
    public static final int user_wallet_rmb_tx = 2131231458;
    public static final int user_wallet_tx = 2131231459;
    public static final int user_wallet_txt_cz = 2131231460;
    public static final int user_wallet_txt_yhk = 2131231461;
    public static final int user_wallet_txt_zzc = 2131231462;
    public static final int user_wallet_usd_charge = 2131231463;
    public static final int user_wallet_usd_tx = 2131231464;
    /**
     * user_wallet_vbservice at 2131231465 is a different entry from user_wallet_bservice at
     * 2131231454 and is the last user_ field.
     */
    public static final int user_wallet_vbservice = 2131231465;
    /**
     * First of 16 wallet_ fields, from 2131231466 to wallet_tx_records at 2131231481, which also
     * closes the long unbroken run that began at about_hotline.
     */
    public static final int wallet = 2131231466;
    public static final int wallet_address = 2131231467;
    public static final int wallet_fees = 2131231468;
    public static final int wallet_google_code = 2131231469;
    public static final int wallet_google_modifty = 2131231470;
    public static final int wallet_phone_code = 2131231471;
    public static final int wallet_tip_error_fomat_address = 2131231472;
    public static final int wallet_tip_error_format_google_code = 2131231473;
    public static final int wallet_tip_error_format_phone_number = 2131231474;
    public static final int wallet_tip_error_tx_mount = 2131231475;
    public static final int wallet_tip_null_trade_pwd = 2131231476;
    public static final int wallet_tip_null_tx_mount = 2131231477;
    public static final int wallet_trade_pwd = 2131231478;
    public static final int wallet_tx_address = 2131231479;
    public static final int wallet_tx_mount = 2131231480;
    public static final int wallet_tx_records = 2131231481;
    /**
     * The dialog_ fields take the top three values: dialog_cancel 2131231486, dialog_default_title
     * 2131231487 and dialog_ok 2131231488. They follow LOADING at 2131231485 numerically even
     * though LOADING is declared near the start.
     */
    public static final int dialog_cancel = 2131231486;
    public static final int dialog_default_title = 2131231487;
    /**
     * Highest value in the class, 2131231488. With the lowest at 2131230720, the span holds 1488 -
     * 720 + 1 = 769 values, and the class declares 769 fields, one per value. A new field given
     * any value from 2131230720 to 2131231488 would duplicate an existing one, while 2131231489 is
     * the first value above the span.
     */
    public static final int dialog_ok = 2131231488;

}
