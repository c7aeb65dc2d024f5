/*
 * Wraps the agent messages returned by the server; the list may be null, so callers must check it.
 */
package com.fenretia.chatbot.internal.data.api.response.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal data class AgentMessageResponse(
    val messages: List<AgentMessage>?
)
