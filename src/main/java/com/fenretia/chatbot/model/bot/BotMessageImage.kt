/*
 * Image bot message with a required source, plus a title and description that both default to
 * null.
 */
package com.fenretia.chatbot.model.bot

import com.fenretia.chatbot.internal.model.bot.base.BotMessage
internal data class BotMessageImage(
    val source: String,
    val title: String? = null,
    val description: String? = null
) : BotMessage()
