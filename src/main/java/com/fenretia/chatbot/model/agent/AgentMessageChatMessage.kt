/*
 * Carries a name and message text on top of the base agentId.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChatMessage(agentId: String, val name: String, val text: String) : AgentMessage(agentId)
