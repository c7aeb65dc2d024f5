/*
 * Open base class for agent messages: agentId is required, while messageId defaults to null.
 */
package com.fenretia.chatbot.internal.model.agent.base

internal open class AgentMessage(
    val agentId: String,
    val messageId: String? = null,
)
