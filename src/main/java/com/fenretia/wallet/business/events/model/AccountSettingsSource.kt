package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Enum containing possible values for P_SOURCE field
 */
enum class AccountSettingsSource(val value: String) {
    @PropertyKey("Home Screen")
    HOME_SCREEN("Home Screen"),

    @PropertyKey("User Profile")
    USER_PROFILE("User Profile"),

    /**
     * The value keeps the hyphen, which a constant name cannot hold.
     */
    @PropertyKey("On-boarding")
    ON_MINUS_BOARDING("On-boarding"),

    @PropertyKey("DW Admin")
    DW_ADMIN("DW Admin"),

    @PropertyKey("DW User")
    DW_USER("DW User"),

    @PropertyKey("DW System")
    DW_SYSTEM("DW System"),

    @PropertyKey("PAYSAFECARD Admin")
    PAYSAFECARD_ADMIN("PAYSAFECARD Admin"),

    @PropertyKey("PAYSAFECARD User")
    PAYSAFECARD_USER("PAYSAFECARD User"),

    @PropertyKey("PAYSAFECARD System")
    PAYSAFECARD_SYSTEM("PAYSAFECARD System"),

    @PropertyKey("Main app navigation")
    MAIN_APP_NAVIGATION("Main app navigation");
}
