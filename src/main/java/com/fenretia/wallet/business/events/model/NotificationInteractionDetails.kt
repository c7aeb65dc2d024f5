package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * Each constant serializes under its annotation key, which equals its value.
 */
enum class NotificationInteractionDetails(val value: String) {
    @PropertyKey("Notification") NOTIFICATION("Notification"),
    @PropertyKey("CTA") CTA("CTA")
}
