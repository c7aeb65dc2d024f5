/*
 * Open base that stores the agentId each agent message subclass passes up.
 */
package com.fenretia.chatbot.model.agent.base

internal open class AgentMessage(val agentId: String)
