package net.belrobex.umenglibrary;

public final class R {

	// 布局资源文件
	public static final class layout {
		public static final int common_share_dialog = 0x7f040092;
		public static final int common_share = 0x7f040091;
		public static final int umeng_socialize_oauth_dialog = 0x7f0400d6;
	}

	// 控件id资源文件
	public static final class id {
		public static final int btnShareFriends = 0x7f0f01ef;
		public static final int btnShareWeChatFriends = 0x7f0f01f0;
		public static final int lineBg = 0x7f0f01c8;
		public static final int btnCancel = 0x7f0f0115;
		public static final int shareGrid = 0x7f0f01ee;
		public static final int webView = 0x7f0f00c1;

		public static final int progress_bar_parent = 0x7f0f0262;
		public static final int umeng_back = 0x7f0f025e;
		public static final int umeng_share_btn = 0x7f0f025f;
		public static final int umeng_socialize_follow = 0x7f0f0260;
		public static final int umeng_socialize_follow_check = 0x7f0f0261;
		public static final int umeng_socialize_titlebar = 0x7f0f025c;
		public static final int umeng_title = 0x7f0f025d;
	}

	// 样式资源文件
	public static final class style {
		public static final int Theme_UMDefault = 0x7f0a0123;
		public static final int Theme_UMDialog = 0x7f0a0124;
		public static final int popupDialog = 0x7f0a0180;

		public static final int ACPLDialog = 0x7f0a008e;
		public static final int umeng_socialize_divider = 0x7f0a0184;
		public static final int umeng_socialize_popup_dialog = 0x7f0a0187;
		public static final int umeng_socialize_list_item = 0x7f0a0186;
		public static final int umeng_socialize_edit_padding = 0x7f0a0185;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a0183;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f0a0182;
		public static final int umeng_socialize_action_bar_item_im = 0x7f0a0181;
	}

	// dimen资源文件
	public static final class dimen {
		public static final int alphabet_size = 0x7f0900bd;
		public static final int umeng_socialize_pad_window_width = 0x7f0900ee;
		public static final int umeng_socialize_pad_window_height = 0x7f0900ed;
	}

	// 字符串资源文件
	public static final class string {
		public static final int app_name = 0x7f08009a;
		public static final int confirm = 0x7f0800c0;
		public static final int cancel = 0x7f0800a6;
		public static final int share_friends = 0x7f0801e8;
		public static final int share_we_chat_friends = 0x7f0801ee;
		public static final int share_title_hint = 0x7f0801ed;
		// umeng
		public static final int umeng_example_home_btn_plus = 0x7f08021a;
		public static final int umeng_socialize_cancel_btn_str = 0x7f08021b;
		public static final int umeng_socialize_content_hint = 0x7f08021c;
		public static final int umeng_socialize_female = 0x7f08021d;
		public static final int umeng_socialize_mail = 0x7f08021e;
		public static final int umeng_socialize_male = 0x7f08021f;
		public static final int umeng_socialize_send_btn_str = 0x7f080220;
		public static final int umeng_socialize_share = 0x7f080221;
		public static final int umeng_socialize_sina = 0x7f080222;
		public static final int umeng_socialize_sms = 0x7f080223;

		public static final int umeng_socialize_text_add_custom_platform = 0x7f080224;
		public static final int umeng_socialize_text_alipay_key = 0x7f080225;
		public static final int umeng_socialize_text_dingding_key = 0x7f080226;
		public static final int umeng_socialize_text_douban_key = 0x7f080227;
		public static final int umeng_socialize_text_dropbox_key = 0x7f080228;
		public static final int umeng_socialize_text_evernote_key = 0x7f080229;
		public static final int umeng_socialize_text_facebook_key = 0x7f08022a;
		public static final int umeng_socialize_text_facebookmessager_key = 0x7f08022b;
		public static final int umeng_socialize_text_flickr_key = 0x7f08022c;
		public static final int umeng_socialize_text_foursquare_key = 0x7f08022d;
		public static final int umeng_socialize_text_googleplus_key = 0x7f08022e;
		public static final int umeng_socialize_text_instagram_key = 0x7f08022f;
		public static final int umeng_socialize_text_kakao_key = 0x7f080230;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f080231;
		public static final int umeng_socialize_text_line_key = 0x7f080232;
		public static final int umeng_socialize_text_linkedin_key = 0x7f080233;
		public static final int umeng_socialize_text_more_key = 0x7f080234;
		public static final int umeng_socialize_text_pinterest_key = 0x7f080235;
		public static final int umeng_socialize_text_pocket_key = 0x7f080236;
		public static final int umeng_socialize_text_qq_key = 0x7f080237;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f080238;
		public static final int umeng_socialize_text_renren_key = 0x7f080239;
		public static final int umeng_socialize_text_sina_key = 0x7f08023a;
		public static final int umeng_socialize_text_tencent_key = 0x7f08023b;
		public static final int umeng_socialize_text_tumblr_key = 0x7f08023c;
		public static final int umeng_socialize_text_twitter_key = 0x7f08023d;
		public static final int umeng_socialize_text_vkontakte_key = 0x7f08023e;
		public static final int umeng_socialize_text_waitting_share = 0x7f08023f;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f080240;
		public static final int umeng_socialize_text_weixin_fav_key = 0x7f080241;
		public static final int umeng_socialize_text_weixin_key = 0x7f080242;
		public static final int umeng_socialize_text_wenxin_fav = 0x7f080243;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f080244;
		public static final int umeng_socialize_text_ydnote_key = 0x7f080245;
		public static final int umeng_socialize_text_yixin_key = 0x7f080246;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f080247;
	}

	// 颜色资源文件
	public static final class color {
		public static final int share_btn_text = 0x7f0e00ed;

		public static final int umeng_socialize_color_group = 0x7f0e00fa;
		public static final int umeng_socialize_comments_bg = 0x7f0e00fb;
		public static final int umeng_socialize_divider = 0x7f0e00fc;
		public static final int umeng_socialize_edit_bg = 0x7f0e00fd;
		public static final int umeng_socialize_grid_divider_line = 0x7f0e00fe;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0e00ff;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0e0100;
		public static final int umeng_socialize_shareactivity = 0x7f0e0101;
		public static final int umeng_socialize_shareactivitydefault = 0x7f0e0102;
		public static final int umeng_socialize_text_friends_list = 0x7f0e0103;
		public static final int umeng_socialize_text_share_content = 0x7f0e0104;
		public static final int umeng_socialize_text_time = 0x7f0e0105;
		public static final int umeng_socialize_text_title = 0x7f0e0106;
		public static final int umeng_socialize_text_ucenter = 0x7f0e0107;
		public static final int umeng_socialize_ucenter_bg = 0x7f0e0108;
		public static final int umeng_socialize_web_bg = 0x7f0e0109;

	}

	// 绘图资源文件
	public static final class drawable {
		public static final int common_dialog_view = 0x7f02005f;

		public static final int umeng_socialize_back_icon = 0x7f0200db;
		public static final int umeng_socialize_btn_bg = 0x7f0200dc;
		public static final int umeng_socialize_copy = 0x7f0200dd;
		public static final int umeng_socialize_copyurl = 0x7f0200de;
		public static final int umeng_socialize_delete = 0x7f0200df;
		public static final int umeng_socialize_edit_bg = 0x7f0200e0;
		public static final int umeng_socialize_fav = 0x7f0200e1;
		public static final int umeng_socialize_menu_default = 0x7f0200e2;
		public static final int umeng_socialize_more = 0x7f0200e3;
		public static final int umeng_socialize_qq = 0x7f0200e4;
		public static final int umeng_socialize_qzone = 0x7f0200e5;
		public static final int umeng_socialize_share_music = 0x7f0200e6;
		public static final int umeng_socialize_share_video = 0x7f0200e7;
		public static final int umeng_socialize_share_web = 0x7f0200e8;
		public static final int umeng_socialize_wechat = 0x7f0200e9;
		public static final int umeng_socialize_wxcircle = 0x7f0200ea;
	}

}
