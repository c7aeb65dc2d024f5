/*
 * AgentMessage subtype adding a non-null name; the constructor passes no messageId.
 */
package com.fenretia.chatbot.internal.model.agent

import com.fenretia.chatbot.internal.model.agent.base.AgentMessage

internal class AgentMessageChatEstablished(
    agentId: String,
    val name: String,
) : AgentMessage(agentId)
