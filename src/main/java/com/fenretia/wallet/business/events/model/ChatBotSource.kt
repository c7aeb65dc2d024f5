package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JsonProperty text and value are identical, space included; change both together.
 */
enum class ChatBotSource(val value: String) {
@JsonProperty("Help page") HELP_PAGE("Help page"),
@JsonProperty("Profile page") PROFILE_PAGE("Profile page");
}
