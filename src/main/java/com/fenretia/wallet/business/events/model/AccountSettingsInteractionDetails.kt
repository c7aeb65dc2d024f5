/*
 * Lists the settings areas an interaction can concern, and each constant carries the display text
 * that Jackson uses as its JSON form.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountSettingsInteractionDetails(val value: String) {
    /**
     * Case matters here: this enum uses "Personal Details", while AccountSettingsSection uses
     * "Personal details".
     */
    @JsonProperty("Personal Details")
    PERSONAL_DETAILS("Personal Details"),

    @JsonProperty("Account Settings")
    ACCOUNT_SETTINGS("Account Settings"),

    @JsonProperty("Security")
    SECURITY("Security"),

    @JsonProperty("Home screen")
    HOME_SCREEN("Home screen"),

    @JsonProperty("Interests")
    INTERESTS("Interests"),

    @JsonProperty("Marketing preferences")
    MARKETING_PREFERENCES("Marketing preferences"),

    @JsonProperty("Notifications")
    NOTIFICATIONS("Notifications"),

    @JsonProperty("Authentication methods")
    AUTHENTICATION_METHODS("Authentication methods"),

    @JsonProperty("Data preferences")
    DATA_PREFERENCES("Data preferences"),

    @JsonProperty("Privacy")
    PRIVACY("Privacy"),

    @JsonProperty("PIN")
    PIN("PIN"),

    @JsonProperty("Connected apps and services")
    CONNECTED_APPS_AND_SERVICES("Connected apps and services");
}
