/*
 * Live-agent availability reply; isAvailable is nullable, so callers must handle an unknown state.
 */
package com.fenretia.chatbot.internal.data.api.response.agent

internal data class LiveAgentAvailabilityResponse(
    val isAvailable: Boolean?
)
