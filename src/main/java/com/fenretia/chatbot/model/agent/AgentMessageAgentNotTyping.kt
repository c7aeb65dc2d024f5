/*
 * Holds a name alongside the agentId that it hands to AgentMessage.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageAgentNotTyping(agentId: String, val name: String) : AgentMessage(agentId)
