/*
 * Same shape as the not-typing message: a name plus the base agentId.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageAgentTyping(agentId: String, val name: String) : AgentMessage(agentId)
