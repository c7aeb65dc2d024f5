/*
 * Holds a name over the base agentId, with no other state or behavior.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChatEstablished(agentId: String, val name: String) : AgentMessage(agentId)
