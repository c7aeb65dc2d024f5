package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

enum class AccountSettingsSection(val value: String) {
    @PropertyKey("Verification")
    VERIFICATION("Verification"),

    @PropertyKey("Personal details")
    PERSONAL_DETAILS("Personal details"),

    @PropertyKey("Account settings")
    ACCOUNT_SETTINGS("Account settings"),

    @PropertyKey("Subscriptions")
    SUBSCRIPTIONS("Subscriptions"),

    @PropertyKey("Connected apps")
    CONNECTED_APPS("Connected apps"),

    @PropertyKey("Marketing preferences")
    MARKETING_PREFERENCES("Marketing preferences"),

    @PropertyKey("Notifications")
    NOTIFICATIONS("Notifications"),

    @PropertyKey("Notification settings")
    NOTIFICATION_SETTINGS("Notification settings"),

    @PropertyKey("Referrals")
    REFERRALS("Referrals"),

    @PropertyKey("RAF")
    RAF("RAF"),

    @PropertyKey("Security")
    SECURITY("Security");
}
