/*
 * Request that asks the bot side to start a live-agent session; it carries only BaseRequest
 * fields.
 */
package com.fenretia.chatbot.internal.data.api.request.bot

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class InitLiveAgentSessionBotRequest : BaseRequest()
