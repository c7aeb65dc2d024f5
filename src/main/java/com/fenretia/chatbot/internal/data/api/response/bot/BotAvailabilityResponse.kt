/*
 * Bot availability reply; isAvailable is nullable, so a null value means neither yes nor no.
 */
package com.fenretia.chatbot.internal.data.api.response.bot

internal data class BotAvailabilityResponse(
    val isAvailable: Boolean?
)
