/*
 * Empty type for the reply that starts a live-agent session from the bot side.
 */
package com.fenretia.chatbot.internal.data.api.response.bot

internal class InitLiveAgentSessionResponse
