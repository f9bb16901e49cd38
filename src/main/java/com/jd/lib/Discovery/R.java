package com.jd.lib.Discovery;

public final class R {

	private R() {
	}

	public static final class style {

		private style() {
		}

		public static final int ArticleTheme = 2080899072;
		public static final int NoAnimation = 2080899073;
		public static final int PlugDialog = 2080899074;
		public static final int TagGroup = 2080899075;
		public static final int shake_dialog_style = 2080899076;

	}

	public static final class id {

		private id() {
		}

		public static final int arrow = 2080702464;
		public static final int arrow_layout = 2080702465;
		public static final int article_author_follow = 2080702466;
		public static final int article_bottom_widget = 2080702467;
		public static final int article_close = 2080702468;
		public static final int article_content = 2080702469;
		public static final int article_content_ceng = 2080702470;
		public static final int article_goods_retract = 2080702471;
		public static final int article_tag = 2080702472;
		public static final int article_tag_1 = 2080702473;
		public static final int article_tag_2 = 2080702474;
		public static final int article_tag_3 = 2080702475;
		public static final int article_tag_4 = 2080702476;
		public static final int article_tag_video = 2080702477;
		public static final int article_vote_id = 2080702478;
		public static final int article_vote_type = 2080702479;
		public static final int author = 2080702480;
		public static final int author_container = 2080702481;
		public static final int author_follow = 2080702482;
		public static final int author_image = 2080702483;
		public static final int author_name = 2080702484;
		public static final int bn_discover_article_back = 2080702485;
		public static final int bottom = 2080702486;
		public static final int btn = 2080702487;
		public static final int btnLeft = 2080702488;
		public static final int btnRight = 2080702489;
		public static final int channel_img = 2080702490;
		public static final int choice = 2080702491;
		public static final int click_close = 2080702492;
		public static final int common_title = 2080702493;
		public static final int complete_layout = 2080702494;
		public static final int custom_tab_dialog_lottie = 2080702495;
		public static final int devider = 2080702496;
		public static final int devider_wenda_title = 2080702497;
		public static final int devider_zhuanlan_title = 2080702498;
		public static final int dian = 2080702499;
		public static final int discover_article_img = 2080702500;
		public static final int discover_article_price = 2080702501;
		public static final int discover_article_product_container = 2080702502;
		public static final int discover_article_recycler_view = 2080702503;
		public static final int discover_article_title = 2080702504;
		public static final int discover_article_title_author = 2080702505;
		public static final int error_layout = 2080702506;
		public static final int error_tip_ic = 2080702507;
		public static final int error_tip_text = 2080702508;
		public static final int express_news_bottom_label_container = 2080702509;
		public static final int express_news_item_list = 2080702510;
		public static final int express_news_title = 2080702511;
		public static final int express_news_title_container = 2080702512;
		public static final int express_news_title_image = 2080702513;
		public static final int express_title_share = 2080702514;
		public static final int feedback_arrow_down = 2080702515;
		public static final int feedback_arrow_up = 2080702516;
		public static final int feedback_btn = 2080702517;
		public static final int fl = 2080702518;
		public static final int follow_item = 2080702519;
		public static final int footView = 2080702520;
		public static final int fx_top = 2080702521;
		public static final int go_icon = 2080702522;
		public static final int gv_feedback = 2080702523;
		public static final int head = 2080702524;
		public static final int head_icon = 2080702525;
		public static final int id_comment = 2080702526;
		public static final int id_comment_view = 2080702527;
		public static final int id_shopcar = 2080702528;
		public static final int id_shopcar_view = 2080702529;
		public static final int id_zan = 2080702530;
		public static final int id_zan_click_area = 2080702531;
		public static final int id_zan_view = 2080702532;
		public static final int image = 2080702533;
		public static final int image1 = 2080702534;
		public static final int image2 = 2080702535;
		public static final int image3 = 2080702536;
		public static final int image_alpha = 2080702537;
		public static final int image_area = 2080702538;
		public static final int image_layout = 2080702539;
		public static final int img_discover_product_card = 2080702540;
		public static final int img_read = 2080702541;
		public static final int itemRootVG = 2080702542;
		public static final int item_img = 2080702543;
		public static final int item_index = 2080702544;
		public static final int item_jingxuan_video_view = 2080702545;
		public static final int item_mask = 2080702546;
		public static final int item_video_view = 2080702547;
		public static final int iv_article_img = 2080702548;
		public static final int iv_article_share = 2080702549;
		public static final int iv_author = 2080702550;
		public static final int iv_author_pic = 2080702551;
		public static final int iv_author_rank = 2080702552;
		public static final int iv_comments = 2080702553;
		public static final int iv_custom_tab_btn = 2080702554;
		public static final int iv_finish_btn = 2080702555;
		public static final int iv_guide_top = 2080702556;
		public static final int iv_title_more = 2080702557;
		public static final int jd_error_container = 2080702558;
		public static final int jd_fragment = 2080702559;
		public static final int jd_tip_button = 2080702560;
		public static final int jd_tip_image = 2080702561;
		public static final int jd_tip_tv1 = 2080702562;
		public static final int jd_tip_tv2 = 2080702563;
		public static final int layout_article_comment = 2080702564;
		public static final int layout_article_follow = 2080702565;
		public static final int layout_article_share = 2080702566;
		public static final int layout_article_write_comment = 2080702567;
		public static final int layout_bottom_root = 2080702568;
		public static final int left = 2080702569;
		public static final int ll_article = 2080702570;
		public static final int ll_article_goods = 2080702571;
		public static final int ll_article_tags = 2080702572;
		public static final int ll_channel = 2080702573;
		public static final int ll_skus_row = 2080702574;
		public static final int ll_skus_row1 = 2080702575;
		public static final int ll_up = 2080702576;
		public static final int ll_viewpager = 2080702577;
		public static final int message = 2080702578;
		public static final int message_item = 2080702579;
		public static final int middle = 2080702580;
		public static final int middle_title = 2080702581;
		public static final int normal_a_num = 2080702582;
		public static final int normal_a_text = 2080702583;
		public static final int normal_img = 2080702584;
		public static final int normal_q_text = 2080702585;
		public static final int normal_saw_num = 2080702586;
		public static final int pb_article_loading = 2080702587;
		public static final int pindao_name = 2080702588;
		public static final int pindao_name2 = 2080702589;
		public static final int play_count = 2080702590;
		public static final int play_live_status = 2080702591;
		public static final int play_status = 2080702592;
		public static final int play_vr_status = 2080702593;
		public static final int price_discover_product_card = 2080702594;
		public static final int product_num = 2080702595;
		public static final int progress_bar = 2080702596;
		public static final int pull_down = 2080702597;
		public static final int quanbu = 2080702598;
		public static final int read_count = 2080702599;
		public static final int rightLayout = 2080702600;
		public static final int rl_article_goods = 2080702601;
		public static final int rl_article_title = 2080702602;
		public static final int rl_author = 2080702603;
		public static final int rl_author_img = 2080702604;
		public static final int rl_custom_tab = 2080702605;
		public static final int rl_custom_tab_item = 2080702606;
		public static final int rl_icon = 2080702607;
		public static final int root_view = 2080702608;
		public static final int rv_article_goods = 2080702609;
		public static final int search = 2080702610;
		public static final int search_Tip = 2080702611;
		public static final int search_arrow = 2080702612;
		public static final int slogan = 2080702613;
		public static final int slogan_text = 2080702614;
		public static final int snap_to_top = 2080702615;
		public static final int status_bar = 2080702616;
		public static final int sv_guide = 2080702617;
		public static final int sv_succeed = 2080702618;
		public static final int tablayout = 2080702619;
		public static final int tag_group = 2080702620;
		public static final int tag_view = 2080702621;
		public static final int text = 2080702622;
		public static final int time = 2080702623;
		public static final int title = 2080702624;
		public static final int titleText = 2080702625;
		public static final int title_back = 2080702626;
		public static final int title_discover_product_card = 2080702627;
		public static final int title_layout = 2080702628;
		public static final int title_layout_bg = 2080702629;
		public static final int top = 2080702630;
		public static final int tv_article_comment_num = 2080702631;
		public static final int tv_article_goods_title = 2080702632;
		public static final int tv_article_publish_time = 2080702633;
		public static final int tv_article_title = 2080702634;
		public static final int tv_author_info = 2080702635;
		public static final int tv_author_intro = 2080702636;
		public static final int tv_author_name = 2080702637;
		public static final int tv_author_tag = 2080702638;
		public static final int tv_discount = 2080702639;
		public static final int tv_discover_article_title = 2080702640;
		public static final int tv_failed = 2080702641;
		public static final int tv_feedback_sure = 2080702642;
		public static final int tv_feedback_tip = 2080702643;
		public static final int tv_goods_num = 2080702644;
		public static final int tv_index = 2080702645;
		public static final int tv_message = 2080702646;
		public static final int tv_succeed_tip = 2080702647;
		public static final int tv_tab_name = 2080702648;
		public static final int tv_tab_slogan = 2080702649;
		public static final int tv_title = 2080702650;
		public static final int tv_video_time = 2080702651;
		public static final int ugc_challenge_tag = 2080702652;
		public static final int ugc_image = 2080702653;
		public static final int ugc_image_container = 2080702654;
		public static final int ugc_title = 2080702655;
		public static final int video = 2080702656;
		public static final int video_flag = 2080702657;
		public static final int video_info_layer = 2080702658;
		public static final int video_layout = 2080702659;
		public static final int video_parent_layout = 2080702660;
		public static final int video_title = 2080702661;
		public static final int videoflag = 2080702662;
		public static final int view_arrow_mask = 2080702663;
		public static final int view_divider = 2080702664;
		public static final int view_gradient_line = 2080702665;
		public static final int view_movable = 2080702666;
		public static final int viewpager = 2080702667;
		public static final int vote_author_1 = 2080702668;
		public static final int vote_author_2 = 2080702669;
		public static final int vote_author_3 = 2080702670;
		public static final int vote_content = 2080702671;
		public static final int vote_day = 2080702672;
		public static final int vote_hour = 2080702673;
		public static final int vote_img = 2080702674;
		public static final int vote_minute = 2080702675;
		public static final int vote_second = 2080702676;
		public static final int vote_time_end = 2080702677;
		public static final int vote_time_ing = 2080702678;
		public static final int vote_title = 2080702679;
		public static final int vp_article = 2080702680;
		public static final int webview_rich_text = 2080702681;
		public static final int wenda_floor = 2080702682;
		public static final int wenda_go_inside = 2080702683;
		public static final int zan_img = 2080702684;
		public static final int zan_text = 2080702685;
		public static final int zhuanlan_floor = 2080702686;
		public static final int zhuanlan_go_inside = 2080702687;
		public static final int zhuanlan_info_type = 2080702688;
		public static final int zhuanlan_item = 2080702689;
		public static final int zhuanlan_name = 2080702690;
		public static final int zhuanlan_order = 2080702691;

	}

	public static final class drawable {

		private drawable() {
		}

		public static final int article_author_rank1 = 2080636928;
		public static final int article_author_rank2 = 2080636929;
		public static final int article_author_rank3 = 2080636930;
		public static final int article_author_rank4 = 2080636931;
		public static final int article_author_tag = 2080636932;
		public static final int article_back = 2080636933;
		public static final int article_close = 2080636934;
		public static final int article_from_right = 2080636935;
		public static final int article_goods_list_entrance = 2080636936;
		public static final int article_goods_retract = 2080636937;
		public static final int article_goods_retract_bg = 2080636938;
		public static final int article_head_left = 2080636939;
		public static final int article_head_right = 2080636940;
		public static final int article_loading_progressbar_bg = 2080636941;
		public static final int article_zan = 2080636942;
		public static final int article_zan_bg = 2080636943;
		public static final int article_zaned = 2080636944;
		public static final int bottom_share_with_gift = 2080636945;
		public static final int common_title_back = 2080636946;
		public static final int custom_tab_btn = 2080636947;
		public static final int custom_tab_dialog_bg = 2080636948;
		public static final int custom_tab_dialog_succeed = 2080636949;
		public static final int custom_tab_finish_btn = 2080636950;
		public static final int custom_tab_guide = 2080636951;
		public static final int custom_tab_item_index = 2080636952;
		public static final int custom_tab_item_index_bg = 2080636953;
		public static final int custom_tab_item_mask = 2080636954;
		public static final int discount_tag_rectangle = 2080636955;
		public static final int discover_article_banner_go = 2080636956;
		public static final int discover_logo_dark_icon = 2080636957;
		public static final int discover_logo_deep_dark_icon = 2080636958;
		public static final int discover_logo_light_icon = 2080636959;
		public static final int discover_message_dark_icon = 2080636960;
		public static final int discover_message_deep_dark_icon = 2080636961;
		public static final int discover_message_light_icon = 2080636962;
		public static final int discover_title_bg_icon = 2080636963;
		public static final int discover_title_deep_dark_bg_icon = 2080636964;
		public static final int discovery_follow_deep_dark_icon = 2080636965;
		public static final int discovery_follow_normal_icon = 2080636966;
		public static final int discovery_follow_promotion_icon = 2080636967;
		public static final int discovery_search_deep_dark_icon = 2080636968;
		public static final int discovery_search_normal_icon = 2080636969;
		public static final int discovery_search_promotion_icon = 2080636970;
		public static final int express_share_title_icon = 2080636971;
		public static final int expressnews_live_item_video_time = 2080636972;
		public static final int expressnews_read_img = 2080636973;
		public static final int faxian_article_comments = 2080636974;
		public static final int faxian_article_share = 2080636975;
		public static final int faxian_article_write_comment_pen = 2080636976;
		public static final int faxian_comments_icon_with_num = 2080636977;
		public static final int faxian_more_click = 2080636978;
		public static final int faxian_report = 2080636979;
		public static final int faxian_reverse_btn_left = 2080636980;
		public static final int faxian_reverse_btn_right = 2080636981;
		public static final int faxian_share = 2080636982;
		public static final int faxian_white_more_click = 2080636983;
		public static final int feedback_arrow_down = 2080636984;
		public static final int feedback_arrow_up = 2080636985;
		public static final int feedback_dialog_bg = 2080636986;
		public static final int feedback_entry_btn = 2080636987;
		public static final int feedback_reason_bg_normal = 2080636988;
		public static final int feedback_reason_bg_selected = 2080636989;
		public static final int feedback_sure_btn_bg = 2080636990;
		public static final int fx_arrow_bg = 2080636991;
		public static final int fx_arrow_bg_promotion = 2080636992;
		public static final int fx_article_channel_arrow = 2080636993;
		public static final int fx_article_channel_arrow_bg = 2080636994;
		public static final int fx_article_channel_img_placeholder = 2080636995;
		public static final int fx_article_channel_text_bg = 2080636996;
		public static final int fx_express_news_selected_challenge_lb_bg = 2080636997;
		public static final int fx_express_news_ugc_play_btn = 2080636998;
		public static final int fx_express_news_ugc_title = 2080636999;
		public static final int fx_icon_down_arrow = 2080637000;
		public static final int fx_icon_play = 2080637001;
		public static final int fx_item_one_video_bg = 2080637002;
		public static final int fx_richtext_bg = 2080637003;
		public static final int fx_scrolltab_reddot = 2080637004;
		public static final int fx_shape_video_text_bg = 2080637005;
		public static final int fx_zhuanlan_background = 2080637006;
		public static final int ic_comment = 2080637007;
		public static final int ic_fond_off = 2080637008;
		public static final int ic_fond_on = 2080637009;
		public static final int ic_fx_guide_pulldown = 2080637010;
		public static final int ic_fx_guide_pulldown_tip = 2080637011;
		public static final int ic_fx_guide_search = 2080637012;
		public static final int ic_fx_guide_search_arrow = 2080637013;
		public static final int ic_fx_guide_search_tip = 2080637014;
		public static final int ic_fx_video_error = 2080637015;
		public static final int ic_fx_video_refresh = 2080637016;
		public static final int ic_new_guide_middle = 2080637017;
		public static final int ic_new_guide_top = 2080637018;
		public static final int ic_shopcar = 2080637019;
		public static final int ic_tuji = 2080637020;
		public static final int icon_expressnews_logo = 2080637021;
		public static final int icon_mall_bannerfloor_banner_selected = 2080637022;
		public static final int icon_mall_bannerfloor_banner_unselect = 2080637023;
		public static final int icon_video = 2080637024;
		public static final int kb_auto_play = 2080637025;
		public static final int liui_button_d_01 = 2080637026;
		public static final int liui_button_d_01_dark = 2080637027;
		public static final int live_list_vr = 2080637028;
		public static final int more_share_with_gift = 2080637029;
		public static final int pd_copy_bg = 2080637030;
		public static final int pd_copy_bg_n = 2080637031;
		public static final int pd_copy_bg_p = 2080637032;
		public static final int pd_deliver_nav = 2080637033;
		public static final int shai_dan_author_default_icon = 2080637034;
		public static final int shape_devider_updown_e5 = 2080637035;
		public static final int shape_faxian_write_comment_box = 2080637036;
		public static final int shape_updown_e5 = 2080637037;
		public static final int share_with_gift = 2080637038;
		public static final int vote_right = 2080637039;
		public static final int wenda_inside = 2080637040;
		public static final int wenda_list_da = 2080637041;
		public static final int wenda_list_wen = 2080637042;
		public static final int wenda_title = 2080637043;
		public static final int white_back = 2080637044;
		public static final int zhuanlan_bottom_tab = 2080637045;

	}

	public static final class dimen {

		private dimen() {
		}

		public static final int article_div = 2080571392;
		public static final int feedback_dialog_arrow_margin = 2080571393;
		public static final int pd_space_width_12 = 2080571394;
		public static final int pd_txt_size_large = 2080571395;

	}

	public static final class color {

		private color() {
		}

		public static final int c_141212 = 2080505856;
		public static final int white = 2080505857;

	}

	public static final class attr {

		private attr() {
		}

		public static final int atg_backgroundColor = 2080440320;
		public static final int atg_borderColor = 2080440321;
		public static final int atg_borderStrokeWidth = 2080440322;
		public static final int atg_checkedBackgroundColor = 2080440323;
		public static final int atg_checkedBorderColor = 2080440324;
		public static final int atg_checkedMarkerColor = 2080440325;
		public static final int atg_checkedTextColor = 2080440326;
		public static final int atg_dashBorderColor = 2080440327;
		public static final int atg_horizontalPadding = 2080440328;
		public static final int atg_horizontalSpacing = 2080440329;
		public static final int atg_inputHint = 2080440330;
		public static final int atg_inputHintColor = 2080440331;
		public static final int atg_inputTextColor = 2080440332;
		public static final int atg_isAppendMode = 2080440333;
		public static final int atg_pressedBackgroundColor = 2080440334;
		public static final int atg_tagHeight = 2080440335;
		public static final int atg_tagWidth = 2080440336;
		public static final int atg_textColor = 2080440337;
		public static final int atg_textSize = 2080440338;
		public static final int atg_verticalPadding = 2080440339;
		public static final int atg_verticalSpacing = 2080440340;
		public static final int containerBottomDeltaLength = 2080440341;
		public static final int containerCornerRadius = 2080440342;
		public static final int containerLeftDeltaLength = 2080440343;
		public static final int containerRightDeltaLength = 2080440344;
		public static final int containerShadowColor = 2080440345;
		public static final int containerShadowRadius = 2080440346;
		public static final int containerTopDeltaLength = 2080440347;
		public static final int deltaX = 2080440348;
		public static final int deltaY = 2080440349;
		public static final int enable = 2080440350;
		public static final int tagGroupStyle = 2080440351;

	}

	public static final class layout {

		private layout() {
		}

		public static final int activity_article_tags = 2080768000;
		public static final int activity_discover_article = 2080768001;
		public static final int article_goods_list = 2080768002;
		public static final int article_loading_view = 2080768003;
		public static final int custom_tab_dialog = 2080768004;
		public static final int discover_article_advertisement_img = 2080768005;
		public static final int discover_article_author_item = 2080768006;
		public static final int discover_article_author_item2 = 2080768007;
		public static final int discover_article_author_topbar = 2080768008;
		public static final int discover_article_banner_item = 2080768009;
		public static final int discover_article_content = 2080768010;
		public static final int discover_article_footer = 2080768011;
		public static final int discover_article_product_card = 2080768012;
		public static final int discover_article_related_articles_item = 2080768013;
		public static final int discover_article_triple_mixed_item = 2080768014;
		public static final int expressnews_smart_tablayout = 2080768015;
		public static final int faxian_activity = 2080768016;
		public static final int faxian_main = 2080768017;
		public static final int feedback_dialog = 2080768018;
		public static final int fragment_discover_article = 2080768019;
		public static final int fragment_express_news = 2080768020;
		public static final int fx_express_news_selected_three_items = 2080768021;
		public static final int fx_express_news_selected_ugc_item = 2080768022;
		public static final int fx_express_title = 2080768023;
		public static final int fx_item_one = 2080768024;
		public static final int fx_item_three = 2080768025;
		public static final int fx_item_two = 2080768026;
		public static final int fx_item_video_buy = 2080768027;
		public static final int fx_item_wenda = 2080768028;
		public static final int fx_item_zhuanlan = 2080768029;
		public static final int fx_main_title = 2080768030;
		public static final int fx_smart_tablayout = 2080768031;
		public static final int fx_tag_group = 2080768032;
		public static final int fx_video_buy_video_state = 2080768033;
		public static final int guide_faxian_home = 2080768034;
		public static final int guide_faxian_home_nomessage = 2080768035;
		public static final int guide_new_faxian_home = 2080768036;
		public static final int kb_item_live = 2080768037;
		public static final int layout_article_empty = 2080768038;
		public static final int layout_article_from = 2080768039;
		public static final int layout_article_hui_div = 2080768040;
		public static final int layout_article_related_item = 2080768041;
		public static final int layout_article_sku = 2080768042;
		public static final int layout_custom_tab_guide = 2080768043;
		public static final int layout_custom_tab_item = 2080768044;
		public static final int layout_detail_vote = 2080768045;
		public static final int layout_discover_article_pindao = 2080768046;
		public static final int layout_discover_article_recommend_second_sku = 2080768047;
		public static final int layout_discover_article_recommend_sku = 2080768048;
		public static final int layout_discover_article_tag = 2080768049;
		public static final int layout_discover_article_webview = 2080768050;
		public static final int layout_discover_article_zan = 2080768051;
		public static final int layout_draggable_recyclerview = 2080768052;
		public static final int layout_faxian_more = 2080768053;
		public static final int layout_rotate_3dview = 2080768054;
		public static final int listui_errorview = 2080768055;
		public static final int message_center_navigator_item = 2080768056;
		public static final int product_detail_navigator = 2080768057;
		public static final int product_detail_popup_window = 2080768058;
		public static final int video_item_title = 2080768059;

	}

	public static final class string {

		private string() {
		}

		public static final int article_not_find = 2080833536;
		public static final int article_off_line = 2080833537;
		public static final int cart_error_fail = 2080833538;
		public static final int cart_error_fail_check = 2080833539;
		public static final int expressnews_feedback_toast = 2080833540;
		public static final int faxian_anchor_home = 2080833541;
		public static final int faxian_anchor_home_1 = 2080833542;
		public static final int faxian_anchor_home_2 = 2080833543;
		public static final int faxian_report = 2080833544;
		public static final int faxian_share = 2080833545;
		public static final int loading_error_again = 2080833546;
		public static final int pd_copy = 2080833547;
		public static final int wenda_in_desc = 2080833548;
		public static final int zhuanlan_in_desc = 2080833549;

	}

	public static final class styleable {

		private styleable() {
		}

		public static final int[] ShadowContainer = { 2080440341, 2080440342,
				2080440343, 2080440344, 2080440345, 2080440346, 2080440347,
				2080440348, 2080440349, 2080440350 };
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
		public static final int[] TagGroup = { 2080440320, 2080440321,
				2080440322, 2080440323, 2080440324, 2080440325, 2080440326,
				2080440327, 2080440328, 2080440329, 2080440330, 2080440331,
				2080440332, 2080440333, 2080440334, 2080440335, 2080440336,
				2080440337, 2080440338, 2080440339, 2080440340 };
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
		public static final int[] Themes = { 2080440351 };
		public static final int Themes_tagGroupStyle = 0;

	}
}
