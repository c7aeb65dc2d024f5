/*
 * AgentMessage subtype adding a required name; messageId keeps its null default.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageAgentTyping(
    agentId: String,
    val name: String,
) : AgentMessage(agentId)
