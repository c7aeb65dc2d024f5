package com.fenretia.wallet.gui.components;

/**
 * Resource identifiers used by the components.
 */
public final class ComponentResources {

    /**
     * Each field holds one drawable identifier. A field with a literal is a compile-time constant,
     * so javac copies the number into every class that reads it. After a literal changes, each
     * such class must be recompiled, or it keeps the old number. Only these literal-valued fields
     * can be used as switch case labels or annotation values. A static final field without an
     * initializer is not a constant expression.
     */
    public static final class drawable {
        public static final int ic_il_profile_empty;
        public static final int ic_il_rate_us;
        public static final int ic_il_recurring;
        public static final int ic_il_recurring_48x48;
        public static final int ic_il_request_money;
        public static final int ic_il_request_money_72x72;
        public static final int ic_il_review;
        public static final int ic_il_review_empty;
        public static final int ic_il_rewards;
        public static final int ic_il_rewards_80x80;
        public static final int ic_il_scheduled_orders_empty;
        public static final int ic_il_security;
        public static final int ic_il_send_money;
        public static final int ic_il_send_to_phone;
        public static final int ic_il_skrill_balance;
        public static final int ic_il_smt;
        public static final int ic_il_smt_empty;
        public static final int ic_il_sports_am_football;
        public static final int ic_il_sports_basketball;
        public static final int ic_il_sports_corner;
        public static final int ic_il_sports_football;
        public static final int ic_il_sports_football_empty;
        public static final int ic_il_sports_game_final_score;
        public static final int ic_il_sports_general;
        public static final int ic_il_sports_general_empty;
        public static final int ic_il_sports_nba;
        public static final int ic_il_steps;
        public static final int ic_il_success;
        public static final int ic_il_success_48x48;
        /**
         * Names run in alphabetical order, and the literal values rise in the same order with no
         * repeats. These three theme identifiers are consecutive, 2131231729 to 2131231731, like
         * their names. Any new value must differ from every existing one. If two names shared a
         * number, a lookup by number could not tell them apart.
         */
        public static final int ic_il_theme_dark = 2131231729;
        public static final int ic_il_theme_light = 2131231730;
        public static final int ic_il_theme_system = 2131231731;
        public static final int ic_il_time;
        public static final int ic_il_time_empty;
        public static final int ic_il_trade_crypto;
        public static final int ic_il_trade_crypto_empty;
        public static final int ic_il_transact;
        public static final int ic_il_transactions;
        public static final int ic_il_transactions_empty;
        public static final int ic_il_va;
        public static final int ic_il_va_empty;
        public static final int ic_il_vault;
        public static final int ic_il_vault_empty;
        public static final int ic_il_verification_account_issue;
        public static final int ic_il_verification_face;
        public static final int ic_il_verification_fingerprint;
        public static final int ic_il_verification_success;
        public static final int ic_il_verify_mobile;
        public static final int ic_il_vip_diamond_sublevel;
        public static final int ic_il_vip_diamond_sublevel_48x48;
        public static final int ic_il_vip_diamond_sublevel_empty;
        public static final int ic_il_vip_exclusive_sublevel;
        public static final int ic_il_vip_exclusive_sublevel_48x48;
        public static final int ic_il_vip_exclusive_sublevel_empty;
        public static final int ic_il_vip_gold_sublevel;
        public static final int ic_il_vip_gold_sublevel_48x48;
        public static final int ic_il_vip_gold_sublevel_empty;
        public static final int ic_il_vip_silver_sublevel;
        public static final int ic_il_vip_silver_sublevel_48x48;
        public static final int ic_il_vip_silver_sublevel_empty;
        public static final int ic_il_wallet;
        public static final int ic_il_wallet_48x48;
        public static final int ic_il_wallet_card;
        public static final int ic_il_wallet_cash;
        public static final int ic_il_wallet_crypto;
        public static final int ic_il_wallet_empty;
        public static final int ic_il_wallet_empty_48x48;
        public static final int ic_il_wallet_multicurrency_crypto;
        /**
         * From ic_il_theme_system at 2131231731 to here there are 37 names, and the value rises by
         * exactly 37.
         */
        public static final int ic_il_wallet_multicurrency_crypto_empty = 2131231768;
        public static final int ic_il_warning;
        public static final int ic_il_warning_48x48;
        public static final int ic_il_why_prepaid_card;
        public static final int ic_il_why_prepaid_card_40x40;
        public static final int ic_il_wishlist;
        public static final int ic_il_wishlist_empty;
        public static final int ic_il_withdraw;
        public static final int ic_il_withdraw_48x48;
        public static final int ic_il_withdraw_empty;
        public static final int ic_il_withdraw_empty_48x48;
        public static final int ic_il_withdraw_to_crypto_wallet;
        public static final int ic_il_withdraw_to_crypto_wallet_empty;
        public static final int ic_il_zero;
        public static final int ic_interac;
        public static final int ic_jersey_details_horizontals;
        public static final int ic_jersey_details_split;
        public static final int ic_jersey_details_squares;
        public static final int ic_jersey_details_stripes;
        public static final int ic_kakaopay;
        /**
         * Counting breaks here. This entry is 20 names after
         * ic_il_wallet_multicurrency_crypto_empty, but its value is 21 higher (2131231768 to
         * 2131231789). Never work out an identifier by counting lines from a neighbour; read it
         * from its declaration.
         */
        public static final int ic_keyboard_delete = 2131231789;
        public static final int ic_khipu;
        public static final int ic_klarna;
        /**
         * 2131231792 is 3 above ic_keyboard_delete with two names between. From here the values go
         * up by one per name until ic_levels_congrats_circles at 2131231796.
         */
        public static final int ic_kyc_verifying_address_circle = 2131231792;
        public static final int ic_launcher_background = 2131231793;
        public static final int ic_launcher_foreground = 2131231794;
        public static final int ic_levels_circles = 2131231795;
        public static final int ic_levels_congrats_circles = 2131231796;
        public static final int ic_linkaja;
        /**
         * The six ic_lite_dashboard identifiers are consecutive, 2131231798 to 2131231803. Only
         * one name, ic_linkaja, sits between them and ic_levels_congrats_circles.
         */
        public static final int ic_lite_dashboard_card = 2131231798;
        public static final int ic_lite_dashboard_crypto = 2131231799;
        public static final int ic_lite_dashboard_merchant = 2131231800;
        public static final int ic_lite_dashboard_planet = 2131231801;
        public static final int ic_lite_dashboard_send = 2131231802;
        public static final int ic_lite_dashboard_sport_basketball = 2131231803;
        public static final int ic_logo_balance;
        public static final int ic_logo_brand_badge;
        public static final int ic_logo_knect;
        /**
         * 2131231807 is four above ic_lite_dashboard_sport_basketball. The three names between are
         * ic_logo_balance, ic_logo_brand_badge and ic_logo_knect. ic_logo_reg, two names further
         * on, is 2131231809.
         */
        public static final int ic_logo_knect_40x40 = 2131231807;
        public static final int ic_logo_knect_square;
        public static final int ic_logo_reg = 2131231809;
        public static final int ic_logo_skrill_24x24;
        public static final int ic_logo_skrill_48x48;
        public static final int ic_mach;
        public static final int ic_mascot_bank_statement_failed;
        public static final int ic_mascot_bitcoin_issues;
        public static final int ic_mascot_blocked_card;
        public static final int ic_mascot_browser;
        public static final int ic_mascot_cancelled_link;
        public static final int ic_mascot_cannot_add_bank;
        public static final int ic_mascot_cannot_claim_own_money;
        public static final int ic_mascot_cannot_find_bank;
        public static final int ic_mascot_cannot_match_location;
        public static final int ic_mascot_close_account;
        public static final int ic_mascot_close_account_160x160;
        public static final int ic_mascot_crypto_unavailable;
        public static final int ic_mascot_duplicate_account;
        public static final int ic_mascot_locked;
        public static final int ic_mascot_maintenance;
        public static final int ic_mascot_no_internet;
        public static final int ic_mascot_page_not_found;
        public static final int ic_mascot_payment_method_unavailable;
        public static final int ic_mascot_points_history_unavailable;
        public static final int ic_mascot_registration_unavailable;
        public static final int ic_mascot_rewards_unavailable;
        public static final int ic_mascot_session_time_out;
        public static final int ic_mascot_smth_went_wrong;
        public static final int ic_mascot_trn_failure;
        public static final int ic_mascot_upload_us_id;
        public static final int ic_mascot_verification_needed_smt;
        public static final int ic_mascot_verify;
        public static final int ic_mascot_verify_address;
        public static final int ic_mascot_verify_location;
        public static final int ic_mastercard_logo;
        public static final int ic_mastercard_logo_without_brand;
        public static final int ic_mbway;
        public static final int ic_merchants_group;
        public static final int ic_merchants_group_br;
        public static final int ic_merchants_group_pta;
        public static final int ic_merchants_group_ptb;
        public static final int ic_merchants_group_ptc;
        public static final int ic_merchants_group_us;
        public static final int ic_multibanco;
        public static final int ic_mybank;
        public static final int ic_notification_announcement;
        public static final int ic_notification_announcement_brand;
        public static final int ic_notification_default;
        public static final int ic_notification_default_brand;
        public static final int ic_notification_icon;
        public static final int ic_notification_information;
        public static final int ic_notification_information_brand;
        public static final int ic_notification_loyalty;
        public static final int ic_notification_loyalty_brand;
        public static final int ic_notification_warning;
        public static final int ic_notification_warning_brand;
        public static final int ic_pagoefectivo;
        public static final int ic_pagofacil;
        /**
         * This is 65 above ic_logo_reg, though only 57 names lie between them. The sequence has
         * gaps here as well.
         */
        public static final int ic_password_toggle_template = 2131231874;
        public static final int ic_payco;
        public static final int ic_payconiq;
        public static final int ic_payment_instant = 2131231877;
        public static final int ic_paysafecard;
        public static final int ic_paysafecard_new;
        public static final int ic_paysafecash;
        public static final int ic_pix;
        public static final int ic_poli;
        public static final int ic_ppc_brand_logo;
        public static final int ic_ppc_brand_logo_white;
        public static final int ic_ppc_contactless;
        public static final int ic_ppc_contactless_white;
        public static final int ic_ppc_virtual;
        public static final int ic_ppc_virtual_white;
        public static final int ic_prepaid_card_chip = 2131231889;
        public static final int ic_prepaid_card_latam_physical_bgr;
        public static final int ic_prepaid_card_lost_overlay_stolen;
        public static final int ic_prepaid_card_overlay_blocked;
        public static final int ic_prepaid_card_overlay_damaged;
        public static final int ic_prepaid_card_overlay_in_progress;
        public static final int ic_prepaid_card_overlay_locked;
        public static final int ic_prepaid_card_overlay_sent;
        public static final int ic_prepaid_card_physical_bgr;
        public static final int ic_prepaid_card_virtual_bgr;
        public static final int ic_promo_calendar_day_background;
        public static final int ic_promo_calendar_day_expired_background;
        public static final int ic_promo_calendar_knect_background;
        public static final int ic_przelewy_24;
        public static final int ic_rapid;
        public static final int ic_samsung_pay;
        public static final int ic_spei;
        public static final int ic_transaction_account_verified;
        public static final int ic_transaction_atm;
        public static final int ic_transaction_chargeback_reversal;
        public static final int ic_transaction_crypto;
        public static final int ic_transaction_deposit;
        public static final int ic_transaction_deposit_auto;
        public static final int ic_transaction_exchange;
        public static final int ic_transaction_fee;
        public static final int ic_transaction_mission;
        public static final int ic_transaction_other;
        public static final int ic_transaction_payment;
        public static final int ic_transaction_ppc_pos;
        public static final int ic_transaction_refund;
        public static final int ic_transaction_request_money;
        public static final int ic_transaction_reward;
        public static final int ic_transaction_send;
        public static final int ic_transaction_smt;
        public static final int ic_transaction_withdraw;
        public static final int ic_trustly;
        public static final int ic_ui_18;
        public static final int ic_ui_activity;
        public static final int ic_ui_add;
        public static final int ic_ui_add_qa;
        public static final int ic_ui_adjust;
        public static final int ic_ui_andr_delete;
        public static final int ic_ui_announcement;
        public static final int ic_ui_api;
        public static final int ic_ui_arrow_down;
        public static final int ic_ui_arrow_down_action;
        public static final int ic_ui_arrow_down_indicative;
        public static final int ic_ui_arrow_first;
        public static final int ic_ui_arrow_last;
        public static final int ic_ui_arrow_left;
        public static final int ic_ui_arrow_left_android;
        public static final int ic_ui_arrow_left_ios;
        public static final int ic_ui_arrow_right;
        public static final int ic_ui_arrow_right_action;
        public static final int ic_ui_arrow_up;
        public static final int ic_ui_arrow_up_android;
        public static final int ic_ui_arrow_up_down_indicative;
        public static final int ic_ui_arrow_up_indicative;
        public static final int ic_ui_ascending;
        public static final int ic_ui_atm;
        public static final int ic_ui_audio;
        public static final int ic_ui_bank;
        public static final int ic_ui_bank_filled;
        /**
         * Here the value is 69 above ic_prepaid_card_chip (2131231889), across 63 names. Counting
         * lines would again give the wrong number.
         */
        public static final int ic_ui_barchart = 2131231958;
        public static final int ic_ui_barcode;
        public static final int ic_ui_bell;
        public static final int ic_ui_bell_dot;
        public static final int ic_ui_bell_filled;
        public static final int ic_ui_bell_ring;
        public static final int ic_ui_book;
        public static final int ic_ui_bottom;
        public static final int ic_ui_brightness;
        public static final int ic_ui_browser;
        public static final int ic_ui_business;
        public static final int ic_ui_calendar;
        public static final int ic_ui_call;
        public static final int ic_ui_camera;
        public static final int ic_ui_capture;
        public static final int ic_ui_card;
        public static final int ic_ui_card_damaged;
        public static final int ic_ui_card_filled;
        public static final int ic_ui_card_scan_nfc;
        public static final int ic_ui_card_success;
        public static final int ic_ui_card_tab_active = 2131231978;
        public static final int ic_ui_cart;
        public static final int ic_ui_cash;
        public static final int ic_ui_casino;
        public static final int ic_ui_change;
        public static final int ic_ui_check;
        public static final int ic_ui_checkbox;
        public static final int ic_ui_checkbox_filled;
        public static final int ic_ui_checkmark = 2131231986;
        public static final int ic_ui_close;
        public static final int ic_ui_cloud;
        public static final int ic_ui_code;
        public static final int ic_ui_cog;
        public static final int ic_ui_consolidate;
        public static final int ic_ui_contact_us;
        public static final int ic_ui_contactless;
        public static final int ic_ui_contacts;
        public static final int ic_ui_copy;
        public static final int ic_ui_crypto;
        public static final int ic_ui_crypto_filled;
        public static final int ic_ui_crypto_tab_active = 2131231998;
        public static final int ic_ui_cvv;
        public static final int ic_ui_dashboard;
        public static final int ic_ui_delete;
        public static final int ic_ui_deposit;
        public static final int ic_ui_deposit_auto;
        public static final int ic_ui_descending;
        public static final int ic_ui_developer;
        public static final int ic_ui_document_add;
        public static final int ic_ui_document_driver_license;
        public static final int ic_ui_document_id;
        public static final int ic_ui_dollar;
        public static final int ic_ui_download;
        public static final int ic_ui_drag;
        public static final int ic_ui_edit;
        public static final int ic_ui_email;
        public static final int ic_ui_equals;
        public static final int ic_ui_erase;
        public static final int ic_ui_error;
        public static final int ic_ui_exchange;
        public static final int ic_ui_exchange_qa;
        public static final int ic_ui_exclude;
        public static final int ic_ui_female;
        public static final int ic_ui_file;
        public static final int ic_ui_filled_circle;
        public static final int ic_ui_fingerprint;
        public static final int ic_ui_folder;
        public static final int ic_ui_friend;
        public static final int ic_ui_funnel;
        public static final int ic_ui_gamble;
        public static final int ic_ui_gaming;
        public static final int ic_ui_hamburger;
        public static final int ic_ui_happy;
        public static final int ic_ui_heart;
        public static final int ic_ui_heart_filled;
        public static final int ic_ui_help;
        public static final int ic_ui_hide;
        public static final int ic_ui_home;
        public static final int ic_ui_home_filled;
        /**
         * From ic_ui_crypto_tab_active (2131231998) to here there are 39 names and a rise of
         * exactly 39. In this stretch the values go up by one per name.
         */
        public static final int ic_ui_home_tab_active = 2131232037;
        public static final int ic_ui_idea;
        public static final int ic_ui_include;
        public static final int ic_ui_infinity;
        public static final int ic_ui_info;
        public static final int ic_ui_items;
        public static final int ic_ui_key;
        public static final int ic_ui_lightning;
        public static final int ic_ui_limit;
        public static final int ic_ui_limit_order;
        public static final int ic_ui_line_chart;
        public static final int ic_ui_link;
        public static final int ic_ui_list;
        public static final int ic_ui_location_pin;
        public static final int ic_ui_lock;
        public static final int ic_ui_log_in;
        public static final int ic_ui_log_out;
        public static final int ic_ui_logo;
        public static final int ic_ui_male;
        public static final int ic_ui_map_person;
        public static final int ic_ui_maximize_chart;
        public static final int ic_ui_merchant;
        public static final int ic_ui_message;
        public static final int ic_ui_minimize_chart;
        public static final int ic_ui_minus;
        public static final int ic_ui_minus_qa;
        public static final int ic_ui_more;
        public static final int ic_ui_more_qa;
        public static final int ic_ui_neteller;
        public static final int ic_ui_number_0;
        public static final int ic_ui_number_0_filled;
        public static final int ic_ui_number_1;
        public static final int ic_ui_number_1_filled;
        public static final int ic_ui_number_2;
        public static final int ic_ui_number_2_filled;
        public static final int ic_ui_number_3;
        public static final int ic_ui_number_3_filled;
        public static final int ic_ui_number_4;
        public static final int ic_ui_number_4_filled;
        public static final int ic_ui_number_5;
        public static final int ic_ui_number_5_filled;
        public static final int ic_ui_number_6;
        public static final int ic_ui_number_6_filled;
        public static final int ic_ui_number_7;
        public static final int ic_ui_number_7_filled;
        public static final int ic_ui_number_8;
        public static final int ic_ui_number_8_filled;
        public static final int ic_ui_number_9;
        public static final int ic_ui_number_9_filled;
        public static final int ic_ui_paperclip;
        public static final int ic_ui_pause;
        public static final int ic_ui_pending;
        public static final int ic_ui_percentage;
        public static final int ic_ui_phone;
        public static final int ic_ui_piechart = 2131232091;
        public static final int ic_ui_pin;
        public static final int ic_ui_placeholder;
        public static final int ic_ui_plane;
        public static final int ic_ui_planet;
        public static final int ic_ui_plug;
        public static final int ic_ui_pockets;
        public static final int ic_ui_poker;
        public static final int ic_ui_print;
        public static final int ic_ui_profile;
        public static final int ic_ui_promotion_1;
        public static final int ic_ui_promotion_2;
        public static final int ic_ui_promotion_3;
        public static final int ic_ui_promotion_4;
        public static final int ic_ui_promotions;
        public static final int ic_ui_qr;
        public static final int ic_ui_radio;
        public static final int ic_ui_radio_selected;
        public static final int ic_ui_recurring;
        public static final int ic_ui_reject;
        public static final int ic_ui_relegation_1;
        public static final int ic_ui_relegation_2;
        public static final int ic_ui_repeat_reload;
        public static final int ic_ui_request;
        public static final int ic_ui_request_qa;
        public static final int ic_ui_reserves;
        public static final int ic_ui_rewards;
        public static final int ic_ui_rewards_active;
        public static final int ic_ui_rewards_tab_active = 2131232119;
        public static final int ic_ui_route;
        public static final int ic_ui_sad;
        public static final int ic_ui_save;
        public static final int ic_ui_scale;
        public static final int ic_ui_scan;
        public static final int ic_ui_search;
        public static final int ic_ui_secure;
        public static final int ic_ui_send;
        public static final int ic_ui_send_message;
        public static final int ic_ui_send_qa;
        public static final int ic_ui_settings;
        public static final int ic_ui_share;
        public static final int ic_ui_show;
        public static final int ic_ui_social_facebook;
        public static final int ic_ui_social_google;
        public static final int ic_ui_social_instagram;
        public static final int ic_ui_social_linkedin;
        public static final int ic_ui_social_twitter;
        public static final int ic_ui_social_youtube;
        public static final int ic_ui_spinner;
        public static final int ic_ui_sport_am_football;
        public static final int ic_ui_sport_basketball;
        public static final int ic_ui_sport_field;
        public static final int ic_ui_sport_field_active = 2131232143;
        public static final int ic_ui_sport_field_filled;
        public static final int ic_ui_sport_soccer;
        public static final int ic_ui_star;
        public static final int ic_ui_star_filled;
        public static final int ic_ui_stocks;
        public static final int ic_ui_success;
        public static final int ic_ui_success_filled;
        public static final int ic_ui_survey;
        public static final int ic_ui_target;
        public static final int ic_ui_thumb_down;
        public static final int ic_ui_thumb_up;
        public static final int ic_ui_top;
        public static final int ic_ui_transactions;
        public static final int ic_ui_transfer;
        public static final int ic_ui_transfer_list;
        public static final int ic_ui_transfer_qa;
        public static final int ic_ui_unlock;
        public static final int ic_ui_unpin;
        public static final int ic_ui_upgrade;
        public static final int ic_ui_upload;
        public static final int ic_ui_users;
        public static final int ic_ui_wallet;
        public static final int ic_ui_warning;
        public static final int ic_ui_warning_16x16;
        public static final int ic_ui_withdraw;
        public static final int ic_unchecked_rounded;
        public static final int ic_upload_file_active;
        public static final int ic_upload_file_inactive;
        public static final int ic_visa_mc;
        public static final int ic_warning_onboarding_circle;
        public static final int ic_xs_banner_soccer;
        /**
         * il_ names sort after every ic_ name, so these two follow the ic_ block. Their values,
         * 2131232176 and 2131232177, are consecutive.
         */
        public static final int il_monitoring_stats = 2131232176;
        public static final int il_monitoring_stats_empty = 2131232177;
        public static final int list_item_divider;
        public static final int payment_blank;
        public static final int rounded_bottom_sheet_background;
        /**
         * This value is 323 above il_monitoring_stats_empty, yet only three names sit between:
         * list_item_divider, payment_blank and rounded_bottom_sheet_background. The values are
         * sparse even where the names are dense.
         */
        public static final int rounded_corners_progress_bar = 2131232500;
        public static final int rounded_grey_background = 2131232501;
        public static final int selected_item_with_base_background = 2131232502;
        /**
         * The six selector_bottom_navigation identifiers are consecutive, 2131232503 to
         * 2131232508.
         */
        public static final int selector_bottom_navigation = 2131232503;
        public static final int selector_bottom_navigation_card = 2131232504;
        public static final int selector_bottom_navigation_crypto = 2131232505;
        public static final int selector_bottom_navigation_home = 2131232506;
        public static final int selector_bottom_navigation_rewards = 2131232507;
        public static final int selector_bottom_navigation_sport = 2131232508;
        /**
         * This skips 2131232509, even though no name sits between it and
         * selector_bottom_navigation_sport. Adjacent names do not guarantee adjacent values.
         */
        public static final int selector_pin_digit_indicator = 2131232510;
        public static final int shape_currency_pair_icon_border;
        /**
         * 2131232512 is two above selector_pin_digit_indicator, with
         * shape_currency_pair_icon_border between. From here to skeleton_background the values are
         * consecutive, 2131232512 to 2131232515.
         */
        public static final int shape_ppc_merchant_background = 2131232512;
        public static final int shape_rounded_surface = 2131232513;
        public static final int shaped_tab_indicator = 2131232514;
        public static final int skeleton_background = 2131232515;
        /**
         * 2131232522 is seven above skeleton_background, with no name between them.
         */
        public static final int transaction_avatar_skeleton = 2131232522;
        public static final int ui_arrow_up_action;
    }
}
