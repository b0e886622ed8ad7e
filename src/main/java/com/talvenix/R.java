package com.talvenix;

public final class R {

    private R() {}

    public static final class array {
        private array() {}

        public static int com_google_android_gms_fonts_certs = 2130903040;

        public static int com_google_android_gms_fonts_certs_dev = 2130903041;

        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        public static int gas_tank_images = 2130903043;

        public static int preloaded_fonts = 2130903044;
    }

    public static final class attr {
        private attr() {}

        public static int backgroundColor = 2130968640;

        public static int keywords = 2130969036;

        public static int primaryTextColor = 2130969251;

        public static int refreshInterval = 2130969263;

        public static int secondaryTextColor = 2130969280;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099681;

        public static int clear = 2131099699;

        public static int clear_gray = 2131099700;

        public static int clearblack = 2131099701;

        public static int color_selector = 2131099702;

        public static int darkgray = 2131099714;

        public static int error_message = 2131099759;

        public static int green = 2131099762;

        public static int lightgray = 2131099765;

        public static int list_item_selector = 2131099766;

        public static int red = 2131099863;

        public static int s_white = 2131099866;

        public static int screen_background = 2131099867;

        public static int text = 2131099880;

        public static int white = 2131099883;

        public static int white2 = 2131099884;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131165263;

        public static int activity_vertical_margin = 2131165264;

        public static int cardview_corner_radius = 2131165273;

        public static int cardview_padding = 2131165276;

        public static int margin_std = 2131165349;

        public static int margin_std_2x = 2131165350;

        public static int margin_std_half = 2131165351;
    }

    public static final class drawable {
        private drawable() {}

        public static int a = 2131230726;

        public static int accessory_bolbitis = 2131230813;

        public static int accessory_kinshachi1 = 2131230814;

        public static int accessory_kinshachi2 = 2131230815;

        public static int accessory_kinshachi3 = 2131230816;

        public static int accessory_kinshachi4 = 2131230817;

        public static int accessory_kouhone = 2131230818;

        public static int accessory_stone1 = 2131230819;

        public static int accessory_stone2 = 2131230820;

        public static int accessory_stone3 = 2131230821;

        public static int accessory_weed1 = 2131230822;

        public static int accessory_weed2 = 2131230823;

        public static int accessory_weed3 = 2131230824;

        public static int accessory_weed4 = 2131230825;

        public static int accessory_wood1 = 2131230826;

        public static int accessory_yoshio1 = 2131230827;

        public static int acset_cancel = 2131230828;

        public static int acset_ok = 2131230829;

        public static int amego1 = 2131230832;

        public static int amego2 = 2131230833;

        public static int amego3 = 2131230834;

        public static int amego4 = 2131230835;

        public static int amego5 = 2131230836;

        public static int amego6 = 2131230837;

        public static int android_button = 2131230838;

        public static int arowana1 = 2131230839;

        public static int arowana2 = 2131230840;

        public static int arowana3 = 2131230841;

        public static int arowana4 = 2131230842;

        public static int arowana5 = 2131230843;

        public static int arowana6 = 2131230844;

        public static int arowana_red1 = 2131230845;

        public static int arowana_red2 = 2131230846;

        public static int arowana_red3 = 2131230847;

        public static int arowana_red4 = 2131230848;

        public static int arowana_red5 = 2131230849;

        public static int arowana_red6 = 2131230850;

        public static int bait_ebi = 2131230853;

        public static int bait_ebi_selected = 2131230854;

        public static int bait_haze = 2131230855;

        public static int bait_haze_selected = 2131230856;

        public static int bait_hunting = 2131230857;

        public static int bait_shad = 2131230858;

        public static int bait_shad_selected = 2131230859;

        public static int baketu = 2131230860;

        public static int bass = 2131230861;

        public static int button_focused = 2131230870;

        public static int button_help = 2131230871;

        public static int button_help_off = 2131230872;

        public static int button_normal = 2131230873;

        public static int button_pressed = 2131230874;

        public static int button_prev = 2131230875;

        public static int button_support = 2131230876;

        public static int care_accessory = 2131230877;

        public static int care_clean = 2131230878;

        public static int care_release = 2131230879;

        public static int care_screenshot = 2131230880;

        public static int dlg_use = 2131230906;

        public static int dorado1 = 2131230907;

        public static int dorado2 = 2131230908;

        public static int dorado3 = 2131230909;

        public static int dorado4 = 2131230910;

        public static int dorado5 = 2131230911;

        public static int dorado6 = 2131230912;

        public static int drawable_selector = 2131230913;

        public static int earnp = 2131230914;

        public static int fish_kaiyan__ = 2131230915;

        public static int fish_kaiyan____ = 2131230916;

        public static int free = 2131230917;

        public static int gar1 = 2131230918;

        public static int gar2 = 2131230919;

        public static int gar3 = 2131230920;

        public static int gar4 = 2131230921;

        public static int gar5 = 2131230922;

        public static int gar6 = 2131230923;

        public static int gas0 = 2131230924;

        public static int gas1 = 2131230925;

        public static int gas2 = 2131230926;

        public static int gas3 = 2131230927;

        public static int gas4 = 2131230928;

        public static int gas_inf = 2131230929;

        public static int gill = 2131230930;

        public static int gill2 = 2131230931;

        public static int gill3 = 2131230932;

        public static int gill4 = 2131230933;

        public static int gill5 = 2131230934;

        public static int gill6 = 2131230935;

        public static int help = 2131230938;

        public static int ic_launcher = 2131230941;

        public static int icon = 2131230946;

        public static int icon2 = 2131230947;

        public static int icon3 = 2131230948;

        public static int icon4 = 2131230949;

        public static int icon_b = 2131230950;

        public static int icon_b2 = 2131230951;

        public static int icon_full = 2131230952;

        public static int icon_luncher = 2131230953;

        public static int in_app_billing = 2131230954;

        public static int iwana1 = 2131230955;

        public static int iwana2 = 2131230956;

        public static int iwana3 = 2131230957;

        public static int iwana4 = 2131230958;

        public static int iwana5 = 2131230959;

        public static int iwana6 = 2131230960;

        public static int lure_none = 2131230961;

        public static int menu_settings = 2131230972;

        public static int namazu1 = 2131230982;

        public static int namazu2 = 2131230983;

        public static int namazu3 = 2131230984;

        public static int namazu4 = 2131230985;

        public static int namazu5 = 2131230986;

        public static int namazu6 = 2131230987;

        public static int nijimasu1 = 2131230989;

        public static int nijimasu2 = 2131230990;

        public static int nijimasu3 = 2131230991;

        public static int nijimasu4 = 2131230992;

        public static int nijimasu5 = 2131230993;

        public static int nijimasu6 = 2131230994;

        public static int nushi1 = 2131231007;

        public static int nushi2 = 2131231008;

        public static int nushi3 = 2131231009;

        public static int nushi4 = 2131231010;

        public static int nushi5 = 2131231011;

        public static int nushi6 = 2131231012;

        public static int peacock1 = 2131231013;

        public static int peacock2 = 2131231014;

        public static int peacock3 = 2131231015;

        public static int peacock4 = 2131231016;

        public static int peacock5 = 2131231017;

        public static int peacock6 = 2131231018;

        public static int piraruku1 = 2131231019;

        public static int piraruku2 = 2131231020;

        public static int piraruku3 = 2131231021;

        public static int piraruku4 = 2131231022;

        public static int piraruku5 = 2131231023;

        public static int piraruku6 = 2131231024;

        public static int premium = 2131231025;

        public static int raigyo1 = 2131231026;

        public static int raigyo2 = 2131231027;

        public static int raigyo3 = 2131231028;

        public static int raigyo4 = 2131231029;

        public static int raigyo5 = 2131231030;

        public static int raigyo6 = 2131231031;

        public static int selector_list_item_green_background = 2131231032;

        public static int selector_list_item_white_background = 2131231033;

        public static int shop = 2131231034;

        public static int shop_billing = 2131231035;

        public static int shop_removead = 2131231036;

        public static int smallmouth = 2131231037;

        public static int smallmouth2 = 2131231038;

        public static int smallmouth3 = 2131231039;

        public static int smallmouth4 = 2131231040;

        public static int smallmouth5 = 2131231041;

        public static int smallmouth6 = 2131231042;

        public static int suisou = 2131231043;

        public static int support = 2131231044;

        public static int terapia1 = 2131231045;

        public static int terapia2 = 2131231046;

        public static int terapia3 = 2131231047;

        public static int terapia4 = 2131231048;

        public static int terapia5 = 2131231049;

        public static int terapia6 = 2131231050;

        public static int title_alpha = 2131231052;

        public static int wait = 2131231055;

        public static int yamame1 = 2131231056;

        public static int yamame2 = 2131231057;

        public static int yamame3 = 2131231058;

        public static int yamame4 = 2131231059;

        public static int yamame5 = 2131231060;

        public static int yamame6 = 2131231061;
    }

    public static final class font {
        private font() {}

        public static int press_start_2p = 2131296256;
    }

    public static final class id {
        private id() {}

        public static int AccessoryMenu = 2131361793;

        public static int AccessorySetting = 2131361794;

        public static int AccessorySettingCANCEL = 2131361795;

        public static int AccessorySettingOK = 2131361796;

        public static int AdLinearLayout = 2131361797;

        public static int ButtonEsa = 2131361800;

        public static int ButtonLook = 2131361801;

        public static int ButtonMizukae = 2131361802;

        public static int ButtonSetting = 2131361803;

        public static int ImageViewAccessory = 2131361806;

        public static int ImageViewBilling = 2131361807;

        public static int ImageViewClean = 2131361808;

        public static int ImageViewHelp = 2131361809;

        public static int ImageViewLook = 2131361810;

        public static int ImageViewOfferwall = 2131361811;

        public static int ImageViewRelease = 2131361812;

        public static int ImageViewScreenshot = 2131361813;

        public static int ImageViewSettings = 2131361814;

        public static int ImageViewShop = 2131361815;

        public static int MySurfaceView01 = 2131361817;

        public static int MySurfaceView02 = 2131361818;

        public static int TextViewAccessory = 2131361827;

        public static int TextViewAccessory2 = 2131361828;

        public static int TextViewBigBait = 2131361829;

        public static int TextViewBigNet = 2131361830;

        public static int TextViewBilling = 2131361831;

        public static int TextViewClean = 2131361832;

        public static int TextViewClean1 = 2131361833;

        public static int TextViewHelp = 2131361834;

        public static int TextViewLP10 = 2131361835;

        public static int TextViewLP100 = 2131361836;

        public static int TextViewLP1000 = 2131361837;

        public static int TextViewLP250 = 2131361838;

        public static int TextViewLP50 = 2131361839;

        public static int TextViewLP500 = 2131361840;

        public static int TextViewLook = 2131361841;

        public static int TextViewOfferwall = 2131361842;

        public static int TextViewRelease = 2131361843;

        public static int TextViewRemoveAd = 2131361844;

        public static int TextViewScreenShot = 2131361845;

        public static int TextViewSettings = 2131361846;

        public static int TextViewShop = 2131361847;

        public static int action_gameFragment_to_makePurchaseFragment = 2131361892;

        public static int ad = 2131361902;

        public static int ad2 = 2131361903;

        public static int ad3 = 2131361904;

        public static int billing_supported = 2131361924;

        public static int button1 = 2131361933;

        public static int button2 = 2131361934;

        public static int buttonBillingBigBait = 2131361935;

        public static int buttonBillingBigNet = 2131361936;

        public static int buttonBillingHelpLP = 2131361937;

        public static int buttonBillingLP10 = 2131361938;

        public static int buttonBillingLP100 = 2131361939;

        public static int buttonBillingLP1000 = 2131361940;

        public static int buttonBillingLP250 = 2131361941;

        public static int buttonBillingLP50 = 2131361942;

        public static int buttonBillingLP500 = 2131361943;

        public static int buttonBillingRemoveAd = 2131361944;

        public static int buy_button = 2131361946;

        public static int constraint_layout = 2131361969;

        public static int description = 2131361990;

        public static int drive_button = 2131362009;

        public static int frameBait = 2131362034;

        public static int frameCare = 2131362035;

        public static int frameCareMenu = 2131362036;

        public static int frameLook = 2131362037;

        public static int frameOther = 2131362038;

        public static int frameParent = 2131362039;

        public static int free_or_premium = 2131362040;

        public static int gallery1 = 2131362041;

        public static int gameFragment = 2131362042;

        public static int gas_gauge = 2131362043;

        public static int header_title = 2131362053;

        public static int imageView = 2131362065;

        public static int imageView1 = 2131362066;

        public static int imageView2 = 2131362067;

        public static int imageViewBack = 2131362068;

        public static int imageViewBillingBigBait = 2131362069;

        public static int imageViewBillingBigNet = 2131362070;

        public static int imageViewBillingLP100 = 2131362071;

        public static int imageViewBillingLP1000 = 2131362072;

        public static int imageViewBillingLP250 = 2131362073;

        public static int imageViewBillingLP50 = 2131362074;

        public static int imageViewBillingLP500 = 2131362075;

        public static int imageViewBillingRemoveAd = 2131362076;

        public static int imageViewEbi = 2131362077;

        public static int imageViewHaze = 2131362078;

        public static int imageViewHunting = 2131362079;

        public static int imageViewShad = 2131362080;

        public static int inapp_inventory = 2131362081;

        public static int itemScreenArea = 2131362086;

        public static int item_choices = 2131362087;

        public static int item_name = 2131362088;

        public static int item_quantity = 2131362089;

        public static int itemscreenframe = 2131362091;

        public static int log = 2131362106;

        public static int main_layout = 2131362107;

        public static int makePurchaseFragment = 2131362108;

        public static int menu_export = 2131362129;

        public static int menu_import = 2131362130;

        public static int menu_more_apps = 2131362131;

        public static int message = 2131362132;

        public static int nav_host_fragment = 2131362167;

        public static int navigation_graph = 2131362169;

        public static int owned_items = 2131362184;

        public static int payload_edit_button = 2131362194;

        public static int payload_text = 2131362195;

        public static int productsList = 2131362201;

        public static int screen_wait = 2131362219;

        public static int scrollView1 = 2131362224;

        public static int sku_description = 2131362245;

        public static int sku_image = 2131362246;

        public static int sku_imageEnable = 2131362247;

        public static int sku_price = 2131362248;

        public static int sku_title = 2131362249;

        public static int subscriptions_edit_button = 2131362276;

        public static int textView = 2131362303;

        public static int textView1 = 2131362304;

        public static int textView2 = 2131362305;

        public static int textView3 = 2131362306;

        public static int textView4 = 2131362307;

        public static int textView5 = 2131362308;

        public static int textView6 = 2131362309;

        public static int textView7 = 2131362310;

        public static int textViewBilling1 = 2131362311;

        public static int textViewBillingBigBait = 2131362312;

        public static int textViewBillingBigNet = 2131362313;

        public static int textViewBillingLP10 = 2131362314;

        public static int textViewBillingLP100 = 2131362315;

        public static int textViewBillingLP1000 = 2131362316;

        public static int textViewBillingLP250 = 2131362317;

        public static int textViewBillingLP500 = 2131362318;

        public static int textViewEbi = 2131362319;

        public static int textViewFishCount = 2131362320;

        public static int textViewHaze = 2131362321;

        public static int textViewHunting = 2131362322;

        public static int textViewLp = 2131362323;

        public static int textViewShad = 2131362324;

        public static int title_view = 2131362339;
    }

    public static final class layout {
        private layout() {}

        public static int accessory_cell = 2131558428;

        public static int billing_activity_main = 2131558429;

        public static int billing_fragment_game = 2131558430;

        public static int billing_fragment_make_purchase = 2131558431;

        public static int billing_inventory_header = 2131558432;

        public static int billing_inventory_item = 2131558433;

        public static int billing_not_supported = 2131558434;

        public static int billingscreen = 2131558435;

        public static int custom = 2131558438;

        public static int edit_payload = 2131558455;

        public static int item_row = 2131558456;

        public static int itemscreen = 2131558457;

        public static int itemscreen_row = 2131558458;

        public static int main = 2131558459;

        public static int main2 = 2131558460;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main = 2131623936;

        public static int menu_bottom = 2131623937;

        public static int menu_bottom_debug = 2131623938;
    }

    public static final class navigation {
        private navigation() {}

        public static int navigation_graph = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int ac_Yoshio = 2131886107;

        public static int ac_ami = 2131886108;

        public static int ac_ami_dis = 2131886109;

        public static int ac_brank_dis = 2131886110;

        public static int ac_kinshachi1 = 2131886111;

        public static int ac_kinshachi1_dis = 2131886112;

        public static int ac_kinshachi2 = 2131886113;

        public static int ac_kinshachi2_dis = 2131886114;

        public static int ac_kinshachi3 = 2131886115;

        public static int ac_kinshachi3_dis = 2131886116;

        public static int ac_menu_cancel = 2131886117;

        public static int ac_menu_drop = 2131886118;

        public static int ac_menu_set = 2131886119;

        public static int ac_menu_set_far_end = 2131886120;

        public static int ac_menu_set_on_top = 2131886121;

        public static int ac_menu_set_put_away = 2131886122;

        public static int ac_menu_toast = 2131886123;

        public static int ac_stone1 = 2131886124;

        public static int ac_stone3 = 2131886125;

        public static int ac_weed1 = 2131886126;

        public static int ac_weed2 = 2131886127;

        public static int ac_weed3 = 2131886128;

        public static int ac_weed4 = 2131886129;

        public static int ac_weed5 = 2131886130;

        public static int ac_weed6 = 2131886131;

        public static int ac_wood1 = 2131886132;

        public static int acset_cancel = 2131886133;

        public static int acset_ok = 2131886134;

        public static int action_accessory = 2131886135;

        public static int action_billing = 2131886136;

        public static int action_clean = 2131886137;

        public static int action_help = 2131886138;

        public static int action_hunting = 2131886139;

        public static int action_look = 2131886140;

        public static int action_naming = 2131886141;

        public static int action_offerwall = 2131886142;

        public static int action_release = 2131886143;

        public static int action_screenshot = 2131886144;

        public static int action_screenshot_complete = 2131886145;

        public static int action_settings = 2131886146;

        public static int action_shop = 2131886147;

        public static int admob_app_id = 2131886148;

        public static int alert_error_message_encoded_public_key_not_set = 2131886149;

        public static int alert_error_title_encoded_public_key_not_set = 2131886150;

        public static int android_test_canceled = 2131886151;

        public static int android_test_item_unavailable = 2131886152;

        public static int android_test_purchased = 2131886153;

        public static int android_test_refunded = 2131886154;

        public static int app_name = 2131886156;

        public static int big_bait = 2131886158;

        public static int big_fishing_net = 2131886159;

        public static int billing_big_bait = 2131886160;

        public static int billing_big_bait_discription = 2131886161;

        public static int billing_big_net = 2131886162;

        public static int billing_big_net_discription = 2131886163;

        public static int billing_coming_soon = 2131886164;

        public static int billing_help = 2131886165;

        public static int billing_help_title = 2131886166;

        public static int billing_not_supported_message = 2131886167;

        public static int billing_not_supported_title = 2131886168;

        public static int billing_p_10 = 2131886169;

        public static int billing_p_100 = 2131886170;

        public static int billing_p_1000 = 2131886171;

        public static int billing_p_1000_discription = 2131886172;

        public static int billing_p_100_discription = 2131886173;

        public static int billing_p_10_discription = 2131886174;

        public static int billing_p_250 = 2131886175;

        public static int billing_p_250_discription = 2131886176;

        public static int billing_p_50 = 2131886177;

        public static int billing_p_500 = 2131886178;

        public static int billing_p_500_discription = 2131886179;

        public static int billing_p_50_discription = 2131886180;

        public static int billing_platinum = 2131886181;

        public static int billing_platinum_discription = 2131886182;

        public static int billing_premium = 2131886183;

        public static int billing_premium_discription = 2131886184;

        public static int billing_remove_ad = 2131886185;

        public static int billing_remove_ad_discription = 2131886186;

        public static int billing_support = 2131886187;

        public static int billing_support_dialog = 2131886188;

        public static int billing_support_mail_body = 2131886189;

        public static int billing_support_mail_subject = 2131886190;

        public static int billing_support_no = 2131886191;

        public static int billing_support_yes = 2131886192;

        public static int break_net_message = 2131886195;

        public static int button_buy = 2131886196;

        public static int button_drive = 2131886197;

        public static int buy = 2131886198;

        public static int cannot_connect_message = 2131886200;

        public static int cannot_connect_tapjoy = 2131886201;

        public static int cannot_connect_title = 2131886202;

        public static int check_autotime = 2131886206;

        public static int content_description_free_vs_premium_indicator = 2131886227;

        public static int content_description_gas_gauge_indicator = 2131886228;

        public static int currency_name_lp = 2131886230;

        public static int debug_description_not_found = 2131886233;

        public static int debug_price_not_found = 2131886234;

        public static int debug_title_not_found = 2131886235;

        public static int dialog_buy = 2131886236;

        public static int dialog_store_buy = 2131886237;

        public static int dialog_store_dontbuy = 2131886238;

        public static int dlg_cancel = 2131886239;

        public static int dlg_ok = 2131886240;

        public static int edit_payload = 2131886241;

        public static int edit_payload_accept = 2131886242;

        public static int edit_payload_clear = 2131886243;

        public static int edit_payload_title = 2131886244;

        public static int edit_subscriptions = 2131886245;

        public static int error_external_size1 = 2131886247;

        public static int error_external_size2 = 2131886248;

        public static int error_external_size3 = 2131886249;

        public static int error_internal_size1 = 2131886251;

        public static int error_internal_size2 = 2131886252;

        public static int error_internal_size3 = 2131886253;

        public static int error_unable_to_make_purchase = 2131886254;

        public static int fish_akame = 2131886264;

        public static int fish_amago = 2131886265;

        public static int fish_arowana = 2131886266;

        public static int fish_arowana_red = 2131886267;

        public static int fish_bass = 2131886268;

        public static int fish_drado = 2131886269;

        public static int fish_gar = 2131886270;

        public static int fish_gill = 2131886271;

        public static int fish_iwana = 2131886272;

        public static int fish_namazu = 2131886273;

        public static int fish_nijimasu = 2131886274;

        public static int fish_nushi = 2131886275;

        public static int fish_peacock = 2131886276;

        public static int fish_piraruku = 2131886277;

        public static int fish_raigyo = 2131886278;

        public static int fish_satiety = 2131886279;

        public static int fish_smallmouthbass = 2131886280;

        public static int fish_terapia = 2131886281;

        public static int fish_yamame = 2131886282;

        public static int getbass_message = 2131886285;

        public static int header_go_premium = 2131886287;

        public static int header_premium_item = 2131886288;

        public static int header_subscribe = 2131886289;

        public static int help = 2131886290;

        public static int help_url = 2131886291;

        public static int items_for_sale = 2131886295;

        public static int items_you_own = 2131886296;

        public static int learn_more = 2131886298;

        public static int menu_bait = 2131886315;

        public static int menu_care = 2131886316;

        public static int menu_consume_premium = 2131886317;

        public static int menu_display_size = 2131886318;

        public static int menu_export = 2131886319;

        public static int menu_export_complete = 2131886320;

        public static int menu_export_message = 2131886321;

        public static int menu_import = 2131886322;

        public static int menu_import_cant = 2131886323;

        public static int menu_import_complete = 2131886324;

        public static int menu_import_message = 2131886325;

        public static int menu_import_no_data = 2131886326;

        public static int menu_more_apps = 2131886327;

        public static int menu_setting = 2131886328;

        public static int menu_watch = 2131886329;

        public static int message_infinite_drive = 2131886330;

        public static int message_more_gas_acquired = 2131886331;

        public static int message_out_of_gas = 2131886332;

        public static int message_premium = 2131886333;

        public static int message_subscribed = 2131886334;

        public static int message_you_drove = 2131886335;

        public static int recent_transactions = 2131886392;

        public static int release = 2131886394;

        public static int release_cant = 2131886395;

        public static int release_cantrelease = 2131886396;

        public static int release_caution = 2131886397;

        public static int release_complete = 2131886398;

        public static int release_title = 2131886399;

        public static int remove_ads = 2131886403;

        public static int restoring_transactions = 2131886404;

        public static int select_item = 2131886414;

        public static int share_body = 2131886416;

        public static int share_dialog = 2131886417;

        public static int share_msg = 2131886418;

        public static int share_title = 2131886419;

        public static int subscription_monthly = 2131886424;

        public static int subscription_yearly = 2131886425;

        public static int subscriptions_not_supported_message = 2131886426;

        public static int subscriptions_not_supported_title = 2131886427;

        public static int tapjoy_event_earn_p = 2131886428;

        public static int tapjoy_event_earn_p_identifier = 2131886429;

        public static int tapjoy_event_gold_ticket = 2131886430;

        public static int tapjoy_event_gold_ticket_arrival = 2131886431;

        public static int title_game_fragment = 2131886432;

        public static int title_make_purchase_fragment = 2131886433;

        public static int title_store1 = 2131886434;

        public static int title_store2 = 2131886435;

        public static int toast_ac_full = 2131886436;

        public static int toast_store_buy = 2131886437;

        public static int toast_store_cant_connect = 2131886438;

        public static int toast_store_cantbuy = 2131886439;

        public static int toast_store_full = 2131886440;

        public static int toast_store_hey = 2131886441;

        public static int toast_store_nomoney = 2131886442;

        public static int welcome = 2131886445;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131951624;

        public static int AppTheme = 2131951625;

        public static int Button = 2131951844;

        public static int MainDisplay = 2131951849;

        public static int MainLayout = 2131951850;

        public static int SignInButton = 2131951913;

        public static int SignInOutBar = 2131951914;

        public static int SignInOutBarBlurb = 2131951915;

        public static int SignOutButton = 2131951916;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] Gallery1 = {16842828};

        public static int Gallery1_android_galleryItemBackground = 0;

        public static int[] com_admob_android_ads_AdView = {2130968640, 2130969036, 2130969251, 2130969263, 2130969280};

        public static int com_admob_android_ads_AdView_backgroundColor = 0;

        public static int com_admob_android_ads_AdView_keywords = 1;

        public static int com_admob_android_ads_AdView_primaryTextColor = 2;

        public static int com_admob_android_ads_AdView_refreshInterval = 3;

        public static int com_admob_android_ads_AdView_secondaryTextColor = 4;
    }

    public static final class xml {
        private xml() {}

        public static int global_tracker = 2132082689;
    }
}
