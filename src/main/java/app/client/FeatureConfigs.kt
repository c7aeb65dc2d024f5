/*
 * Holds a fixed, in-memory table of feature settings keyed by string and answers lookups against
 * it. Each entry is a Feature with an enabled flag and, for some keys, a map of named variables
 * whose values mix strings, integers and booleans. The table is built once when an instance is
 * created and is only read afterwards, through getFeatureConfig.
 */
package app.client

import app.featureflags.Feature

/**
 * It takes no constructor parameters, so every instance carries the same table, and no method
 * changes or adds entries at runtime.
 */
internal class FeatureConfigs() {

    /**
     * Built with mapOf, so it is read-only through this reference and iterates in declaration
     * order. A key listed twice would silently keep only its last Feature. Variable values carry
     * no units or declared types, so values of different types sit side by side; for example,
     * rate_us_config holds next_prompt 2 and min_lifespan 0 as Int values. The trailing comma
     * after the last entry is legal Kotlin.
     */
    private val featureConfigs = mapOf<String, Feature>(
        "activation_registration_promo_code_flag" to Feature(
            enabled = false
        ),
        "activation_onboarding_merchants_ab_test_config" to Feature(
            enabled = false,
            variables = mapOf(
                "merchant_variant" to "baseline"
            )
        ),
        "activation_adjust_tracking_flag" to Feature(
            enabled = true
        ),
        "activation_merchants_logos_config" to Feature(
            enabled = false,
            variables = mapOf(
                "logos_config" to "non_gambling"
            )
        ),
        "activation_session_expiration_warning_config" to Feature(
            enabled = true,
            variables = mapOf(
                "remaining_seconds" to 180
            )
        ),
        "activation_tmx_config" to Feature(
            enabled = true,
            variables = mapOf(
                "timeout_seconds" to 5,
                "retry_count" to 5,
                "screen_off_timeout_seconds" to 10,
                "should_use_custom_fingerprint_url" to false,
                "should_pin_certificate" to false
            )
        ),
        "analytical_tool_flag" to Feature(
            enabled = false
        ),
        "analytical_tool_historical_data_loaded" to Feature(
            enabled = true
        ),
        "contact_us_help_center_flag" to Feature(
            enabled = false
        ),
        "customer_feedback_general_nps_flag" to Feature(
            enabled = false
        ),
        "deposit_non_gambling_regulated_flag" to Feature(
            enabled = false
        ),
        "deposit_next_best_action_flag" to Feature(
            enabled = false
        ),
        "deposit_enable_itau_debin_flag" to Feature(
            enabled = true
        ),
        "deposit_enable_pago_facil_flag" to Feature(
            enabled = true
        ),
        "deposit_enable_interac" to Feature(
            enabled = true
        ),
        "deposit_enable_mybank_flag" to Feature(
            enabled = true
        ),
        "deposit_enable_purpose_picker_configuration" to Feature(
            enabled = false
        ),
        "deposit_enable_3ds_web_view_flag" to Feature(
            enabled = true
        ),
        "deposit_bitpay_title_config" to Feature(
            enabled = false,
            variables = mapOf(
                "title" to "BITPAY_TITLE_FCA_FINPROM_REGULATION"
            )
        ),
        "help_center_chatbot_live_agent_miaw_flag" to Feature(
            enabled = false
        ),
        "inapp_update_config" to Feature(
            enabled = true,
            variables = mapOf(
                "inapp_update_type" to "none",
                "next_prompt_in_days" to 10
            )
        ),
        "p2p_friends_on_wallet_flow_config" to Feature(
            enabled = false,
            variables = mapOf(
                "refresh_friends_every_x_hours" to 1
            )
        ),
        "p2p_transaction_send_back_action_flag" to Feature(
            enabled = false
        ),
        "ppc_express_delivery_flow_flag" to Feature(
            enabled = false
        ),
        "rate_us_config" to Feature(
            enabled = true,
            variables = mapOf(
                "next_prompt" to 2,
                "min_lifespan" to 0
            )
        ),
        "sca_background_inactivity_config" to Feature(
            enabled = true,
            variables = mapOf(
                "background_resume_duration" to 720,
                "background_pin_and_resume_duration" to 900
            )
        ),
        "smt_enable_smt_flag" to Feature(
            enabled = false
        ),
        "smt_enable_native_smt_flag" to Feature(
            enabled = true
        ),
        "smt_enable_smt_transaction_fallback_flag" to Feature(
            enabled = true
        ),
        "smt_enable_bank_deposit_native_flag" to Feature(
            enabled = true
        ),
        "smt_cookies_browsers_blacklist_config" to Feature(
            enabled = true,
            variables = mapOf(
                "same_site_browsers_blacklist" to ".*\\\\(Linux; Android.*\\\\) AppleWebKit\\\\/[\\\\.\\\\d]+ \\\\(KHTML, like Gecko\\\\).*Chrome\\\\/(5[1-9]|6[0-6]).*"
            )
        ),
        "smt_enable_3ds_js_in_smt_flag" to Feature(
            enabled = false
        ),
        "sports_corner_team_page_flag" to Feature(
            enabled = false
        ),
        "withdraw_enable_pix" to Feature(
            enabled = false
        ),

    )

    /**
     * A plain map lookup with exact, case-sensitive keys: getFeatureConfig("rate_us_config")
     * returns its Feature, while "Rate_Us_Config" or an unlisted key returns null. Disabled
     * features are still present and come back non-null, so callers must check enabled rather than
     * treat null as off.
     */
    fun getFeatureConfig(featureKey: String): Feature? {
        return featureConfigs[featureKey]
    }
}
