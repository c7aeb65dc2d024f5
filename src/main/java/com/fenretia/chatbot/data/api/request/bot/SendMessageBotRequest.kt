/*
 * Bot message body with request context, text, optional payload and inherited user data.
 */
package com.fenretia.chatbot.data.api.request.bot

import com.fenretia.chatbot.data.api.request.BaseRequest
import com.fenretia.chatbot.model.context.RequestContext

class SendMessageBotRequest(
  val context: RequestContext,
  val message: String,
  val payload: String? = null,
) : BaseRequest()
