/*
 * Lists the login interaction actions. Jackson reads and writes each one by its annotated label,
 * which matches its value.
 */
package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

enum class LoginInteractionAction(val value: String) {
    @JsonProperty("Activate")
    ACTIVATE("Activate"),
    @JsonProperty("Redirect")
    REDIRECT("Redirect"),
    @JsonProperty("Forgot")
    FORGOT("Forgot"),
    @JsonProperty("Retry")
    RETRY("Retry")
}
