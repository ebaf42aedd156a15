package com.beldatra.happy;

public final class R {

    public static final class anim {
        public static final int fade_in = 2130968576;
        public static final int fade_out = 2130968577;
        public static final int push_left_in = 2130968578;
        public static final int push_left_out = 2130968579;
        public static final int push_right_in = 2130968580;
        public static final int push_right_out = 2130968581;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int ActiveBgColor = 2131099649;
        public static final int ActiveDetailTabColor = 2131099652;
        public static final int ActiveTextColor = 2131099650;
        public static final int CommonBgColor = 2131099656;
        public static final int DeActiveBgColor = 2131099651;
        public static final int DeActiveDetailTabColor = 2131099653;
        public static final int DeActiveTextColor = 2131099654;
        public static final int GreenText = 2131099657;
        public static final int RedText = 2131099658;
        public static final int press = 2131099655;
        public static final int tab_detail_txt_color = 2131099660;
        public static final int tb_munion_item_force = 2131099659;
        public static final int title_bg = 2131099648;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165184;
        public static final int activity_vertical_margin = 2131165185;
    }

    public static final class drawable {
        public static final int appicon = 2130837504;
        public static final int arrow = 2130837505;
        public static final int background_button = 2130837506;
        public static final int background_circle = 2130837507;
        public static final int button_favor_out = 2130837508;
        public static final int button_favor_over = 2130837509;
        public static final int button_query_out = 2130837510;
        public static final int button_query_over = 2130837511;
        public static final int button_selector = 2130837512;
        public static final int button_selector_favor = 2130837513;
        public static final int cat = 2130837514;
        public static final int dialog_style_xml_color = 2130837515;
        public static final int doggie = 2130837516;
        public static final int dot = 2130837517;
        public static final int dot_common = 2130837518;
        public static final int dot_current = 2130837519;
        public static final int emotionstore_progresscancelbtn = 2130837520;
        public static final int fart = 2130837521;
        public static final int gdt_ic_back = 2130837522;
        public static final int gdt_ic_browse = 2130837523;
        public static final int gdt_ic_download = 2130837524;
        public static final int gdt_ic_enter_fullscreen = 2130837525;
        public static final int gdt_ic_exit_fullscreen = 2130837526;
        public static final int gdt_ic_pause = 2130837527;
        public static final int gdt_ic_play = 2130837528;
        public static final int gdt_ic_progress_thumb_normal = 2130837529;
        public static final int gdt_ic_replay = 2130837530;
        public static final int gdt_ic_seekbar_background = 2130837531;
        public static final int gdt_ic_seekbar_progress = 2130837532;
        public static final int gdt_ic_volume_off = 2130837533;
        public static final int gdt_ic_volume_on = 2130837534;
        public static final int gradient_list_bg = 2130837535;
        public static final int gradient_list_bg_hover = 2130837536;
        public static final int gradient_mob = 2130837537;
        public static final int ic_launcher = 2130837538;
        public static final int ic_richpush_actionbar_back = 2130837539;
        public static final int ic_richpush_actionbar_divider = 2130837540;
        public static final int ico_fav_btn = 2130837541;
        public static final int ico_faved_btn = 2130837542;
        public static final int ico_faviorite = 2130837543;
        public static final int ico_filter = 2130837544;
        public static final int ico_island = 2130837545;
        public static final int ico_price_btn = 2130837546;
        public static final int ico_share_btn = 2130837547;
        public static final int list_selector = 2130837548;
        public static final int list_selector_shot = 2130837549;
        public static final int more_basic = 2130837550;
        public static final int more_download = 2130837551;
        public static final int next_grey = 2130837552;
        public static final int q = 2130837553;
        public static final int richpush_btn_selector = 2130837554;
        public static final int round_bg_blue = 2130837555;
        public static final int round_bg_canary = 2130837556;
        public static final int round_bg_gray = 2130837557;
        public static final int round_bg_green = 2130837558;
        public static final int round_bg_orange = 2130837559;
        public static final int round_bg_red = 2130837560;
        public static final int round_bg_yellow = 2130837561;
        public static final int round_dialog = 2130837562;
        public static final int round_xbg = 2130837563;
        public static final int search_bar_icon_normal = 2130837564;
        public static final int setting_about = 2130837565;
        public static final int setting_app = 2130837566;
        public static final int setting_clear = 2130837567;
        public static final int setting_feedback = 2130837568;
        public static final int setting_hidden = 2130837569;
        public static final int shot = 2130837570;
        public static final int sidebar_background = 2130837571;
        public static final int splash0 = 2130837572;
        public static final int tab_color = 2130837573;
        public static final int tb_munion_icon = 2130837574;
        public static final int tb_munion_item_selector = 2130837575;
        public static final int umeng_common_gradient_green = 2130837576;
        public static final int umeng_common_gradient_orange = 2130837577;
        public static final int umeng_common_gradient_red = 2130837578;
        public static final int update = 2130837579;
    }

    public static final class id {
        public static final int Aboutline = 2131492866;
        public static final int Aboutline2 = 2131492871;
        public static final int EMail = 2131492904;
        public static final int GalleryPic = 2131492977;
        public static final int GoogleAd = 2131492873;
        public static final int ListViewFavor = 2131492934;
        public static final int ListViewFilter = 2131492916;
        public static final int ListViewMain = 2131492932;
        public static final int ListViewShot = 2131492913;
        public static final int LoadingFavor = 2131492933;
        public static final int LoadingFilter = 2131492915;
        public static final int LoadingMain = 2131492930;
        public static final int LoadingShot = 2131492912;
        public static final int PianyiwanLink = 2131492870;
        public static final int ProgressBar = 2131492967;
        public static final int ViewFlipperScreen = 2131492936;
        public static final int WebSite = 2131492902;
        public static final int WebView = 2131492961;
        public static final int action_settings = 2131492997;
        public static final int actionbarLayoutId = 2131492971;
        public static final int ad_image = 2131492992;
        public static final int buttonFavor = 2131492879;
        public static final int buttonFavorCancel = 2131492880;
        public static final int buttonIslandShare = 2131492881;
        public static final int buttonPriceQQ = 2131492865;
        public static final int buttonQQ = 2131492882;
        public static final int buttonSearchIsland = 2131492929;
        public static final int catalog = 2131492988;
        public static final int checkChild = 2131492927;
        public static final int checkChinese = 2131492926;
        public static final int checkPlus = 2131492928;
        public static final int checkPriceAll = 2131492925;
        public static final int checkSwimmingPool = 2131492924;
        public static final int checkWaterVilla = 2131492923;
        public static final int filter_edit = 2131492931;
        public static final int fullWebView = 2131492976;
        public static final int imgAbout = 2131492867;
        public static final int imgRichpushBtnBack = 2131492973;
        public static final int imgView = 2131492974;
        public static final int inc_title_bar = 2131492864;
        public static final int iv_1 = 2131492938;
        public static final int iv_10 = 2131492947;
        public static final int iv_2 = 2131492939;
        public static final int iv_3 = 2131492940;
        public static final int iv_4 = 2131492941;
        public static final int iv_5 = 2131492942;
        public static final int iv_6 = 2131492943;
        public static final int iv_7 = 2131492944;
        public static final int iv_8 = 2131492945;
        public static final int iv_9 = 2131492946;
        public static final int landingWay = 2131492920;
        public static final int layoutDetailTop1 = 2131492874;
        public static final int layoutDetailTop2 = 2131492877;
        public static final int layoutDetailTop3 = 2131492878;
        public static final int layoutFilter = 2131492914;
        public static final int layoutTitleBar = 2131492962;
        public static final int layoutTitleBarShadow = 2131492964;
        public static final int layoutTitleBarShadowGray1 = 2131492965;
        public static final int layoutTitleBarShadowGray2 = 2131492966;
        public static final int ll_dot = 2131492937;
        public static final int loading = 2131492996;
        public static final int loading_process_dialog_progressBar = 2131492968;
        public static final int mobView = 2131492872;
        public static final int mobView1 = 2131492885;
        public static final int mobView2 = 2131492901;
        public static final int mobView3 = 2131492911;
        public static final int popLayoutId = 2131492969;
        public static final int progress_frame = 2131492994;
        public static final int promoter_frame = 2131492993;
        public static final int rightSideBar = 2131492918;
        public static final int rlRichpushTitleBar = 2131492972;
        public static final int scoreDiving = 2131492922;
        public static final int scoreHotel = 2131492921;
        public static final int settingAbout = 2131492950;
        public static final int settingAppCat = 2131492952;
        public static final int settingAppDoggie = 2131492954;
        public static final int settingAppFart = 2131492956;
        public static final int settingClearCache = 2131492948;
        public static final int sideDialog = 2131492917;
        public static final int splash_holder = 2131492958;
        public static final int status_msg = 2131492995;
        public static final int tab1 = 2131492883;
        public static final int tab2 = 2131492900;
        public static final int tab3 = 2131492909;
        public static final int tabTitle1 = 2131492989;
        public static final int tabTitle2 = 2131492990;
        public static final int tabTitle3 = 2131492991;
        public static final int textAbout = 2131492868;
        public static final int textAppMainTitle = 2131492963;
        public static final int textVer = 2131492869;
        public static final int textViewDetailBed = 2131492899;
        public static final int textViewDetailBuild = 2131492890;
        public static final int textViewDetailCaution = 2131492908;
        public static final int textViewDetailCautionCaption = 2131492907;
        public static final int textViewDetailChild = 2131492898;
        public static final int textViewDetailCn = 2131492875;
        public static final int textViewDetailCnServ = 2131492897;
        public static final int textViewDetailCount = 2131492893;
        public static final int textViewDetailDiving = 2131492892;
        public static final int textViewDetailEn = 2131492876;
        public static final int textViewDetailHotel = 2131492891;
        public static final int textViewDetailInfo = 2131492906;
        public static final int textViewDetailMail = 2131492905;
        public static final int textViewDetailOne = 2131492896;
        public static final int textViewDetailPos = 2131492886;
        public static final int textViewDetailSP = 2131492895;
        public static final int textViewDetailSize = 2131492889;
        public static final int textViewDetailTiming = 2131492888;
        public static final int textViewDetailWV = 2131492894;
        public static final int textViewDetailWay = 2131492887;
        public static final int textViewDetailWeb = 2131492903;
        public static final int textViewIslandID = 2131492987;
        public static final int textViewListCnService = 2131492986;
        public static final int textViewListDiving = 2131492983;
        public static final int textViewListHotel = 2131492982;
        public static final int textViewListNameCn = 2131492979;
        public static final int textViewListNameEn = 2131492981;
        public static final int textViewListPosition = 2131492980;
        public static final int textViewListTiming = 2131492985;
        public static final int textViewListWay = 2131492984;
        public static final int textViewShotTitle = 2131492978;
        public static final int textViewSlogan = 2131492959;
        public static final int textViewSplashAppName = 2131492960;
        public static final int tvRichpushTitle = 2131492975;
        public static final int txtAboutMuzhiku = 2131492951;
        public static final int txtAppDoggie = 2131492955;
        public static final int txtAppFart = 2131492957;
        public static final int txtCatCount = 2131492949;
        public static final int txtMaldivesInfo = 2131492919;
        public static final int txtOfferApp = 2131492953;
        public static final int wvPopwin = 2131492970;
        public static final int ymLayout = 2131492935;
        public static final int ymLayout1 = 2131492884;
        public static final int ymLayout3 = 2131492910;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361792;
    }

    public static final class layout {
        public static final int activity_about = 2130903040;
        public static final int activity_detail = 2130903041;
        public static final int activity_filter = 2130903042;
        public static final int activity_main = 2130903043;
        public static final int activity_screen_shot = 2130903044;
        public static final int activity_setting = 2130903045;
        public static final int activity_splash = 2130903046;
        public static final int activity_web = 2130903047;
        public static final int inc_header = 2130903048;
        public static final int inc_loading = 2130903049;
        public static final int jpush_popwin_layout = 2130903050;
        public static final int jpush_webview_layout = 2130903051;
        public static final int list_detail_shot = 2130903052;
        public static final int list_favor_row = 2130903053;
        public static final int list_index_row = 2130903054;
        public static final int tab_detail1 = 2130903055;
        public static final int tab_detail2 = 2130903056;
        public static final int tab_detail3 = 2130903057;
        public static final int tab_style1 = 2130903058;
        public static final int tab_style2 = 2130903059;
        public static final int tab_style3 = 2130903060;
        public static final int tb_munion_aditem = 2130903061;
        public static final int tb_munion_adview = 2130903062;
    }

    public static final class menu {
        public static final int activity_about = 2131427328;
        public static final int activity_detail = 2131427329;
        public static final int activity_filter = 2131427330;
        public static final int activity_main = 2131427331;
        public static final int activity_screen_shot = 2131427332;
        public static final int activity_setting = 2131427333;
        public static final int activity_splash = 2131427334;
        public static final int activity_web = 2131427335;
    }

    public static final class raw {
        public static final int keep = 2131034112;
    }

    public static final class string {
        public static final int action_settings = 2131296258;
        public static final int app_name = 2131296256;
        public static final int click_to_skip = 2131296281;
        public static final int dot = 2131296265;
        public static final int hello_world = 2131296257;
        public static final int inform = 2131296267;
        public static final int main_all = 2131296273;
        public static final int main_bed = 2131296270;
        public static final int main_button = 2131296268;
        public static final int main_child = 2131296271;
        public static final int main_cn = 2131296272;
        public static final int main_dive = 2131296275;
        public static final int main_exit = 2131296278;
        public static final int main_exit_ok = 2131296279;
        public static final int main_exit_rate = 2131296280;
        public static final int main_hotel = 2131296276;
        public static final int main_land = 2131296277;
        public static final int main_swim = 2131296274;
        public static final int main_water = 2131296269;
        public static final int tb_munion_tip_download_prefix = 2131296282;
        public static final int title_activity_about = 2131296259;
        public static final int title_activity_activity_detail = 2131296263;
        public static final int title_activity_activity_filter = 2131296262;
        public static final int title_activity_activity_screen_shot = 2131296264;
        public static final int title_activity_activity_setting = 2131296261;
        public static final int title_activity_activity_web = 2131296266;
        public static final int title_activity_splash = 2131296260;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230721;
        public static final int AppTheme = 2131230722;
        public static final int MyDialogStyle = 2131230720;
        public static final int Transparent = 2131230725;
        public static final int groupstyle = 2131230724;
        public static final int titlestyle = 2131230723;
    }
}
