package com.fenretia.wallet.gui.components;

/**
 * Holder of int constants grouped by kind in nested classes, so callers write
 * ComponentResources.color.btc or ComponentResources.dimen.corner_radius_small. Every initialized
 * field here is a compile-time constant, so javac copies its number into each class that reads it.
 * A changed value reaches a caller only after that caller is recompiled. Because they are
 * constants, they may also serve as switch case labels; dropping final or the literal initializer
 * would stop that.
 */
public final class ComponentResources {

    /**
     * All values in this class fall in one 65536-wide block. The smallest, 2131099648, is
     * 0x7F060000 and the largest, 2131100991, is 0x7F06053F, so every entry shares the upper half
     * 0x7F06. New entries should stay inside this block and clear of the dimen (0x7F07) and
     * drawable (0x7F08) blocks.
     */
    public static final class color {
        /**
         * Declaration order has no effect on the values. This entry sits first although 2131099689
         * is larger than the next eight values, aave through axs.
         */
        public static final int background_state_colors = 2131099689;
        /**
         * Each value in this class is distinct. If two names shared one number, code that compares
         * or switches on the value could not tell them apart.
         */
        public static final int aave = 2131099648;
        public static final int ada = 2131099676;
        public static final int alg = 2131099677;
        public static final int ankr = 2131099680;
        public static final int ape = 2131099681;
        public static final int atom = 2131099682;
        public static final int avax = 2131099683;
        public static final int axs = 2131099684;
        public static final int bal = 2131099690;
        public static final int band = 2131099691;
        public static final int bat = 2131099692;
        public static final int bch = 2131099693;
        public static final int bnt = 2131099696;
        public static final int btc = 2131099707;
        public static final int cgld = 2131099716;
        public static final int chz = 2131099799;
        public static final int comp = 2131099816;
        public static final int crv = 2131099817;
        public static final int doge = 2131099860;
        public static final int dot = 2131099861;
        public static final int dsh = 2131099862;
        public static final int eos = 2131099866;
        public static final int etc = 2131099869;
        public static final int eth = 2131099870;
        public static final int fil = 2131099871;
        public static final int gno = 2131099874;
        public static final int grt = 2131099876;
        public static final int icp = 2131099879;
        public static final int iotx = 2131099880;
        public static final int knc = 2131099987;
        public static final int lnk = 2131099989;
        public static final int lqty = 2131099990;
        public static final int lrc = 2131099991;
        public static final int ltc = 2131099992;
        public static final int mana = 2131100599;
        public static final int matic = 2131100764;
        public static final int mkr = 2131100765;
        public static final int nmr = 2131100822;
        public static final int nu = 2131100825;
        public static final int omg = 2131100826;
        public static final int oneinch = 2131100827;
        public static final int orn = 2131100828;
        public static final int oxt = 2131100829;
        public static final int qtm = 2131100952;
        public static final int shib = 2131100959;
        public static final int skl = 2131100960;
        public static final int snx = 2131100961;
        public static final int sol = 2131100962;
        public static final int storj = 2131100964;
        public static final int sushi = 2131100965;
        public static final int tru = 2131100982;
        public static final int uma = 2131100983;
        public static final int uni = 2131100984;
        public static final int usdc = 2131100985;
        public static final int usdt = 2131100986;
        public static final int xlm = 2131100987;
        public static final int xrp = 2131100988;
        public static final int xtz = 2131100989;
        public static final int yfi = 2131100990;
        public static final int zrx = 2131100991;
        /**
         * These entries interleave with the ticker-named ones by value rather than following them.
         * For example, primary_or_disabled (2131100859) lies between nmr (2131100822) and qtm
         * (2131100952), so a gap in one group is not free space.
         */
        public static final int primary_or_disabled = 2131100859;
        public static final int pswColorActionActive = 2131100864;
        public static final int pswColorActionActiveInverted = 2131100865;
        public static final int pswColorActionDisabled = 2131100866;
        public static final int pswColorActionDisabledSubtle = 2131100867;
        public static final int pswColorActionFocused = 2131100868;
        public static final int pswColorActionInactive = 2131100869;
        public static final int pswColorActionInactiveSubtle = 2131100870;
        public static final int pswColorActionPressed = 2131100871;
        public static final int pswColorActionSelected = 2131100872;
        public static final int pswColorActionSupportiveActive = 2131100873;
        public static final int pswColorBackgroundBaseDefault = 2131100874;
        public static final int pswColorBackgroundSurfaceDefault = 2131100875;
        public static final int pswColorBackgroundSurfaceDisabled = 2131100876;
        public static final int pswColorBackgroundSurfaceElevated = 2131100877;
        public static final int pswColorBackgroundSurfaceFocused = 2131100878;
        public static final int pswColorBackgroundSurfacePressed = 2131100879;
        public static final int pswColorContentAttention = 2131100880;
        public static final int pswColorContentAttentionIntense = 2131100881;
        public static final int pswColorContentAttentionSubtle = 2131100882;
        public static final int pswColorContentBlack = 2131100883;
        public static final int pswColorContentBlackSubtle = 2131100884;
        public static final int pswColorContentBrandAccent = 2131100885;
        public static final int pswColorContentBrandAccentIntense = 2131100886;
        public static final int pswColorContentBrandAccentModerate = 2131100887;
        public static final int pswColorContentBrandAccentSubtle = 2131100888;
        public static final int pswColorContentBrandPrimary = 2131100889;
        public static final int pswColorContentBrandPrimaryIntense = 2131100890;
        public static final int pswColorContentBrandPrimaryMedium = 2131100891;
        public static final int pswColorContentBrandPrimaryModerate = 2131100892;
        public static final int pswColorContentBrandPrimarySubtle = 2131100893;
        public static final int pswColorContentBrandSecondary = 2131100894;
        public static final int pswColorContentBrandSecondaryIntense = 2131100895;
        public static final int pswColorContentBrandSecondaryMedium = 2131100896;
        public static final int pswColorContentBrandSecondaryModerate = 2131100897;
        public static final int pswColorContentBrandSecondarySubtle = 2131100898;
        public static final int pswColorContentElementIntense = 2131100899;
        public static final int pswColorContentElementModerate = 2131100900;
        public static final int pswColorContentElementOverpowering = 2131100901;
        public static final int pswColorContentInformative = 2131100902;
        public static final int pswColorContentInformativeIntense = 2131100903;
        public static final int pswColorContentInformativeSubtle = 2131100904;
        public static final int pswColorContentNegative = 2131100905;
        public static final int pswColorContentNegativeIntense = 2131100906;
        public static final int pswColorContentNegativeMild = 2131100907;
        public static final int pswColorContentNegativeModerate = 2131100908;
        public static final int pswColorContentNegativeSubtle = 2131100909;
        public static final int pswColorContentPositive = 2131100910;
        public static final int pswColorContentPositiveIntense = 2131100911;
        public static final int pswColorContentPositiveMild = 2131100912;
        public static final int pswColorContentPositiveModerate = 2131100913;
        public static final int pswColorContentPositiveSubtle = 2131100914;
        public static final int pswColorContentSeparator = 2131100915;
        public static final int pswColorContentWhite = 2131100916;
        public static final int pswColorContentWhiteFaint = 2131100917;
        public static final int pswColorTextActive = 2131100918;
        public static final int pswColorTextActiveInverted = 2131100919;
        public static final int pswColorTextDisabled = 2131100920;
        public static final int pswColorTextDisabledInverted = 2131100921;
        public static final int pswColorTextFocused = 2131100922;
        public static final int pswColorTextPressed = 2131100923;
        public static final int pswColorTextPrimary = 2131100924;
        public static final int pswColorTextPrimaryInverted = 2131100925;
        public static final int pswColorTextSecondary = 2131100926;
        public static final int pswColorTextSecondaryInverted = 2131100927;
        /**
         * These three take consecutive values 2131100977 to 2131100979, between sushi (2131100965)
         * and tru (2131100982).
         */
        public static final int text_input_helper_text_colors = 2131100977;
        public static final int text_input_hint_colors = 2131100978;
        public static final int text_input_text_colors = 2131100979;

        /**
         * The private constructor stops instantiation, so the class is only a namespace for its
         * constants.
         */
        private color() {
        }
    }

    /**
     * All values here lie in the block above color. The smallest, 2131165265, is 0x7F070051 and
     * the largest, 2131166669, is 0x7F0705CD, so every entry shares the upper half 0x7F07. That is
     * exactly 65536 above the color block.
     */
    public static final class dimen {
        /**
         * These four account_login entries are listed with falling values, 2131165268 down to
         * 2131165265. Source order is not tied to the numbers, so a new entry can go anywhere in
         * the list as long as its value is unused.
         */
        public static final int account_login_pin_line_margin_top = 2131165268;
        public static final int account_login_pin_line_margin_left_right = 2131165267;
        public static final int account_login_pin_enter_account_field_margin_top = 2131165266;
        public static final int account_login_keyboard_margin_bottom = 2131165265;
        public static final int bain_text_body_1 = 2131165279;
        public static final int bain_text_h4 = 2131165280;
        public static final int banner_view_corner_radius = 2131165281;
        public static final int banner_view_elevation = 2131165282;
        public static final int border_stroke_width = 2131165286;
        public static final int bottom_fading_size = 2131165287;
        public static final int bottom_sheet_button_spacing = 2131165288;
        public static final int bottom_sheet_with_recycler_view_elevation = 2131165289;
        public static final int bottom_sheet_with_recycler_view_title_end_margin = 2131165290;
        public static final int bottom_sheet_with_recycler_view_title_top_margin = 2131165291;
        public static final int bottom_sheet_with_recycler_view_vertical_margin = 2131165292;
        public static final int check_list_border_padding = 2131165378;
        public static final int check_list_item_offset = 2131165379;
        public static final int collapsing_header_avatar_size = 2131165385;
        public static final int corner_radius_large = 2131165393;
        public static final int corner_radius_medium = 2131165394;
        public static final int corner_radius_small = 2131165395;
        public static final int currency_pair_view_icon_stroke_width = 2131165398;
        public static final int dashboard_carousel_balance_max_text_size = 2131165399;
        public static final int dashboard_carousel_balance_min_text_size = 2131165400;
        public static final int dashboard_carousel_balance_text_size_step = 2131165401;
        public static final int disclaimer_text_margin_top = 2131165458;
        public static final int edit_widgets_item_top_margin_offset = 2131165464;
        public static final int fast_cart_line_width = 2131165470;
        public static final int file_picker_icon_size = 2131165474;
        public static final int file_picker_margin = 2131165475;
        public static final int file_picker_text_margin = 2131165476;
        public static final int file_picker_thumbnail_corner_radius = 2131165477;
        public static final int file_picker_thumbnail_icon_elevation = 2131165478;
        public static final int file_picker_thumbnail_icon_size = 2131165479;
        public static final int file_picker_thumbnail_margin = 2131165480;
        public static final int file_picker_thumbnail_margin_left = 2131165481;
        public static final int file_picker_thumbnail_size = 2131165482;
        public static final int hint_text_view_size = 2131165491;
        public static final int india_kyc_options_content_margin = 2131165492;
        public static final int info_card_offset = 2131165493;
        public static final int item_material_spinner_min_width = 2131165505;
        public static final int item_settings_height = 2131165506;
        public static final int item_settings_text_margin = 2131165507;
        public static final int keyboard_cell_text_size = 2131165561;
        public static final int labeled_progress_bar_corner_radius = 2131165562;
        public static final int labeled_progress_bar_height = 2131165563;
        public static final int labeled_progress_bar_text_side_margin = 2131165564;
        public static final int labeled_progress_bar_text_top_margin = 2131165565;
        public static final int levels_info_button_margin = 2131165568;
        public static final int levels_info_contact_message_margin_end = 2131165569;
        public static final int levels_info_contact_message_margin_start = 2131165570;
        public static final int levels_info_contact_message_margin_top = 2131165571;
        public static final int levels_info_help_page_message_margin_horizontal = 2131165572;
        public static final int levels_info_help_page_message_margin_top = 2131165573;
        public static final int levels_info_title_margin_horizontal = 2131165574;
        public static final int light_account_horizontal_margin = 2131165575;
        public static final int light_account_title_top_margin = 2131165576;
        public static final int list_item_icon_height = 2131165577;
        public static final int list_item_icon_width = 2131165578;
        public static final int list_item_row_margin = 2131165579;
        public static final int list_item_row_text_horizontal_margin = 2131165580;
        public static final int lite_dashboard_onboarding_brand_logo_margin_top = 2131165581;
        public static final int lite_dashboard_onboarding_merchants_logo_margin_top = 2131165582;
        public static final int lite_dashboard_onboarding_pay_seamlessly_margin_top = 2131165583;
        public static final int lite_dashboard_onboarding_smt_card_margin = 2131165584;
        public static final int lite_dashboard_onboarding_title_margin = 2131165585;
        public static final int lite_dashboard_onboarding_title_margin_top = 2131165586;
        /**
         * Values jump here from 2131165586 to 2131166246. The list is not contiguous, so the next
         * free number cannot be taken as last value plus one.
         */
        public static final int merchant_card_offset = 2131166246;
        public static final int mobile_verification_desc_top_margin = 2131166247;
        public static final int mobile_verification_dial_prefix_left_margin = 2131166248;
        public static final int money_transfer_add_bank_account_vertical_margin = 2131166249;
        public static final int money_transfer_announcement_button_margin_vertical = 2131166250;
        public static final int money_transfer_announcement_icon_size = 2131166251;
        public static final int money_transfer_announcements_offset = 2131166252;
        public static final int money_transfer_bank_details_margin_vertical = 2131166253;
        public static final int money_transfer_bottom_sheet_vertical_margin = 2131166254;
        public static final int money_transfer_calculator_bottom_sheet_horizontal_margin = 2131166255;
        public static final int money_transfer_calculator_bottom_sheet_item_height = 2131166256;
        public static final int money_transfer_calculator_country_currency_width = 2131166257;
        public static final int money_transfer_calculator_fee_total_pay_padding = 2131166258;
        public static final int money_transfer_calculator_horizontal_margin = 2131166259;
        public static final int money_transfer_calculator_item_height = 2131166260;
        public static final int money_transfer_calculator_item_image_size = 2131166261;
        public static final int money_transfer_calculator_limit_error_vertical_padding = 2131166262;
        public static final int money_transfer_cant_find_country_description_margin_top = 2131166263;
        public static final int money_transfer_cant_find_country_ic_margin = 2131166264;
        public static final int money_transfer_countries_horizontal_margin = 2131166265;
        public static final int money_transfer_countries_image_size = 2131166266;
        public static final int money_transfer_create_alert_notify_info_text_vertical_margin = 2131166267;
        public static final int money_transfer_create_alert_spinner_horizontal_margin = 2131166268;
        public static final int money_transfer_create_alert_vertical_margin = 2131166269;
        public static final int money_transfer_footer_vertical_margin = 2131166270;
        public static final int money_transfer_footer_vertical_padding = 2131166271;
        public static final int money_transfer_instrument_bank_item_padding_vertical = 2131166272;
        public static final int money_transfer_instrument_bank_logo_size = 2131166273;
        public static final int money_transfer_instrument_bank_name_margin_horizontal = 2131166274;
        public static final int money_transfer_instrument_card_margin_horizontal = 2131166275;
        public static final int money_transfer_instrument_list_card_logo_margin_vertical = 2131166276;
        public static final int money_transfer_instrument_list_card_logo_size = 2131166277;
        public static final int money_transfer_instrument_list_horizontal_margin = 2131166278;
        public static final int money_transfer_limit_bottom_padding = 2131166279;
        public static final int money_transfer_limit_top_padding = 2131166280;
        public static final int money_transfer_margin = 2131166281;
        public static final int money_transfer_person_details_vertical_margin = 2131166282;
        public static final int money_transfer_person_details_view_padding_top = 2131166283;
        public static final int money_transfer_rate_alerts_currency_pair_padding_end = 2131166284;
        public static final int money_transfer_rate_alerts_padding_vertical_big = 2131166285;
        public static final int money_transfer_rate_alerts_padding_vertical_small = 2131166286;
        public static final int money_transfer_rate_alerts_rounded_currency_image_size = 2131166287;
        public static final int money_transfer_referral_screen_margin_vertical_big = 2131166288;
        public static final int money_transfer_referral_screen_margin_vertical_small = 2131166289;
        public static final int money_transfer_status_screen_description_vertical_margin = 2131166290;
        public static final int money_transfer_status_screen_ic_margin = 2131166291;
        public static final int money_transfer_status_screen_title_vertical_margin = 2131166292;
        public static final int money_transfer_top_margin = 2131166293;
        public static final int money_transfer_vertical_margin = 2131166294;
        public static final int money_transfer_view_payment_amount_vertical_margin = 2131166295;
        public static final int money_transfer_web_view_toolbar_horizontal_margin = 2131166296;
        public static final int my_cases_bottom_sheet_elevation = 2131166495;
        public static final int my_cases_bottom_sheet_peek_height = 2131166496;
        public static final int my_cases_bottom_text_scroll_margin = 2131166497;
        public static final int my_cases_bottom_text_scroll_view_height = 2131166498;
        public static final int my_cases_button_margin = 2131166499;
        public static final int my_cases_case_details_vertical_margin = 2131166500;
        public static final int my_cases_horizontal_margin = 2131166501;
        public static final int my_cases_vertical_margin_big = 2131166502;
        public static final int notification_banner_view_close_icon_margin_vertical = 2131166507;
        public static final int notification_banner_view_close_icon_size = 2131166508;
        public static final int notification_banner_view_icon_inner_margin = 2131166509;
        public static final int notification_banner_view_icon_outer_margin = 2131166510;
        public static final int notification_banner_view_icon_size = 2131166511;
        public static final int p2p_contacts_empty_state_icon_margin = 2131166525;
        public static final int p2p_send_to_bank_account_btn_margin = 2131166526;
        public static final int p2p_send_to_bank_account_close_btn_margin = 2131166527;
        public static final int p2p_send_to_bank_account_descr_margin_top = 2131166528;
        public static final int p2p_send_to_bank_account_image_margin_top = 2131166529;
        public static final int p2p_send_to_bank_account_text_margin = 2131166530;
        public static final int p2p_send_to_bank_account_title_margin_top = 2131166531;
        public static final int personal_details_content_margin_horizontal = 2131166532;
        public static final int personal_details_edit_btn_margin = 2131166533;
        public static final int personal_details_member_since_margin_top = 2131166534;
        public static final int pin_exchange_view_horizontal_padding = 2131166535;
        public static final int pin_exchange_view_pin_container_margin = 2131166536;
        public static final int plaid_manual_verification_padding_top = 2131166566;
        public static final int primary_edit_text_hint_top_font_size = 2131166589;
        public static final int profile_setting_description_margin_bottom = 2131166590;
        public static final int profile_setting_description_margin_end = 2131166591;
        public static final int profile_setting_switch_padding = 2131166592;
        public static final int profile_setting_title_margin_end = 2131166593;
        public static final int profile_setting_title_margin_start = 2131166594;
        public static final int profile_setting_title_margin_top = 2131166595;
        public static final int rate_alerts_recycler_item_vertical_padding = 2131166604;
        public static final int rate_alerts_section_header_padding_vertical = 2131166605;
        public static final int requirements_stepper_horizontal_padding = 2131166607;
        /**
         * The 10 and 8 are part of these names only; neither constant holds 10 or 8. Their values
         * are 2131166608 and 2131166609.
         */
        public static final int requirements_stepper_spacing_10dp = 2131166608;
        public static final int requirements_stepper_spacing_8dp = 2131166609;
        public static final int requirements_stepper_title_margin_top = 2131166610;
        public static final int rounded_list_view_action_icon_size = 2131166611;
        public static final int rounded_list_view_padding_horizontal = 2131166612;
        public static final int rounded_list_view_padding_vertical = 2131166613;
        public static final int sca_login_attempt_horizontal_margin = 2131166614;
        public static final int sca_login_attempt_icon_horizontal_margin = 2131166615;
        public static final int sca_login_attempt_icon_size = 2131166616;
        public static final int sca_login_attempt_line_spacing = 2131166617;
        public static final int sca_login_attempt_vertical_margin = 2131166618;
        public static final int screen_material_horizontal_padding = 2131166619;
        public static final int screen_material_vertical_padding = 2131166620;
        public static final int send_money_corner_radius = 2131166621;
        public static final int send_money_select_recipient_connect_contacts_top_margin = 2131166622;
        public static final int send_money_select_recipient_horizontal_margin = 2131166623;
        public static final int send_money_select_recipient_top_margin = 2131166624;
        public static final int sign_up_container_padding_bottom = 2131166625;
        public static final int sign_up_container_padding_top = 2131166626;
        public static final int sign_up_field_margin_top = 2131166627;
        public static final int tablayout_indicator_corner_radius = 2131166634;
        public static final int tablayout_indicator_height = 2131166635;
        public static final int template_background_circle_angle = 2131166639;
        public static final int template_background_circle_radius = 2131166640;
        public static final int template_margin_top = 2131166641;
        public static final int text_size_text_1 = 2131166646;
        public static final int text_size_title_2 = 2131166647;
        public static final int titled_progress_bar_padding = 2131166650;
        public static final int transaction_details_buttons_bottom_margin = 2131166659;
        public static final int transaction_details_buttons_top_margin = 2131166660;
        public static final int transaction_details_horizontal_margin = 2131166661;
        public static final int transaction_history_image_height = 2131166662;
        public static final int transaction_history_image_width = 2131166663;
        public static final int transaction_item_padding = 2131166664;
        public static final int transaction_subtitle_margin_top = 2131166665;
        public static final int transaction_title_margin_start = 2131166666;
        public static final int verification_desc_top_margin = 2131166669;

        /**
         * The private constructor plays the same role as in color: no instances, constants only.
         */
        private dimen() {
        }
    }

    /**
     * The two initialized values here lie in a third block. 2131231032 is 0x7F080138 and
     * 2131231038 is 0x7F08013E, both with upper half 0x7F08, 65536 above the dimen block.
     */
    public static final class drawable {
        public static final int bg_money_transfer_bank_details_item;
        public static final int alert_dialog_background = 2131231032;
        public static final int bg_checkbox = 2131231038;
    }
}
