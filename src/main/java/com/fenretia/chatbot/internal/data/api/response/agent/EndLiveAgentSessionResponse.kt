/*
 * Empty type for the end-session reply; it holds no fields, so nothing from the reply is kept.
 */
package com.fenretia.chatbot.internal.data.api.response.agent

internal class EndLiveAgentSessionResponse
