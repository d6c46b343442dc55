/*
 * Binds a fixed set of names to int values through public static final fields, with no methods and
 * no state other than these constants, so nothing has to run before a field is read. Each field is
 * a compile-time constant, so javac copies its number into every class that reads it. Changing a
 * value here therefore reaches a caller only once that caller is recompiled.
 */
package com.brameria.shafamovie;

/**
 * The binary name R$id is the name the JVM would give a nested class id inside a class R, so this
 * package cannot also hold such a nested class without a clash. No constructor is declared, so the
 * default public one exists, but an instance carries nothing since every field is static.
 */
public final class R$id {
   /**
    * Fields are listed in character-code order of their names, which puts uppercase letters before
    * the underscore and the underscore before lowercase letters. That is why RelativeLayout_Item
    * comes ahead of abs__action_bar, and a new field should be slotted in by the same rule. The
    * order says nothing about values: RelativeLayout_Item is 2131361970, larger than the several
    * fields after it.
    */
   public static final int RelativeLayout_Item = 2131361970;
   /**
    * Name order and value order differ throughout: abs__action_bar is 2131361868, while
    * abs__action_bar_container, listed after it, is 2131361867, one lower. Code that needs the
    * fields sorted by value has to sort them itself.
    */
   public static final int abs__action_bar = 2131361868;
   public static final int abs__action_bar_container = 2131361867;
   public static final int abs__action_bar_subtitle = 2131361853;
   /**
    * Most abs__ values fall between 2131361852 (abs__action_bar_title) and 2131361885
    * (abs__search_voice_btn). That run also holds edit_query at 2131361874, even though it lacks
    * the prefix.
    */
   public static final int abs__action_bar_title = 2131361852;
   public static final int abs__action_context_bar = 2131361869;
   public static final int abs__action_menu_divider = 2131361818;
   public static final int abs__action_menu_presenter = 2131361819;
   public static final int abs__action_mode_bar = 2131361873;
   public static final int abs__action_mode_bar_stub = 2131361872;
   public static final int abs__action_mode_close_button = 2131361856;
   public static final int abs__activity_chooser_view_content = 2131361857;
   public static final int abs__checkbox = 2131361864;
   public static final int abs__content = 2131361870;
   public static final int abs__default_activity_button = 2131361860;
   public static final int abs__expand_activities_button = 2131361858;
   /**
    * abs__home (2131361816) and abs__up (2131361817) follow disableHome (2131361815) in value.
    * Together with the two abs__action_menu_ and two abs__progress_ fields they sit far below the
    * other abs__ values, so a shared prefix is no guide to nearby numbers.
    */
   public static final int abs__home = 2131361816;
   public static final int abs__icon = 2131361862;
   public static final int abs__image = 2131361859;
   public static final int abs__imageButton = 2131361854;
   public static final int abs__list_item = 2131361861;
   public static final int abs__progress_circular = 2131361820;
   public static final int abs__progress_horizontal = 2131361821;
   public static final int abs__radio = 2131361865;
   public static final int abs__search_badge = 2131361876;
   public static final int abs__search_bar = 2131361875;
   public static final int abs__search_button = 2131361877;
   public static final int abs__search_close_btn = 2131361882;
   public static final int abs__search_edit_frame = 2131361878;
   public static final int abs__search_go_btn = 2131361884;
   public static final int abs__search_mag_icon = 2131361879;
   public static final int abs__search_plate = 2131361880;
   public static final int abs__search_src_text = 2131361881;
   public static final int abs__search_voice_btn = 2131361885;
   public static final int abs__shortcut = 2131361866;
   public static final int abs__split_action_bar = 2131361871;
   public static final int abs__submit_area = 2131361883;
   public static final int abs__textButton = 2131361855;
   public static final int abs__title = 2131361863;
   public static final int abs__up = 2131361817;
   /**
    * action_settings, at 2131362205, holds the largest value in the class, and left, at
    * 2131361792, the smallest. That span covers 414 numbers, the same as the count of fields here,
    * so the fields share no value exactly when every number in the range is used.
    */
   public static final int action_settings = 2131362205;
   /**
    * The addcard_ fields take the seven neighbouring values 2131361886 through 2131361892, but not
    * in name order. addcard_smartcard is the lowest of them and addcard_cancel the highest.
    */
   public static final int addcard_addcity = 2131361889;
   public static final int addcard_cancel = 2131361892;
   public static final int addcard_decode = 2131361887;
   public static final int addcard_smartcard = 2131361886;
   public static final int addcard_smartcard_city = 2131361888;
   public static final int addcard_smartcard_note = 2131361890;
   public static final int addcard_sure = 2131361891;
   /**
    * auto_focus, decode, decode_failed, decode_succeeded, launch_product_query, quit,
    * restart_preview and return_scan_result hold the consecutive values 2131361834 to 2131361841.
    * The two search_book_contents fields follow at 2131361842 and 2131361843.
    */
   public static final int auto_focus = 2131361834;
   public static final int bigimg_down_btn = 2131361895;
   public static final int bigimg_down_btn_lin = 2131361894;
   public static final int bigimg_pagenum = 2131361896;
   public static final int bigimg_swip_pager = 2131361893;
   /**
    * both (2131361825) lies among pullFromStart, pullFromEnd, manualOnly, pullDownFromTop and
    * pullUpFromBottom, which run from 2131361823 to 2131361828. disabled sits just below them at
    * 2131361822.
    */
   public static final int both = 2131361825;
   /**
    * left, top, right, bottom, start and end take 2131361792 to 2131361797 in that order, so
    * bottom is left plus three.
    */
   public static final int bottom = 2131361795;
   public static final int bzzd_swip_pagecontrol = 2131361898;
   public static final int bzzd_swip_pager = 2131361897;
   public static final int card_add_ll = 2131361904;
   public static final int cardlist_city = 2131362181;
   public static final int cardlist_describle = 2131362179;
   public static final int cardlist_num = 2131362180;
   public static final int changci_arrow = 2131361986;
   public static final int chargeticket_back = 2131361905;
   public static final int chargeticket_in = 2131361907;
   public static final int checkticketbar1 = 2131361911;
   public static final int checkticketbar2 = 2131361912;
   public static final int city_back_btn = 2131361934;
   public static final int city_list = 2131361938;
   public static final int city_localcity_tag = 2131361935;
   public static final int city_name = 2131361937;
   public static final int city_noname = 2131361936;
   public static final int citylist_arrow = 2131361915;
   public static final int citylist_citys = 2131361969;
   public static final int citylist_ll = 2131361967;
   public static final int citylist_name = 2131361916;
   public static final int citylist_wait = 2131361968;
   public static final int commen_username = 2131361918;
   public static final int commentlist_comment = 2131361919;
   /**
    * The completeuserinfo_ values run from 2131361920 to 2131361927 except for 2131361921 and
    * 2131361922. Those two belong to signup_vericode and signup_code_btn, not to the other signup_
    * fields near 2131362133.
    */
   public static final int completeuserinfo_confrimpwd = 2131361924;
   public static final int completeuserinfo_phone = 2131361920;
   public static final int completeuserinfo_pwd = 2131361923;
   public static final int completeuserinfo_smartcard = 2131361925;
   public static final int completeuserinfo_smartcard_city = 2131361926;
   public static final int completeuserinfo_smartcard_note = 2131361927;
   public static final int confirmpayinfo_account_textview = 2131361930;
   public static final int confirmpayinfo_bottom = 2131361929;
   public static final int confirmpayinfo_head = 2131361928;
   public static final int confirmpayinfo_listview = 2131361931;
   public static final int date_arrow = 2131361983;
   public static final int decode = 2131361835;
   public static final int decode_failed = 2131361836;
   public static final int decode_succeeded = 2131361837;
   public static final int delete_cancel_btn = 2131361994;
   public static final int delete_confirm_btn = 2131361993;
   /**
    * disableHome sorts before disabled because uppercase H has a lower code than lowercase d. The
    * two hold unrelated values, 2131361815 and 2131361822.
    */
   public static final int disableHome = 2131361815;
   public static final int disabled = 2131361822;
   public static final int edit_query = 2131361874;
   public static final int end = 2131361797;
   public static final int fl_inner = 2131362088;
   public static final int flip = 2131361830;
   public static final int fullscreen_custom_content = 2131362203;
   public static final int gridview = 2131361831;
   public static final int guide_pager = 2131361944;
   /**
    * Most gwc_ fields fall in 2131362160 to 2131362168. gwc_count (2131362028) sits between
    * moviedes_click_gwc and moviedes_addgwc, and the gwc_listitem_ fields and gwc_movie_image take
    * 2131361945 to 2131361950.
    */
   public static final int gwc_account_textview = 2131362166;
   public static final int gwc_bottom = 2131362164;
   public static final int gwc_count = 2131362028;
   public static final int gwc_emptyview = 2131362168;
   public static final int gwc_head = 2131362160;
   public static final int gwc_head_delete = 2131362162;
   public static final int gwc_head_view = 2131362161;
   public static final int gwc_listitem_channel = 2131361949;
   public static final int gwc_listitem_checkbtn = 2131361945;
   public static final int gwc_listitem_date = 2131361948;
   public static final int gwc_listitem_name = 2131361947;
   public static final int gwc_listitem_price = 2131361950;
   public static final int gwc_listview = 2131362163;
   public static final int gwc_movie_image = 2131361946;
   public static final int gwc_pay_btn = 2131362167;
   public static final int gwc_selectall_btn = 2131362165;
   /**
    * hd_content is 2131361961, just after the selectmovie_ button fields at 2131361957 to
    * 2131361960. The other hd_ fields and hdtitle take 2131361951 to 2131361956.
    */
   public static final int hd_content = 2131361961;
   public static final int hd_detail_back = 2131361951;
   public static final int hd_detail_iv = 2131361952;
   public static final int hd_list_describe = 2131361955;
   public static final int hd_list_iv = 2131361953;
   public static final int hd_list_title = 2131361954;
   public static final int hdtitle = 2131361956;
   /**
    * head_contentLayout through head_lastUpdatedTextView take 2131361962 to 2131361966, but
    * head_center is 2131362145, so the head_ names do not share one block.
    */
   public static final int head_arrowImageView = 2131361963;
   public static final int head_center = 2131362145;
   public static final int head_contentLayout = 2131361962;
   public static final int head_lastUpdatedTextView = 2131361966;
   public static final int head_progressBar = 2131361964;
   public static final int head_tipsTextView = 2131361965;
   /**
    * homeAsUp (2131361812) belongs with listMode, tabMode, useLogo, showHome, showTitle,
    * showCustom and disableHome, which hold 2131361808 to 2131361815. normal (2131361807) and
    * wrap_content (2131361806) sit just below.
    */
   public static final int homeAsUp = 2131361812;
   public static final int item_text = 2131361971;
   /**
    * iv_1 and iv_2 interleave with rl_alipay and rl_unipay: 2131362072 is rl_alipay, 2131362073
    * iv_1, 2131362074 rl_unipay and 2131362075 iv_2.
    */
   public static final int iv_1 = 2131362073;
   public static final int iv_2 = 2131362075;
   public static final int iv_change = 2131362003;
   public static final int iv_login_back = 2131362194;
   public static final int iv_userinfo_back = 2131362182;
   public static final int jiezhiriqi = 2131361902;
   public static final int launch_product_query = 2131361838;
   public static final int left = 2131361792;
   public static final int listMode = 2131361808;
   public static final int ll_modifypsw = 2131361995;
   public static final int ll_up = 2131361996;
   /**
    * loading, textView1, progressBar1, loaded and loaded_over hold 2131361939 to 2131361943 in
    * that order. progressBar1 and progressBar (2131362051) are separate constants whose names
    * differ only by the digit.
    */
   public static final int loaded = 2131361942;
   public static final int loaded_over = 2131361943;
   public static final int loading = 2131361939;
   public static final int loading_back = 2131361974;
   public static final int loading_head_text = 2131361975;
   public static final int loading_swip_pagecontrol = 2131361973;
   public static final int loading_swip_pager = 2131361972;
   public static final int lv_dialog = 2131361932;
   public static final int main_act = 2131362169;
   public static final int main_content = 2131361917;
   /**
    * main_radio (2131361976) is followed in value by radio_button_sy, radio_button_gwc,
    * radio_button_dd and radio_button_wd at 2131361977 to 2131361980, an order that name sorting
    * hides.
    */
   public static final int main_radio = 2131361976;
   public static final int manualOnly = 2131361826;
   /**
    * mdContent, mdMenu, md__content, md__menu, md__drawer, mdActiveViewPosition, md__translationX
    * and md__translationY hold 2131361798 to 2131361805 in that order. mdActiveViewPosition sorts
    * first by name because A has a lower code than C.
    */
   public static final int mdActiveViewPosition = 2131361803;
   public static final int mdContent = 2131361798;
   public static final int mdMenu = 2131361799;
   public static final int md__content = 2131361800;
   public static final int md__drawer = 2131361802;
   public static final int md__menu = 2131361801;
   public static final int md__translationX = 2131361804;
   public static final int md__translationY = 2131361805;
   public static final int mianzhijine = 2131361901;
   /**
    * The modify_, modifycard_ and delete_ fields share the block 2131361981 to 2131361994 with
    * date_arrow, select_date_textview, changci_arrow and select_changci_textview. A value in that
    * block cannot be tied to a prefix without checking each field.
    */
   public static final int modify_cancel_btn = 2131361991;
   public static final int modify_confirm_btn = 2131361990;
   public static final int modifycard_cancel_btn = 2131361981;
   public static final int modifycard_delete = 2131361985;
   public static final int modifycard_deletecard_view = 2131361992;
   public static final int modifycard_modify = 2131361982;
   public static final int modifycard_newnote_view = 2131361989;
   public static final int modifycard_setnote_view = 2131361988;
   /**
    * modifypwd_formpwd, modifypwd_newpwd and modifypwd_confirmpwd take 2131361997 to 2131361999.
    * onModify (2131362000) then comes before modifypwd_username (2131362001).
    */
   public static final int modifypwd_confirmpwd = 2131361999;
   public static final int modifypwd_formpwd = 2131361997;
   public static final int modifypwd_newpwd = 2131361998;
   public static final int modifypwd_username = 2131362001;
   public static final int movie_des = 2131362009;
   public static final int movie_image = 2131362005;
   public static final int movie_name = 2131362007;
   public static final int movie_score = 2131362008;
   public static final int movie_type = 2131362006;
   /**
    * moviedes_ fields fill 2131362010 to 2131362034, apart from gwc_count at 2131362028.
    * moviedes_name (2131362032) lies far after moviedes_img (2131362011), although the names sort
    * close together.
    */
   public static final int moviedes_actor = 2131362020;
   public static final int moviedes_addgwc = 2131362029;
   public static final int moviedes_click_gwc = 2131362027;
   public static final int moviedes_comment_list = 2131362026;
   public static final int moviedes_des_layout = 2131362018;
   public static final int moviedes_director = 2131362019;
   public static final int moviedes_img = 2131362011;
   public static final int moviedes_img_layout = 2131362010;
   public static final int moviedes_introduce = 2131362021;
   public static final int moviedes_jt = 2131362017;
   public static final int moviedes_name = 2131362032;
   public static final int moviedes_paydirect = 2131362030;
   public static final int moviedes_price = 2131362013;
   public static final int moviedes_rootview = 2131362031;
   public static final int moviedes_share_btn = 2131362033;
   public static final int moviedes_stub = 2131362034;
   public static final int moviedes_textgroup = 2131362014;
   public static final int moviedes_type = 2131362012;
   public static final int moviedes_video_layout = 2131362022;
   public static final int moviedes_videoimg_one = 2131362023;
   /**
    * moviedes_videoimg_three sorts before moviedes_videoimg_two by name, but by value the order is
    * one (2131362023), two (2131362024), three (2131362025).
    */
   public static final int moviedes_videoimg_three = 2131362025;
   public static final int moviedes_videoimg_two = 2131362024;
   public static final int moviedes_ygp = 2131362016;
   public static final int moviedes_ypjj = 2131362015;
   public static final int movieselect_listitem_cityname = 2131362036;
   public static final int movieselect_listitem_text = 2131362035;
   public static final int normal = 2131361807;
   public static final int onModify = 2131362000;
   /**
    * order_success_btn and order_wait_btn (2131362157, 2131362158) sit with order_head_radiogroup
    * at 2131362156 and order_content at 2131362159. order_list and order_empty_view are apart from
    * them at 2131362049 and 2131362050.
    */
   public static final int order_content = 2131362159;
   public static final int order_empty_view = 2131362050;
   public static final int order_head_radiogroup = 2131362156;
   public static final int order_list = 2131362049;
   public static final int order_list_iv = 2131362039;
   public static final int order_success_btn = 2131362157;
   public static final int order_wait_btn = 2131362158;
   public static final int orderinfo_cast = 2131362046;
   public static final int orderinfo_channel = 2131362047;
   public static final int orderinfo_date = 2131362045;
   public static final int orderinfo_name = 2131362044;
   public static final int orderinfo_numstatus = 2131362043;
   public static final int orderinfo_price = 2131362048;
   /**
    * orderlist_ values fall in two runs: 2131362037 to 2131362042 (with order_list_iv at
    * 2131362039) and 2131362052 to 2131362059. The orderinfo_ fields, order_list, order_empty_view
    * and progressBar split the two runs.
    */
   public static final int orderlist_channel = 2131362058;
   public static final int orderlist_channel_num = 2131362057;
   public static final int orderlist_cityname = 2131362054;
   public static final int orderlist_eprice = 2131362041;
   public static final int orderlist_img = 2131362052;
   public static final int orderlist_keting = 2131362055;
   public static final int orderlist_layout = 2131362040;
   public static final int orderlist_money = 2131362059;
   public static final int orderlist_name = 2131362053;
   public static final int orderlist_ordernum = 2131362037;
   public static final int orderlist_pprice = 2131362042;
   public static final int orderlist_price = 2131362038;
   public static final int orderlist_starttime = 2131362056;
   /**
    * pay_ and paywait_ fields have matching suffixes but separate values; for example, pay_paybtn
    * is 2131362077 and paywait_paybtn is 2131362087. Code that compares against one name will not
    * match the other's value.
    */
   public static final int pay_head_text = 2131362064;
   public static final int pay_layout = 2131362071;
   public static final int pay_ll = 2131362065;
   public static final int pay_orderlist = 2131362066;
   public static final int pay_paybtn = 2131362077;
   public static final int pay_sumprice = 2131362076;
   public static final int pay_ticketnum = 2131362067;
   public static final int pay_tickets = 2131362068;
   public static final int pay_ticketsure = 2131362069;
   public static final int payorder_listitem_channel = 2131362063;
   public static final int payorder_listitem_date = 2131362062;
   public static final int payorder_listitem_name = 2131362061;
   public static final int payorderlist_img = 2131362060;
   public static final int paywait_back = 2131362079;
   public static final int paywait_head_text = 2131362080;
   public static final int paywait_layout = 2131362082;
   public static final int paywait_ll = 2131362078;
   public static final int paywait_orderlist = 2131362081;
   public static final int paywait_paybtn = 2131362087;
   public static final int paywait_sumprice = 2131362086;
   public static final int paywait_ticketnum = 2131362083;
   public static final int paywait_tickets = 2131362084;
   public static final int paywait_ticketsure = 2131362085;
   public static final int preview_view = 2131361899;
   public static final int progressBar = 2131362051;
   public static final int progressBar1 = 2131361941;
   public static final int pullDownFromTop = 2131361827;
   public static final int pullFromEnd = 2131361824;
   public static final int pullFromStart = 2131361823;
   public static final int pullUpFromBottom = 2131361828;
   /**
    * fl_inner (2131362088) comes just before the four pull_to_refresh_ fields at 2131362089 to
    * 2131362092. pull_to_refresh_text precedes pull_to_refresh_sub_text by value, though it
    * follows it by name.
    */
   public static final int pull_to_refresh_image = 2131362089;
   public static final int pull_to_refresh_progress = 2131362090;
   public static final int pull_to_refresh_sub_text = 2131362092;
   public static final int pull_to_refresh_text = 2131362091;
   public static final int qq_login_btn = 2131362201;
   /**
    * Share-related names come in two sets with distinct values. share_qqzone_btn, share_sina_btn,
    * share_weixin_btn and share_weixinfriend_btn take 2131362125 to 2131362128, while
    * sinashare_btn, qqshare_btn, weixin_btn and weixin_friend_btn take 2131362150 to 2131362153.
    */
   public static final int qqshare_btn = 2131362151;
   public static final int quit = 2131361839;
   public static final int radio_button_dd = 2131361979;
   public static final int radio_button_gwc = 2131361978;
   public static final int radio_button_sy = 2131361977;
   public static final int radio_button_wd = 2131361980;
   public static final int restart_preview = 2131361840;
   public static final int return_scan_result = 2131361841;
   public static final int right = 2131361794;
   public static final int rl_alipay = 2131362072;
   public static final int rl_modifypsw = 2131362002;
   public static final int rl_unipay = 2131362074;
   public static final int rotate = 2131361829;
   public static final int scrollview = 2131361833;
   public static final int search_book_contents_failed = 2131361842;
   public static final int search_book_contents_succeeded = 2131361843;
   public static final int select_changci_textview = 2131361987;
   public static final int select_date_textview = 2131361984;
   public static final int select_listitem_text = 2131362093;
   public static final int select_smartcard_textview = 2131362098;
   public static final int select_tiemandchannel_textview = 2131362099;
   public static final int selectmovie_btn_layout = 2131361958;
   public static final int selectmovie_buy_btn = 2131361960;
   public static final int selectmovie_cancel_btn = 2131361957;
   public static final int selectmovie_card_layout = 2131362096;
   public static final int selectmovie_castnum_layout = 2131362095;
   public static final int selectmovie_data_layout = 2131362094;
   public static final int selectmovie_gwc_btn = 2131361959;
   public static final int selectmovie_listview = 2131362100;
   /**
    * selectmovie_price (2131362104), selectmovie_price_ (2131362105) and selectmovieprice
    * (2131362106) differ only by underscores, and each holds its own value. Picking the wrong one
    * still compiles without error.
    */
   public static final int selectmovie_price = 2131362104;
   public static final int selectmovie_price_ = 2131362105;
   public static final int selectmovie_type = 2131362102;
   public static final int selectmovieaddcard = 2131362109;
   public static final int selectmovieaddgwc = 2131362116;
   /**
    * selectmoviehall through selectmoviesure take 2131362107 to 2131362117, each picker and wait
    * field right after the field it is named after. selectmovieimage and selectmoviename, also
    * without an underscore, sit lower at 2131362101 and 2131362103.
    */
   public static final int selectmoviedate = 2131362110;
   public static final int selectmoviedatepicker = 2131362111;
   public static final int selectmoviedatewait = 2131362112;
   public static final int selectmoviehall = 2131362107;
   public static final int selectmoviehallpicker = 2131362108;
   public static final int selectmovieimage = 2131362101;
   public static final int selectmoviename = 2131362103;
   public static final int selectmovieprice = 2131362106;
   public static final int selectmoviesession = 2131362113;
   public static final int selectmoviesessionpicker = 2131362114;
   public static final int selectmoviesessionwait = 2131362115;
   public static final int selectmoviesure = 2131362117;
   /**
    * setnewpwd_ fields take 2131362118 to 2131362124. user_login_setnewpwd, at 2131362198, is not
    * part of that run.
    */
   public static final int setnewpwd_back = 2131362118;
   public static final int setnewpwd_confirmpwd = 2131362123;
   public static final int setnewpwd_getcode = 2131362121;
   public static final int setnewpwd_newpwd = 2131362122;
   public static final int setnewpwd_okbtn = 2131362124;
   public static final int setnewpwd_phone = 2131362119;
   public static final int setnewpwd_vericode = 2131362120;
   public static final int share_back = 2131362129;
   public static final int share_head_text = 2131362130;
   public static final int share_layout = 2131362149;
   public static final int share_qqzone_btn = 2131362125;
   public static final int share_send = 2131362132;
   public static final int share_sina_btn = 2131362126;
   public static final int share_text = 2131362131;
   public static final int share_weixin_btn = 2131362127;
   public static final int share_weixinfriend_btn = 2131362128;
   public static final int showCustom = 2131361814;
   public static final int showHome = 2131361811;
   public static final int showTitle = 2131361813;
   /**
    * signup_back through signup_smartcard_note take 2131362133 to 2131362141, in an order unlike
    * name order.
    */
   public static final int signup_back = 2131362133;
   public static final int signup_city = 2131362134;
   public static final int signup_code_btn = 2131361922;
   public static final int signup_confirm_pwd = 2131362138;
   public static final int signup_phone = 2131362136;
   public static final int signup_pwd = 2131362137;
   public static final int signup_smartcard_city = 2131362140;
   public static final int signup_smartcard_note = 2131362141;
   public static final int signup_smartid = 2131362139;
   public static final int signup_username = 2131362135;
   public static final int signup_vericode = 2131361921;
   public static final int sinashare_btn = 2131362150;
   public static final int smallimg_list = 2131362144;
   public static final int smallimg_netImg = 2131362142;
   public static final int smallimg_type = 2131362143;
   public static final int smartcard_arrow = 2131362097;
   public static final int start = 2131361796;
   public static final int success_false_back = 2131362148;
   public static final int success_false_image = 2131362146;
   public static final int success_false_text = 2131362147;
   /**
    * sy_swip_pager and sy_swip_pagecontrol (2131362154, 2131362155) are apart from the other sy_
    * fields. Those run 2131362170 to 2131362175, followed by wd_fragcontent at 2131362176.
    */
   public static final int sy_content = 2131362175;
   public static final int sy_dq_btn = 2131362170;
   public static final int sy_head_jjsy_btn = 2131362174;
   public static final int sy_head_radiogroup = 2131362172;
   public static final int sy_head_zzry_btn = 2131362173;
   public static final int sy_swip_pagecontrol = 2131362155;
   public static final int sy_swip_pager = 2131362154;
   public static final int sy_userlogin_btn = 2131362171;
   public static final int tabMode = 2131361809;
   public static final int table1 = 2131361913;
   public static final int textView1 = 2131361940;
   /**
    * ticketname through ticketusetime hold 2131361844 to 2131361851, while ticketid, ticketpw,
    * ticketin, ticketunused and ticketused sit elsewhere. ticketLL sorts before ticket_listView
    * and ticketcity because L has the lowest code of the three.
    */
   public static final int ticketLL = 2131361847;
   public static final int ticket_listView = 2131361914;
   public static final int ticket_status = 2131362070;
   public static final int ticketcity = 2131361848;
   public static final int ticketdate = 2131361850;
   public static final int ticketdeadline = 2131361846;
   public static final int ticketfilm = 2131361849;
   public static final int ticketid = 2131361933;
   public static final int ticketin = 2131361908;
   public static final int ticketname = 2131361844;
   public static final int ticketpw = 2131361906;
   public static final int ticketprice = 2131361845;
   public static final int ticketunused = 2131361909;
   public static final int ticketused = 2131361910;
   public static final int ticketusetime = 2131361851;
   public static final int top = 2131361793;
   public static final int tv_userinfo_name = 2131362184;
   public static final int tv_userinfo_phone = 2131362185;
   public static final int update_img = 2131362177;
   public static final int update_progressbar = 2131362178;
   public static final int useLogo = 2131361810;
   /**
    * user_signup_textview, user_name, user_password, user_login_setnewpwd and user_login_btn take
    * 2131362195 to 2131362199. xinlang_login_btn and qq_login_btn follow at 2131362200 and
    * 2131362201.
    */
   public static final int user_login_btn = 2131362199;
   public static final int user_login_setnewpwd = 2131362198;
   public static final int user_name = 2131362196;
   public static final int user_password = 2131362197;
   public static final int user_signup_textview = 2131362195;
   /**
    * Most userinfo_ values lie in 2131362183 to 2131362193, interleaved with tv_userinfo_name and
    * tv_userinfo_phone. userinfo_cardlist (2131361903) and userinfo_quite (2131362004) are far
    * outside that range.
    */
   public static final int userinfo_card_manager = 2131362188;
   public static final int userinfo_cardlist = 2131361903;
   public static final int userinfo_credits = 2131362187;
   public static final int userinfo_modifypwd = 2131362186;
   public static final int userinfo_myticket = 2131362191;
   public static final int userinfo_qq_tagimg = 2131362189;
   public static final int userinfo_quite = 2131362004;
   public static final int userinfo_serviceweb = 2131362193;
   public static final int userinfo_sina_tagimg = 2131362190;
   public static final int userinfo_update_layout = 2131362192;
   public static final int userinfo_userhead_img = 2131362183;
   public static final int videoimg_webview = 2131362202;
   /**
    * preview_view and viewfinder_view hold 2131361899 and 2131361900, just after bzzd_swip_pager
    * and bzzd_swip_pagecontrol at 2131361897 and 2131361898.
    */
   public static final int viewfinder_view = 2131361900;
   public static final int wd_fragcontent = 2131362176;
   public static final int webview = 2131361832;
   public static final int webview_player = 2131362204;
   public static final int weixin_btn = 2131362152;
   public static final int weixin_friend_btn = 2131362153;
   public static final int wrap_content = 2131361806;
   public static final int xinlang_login_btn = 2131362200;
}
