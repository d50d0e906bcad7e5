package com.obnetra.bandgame;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771972;
        public static final int adSizes = 2130771973;
        public static final int adUnitId = 2130771974;
        public static final int buttonSize = 2130771982;
        public static final int circleCrop = 2130771977;
        public static final int colorScheme = 2130771983;
        public static final int fastforward_increment = 2130771968;
        public static final int imageAspectRatio = 2130771976;
        public static final int imageAspectRatioAdjust = 2130771975;
        public static final int layoutManager = 2130771978;
        public static final int resize_mode = 2130771969;
        public static final int reverseLayout = 2130771980;
        public static final int rewind_increment = 2130771970;
        public static final int scopeUris = 2130771984;
        public static final int show_timeout = 2130771971;
        public static final int spanCount = 2130771979;
        public static final int stackFromEnd = 2130771981;
        public static final int use_controller = 2130771985;
        public static final int use_texture_view = 2130771986;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099656;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099657;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165184;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165185;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165186;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837504;
        public static final int common_google_signin_btn_icon_dark = 2130837505;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837506;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837507;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837508;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837509;
        public static final int common_google_signin_btn_icon_light = 2130837510;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light_focused = 2130837512;
        public static final int common_google_signin_btn_icon_light_normal = 2130837513;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837514;
        public static final int common_google_signin_btn_text_dark = 2130837515;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837519;
        public static final int common_google_signin_btn_text_light = 2130837520;
        public static final int common_google_signin_btn_text_light_disabled = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_pressed = 2130837524;
        public static final int exo_controls_fastforward = 2130837525;
        public static final int exo_controls_next = 2130837526;
        public static final int exo_controls_pause = 2130837527;
        public static final int exo_controls_play = 2130837528;
        public static final int exo_controls_previous = 2130837529;
        public static final int exo_controls_rewind = 2130837530;
        public static final int icon = 2130837531;
    }

    public static final class id {
        public static final int adjust_height = 2131230724;
        public static final int adjust_width = 2131230725;
        public static final int auto = 2131230730;
        public static final int control = 2131230744;
        public static final int dark = 2131230731;
        public static final int ffwd = 2131230736;
        public static final int fit = 2131230721;
        public static final int fixed_height = 2131230722;
        public static final int fixed_width = 2131230723;
        public static final int icon_only = 2131230727;
        public static final int item_touch_helper_previous_elevation = 2131230720;
        public static final int light = 2131230732;
        public static final int mediacontroller_progress = 2131230739;
        public static final int next = 2131230737;
        public static final int none = 2131230726;
        public static final int play = 2131230735;
        public static final int prev = 2131230733;
        public static final int rew = 2131230734;
        public static final int shutter = 2131230742;
        public static final int standard = 2131230728;
        public static final int subtitles = 2131230743;
        public static final int time = 2131230740;
        public static final int time_current = 2131230738;
        public static final int video_frame = 2131230741;
        public static final int wide = 2131230729;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int exo_playback_control_view = 2130903040;
        public static final int exo_simple_player_view = 2130903041;
    }

    public static final class raw {
        public static final int gtm_analytics = 2130968576;
    }

    public static final class string {
        public static final int EULA = 2131034146;
        public static final int EULAtext = 2131034147;
        public static final int accept = 2131034112;
        public static final int app_name = 2131034148;
        public static final int cancel = 2131034149;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int exo_controls_fastforward_description = 2131034137;
        public static final int exo_controls_next_description = 2131034138;
        public static final int exo_controls_pause_description = 2131034139;
        public static final int exo_controls_play_description = 2131034140;
        public static final int exo_controls_previous_description = 2131034141;
        public static final int exo_controls_rewind_description = 2131034142;
        public static final int exo_controls_stop_description = 2131034143;
        public static final int loading1 = 2131034150;
        public static final int loading2 = 2131034151;
        public static final int placed_sdk_privacy_dialog_downloading = 2131034152;
        public static final int store_picture_message = 2131034144;
        public static final int store_picture_title = 2131034145;
    }

    public static final class style {
        public static final int ExoMediaButton = 2131361792;
        public static final int ExoMediaButton_FastForward = 2131361793;
        public static final int ExoMediaButton_Next = 2131361794;
        public static final int ExoMediaButton_Previous = 2131361795;
        public static final int ExoMediaButton_Rewind = 2131361796;
        public static final int GdxTheme = 2131361797;
        public static final int Presage_Theme_Transparent = 2131361798;
        public static final int Theme_IAPTheme = 2131361799;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771972, 2130771973, 2130771974};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AspectRatioFrameLayout = {2130771969};
        public static final int AspectRatioFrameLayout_resize_mode = 0;
        public static final int[] LoadingImageView = {2130771975, 2130771976, 2130771977};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] PlaybackControlView = {2130771968, 2130771970, 2130771971};
        public static final int PlaybackControlView_fastforward_increment = 0;
        public static final int PlaybackControlView_rewind_increment = 1;
        public static final int PlaybackControlView_show_timeout = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130771978, 2130771979, 2130771980, 2130771981};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {2130771982, 2130771983, 2130771984};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SimpleExoPlayerView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771985, 2130771986};
        public static final int SimpleExoPlayerView_fastforward_increment = 0;
        public static final int SimpleExoPlayerView_resize_mode = 1;
        public static final int SimpleExoPlayerView_rewind_increment = 2;
        public static final int SimpleExoPlayerView_show_timeout = 3;
        public static final int SimpleExoPlayerView_use_controller = 4;
        public static final int SimpleExoPlayerView_use_texture_view = 5;
    }
}
