/*
 * Names the part of the settings screens where an AccountSettingsError occurred, as stored in its
 * location field.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class AccountSettingsSection(val value: String) {
    @JsonProperty("Verification")
    VERIFICATION("Verification"),

    @JsonProperty("Personal details")
    PERSONAL_DETAILS("Personal details"),

    @JsonProperty("Account settings")
    ACCOUNT_SETTINGS("Account settings"),

    @JsonProperty("Subscriptions")
    SUBSCRIPTIONS("Subscriptions"),

    @JsonProperty("Connected apps")
    CONNECTED_APPS("Connected apps"),

    @JsonProperty("Marketing preferences")
    MARKETING_PREFERENCES("Marketing preferences"),

    @JsonProperty("Notifications")
    NOTIFICATIONS("Notifications"),

    @JsonProperty("Notification settings")
    NOTIFICATION_SETTINGS("Notification settings"),

    @JsonProperty("Referrals")
    REFERRALS("Referrals"),

    @JsonProperty("RAF")
    RAF("RAF"),

    @JsonProperty("Security")
    SECURITY("Security");
}
