/*
 * AgentMessage subtype carrying a non-null name; its messageId is always null.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageAgentNotTyping(
    agentId: String,
    val name: String,
) : AgentMessage(agentId)
