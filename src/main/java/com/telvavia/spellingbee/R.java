package com.telvavia.spellingbee;

public final class R {
    public R() {
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = new int[]{2130771968, 2130771969, 2130771970};
        public static final int[] LoadingImageView = new int[]{2130771971, 2130771972, 2130771973};
        public static final int[] SignInButton = new int[]{2130771974, 2130771975, 2130771976};
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131165184;
    }

    public static final class string {
        public static final int accept = 2130968596;
        public static final int banner_ad_unit_id = 2130968597;
        public static final int common_google_play_services_enable_button = 2130968576;
        public static final int common_google_play_services_enable_text = 2130968577;
        public static final int common_google_play_services_enable_title = 2130968578;
        public static final int common_google_play_services_install_button = 2130968579;
        public static final int common_google_play_services_install_text_phone = 2130968580;
        public static final int common_google_play_services_install_text_tablet = 2130968581;
        public static final int common_google_play_services_install_title = 2130968582;
        public static final int common_google_play_services_notification_ticker = 2130968583;
        public static final int common_google_play_services_unknown_issue = 2130968584;
        public static final int common_google_play_services_unsupported_text = 2130968585;
        public static final int common_google_play_services_unsupported_title = 2130968586;
        public static final int common_google_play_services_update_button = 2130968587;
        public static final int common_google_play_services_update_text = 2130968588;
        public static final int common_google_play_services_update_title = 2130968589;
        public static final int common_google_play_services_updating_text = 2130968590;
        public static final int common_google_play_services_updating_title = 2130968591;
        public static final int common_google_play_services_wear_update_text = 2130968592;
        public static final int common_open_on_phone = 2130968593;
        public static final int common_signin_button_text = 2130968594;
        public static final int common_signin_button_text_long = 2130968595;
        public static final int create_calendar_message = 2130968598;
        public static final int create_calendar_title = 2130968599;
        public static final int decline = 2130968600;
        public static final int default_web_client_id = 2130968601;
        public static final int firebase_database_url = 2130968602;
        public static final int gcm_defaultSenderId = 2130968603;
        public static final int google_api_key = 2130968604;
        public static final int google_app_id = 2130968605;
        public static final int google_crash_reporting_api_key = 2130968606;
        public static final int google_storage_bucket = 2130968607;
        public static final int store_picture_message = 2130968608;
        public static final int store_picture_title = 2130968609;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131099648;
    }

    public static final class id {
        public static final int adjust_height = 2131230720;
        public static final int adjust_width = 2131230721;
        public static final int auto = 2131230726;
        public static final int dark = 2131230727;
        public static final int icon_only = 2131230723;
        public static final int light = 2131230728;
        public static final int none = 2131230722;
        public static final int standard = 2131230724;
        public static final int wide = 2131230725;
    }

    public static final class drawable {
        public static final int add25 = 2130837504;
        public static final int add5 = 2130837505;
        public static final int background = 2130837506;
        public static final int bee = 2130837507;
        public static final int common_full_open_on_phone = 2130837508;
        public static final int common_google_signin_btn_icon_dark = 2130837509;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837510;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837511;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837512;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837513;
        public static final int common_google_signin_btn_icon_light = 2130837514;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837515;
        public static final int common_google_signin_btn_icon_light_focused = 2130837516;
        public static final int common_google_signin_btn_icon_light_normal = 2130837517;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837518;
        public static final int common_google_signin_btn_text_dark = 2130837519;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837520;
        public static final int common_google_signin_btn_text_dark_focused = 2130837521;
        public static final int common_google_signin_btn_text_dark_normal = 2130837522;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837523;
        public static final int common_google_signin_btn_text_light = 2130837524;
        public static final int common_google_signin_btn_text_light_disabled = 2130837525;
        public static final int common_google_signin_btn_text_light_focused = 2130837526;
        public static final int common_google_signin_btn_text_light_normal = 2130837527;
        public static final int common_google_signin_btn_text_light_pressed = 2130837528;
        public static final int common_ic_googleplayservices = 2130837529;
        public static final int common_plus_signin_btn_icon_dark = 2130837530;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837532;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837533;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837534;
        public static final int common_plus_signin_btn_icon_light = 2130837535;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837536;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837537;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837538;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837539;
        public static final int common_plus_signin_btn_text_dark = 2130837540;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837541;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837542;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837543;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837544;
        public static final int common_plus_signin_btn_text_light = 2130837545;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837546;
        public static final int common_plus_signin_btn_text_light_focused = 2130837547;
        public static final int common_plus_signin_btn_text_light_normal = 2130837548;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837549;
        public static final int cover = 2130837550;
        public static final int covera = 2130837551;
        public static final int coverb = 2130837552;
        public static final int coverc = 2130837553;
        public static final int coverdefinition = 2130837554;
        public static final int coverpoints = 2130837555;
        public static final int emptyletter = 2130837556;
        public static final int endoverlay = 2130837557;
        public static final int greenlettera = 2130837558;
        public static final int greenletterb = 2130837559;
        public static final int greenletterc = 2130837560;
        public static final int greenletterd = 2130837561;
        public static final int greenlettere = 2130837562;
        public static final int greenletterf = 2130837563;
        public static final int greenletterg = 2130837564;
        public static final int greenletterh = 2130837565;
        public static final int greenletteri = 2130837566;
        public static final int greenletterj = 2130837567;
        public static final int greenletterk = 2130837568;
        public static final int greenletterl = 2130837569;
        public static final int greenletterm = 2130837570;
        public static final int greenlettern = 2130837571;
        public static final int greenlettero = 2130837572;
        public static final int greenletterp = 2130837573;
        public static final int greenletterq = 2130837574;
        public static final int greenletterr = 2130837575;
        public static final int greenletters = 2130837576;
        public static final int greenlettert = 2130837577;
        public static final int greenletteru = 2130837578;
        public static final int greenletterv = 2130837579;
        public static final int greenletterw = 2130837580;
        public static final int greenletterx = 2130837581;
        public static final int greenlettery = 2130837582;
        public static final int greenletterz = 2130837583;
        public static final int lettera = 2130837584;
        public static final int letterb = 2130837585;
        public static final int letterc = 2130837586;
        public static final int letterd = 2130837587;
        public static final int lettere = 2130837588;
        public static final int letterf = 2130837589;
        public static final int letterg = 2130837590;
        public static final int letterh = 2130837591;
        public static final int letteri = 2130837592;
        public static final int letterj = 2130837593;
        public static final int letterk = 2130837594;
        public static final int letterl = 2130837595;
        public static final int letterm = 2130837596;
        public static final int lettern = 2130837597;
        public static final int lettero = 2130837598;
        public static final int letterp = 2130837599;
        public static final int letterq = 2130837600;
        public static final int letterr = 2130837601;
        public static final int letters = 2130837602;
        public static final int lettert = 2130837603;
        public static final int lettertop = 2130837604;
        public static final int letteru = 2130837605;
        public static final int letterv = 2130837606;
        public static final int letterw = 2130837607;
        public static final int letterx = 2130837608;
        public static final int lettery = 2130837609;
        public static final int letterz = 2130837610;
        public static final int overlay = 2130837611;
        public static final int play = 2130837612;
        public static final int playbackground = 2130837613;
        public static final int playclick = 2130837614;
        public static final int playdefinition = 2130837615;
        public static final int points = 2130837616;
        public static final int ready = 2130837617;
        public static final int readytwo = 2130837618;
        public static final int redlettera = 2130837619;
        public static final int redletterb = 2130837620;
        public static final int redletterc = 2130837621;
        public static final int redletterd = 2130837622;
        public static final int redlettere = 2130837623;
        public static final int redletterf = 2130837624;
        public static final int redletterg = 2130837625;
        public static final int redletterh = 2130837626;
        public static final int redletteri = 2130837627;
        public static final int redletterj = 2130837628;
        public static final int redletterk = 2130837629;
        public static final int redletterl = 2130837630;
        public static final int redletterm = 2130837631;
        public static final int redlettern = 2130837632;
        public static final int redlettero = 2130837633;
        public static final int redletterp = 2130837634;
        public static final int redletterq = 2130837635;
        public static final int redletterr = 2130837636;
        public static final int redletters = 2130837637;
        public static final int redlettert = 2130837638;
        public static final int redletteru = 2130837639;
        public static final int redletterv = 2130837640;
        public static final int redletterw = 2130837641;
        public static final int redletterx = 2130837642;
        public static final int redlettery = 2130837643;
        public static final int redletterz = 2130837644;
        public static final int repeat = 2130837645;
        public static final int subtract10 = 2130837646;
        public static final int title = 2130837647;
        public static final int tryagain = 2130837648;
        public static final int vowelsoff = 2130837649;
        public static final int vowelson = 2130837650;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034128;
        public static final int common_google_signin_btn_text_dark_default = 2131034112;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034113;
        public static final int common_google_signin_btn_text_dark_focused = 2131034114;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034115;
        public static final int common_google_signin_btn_text_light = 2131034129;
        public static final int common_google_signin_btn_text_light_default = 2131034116;
        public static final int common_google_signin_btn_text_light_disabled = 2131034117;
        public static final int common_google_signin_btn_text_light_focused = 2131034118;
        public static final int common_google_signin_btn_text_light_pressed = 2131034119;
        public static final int common_plus_signin_btn_text_dark = 2131034130;
        public static final int common_plus_signin_btn_text_dark_default = 2131034120;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131034121;
        public static final int common_plus_signin_btn_text_dark_focused = 2131034122;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131034123;
        public static final int common_plus_signin_btn_text_light = 2131034131;
        public static final int common_plus_signin_btn_text_light_default = 2131034124;
        public static final int common_plus_signin_btn_text_light_disabled = 2131034125;
        public static final int common_plus_signin_btn_text_light_focused = 2131034126;
        public static final int common_plus_signin_btn_text_light_pressed = 2131034127;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }
}
