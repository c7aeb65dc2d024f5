/*
 * Live-agent availability flag; nullable, so callers must handle no value.
 */
package com.fenretia.chatbot.data.api.response.agent

data class LiveAgentAvailabilityResponse(
  val isAvailable: Boolean?,
)
