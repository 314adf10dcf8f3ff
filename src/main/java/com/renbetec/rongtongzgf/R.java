package com.renbetec.rongtongzgf;

public final class R {
	private R() {}

	public static final class anim {
		private anim() {}
		public static int dcloud_unimp_close_exit = 2130772006;
		public static int dcloud_unimp_host_close_exit = 2130772008;
		public static int dcloud_unimp_host_open_enter = 2130772009;
		public static int dcloud_unimp_open_enter = 2130772010;
		public static int push_up_in = 2130772035;
		public static int push_up_out = 2130772036;
		public static int slide_left_in = 2130772037;
		public static int slide_right_out = 2130772038;
		public static int zoom_in_exit = 2130772039;
	}

	public static final class attr {
		private attr() {}
		public static int animInterval = 2130968632;
		public static int back_color = 2130968656;
		public static int back_width = 2130968657;
		public static int bgcolor = 2130968703;
		public static int border_color = 2130968708;
		public static int border_width = 2130968709;
		public static int current_value = 2130968945;
		public static int front_color1 = 2130969123;
		public static int front_color2 = 2130969124;
		public static int front_color3 = 2130969125;
		public static int front_width = 2130969126;
		public static int head_back_img = 2130969146;
		public static int head_back_img_txt = 2130969147;
		public static int head_back_visibility = 2130969148;
		public static int head_bg_color = 2130969149;
		public static int head_right_img = 2130969150;
		public static int head_right_txt_name = 2130969151;
		public static int head_right_txt_right_img = 2130969152;
		public static int head_right_txt_visibility = 2130969153;
		public static int head_right_visibility = 2130969154;
		public static int head_text_center = 2130969155;
		public static int head_text_color = 2130969156;
		public static int head_text_name = 2130969157;
		public static int head_text_size = 2130969158;
		public static int interval = 2130969209;
		public static int isScroll = 2130969215;
		public static int is_need_content = 2130969216;
		public static int is_need_dial = 2130969217;
		public static int is_need_title = 2130969218;
		public static int is_need_unit = 2130969219;
		public static int linecolor = 2130969340;
		public static int maxFailCounts = 2130969416;
		public static int max_value = 2130969423;
		public static int minPoint = 2130969431;
		public static int paintColor = 2130969526;
		public static int paintTextSize = 2130969527;
		public static int selectedBitmap = 2130969639;
		public static int selectedBitmapSmall = 2130969640;
		public static int string_title = 2130969714;
		public static int string_unit = 2130969715;
		public static int total_engle = 2130969890;
		public static int unselectedBitmap = 2130969918;
		public static int unselectedBitmapSmall = 2130969919;
		public static int waitTime = 2130969935;
		public static int wheelview_dividerColor = 2130969943;
		public static int wheelview_gravity = 2130969944;
		public static int wheelview_lineSpacingMultiplier = 2130969945;
		public static int wheelview_textColorCenter = 2130969946;
		public static int wheelview_textColorOut = 2130969947;
		public static int wheelview_textSize = 2130969948;
		public static int xylinecolor = 2130969959;
		public static int xylinewidth = 2130969960;
		public static int xytextcolor = 2130969961;
		public static int xytextsize = 2130969962;
	}

	public static final class color {
		private color() {}
		public static int GoldenQian = 2131099648;
		public static int app_root_bg = 2131099678;
		public static int bgColor1 = 2131099683;
		public static int bg_faf5ea = 2131099684;
		public static int blue_3_9_9_color = 2131099686;
		public static int blue_bg = 2131099687;
		public static int blue_bg_qian = 2131099688;
		public static int blue_color1 = 2131099689;
		public static int blue_color2 = 2131099690;
		public static int blue_color3 = 2131099691;
		public static int chart_color1 = 2131099706;
		public static int chart_color10 = 2131099707;
		public static int chart_color11 = 2131099708;
		public static int chart_color12 = 2131099709;
		public static int chart_color13 = 2131099710;
		public static int chart_color14 = 2131099711;
		public static int chart_color15 = 2131099712;
		public static int chart_color2 = 2131099713;
		public static int chart_color3 = 2131099714;
		public static int chart_color4 = 2131099715;
		public static int chart_color5 = 2131099716;
		public static int chart_color6 = 2131099717;
		public static int chart_color7 = 2131099718;
		public static int chart_color8 = 2131099719;
		public static int chart_color9 = 2131099720;
		public static int colorAccent = 2131099721;
		public static int colorBackgroundDark = 2131099722;
		public static int colorBl = 2131099723;
		public static int colorPrimary = 2131099724;
		public static int colorPrimaryDark = 2131099725;
		public static int color_black = 2131099726;
		public static int color_black1 = 2131099727;
		public static int golden_text_tab = 2131099779;
		public static int golden_user_center = 2131099780;
		public static int green = 2131099781;
		public static int invest_bg = 2131099799;
		public static int jifen_bg = 2131099800;
		public static int jijin_mb_bg = 2131099801;
		public static int jijin_txt_bg = 2131099802;
		public static int jijin_txt_gold = 2131099803;
		public static int line_color = 2131099804;
		public static int line_color1 = 2131099805;
		public static int line_color2 = 2131099806;
		public static int orange = 2131100469;
		public static int orange1 = 2131100470;
		public static int pageBgcolor = 2131100471;
		public static int pickerview_bgColor_default = 2131100472;
		public static int pickerview_bgColor_overlay = 2131100473;
		public static int pickerview_bg_topbar = 2131100474;
		public static int pickerview_timebtn_nor = 2131100475;
		public static int pickerview_timebtn_pre = 2131100476;
		public static int pickerview_topbar_title = 2131100477;
		public static int pickerview_wheelview_textcolor_center = 2131100478;
		public static int pickerview_wheelview_textcolor_divider = 2131100479;
		public static int pickerview_wheelview_textcolor_out = 2131100480;
		public static int pink_color = 2131100481;
		public static int popwindow_bg = 2131100482;
		public static int red_color = 2131100491;
		public static int red_layout = 2131100492;
		public static int rxt_pink_qian = 2131100495;
		public static int share_color = 2131100500;
		public static int shiming_bg = 2131100501;
		public static int text333 = 2131100508;
		public static int text666 = 2131100509;
		public static int text999 = 2131100510;
		public static int textGolden = 2131100511;
		public static int textGrey2 = 2131100512;
		public static int text_2f2f2f = 2131100513;
		public static int textccc = 2131100514;
		public static int tip_clolr = 2131100515;
		public static int title_balck = 2131100516;
		public static int title_golden = 2131100517;
		public static int title_text_color = 2131100518;
		public static int touming = 2131100521;
		public static int usercenter_black = 2131100522;
		public static int white = 2131100523;
		public static int yellow_bg = 2131100524;
	}

	public static final class drawable {
		private drawable() {}
		public static int bg_shape_corner_14px_color_primary = 2131230841;
		public static int black_bg = 2131230842;
		public static int checkbox_kaiguan = 2131230851;
		public static int circular_progress = 2131230852;
		public static int golden5_bg = 2131230926;
		public static int golden_bg = 2131230927;
		public static int golden_box = 2131230928;
		public static int gray4_bg = 2131230929;
		public static int guanggao = 2131230930;
		public static int ic_launcher_background = 2131230941;
		public static int my_error_ts_false = 2131231019;
		public static int my_error_ts_true = 2131231020;
		public static int my_warning_ts = 2131231021;
		public static int progress = 2131231038;
		public static int progress2 = 2131231039;
		public static int push = 2131231040;
		public static int push_small = 2131231041;
		public static int red_bg = 2131231042;
		public static int shape_alert_dialog_edit = 2131231043;
		public static int white_bg = 2131231152;
		public static int white_bg20 = 2131231153;
	}

	public static final class id {
		private id() {}
		public static int aim_tip_id_item_content = 2131296329;
		public static int aim_tip_id_item_title = 2131296330;
		public static int aim_tip_id_recycle_view = 2131296331;
		public static int app_start_view = 2131296341;
		public static int arrow2 = 2131296343;
		public static int arrow3 = 2131296344;
		public static int btn_next = 2131296374;
		public static int cancel_button = 2131296384;
		public static int cash_rl = 2131296386;
		public static int center = 2131296390;
		public static int dialog_rv = 2131296483;
		public static int dialog_share_close = 2131296484;
		public static int dialog_share_code = 2131296485;
		public static int dialog_share_img = 2131296486;
		public static int dialog_share_img_card = 2131296487;
		public static int dialog_share_rl = 2131296488;
		public static int dialog_share_title = 2131296489;
		public static int dialog_share_value = 2131296490;
		public static int guanggao_img_bg = 2131296564;
		public static int icon = 2131296577;
		public static int imageView2 = 2131296584;
		public static int left = 2131296606;
		public static int linear_dialog = 2131296613;
		public static int ll_bar = 2131296616;
		public static int ll_dialog_main_bottom = 2131296620;
		public static int ll_share_img = 2131296621;
		public static int ll_share_pyq = 2131296622;
		public static int ll_share_pyq_img = 2131296623;
		public static int ll_share_qq = 2131296624;
		public static int ll_share_qzone = 2131296625;
		public static int ll_share_url = 2131296626;
		public static int ll_share_wechat = 2131296627;
		public static int ll_share_wechat_img = 2131296628;
		public static int loading_progress = 2131296632;
		public static int main_try_again = 2131296635;
		public static int my_webview = 2131296704;
		public static int my_webview_parent = 2131296705;
		public static int ok_button = 2131296726;
		public static int pattern_lock_view = 2131296757;
		public static int pattern_lock_view111 = 2131296758;
		public static int pb_yitoiuzi = 2131296759;
		public static int pwd_rl = 2131296772;
		public static int pwd_sb = 2131296773;
		public static int real_name_et = 2131296780;
		public static int right = 2131296787;
		public static int rl_menu_cancle = 2131296792;
		public static int rogntong_web_view = 2131296794;
		public static int root_login = 2131296796;
		public static int share_save_img = 2131296826;
		public static int share_save_link = 2131296827;
		public static int show_tv = 2131296836;
		public static int tel_rl = 2131296913;
		public static int tiaokuan_text = 2131296934;
		public static int title_bar_bgcolor = 2131296938;
		public static int title_bar_goback = 2131296939;
		public static int title_bar_layout = 2131296940;
		public static int title_bar_right = 2131296941;
		public static int title_bar_right_txt = 2131296942;
		public static int title_bar_titleName = 2131296943;
		public static int title_bar_web_close = 2131296944;
		public static int tv_cancle = 2131296963;
		public static int tv_confirm = 2131296965;
		public static int tv_content = 2131296966;
		public static int tv_forget_pwd = 2131296969;
		public static int tv_gg = 2131296970;
		public static int tv_progress = 2131296974;
		public static int tv_quxiao = 2131296975;
		public static int tv_title = 2131296978;
		public static int tv_toast_text = 2131296979;
		public static int update_progress = 2131296984;
		public static int update_rl = 2131296985;
		public static int yinsizhengce_text = 2131297013;
		public static int zhiwen = 2131297014;
		public static int zhiwen_login_other = 2131297015;
	}

	public static final class layout {
		private layout() {}
		public static int activity_app_start = 2131492892;
		public static int activity_banner_web_view = 2131492893;
		public static int activity_face_recognition = 2131492894;
		public static int activity_fingerprint_open = 2131492895;
		public static int activity_guang_gao = 2131492896;
		public static int check_pattern_activity = 2131492897;
		public static int dialog_first_open = 2131492946;
		public static int dialog_my = 2131492947;
		public static int dialog_pwd = 2131492948;
		public static int dialog_set_up = 2131492949;
		public static int dialog_share = 2131492950;
		public static int dialog_share_img = 2131492951;
		public static int dialog_up = 2131492952;
		public static int dialoglayout = 2131492953;
		public static int forget_pattern_pass_activity = 2131492955;
		public static int issloading = 2131492968;
		public static int item_toast_bg = 2131492969;
		public static int item_toast_bg_false = 2131492970;
		public static int item_toast_bg_warning = 2131492971;
		public static int main = 2131492977;
		public static int pattern_activity = 2131493040;
		public static int permission_aim_dialog = 2131493041;
		public static int permission_aim_dialog_item = 2131493042;
		public static int set_pattern_activity = 2131493046;
		public static int softupdate_progress = 2131493049;
		public static int title_bar = 2131493051;
		public static int title_bar_pattern = 2131493052;
		public static int title_bar_tou_ming = 2131493053;
		public static int title_bar_xiajin = 2131493054;
	}

	public static final class mipmap {
		private mipmap() {}
		public static int black_goback = 2131689472;
		public static int github_loading_inner = 2131689482;
		public static int github_loading_outer = 2131689483;
		public static int hd_default_img = 2131689484;
		public static int home_more = 2131689485;
		public static int ic_close = 2131689486;
		public static int ic_rongtong = 2131689487;
		public static int ic_shadow_bottom = 2131689488;
		public static int ic_shadow_left = 2131689489;
		public static int ic_shadow_right = 2131689490;
		public static int icon = 2131689491;
		public static int icon_finger_selected = 2131689492;
		public static int icon_finger_selected_small = 2131689493;
		public static int icon_finger_unselected = 2131689494;
		public static int icon_finger_unselected_new = 2131689495;
		public static int kaiguan_false = 2131689500;
		public static int kaiguan_true = 2131689501;
		public static int my_error_ts_false = 2131689502;
		public static int my_error_ts_true = 2131689503;
		public static int my_warning_ts = 2131689504;
		public static int share_pyq = 2131689505;
		public static int share_qq = 2131689506;
		public static int share_qzone = 2131689507;
		public static int share_save_img = 2131689508;
		public static int share_save_link = 2131689509;
		public static int share_wechat = 2131689510;
		public static int start_img1 = 2131689511;
		public static int upload_bg = 2131689512;
		public static int upload_img = 2131689513;
		public static int user_center_lingdang = 2131689514;
		public static int webview_share = 2131689515;
		public static int white_goback = 2131689516;
		public static int zhiwen_dialog = 2131689517;
		public static int zhiwen_img1 = 2131689518;
		public static int zhiwen_img2 = 2131689519;
	}

	public static final class raw {
		private raw() {}
		public static int money = 2131820544;
		public static int permission_aim_description = 2131820545;
	}

	public static final class string {
		private string() {}
		public static int app_name = 2131886108;
		public static int dcloud_feature_speech_baidu_msg_listening_nows = 2131886213;
		public static int education_dialog_msg = 2131886397;
		public static int error_msg = 2131886400;
		public static int guoqi_msg = 2131886414;
		public static int hello_blank_fragment = 2131886415;
		public static int imgOrVideoPermission = 2131886418;
		public static int jijin_dialog_msg = 2131886421;
		public static int jijin_dialog_title = 2131886422;
		public static int loading_more = 2131886423;
		public static int main_achievement_statistics = 2131886440;
		public static int main_data_detail = 2131886441;
		public static int main_man_power = 2131886442;
		public static int main_manager_user = 2131886443;
		public static int main_over_view = 2131886444;
		public static int main_simu_jijin = 2131886445;
		public static int msg_null = 2131886474;
		public static int net_error_msg = 2131886537;
		public static int no_more_msg = 2131886538;
		public static int no_msg = 2131886539;
		public static int pickerview_cancel = 2131886545;
		public static int pickerview_day = 2131886546;
		public static int pickerview_hours = 2131886547;
		public static int pickerview_minutes = 2131886548;
		public static int pickerview_month = 2131886549;
		public static int pickerview_seconds = 2131886550;
		public static int pickerview_submit = 2131886551;
		public static int pickerview_year = 2131886552;
		public static int simu_dialog_msg = 2131886562;
		public static int title_activity_nested_web_view = 2131886745;
	}

	public static final class style {
		private style() {}
		public static int AnimBottom = 2131951620;
		public static int AppTheme = 2131951631;
		public static int DCloudMPHostActivityTheme = 2131951912;
		public static int DialogAnimation = 2131951917;
		public static int MyDialogStyleBottom = 2131951942;
		public static int MyProgressBar = 2131951943;
		public static int NoAnimation = 2131951944;
		public static int NoAnimationActivity = 2131951945;
		public static int ProjectDialogTheme = 2131951966;
		public static int TransparentActivityTheme = 2131952392;
		public static int dialog = 2131952781;
		public static int dialog_normal = 2131952782;
		public static int tallerBarStyle = 2131952789;
	}

	public static final class styleable {
		private styleable() {}
		public static int[] CircleImageView = new int[] {
			2130968708,
			2130968709
		};
		public static int CircleImageView_border_color = 0;
		public static int CircleImageView_border_width = 1;
		public static int[] ColorArcProgressBar = new int[] {
			2130968656,
			2130968657,
			2130968945,
			2130969123,
			2130969124,
			2130969125,
			2130969126,
			2130969216,
			2130969217,
			2130969218,
			2130969219,
			2130969423,
			2130969714,
			2130969715,
			2130969890
		};
		public static int ColorArcProgressBar_back_color = 0;
		public static int ColorArcProgressBar_back_width = 1;
		public static int ColorArcProgressBar_current_value = 2;
		public static int ColorArcProgressBar_front_color1 = 3;
		public static int ColorArcProgressBar_front_color2 = 4;
		public static int ColorArcProgressBar_front_color3 = 5;
		public static int ColorArcProgressBar_front_width = 6;
		public static int ColorArcProgressBar_is_need_content = 7;
		public static int ColorArcProgressBar_is_need_dial = 8;
		public static int ColorArcProgressBar_is_need_title = 9;
		public static int ColorArcProgressBar_is_need_unit = 10;
		public static int ColorArcProgressBar_max_value = 11;
		public static int ColorArcProgressBar_string_title = 12;
		public static int ColorArcProgressBar_string_unit = 13;
		public static int ColorArcProgressBar_total_engle = 14;
		public static int[] HeadLayout = new int[] {
			2130969146,
			2130969147,
			2130969148,
			2130969149,
			2130969150,
			2130969151,
			2130969152,
			2130969153,
			2130969154,
			2130969155,
			2130969156,
			2130969157,
			2130969158
		};
		public static int HeadLayout_head_back_img = 0;
		public static int HeadLayout_head_back_img_txt = 1;
		public static int HeadLayout_head_back_visibility = 2;
		public static int HeadLayout_head_bg_color = 3;
		public static int HeadLayout_head_right_img = 4;
		public static int HeadLayout_head_right_txt_name = 5;
		public static int HeadLayout_head_right_txt_right_img = 6;
		public static int HeadLayout_head_right_txt_visibility = 7;
		public static int HeadLayout_head_right_visibility = 8;
		public static int HeadLayout_head_text_center = 9;
		public static int HeadLayout_head_text_color = 10;
		public static int HeadLayout_head_text_name = 11;
		public static int HeadLayout_head_text_size = 12;
		public static int[] SecurityCenter = new int[] {
			2130969416,
			2130969431,
			2130969526,
			2130969527,
			2130969639,
			2130969640,
			2130969918,
			2130969919,
			2130969935
		};
		public static int SecurityCenter_maxFailCounts = 0;
		public static int SecurityCenter_minPoint = 1;
		public static int SecurityCenter_paintColor = 2;
		public static int SecurityCenter_paintTextSize = 3;
		public static int SecurityCenter_selectedBitmap = 4;
		public static int SecurityCenter_selectedBitmapSmall = 5;
		public static int SecurityCenter_unselectedBitmap = 6;
		public static int SecurityCenter_unselectedBitmapSmall = 7;
		public static int SecurityCenter_waitTime = 8;
		public static int[] VerticalRollingTextView = new int[] {
			16842901,
			16842904,
			16843160,
			2130968632
		};
		public static int VerticalRollingTextView_android_duration = 2;
		public static int VerticalRollingTextView_android_textColor = 1;
		public static int VerticalRollingTextView_android_textSize = 0;
		public static int VerticalRollingTextView_animInterval = 3;
		public static int[] chartView = new int[] {
			2130968703,
			2130969209,
			2130969215,
			2130969340,
			2130969959,
			2130969960,
			2130969961,
			2130969962
		};
		public static int chartView_bgcolor = 0;
		public static int chartView_interval = 1;
		public static int chartView_isScroll = 2;
		public static int chartView_linecolor = 3;
		public static int chartView_xylinecolor = 4;
		public static int chartView_xylinewidth = 5;
		public static int chartView_xytextcolor = 6;
		public static int chartView_xytextsize = 7;
		public static int[] pickerview = new int[] {
			2130969943,
			2130969944,
			2130969945,
			2130969946,
			2130969947,
			2130969948
		};
		public static int pickerview_wheelview_dividerColor = 0;
		public static int pickerview_wheelview_gravity = 1;
		public static int pickerview_wheelview_lineSpacingMultiplier = 2;
		public static int pickerview_wheelview_textColorCenter = 3;
		public static int pickerview_wheelview_textColorOut = 4;
		public static int pickerview_wheelview_textSize = 5;
	}

	public static final class xml {
		private xml() {}
		public static int file_paths = 2132082689;
		public static int network_security_config = 2132082690;
	}
}
