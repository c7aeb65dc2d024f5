/*
 * Holds an Int position and a nullable name alongside the base agentId.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageQueueUpdate(agentId: String, val name: String?, val position: Int) : AgentMessage(agentId)
