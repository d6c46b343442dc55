/*
 * Maps every drawable name to a fixed int identifier, all drawn from one block whose upper 16 bits
 * are 0x7f02 and whose lower 16 bits run from 0x0000 to 0x014c. Callers read a field to get the
 * int that Android resource calls such as setImageResource or Resources.getDrawable take, and
 * layout XML reaches the same entries as @drawable/name. The class keeps no state and needs no
 * call order. Every field is a compile-time constant, so its number is copied into each class
 * compiled against it rather than read from here at run time.
 */
package com.brameria.shafamovie;

/**
 * Final and made only of static final ints, so nothing subclasses it and no instance carries data.
 * Code that names a field compiles to the literal number, which makes each lookup free but ties
 * callers to the numbers they were built with.
 */
public final class R$drawable {
    /**
     * Numbering starts at index zero in the block: aa gets 0x7f020000 and aaa the next value
     * 0x7f020001. From here the fields are in ascending name order, and the low half rises by one
     * per name, with two exceptions further down. Because javac inlines these values, changing a
     * number here leaves already compiled callers holding the old one until they are rebuilt. A
     * number with no matching entry in the packaged resources makes the Resources lookup throw
     * Resources.NotFoundException instead of returning a drawable.
     */
    public static final int aa=0x7f020000;
    public static final int aaa=0x7f020001;
    /**
     * The abs__ names form one unbroken run from 0x7f020002 here to 0x7f020071 at
     * abs__toast_frame, which is 0x71 - 0x02 + 1 = 112 entries. Many come as dark and light pairs
     * on neighbouring numbers, for example abs__ab_solid_dark_holo at 0x7f020009 and
     * abs__ab_solid_light_holo at 0x7f02000a. Code that picks a theme variant must name the exact
     * field. Adding one to the dark id does not reliably give the light one, because some names,
     * such as the inverse one below, sit between a dark and a light pair.
     */
    public static final int abs__ab_bottom_solid_dark_holo=0x7f020002;
    public static final int abs__ab_bottom_solid_inverse_holo=0x7f020003;
    public static final int abs__ab_bottom_solid_light_holo=0x7f020004;
    public static final int abs__ab_bottom_transparent_dark_holo=0x7f020005;
    public static final int abs__ab_bottom_transparent_light_holo=0x7f020006;
    public static final int abs__ab_share_pack_holo_dark=0x7f020007;
    public static final int abs__ab_share_pack_holo_light=0x7f020008;
    public static final int abs__ab_solid_dark_holo=0x7f020009;
    public static final int abs__ab_solid_light_holo=0x7f02000a;
    public static final int abs__ab_solid_shadow_holo=0x7f02000b;
    public static final int abs__ab_stacked_solid_dark_holo=0x7f02000c;
    public static final int abs__ab_stacked_solid_light_holo=0x7f02000d;
    public static final int abs__ab_stacked_transparent_dark_holo=0x7f02000e;
    public static final int abs__ab_stacked_transparent_light_holo=0x7f02000f;
    public static final int abs__ab_transparent_dark_holo=0x7f020010;
    public static final int abs__ab_transparent_light_holo=0x7f020011;
    public static final int abs__activated_background_holo_dark=0x7f020012;
    public static final int abs__activated_background_holo_light=0x7f020013;
    /**
     * Ordering is by the whole name, not by item, so the states of one item can interleave.
     * abs__btn_cab_done_holo_dark (0x7f020018) falls after the focused pair (0x7f020016,
     * 0x7f020017) and before the pressed pair (0x7f02001a, 0x7f02001b), because "holo" sorts
     * between "focused" and "pressed".
     */
    public static final int abs__btn_cab_done_default_holo_dark=0x7f020014;
    public static final int abs__btn_cab_done_default_holo_light=0x7f020015;
    public static final int abs__btn_cab_done_focused_holo_dark=0x7f020016;
    public static final int abs__btn_cab_done_focused_holo_light=0x7f020017;
    public static final int abs__btn_cab_done_holo_dark=0x7f020018;
    public static final int abs__btn_cab_done_holo_light=0x7f020019;
    public static final int abs__btn_cab_done_pressed_holo_dark=0x7f02001a;
    public static final int abs__btn_cab_done_pressed_holo_light=0x7f02001b;
    public static final int abs__cab_background_bottom_holo_dark=0x7f02001c;
    public static final int abs__cab_background_bottom_holo_light=0x7f02001d;
    public static final int abs__cab_background_top_holo_dark=0x7f02001e;
    public static final int abs__cab_background_top_holo_light=0x7f02001f;
    public static final int abs__ic_ab_back_holo_dark=0x7f020020;
    public static final int abs__ic_ab_back_holo_light=0x7f020021;
    public static final int abs__ic_cab_done_holo_dark=0x7f020022;
    public static final int abs__ic_cab_done_holo_light=0x7f020023;
    /**
     * A name that is a prefix of another sorts first. abs__ic_clear takes 0x7f020024, then the
     * longer abs__ic_clear_disabled takes 0x7f020025, and the other abs__ic_clear_ names follow in
     * letter order up to 0x7f020029.
     */
    public static final int abs__ic_clear=0x7f020024;
    public static final int abs__ic_clear_disabled=0x7f020025;
    public static final int abs__ic_clear_holo_light=0x7f020026;
    public static final int abs__ic_clear_normal=0x7f020027;
    public static final int abs__ic_clear_search_api_disabled_holo_light=0x7f020028;
    public static final int abs__ic_clear_search_api_holo_light=0x7f020029;
    public static final int abs__ic_commit_search_api_holo_dark=0x7f02002a;
    public static final int abs__ic_commit_search_api_holo_light=0x7f02002b;
    public static final int abs__ic_go=0x7f02002c;
    public static final int abs__ic_go_search_api_holo_light=0x7f02002d;
    public static final int abs__ic_menu_moreoverflow_holo_dark=0x7f02002e;
    public static final int abs__ic_menu_moreoverflow_holo_light=0x7f02002f;
    public static final int abs__ic_menu_moreoverflow_normal_holo_dark=0x7f020030;
    public static final int abs__ic_menu_moreoverflow_normal_holo_light=0x7f020031;
    public static final int abs__ic_menu_share_holo_dark=0x7f020032;
    public static final int abs__ic_menu_share_holo_light=0x7f020033;
    public static final int abs__ic_search=0x7f020034;
    public static final int abs__ic_search_api_holo_light=0x7f020035;
    public static final int abs__ic_voice_search=0x7f020036;
    public static final int abs__ic_voice_search_api_holo_light=0x7f020037;
    public static final int abs__item_background_holo_dark=0x7f020038;
    public static final int abs__item_background_holo_light=0x7f020039;
    public static final int abs__list_activated_holo=0x7f02003a;
    public static final int abs__list_divider_holo_dark=0x7f02003b;
    public static final int abs__list_divider_holo_light=0x7f02003c;
    public static final int abs__list_focused_holo=0x7f02003d;
    public static final int abs__list_longpressed_holo=0x7f02003e;
    public static final int abs__list_pressed_holo_dark=0x7f02003f;
    public static final int abs__list_pressed_holo_light=0x7f020040;
    public static final int abs__list_selector_background_transition_holo_dark=0x7f020041;
    public static final int abs__list_selector_background_transition_holo_light=0x7f020042;
    public static final int abs__list_selector_disabled_holo_dark=0x7f020043;
    public static final int abs__list_selector_disabled_holo_light=0x7f020044;
    public static final int abs__list_selector_holo_dark=0x7f020045;
    public static final int abs__list_selector_holo_light=0x7f020046;
    public static final int abs__menu_dropdown_panel_holo_dark=0x7f020047;
    public static final int abs__menu_dropdown_panel_holo_light=0x7f020048;
    public static final int abs__progress_bg_holo_dark=0x7f020049;
    public static final int abs__progress_bg_holo_light=0x7f02004a;
    public static final int abs__progress_horizontal_holo_dark=0x7f02004b;
    public static final int abs__progress_horizontal_holo_light=0x7f02004c;
    public static final int abs__progress_medium_holo=0x7f02004d;
    public static final int abs__progress_primary_holo_dark=0x7f02004e;
    public static final int abs__progress_primary_holo_light=0x7f02004f;
    public static final int abs__progress_secondary_holo_dark=0x7f020050;
    public static final int abs__progress_secondary_holo_light=0x7f020051;
    public static final int abs__search_dropdown_dark=0x7f020052;
    public static final int abs__search_dropdown_light=0x7f020053;
    public static final int abs__spinner_48_inner_holo=0x7f020054;
    public static final int abs__spinner_48_outer_holo=0x7f020055;
    public static final int abs__spinner_ab_default_holo_dark=0x7f020056;
    public static final int abs__spinner_ab_default_holo_light=0x7f020057;
    public static final int abs__spinner_ab_disabled_holo_dark=0x7f020058;
    public static final int abs__spinner_ab_disabled_holo_light=0x7f020059;
    public static final int abs__spinner_ab_focused_holo_dark=0x7f02005a;
    public static final int abs__spinner_ab_focused_holo_light=0x7f02005b;
    public static final int abs__spinner_ab_holo_dark=0x7f02005c;
    public static final int abs__spinner_ab_holo_light=0x7f02005d;
    public static final int abs__spinner_ab_pressed_holo_dark=0x7f02005e;
    public static final int abs__spinner_ab_pressed_holo_light=0x7f02005f;
    public static final int abs__tab_indicator_ab_holo=0x7f020060;
    public static final int abs__tab_selected_focused_holo=0x7f020061;
    public static final int abs__tab_selected_holo=0x7f020062;
    public static final int abs__tab_selected_pressed_holo=0x7f020063;
    public static final int abs__tab_unselected_pressed_holo=0x7f020064;
    public static final int abs__textfield_search_default_holo_dark=0x7f020065;
    public static final int abs__textfield_search_default_holo_light=0x7f020066;
    public static final int abs__textfield_search_right_default_holo_dark=0x7f020067;
    public static final int abs__textfield_search_right_default_holo_light=0x7f020068;
    public static final int abs__textfield_search_right_selected_holo_dark=0x7f020069;
    public static final int abs__textfield_search_right_selected_holo_light=0x7f02006a;
    public static final int abs__textfield_search_selected_holo_dark=0x7f02006b;
    public static final int abs__textfield_search_selected_holo_light=0x7f02006c;
    public static final int abs__textfield_searchview_holo_dark=0x7f02006d;
    public static final int abs__textfield_searchview_holo_light=0x7f02006e;
    public static final int abs__textfield_searchview_right_holo_dark=0x7f02006f;
    public static final int abs__textfield_searchview_right_holo_light=0x7f020070;
    public static final int abs__toast_frame=0x7f020071;
    /**
     * The first name after the abs__ run continues at 0x7f020072, directly after
     * abs__toast_frame's 0x7f020071. All groups share one counter rather than each starting its
     * own range.
     */
    public static final int alipay_logo=0x7f020072;
    public static final int back=0x7f020073;
    public static final int bb=0x7f020074;
    public static final int bbb=0x7f020075;
    public static final int beizhu=0x7f020076;
    public static final int bigimg_bg=0x7f020077;
    public static final int btn_add_bg=0x7f020078;
    public static final int btn_bg_frag=0x7f020079;
    public static final int btn_change=0x7f02007a;
    public static final int btn_dd_n=0x7f02007b;
    public static final int btn_dd_s=0x7f02007c;
    public static final int btn_gwc_bg=0x7f02007d;
    public static final int btn_gwc_n=0x7f02007e;
    public static final int btn_gwc_s=0x7f02007f;
    public static final int btn_left_add=0x7f020080;
    public static final int btn_left_gwc=0x7f020081;
    public static final int btn_sy_n=0x7f020082;
    public static final int btn_sy_s=0x7f020083;
    public static final int btn_wd_n=0x7f020084;
    public static final int btn_wd_s=0x7f020085;
    public static final int card_add=0x7f020086;
    public static final int cc=0x7f020087;
    public static final int ccc=0x7f020088;
    public static final int change_psw=0x7f020089;
    public static final int chargeinnow=0x7f02008a;
    public static final int checkbox_draw=0x7f02008b;
    public static final int checkbox_selectall_draw=0x7f02008c;
    public static final int checkticket_left=0x7f02008d;
    public static final int city_head_back=0x7f02008e;
    public static final int city_list_arrow=0x7f02008f;
    public static final int city_select=0x7f020090;
    public static final int city_select_change=0x7f020091;
    public static final int city_select_down=0x7f020092;
    public static final int city_select_up=0x7f020093;
    /**
     * These five com_ names hold 0x7f020094 to 0x7f020098. The ic_com_ names that share most of
     * their spelling sit far away, from 0x7f0200b5 to 0x7f0200c2, because the leading ic_ sorts
     * them after the g and h names. Related images are therefore not neighbours in number.
     */
    public static final int com_sina_weibo_sdk_button_blue=0x7f020094;
    public static final int com_sina_weibo_sdk_button_grey=0x7f020095;
    public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f020096;
    public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f020097;
    public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f020098;
    /**
     * Only the name and the number are known here. dd takes 0x7f020099, the next value after the
     * com_ run.
     */
    public static final int dd=0x7f020099;
    public static final int dd_gradient=0x7f02009a;
    public static final int ddd=0x7f02009b;
    public static final int default_ptr_flip=0x7f02009c;
    public static final int default_ptr_flip_2=0x7f02009d;
    public static final int default_ptr_rotate=0x7f02009e;
    public static final int dialog=0x7f02009f;
    /**
     * down at 0x7f0200a0 is the last value before the first break in the sequence. The next
     * in-order value, 0x7f0200a1, goes to empty_order_bg two lines below, not to editcursor.
     */
    public static final int down=0x7f0200a0;
    /**
     * Out of sequence: editcursor sits where its name sorts but holds 0x7f02014c, the highest
     * value in the block. It is one above main_background (0x7f02014b), even though
     * main_background comes later in the file. Code that assumes numbers follow field order, or
     * that reads neighbours by adding to an id, gets the wrong drawable here.
     */
    public static final int editcursor=0x7f02014c;
    /**
     * The sequence resumes at 0x7f0200a1, right after down's 0x7f0200a0. It skips editcursor's
     * out-of-range value and counts on by one per name until main_background.
     */
    public static final int empty_order_bg=0x7f0200a1;
    public static final int favor_edittext=0x7f0200a2;
    public static final int favour_button=0x7f0200a3;
    public static final int grideage=0x7f0200a4;
    public static final int guide_page_one=0x7f0200a5;
    public static final int guide_page_three=0x7f0200a6;
    public static final int guide_page_two=0x7f0200a7;
    public static final int gwc_account_draw=0x7f0200a8;
    public static final int gwc_account_n=0x7f0200a9;
    public static final int gwc_account_s=0x7f0200aa;
    public static final int gwc_buy_no=0x7f0200ab;
    public static final int gwc_buy_yes=0x7f0200ac;
    public static final int gwc_select_n=0x7f0200ad;
    public static final int gwc_select_s=0x7f0200ae;
    public static final int gwc_selectall_no=0x7f0200af;
    public static final int gwc_selectall_yes=0x7f0200b0;
    public static final int gwcbtn_background=0x7f0200b1;
    public static final int gwcbtn_background1=0x7f0200b2;
    public static final int head_backtoindex_img=0x7f0200b3;
    public static final int horizal_default_img=0x7f0200b4;
    public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f0200b5;
    public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f0200b6;
    public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f0200b7;
    public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f0200b8;
    public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f0200b9;
    public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f0200ba;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f0200bb;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f0200bc;
    public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f0200bd;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f0200be;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f0200bf;
    public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f0200c0;
    public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f0200c1;
    public static final int ic_com_sina_weibo_sdk_logo=0x7f0200c2;
    /**
     * Worked offset: ic_launcher is 0x7f0200c3. Subtracting the block base 0x7f020000 leaves 0xc3
     * = 195, so it is the 196th value counting from aa at offset 0. That only holds because no
     * out-of-sequence value sits among the names before it except editcursor, which is above the
     * range and takes none of the low values.
     */
    public static final int ic_launcher=0x7f0200c3;
    public static final int ic_pulltorefresh_arrow=0x7f0200c4;
    public static final int imagepopup_down_draw=0x7f0200c5;
    public static final int index_small_default_img=0x7f0200c6;
    public static final int indicator_arrow=0x7f0200c7;
    public static final int indicator_bg_bottom=0x7f0200c8;
    public static final int indicator_bg_top=0x7f0200c9;
    public static final int info=0x7f0200ca;
    public static final int jidinghe_left=0x7f0200cb;
    public static final int layout_border=0x7f0200cc;
    public static final int load_fail=0x7f0200cd;
    public static final int location=0x7f0200ce;
    public static final int login_edit=0x7f0200cf;
    public static final int loginbtn_bg=0x7f0200d0;
    /**
     * The second exception: main_background sorts between loginbtn_bg (0x7f0200d0) and
     * main_bg_checked (0x7f0200d1), yet holds 0x7f02014b. It is one below editcursor's 0x7f02014c
     * and one above yes at 0x7f02014a, the last in-order value.
     */
    public static final int main_background=0x7f02014b;
    /**
     * The run resumes at 0x7f0200d1, following loginbtn_bg's 0x7f0200d0. From here it climbs by
     * one per line with no further break until yes at the end of the file.
     */
    public static final int main_bg_checked=0x7f0200d1;
    public static final int main_bg_unchecked=0x7f0200d2;
    public static final int main_bottom_bg=0x7f0200d3;
    public static final int main_view_color=0x7f0200d4;
    public static final int modifycard_alert_bg=0x7f0200d5;
    public static final int modifycard_bottom_draw=0x7f0200d6;
    public static final int modifycard_bottom_n=0x7f0200d7;
    public static final int modifycard_bottom_s=0x7f0200d8;
    public static final int modifycard_top_draw=0x7f0200d9;
    public static final int modifycard_top_n=0x7f0200da;
    public static final int modifycard_top_s=0x7f0200db;
    public static final int money_tkin=0x7f0200dc;
    public static final int money_tkpw=0x7f0200dd;
    public static final int moviedes_buy_btn=0x7f0200de;
    public static final int moviedes_buy_draw=0x7f0200df;
    public static final int moviedes_buy_n=0x7f0200e0;
    public static final int moviedes_buy_s=0x7f0200e1;
    public static final int moviedes_default_img=0x7f0200e2;
    public static final int moviedes_left_draw=0x7f0200e3;
    public static final int moviedes_right_draw=0x7f0200e4;
    public static final int moviedes_scroll_left=0x7f0200e5;
    public static final int moviedes_share_btn=0x7f0200e6;
    public static final int moviedes_srcoll_right=0x7f0200e7;
    public static final int moviedes_star_empty=0x7f0200e8;
    public static final int moviedes_star_full=0x7f0200e9;
    public static final int moviedes_text_left_s=0x7f0200ea;
    public static final int moviedes_text_n=0x7f0200eb;
    public static final int moviedes_text_right_s=0x7f0200ec;
    public static final int moviedes_video_img=0x7f0200ed;
    public static final int moviegwc=0x7f0200ee;
    public static final int moviestar_bar_bg=0x7f0200ef;
    public static final int no=0x7f0200f0;
    public static final int order_head_draw=0x7f0200f1;
    public static final int pagecontrol_active=0x7f0200f2;
    public static final int pagecotrol_active1=0x7f0200f3;
    public static final int pagecotrol_inactive=0x7f0200f4;
    public static final int pagecotrol_inactive1=0x7f0200f5;
    public static final int popup_mid=0x7f0200f6;
    public static final int press_false1=0x7f0200f7;
    public static final int press_false2=0x7f0200f8;
    public static final int press_true1=0x7f0200f9;
    public static final int press_true2=0x7f0200fa;
    public static final int progressbar_drawable=0x7f0200fb;
    public static final int qrcode_scan_line=0x7f0200fc;
    public static final int reset_passwd=0x7f0200fd;
    public static final int rmb=0x7f0200fe;
    public static final int round=0x7f0200ff;
    /**
     * Letter order splits the _draw entries of this group. selectmovie_cancel_draw (0x7f020100)
     * and selectmovie_ok_draw (0x7f020102) have selectmovie_normal (0x7f020101) between them, and
     * selectmovie_press takes 0x7f020103.
     */
    public static final int selectmovie_cancel_draw=0x7f020100;
    public static final int selectmovie_normal=0x7f020101;
    public static final int selectmovie_ok_draw=0x7f020102;
    public static final int selectmovie_press=0x7f020103;
    public static final int shaomiao_left=0x7f020104;
    public static final int share_dialog_bg=0x7f020105;
    public static final int share_qqweibo_img=0x7f020106;
    public static final int share_qqzone_img=0x7f020107;
    public static final int share_sina_img=0x7f020108;
    public static final int share_text_bg=0x7f020109;
    public static final int share_weixin_img=0x7f02010a;
    public static final int share_weixinpengyou_img=0x7f02010b;
    public static final int signup_hint=0x7f02010c;
    public static final int signup_trangle=0x7f02010d;
    public static final int small_car=0x7f02010e;
    public static final int small_default_img=0x7f02010f;
    public static final int small_hot=0x7f020110;
    public static final int small_new=0x7f020111;
    public static final int splash_img=0x7f020112;
    public static final int switch_btn_bottom=0x7f020113;
    public static final int switch_btn_frame=0x7f020114;
    public static final int switch_btn_mask=0x7f020115;
    public static final int switch_btn_pressed=0x7f020116;
    public static final int switch_btn_unpressed=0x7f020117;
    public static final int sy_head_bg=0x7f020118;
    public static final int sy_head_big_btn=0x7f020119;
    public static final int sy_head_right=0x7f02011a;
    public static final int sy_head_small_btn=0x7f02011b;
    public static final int sy_head_tab_line=0x7f02011c;
    public static final int sy_head_tab_line_n=0x7f02011d;
    public static final int sy_head_text=0x7f02011e;
    public static final int sy_headbtn_draw=0x7f02011f;
    public static final int sy_heda_dq_arrow=0x7f020120;
    /**
     * The tab_ names hold 0x7f020121 to 0x7f020126 in letter order. tab_text (0x7f020125) sits
     * between the gwc, sy and wd button entries, so the button entries are not one contiguous
     * range.
     */
    public static final int tab_bottom_bg=0x7f020121;
    public static final int tab_ddbtn_draw=0x7f020122;
    public static final int tab_gwcbtn_draw=0x7f020123;
    public static final int tab_sybtn_draw=0x7f020124;
    public static final int tab_text=0x7f020125;
    public static final int tab_wdbtn_draw=0x7f020126;
    public static final int trans=0x7f020127;
    public static final int unipay_icon=0x7f020128;
    public static final int unlogin=0x7f020129;
    public static final int up=0x7f02012a;
    public static final int userinfo_add_card=0x7f02012b;
    public static final int userinfo_bind=0x7f02012c;
    public static final int userinfo_default_img=0x7f02012d;
    public static final int userinfo_edit_psd=0x7f02012e;
    public static final int userinfo_first_card=0x7f02012f;
    public static final int userinfo_head_bg=0x7f020130;
    public static final int userinfo_other_card=0x7f020131;
    public static final int userinfo_qq=0x7f020132;
    public static final int userinfo_quite_draw=0x7f020133;
    public static final int userinfo_quite_n=0x7f020134;
    public static final int userinfo_quite_s=0x7f020135;
    public static final int userinfo_unbind=0x7f020136;
    public static final int userinfo_user_credit=0x7f020137;
    public static final int userinfo_user_level=0x7f020138;
    public static final int userinfo_xl=0x7f020139;
    public static final int vertical_default_img=0x7f02013a;
    public static final int videoimg_play_btn=0x7f02013b;
    public static final int wd_login_bg=0x7f02013c;
    public static final int wd_password_draw=0x7f02013d;
    public static final int wd_qqlogin_draw=0x7f02013e;
    public static final int wd_signup_cardleft_draw=0x7f02013f;
    public static final int wd_signup_cardright_draw=0x7f020140;
    public static final int wd_signup_phone_draw=0x7f020141;
    public static final int wd_thirdlogin_draw=0x7f020142;
    public static final int wd_thirdlogin_n=0x7f020143;
    public static final int wd_thirdlogin_s=0x7f020144;
    public static final int wd_username_draw=0x7f020145;
    public static final int wd_xllogin_draw=0x7f020146;
    public static final int wheel_bg=0x7f020147;
    public static final int wheel_val=0x7f020148;
    public static final int yanzhengma=0x7f020149;
    /**
     * yes closes the in-order run at 0x7f02014a. Counting the three runs, 161 + 48 + 122 = 331
     * in-order values, plus main_background and editcursor, gives 333 fields. Together they fill
     * 0x7f020000 through 0x7f02014c with no gap and no repeat. A new entry has to take a value not
     * already used here, or two names would resolve to the same drawable.
     */
    public static final int yes=0x7f02014a;
}
