/*
 * Request body for ending a live-agent session; it adds no fields to BaseRequest.
 */
package com.fenretia.chatbot.internal.data.api.request.agent

import com.fenretia.chatbot.internal.data.api.request.BaseRequest

internal class EndSessionRequest : BaseRequest()
