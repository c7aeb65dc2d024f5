/*
 * Holds a required reason and a name that may be null, plus agentId.
 */
package com.fenretia.chatbot.model.agent

import com.fenretia.chatbot.model.agent.base.AgentMessage

internal class AgentMessageChatRequestFail(agentId: String, val name: String?, val reason: String) : AgentMessage(agentId)
