/*
 * Exposes resource IDs from the components module's generated R class, one read-only property per
 * resource, each holding the integer ID that Android assigns. Because every property names a field
 * of that R class, this file compiles only while each listed resource still exists there. Renaming
 * or deleting one becomes an unresolved-reference build error. No method reads or combines the
 * properties, and no call order matters.
 */
package com.fenretia.wallet.gui

import com.fenretia.wallet.gui.components.R

/**
 * Each property is set when an instance is constructed, by copying one integer ID from R.
 */
class ValidateExternalImagesAndroidHelper {
    val ic_go_template = R.drawable.ic_go_template

    /**
     * Background drawables are kept apart from the icon list below. The order of properties has no
     * effect on behavior.
     */
    val bg_amount_view = R.drawable.bg_amount_view
    val bg_surface = R.drawable.bg_surface

    /**
     * Entries from here through the rounded_ ones are in alphabetical order, so a new resource can
     * be placed by name.
     */
    val ic_alert_ring = R.drawable.ic_alert_ring
    val ic_alert_ring_checked = R.drawable.ic_alert_ring_checked
    val ic_badge_error = R.drawable.ic_badge_error
    val ic_badge_pending = R.drawable.ic_badge_pending
    val ic_banner_background_promo_small = R.drawable.ic_banner_background_promo_small
    val ic_banner_onboarding = R.drawable.ic_banner_onboarding
    val ic_banner_promo = R.drawable.ic_banner_promo
    val ic_banner_warning = R.drawable.ic_banner_warning
    val ic_brand = R.drawable.ic_brand
    val ic_call_template = R.drawable.ic_call_template
    val ic_card_add_new = R.drawable.ic_card_add_new
    val ic_check_rounded = R.drawable.ic_check_rounded
    val ic_check_template = R.drawable.ic_check_template
    val ic_checkbox_checked = R.drawable.ic_checkbox_checked
    val ic_checkbox_unchecked = R.drawable.ic_checkbox_unchecked
    val ic_close_template = R.drawable.ic_close_template
    val ic_crypto_chart_unavailable = R.drawable.ic_crypto_chart_unavailable
    val ic_drop_down_template = R.drawable.ic_drop_down_template
    val ic_drop_down_up_template = R.drawable.ic_drop_down_up_template
    val ic_empty_state = R.drawable.ic_empty_state
    val ic_error_template = R.drawable.ic_error_template
    val ic_error_triangle_template = R.drawable.ic_error_triangle_template
    val ic_exchange_template = R.drawable.ic_exchange_template
    val ic_fallback_image = R.drawable.ic_fallback_image
    val ic_loyalty_placeholder = R.drawable.ic_loyalty_placeholder
    val ic_more_ios_template = R.drawable.ic_more_ios_template
    val ic_padlock_template = R.drawable.ic_padlock_template
    val ic_pending_template = R.drawable.ic_pending_template
    val ic_spinner_button = R.drawable.ic_spinner_button
    val ic_ui_copy_template = R.drawable.ic_ui_copy_template
    val ic_ui_edit_template = R.drawable.ic_ui_edit_template
    val ic_ui_info_template = R.drawable.ic_ui_info_template
    val ic_ui_warning_template = R.drawable.ic_ui_warning_template
    /**
     * This is the only entry read from R.raw instead of R.drawable, so it checks a raw resource
     * rather than a drawable.
     */
    val promo_badge = R.raw.promo_badge
    val rounded_bottom_sheet_background = R.drawable.rounded_bottom_sheet_background
    val rounded_corners_progress_bar = R.drawable.rounded_corners_progress_bar
    val rounded_corners_progress_bar_disabled = R.drawable.rounded_corners_progress_bar_disabled

    /**
     * It sits outside the alphabetical block but is checked the same way as the others.
     */
    val ic_brand_small = R.drawable.ic_brand_small
}
