/*
 * Says whether an interaction targeted the notification itself or its CTA.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class NotificationInteractionDetails(val value: String) {
    @JsonProperty("Notification") NOTIFICATION("Notification"),
    @JsonProperty("CTA") CTA("CTA")
}
