package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class AccountSettingsInteractionDetails(val value: String) {
    @PropertyKey("Personal Details")
    PERSONAL_DETAILS("Personal Details"),

    @PropertyKey("Account Settings")
    ACCOUNT_SETTINGS("Account Settings"),

    @PropertyKey("Security")
    SECURITY("Security"),

    @PropertyKey("Home screen")
    HOME_SCREEN("Home screen"),

    @PropertyKey("Interests")
    INTERESTS("Interests"),

    @PropertyKey("Marketing preferences")
    MARKETING_PREFERENCES("Marketing preferences"),

    @PropertyKey("Notifications")
    NOTIFICATIONS("Notifications"),

    @PropertyKey("Authentication methods")
    AUTHENTICATION_METHODS("Authentication methods"),

    @PropertyKey("Data preferences")
    DATA_PREFERENCES("Data preferences"),

    @PropertyKey("Privacy")
    PRIVACY("Privacy"),

    @PropertyKey("PIN")
    PIN("PIN"),

    @PropertyKey("Connected apps and services")
    CONNECTED_APPS_AND_SERVICES("Connected apps and services");
}
