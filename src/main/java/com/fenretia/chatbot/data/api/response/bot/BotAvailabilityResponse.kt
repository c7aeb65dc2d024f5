/*
 * Bot availability flag; it is nullable, so absence must be handled.
 */
package com.fenretia.chatbot.data.api.response.bot

data class BotAvailabilityResponse(
  val isAvailable: Boolean?,
)
