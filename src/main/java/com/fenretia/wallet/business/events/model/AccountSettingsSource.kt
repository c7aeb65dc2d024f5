/*
 * Lists where an AccountSettingsInteraction can start, from screens in the app to admin, user and
 * system actors. JSON uses each constant's @JsonProperty text.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Enum containing possible values for P_SOURCE field
 */
enum class AccountSettingsSource(val value: String) {
    @JsonProperty("Home Screen")
    HOME_SCREEN("Home Screen"),

    @JsonProperty("User Profile")
    USER_PROFILE("User Profile"),

    /**
     * The constant name spells out the hyphen, but both the JSON text and value use "On-boarding".
     */
    @JsonProperty("On-boarding")
    ON_MINUS_BOARDING("On-boarding"),

    @JsonProperty("DW Admin")
    DW_ADMIN("DW Admin"),

    @JsonProperty("DW User")
    DW_USER("DW User"),

    @JsonProperty("DW System")
    DW_SYSTEM("DW System"),

    @JsonProperty("PAYSAFECARD Admin")
    PAYSAFECARD_ADMIN("PAYSAFECARD Admin"),

    @JsonProperty("PAYSAFECARD User")
    PAYSAFECARD_USER("PAYSAFECARD User"),

    @JsonProperty("PAYSAFECARD System")
    PAYSAFECARD_SYSTEM("PAYSAFECARD System"),

    @JsonProperty("Main app navigation")
    MAIN_APP_NAVIGATION("Main app navigation");
}
