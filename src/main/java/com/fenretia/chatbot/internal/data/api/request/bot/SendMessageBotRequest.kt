/*
 * Request that sends a user message to the bot, together with its context, an optional payload and
 * the customer context.
 */
package com.fenretia.chatbot.internal.data.api.request.bot

import com.fenretia.chatbot.ChatbotSdk
import com.fenretia.chatbot.internal.data.api.request.BaseRequest
import com.fenretia.chatbot.internal.model.context.RequestContext

/**
 * customerContext defaults to the SDK's user config, read when each request is built, so a config
 * change reaches only requests built later.
 */
internal class SendMessageBotRequest(
    val context: RequestContext,
    val message: String,
    val payload: String? = null,
    val customerContext: Map<String, Any>? = ChatbotSdk.getInstance().userConfig.customerContext
) : BaseRequest()
