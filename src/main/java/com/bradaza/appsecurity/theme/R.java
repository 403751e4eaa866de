package com.bradaza.appsecurity.theme;

public final class R {
	public static final class string {
		public static final int app_name = 2131230720;
		public static final int pw_winter_app_icon_overflow = 2131230721;
		public static final int pw_winter_app_icon_underflow = 2131230722;
		public static final int pw_winter_auth_bg = 2131230723;
		public static final int pw_winter_auth_dots_bg = 2131230724;
		public static final int pw_winter_auth_numbers_color = 2131230725;
		public static final int pw_winter_dots_connector_color = 2131230726;
		public static final int pw_winter_menu_icon_menu_more = 2131230727;
		public static final int pw_winter_number_back_bg = 2131230728;
		public static final int pw_winter_number_bg = 2131230729;
		public static final int pw_winter_number_text_font = 2131230730;
		public static final int pw_winter_preview_app_icon_underflow = 2131230731;
		public static final int pw_winter_preview_auth_dots_bg = 2131230732;
		public static final int pw_winter_theme_description = 2131230733;
		public static final int pw_winter_theme_name = 2131230734;
		public static final int pw_winter_theme_preview = 2131230735;
		public static final int pw_winter_theme_selection_icon = 2131230736;
		public static final int uninstall_notification_text = 2131230737;
		public static final int uninstall_notification_title = 2131230738;
	}

	public static final class integer {
		public static final int pw_winter_pattern_icon_padding_top = 2131165184;
		public static final int pw_winter_pattern_pad_padding_top = 2131165185;
		public static final int pw_winter_pattern_status_padding_top = 2131165186;
		public static final int pw_winter_pin_icon_padding_top = 2131165187;
		public static final int pw_winter_pin_pad_padding_top = 2131165188;
		public static final int pw_winter_pin_pins_padding_top = 2131165189;
	}
	public static final class drawable {
	public static final int  christmas2_ic_theme_auth_bg =  2130837504;
	public static final int  christmas2_ic_theme_back_bg =  2130837505;
	public static final int  christmas2_ic_theme_back_bg_bitmap =  2130837506;
	public static final int  christmas2_ic_theme_dots_bg =  2130837507;
	public static final int  christmas2_ic_theme_icon_small_under =  2130837508;
	public static final int  christmas2_ic_theme_icon_under =  2130837509;
	public static final int  christmas2_ic_theme_num_1_bg =  2130837510;
	public static final int  christmas2_ic_theme_num_1_bg_bitmap =  2130837511;
	public static final int  christmas2_ic_theme_preview_dots_bg =  2130837512;
	public static final int  christmas2_theme_preview =  2130837513;
	public static final int  christmas_2_button_bg =  2130837514;
	public static final int  christmas_2_button_bg_normal =  2130837515;
	public static final int  christmas_2_button_bg_pressed =  2130837516;
	public static final int  christmas_2_numbers_back_icon =  2130837517;
	public static final int  ic_launcher =  2130837518;
	public static final int  ic_theme_icon =  2130837519;
	public static final int  ic_theme_icon_normal =  2130837520;
	public static final int  ic_theme_icon_selected =  2130837521;
	public static final int  more_black_12_x_24 =  2130837522;
	public static final int  notification_small_icon =  2130837523;
	public static final int  selected_dot =  2130837524;
	public static final int  theme_launcher =  2130837525;
	public static final int  unselected_dot =  2130837526;
	}
	public static final class dimen {
		public static final int pw_winter_dots_connector_size = 2131099648;
		public static final int pw_winter_icon_padding_bottom = 2131099649;
		public static final int pw_winter_pattern_horizontal_spacing = 2131099650;
		public static final int pw_winter_pattern_vertical_spacing = 2131099651;
	}

	public static final class color {
		public static final int auth_bg_color = 2131034112;
		public static final int auth_text_numbers_color = 2131034113;
		public static final int pw_winter_status_text_color = 2131034114;
		public static final int red = 2131034115;
		public static final int white = 2131034116;
	}

	public static final class bool {
		public static final int pw_winter_dots_connector_back = 2130968576;
		public static final int pw_winter_dots_override_connector = 2130968577;
		public static final int pw_winter_number_display_alpha = 2130968578;
		public static final int pw_winter_override_menu_icons = 2130968579;
		public static final int pw_winter_pattern_own_spacing = 2130968580;
		public static final int pw_winter_pattern_supports_spacing = 2130968581;
	}

	public static final class attr {
	}

	public static final class array {
		public static final int pw_winter_dots = 2130903040;
		public static final int themes_prefix = 2130903041;
	}

}
