package com.jd.lib.Discovery.feature;

public final class R {

    public static final class attr {

        public static final int atg_backgroundColor = 0x7c010000;

        public static final int atg_borderColor = 0x7c010001;

        public static final int atg_borderStrokeWidth = 0x7c010002;

        public static final int atg_checkedBackgroundColor = 0x7c010003;

        public static final int atg_checkedBorderColor = 0x7c010004;

        public static final int atg_checkedMarkerColor = 0x7c010005;

        public static final int atg_checkedTextColor = 0x7c010006;

        public static final int atg_dashBorderColor = 0x7c010007;

        public static final int atg_horizontalPadding = 0x7c010008;

        public static final int atg_horizontalSpacing = 0x7c010009;

        public static final int atg_inputHint = 0x7c01000a;

        public static final int atg_inputHintColor = 0x7c01000b;

        public static final int atg_inputTextColor = 0x7c01000c;

        public static final int atg_isAppendMode = 0x7c01000d;

        public static final int atg_pressedBackgroundColor = 0x7c01000e;

        public static final int atg_tagHeight = 0x7c01000f;

        public static final int atg_tagWidth = 0x7c010010;

        public static final int atg_textColor = 0x7c010011;

        public static final int atg_textSize = 0x7c010012;

        public static final int atg_verticalPadding = 0x7c010013;

        public static final int atg_verticalSpacing = 0x7c010014;

        public static final int containerBottomDeltaLength = 0x7c010015;

        public static final int containerCornerRadius = 0x7c010016;

        public static final int containerLeftDeltaLength = 0x7c010017;

        public static final int containerRightDeltaLength = 0x7c010018;

        public static final int containerShadowColor = 0x7c010019;

        public static final int containerShadowRadius = 0x7c01001a;

        public static final int containerTopDeltaLength = 0x7c01001b;

        public static final int deltaX = 0x7c01001c;

        public static final int deltaY = 0x7c01001d;

        public static final int enable = 0x7c01001e;

        public static final int tagGroupStyle = 0x7c01001f;

    }

    public static final class color {
        public static final int c_141212 = 0x7c020000;

        public static final int white = 0x7c020001;
    }

    public static final class dimen {
        public static final int article_div = 0x7c030000;

        public static final int feedback_dialog_arrow_margin = 0x7c030001;

        public static final int pd_space_width_12 = 0x7c030002;

        public static final int pd_txt_size_large = 0x7c030003;

    }

    public static final class drawable {
        public static final int article_author_rank1 = 0x7c040000;

        public static final int article_author_rank2 = 0x7c040001;

        public static final int article_author_rank3 = 0x7c040002;

        public static final int article_author_rank4 = 0x7c040003;

        public static final int article_author_tag = 0x7c040004;

        public static final int article_back = 0x7c040005;

        public static final int article_close = 0x7c040006;

        public static final int article_from_right = 0x7c040007;

        public static final int article_goods_list_entrance = 0x7c040008;

        public static final int article_goods_retract = 0x7c040009;

        public static final int article_goods_retract_bg = 0x7c04000a;

        public static final int article_head_left = 0x7c04000b;

        public static final int article_head_right = 0x7c04000c;

        public static final int article_loading_progressbar_bg = 0x7c04000d;

        public static final int article_zan = 0x7c04000e;

        public static final int article_zan_bg = 0x7c04000f;

        public static final int article_zaned = 0x7c040010;

        public static final int bottom_share_with_gift = 0x7c040011;

        public static final int common_title_back = 0x7c040012;

        public static final int custom_tab_btn = 0x7c040013;

        public static final int custom_tab_dialog_bg = 0x7c040014;

        public static final int custom_tab_dialog_succeed = 0x7c040015;

        public static final int custom_tab_finish_btn = 0x7c040016;

        public static final int custom_tab_guide = 0x7c040017;

        public static final int custom_tab_item_index = 0x7c040018;

        public static final int custom_tab_item_index_bg = 0x7c040019;

        public static final int custom_tab_item_mask = 0x7c04001a;

        public static final int discount_tag_rectangle = 0x7c04001b;

        public static final int discover_article_banner_go = 0x7c04001c;

        public static final int discover_logo_dark_icon = 0x7c04001d;

        public static final int discover_logo_deep_dark_icon = 0x7c04001e;

        public static final int discover_logo_light_icon = 0x7c04001f;

        public static final int discover_message_dark_icon = 0x7c040020;

        public static final int discover_message_deep_dark_icon = 0x7c040021;

        public static final int discover_message_light_icon = 0x7c040022;

        public static final int discover_title_bg_icon = 0x7c040023;

        public static final int discover_title_deep_dark_bg_icon = 0x7c040024;

        public static final int discovery_follow_deep_dark_icon = 0x7c040025;

        public static final int discovery_follow_normal_icon = 0x7c040026;

        public static final int discovery_follow_promotion_icon = 0x7c040027;

        public static final int discovery_search_deep_dark_icon = 0x7c040028;

        public static final int discovery_search_normal_icon = 0x7c040029;

        public static final int discovery_search_promotion_icon = 0x7c04002a;

        public static final int express_share_title_icon = 0x7c04002b;

        public static final int expressnews_live_item_video_time = 0x7c04002c;

        public static final int expressnews_read_img = 0x7c04002d;

        public static final int faxian_article_comments = 0x7c04002e;

        public static final int faxian_article_share = 0x7c04002f;

        public static final int faxian_article_write_comment_pen = 0x7c040030;

        public static final int faxian_comments_icon_with_num = 0x7c040031;

        public static final int faxian_more_click = 0x7c040032;

        public static final int faxian_report = 0x7c040033;

        public static final int faxian_reverse_btn_left = 0x7c040034;

        public static final int faxian_reverse_btn_right = 0x7c040035;

        public static final int faxian_share = 0x7c040036;

        public static final int faxian_white_more_click = 0x7c040037;

        public static final int feedback_arrow_down = 0x7c040038;

        public static final int feedback_arrow_up = 0x7c040039;

        public static final int feedback_dialog_bg = 0x7c04003a;

        public static final int feedback_entry_btn = 0x7c04003b;

        public static final int feedback_reason_bg_normal = 0x7c04003c;

        public static final int feedback_reason_bg_selected = 0x7c04003d;

        public static final int feedback_sure_btn_bg = 0x7c04003e;

        public static final int fx_arrow_bg = 0x7c04003f;

        public static final int fx_arrow_bg_promotion = 0x7c040040;

        public static final int fx_article_channel_arrow = 0x7c040041;

        public static final int fx_article_channel_arrow_bg = 0x7c040042;

        public static final int fx_article_channel_img_placeholder = 0x7c040043;

        public static final int fx_article_channel_text_bg = 0x7c040044;

        public static final int fx_express_news_selected_challenge_lb_bg = 0x7c040045;

        public static final int fx_express_news_ugc_play_btn = 0x7c040046;

        public static final int fx_express_news_ugc_title = 0x7c040047;

        public static final int fx_icon_down_arrow = 0x7c040048;

        public static final int fx_icon_play = 0x7c040049;

        public static final int fx_item_one_video_bg = 0x7c04004a;

        public static final int fx_richtext_bg = 0x7c04004b;

        public static final int fx_scrolltab_reddot = 0x7c04004c;

        public static final int fx_shape_video_text_bg = 0x7c04004d;

        public static final int fx_zhuanlan_background = 0x7c04004e;

        public static final int ic_comment = 0x7c04004f;

        public static final int ic_fond_off = 0x7c040050;

        public static final int ic_fond_on = 0x7c040051;

        public static final int ic_fx_guide_pulldown = 0x7c040052;

        public static final int ic_fx_guide_pulldown_tip = 0x7c040053;

        public static final int ic_fx_guide_search = 0x7c040054;

        public static final int ic_fx_guide_search_arrow = 0x7c040055;

        public static final int ic_fx_guide_search_tip = 0x7c040056;

        public static final int ic_fx_video_error = 0x7c040057;

        public static final int ic_fx_video_refresh = 0x7c040058;

        public static final int ic_new_guide_middle = 0x7c040059;

        public static final int ic_new_guide_top = 0x7c04005a;

        public static final int ic_shopcar = 0x7c04005b;

        public static final int ic_tuji = 0x7c04005c;

        public static final int icon_expressnews_logo = 0x7c04005d;

        public static final int icon_mall_bannerfloor_banner_selected = 0x7c04005e;

        public static final int icon_mall_bannerfloor_banner_unselect = 0x7c04005f;

        public static final int icon_video = 0x7c040060;

        public static final int kb_auto_play = 0x7c040061;

        public static final int liui_button_d_01 = 0x7c040062;

        public static final int liui_button_d_01_dark = 0x7c040063;

        public static final int live_list_vr = 0x7c040064;

        public static final int more_share_with_gift = 0x7c040065;

        public static final int pd_copy_bg = 0x7c040066;

        public static final int pd_copy_bg_n = 0x7c040067;

        public static final int pd_copy_bg_p = 0x7c040068;

        public static final int pd_deliver_nav = 0x7c040069;

        public static final int shai_dan_author_default_icon = 0x7c04006a;

        public static final int shape_devider_updown_e5 = 0x7c04006b;

        public static final int shape_faxian_write_comment_box = 0x7c04006c;

        public static final int shape_updown_e5 = 0x7c04006d;

        public static final int share_with_gift = 0x7c04006e;

        public static final int vote_right = 0x7c04006f;

        public static final int wenda_inside = 0x7c040070;

        public static final int wenda_list_da = 0x7c040071;

        public static final int wenda_list_wen = 0x7c040072;

        public static final int wenda_title = 0x7c040073;

        public static final int white_back = 0x7c040074;

        public static final int zhuanlan_bottom_tab = 0x7c040075;

    }

    public static final class id {
        public static final int arrow = 0x7c050000;

        public static final int arrow_layout = 0x7c050001;

        public static final int article_author_follow = 0x7c050002;

        public static final int article_bottom_widget = 0x7c050003;

        public static final int article_close = 0x7c050004;

        public static final int article_content = 0x7c050005;

        public static final int article_content_ceng = 0x7c050006;

        public static final int article_goods_retract = 0x7c050007;

        public static final int article_tag = 0x7c050008;

        public static final int article_tag_1 = 0x7c050009;

        public static final int article_tag_2 = 0x7c05000a;

        public static final int article_tag_3 = 0x7c05000b;

        public static final int article_tag_4 = 0x7c05000c;

        public static final int article_tag_video = 0x7c05000d;

        public static final int article_vote_id = 0x7c05000e;

        public static final int article_vote_type = 0x7c05000f;

        public static final int author = 0x7c050010;

        public static final int author_container = 0x7c050011;

        public static final int author_follow = 0x7c050012;

        public static final int author_image = 0x7c050013;

        public static final int author_name = 0x7c050014;

        public static final int bn_discover_article_back = 0x7c050015;

        public static final int bottom = 0x7c050016;

        public static final int btn = 0x7c050017;

        public static final int btnLeft = 0x7c050018;

        public static final int btnRight = 0x7c050019;

        public static final int channel_img = 0x7c05001a;

        public static final int choice = 0x7c05001b;

        public static final int click_close = 0x7c05001c;

        public static final int common_title = 0x7c05001d;

        public static final int complete_layout = 0x7c05001e;

        public static final int custom_tab_dialog_lottie = 0x7c05001f;

        public static final int devider = 0x7c050020;

        public static final int devider_wenda_title = 0x7c050021;

        public static final int devider_zhuanlan_title = 0x7c050022;

        public static final int dian = 0x7c050023;

        public static final int discover_article_img = 0x7c050024;

        public static final int discover_article_price = 0x7c050025;

        public static final int discover_article_product_container = 0x7c050026;

        public static final int discover_article_recycler_view = 0x7c050027;

        public static final int discover_article_title = 0x7c050028;

        public static final int discover_article_title_author = 0x7c050029;

        public static final int error_layout = 0x7c05002a;

        public static final int error_tip_ic = 0x7c05002b;

        public static final int error_tip_text = 0x7c05002c;

        public static final int express_news_bottom_label_container = 0x7c05002d;

        public static final int express_news_item_list = 0x7c05002e;

        public static final int express_news_title = 0x7c05002f;

        public static final int express_news_title_container = 0x7c050030;

        public static final int express_news_title_image = 0x7c050031;

        public static final int express_title_share = 0x7c050032;

        public static final int feedback_arrow_down = 0x7c050033;

        public static final int feedback_arrow_up = 0x7c050034;

        public static final int feedback_btn = 0x7c050035;

        public static final int fl = 0x7c050036;

        public static final int follow_item = 0x7c050037;

        public static final int footView = 0x7c050038;

        public static final int fx_top = 0x7c050039;

        public static final int go_icon = 0x7c05003a;

        public static final int gv_feedback = 0x7c05003b;

        public static final int head = 0x7c05003c;

        public static final int head_icon = 0x7c05003d;

        public static final int id_comment = 0x7c05003e;

        public static final int id_comment_view = 0x7c05003f;

        public static final int id_shopcar = 0x7c050040;

        public static final int id_shopcar_view = 0x7c050041;

        public static final int id_zan = 0x7c050042;

        public static final int id_zan_click_area = 0x7c050043;

        public static final int id_zan_view = 0x7c050044;

        public static final int image = 0x7c050045;

        public static final int image1 = 0x7c050046;

        public static final int image2 = 0x7c050047;

        public static final int image3 = 0x7c050048;

        public static final int image_alpha = 0x7c050049;

        public static final int image_area = 0x7c05004a;

        public static final int image_layout = 0x7c05004b;

        public static final int img_discover_product_card = 0x7c05004c;

        public static final int img_read = 0x7c05004d;

        public static final int itemRootVG = 0x7c05004e;

        public static final int item_img = 0x7c05004f;

        public static final int item_index = 0x7c050050;

        public static final int item_jingxuan_video_view = 0x7c050051;

        public static final int item_mask = 0x7c050052;

        public static final int item_video_view = 0x7c050053;

        public static final int iv_article_img = 0x7c050054;

        public static final int iv_article_share = 0x7c050055;

        public static final int iv_author = 0x7c050056;

        public static final int iv_author_pic = 0x7c050057;

        public static final int iv_author_rank = 0x7c050058;

        public static final int iv_comments = 0x7c050059;

        public static final int iv_custom_tab_btn = 0x7c05005a;

        public static final int iv_finish_btn = 0x7c05005b;

        public static final int iv_guide_top = 0x7c05005c;

        public static final int iv_title_more = 0x7c05005d;

        public static final int jd_error_container = 0x7c05005e;

        public static final int jd_fragment = 0x7c05005f;

        public static final int jd_tip_button = 0x7c050060;

        public static final int jd_tip_image = 0x7c050061;

        public static final int jd_tip_tv1 = 0x7c050062;

        public static final int jd_tip_tv2 = 0x7c050063;

        public static final int layout_article_comment = 0x7c050064;

        public static final int layout_article_follow = 0x7c050065;

        public static final int layout_article_share = 0x7c050066;

        public static final int layout_article_write_comment = 0x7c050067;

        public static final int layout_bottom_root = 0x7c050068;

        public static final int left = 0x7c050069;

        public static final int ll_article = 0x7c05006a;

        public static final int ll_article_goods = 0x7c05006b;

        public static final int ll_article_tags = 0x7c05006c;

        public static final int ll_channel = 0x7c05006d;

        public static final int ll_skus_row = 0x7c05006e;

        public static final int ll_skus_row1 = 0x7c05006f;

        public static final int ll_up = 0x7c050070;

        public static final int ll_viewpager = 0x7c050071;

        public static final int message = 0x7c050072;

        public static final int message_item = 0x7c050073;

        public static final int middle = 0x7c050074;

        public static final int middle_title = 0x7c050075;

        public static final int normal_a_num = 0x7c050076;

        public static final int normal_a_text = 0x7c050077;

        public static final int normal_img = 0x7c050078;

        public static final int normal_q_text = 0x7c050079;

        public static final int normal_saw_num = 0x7c05007a;

        public static final int pb_article_loading = 0x7c05007b;

        public static final int pindao_name = 0x7c05007c;

        public static final int pindao_name2 = 0x7c05007d;

        public static final int play_count = 0x7c05007e;

        public static final int play_live_status = 0x7c05007f;

        public static final int play_status = 0x7c050080;

        public static final int play_vr_status = 0x7c050081;

        public static final int price_discover_product_card = 0x7c050082;

        public static final int product_num = 0x7c050083;

        public static final int progress_bar = 0x7c050084;

        public static final int pull_down = 0x7c050085;

        public static final int quanbu = 0x7c050086;

        public static final int read_count = 0x7c050087;

        public static final int rightLayout = 0x7c050088;

        public static final int rl_article_goods = 0x7c050089;

        public static final int rl_article_title = 0x7c05008a;

        public static final int rl_author = 0x7c05008b;

        public static final int rl_author_img = 0x7c05008c;

        public static final int rl_custom_tab = 0x7c05008d;

        public static final int rl_custom_tab_item = 0x7c05008e;

        public static final int rl_icon = 0x7c05008f;

        public static final int root_view = 0x7c050090;

        public static final int rv_article_goods = 0x7c050091;

        public static final int search = 0x7c050092;

        public static final int search_Tip = 0x7c050093;

        public static final int search_arrow = 0x7c050094;

        public static final int slogan = 0x7c050095;

        public static final int slogan_text = 0x7c050096;

        public static final int snap_to_top = 0x7c050097;

        public static final int status_bar = 0x7c050098;

        public static final int sv_guide = 0x7c050099;

        public static final int sv_succeed = 0x7c05009a;

        public static final int tablayout = 0x7c05009b;

        public static final int tag_group = 0x7c05009c;

        public static final int tag_view = 0x7c05009d;

        public static final int text = 0x7c05009e;

        public static final int time = 0x7c05009f;

        public static final int title = 0x7c0500a0;

        public static final int titleText = 0x7c0500a1;

        public static final int title_back = 0x7c0500a2;

        public static final int title_discover_product_card = 0x7c0500a3;

        public static final int title_layout = 0x7c0500a4;

        public static final int title_layout_bg = 0x7c0500a5;

        public static final int top = 0x7c0500a6;

        public static final int tv_article_comment_num = 0x7c0500a7;

        public static final int tv_article_goods_title = 0x7c0500a8;

        public static final int tv_article_publish_time = 0x7c0500a9;

        public static final int tv_article_title = 0x7c0500aa;

        public static final int tv_author_info = 0x7c0500ab;

        public static final int tv_author_intro = 0x7c0500ac;

        public static final int tv_author_name = 0x7c0500ad;

        public static final int tv_author_tag = 0x7c0500ae;

        public static final int tv_discount = 0x7c0500af;

        public static final int tv_discover_article_title = 0x7c0500b0;

        public static final int tv_failed = 0x7c0500b1;

        public static final int tv_feedback_sure = 0x7c0500b2;

        public static final int tv_feedback_tip = 0x7c0500b3;

        public static final int tv_goods_num = 0x7c0500b4;

        public static final int tv_index = 0x7c0500b5;

        public static final int tv_message = 0x7c0500b6;

        public static final int tv_succeed_tip = 0x7c0500b7;

        public static final int tv_tab_name = 0x7c0500b8;

        public static final int tv_tab_slogan = 0x7c0500b9;

        public static final int tv_title = 0x7c0500ba;

        public static final int tv_video_time = 0x7c0500bb;

        public static final int ugc_challenge_tag = 0x7c0500bc;

        public static final int ugc_image = 0x7c0500bd;

        public static final int ugc_image_container = 0x7c0500be;

        public static final int ugc_title = 0x7c0500bf;

        public static final int video = 0x7c0500c0;

        public static final int video_flag = 0x7c0500c1;

        public static final int video_info_layer = 0x7c0500c2;

        public static final int video_layout = 0x7c0500c3;

        public static final int video_parent_layout = 0x7c0500c4;

        public static final int video_title = 0x7c0500c5;

        public static final int videoflag = 0x7c0500c6;

        public static final int view_arrow_mask = 0x7c0500c7;

        public static final int view_divider = 0x7c0500c8;

        public static final int view_gradient_line = 0x7c0500c9;

        public static final int view_movable = 0x7c0500ca;

        public static final int viewpager = 0x7c0500cb;

        public static final int vote_author_1 = 0x7c0500cc;

        public static final int vote_author_2 = 0x7c0500cd;

        public static final int vote_author_3 = 0x7c0500ce;

        public static final int vote_content = 0x7c0500cf;

        public static final int vote_day = 0x7c0500d0;

        public static final int vote_hour = 0x7c0500d1;

        public static final int vote_img = 0x7c0500d2;

        public static final int vote_minute = 0x7c0500d3;

        public static final int vote_second = 0x7c0500d4;

        public static final int vote_time_end = 0x7c0500d5;

        public static final int vote_time_ing = 0x7c0500d6;

        public static final int vote_title = 0x7c0500d7;

        public static final int vp_article = 0x7c0500d8;

        public static final int webview_rich_text = 0x7c0500d9;

        public static final int wenda_floor = 0x7c0500da;

        public static final int wenda_go_inside = 0x7c0500db;

        public static final int zan_img = 0x7c0500dc;

        public static final int zan_text = 0x7c0500dd;

        public static final int zhuanlan_floor = 0x7c0500de;

        public static final int zhuanlan_go_inside = 0x7c0500df;

        public static final int zhuanlan_info_type = 0x7c0500e0;

        public static final int zhuanlan_item = 0x7c0500e1;

        public static final int zhuanlan_name = 0x7c0500e2;

        public static final int zhuanlan_order = 0x7c0500e3;

    }

    public static final class layout {
        public static final int activity_article_tags = 0x7c060000;

        public static final int activity_discover_article = 0x7c060001;

        public static final int article_goods_list = 0x7c060002;

        public static final int article_loading_view = 0x7c060003;

        public static final int custom_tab_dialog = 0x7c060004;

        public static final int discover_article_advertisement_img = 0x7c060005;

        public static final int discover_article_author_item = 0x7c060006;

        public static final int discover_article_author_item2 = 0x7c060007;

        public static final int discover_article_author_topbar = 0x7c060008;

        public static final int discover_article_banner_item = 0x7c060009;

        public static final int discover_article_content = 0x7c06000a;

        public static final int discover_article_footer = 0x7c06000b;

        public static final int discover_article_product_card = 0x7c06000c;

        public static final int discover_article_related_articles_item = 0x7c06000d;

        public static final int discover_article_triple_mixed_item = 0x7c06000e;

        public static final int expressnews_smart_tablayout = 0x7c06000f;

        public static final int faxian_activity = 0x7c060010;

        public static final int faxian_main = 0x7c060011;

        public static final int feedback_dialog = 0x7c060012;

        public static final int fragment_discover_article = 0x7c060013;

        public static final int fragment_express_news = 0x7c060014;

        public static final int fx_express_news_selected_three_items = 0x7c060015;

        public static final int fx_express_news_selected_ugc_item = 0x7c060016;

        public static final int fx_express_title = 0x7c060017;

        public static final int fx_item_one = 0x7c060018;

        public static final int fx_item_three = 0x7c060019;

        public static final int fx_item_two = 0x7c06001a;

        public static final int fx_item_video_buy = 0x7c06001b;

        public static final int fx_item_wenda = 0x7c06001c;

        public static final int fx_item_zhuanlan = 0x7c06001d;

        public static final int fx_main_title = 0x7c06001e;

        public static final int fx_smart_tablayout = 0x7c06001f;

        public static final int fx_tag_group = 0x7c060020;

        public static final int fx_video_buy_video_state = 0x7c060021;

        public static final int guide_faxian_home = 0x7c060022;

        public static final int guide_faxian_home_nomessage = 0x7c060023;

        public static final int guide_new_faxian_home = 0x7c060024;

        public static final int kb_item_live = 0x7c060025;

        public static final int layout_article_empty = 0x7c060026;

        public static final int layout_article_from = 0x7c060027;

        public static final int layout_article_hui_div = 0x7c060028;

        public static final int layout_article_related_item = 0x7c060029;

        public static final int layout_article_sku = 0x7c06002a;

        public static final int layout_custom_tab_guide = 0x7c06002b;

        public static final int layout_custom_tab_item = 0x7c06002c;

        public static final int layout_detail_vote = 0x7c06002d;

        public static final int layout_discover_article_pindao = 0x7c06002e;

        public static final int layout_discover_article_recommend_second_sku = 0x7c06002f;

        public static final int layout_discover_article_recommend_sku = 0x7c060030;

        public static final int layout_discover_article_tag = 0x7c060031;

        public static final int layout_discover_article_webview = 0x7c060032;

        public static final int layout_discover_article_zan = 0x7c060033;

        public static final int layout_draggable_recyclerview = 0x7c060034;

        public static final int layout_faxian_more = 0x7c060035;

        public static final int layout_rotate_3dview = 0x7c060036;

        public static final int listui_errorview = 0x7c060037;

        public static final int message_center_navigator_item = 0x7c060038;

        public static final int product_detail_navigator = 0x7c060039;

        public static final int product_detail_popup_window = 0x7c06003a;

        public static final int video_item_title = 0x7c06003b;

    }

    public static final class string {
        public static final int article_not_find = 0x7c070000;

        public static final int article_off_line = 0x7c070001;

        public static final int cart_error_fail = 0x7c070002;

        public static final int cart_error_fail_check = 0x7c070003;

        public static final int expressnews_feedback_toast = 0x7c070004;

        public static final int faxian_anchor_home = 0x7c070005;

        public static final int faxian_anchor_home_1 = 0x7c070006;

        public static final int faxian_anchor_home_2 = 0x7c070007;

        public static final int faxian_report = 0x7c070008;

        public static final int faxian_share = 0x7c070009;

        public static final int loading_error_again = 0x7c07000a;

        public static final int pd_copy = 0x7c07000b;

        public static final int wenda_in_desc = 0x7c07000c;

        public static final int zhuanlan_in_desc = 0x7c07000d;

    }

    public static final class style {
        public static final int ArticleTheme = 0x7c080000;

        public static final int NoAnimation = 0x7c080001;

        public static final int PlugDialog = 0x7c080002;

        public static final int TagGroup = 0x7c080003;

        public static final int shake_dialog_style = 0x7c080004;

    }

    public static final class styleable {
        public static final int[] ShadowContainer = new int[]{
                0x7c010015, 0x7c010016, 0x7c010017, 0x7c010018, 0x7c010019,
                0x7c01001a, 0x7c01001b, 0x7c01001c, 0x7c01001d, 0x7c01001e
        };

        public static final int ShadowContainer_containerBottomDeltaLength = 0;

        public static final int ShadowContainer_containerCornerRadius = 1;

        public static final int ShadowContainer_containerLeftDeltaLength = 2;

        public static final int ShadowContainer_containerRightDeltaLength = 3;

        public static final int ShadowContainer_containerShadowColor = 4;

        public static final int ShadowContainer_containerShadowRadius = 5;

        public static final int ShadowContainer_containerTopDeltaLength = 6;

        public static final int ShadowContainer_deltaX = 7;

        public static final int ShadowContainer_deltaY = 8;

        public static final int ShadowContainer_enable = 9;

        public static final int[] TagGroup = new int[]{
                0x7c010000, 0x7c010001, 0x7c010002, 0x7c010003, 0x7c010004,
                0x7c010005, 0x7c010006, 0x7c010007, 0x7c010008, 0x7c010009,
                0x7c01000a, 0x7c01000b, 0x7c01000c, 0x7c01000d, 0x7c01000e,
                0x7c01000f, 0x7c010010, 0x7c010011, 0x7c010012, 0x7c010013,
                0x7c010014
        };

        public static final int TagGroup_atg_backgroundColor = 0;

        public static final int TagGroup_atg_borderColor = 1;

        public static final int TagGroup_atg_borderStrokeWidth = 2;

        public static final int TagGroup_atg_checkedBackgroundColor = 3;

        public static final int TagGroup_atg_checkedBorderColor = 4;

        public static final int TagGroup_atg_checkedMarkerColor = 5;

        public static final int TagGroup_atg_checkedTextColor = 6;

        public static final int TagGroup_atg_dashBorderColor = 7;

        public static final int TagGroup_atg_horizontalPadding = 8;

        public static final int TagGroup_atg_horizontalSpacing = 9;

        public static final int TagGroup_atg_inputHint = 10;

        public static final int TagGroup_atg_inputHintColor = 11;

        public static final int TagGroup_atg_inputTextColor = 12;

        public static final int TagGroup_atg_isAppendMode = 13;

        public static final int TagGroup_atg_pressedBackgroundColor = 14;

        public static final int TagGroup_atg_tagHeight = 15;

        public static final int TagGroup_atg_tagWidth = 16;

        public static final int TagGroup_atg_textColor = 17;

        public static final int TagGroup_atg_textSize = 18;

        public static final int TagGroup_atg_verticalPadding = 19;

        public static final int TagGroup_atg_verticalSpacing = 20;

        public static final int[] Themes = new int[]{
                0x7c01001f
        };

        public static final int Themes_tagGroupStyle = 0;

    }

}
