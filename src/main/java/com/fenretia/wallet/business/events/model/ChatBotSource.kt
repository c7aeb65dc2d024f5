package com.fenretia.wallet.business.events.model

import com.fasterxml.jackson.annotation.JsonProperty as PropertyKey

/**
 * The PropertyKey text and value are identical, space included; change both together.
 */
enum class ChatBotSource(val value: String) {
@PropertyKey("Help page") HELP_PAGE("Help page"),
@PropertyKey("Profile page") PROFILE_PAGE("Profile page");
}
