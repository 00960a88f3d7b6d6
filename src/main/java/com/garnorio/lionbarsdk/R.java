package com.garnorio.lionbarsdk;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int black = 2130968577;
        public static final int blue = 2130968578;
        public static final int translucence = 2130968579;
        public static final int white = 2130968576;
    }

    public static final class drawable {
        public static final int bpush_gray_logo = 2130837504;
        public static final int bpush_list_item_bg = 2130837505;
        public static final int bpush_message_prompt = 2130837506;
        public static final int bpush_return_btn = 2130837507;
        public static final int bpush_top_bg = 2130837508;
        public static final int ic_launcher = 2130837509;
        public static final int judge_gc_bg_1 = 2130837510;
        public static final int judge_gc_bg_2 = 2130837511;
        public static final int lion_bar_sdk_about_item_bg = 2130837512;
        public static final int lion_bar_sdk_general_item_arrow = 2130837513;
        public static final int lion_bar_sdk_general_loading_error = 2130837514;
        public static final int lion_bar_sdk_general_nopic = 2130837515;
        public static final int lion_bar_sdk_icon = 2130837516;
        public static final int lion_bar_sdk_icon_bbs = 2130837517;
        public static final int lion_bar_sdk_icon_cloud = 2130837518;
        public static final int lion_bar_sdk_icon_home = 2130837519;
        public static final int lion_bar_sdk_icon_news = 2130837520;
        public static final int lion_bar_sdk_icon_share = 2130837521;
        public static final int lion_bar_sdk_icon_tool = 2130837522;
        public static final int lion_bar_sdk_icon_unlock = 2130837523;
        public static final int lion_bar_sdk_menu_bg = 2130837524;
        public static final int lion_bar_sdk_menu_bg_d = 2130837525;
        public static final int lion_bar_sdk_menu_bg_p = 2130837526;
        public static final int lion_bar_sdk_menu_bg_prot = 2130837527;
        public static final int lion_bar_sdk_menu_btn_normal = 2130837528;
        public static final int lion_bar_sdk_menu_btn_normal_prot = 2130837529;
        public static final int lion_bar_sdk_menu_unfold = 2130837530;
        public static final int lion_bar_sdk_menu_unfold_prot = 2130837531;
        public static final int lion_bottombar_background = 2130837532;
        public static final int lion_detail_download_icon2 = 2130837533;
        public static final int lion_detail_expand_icon = 2130837534;
        public static final int lion_detail_zhankai_icon = 2130837535;
        public static final int lion_general_loading_bg = 2130837536;
        public static final int lion_judge_gc_one_btn_crack = 2130837537;
        public static final int lion_judge_gc_one_btn_crack_l = 2130837538;
        public static final int lion_loading_rotate = 2130837539;
        public static final int lion_loading_txt = 2130837540;
        public static final int lion_network_retry = 2130837541;
        public static final int lion_progress_iamge_white = 2130837542;
        public static final int lion_push_game_title_bg = 2130837543;
        public static final int lion_retry_pressed = 2130837544;
        public static final int lion_retry_unpressed = 2130837545;
        public static final int lion_sdk_about_cc = 2130837546;
        public static final int lion_sdk_about_jt = 2130837547;
        public static final int lion_sdk_about_logo = 2130837548;
        public static final int lion_sdk_about_qq = 2130837549;
        public static final int lion_sdk_about_sina = 2130837550;
        public static final int lion_sdk_about_weixin = 2130837551;
        public static final int lion_sdk_attention_btn = 2130837552;
        public static final int lion_sdk_attention_btn_d = 2130837553;
        public static final int lion_sdk_attention_btn_d1 = 2130837554;
        public static final int lion_sdk_back_head_tar_selector = 2130837555;
        public static final int lion_sdk_banner_bg = 2130837556;
        public static final int lion_sdk_bbs_btn = 2130837557;
        public static final int lion_sdk_bbs_btn_d = 2130837558;
        public static final int lion_sdk_bbs_btn_p = 2130837559;
        public static final int lion_sdk_boutique_btn = 2130837560;
        public static final int lion_sdk_boutique_btn_d = 2130837561;
        public static final int lion_sdk_boutique_btn_p = 2130837562;
        public static final int lion_sdk_btn_down = 2130837563;
        public static final int lion_sdk_btn_item_d = 2130837564;
        public static final int lion_sdk_btn_item_p = 2130837565;
        public static final int lion_sdk_btn_up = 2130837566;
        public static final int lion_sdk_close_btn = 2130837567;
        public static final int lion_sdk_close_btn_d = 2130837568;
        public static final int lion_sdk_close_btn_p = 2130837569;
        public static final int lion_sdk_download_cc_btn = 2130837570;
        public static final int lion_sdk_downloadcc = 2130837571;
        public static final int lion_sdk_downloadcc_p = 2130837572;
        public static final int lion_sdk_exit_btn = 2130837573;
        public static final int lion_sdk_exit_btn_d = 2130837574;
        public static final int lion_sdk_exit_btn_p = 2130837575;
        public static final int lion_sdk_green_btn = 2130837576;
        public static final int lion_sdk_home_btn = 2130837577;
        public static final int lion_sdk_home_btn_d = 2130837578;
        public static final int lion_sdk_home_btn_p = 2130837579;
        public static final int lion_sdk_icon = 2130837580;
        public static final int lion_sdk_logo = 2130837581;
        public static final int lion_sdk_none_btn = 2130837582;
        public static final int lion_sdk_none_btn_d = 2130837583;
        public static final int lion_sdk_none_btn_p = 2130837584;
        public static final int lion_sdk_open_cc_btn = 2130837585;
        public static final int lion_sdk_opencc = 2130837586;
        public static final int lion_sdk_opencc_p = 2130837587;
        public static final int lion_sdk_push_game_downloadbar = 2130837588;
        public static final int lion_sdk_push_game_downloadicon = 2130837589;
        public static final int lion_sdk_push_game_downloadicon_btn = 2130837590;
        public static final int lion_sdk_push_game_downloadicon_p = 2130837591;
        public static final int lion_sdk_ranking_btn = 2130837592;
        public static final int lion_sdk_ranking_btn_d = 2130837593;
        public static final int lion_sdk_ranking_btn_p = 2130837594;
        public static final int lion_sdk_share_btn = 2130837595;
        public static final int lion_sdk_share_btn_d = 2130837596;
        public static final int lion_sdk_share_btn_p = 2130837597;
        public static final int lion_sdk_splash_nopic = 2130837598;
        public static final int one_btn_crack_d = 2130837599;
        public static final int one_btn_crack_finish = 2130837600;
        public static final int one_btn_crack_finish_l = 2130837601;
        public static final int one_btn_crack_l_d = 2130837602;
        public static final int one_btn_crack_l_p = 2130837603;
        public static final int one_btn_crack_p = 2130837604;
        public static final int simple_notification_icon = 2130837605;
        public static final int topbar_background = 2130837606;
    }

    public static final class id {
        public static final int LionDetailAppInfo = 2131296284;
        public static final int action_settings = 2131296345;
        public static final int app_name = 2131296272;
        public static final int arrow = 2131296293;
        public static final int back = 2131296271;
        public static final int bpush_download_icon = 2131296256;
        public static final int bpush_download_progress = 2131296260;
        public static final int bpush_media_list_from_text = 2131296266;
        public static final int bpush_media_list_img = 2131296264;
        public static final int bpush_media_list_return_btn = 2131296261;
        public static final int bpush_media_list_time_text = 2131296267;
        public static final int bpush_media_list_title = 2131296265;
        public static final int bpush_media_none_layout = 2131296262;
        public static final int bpush_progress_percent = 2131296257;
        public static final int bpush_progress_text = 2131296259;
        public static final int bpush_progress_title = 2131296258;
        public static final int bpush_type_listview = 2131296263;
        public static final int btn_clear_log = 2131296331;
        public static final int btn_delTags = 2131296336;
        public static final int btn_init = 2131296340;
        public static final int btn_initAK = 2131296339;
        public static final int btn_rich = 2131296338;
        public static final int btn_setTags = 2131296335;
        public static final int content = 2131296292;
        public static final int detail_apk_size = 2131296287;
        public static final int detail_category = 2131296286;
        public static final int detail_download = 2131296288;
        public static final int detail_downloadorretry_tv = 2131296312;
        public static final int detail_language = 2131296289;
        public static final int detail_time = 2131296290;
        public static final int detail_versions = 2131296285;
        public static final int firstBtnLine = 2131296334;
        public static final int icon = 2131296313;
        public static final int img_ad = 2131296269;
        public static final int lion_app_description = 2131296279;
        public static final int lion_app_title = 2131296278;
        public static final int lion_bar_sdk_barLayout = 2131296281;
        public static final int lion_bar_sdk_home_btn = 2131296283;
        public static final int lion_bar_sdk_menu_box = 2131296282;
        public static final int lion_detail_download_btn = 2131296311;
        public static final int lion_error_retrybtn = 2131296298;
        public static final int lion_icon = 2131296277;
        public static final int lion_loading_indicator = 2131296299;
        public static final int lion_network_error_layout = 2131296297;
        public static final int lion_progress = 2131296301;
        public static final int lion_progress_layout = 2131296300;
        public static final int lion_sdk_MarketCarryLoadingView = 2131296302;
        public static final int lion_sdk_about_btn_cc = 2131296276;
        public static final int lion_sdk_about_btn_qq = 2131296275;
        public static final int lion_sdk_about_btn_sina = 2131296273;
        public static final int lion_sdk_about_btn_wx = 2131296274;
        public static final int lion_sdk_affirm_btn = 2131296318;
        public static final int lion_sdk_attention_btn = 2131296324;
        public static final int lion_sdk_bbs_btn = 2131296321;
        public static final int lion_sdk_boutique_btn = 2131296322;
        public static final int lion_sdk_cancel_btn = 2131296319;
        public static final int lion_sdk_close_btn = 2131296315;
        public static final int lion_sdk_exit_btn = 2131296326;
        public static final int lion_sdk_home_btn = 2131296320;
        public static final int lion_sdk_list_view = 2131296303;
        public static final int lion_sdk_none_btn = 2131296327;
        public static final int lion_sdk_open_client_btn = 2131296328;
        public static final int lion_sdk_push_download_cc = 2131296304;
        public static final int lion_sdk_ranking_btn = 2131296323;
        public static final int lion_sdk_share_btn = 2131296325;
        public static final int lion_user_instruction = 2131296280;
        public static final int logtip_fra = 2131296329;
        public static final int main_titlebar = 2131296270;
        public static final int notification_icon = 2131296341;
        public static final int notification_text = 2131296343;
        public static final int notification_time = 2131296344;
        public static final int notification_title = 2131296342;
        public static final int one_btn_crack = 2131296296;
        public static final int referral_box = 2131296294;
        public static final int referral_content = 2131296308;
        public static final int screen = 2131296314;
        public static final int sdk_push_game_arrow = 2131296310;
        public static final int sdk_push_game_box = 2131296306;
        public static final int secondBtnLine = 2131296337;
        public static final int small_remind_box = 2131296291;
        public static final int small_remind_content = 2131296307;
        public static final int stroll_text = 2131296332;
        public static final int text_head = 2131296268;
        public static final int text_log = 2131296333;
        public static final int text_log_tip = 2131296330;
        public static final int tv_ad = 2131296305;
        public static final int txt1 = 2131296316;
        public static final int txt2 = 2131296317;
        public static final int update_content = 2131296309;
        public static final int update_content_box = 2131296295;
    }

    public static final class layout {
        public static final int bpush_download_progress = 2130903040;
        public static final int bpush_media_list = 2130903041;
        public static final int bpush_media_list_item = 2130903042;
        public static final int custom_activity = 2130903043;
        public static final int item_detail_screen = 2130903044;
        public static final int lion_about = 2130903045;
        public static final int lion_app_list_item = 2130903046;
        public static final int lion_bar_sdk_bar_layout = 2130903047;
        public static final int lion_detail_app_info = 2130903048;
        public static final int lion_judge_gc = 2130903049;
        public static final int lion_judge_gc_finish = 2130903050;
        public static final int lion_loading_failure = 2130903051;
        public static final int lion_loading_indicator = 2130903052;
        public static final int lion_push_game_list = 2130903053;
        public static final int lion_push_game_list_item = 2130903054;
        public static final int lion_recommend_detail = 2130903055;
        public static final int lion_recommend_list = 2130903056;
        public static final int lion_sdk_alert_layout = 2130903057;
        public static final int lion_sdk_dialog_layout = 2130903058;
        public static final int main = 2130903059;
        public static final int notification_custom_builder = 2130903060;
    }

    public static final class menu {
        public static final int main = 2131230720;
    }

    public static final class string {
        public static final int action_settings = 2131034128;
        public static final int app_name = 2131034112;
        public static final int clear_log = 2131034117;
        public static final int custom_text_hint = 2131034126;
        public static final int hello_world = 2131034129;
        public static final int log_tip = 2131034116;
        public static final int login = 2131034113;
        public static final int media = 2131034125;
        public static final int tags_hint = 2131034127;
        public static final int text_btn_delTags = 2131034121;
        public static final int text_btn_init = 2131034114;
        public static final int text_btn_init1 = 2131034115;
        public static final int text_btn_initAK = 2131034119;
        public static final int text_btn_rich = 2131034118;
        public static final int text_btn_senior = 2131034122;
        public static final int text_btn_set = 2131034123;
        public static final int text_btn_setTags = 2131034120;
        public static final int text_media_title = 2131034124;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099648;
        public static final int activity_vertical_margin = 2131099649;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int hdDialog = 2131165186;
    }
}
